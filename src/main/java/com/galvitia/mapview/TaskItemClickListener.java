/*
 * Responds to a tap on a row of the task list. The add-button row opens an empty add form for a
 * new task. Any other row fills both the detail view and the edit form with that task, shows the
 * detail panel and records which task was chosen, so the edit, save and delete listeners act on
 * it.
 */
package com.galvitia.mapview;

import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

class TaskItemClickListener implements AdapterView.OnItemClickListener {

	final CollectionDetailFragment fragment;

	TaskItemClickListener(CollectionDetailFragment collectiondetailfragment) {
		fragment = collectiondetailfragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The item is read by position from the adapter currently set on the ListView, so position
		// indexes the last listItems given to it.
		TaskItem taskitem = ((TaskAdapter) ((ListView) fragment.rootView.findViewById(R.id.listview_collection_task)).getAdapter()).getTaskAt(position);
		// Rows are told apart by type; "addbutton" is the extra row that the list builders append
		// after the tasks.
		if (taskitem.type.equals("addbutton")) {
			((RelativeLayout) fragment.rootView.findViewById(R.id.rl_task_listing)).setVisibility(View.GONE);
			((RelativeLayout) fragment.rootView.findViewById(R.id.rl_task_add)).setVisibility(View.VISIBLE);
			((ImageView) fragment.rootView.findViewById(R.id.img_done)).setVisibility(View.GONE);
			((ImageView) fragment.rootView.findViewById(R.id.img_edit)).setVisibility(View.GONE);
			((ImageView) fragment.rootView.findViewById(R.id.img_done_task)).setVisibility(View.VISIBLE);
			((ImageView) fragment.rootView.findViewById(R.id.img_edit_task)).setVisibility(View.GONE);
			((EditText) fragment.rootView.findViewById(R.id.ed_tittle_task_add)).setText("");
			((EditText) fragment.rootView.findViewById(R.id.ed_note_task_add)).setText("");
			// taskMode lets DeleteConfirmListener return to the listing, and loaded false makes
			// the next save add a task instead of overwriting one.
			fragment.taskMode = true;
			fragment.loaded = false;
		} else {
			((EditText) fragment.rootView.findViewById(R.id.ed_tittle_task_add)).setText(taskitem.title);
			((TextView) fragment.rootView.findViewById(R.id.txt_date_task_detail)).setText(taskitem.detailDate);
			((EditText) fragment.rootView.findViewById(R.id.ed_note_task_add)).setText(taskitem.description);
			((TextView) fragment.rootView.findViewById(R.id.txt_description_task_detail)).setText(taskitem.description);
			((TextView) fragment.rootView.findViewById(R.id.txt_tittle_bar)).setText(taskitem.title);
			// The form is filled along with the detail view so EditTaskListener can show it with
			// the current values, and loaded true makes a later save overwrite this task.
			fragment.loaded = true;
			fragment.taskMode = true;
			((RelativeLayout) fragment.rootView.findViewById(R.id.rl_task_listing)).setVisibility(View.GONE);
			((RelativeLayout) fragment.rootView.findViewById(R.id.rl_task_add)).setVisibility(View.GONE);
			((RelativeLayout) fragment.rootView.findViewById(R.id.rl_task_detail)).setVisibility(View.VISIBLE);
			((ImageView) fragment.rootView.findViewById(R.id.img_done)).setVisibility(View.GONE);
			((ImageView) fragment.rootView.findViewById(R.id.img_edit)).setVisibility(View.GONE);
			((ImageView) fragment.rootView.findViewById(R.id.img_done_task)).setVisibility(View.GONE);
			((ImageView) fragment.rootView.findViewById(R.id.img_edit_task)).setVisibility(View.VISIBLE);
			// taskId is the key that save and delete use for the stored row.
			fragment.taskId = taskitem.taskId;
			// The tapped row equals the task's index in pendingItems, because the in-memory list
			// is rebuilt in that order with the add-button row last.
			fragment.selectedPosition = position;
		}
	}
}
