/*
 * Switches the task screen from showing one task to editing it: the add/edit form becomes the only
 * visible task panel and img_done_task is the only icon left shown.
 */
package com.galvitia.mapview;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

class EditTaskListener implements View.OnClickListener {

	final CollectionDetailFragment fragment;

	EditTaskListener(CollectionDetailFragment collectiondetailfragment) {
		fragment = collectiondetailfragment;
	}

	@Override
	public void onClick(View view) {
		Log.v("INFO", "img_edit_task");
		// loaded true makes TaskSaveListener overwrite the selected task, either the pendingItems
		// entry or the stored row matched by taskId, instead of adding a new one.
		fragment.loaded = true;
		((RelativeLayout) fragment.rootView.findViewById(R.id.rl_task_listing))
				.setVisibility(View.GONE);
		((RelativeLayout) fragment.rootView.findViewById(R.id.rl_task_add))
				.setVisibility(View.VISIBLE);
		((RelativeLayout) fragment.rootView.findViewById(R.id.rl_task_detail))
				.setVisibility(View.GONE);
		((ImageView) fragment.rootView.findViewById(R.id.img_done)).setVisibility(View.GONE);
		((ImageView) fragment.rootView.findViewById(R.id.img_edit)).setVisibility(View.GONE);
		((ImageView) fragment.rootView.findViewById(R.id.img_done_task))
				.setVisibility(View.VISIBLE);
		((ImageView) fragment.rootView.findViewById(R.id.img_edit_task))
				.setVisibility(View.GONE);
	}
}
