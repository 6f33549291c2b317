/*
 * Handles taps on the back icon of the collection screen in two stages. While the fragment's
 * taskMode flag is set, a tap only leaves the task detail or add panel, returns to the task list,
 * restores the header icons for the current type and clears the flag. When the flag is clear, the
 * tap is passed to MyActivity.navigateBack.
 */
package com.galvitia.mapview;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

class BackButtonListener implements View.OnClickListener {

    /**
     * Fragment whose views and shared state this listener reads and changes.
     */
    final CollectionDetailFragment owner;

    BackButtonListener(CollectionDetailFragment owner) {
        this.owner = owner;
    }

    @SuppressWarnings("all")
    @Override
    public void onClick(View v) {
        // InfoTabListener and RentalTabListener run this same reset, so the three must stay in
        // step whenever the task panels change.
        if (owner.taskMode) {

            ((RelativeLayout) owner.rootView.findViewById(R.id.rl_task_listing))
                    .setVisibility(View.VISIBLE);
            ((RelativeLayout) owner.rootView.findViewById(R.id.rl_task_detail))
                    .setVisibility(View.GONE);
            ((RelativeLayout) owner.rootView.findViewById(R.id.rl_task_add))
                    .setVisibility(View.GONE);

            ((TextView) owner.rootView.findViewById(R.id.txt_tittle_bar)).setText("My Collection");
            // A type outside these four, such as the empty default, leaves the header icons as
            // they were.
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
            owner.taskMode = false;

        } else {
            MyActivity.navigateBack();
        }
    }

}
