/*
 * Turns the fragment's CollectionItem list into list rows. Entries of type "item" fill the title
 * and description views of an item row, and the "addbutton" entry gets its own layout. The
 * fragment builds the list and sets a new adapter after each load.
 */
package com.galvitia.mapview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

class CollectionAdapter extends BaseAdapter {
    private Context context;
    private ArrayList<CollectionItem> items;
    private LayoutInflater inflater;
    final MyCollectionFragment fragment;

    public CollectionAdapter(MyCollectionFragment fragment, Context context, ArrayList items)
    {
        this.fragment = fragment;
        this.context = context;
        this.items = items;
        // Reads the fragment's activity, so the fragment must be attached when the adapter is
        // built. The list is kept by reference, not copied.
        inflater = (LayoutInflater)fragment.getActivity().getSystemService("layout_inflater");
    }

    public CollectionItem getEntry(int i)
    {
        return items.get(i);
    }

    public int getCount()
    {
        return items.size();
    }

    public Object getItem(int i)
    {
        return getEntry(i);
    }

    public long getItemId(int i)
    {
        // Every row reports id 0, so the click listener looks entries up by position instead.
        return 0L;
    }

    public View getView(int i, View view, ViewGroup viewgroup)
    {
        // A recycled row is reused only when the parent passes in an item row; otherwise a new item
        // layout is inflated.
        if(view == null || view.findViewById(R.id.txt_tittle) == null)
            view = inflater.inflate(R.layout.list_mycollection, null);
        CollectionItem item = items.get(i);
        // A null entry returns the prepared view without any text bound.
        if(item != null)
        {
            // The add row is inflated anew on every call and replaces the view prepared above.
            if(item.type.equals("item"))
            {
                ((TextView)view.findViewById(R.id.txt_tittle)).setText(item.title);
                ((TextView)view.findViewById(R.id.txt_description)).setText(item.description);
            } else
            if(item.type.equals("addbutton"))
                view = inflater.inflate(R.layout.list_mycollec_addnewitem, null);
            return view;
        } else
        {
            return view;
        }
    }
}
