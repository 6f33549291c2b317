/*
 * Opens search from the second-level list. A new SearchFragment, kept in
 * MyActivity.searchFragment, replaces the current fragment under tag "SEARCH_2ND", with whichLevel
 * set to "2ND".
 */
package com.galvitia.mapview;

import android.os.Bundle;
import android.view.View;

class SearchClickListener
    implements android.view.View.OnClickListener
{

    SearchClickListener(SecondPropertiesFragment secondpropertiesfragment)
    {
        super();
        fragment = secondpropertiesfragment;
    }

    public void onClick(View view)
    {
        Bundle bundle = new Bundle();
        bundle.putString("whichLevel", "2ND");
        MyActivity.searchFragment = new SearchFragment();
        MyActivity.switchFragment(MyActivity.currentFragment, MyActivity.searchFragment, bundle, "SEARCH_2ND");
    }

    final SecondPropertiesFragment fragment;
}
