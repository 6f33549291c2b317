/*
 * Toggles the current property in the t_favourite table. It looks the property up by id, deletes
 * the row if one exists or inserts a row built from the fragment's fields if not, then swaps the
 * bookmark icon to match. The query cursor is closed at the end of either branch.
 */
package com.galvitia.mapview;

import android.content.ContentValues;
import android.database.Cursor;
import android.view.View;
import android.widget.ImageView;

class FavouriteToggleClickListener implements View.OnClickListener {
    final DetailFragment owner;
    FavouriteToggleClickListener(DetailFragment fragment) { owner = fragment; }
    @Override
    public void onClick(View v) {
        // The count of rows matching propertyId, not the moveToFirst result, decides whether this
        // click removes or adds the favourite.
        Cursor favouriteData = MyActivity.database.findByStringField("t_favourite",
                "id", owner.propertyId);
        favouriteData.moveToFirst();
        if (favouriteData.getCount() > 0) {
            // Delete from table if exists;
            MyActivity.database.deleteWhereString("t_favourite",
                    "id", owner.propertyId);
            ((ImageView) v.findViewById(R.id.img_overview_bookmark)).setBackgroundResource(R.drawable.favourites_btn);
            if(MyActivity.property2ndFragment != null) {
            }
        } else {
            // Add to table if is not yet there
            ContentValues values = new ContentValues();
            // The keys must match the t_favourite column names exactly, spelling included, or the
            // insert will not fill those columns.
            values.put("id", owner.propertyId);
            values.put("tittle", owner.title);
            values.put("ImageURL", owner.imageUrl);
            values.put("status", owner.status);
            values.put("linksData", owner.linksData);
            values.put("description", owner.description);
            values.put("e_broche", owner.brochureUrl);
            values.put("video", owner.videoUrl);
            values.put("virtual_tual", owner.virtualTourUrl);
            values.put("project", owner.project);
            values.put("type", owner.type);
            values.put("prize", owner.price);
            values.put("size", owner.size);
            MyActivity.database.insert("t_favourite", values);
            ((ImageView) v.findViewById(R.id.img_overview_bookmark)).setBackgroundResource(R.drawable.favourites_btnselect);
            System.gc();
        }
        // Closed after both branches so the cursor does not leak whichever path ran.
        favouriteData.close();
    }
}
