package com.galvitia.mapview;

import android.app.AlertDialog;
import android.view.View;

class RouteClickListener implements View.OnClickListener {

	final AboutUsFragment fragment;
	
	RouteClickListener(AboutUsFragment fragment) {
		this.fragment = fragment;
	}
	@Override
	public void onClick(View arg0) {
		// contactIndex must be valid for both lists. The picker opens only when neither coordinate
		// is empty or the text "null"; otherwise the tap does nothing.
		if(!fragment.contactLatitudes.get(fragment.contactIndex).equals("") && 
  				!fragment.contactLongitudes.get(fragment.contactIndex).toString().equals("null") && 
  				!fragment.contactLatitudes.get(fragment.contactIndex).toString().equals("null") && 
  				!fragment.contactLongitudes.get(fragment.contactIndex).toString().equals(""))
  	  	{
  			// setItems reports the tapped index, so the listener gets 0 for Waze and 1 for Google
  			// Map.
  			String[] array = { "Waze", "Google Map" };
  			AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getActivity());
  			
  			builder.setTitle("Route");
  			builder.setItems(array, new RouteOptionListener(this));
  		
  			builder.setNegativeButton("Cancel", new DialogDismissListener(this));
  		 
  			AlertDialog alertDialog = builder.create();
  			alertDialog.show();
  	  	}
	}

}
