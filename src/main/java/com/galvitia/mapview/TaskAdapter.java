/*
 * Adapts the owner's task list to list rows: entries of type item show their title and list date
 * in the list_task layout, and an entry of type addbutton gets the list_task_addnotes layout
 * instead.
 */
package com.galvitia.mapview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

class TaskAdapter extends BaseAdapter
{
	final CollectionDetailFragment owner;
	private Context context;
	private ArrayList<TaskItem> tasks;
	private LayoutInflater inflater;

	public TaskAdapter(CollectionDetailFragment owner, Context context, ArrayList tasks)
	{
		this.owner = owner;
		this.context = context;
		this.tasks = tasks;
		this.inflater = ((LayoutInflater)owner.getActivity().getSystemService("layout_inflater"));
	}

	public TaskItem getTaskAt(int position)
	{
		return tasks.get(position);
	}

	public int getCount()
	{
		return tasks.size();
	}

	public Object getItem(int i)
	{
		return getTaskAt(i);
	}

	public long getItemId(int i)
	{
		// Every row reports id 0, so row ids cannot tell tasks apart.
		return 0L;
	}

	public View getView(int position, View convertView, ViewGroup viewGroup)
	{
		View view = convertView;
		// A recycled view is reused only if it contains txt_tittle; otherwise a fresh list_task
		// view is inflated.
		if (view == null || view.findViewById(R.id.txt_tittle) == null)
			view = inflater.inflate(R.layout.list_task, null);
		TaskItem taskItem = tasks.get(position);
		// A null entry returns the chosen view without setting any text on it.
		if (taskItem != null)
		{
			if (taskItem.type.equals("item"))
			{
				((TextView)view.findViewById(R.id.txt_tittle)).setText(taskItem.title);
				((TextView)view.findViewById(R.id.txt_date)).setText(taskItem.listDate);
			}
			else if (taskItem.type.equals("addbutton"))
			{
				// The view chosen above is dropped and a new one inflated each time this row is
				// drawn; any other type leaves the view without text set.
				view = inflater.inflate(R.layout.list_task_addnotes, null);
			}
		}
		return view;
	}
}
