/*
 * On click, swaps the three region tab images so upcoming shows its selected drawable, asks the
 * owner to show region markers for 3, then sends two updates to the static RegionFragment.map.
 */
package com.galvitia.mapview;

import android.view.View;
import android.widget.ImageView;

import com.google.android.gms.maps.model.LatLng;

class RegionTabClickListener implements View.OnClickListener {
    final RegionFragment owner;

    RegionTabClickListener(RegionFragment regionFragment) {
        owner = regionFragment;
    }

    @Override
    public void onClick(View view) {
        ((ImageView) owner.rootView.findViewById(R.id.img_pro_southern)).setBackgroundResource(R.drawable.region_southern_btn);
        ((ImageView) owner.rootView.findViewById(R.id.img_pro_central)).setBackgroundResource(R.drawable.region_central_btn);
        ((ImageView) owner.rootView.findViewById(R.id.img_pro_upcoming)).setBackgroundResource(R.drawable.region_upcomingproject_btnselect);
        owner.showRegionMarkers(3);
        RegionFragment.map.a(com.google.android.gms.maps.b_2.a(new LatLng(3.1232, 101.62832), 15.0F));
        // Built from 6.0F and run with 2000 and null, this second call follows the one built from
        // the LatLng and 15.0F.
        RegionFragment.map.a(com.google.android.gms.maps.b_2.a(6.0F), 2000, null);
    }
}
