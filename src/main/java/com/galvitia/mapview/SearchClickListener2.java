/*
 * Replaces the current fragment with a new SearchFragment, stored in MyActivity.searchFragment,
 * and passes whichLevel "3rd" and the tag "SEARCH_3RD" to MyActivity.switchFragment.
 */
package com.galvitia.mapview;

import android.os.Bundle;
import android.view.View;

class SearchClickListener2 implements View.OnClickListener {
    SearchClickListener2(DetailFragment owner) {
        this.owner = owner;
    }

    final DetailFragment owner;
    
    @Override
    public void onClick(View v) {
        Bundle vars = new Bundle();
        vars.putString("whichLevel", "3rd");
        MyActivity.searchFragment = new SearchFragment();
        MyActivity.switchFragment(MyActivity.currentFragment, MyActivity.searchFragment, vars, "SEARCH_3RD");
    }
}
