/*
 * Opens the detail screen for a tapped favourite. On a grid click it finds the
 * FavouriteGridAdapter attached to the fragment's favourite grid view and copies the FavouriteItem
 * at the clicked position into a Bundle of strings, one field per key. It then swaps the current
 * fragment for a new DetailFragment that carries that bundle.
 */
package com.galvitia.mapview;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

class FavouriteItemClickListener implements AdapterView.OnItemClickListener {
     FavouriteItemClickListener(FavouriteFragment favouriteFragment) {
         fragment = favouriteFragment;  
      }

      @Override
      public void onItemClick(AdapterView<?> parent, View view, int position,
              long id) {
          // The adapter is fetched from the grid view on each click, so rootView must already be
          // inflated and the grid must hold a FavouriteGridAdapter, or the cast fails.
          FavouriteGridAdapter gridAdapter = ((FavouriteGridAdapter) ((GridView)fragment.rootView.findViewById(R.id.gridview_favourite)).getAdapter());
          FavouriteItem item = gridAdapter.getItemAt(position);
          Bundle bundle = new Bundle();
          bundle.putString("status", item.status);
          bundle.putString("linksData", item.linksData);
          bundle.putString("description", item.description);
          bundle.putString("imageUrl", item.imageUrl);
          // Keys are spelled exactly as here, e.g. "tittle" for the title and "e_broche" for
          // brochureUrl, and any reader must use these strings.
          bundle.putString("tittle", item.title);
          bundle.putString("e_broche", item.brochureUrl);
          bundle.putString("video", item.videoUrl);
          bundle.putString("virtual", item.virtualUrl);
          bundle.putString("id", item.id);
          bundle.putString("project", item.project);
          bundle.putString("type", item.type);
          bundle.putString("price", item.price);
          bundle.putString("size", item.size);

          MyActivity.property3rdFragment = new DetailFragment();
          MyActivity.switchFragment(MyActivity.currentFragment,
                  MyActivity.property3rdFragment, bundle,
                  "PROPERTY_THIRD_FAVOURITE");
      }
      final FavouriteFragment fragment;
  }
