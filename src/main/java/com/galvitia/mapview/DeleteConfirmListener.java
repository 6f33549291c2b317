/*
 * Carries out a confirmed task delete and brings the task screen back to the list. With type
 * "addbutton" and loaded set, the task exists only in the fragment's pendingItems, so it is
 * removed there and the list is rebuilt in memory. Otherwise deleteWhereString is given the
 * t_myCollection_task table and taskId, and loadTaskList refills the list. In each path, if
 * taskMode is on, the listing panel is shown again, the toolbar icons are set by type and taskMode
 * is cleared; the title bar then reads "My Collection".
 */
package com.galvitia.mapview;

import android.content.DialogInterface;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

class DeleteConfirmListener implements android.content.DialogInterface.OnClickListener {

	/**
	 * Reached through DeleteNoteListener, whose fragment holds all the state read and changed
	 * here.
	 */
	final DeleteNoteListener deleteListener;

	DeleteConfirmListener(DeleteNoteListener deletenotelistener) {
		deleteListener = deletenotelistener;
	}

	@Override
	public void onClick(DialogInterface dialoginterface, int i) {
		Log.v("INFO", (new StringBuilder()).append("type = ").append(
				deleteListener.fragment.type).toString());
		if (deleteListener.fragment.type.equals("addbutton")) {
			// A pending task opened from the list has loaded true and is removed from
			// pendingItems. With loaded false, as right after the add-button row was tapped,
			// control falls to the database delete below.
			if (deleteListener.fragment.loaded) {
				// selectedPosition is set by TaskItemClickListener to the tapped row. That row
				// equals the pendingItems index, because the list shows pending tasks in order
				// with the add-button row after them; e.g. removing index 1 of 3 leaves 2 tasks.
				deleteListener.fragment.pendingItems.remove(deleteListener.fragment.selectedPosition);
				// listItems is refilled from the remaining tasks and a new TaskAdapter is set so
				// the ListView drops the row; 2 remaining tasks give 3 rows, counting the
				// add-button row.
				deleteListener.fragment.listItems.clear();
				for (int k = 0; k < deleteListener.fragment.pendingItems.size(); k++)
					deleteListener.fragment.listItems.add(new TaskItem(deleteListener.fragment,
							"item", deleteListener.fragment.pendingItems.get(k).title,
							deleteListener.fragment.pendingItems.get(k).description,
							deleteListener.fragment.pendingItems.get(k).listDate, 0,
							deleteListener.fragment.pendingItems.get(k).detailDate));

				// The add-button row is appended after the tasks, so tapping the last row opens
				// the add form.
				deleteListener.fragment.listItems.add(new TaskItem(deleteListener.fragment,
						"addbutton", "", "", "", 0, ""));
				((ListView) deleteListener.fragment.rootView.findViewById(R.id.listview_collection_task))
						.setAdapter(new TaskAdapter(
								deleteListener.fragment, deleteListener.fragment.getActivity(),
								deleteListener.fragment.listItems));
				// taskMode is set when a row tap opens the detail or add panel; without it the
				// listing is already showing and only the title is reset.
				if (deleteListener.fragment.taskMode) {
					((RelativeLayout) deleteListener.fragment.rootView
							.findViewById(R.id.rl_task_listing))
							.setVisibility(View.VISIBLE);
					((RelativeLayout) deleteListener.fragment.rootView
							.findViewById(R.id.rl_task_detail))
							.setVisibility(View.GONE);
					((RelativeLayout) deleteListener.fragment.rootView.findViewById(R.id.rl_task_add))
							.setVisibility(View.GONE);
					// In this branch type is "addbutton", so img_done is shown and img_edit and
					// both task icons are hidden.
					if (deleteListener.fragment.type.equals("edit") || deleteListener.fragment.type.equals("addbutton")) {
						((ImageView) deleteListener.fragment.rootView.findViewById(R.id.img_done))
								.setVisibility(View.VISIBLE);
						((ImageView) deleteListener.fragment.rootView.findViewById(R.id.img_edit))
								.setVisibility(View.GONE);
						((ImageView) deleteListener.fragment.rootView.findViewById(R.id.img_done_task))
								.setVisibility(View.GONE);
						((ImageView) deleteListener.fragment.rootView.findViewById(R.id.img_edit_task))
								.setVisibility(View.GONE);
					} else if (deleteListener.fragment.type.equals("done")) {
						((ImageView) deleteListener.fragment.rootView.findViewById(R.id.img_done))
								.setVisibility(View.GONE);
						((ImageView) deleteListener.fragment.rootView.findViewById(R.id.img_edit))
								.setVisibility(View.VISIBLE);
						((ImageView) deleteListener.fragment.rootView.findViewById(R.id.img_done_task))
								.setVisibility(View.GONE);
						((ImageView) deleteListener.fragment.rootView.findViewById(R.id.img_edit_task))
								.setVisibility(View.GONE);
					}
					// Cleared so that the next delete sees the panels as closed.
					deleteListener.fragment.taskMode = false;
				}
				((TextView) deleteListener.fragment.rootView.findViewById(R.id.txt_tittle_bar))
						.setText("My Collection");
			} else {
				// Hands deleteWhereString the task table, the p_id column and taskId as text;
				// TaskSaveListener updates stored tasks by the same p_id key.
				MyActivity.database.deleteWhereString("t_myCollection_task",
						"p_id", String.valueOf(deleteListener.fragment.taskId));
				if (deleteListener.fragment.taskMode) {
					((RelativeLayout) deleteListener.fragment.rootView
							.findViewById(R.id.rl_task_listing))
							.setVisibility(View.VISIBLE);
					((RelativeLayout) deleteListener.fragment.rootView
							.findViewById(R.id.rl_task_detail))
							.setVisibility(View.GONE);
					((RelativeLayout) deleteListener.fragment.rootView.findViewById(R.id.rl_task_add))
							.setVisibility(View.GONE);
					if (deleteListener.fragment.type.equals("edit") || deleteListener.fragment.type.equals("addbutton")) {
						((ImageView) deleteListener.fragment.rootView.findViewById(R.id.img_done))
								.setVisibility(View.VISIBLE);
						((ImageView) deleteListener.fragment.rootView.findViewById(R.id.img_edit))
								.setVisibility(View.GONE);
						((ImageView) deleteListener.fragment.rootView.findViewById(R.id.img_done_task))
								.setVisibility(View.GONE);
						((ImageView) deleteListener.fragment.rootView.findViewById(R.id.img_edit_task))
								.setVisibility(View.GONE);
					} else if (deleteListener.fragment.type.equals("done")) {
						((ImageView) deleteListener.fragment.rootView.findViewById(R.id.img_done))
								.setVisibility(View.GONE);
						((ImageView) deleteListener.fragment.rootView.findViewById(R.id.img_edit))
								.setVisibility(View.VISIBLE);
						((ImageView) deleteListener.fragment.rootView.findViewById(R.id.img_done_task))
								.setVisibility(View.GONE);
						((ImageView) deleteListener.fragment.rootView.findViewById(R.id.img_edit_task))
								.setVisibility(View.GONE);
					}
					deleteListener.fragment.taskMode = false;
				}
				// loadTaskList runs after the delete so the refilled list no longer holds the row.
				deleteListener.fragment.loadTaskList();
				((TextView) deleteListener.fragment.rootView.findViewById(R.id.txt_tittle_bar))
						.setText("My Collection");
			}
		} else {
			// Every type other than "addbutton" keeps its tasks in the table, so this path deletes
			// by taskId and resets the screen as above.
			MyActivity.database.deleteWhereString("t_myCollection_task", "p_id", String.valueOf(deleteListener.fragment.taskId));
			if (deleteListener.fragment.taskMode) {
				((RelativeLayout) deleteListener.fragment.rootView.findViewById(R.id.rl_task_listing)).setVisibility(View.VISIBLE);
				((RelativeLayout) deleteListener.fragment.rootView.findViewById(R.id.rl_task_detail)).setVisibility(View.GONE);
				((RelativeLayout) deleteListener.fragment.rootView.findViewById(R.id.rl_task_add)).setVisibility(View.GONE);
				// Icons follow type: "edit" or "addbutton" shows img_done, "done" shows img_edit,
				// and any other type leaves the icons untouched.
				if (deleteListener.fragment.type.equals("edit") || deleteListener.fragment.type.equals("addbutton")) {
					((ImageView) deleteListener.fragment.rootView.findViewById(R.id.img_done)).setVisibility(View.VISIBLE);
					((ImageView) deleteListener.fragment.rootView.findViewById(R.id.img_edit)).setVisibility(View.GONE);
					((ImageView) deleteListener.fragment.rootView.findViewById(R.id.img_done_task)).setVisibility(View.GONE);
					((ImageView) deleteListener.fragment.rootView.findViewById(R.id.img_edit_task)).setVisibility(View.GONE);
				} else if (deleteListener.fragment.type.equals("done")) {
					((ImageView) deleteListener.fragment.rootView.findViewById(R.id.img_done)).setVisibility(View.GONE);
					((ImageView) deleteListener.fragment.rootView.findViewById(R.id.img_edit)).setVisibility(View.VISIBLE);
					((ImageView) deleteListener.fragment.rootView.findViewById(R.id.img_done_task)).setVisibility(View.GONE);
					((ImageView) deleteListener.fragment.rootView.findViewById(R.id.img_edit_task)).setVisibility(View.GONE);
				}
				deleteListener.fragment.taskMode = false;
			}
			deleteListener.fragment.loadTaskList();
			((TextView) deleteListener.fragment.rootView.findViewById(R.id.txt_tittle_bar))
					.setText("My Collection");
		}
	}

}
