package com.galvitia.mapview;

import android.app.AlertDialog;
import android.view.View;

/**
 * Shows a "Route" dialog offering Waze or Google Map to the event's coordinates. Item clicks go to
 * EventRouteItemListener, and Cancel only dismisses.
 */
class EventRouteClickListener implements View.OnClickListener {

	final EventDetailFragment fragment;

	EventRouteClickListener(EventDetailFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		final CharSequence[] items = {"Waze", "Google Map"};

		AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getActivity());
		builder.setTitle("Route");
		builder.setItems(items, new EventRouteItemListener(this));
		builder.setNegativeButton("Cancel", new EventRouteCancelListener(this));
		builder.create().show();
	}
}
