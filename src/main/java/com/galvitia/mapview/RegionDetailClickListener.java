package com.galvitia.mapview;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

/**
 * Opens the full detail screen for the marker now shown in the region panel. It keeps no state of
 * its own and relies on the static markerCountA and markerCountB left by the marker handlers.
 */
class RegionDetailClickListener implements View.OnClickListener {
    final RegionFragment owner;

    RegionDetailClickListener(RegionFragment regionFragment) {
        owner = regionFragment;
    }

    @Override
    public void onClick(View view) {
        Bundle bundle;

        // A visible status label means a property marker is selected
        if (((TextView) owner.rootView.findViewById(R.id.txt_status)).getVisibility() == View.VISIBLE) {
            // Every lookup uses the static markerCountA as index, so each property list must hold
            // an entry at that index before this runs.
            bundle = new Bundle();
            bundle.putString("status", owner.propertyStatuses.get(RegionFragment.markerCountA));
            bundle.putString("linksData", owner.propertyLinks.get(RegionFragment.markerCountA));
            bundle.putString("description", owner.propertyDescriptions.get(RegionFragment.markerCountA));
            bundle.putString("imageUrl", owner.propertyImages.get(RegionFragment.markerCountA));
            // Keys go into the bundle exactly as spelled, "tittle" included. Renaming a key here
            // means renaming it where the bundle is read.
            bundle.putString("tittle", owner.propertyNames.get(RegionFragment.markerCountA));
            bundle.putString("e_broche", owner.propertyEBrochures.get(RegionFragment.markerCountA));
            bundle.putString("video", owner.propertyVideos.get(RegionFragment.markerCountA));
            bundle.putString("virtual", owner.propertyVirtualTours.get(RegionFragment.markerCountA));
            bundle.putString("id", owner.propertyIds.get(RegionFragment.markerCountA));
            bundle.putString("type", owner.propertyTypes.get(RegionFragment.markerCountA));
            bundle.putString("price", owner.propertyPrices.get(RegionFragment.markerCountA));
            bundle.putString("size", owner.propertySizes.get(RegionFragment.markerCountA));
            bundle.putString("project", owner.propertyProjects.get(RegionFragment.markerCountA));
            // Only the property path shows the arc menu. The category paths below leave it
            // unchanged.
            MyActivity.arcMenu.setVisibility(View.VISIBLE);
            // A new fragment is built on every click and stored in the static field before the
            // switch.
            MyActivity.property3rdFragment = new DetailFragment();
            MyActivity.switchFragment(MyActivity.currentFragment, MyActivity.property3rdFragment, bundle, "PROPERTY_THIRD_REGION");
        } else if (RegionFragment.markerCountB == 1) {
            // The four category branches put the same eleven keys. They differ only in which
            // family of parallel lists supplies the values.
            bundle = new Bundle();
            bundle.putString("imageUrl", owner.attractionImages.get(RegionFragment.markerCountA));
            bundle.putString("tittle", owner.attractionTitles.get(RegionFragment.markerCountA));
            bundle.putString("address", owner.attractionAddresses.get(RegionFragment.markerCountA));
            bundle.putString("contact", owner.attractionContacts.get(RegionFragment.markerCountA));
            bundle.putString("fax", owner.attractionFaxes.get(RegionFragment.markerCountA));
            bundle.putString("email", owner.attractionEmails.get(RegionFragment.markerCountA));
            bundle.putString("weblink", owner.attractionWebsites.get(RegionFragment.markerCountA));
            bundle.putString("hour", owner.attractionOperatingTimes.get(RegionFragment.markerCountA));
            bundle.putString("description", owner.attractionDescriptions.get(RegionFragment.markerCountA));
            // Coordinates are passed as strings under "latidute" and "longitude", spelled as
            // given.
            bundle.putString("latidute", owner.attractionLatitudes.get(RegionFragment.markerCountA));
            bundle.putString("longitude", owner.attractionLongitudes.get(RegionFragment.markerCountA));
            // All four category branches reuse one static field and the "REGION_DETAIL" tag. Each
            // click replaces the previous detail fragment reference.
            MyActivity.regionDetailFragment = new RegionDetailFragment();
            MyActivity.switchFragment(MyActivity.currentFragment, MyActivity.regionDetailFragment, bundle, "REGION_DETAIL");
        } else if (RegionFragment.markerCountB == 2) {
            bundle = new Bundle();
            bundle.putString("imageUrl", owner.medicalImages.get(RegionFragment.markerCountA));
            bundle.putString("tittle", owner.medicalTitles.get(RegionFragment.markerCountA));
            bundle.putString("address", owner.medicalAddresses.get(RegionFragment.markerCountA));
            bundle.putString("contact", owner.medicalContacts.get(RegionFragment.markerCountA));
            bundle.putString("fax", owner.medicalFaxes.get(RegionFragment.markerCountA));
            bundle.putString("email", owner.medicalEmails.get(RegionFragment.markerCountA));
            bundle.putString("weblink", owner.medicalWebsites.get(RegionFragment.markerCountA));
            bundle.putString("hour", owner.medicalOperatingTimes.get(RegionFragment.markerCountA));
            bundle.putString("description", owner.medicalDescriptions.get(RegionFragment.markerCountA));
            bundle.putString("latidute", owner.medicalLatitudes.get(RegionFragment.markerCountA));
            bundle.putString("longitude", owner.medicalLongitudes.get(RegionFragment.markerCountA));
            MyActivity.regionDetailFragment = new RegionDetailFragment();
            MyActivity.switchFragment(MyActivity.currentFragment, MyActivity.regionDetailFragment, bundle, "REGION_DETAIL");
        } else if (RegionFragment.markerCountB == 3) {
            bundle = new Bundle();
            bundle.putString("imageUrl", owner.industrialImages.get(RegionFragment.markerCountA));
            bundle.putString("tittle", owner.industrialTitles.get(RegionFragment.markerCountA));
            bundle.putString("address", owner.industrialAddresses.get(RegionFragment.markerCountA));
            bundle.putString("contact", owner.industrialContacts.get(RegionFragment.markerCountA));
            bundle.putString("fax", owner.industrialFaxes.get(RegionFragment.markerCountA));
            bundle.putString("email", owner.industrialEmails.get(RegionFragment.markerCountA));
            bundle.putString("weblink", owner.industrialWebsites.get(RegionFragment.markerCountA));
            bundle.putString("hour", owner.industrialOperatingTimes.get(RegionFragment.markerCountA));
            bundle.putString("description", owner.industrialDescriptions.get(RegionFragment.markerCountA));
            bundle.putString("latidute", owner.industrialLatitudes.get(RegionFragment.markerCountA));
            bundle.putString("longitude", owner.industrialLongitudes.get(RegionFragment.markerCountA));
            MyActivity.regionDetailFragment = new RegionDetailFragment();
            MyActivity.switchFragment(MyActivity.currentFragment, MyActivity.regionDetailFragment, bundle, "REGION_DETAIL");
        } else if (RegionFragment.markerCountB == 4) {
            bundle = new Bundle();
            bundle.putString("imageUrl", owner.educationalImages.get(RegionFragment.markerCountA));
            bundle.putString("tittle", owner.educationalTitles.get(RegionFragment.markerCountA));
            bundle.putString("address", owner.educationalAddresses.get(RegionFragment.markerCountA));
            bundle.putString("contact", owner.educationalContacts.get(RegionFragment.markerCountA));
            bundle.putString("fax", owner.educationalFaxes.get(RegionFragment.markerCountA));
            bundle.putString("email", owner.educationalEmails.get(RegionFragment.markerCountA));
            bundle.putString("weblink", owner.educationalWebsites.get(RegionFragment.markerCountA));
            bundle.putString("hour", owner.educationalOperatingTimes.get(RegionFragment.markerCountA));
            bundle.putString("description", owner.educationalDescriptions.get(RegionFragment.markerCountA));
            bundle.putString("latidute", owner.educationalLatitudes.get(RegionFragment.markerCountA));
            bundle.putString("longitude", owner.educationalLongitudes.get(RegionFragment.markerCountA));
            MyActivity.regionDetailFragment = new RegionDetailFragment();
            MyActivity.switchFragment(MyActivity.currentFragment, MyActivity.regionDetailFragment, bundle, "REGION_DETAIL");
        }
    }
}
