/*
 * Opens the detail screen for a tapped row. It takes the entry at the tapped position from the
 * list's adapter and passes its type and id in a bundle. It then drops the activity's static
 * reference to the collection fragment and switches to a new CollectionDetailFragment tagged
 * My_COLLECTION_DETAIL.
 */
package com.galvitia.mapview;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

class CollectionItemClickListener implements android.widget.AdapterView.OnItemClickListener {
    final MyCollectionFragment fragment;

    CollectionItemClickListener(MyCollectionFragment fragment)
    {
        this.fragment = fragment;
    }

    public void onItemClick(AdapterView<?> adapterView, View view, int position, long rowId)
    {
        CollectionItem collectionitem = ((CollectionAdapter)((ListView)fragment.rootView.findViewById(R.id.listview_collection)).getAdapter()).getEntry(position);
        Bundle bundle = new Bundle();
        // The add row sends type "addbutton" with an empty id.
        bundle.putString("type", collectionitem.type);
        bundle.putString("id", collectionitem.id);
        MyActivity.myCollectionFragment = null;
        System.gc();
        MyActivity.myCollectionDetailFragment = new CollectionDetailFragment();
        MyActivity.switchFragment(MyActivity.currentFragment, MyActivity.myCollectionDetailFragment, bundle, "My_COLLECTION_DETAIL");
    }
}
