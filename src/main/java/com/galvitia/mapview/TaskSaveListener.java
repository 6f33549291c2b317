/*
 * Saves the task typed into the add/edit form. An empty title or note only raises an alert.
 * Otherwise the current time is stamped in two formats, and the task is kept in the fragment's
 * pendingItems when type is "addbutton" or written to the t_myCollection_task table for any other
 * type. It overwrites the selected task when loaded is true and adds a new one when loaded is
 * false. Each save path then shows the detail panel with what was saved, and only the edit icon
 * stays visible.
 */
package com.galvitia.mapview;

import android.app.AlertDialog;
import android.content.ContentValues;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Calendar;

class TaskSaveListener implements View.OnClickListener {

	final CollectionDetailFragment fragment;

	TaskSaveListener(CollectionDetailFragment collectiondetailfragment) {
		fragment = collectiondetailfragment;
	}

	@Override
	public void onClick(View view) {
		// The title is checked before the note, so with both empty only the title alert appears; a
		// field holding only spaces passes the check.
		if (((EditText) fragment.rootView.findViewById(R.id.ed_tittle_task_add))
				.getText().toString().equals("")) {
			AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getActivity());
			builder.setTitle("Alert!");
			builder.setMessage("Please enter Tittle.");
			builder.setPositiveButton("Ok",
					new TitleAlertOkListener(this));
			builder.create().show();
		} else if (((EditText) fragment.rootView.findViewById(R.id.ed_note_task_add))
				.getText().toString().equals("")) {
			AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getActivity());
			builder.setTitle("Alert!");
			builder.setMessage("Please enter Notes.");
			builder.setPositiveButton("Ok",
					new NotesAlertOkListener(this));
			builder.create().show();
		} else {
			Log.v("INFO", (new StringBuilder()).append("task_id = ").append(
					fragment.taskId).toString());
			// With no locale given, the month name and AM/PM marker follow the device's default
			// locale; this long form appears on the detail panel.
			SimpleDateFormat detailDateFormat = new SimpleDateFormat(
					"MMMM dd yyyy , hh:mm aaa");
			// The short day/month/year form stored for the list row.
			SimpleDateFormat listDateFormat = new SimpleDateFormat(
					"dd/MM/yyyy");
			// A single Calendar is read for every stamp, so the stored dates and the detail panel
			// show the same instant.
			Calendar calendar = Calendar.getInstance();
			// "addbutton" keeps tasks only in memory; every other type goes to the database branch
			// below.
			if (fragment.type.equals("addbutton")) {
				if (fragment.loaded) {
					// Overwrite in place: the entry at selectedPosition gets the form's text and
					// both dates are restamped to now.
					fragment.pendingItems.get(fragment.selectedPosition).title = ((EditText) fragment.rootView
							.findViewById(R.id.ed_tittle_task_add)).getText()
							.toString();
					fragment.pendingItems.get(fragment.selectedPosition).description = ((EditText) fragment.rootView
							.findViewById(R.id.ed_note_task_add)).getText()
							.toString();
					fragment.pendingItems.get(fragment.selectedPosition).listDate = (new StringBuilder())
							.append(listDateFormat.format(calendar.getTime()))
							.toString();
					fragment.pendingItems.get(fragment.selectedPosition).detailDate = (new StringBuilder())
							.append(detailDateFormat.format(calendar.getTime()))
							.toString();
					// listItems is rebuilt with one "item" row per pending task in order, the
					// add-button row goes last, and a new TaskAdapter is set so the ListView shows
					// the change; e.g. 2 pending tasks give 3 rows.
					fragment.listItems.clear();
					for (int i = 0; i < fragment.pendingItems.size(); i++)
						fragment.listItems.add(new TaskItem(fragment,
								"item",
								fragment.pendingItems.get(i).title,
								fragment.pendingItems.get(i).description,
								fragment.pendingItems.get(i).listDate, 0,
								fragment.pendingItems.get(i).detailDate));

					fragment.listItems.add(new TaskItem(fragment,
							"addbutton", "", "", "", 0, ""));
					((ListView) fragment.rootView.findViewById(R.id.listview_collection_task))
							.setAdapter(new TaskAdapter(
									fragment, fragment.getActivity(),
									fragment.listItems));
				} else {
					// A new task is built from the form with fresh dates.
					TaskItem taskitem = new TaskItem(
							fragment, "item",
							((EditText) fragment.rootView
									.findViewById(R.id.ed_tittle_task_add))
									.getText().toString(),
							((EditText) fragment.rootView
									.findViewById(R.id.ed_note_task_add))
									.getText().toString(), (new StringBuilder())
									.append(listDateFormat.format(calendar
											.getTime())).toString(), 0,
							(new StringBuilder()).append(
									detailDateFormat.format(calendar.getTime()))
									.toString());
					// Appending makes it the last pending task, just before the add-button row
					// once the list is rebuilt.
					fragment.pendingItems.add(taskitem);
					fragment.listItems.clear();
					for (int j = 0; j < fragment.pendingItems.size(); j++)
						fragment.listItems.add(new TaskItem(fragment,
								"item",
								fragment.pendingItems.get(j).title,
								fragment.pendingItems.get(j).description,
								fragment.pendingItems.get(j).listDate, 0,
								fragment.pendingItems.get(j).detailDate));

					fragment.listItems.add(new TaskItem(fragment,
							"addbutton", "", "", "", 0, ""));
					((ListView) fragment.rootView.findViewById(R.id.listview_collection_task))
							.setAdapter(new TaskAdapter(
									fragment, fragment.getActivity(),
									fragment.listItems));
				}
				((EditText) fragment.rootView.findViewById(R.id.ed_tittle_task_add))
						.setText(((EditText) fragment.rootView
								.findViewById(R.id.ed_tittle_task_add))
								.getText().toString());
				((TextView) fragment.rootView.findViewById(R.id.txt_date_task_detail))
						.setText(detailDateFormat.format(calendar.getTime()));
				((EditText) fragment.rootView.findViewById(R.id.ed_note_task_add))
						.setText(((EditText) fragment.rootView
								.findViewById(R.id.ed_note_task_add)).getText()
								.toString());
				((TextView) fragment.rootView
						.findViewById(R.id.txt_description_task_detail))
						.setText(((EditText) fragment.rootView
								.findViewById(R.id.ed_note_task_add)).getText()
								.toString());
				((TextView) fragment.rootView.findViewById(R.id.txt_tittle_bar))
						.setText(((EditText) fragment.rootView
								.findViewById(R.id.ed_tittle_task_add))
								.getText().toString());
				((RelativeLayout) fragment.rootView.findViewById(R.id.rl_task_listing))
						.setVisibility(View.GONE);
				((RelativeLayout) fragment.rootView.findViewById(R.id.rl_task_add))
						.setVisibility(View.GONE);
				((RelativeLayout) fragment.rootView.findViewById(R.id.rl_task_detail))
						.setVisibility(View.VISIBLE);
				((ImageView) fragment.rootView.findViewById(R.id.img_done))
						.setVisibility(View.GONE);
				((ImageView) fragment.rootView.findViewById(R.id.img_edit))
						.setVisibility(View.GONE);
				((ImageView) fragment.rootView.findViewById(R.id.img_done_task))
						.setVisibility(View.GONE);
				((ImageView) fragment.rootView.findViewById(R.id.img_edit_task))
						.setVisibility(View.VISIBLE);
			} else {
				if (fragment.loaded) {
					// Update and insert fill the same five columns: collection id, title, note and
					// both dates.
					ContentValues contentvalues = new ContentValues();
					// The id column ties the task to its collection through collectionId, while
					// p_id, matched against taskId, picks out the task itself.
					contentvalues.put("id", Integer.valueOf(fragment.collectionId));
					contentvalues
							.put("tittle", ((EditText) fragment.rootView
									.findViewById(R.id.ed_tittle_task_add))
									.getText().toString());
					contentvalues
							.put("description", ((EditText) fragment.rootView
									.findViewById(R.id.ed_note_task_add))
									.getText().toString());
					contentvalues
							.put("listDate", (new StringBuilder()).append(
									listDateFormat.format(calendar.getTime()))
									.toString());
					contentvalues.put("detailDate", (new StringBuilder())
							.append(detailDateFormat.format(calendar.getTime()))
							.toString());
					// Targets the row whose p_id equals taskId, the task chosen in
					// TaskItemClickListener.
					MyActivity.database.update("t_myCollection_task",
							contentvalues, (new StringBuilder()).append(
							"p_id='").append(fragment.taskId).append("'").toString());
				} else {
					ContentValues contentvalues1 = new ContentValues();
					contentvalues1.put("id", Integer.valueOf(fragment.collectionId));
					contentvalues1
							.put("tittle", ((EditText) fragment.rootView
									.findViewById(R.id.ed_tittle_task_add))
									.getText().toString());
					contentvalues1
							.put("description", ((EditText) fragment.rootView
									.findViewById(R.id.ed_note_task_add))
									.getText().toString());
					contentvalues1
							.put("listDate", (new StringBuilder()).append(
									listDateFormat.format(calendar.getTime()))
									.toString());
					contentvalues1.put("detailDate", (new StringBuilder())
							.append(detailDateFormat.format(calendar.getTime()))
							.toString());
					// The new row goes in first, so loadLatestTask runs against a table that
					// already holds it.
					MyActivity.database.insert("t_myCollection_task",
							contentvalues1);
					fragment.loadLatestTask();
				}
				((EditText) fragment.rootView.findViewById(R.id.ed_tittle_task_add))
						.setText(((EditText) fragment.rootView
								.findViewById(R.id.ed_tittle_task_add))
								.getText().toString());
				((TextView) fragment.rootView.findViewById(R.id.txt_date_task_detail))
						.setText(detailDateFormat.format(calendar.getTime()));
				((EditText) fragment.rootView.findViewById(R.id.ed_note_task_add))
						.setText(((EditText) fragment.rootView
								.findViewById(R.id.ed_note_task_add)).getText()
								.toString());
				((TextView) fragment.rootView
						.findViewById(R.id.txt_description_task_detail))
						.setText(((EditText) fragment.rootView
								.findViewById(R.id.ed_note_task_add)).getText()
								.toString());
				((TextView) fragment.rootView.findViewById(R.id.txt_tittle_bar))
						.setText(((EditText) fragment.rootView
								.findViewById(R.id.ed_tittle_task_add))
								.getText().toString());
				((RelativeLayout) fragment.rootView.findViewById(R.id.rl_task_listing))
						.setVisibility(View.GONE);
				((RelativeLayout) fragment.rootView.findViewById(R.id.rl_task_add))
						.setVisibility(View.GONE);
				((RelativeLayout) fragment.rootView.findViewById(R.id.rl_task_detail))
						.setVisibility(View.VISIBLE);
				((ImageView) fragment.rootView.findViewById(R.id.img_done))
						.setVisibility(View.GONE);
				((ImageView) fragment.rootView.findViewById(R.id.img_edit))
						.setVisibility(View.GONE);
				((ImageView) fragment.rootView.findViewById(R.id.img_done_task))
						.setVisibility(View.GONE);
				((ImageView) fragment.rootView.findViewById(R.id.img_edit_task))
						.setVisibility(View.VISIBLE);
				// loadTaskList runs after the write, so the hidden listing already holds the saved
				// task when it is shown again.
				fragment.loadTaskList();
			}
		}
	}
}
