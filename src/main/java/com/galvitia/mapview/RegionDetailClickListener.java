/*
 * Turns the current selection into a Bundle of strings and opens a detail fragment through
 * MyActivity.switchFragment, leaving MyActivity.currentFragment. The branch is chosen first by
 * whether txt_status is visible, which among the marker handlers only the "eupe" path sets, then
 * by selectedMarkerCategory 1 to 4 for the attraction, medical, industrial and educational lists.
 * A property opens a new DetailFragment tagged "PROPERTY_THIRD_REGION" with thirteen keys and
 * shows MyActivity.arcMenu; the other four open a new RegionDetailFragment tagged "REGION_DETAIL"
 * with the same eleven keys each. Any reader of the bundle must use these key strings exactly,
 * including "tittle" and "latidute".
 */
package com.galvitia.mapview;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

/**
 * Opens the full detail screen for the marker now shown in the region panel. It keeps no state of
 * its own and relies on the static selectedMarkerIndex and selectedMarkerCategory left by the marker handlers.
 */
class RegionDetailClickListener implements View.OnClickListener {
    /**
     * Supplies rootView for the visibility test and every list read; nothing is cached between
     * clicks.
     */
    final RegionFragment owner;

    RegionDetailClickListener(RegionFragment regionFragment) {
        owner = regionFragment;
    }

    @Override
    public void onClick(View view) {
        // Assigned in each branch only; if txt_status is hidden and the category is not 1 to 4, no
        // branch runs and the click has no effect.
        Bundle bundle;

        // A visible status label means a property marker is selected
        if (((TextView) owner.rootView.findViewById(R.id.txt_status)).getVisibility() == View.VISIBLE) {
            // Every lookup uses the static selectedMarkerIndex as index, so each property list must hold
            // an entry at that index before this runs.
            bundle = new Bundle();
            // The status test comes before the category tests because the "eupe" path leaves
            // selectedMarkerCategory unchanged: after a medical marker and then a property marker,
            // the category is still 2 but this branch wins.
            bundle.putString("status", owner.propertyStatuses.get(RegionFragment.selectedMarkerIndex));
            bundle.putString("linksData", owner.propertyLinks.get(RegionFragment.selectedMarkerIndex));
            bundle.putString("description", owner.propertyDescriptions.get(RegionFragment.selectedMarkerIndex));
            bundle.putString("imageUrl", owner.propertyImages.get(RegionFragment.selectedMarkerIndex));
            bundle.putString("tittle", owner.propertyNames.get(RegionFragment.selectedMarkerIndex));
            bundle.putString("e_broche", owner.propertyEBrochures.get(RegionFragment.selectedMarkerIndex));
            bundle.putString("video", owner.propertyVideos.get(RegionFragment.selectedMarkerIndex));
            bundle.putString("virtual", owner.propertyVirtualTours.get(RegionFragment.selectedMarkerIndex));
            bundle.putString("id", owner.propertyIds.get(RegionFragment.selectedMarkerIndex));
            bundle.putString("type", owner.propertyTypes.get(RegionFragment.selectedMarkerIndex));
            bundle.putString("price", owner.propertyPrices.get(RegionFragment.selectedMarkerIndex));
            bundle.putString("size", owner.propertySizes.get(RegionFragment.selectedMarkerIndex));
            // The full propertyProjects entry is passed, not the trimmed, underscore-free name the
            // marker handlers show in txt_projectname.
            bundle.putString("project", owner.propertyProjects.get(RegionFragment.selectedMarkerIndex));
            // The arc menu is made visible only on this property path; the other branches leave it
            // as it is.
            MyActivity.arcMenu.setVisibility(View.VISIBLE);
            // A fresh DetailFragment replaces the one held in the static
            // MyActivity.property3rdFragment on each click.
            MyActivity.property3rdFragment = new DetailFragment();
            // The new fragment, the bundle and the tag go to switchFragment, with currentFragment
            // as the one being left.
            MyActivity.switchFragment(MyActivity.currentFragment, MyActivity.property3rdFragment, bundle, "PROPERTY_THIRD_REGION");
        } else if (RegionFragment.selectedMarkerCategory == 1) {
            // Example: after "attraction:3" the eleven values below all come from index 3 of the
            // attraction lists.
            bundle = new Bundle();
            bundle.putString("imageUrl", owner.attractionImages.get(RegionFragment.selectedMarkerIndex));
            bundle.putString("tittle", owner.attractionTitles.get(RegionFragment.selectedMarkerIndex));
            bundle.putString("address", owner.attractionAddresses.get(RegionFragment.selectedMarkerIndex));
            bundle.putString("contact", owner.attractionContacts.get(RegionFragment.selectedMarkerIndex));
            bundle.putString("fax", owner.attractionFaxes.get(RegionFragment.selectedMarkerIndex));
            bundle.putString("email", owner.attractionEmails.get(RegionFragment.selectedMarkerIndex));
            bundle.putString("weblink", owner.attractionWebsites.get(RegionFragment.selectedMarkerIndex));
            bundle.putString("hour", owner.attractionOperatingTimes.get(RegionFragment.selectedMarkerIndex));
            bundle.putString("description", owner.attractionDescriptions.get(RegionFragment.selectedMarkerIndex));
            // Coordinates are passed as strings under "latidute" and "longitude", taken from the
            // lists without parsing.
            bundle.putString("latidute", owner.attractionLatitudes.get(RegionFragment.selectedMarkerIndex));
            bundle.putString("longitude", owner.attractionLongitudes.get(RegionFragment.selectedMarkerIndex));
            // A new RegionDetailFragment is stored in the static MyActivity.regionDetailFragment,
            // replacing any earlier one; every non-property branch does the same.
            MyActivity.regionDetailFragment = new RegionDetailFragment();
            MyActivity.switchFragment(MyActivity.currentFragment, MyActivity.regionDetailFragment, bundle, "REGION_DETAIL");
        } else if (RegionFragment.selectedMarkerCategory == 2) {
            // Same eleven keys in the same order as the attraction branch; only the list family
            // changes.
            bundle = new Bundle();
            bundle.putString("imageUrl", owner.medicalImages.get(RegionFragment.selectedMarkerIndex));
            bundle.putString("tittle", owner.medicalTitles.get(RegionFragment.selectedMarkerIndex));
            bundle.putString("address", owner.medicalAddresses.get(RegionFragment.selectedMarkerIndex));
            bundle.putString("contact", owner.medicalContacts.get(RegionFragment.selectedMarkerIndex));
            bundle.putString("fax", owner.medicalFaxes.get(RegionFragment.selectedMarkerIndex));
            bundle.putString("email", owner.medicalEmails.get(RegionFragment.selectedMarkerIndex));
            bundle.putString("weblink", owner.medicalWebsites.get(RegionFragment.selectedMarkerIndex));
            bundle.putString("hour", owner.medicalOperatingTimes.get(RegionFragment.selectedMarkerIndex));
            bundle.putString("description", owner.medicalDescriptions.get(RegionFragment.selectedMarkerIndex));
            bundle.putString("latidute", owner.medicalLatitudes.get(RegionFragment.selectedMarkerIndex));
            bundle.putString("longitude", owner.medicalLongitudes.get(RegionFragment.selectedMarkerIndex));
            MyActivity.regionDetailFragment = new RegionDetailFragment();
            // The tag "REGION_DETAIL" is shared by all four non-property branches.
            MyActivity.switchFragment(MyActivity.currentFragment, MyActivity.regionDetailFragment, bundle, "REGION_DETAIL");
        } else if (RegionFragment.selectedMarkerCategory == 3) {
            bundle = new Bundle();
            bundle.putString("imageUrl", owner.industrialImages.get(RegionFragment.selectedMarkerIndex));
            bundle.putString("tittle", owner.industrialTitles.get(RegionFragment.selectedMarkerIndex));
            bundle.putString("address", owner.industrialAddresses.get(RegionFragment.selectedMarkerIndex));
            bundle.putString("contact", owner.industrialContacts.get(RegionFragment.selectedMarkerIndex));
            bundle.putString("fax", owner.industrialFaxes.get(RegionFragment.selectedMarkerIndex));
            bundle.putString("email", owner.industrialEmails.get(RegionFragment.selectedMarkerIndex));
            bundle.putString("weblink", owner.industrialWebsites.get(RegionFragment.selectedMarkerIndex));
            bundle.putString("hour", owner.industrialOperatingTimes.get(RegionFragment.selectedMarkerIndex));
            bundle.putString("description", owner.industrialDescriptions.get(RegionFragment.selectedMarkerIndex));
            bundle.putString("latidute", owner.industrialLatitudes.get(RegionFragment.selectedMarkerIndex));
            bundle.putString("longitude", owner.industrialLongitudes.get(RegionFragment.selectedMarkerIndex));
            MyActivity.regionDetailFragment = new RegionDetailFragment();
            MyActivity.switchFragment(MyActivity.currentFragment, MyActivity.regionDetailFragment, bundle, "REGION_DETAIL");
        } else if (RegionFragment.selectedMarkerCategory == 4) {
            bundle = new Bundle();
            bundle.putString("imageUrl", owner.educationalImages.get(RegionFragment.selectedMarkerIndex));
            bundle.putString("tittle", owner.educationalTitles.get(RegionFragment.selectedMarkerIndex));
            bundle.putString("address", owner.educationalAddresses.get(RegionFragment.selectedMarkerIndex));
            bundle.putString("contact", owner.educationalContacts.get(RegionFragment.selectedMarkerIndex));
            bundle.putString("fax", owner.educationalFaxes.get(RegionFragment.selectedMarkerIndex));
            bundle.putString("email", owner.educationalEmails.get(RegionFragment.selectedMarkerIndex));
            bundle.putString("weblink", owner.educationalWebsites.get(RegionFragment.selectedMarkerIndex));
            bundle.putString("hour", owner.educationalOperatingTimes.get(RegionFragment.selectedMarkerIndex));
            bundle.putString("description", owner.educationalDescriptions.get(RegionFragment.selectedMarkerIndex));
            bundle.putString("latidute", owner.educationalLatitudes.get(RegionFragment.selectedMarkerIndex));
            // Like every lookup here, this needs an entry at selectedMarkerIndex in the
            // educational list.
            bundle.putString("longitude", owner.educationalLongitudes.get(RegionFragment.selectedMarkerIndex));
            MyActivity.regionDetailFragment = new RegionDetailFragment();
            // Switching away from currentFragment ends the click; nothing in RegionFragment is
            // reset, so the same selection stays in place.
            MyActivity.switchFragment(MyActivity.currentFragment, MyActivity.regionDetailFragment, bundle, "REGION_DETAIL");
        }
    }
}
