/*
 * Handles a tap on the southern-region list. It looks up the tapped Property through that list's
 * PropertyAdapter and packs its title and link data into a Bundle. It then hands a new
 * SecondPropertiesFragment to MyActivity.switchFragment under the tag PROPERTY_SECOND.
 */
package com.galvitia.mapview;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

class SouthernItemListener implements AdapterView.OnItemClickListener {
	final PropertyFragment fragment;
	
    SouthernItemListener(PropertyFragment fragment)
    {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
       // The adapter comes from the southern ListView, looked up by id rather than taken from
       // parent, so position must index that list; PropertyFragment attaches this listener only
       // there.
       PropertyAdapter adapter = (PropertyAdapter)((ListView)fragment.rootView.findViewById(R.id.listview_1st_southeren)).getAdapter();
       Property property = adapter.getRecord(position);
       
       fragment.getFragmentManager().beginTransaction();
       
       Bundle bundle = new Bundle();
       bundle.putString("tittlebar",property.title);
       bundle.putString("linkdata",property.linkData);
       
       MyActivity.property2ndFragment = new SecondPropertiesFragment();
       MyActivity.switchFragment(MyActivity.currentFragment,MyActivity.property2ndFragment,bundle,"PROPERTY_SECOND");
    }
}
