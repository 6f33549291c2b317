/*
 * Handles a marker passed to a() the way MarkerClickHandler does, except that marker.c() runs only
 * after the panel has been filled. It parses the marker's string into category and index, stores
 * the index in the static RegionFragment.selectedMarkerIndex, and fills txt_projectname,
 * txt_tittle, txt_description and img_logo from the owner's parallel lists for the matching
 * category. The status labels are shown only for "eupe"; the attraction, medical, industrial and
 * educational paths hide them and set selectedMarkerCategory to 1, 2, 3 or 4, which
 * RegionDetailClickListener uses to choose the lists for its bundle.
 */
package com.galvitia.mapview;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Shares RegionFragment's static selection fields with MarkerClickHandler, so whichever handler
 * ran last sets what a detail click opens.
 */
class MarkerSelectHandler implements com.google.android.gms.maps.f {
    /**
     * Gives access to rootView and the category lists; all are read through the owner at handling
     * time.
     */
    final RegionFragment owner;

    MarkerSelectHandler(RegionFragment regionFragment) {
        owner = regionFragment;
    }

    @Override
    public boolean a(com.google.android.gms.maps.model.d marker) {
        // Marker text has the form "<category>:<index>"
        String[] markerResults = MyActivity.utilsHelper.split(marker.b(), ":");
        // For "educational:0" markerIndex is 0 and the educational lists are read at position 0; a
        // non-numeric second part throws NumberFormatException here before anything is stored.
        int markerIndex = Integer.parseInt(markerResults[1]);
        // Written before the branch, so RegionDetailClickListener sees the new index even when the
        // category matches none of the five.
        RegionFragment.selectedMarkerIndex = markerIndex;
        // Property markers keep selectedMarkerCategory unchanged. RegionDetailClickListener tells them apart
        // by the visible txt_status.
        if (markerResults[0].equals("eupe")) {
            for (int i = 0; i < owner.propertyStatuses.size(); i++) {
                Log.v("INFO", "status = " + owner.propertyStatuses.get(markerIndex).toString());
            }
            ((ImageView) owner.rootView.findViewById(R.id.img_grey)).setVisibility(View.VISIBLE);
            ((RelativeLayout) owner.rootView.findViewById(R.id.rl_region_description)).setVisibility(View.VISIBLE);
            ((TextView) owner.rootView.findViewById(R.id.txt_status)).setVisibility(View.VISIBLE);
            ((TextView) owner.rootView.findViewById(R.id.text_status)).setVisibility(View.VISIBLE);
            // Only the first element of the ":-:" split is kept, with every underscore replaced by
            // a space, so a first element "Sea_View" shows as "Sea View".
            String projectName = MyActivity.utilsHelper.split(owner.propertyProjects.get(markerIndex).toString(), ":-:")[0].replaceAll("_", " ");
            ((TextView) owner.rootView.findViewById(R.id.txt_projectname)).setText(projectName);
            ((TextView) owner.rootView.findViewById(R.id.txt_tittle)).setText(owner.propertyNames.get(markerIndex).toString());
            ((TextView) owner.rootView.findViewById(R.id.txt_status)).setText(owner.propertyStatuses.get(markerIndex).toString());
            ((TextView) owner.rootView.findViewById(R.id.txt_description)).setText(owner.propertyDescriptions.get(markerIndex).toString());
            // owner.loadImage receives the property image entry as a string together with
            // img_logo.
            owner.loadImage(owner.propertyImages.get(markerIndex).toString(), (ImageView) owner.rootView.findViewById(R.id.img_logo));
        } else if (markerResults[0].equals("attraction")) {
            // Attraction selection; txt_status is hidden next, which lets
            // RegionDetailClickListener fall through to this category value.
            RegionFragment.selectedMarkerCategory = 1;
            ((ImageView) owner.rootView.findViewById(R.id.img_grey)).setVisibility(View.VISIBLE);
            ((RelativeLayout) owner.rootView.findViewById(R.id.rl_region_description)).setVisibility(View.VISIBLE);
            ((TextView) owner.rootView.findViewById(R.id.txt_status)).setVisibility(View.GONE);
            ((TextView) owner.rootView.findViewById(R.id.text_status)).setVisibility(View.GONE);
            String projectName = MyActivity.utilsHelper.split(owner.attractionTypes.get(markerIndex).toString(), ":-:")[0].replaceAll("_", " ");
            ((TextView) owner.rootView.findViewById(R.id.txt_projectname)).setText(projectName);
            ((TextView) owner.rootView.findViewById(R.id.txt_tittle)).setText(owner.attractionTitles.get(markerIndex).toString());
            ((TextView) owner.rootView.findViewById(R.id.txt_description)).setText(owner.attractionDescriptions.get(markerIndex).toString());
            owner.loadImage(owner.attractionImages.get(markerIndex).toString(), (ImageView) owner.rootView.findViewById(R.id.img_logo));
        } else if (markerResults[0].equals("medical")) {
            // Medical selection, read as 2 by RegionDetailClickListener.
            RegionFragment.selectedMarkerCategory = 2;
            ((ImageView) owner.rootView.findViewById(R.id.img_grey)).setVisibility(View.VISIBLE);
            ((RelativeLayout) owner.rootView.findViewById(R.id.rl_region_description)).setVisibility(View.VISIBLE);
            ((TextView) owner.rootView.findViewById(R.id.txt_status)).setVisibility(View.GONE);
            ((TextView) owner.rootView.findViewById(R.id.text_status)).setVisibility(View.GONE);
            // The medical type entry is cut at ":-:" and its underscores replaced, the same steps
            // as every other category.
            String projectName = MyActivity.utilsHelper.split(owner.medicalTypes.get(markerIndex).toString(), ":-:")[0].replaceAll("_", " ");
            ((TextView) owner.rootView.findViewById(R.id.txt_projectname)).setText(projectName);
            ((TextView) owner.rootView.findViewById(R.id.txt_tittle)).setText(owner.medicalTitles.get(markerIndex).toString());
            ((TextView) owner.rootView.findViewById(R.id.txt_description)).setText(owner.medicalDescriptions.get(markerIndex).toString());
            owner.loadImage(owner.medicalImages.get(markerIndex).toString(), (ImageView) owner.rootView.findViewById(R.id.img_logo));
        } else if (markerResults[0].equals("industrial")) {
            // Industrial selection, read as 3 by RegionDetailClickListener.
            RegionFragment.selectedMarkerCategory = 3;
            ((ImageView) owner.rootView.findViewById(R.id.img_grey)).setVisibility(View.VISIBLE);
            ((RelativeLayout) owner.rootView.findViewById(R.id.rl_region_description)).setVisibility(View.VISIBLE);
            ((TextView) owner.rootView.findViewById(R.id.txt_status)).setVisibility(View.GONE);
            ((TextView) owner.rootView.findViewById(R.id.text_status)).setVisibility(View.GONE);
            String projectName = MyActivity.utilsHelper.split(owner.industrialTypes.get(markerIndex).toString(), ":-:")[0].replaceAll("_", " ");
            ((TextView) owner.rootView.findViewById(R.id.txt_projectname)).setText(projectName);
            ((TextView) owner.rootView.findViewById(R.id.txt_tittle)).setText(owner.industrialTitles.get(markerIndex).toString());
            ((TextView) owner.rootView.findViewById(R.id.txt_description)).setText(owner.industrialDescriptions.get(markerIndex).toString());
            owner.loadImage(owner.industrialImages.get(markerIndex).toString(), (ImageView) owner.rootView.findViewById(R.id.img_logo));
        } else if (markerResults[0].equals("educational")) {
            // Educational selection, read as 4 by RegionDetailClickListener.
            RegionFragment.selectedMarkerCategory = 4;
            ((ImageView) owner.rootView.findViewById(R.id.img_grey)).setVisibility(View.VISIBLE);
            ((RelativeLayout) owner.rootView.findViewById(R.id.rl_region_description)).setVisibility(View.VISIBLE);
            ((TextView) owner.rootView.findViewById(R.id.txt_status)).setVisibility(View.GONE);
            ((TextView) owner.rootView.findViewById(R.id.text_status)).setVisibility(View.GONE);
            String projectName = MyActivity.utilsHelper.split(owner.educationalTypes.get(markerIndex).toString(), ":-:")[0].replaceAll("_", " ");
            ((TextView) owner.rootView.findViewById(R.id.txt_projectname)).setText(projectName);
            ((TextView) owner.rootView.findViewById(R.id.txt_tittle)).setText(owner.educationalTitles.get(markerIndex).toString());
            ((TextView) owner.rootView.findViewById(R.id.txt_description)).setText(owner.educationalDescriptions.get(markerIndex).toString());
            // Each educational list must have an entry at markerIndex, as with the other families.
            owner.loadImage(owner.educationalImages.get(markerIndex).toString(), (ImageView) owner.rootView.findViewById(R.id.img_logo));
        }

        // Reached for every category, unknown ones included, after the views are set;
        // MarkerClickHandler makes this call before them.
        marker.c();
        // The same true result is returned on every path that does not throw.
        return true;
    }
}
