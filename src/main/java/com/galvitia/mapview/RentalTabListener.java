/*
 * Switches the collection screen to its Rental tab, the counterpart of InfoTabListener: it
 * highlights the Rental icon, shows only the rl_rental section and resets the title. A set
 * taskMode flag first triggers the shared task-panel reset and is then cleared. The rental section
 * then shows its editable panel for "addbutton" and "edit" and its read-only panel for every other
 * type, with unmatched types logged.
 */
package com.galvitia.mapview;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Stateless apart from the owner reference; it only changes visibility and drawables of views that
 * setupViews already wired.
 */
class RentalTabListener implements View.OnClickListener {

    final CollectionDetailFragment owner;

    RentalTabListener(CollectionDetailFragment owner) {
        this.owner = owner;
    }

    /**
     * Only the three section layouts and the header are touched, so values entered on the Info tab
     * remain in their fields.
     */
    @SuppressWarnings("all")
    @Override
    public void onClick(View v) {
        ((ImageView) owner.rootView.findViewById(R.id.img_info)).setBackgroundResource(R.drawable.mycollection_info_btn);
        ((ImageView) owner.rootView.findViewById(R.id.img_rental)).setBackgroundResource(R.drawable.mycollection_rental_btnselect);
        ((ImageView) owner.rootView.findViewById(R.id.img_task)).setBackgroundResource(R.drawable.mycollection_task_btn);

        ((RelativeLayout) owner.rootView.findViewById(R.id.rl_info)).setVisibility(View.GONE);
        ((RelativeLayout) owner.rootView.findViewById(R.id.rl_rental)).setVisibility(View.VISIBLE);
        ((RelativeLayout) owner.rootView.findViewById(R.id.rl_task)).setVisibility(View.GONE);

        ((TextView) owner.rootView.findViewById(R.id.txt_tittle_bar)).setText("My Collection");

        //task
        if (owner.taskMode) {
            ((RelativeLayout) owner.rootView.findViewById(R.id.rl_task_listing)).setVisibility(View.VISIBLE);
            ((RelativeLayout) owner.rootView.findViewById(R.id.rl_task_detail)).setVisibility(View.GONE);
            ((RelativeLayout) owner.rootView.findViewById(R.id.rl_task_add)).setVisibility(View.GONE);


            // Types outside these four skip the icon update but still get the task panels reset
            // above.
            if (owner.type.equals("edit") || owner.type.equals("addbutton")) {
                ((ImageView) owner.rootView.findViewById(R.id.img_done)).setVisibility(View.VISIBLE);
                ((ImageView) owner.rootView.findViewById(R.id.img_edit)).setVisibility(View.GONE);
                ((ImageView) owner.rootView.findViewById(R.id.img_done_task)).setVisibility(View.GONE);
                ((ImageView) owner.rootView.findViewById(R.id.img_edit_task)).setVisibility(View.GONE);
            } else if (owner.type.equals("done") || owner.type.equals("item")) {
                ((ImageView) owner.rootView.findViewById(R.id.img_done)).setVisibility(View.GONE);
                ((ImageView) owner.rootView.findViewById(R.id.img_edit)).setVisibility(View.VISIBLE);
                ((ImageView) owner.rootView.findViewById(R.id.img_done_task)).setVisibility(View.GONE);
                ((ImageView) owner.rootView.findViewById(R.id.img_edit_task)).setVisibility(View.GONE);
            }
            // Cleared so the back icon's next tap navigates away rather than resetting the task
            // panels again.
            owner.taskMode = false;
        }
        //end task

        if (owner.type.equals("addbutton")) {
            ((RelativeLayout) owner.rootView.findViewById(R.id.rl_rental_read)).setVisibility(View.GONE);
            ((RelativeLayout) owner.rootView.findViewById(R.id.rl_rental_write)).setVisibility(View.VISIBLE);

        } else if (owner.type.equals("edit")) {
            ((RelativeLayout) owner.rootView.findViewById(R.id.rl_rental_read)).setVisibility(View.GONE);
            ((RelativeLayout) owner.rootView.findViewById(R.id.rl_rental_write)).setVisibility(View.VISIBLE);

        } else if (owner.type.equals("done")) {
            ((RelativeLayout) owner.rootView.findViewById(R.id.rl_rental_read)).setVisibility(View.VISIBLE);
            ((RelativeLayout) owner.rootView.findViewById(R.id.rl_rental_write)).setVisibility(View.GONE);
        } else {
            // The unmatched type is logged between colons so empty or padded values are visible;
            // the empty default logs "type =::" and "item" logs "type =:item:".
            Log.v("INFO", "type =:" + owner.type + ":");
            ((RelativeLayout) owner.rootView.findViewById(R.id.rl_rental_read)).setVisibility(View.VISIBLE);
            ((RelativeLayout) owner.rootView.findViewById(R.id.rl_rental_write)).setVisibility(View.GONE);
        }

    }

}
