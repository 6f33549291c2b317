/*
 * Switches the collection screen to its Info tab: the Info icon gets the selected drawable, only
 * the rl_info section stays visible and the title is reset. If the fragment's taskMode flag is
 * set, it first performs the same task-panel reset as BackButtonListener and clears the flag. It
 * then shows the editable Info panel for the "addbutton" and "edit" types and the read-only panel
 * for "done", "item", the empty default and any other value.
 */
package com.galvitia.mapview;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Holds no state of its own; all changes go to the owner fragment's views and its taskMode field.
 */
class InfoTabListener implements View.OnClickListener {

    final CollectionDetailFragment owner;

    InfoTabListener(CollectionDetailFragment owner) {
        this.owner = owner;
    }

    /**
     * Switching tabs only toggles visibility, so text typed into the write panel is neither saved
     * nor discarded and is still there when the tab is shown again.
     */
    @SuppressWarnings("all")
    @Override
    public void onClick(View v) {
        ((ImageView) owner.rootView.findViewById(R.id.img_info)).setBackgroundResource(R.drawable.mycollection_info_btnselect);
        ((ImageView) owner.rootView.findViewById(R.id.img_rental)).setBackgroundResource(R.drawable.mycollection_rental_btn);
        ((ImageView) owner.rootView.findViewById(R.id.img_task)).setBackgroundResource(R.drawable.mycollection_task_btn);

        ((RelativeLayout) owner.rootView.findViewById(R.id.rl_info)).setVisibility(View.VISIBLE);
        ((RelativeLayout) owner.rootView.findViewById(R.id.rl_rental)).setVisibility(View.GONE);
        ((RelativeLayout) owner.rootView.findViewById(R.id.rl_task)).setVisibility(View.GONE);

        ((TextView) owner.rootView.findViewById(R.id.txt_tittle_bar)).setText("My Collection");

        //task
        if (owner.taskMode) {


            ((RelativeLayout) owner.rootView.findViewById(R.id.rl_task_listing)).setVisibility(View.VISIBLE);
            ((RelativeLayout) owner.rootView.findViewById(R.id.rl_task_detail)).setVisibility(View.GONE);
            ((RelativeLayout) owner.rootView.findViewById(R.id.rl_task_add)).setVisibility(View.GONE);


            // Types other than these four leave the four header icons unchanged, while the task
            // panels are still reset.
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
            // Clearing the flag makes a later back press leave the screen instead of repeating
            // this reset.
            owner.taskMode = false;

        }
        //end task
        if (owner.type.equals("addbutton")) {
            ((RelativeLayout) owner.rootView.findViewById(R.id.rl_info_read)).setVisibility(View.GONE);
            ((RelativeLayout) owner.rootView.findViewById(R.id.rl_info_write)).setVisibility(View.VISIBLE);

        } else if (owner.type.equals("edit")) {
            ((RelativeLayout) owner.rootView.findViewById(R.id.rl_info_read)).setVisibility(View.GONE);
            ((RelativeLayout) owner.rootView.findViewById(R.id.rl_info_write)).setVisibility(View.VISIBLE);

        } else if (owner.type.equals("done")) {
            ((RelativeLayout) owner.rootView.findViewById(R.id.rl_info_read)).setVisibility(View.VISIBLE);
            ((RelativeLayout) owner.rootView.findViewById(R.id.rl_info_write)).setVisibility(View.GONE);
        } else {
            ((RelativeLayout) owner.rootView.findViewById(R.id.rl_info_read)).setVisibility(View.VISIBLE);
            ((RelativeLayout) owner.rootView.findViewById(R.id.rl_info_write)).setVisibility(View.GONE);
        }


    }

}
