/*
 * Opens the detail screen for a tapped second-level property. It looks the item up by position in
 * the list's SecondPropertyAdapter, copies its fields into a Bundle and switches MyActivity from
 * its current fragment to a new DetailFragment.
 */
package com.galvitia.mapview;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

class ItemClickListener
    implements android.widget.AdapterView.OnItemClickListener
{

    ItemClickListener(SecondPropertiesFragment secondpropertiesfragment)
    {
        super();
        fragment = secondpropertiesfragment;
    }

    public void onItemClick(AdapterView parent, View view, int position, long id)
    {
        ListView listview = (ListView)fragment.rootView.findViewById(R.id.listview_sec);
        SecondPropertyAdapter secondpropertyadapter = (SecondPropertyAdapter)listview.getAdapter();
        PropertyItem propertyitem = secondpropertyadapter.getProperty(position);
        fragment.getFragmentManager().beginTransaction();
        // The receiving fragment reads these values by the same string keys, so spellings such as
        // "tittle" and "e_broche" must stay as they are.
        Bundle bundle = new Bundle();
        bundle.putString("status", propertyitem.status);
        bundle.putString("linksData", propertyitem.linksData);
        bundle.putString("description", propertyitem.description);
        bundle.putString("imageUrl", propertyitem.imageUrl);
        bundle.putString("tittle", propertyitem.title);
        bundle.putString("e_broche", propertyitem.eBrochure);
        bundle.putString("video", propertyitem.video);
        bundle.putString("virtual", propertyitem.virtualZip);
        bundle.putString("id", propertyitem.id);
        bundle.putString("project", propertyitem.project);
        bundle.putString("type", propertyitem.propertyType);
        bundle.putString("price", propertyitem.price);
        bundle.putString("size", propertyitem.size);
        // A fresh DetailFragment is made for each tap, replacing the one held in
        // property3rdFragment.
        MyActivity.property3rdFragment = new DetailFragment();
        MyActivity.switchFragment(MyActivity.currentFragment, MyActivity.property3rdFragment, bundle, "PROPERTY_THIRD");
    }

    final SecondPropertiesFragment fragment;
}
