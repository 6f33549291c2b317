/*
 * Lists saved favourites from the t_favourite table in a grid, and wires item taps and the back
 * and menu buttons to listener classes. The list is rebuilt from the database when the view is
 * created and again each time the fragment is shown after being hidden, so rows changed elsewhere
 * appear on return. Each FavouriteItem gets a reference to this fragment along with the row's
 * columns, and the adapter gets both the fragment and the list.
 */
package com.galvitia.mapview;

import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;

import java.util.ArrayList;

public class FavouriteFragment extends Fragment 
{
	View rootView;
	/**
	 * The same list object is cleared and refilled on every load and passed to each new adapter.
	 */
	ArrayList<FavouriteItem> favourites = new ArrayList<FavouriteItem>();

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.fragment_favourite, null);

		setupListeners();
		loadFavourites();
		
		return rootView;
	}
	
	/**
	 * Only a change to visible reloads; hiding does nothing.
	 */
	@Override
	public void onHiddenChanged(boolean hidden) {
		if (!hidden) {
			loadFavourites();
		}
	}

	private void setupListeners()
	{
		((GridView) rootView.findViewById(R.id.gridview_favourite)).setOnItemClickListener(new FavouriteItemClickListener(this));
		((ImageView) rootView.findViewById(R.id.img_back)).setOnClickListener(new FavouriteBackClickListener(this));
		((ImageView) rootView.findViewById(R.id.img_menu)).setOnClickListener(new FavouriteMenuClickListener(this));
	}
	
	/**
	 * Builds one FavouriteItem per row in cursor order, in place of any built before, then sets the
	 * grid adapter. An empty table gives an empty grid.
	 */
	private void loadFavourites()
	{
		// Clearing first stops rows from piling up as duplicates when onHiddenChanged reloads.
		favourites.clear();
		Cursor cuCursor;
		cuCursor = MyActivity.database.selectAll("t_favourite");
		String id="";
		String title="";
		String imageUrl="";
		String status="";
		String linkdata="";
		String description="";
		String brochureUrl ="";
		String video="";
		String virtualUrl="";
		String project="";
		String type ="";
		String price="";
		String size="";
		if (cuCursor.getCount() > 0)
		{
			cuCursor.moveToFirst();
			// The loop is bounded by the row count, and moveToNext is called at the end of each
			// pass, so every row is read once in cursor order.
			for(int i=0; i<cuCursor.getCount(); i++)
			{
				id = cuCursor.getString(cuCursor.getColumnIndex("id"));
				// Column names are used exactly as the table has them, including "tittle" and
				// "virtual_tual". price is read from "prize" and brochureUrl from "e_broche".
				title = cuCursor.getString(cuCursor.getColumnIndex("tittle"));
				imageUrl = cuCursor.getString(cuCursor.getColumnIndex("ImageURL"));
				status = cuCursor.getString(cuCursor.getColumnIndex("status"));
				linkdata = cuCursor.getString(cuCursor.getColumnIndex("linksData"));
				description = cuCursor.getString(cuCursor.getColumnIndex("description"));
				brochureUrl = cuCursor.getString(cuCursor.getColumnIndex("e_broche"));
				video= cuCursor.getString(cuCursor.getColumnIndex("video"));
				virtualUrl= cuCursor.getString(cuCursor.getColumnIndex("virtual_tual"));
				project= cuCursor.getString(cuCursor.getColumnIndex("project"));
				type = cuCursor.getString(cuCursor.getColumnIndex("type"));
				price= cuCursor.getString(cuCursor.getColumnIndex("prize"));
				size= cuCursor.getString(cuCursor.getColumnIndex("size"));
				Log.v("INFO","image = "+imageUrl);
				FavouriteItem item = new FavouriteItem(FavouriteFragment.this, id, title, imageUrl, status, linkdata, description, brochureUrl, video, virtualUrl, project, type, price, size);

				favourites.add(item);
				cuCursor.moveToNext();
			}
		}
		cuCursor.close();

		// A new adapter is set on every load, which is what refreshes the grid.
		FavouriteGridAdapter listAdapter = new FavouriteGridAdapter(FavouriteFragment.this, getActivity(), favourites);
		((GridView) rootView.findViewById(R.id.gridview_favourite)).setAdapter(listAdapter);
	}
	
}
