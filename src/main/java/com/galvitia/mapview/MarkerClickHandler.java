/*
 * Fills the region description panel when a map marker is handed to a(). The marker's string is
 * split into a category and an index, the index goes into the static
 * RegionFragment.selectedMarkerIndex, and the category picks which family of the owner's parallel
 * lists is read. Each of the five known categories shows img_grey and rl_region_description, sets
 * project name, title and description, and loads an image into img_logo through owner.loadImage.
 * Only "eupe" shows and fills the status labels; the other four hide them and set
 * selectedMarkerCategory to 1 through 4, the state RegionDetailClickListener reads later.
 */
package com.galvitia.mapview;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Parses categories the same way as MarkerSelectHandler; the two differ only in when marker.c()
 * runs.
 */
class MarkerClickHandler implements com.google.android.gms.maps.f {
    /**
     * Source of rootView and of every list read below; rootView must already hold the panel views
     * when a marker arrives.
     */
    final RegionFragment owner;

    MarkerClickHandler(RegionFragment regionFragment) {
        owner = regionFragment;
    }

    @Override
    public boolean a(com.google.android.gms.maps.model.d marker) {
        // Marker text has the form "<category>:<index>"
        String[] markerResults = MyActivity.utilsHelper.split(marker.b(), ":");
        // Example: "medical:4" gives category "medical" and markerIndex 4. A non-numeric index
        // makes Integer.parseInt throw NumberFormatException before any static state changes.
        int markerIndex = Integer.parseInt(markerResults[1]);
        // Called here before the panel is filled; MarkerSelectHandler calls it only after.
        marker.c();
        // Set ahead of the category test, so even an unrecognised category updates the index while
        // the panel and category stay as they were.
        RegionFragment.selectedMarkerIndex = markerIndex;
        // This branch leaves selectedMarkerCategory alone. The visible txt_status is what tells
        // RegionDetailClickListener this is a property.
        if (markerResults[0].equals("eupe")) {
            for (int i = 0; i < owner.propertyStatuses.size(); i++) {
                Log.v("INFO", "status = " + owner.propertyStatuses.get(markerIndex).toString());
            }
            ((ImageView) owner.rootView.findViewById(R.id.img_grey)).setVisibility(View.VISIBLE);
            ((RelativeLayout) owner.rootView.findViewById(R.id.rl_region_description)).setVisibility(View.VISIBLE);
            ((TextView) owner.rootView.findViewById(R.id.txt_status)).setVisibility(View.VISIBLE);
            ((TextView) owner.rootView.findViewById(R.id.text_status)).setVisibility(View.VISIBLE);
            // Only the first element of the ":-:" split of the project entry is shown.
            String projectName = MyActivity.utilsHelper.split(owner.propertyProjects.get(markerIndex).toString(), ":-:")[0];
            // replaceAll reads "_" as a regex matching a literal underscore, so each one becomes a
            // space: "Green_Park_Phase" is shown as "Green Park Phase".
            projectName = projectName.replaceAll("_", " ");
            ((TextView) owner.rootView.findViewById(R.id.txt_projectname)).setText(projectName);
            ((TextView) owner.rootView.findViewById(R.id.txt_tittle)).setText(owner.propertyNames.get(markerIndex).toString());
            ((TextView) owner.rootView.findViewById(R.id.txt_status)).setText(owner.propertyStatuses.get(markerIndex).toString());
            ((TextView) owner.rootView.findViewById(R.id.txt_description)).setText(owner.propertyDescriptions.get(markerIndex).toString());
            // The same img_logo is cleared by HideDetailClickListener when the panel closes.
            owner.loadImage(owner.propertyImages.get(markerIndex).toString(), (ImageView) owner.rootView.findViewById(R.id.img_logo));
        } else if (markerResults[0].equals("attraction")) {
            // Category 1 makes RegionDetailClickListener send the attraction lists, provided
            // txt_status is hidden as it is just below.
            RegionFragment.selectedMarkerCategory = 1;
            ((ImageView) owner.rootView.findViewById(R.id.img_grey)).setVisibility(View.VISIBLE);
            ((RelativeLayout) owner.rootView.findViewById(R.id.rl_region_description)).setVisibility(View.VISIBLE);
            ((TextView) owner.rootView.findViewById(R.id.txt_status)).setVisibility(View.GONE);
            ((TextView) owner.rootView.findViewById(R.id.text_status)).setVisibility(View.GONE);
            // The attraction type entry goes through the same split and underscore replacement as
            // the property project name.
            String projectName = MyActivity.utilsHelper.split(owner.attractionTypes.get(markerIndex).toString(), ":-:")[0].replaceAll("_", " ");
            ((TextView) owner.rootView.findViewById(R.id.txt_projectname)).setText(projectName);
            ((TextView) owner.rootView.findViewById(R.id.txt_tittle)).setText(owner.attractionTitles.get(markerIndex).toString());
            ((TextView) owner.rootView.findViewById(R.id.txt_description)).setText(owner.attractionDescriptions.get(markerIndex).toString());
            owner.loadImage(owner.attractionImages.get(markerIndex).toString(), (ImageView) owner.rootView.findViewById(R.id.img_logo));
        } else if (markerResults[0].equals("medical")) {
            // Category 2 routes a later detail click to the medical lists.
            RegionFragment.selectedMarkerCategory = 2;
            ((ImageView) owner.rootView.findViewById(R.id.img_grey)).setVisibility(View.VISIBLE);
            ((RelativeLayout) owner.rootView.findViewById(R.id.rl_region_description)).setVisibility(View.VISIBLE);
            ((TextView) owner.rootView.findViewById(R.id.txt_status)).setVisibility(View.GONE);
            ((TextView) owner.rootView.findViewById(R.id.text_status)).setVisibility(View.GONE);
            // Every medical list, as with the other families, must hold an entry at markerIndex
            // for these reads.
            String projectName = MyActivity.utilsHelper.split(owner.medicalTypes.get(markerIndex).toString(), ":-:")[0].replaceAll("_", " ");
            ((TextView) owner.rootView.findViewById(R.id.txt_projectname)).setText(projectName);
            ((TextView) owner.rootView.findViewById(R.id.txt_tittle)).setText(owner.medicalTitles.get(markerIndex).toString());
            ((TextView) owner.rootView.findViewById(R.id.txt_description)).setText(owner.medicalDescriptions.get(markerIndex).toString());
            owner.loadImage(owner.medicalImages.get(markerIndex).toString(), (ImageView) owner.rootView.findViewById(R.id.img_logo));
        } else if (markerResults[0].equals("industrial")) {
            // Category 3 selects the industrial lists for RegionDetailClickListener.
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
            // Category 4, the last value RegionDetailClickListener tests, selects the educational
            // lists.
            RegionFragment.selectedMarkerCategory = 4;
            ((ImageView) owner.rootView.findViewById(R.id.img_grey)).setVisibility(View.VISIBLE);
            ((RelativeLayout) owner.rootView.findViewById(R.id.rl_region_description)).setVisibility(View.VISIBLE);
            ((TextView) owner.rootView.findViewById(R.id.txt_status)).setVisibility(View.GONE);
            ((TextView) owner.rootView.findViewById(R.id.text_status)).setVisibility(View.GONE);
            String projectName = MyActivity.utilsHelper.split(owner.educationalTypes.get(markerIndex).toString(), ":-:")[0].replaceAll("_", " ");
            ((TextView) owner.rootView.findViewById(R.id.txt_projectname)).setText(projectName);
            ((TextView) owner.rootView.findViewById(R.id.txt_tittle)).setText(owner.educationalTitles.get(markerIndex).toString());
            ((TextView) owner.rootView.findViewById(R.id.txt_description)).setText(owner.educationalDescriptions.get(markerIndex).toString());
            // No branch clears the panel first; each fills the same views, so the last marker
            // handled decides what they show.
            owner.loadImage(owner.educationalImages.get(markerIndex).toString(), (ImageView) owner.rootView.findViewById(R.id.img_logo));
        }

        // true is returned whether or not the category matched a branch.
        return true;
    }
}
