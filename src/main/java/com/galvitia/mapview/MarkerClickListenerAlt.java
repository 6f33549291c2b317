/*
 * Fills the region description panel in the fragment's rootView from the string that marker.b()
 * returns. Method a splits that string into a category and an index and stores them in
 * RegionFragment's static selection fields. It then reads the entry at that index from the
 * category's parallel lists to set the project name, title and description, and passes an image
 * URL to loadImage. Property markers, tagged "eupe", also show and fill the status views, while
 * the other four categories hide them.
 */
package com.galvitia.mapview;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.google.android.gms.maps.model.d;
import utils.HttpDownloader;

/**
 * Keeps no state of its own. Each call writes RegionFragment's static fields and the fragment's
 * views, so the last marker handled decides what the panel shows.
 */
class MarkerClickListenerAlt implements com.google.android.gms.maps.f {
   /**
    * Every branch uses this fragment's rootView, parallel data lists and loadImage, so the lists
    * must be filled before any marker reaches a.
    */
   final RegionFragment fragment;

   MarkerClickListenerAlt(RegionFragment fragment) {
      this.fragment = fragment;
   }

   /**
    * Every branch reads several lists at the same index. Each list a branch touches needs an
    * entry at that position. The method returns true for every category, including unrecognized
    * ones.
    */
   @Override
   public boolean a(d marker) {
      // marker.c() is called here and again just before the return. The second call is skipped
      // whenever a lookup below throws.
      marker.c();
      // the marker text holds "category:index"
      String[] markerFields = MyActivity.utilsHelper.split(marker.b(), ":");
      // The second field must be a plain decimal integer, so "medical:2" gives index 2. Anything
      // else makes parseInt throw NumberFormatException before selectedMarkerIndex or any view changes.
      int index = Integer.parseInt(markerFields[1]);
      // This field is static, so all RegionFragment instances share it. It is written before the
      // category is checked, so an unrecognized category still updates it while every view and
      // selectedMarkerCategory stay as they were.
      RegionFragment.selectedMarkerIndex = index;
      // The category comparisons are exact and case-sensitive. "Attraction:4" therefore matches no
      // branch, and the method returns true having changed only selectedMarkerIndex.
      if(!markerFields[0].equals("eupe")) {
         if(markerFields[0].equals("attraction")) {
            // selectedMarkerCategory holds the category of the last non-property marker: 1 attraction, 2
            // medical, 3 industrial, 4 educational. The "eupe" branch never writes it, so it keeps
            // its old value after a property click.
            RegionFragment.selectedMarkerCategory = 1;
            // Every recognized category makes img_grey and rl_region_description visible, and
            // nothing in this class hides them again.
            ImageView grey = (ImageView)this.fragment.rootView.findViewById(R.id.img_grey);
            grey.setVisibility(View.VISIBLE);
            RelativeLayout descriptionLayout = (RelativeLayout)this.fragment.rootView.findViewById(R.id.rl_region_description);
            descriptionLayout.setVisibility(View.VISIBLE);
            TextView text = (TextView)this.fragment.rootView.findViewById(R.id.txt_status);
            // Both status views are hidden for non-property markers.
            text.setVisibility(View.GONE);
            text = (TextView)this.fragment.rootView.findViewById(R.id.text_status);
            text.setVisibility(View.GONE);
            HttpDownloader splitter = MyActivity.utilsHelper;
            // toString() is called on each list entry, so a null entry throws NullPointerException
            // after the panel has already been made visible.
            String projectname = this.fragment.attractionTypes.get(index).toString();
            // Shows the first piece that utilsHelper.split returns for the ":-:" separator, with
            // every underscore turned into a space, so a piece "Harbour_Park" appears as "Harbour
            // Park".
            String projectTitle = splitter.split(projectname, ":-:")[0].replaceAll("_", " ");
            text = (TextView)this.fragment.rootView.findViewById(R.id.txt_projectname);
            text.setText(projectTitle);
            text = (TextView)this.fragment.rootView.findViewById(R.id.txt_tittle);
            text.setText(this.fragment.attractionTitles.get(index).toString());
            text = (TextView)this.fragment.rootView.findViewById(R.id.txt_description);
            text.setText(this.fragment.attractionDescriptions.get(index).toString());
            String imageUrl = this.fragment.attractionImages.get(index).toString();
            ImageView logo = (ImageView)this.fragment.rootView.findViewById(R.id.img_logo);
            // This step runs last, so the text fields are already set when loadImage receives the
            // attractionImages URL and the img_logo view.
            this.fragment.loadImage(imageUrl, logo);
         } else if(markerFields[0].equals("medical")) {
            RegionFragment.selectedMarkerCategory = 2;
            ImageView grey = (ImageView)this.fragment.rootView.findViewById(R.id.img_grey);
            grey.setVisibility(View.VISIBLE);
            RelativeLayout descriptionLayout = (RelativeLayout)this.fragment.rootView.findViewById(R.id.rl_region_description);
            descriptionLayout.setVisibility(View.VISIBLE);
            TextView text = (TextView)this.fragment.rootView.findViewById(R.id.txt_status);
            text.setVisibility(View.GONE);
            text = (TextView)this.fragment.rootView.findViewById(R.id.text_status);
            text.setVisibility(View.GONE);
            HttpDownloader splitter = MyActivity.utilsHelper;
            // For "medical:5", this read and the three below take the sixth entry of medicalTypes,
            // medicalTitles, medicalDescriptions and medicalImages.
            String projectname = this.fragment.medicalTypes.get(index).toString();
            String projectTitle = splitter.split(projectname, ":-:")[0].replaceAll("_", " ");
            text = (TextView)this.fragment.rootView.findViewById(R.id.txt_projectname);
            text.setText(projectTitle);
            text = (TextView)this.fragment.rootView.findViewById(R.id.txt_tittle);
            text.setText(this.fragment.medicalTitles.get(index).toString());
            text = (TextView)this.fragment.rootView.findViewById(R.id.txt_description);
            text.setText(this.fragment.medicalDescriptions.get(index).toString());
            String imageUrl = this.fragment.medicalImages.get(index).toString();
            ImageView logo = (ImageView)this.fragment.rootView.findViewById(R.id.img_logo);
            this.fragment.loadImage(imageUrl, logo);
         } else if(markerFields[0].equals("industrial")) {
            RegionFragment.selectedMarkerCategory = 3;
            ImageView grey = (ImageView)this.fragment.rootView.findViewById(R.id.img_grey);
            grey.setVisibility(View.VISIBLE);
            RelativeLayout descriptionLayout = (RelativeLayout)this.fragment.rootView.findViewById(R.id.rl_region_description);
            descriptionLayout.setVisibility(View.VISIBLE);
            TextView text = (TextView)this.fragment.rootView.findViewById(R.id.txt_status);
            text.setVisibility(View.GONE);
            text = (TextView)this.fragment.rootView.findViewById(R.id.text_status);
            text.setVisibility(View.GONE);
            HttpDownloader splitter = MyActivity.utilsHelper;
            // For "industrial:0", each industrial list gives its first entry. With a
            // java.util.List, an index at or past a list's size throws IndexOutOfBoundsException
            // partway through the branch, after the earlier views are already changed.
            String projectname = this.fragment.industrialTypes.get(index).toString();
            String projectTitle = splitter.split(projectname, ":-:")[0].replaceAll("_", " ");
            text = (TextView)this.fragment.rootView.findViewById(R.id.txt_projectname);
            text.setText(projectTitle);
            text = (TextView)this.fragment.rootView.findViewById(R.id.txt_tittle);
            text.setText(this.fragment.industrialTitles.get(index).toString());
            text = (TextView)this.fragment.rootView.findViewById(R.id.txt_description);
            text.setText(this.fragment.industrialDescriptions.get(index).toString());
            String imageUrl = this.fragment.industrialImages.get(index).toString();
            ImageView logo = (ImageView)this.fragment.rootView.findViewById(R.id.img_logo);
            this.fragment.loadImage(imageUrl, logo);
         } else if(markerFields[0].equals("educational")) {
            RegionFragment.selectedMarkerCategory = 4;
            ImageView grey = (ImageView)this.fragment.rootView.findViewById(R.id.img_grey);
            grey.setVisibility(View.VISIBLE);
            RelativeLayout descriptionLayout = (RelativeLayout)this.fragment.rootView.findViewById(R.id.rl_region_description);
            descriptionLayout.setVisibility(View.VISIBLE);
            TextView text = (TextView)this.fragment.rootView.findViewById(R.id.txt_status);
            text.setVisibility(View.GONE);
            text = (TextView)this.fragment.rootView.findViewById(R.id.text_status);
            text.setVisibility(View.GONE);
            HttpDownloader splitter = MyActivity.utilsHelper;
            // As in the other branches, the project name comes from the Types list, while the
            // Titles list feeds txt_tittle.
            String projectname = this.fragment.educationalTypes.get(index).toString();
            String projectTitle = splitter.split(projectname, ":-:")[0].replaceAll("_", " ");
            text = (TextView)this.fragment.rootView.findViewById(R.id.txt_projectname);
            text.setText(projectTitle);
            text = (TextView)this.fragment.rootView.findViewById(R.id.txt_tittle);
            text.setText(this.fragment.educationalTitles.get(index).toString());
            text = (TextView)this.fragment.rootView.findViewById(R.id.txt_description);
            text.setText(this.fragment.educationalDescriptions.get(index).toString());
            String imageUrl = this.fragment.educationalImages.get(index).toString();
            ImageView logo = (ImageView)this.fragment.rootView.findViewById(R.id.img_logo);
            this.fragment.loadImage(imageUrl, logo);
         }
      } else {
         // Logs the status at index once per entry of propertyStatuses. An empty list logs
         // nothing. With a non-empty list, an index past its end throws before any view changes.
         int i = 0;

         while(i < this.fragment.propertyStatuses.size()) {
            Log.v("INFO", "status = " + this.fragment.propertyStatuses.get(index).toString());
            i += 1;
         }

         ImageView grey = (ImageView)this.fragment.rootView.findViewById(R.id.img_grey);
         grey.setVisibility(View.VISIBLE);
         RelativeLayout descriptionLayout = (RelativeLayout)this.fragment.rootView.findViewById(R.id.rl_region_description);
         descriptionLayout.setVisibility(View.VISIBLE);
         // Property markers make both status views visible, reversing the GONE set by the other
         // branches, so the panel layout depends on the last category handled.
         TextView text = (TextView)this.fragment.rootView.findViewById(R.id.txt_status);
         text.setVisibility(View.VISIBLE);
         text = (TextView)this.fragment.rootView.findViewById(R.id.text_status);
         text.setVisibility(View.VISIBLE);
         HttpDownloader splitter = MyActivity.utilsHelper;
         // Property markers take the project name from propertyProjects and the title from
         // propertyNames, not from a Types and Titles pair.
         String projectname = this.fragment.propertyProjects.get(index).toString();
         String projectTitle = splitter.split(projectname, ":-:")[0].replaceAll("_", " ");
         text = (TextView)this.fragment.rootView.findViewById(R.id.txt_projectname);
         text.setText(projectTitle);
         text = (TextView)this.fragment.rootView.findViewById(R.id.txt_tittle);
         text.setText(this.fragment.propertyNames.get(index).toString());
         // txt_status is looked up again to receive the status text. text_status only has its
         // visibility changed and gets no text from this class.
         text = (TextView)this.fragment.rootView.findViewById(R.id.txt_status);
         text.setText(this.fragment.propertyStatuses.get(index).toString());
         text = (TextView)this.fragment.rootView.findViewById(R.id.txt_description);
         text.setText(this.fragment.propertyDescriptions.get(index).toString());
         String imageUrl = this.fragment.propertyImages.get(index).toString();
         ImageView logo = (ImageView)this.fragment.rootView.findViewById(R.id.img_logo);
         // As in the other branches, the propertyImages URL goes to loadImage as the last step.
         this.fragment.loadImage(imageUrl, logo);
      }

      marker.c();
      return true;
   }
}
