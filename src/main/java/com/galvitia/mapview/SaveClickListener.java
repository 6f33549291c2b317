/*
 * Saves the property detail form to the t_myCollection table and then returns the screen to read
 * mode. Each value is read from the views under the owner's rootView at click time, except the
 * rented flag, which comes from the owner's rentedValue field. A successful save sets editMode
 * true and type to done, so any later save updates the same row by collectionId; a failed check
 * only shows an alert and changes neither the database nor any flag.
 */
package com.galvitia.mapview;

import android.app.AlertDialog;
import android.content.ContentValues;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Save handler for the property detail screen. It does nothing when the owner is read-only. With
 * editMode set it updates the existing row. Otherwise it inserts a new row plus the pending
 * tasks. In both cases name and address must be non-empty first.
 */
class SaveClickListener
  implements View.OnClickListener
{
  /**
   * The fragment whose rootView, flags and collectionId every step reads or writes; the
   * error-dialog listeners receive this listener as their parent.
   */
  final CollectionDetailFragment owner;

  SaveClickListener(CollectionDetailFragment collectionDetailFragment)
  {
    this.owner = collectionDetailFragment;
  }

  public void onClick(View view)
  {
    // When readOnly is set, the click is ignored entirely and no alert appears.
    if (!this.owner.readOnly)
    {
      // editMode true means a row keyed by collectionId already exists.
      if (this.owner.editMode)
      {
        // Name is checked before address, so when both are empty only the name alert shows; text
        // made only of spaces is not equal to the empty string and passes.
        if (((EditText)this.owner.rootView.findViewById(R.id.ed_propername)).getText().toString().equals(""))
        {
          AlertDialog.Builder builder = new AlertDialog.Builder(this.owner.getActivity());
          builder.setTitle("Alert!");
          builder.setMessage("Please enter Property Name.");
          builder.setPositiveButton("Ok", new NameErrorOkListener(this));
          // The alert has only an Ok button and can also be closed with Back; nothing is saved
          // either way, and the user stays in edit mode.
          builder.create().show();
        }
        else if (((EditText)this.owner.rootView.findViewById(R.id.ed_address)).getText().toString().equals(""))
        {
          AlertDialog.Builder builder = new AlertDialog.Builder(this.owner.getActivity());
          builder.setTitle("Alert!");
          builder.setMessage("Please enter Property Address.");
          builder.setPositiveButton("Ok", new AddressErrorOkListener(this));
          builder.create().show();
        }
        else
        {
          // Both the update path and the insert path write the same twelve columns, read from the
          // same views.
          ContentValues localContentValues = new ContentValues();
          localContentValues.put("propertyName_Info", ((EditText)this.owner.rootView.findViewById(R.id.ed_propername)).getText().toString());
          localContentValues.put("address_Info", ((EditText)this.owner.rootView.findViewById(R.id.ed_address)).getText().toString());
          // GPS is stored as one string joined with space-comma-space, e.g. 3.1 and 101.6 become
          // "3.1 , 101.6"; empty fields still store " , ".
          localContentValues.put("gps_Info", ((EditText)this.owner.rootView.findViewById(R.id.ed_gps_latidute)).getText().toString() + " , " + ((EditText)this.owner.rootView.findViewById(R.id.ed_gps_longitude)).getText().toString());
          // Price and dates are stored exactly as their TextViews display them, with no parsing or
          // reformatting.
          localContentValues.put("purchasePrice_Info", ((TextView)this.owner.rootView.findViewById(R.id.ed_purchaseprice)).getText().toString());
          localContentValues.put("datePurchase_Info", ((TextView)this.owner.rootView.findViewById(R.id.ed_datepurchase)).getText().toString());
          localContentValues.put("notes_Info", ((EditText)this.owner.rootView.findViewById(R.id.ed_note)).getText().toString());
          // rentedValue comes from the owner field, not a view, and the same value is shown in
          // txt_rented_read after the write.
          localContentValues.put("rented_Rental", this.owner.rentedValue);
          // The amount is stored as the label text that RentAmountOkListener set, prefix and
          // commas included, e.g. "RM 250,000".
          localContentValues.put("rentalAmount_Rental", ((TextView)this.owner.rootView.findViewById(R.id.ed_amount)).getText().toString());
          localContentValues.put("tenantName_Rental", ((EditText)this.owner.rootView.findViewById(R.id.ed_tenantname)).getText().toString());
          localContentValues.put("tenancyStart_Rental", ((TextView)this.owner.rootView.findViewById(R.id.ed_startdate)).getText().toString());
          localContentValues.put("tenancyPeriod_Rental", ((EditText)this.owner.rootView.findViewById(R.id.ed_tenacyperiod)).getText().toString());
          localContentValues.put("notes_Rental", ((EditText)this.owner.rootView.findViewById(R.id.ed_note_rental)).getText().toString());
          // The where clause matches p_id to collectionId; after the write, each read-mode
          // TextView below is copied from its edit field, so the read panels show the saved values
          // without reloading from the database.
          MyActivity.database.update("t_myCollection", localContentValues, "p_id='" + this.owner.collectionId + "'");
          ((TextView)this.owner.rootView.findViewById(R.id.txt_proname_read)).setText(((EditText)this.owner.rootView.findViewById(R.id.ed_propername)).getText().toString());
          ((TextView)this.owner.rootView.findViewById(R.id.txt_address_read)).setText(((EditText)this.owner.rootView.findViewById(R.id.ed_address)).getText().toString());
          ((TextView)this.owner.rootView.findViewById(R.id.txt_purchaseprice_read)).setText(((TextView)this.owner.rootView.findViewById(R.id.ed_purchaseprice)).getText().toString());
          ((TextView)this.owner.rootView.findViewById(R.id.txt_datepurchase_read)).setText(((TextView)this.owner.rootView.findViewById(R.id.ed_datepurchase)).getText().toString());
          ((TextView)this.owner.rootView.findViewById(R.id.txt_note_read)).setText(((EditText)this.owner.rootView.findViewById(R.id.ed_note)).getText().toString());
          ((TextView)this.owner.rootView.findViewById(R.id.txt_rented_read)).setText(this.owner.rentedValue);
          ((TextView)this.owner.rootView.findViewById(R.id.txt_amount_read)).setText(((TextView)this.owner.rootView.findViewById(R.id.ed_amount)).getText().toString());
          ((TextView)this.owner.rootView.findViewById(R.id.txt_tenantname_read)).setText(((EditText)this.owner.rootView.findViewById(R.id.ed_tenantname)).getText().toString());
          ((TextView)this.owner.rootView.findViewById(R.id.txt_tenancystartdate_read)).setText(((TextView)this.owner.rootView.findViewById(R.id.ed_startdate)).getText().toString());
          ((TextView)this.owner.rootView.findViewById(R.id.txt_tenancyperiod_read)).setText(((EditText)this.owner.rootView.findViewById(R.id.ed_tenacyperiod)).getText().toString());
          ((TextView)this.owner.rootView.findViewById(R.id.txt_note_rental_read)).setText(((EditText)this.owner.rootView.findViewById(R.id.ed_note_rental)).getText().toString());
          // The GPS read text and location icon show only when both coordinate fields are neither
          // empty nor the text null, the same test MapLinkClickListener applies; otherwise the
          // read text is cleared and the icon hidden.
          if ((!((EditText)this.owner.rootView.findViewById(R.id.ed_gps_latidute)).getText().toString().equals("")) && (!((EditText)this.owner.rootView.findViewById(R.id.ed_gps_latidute)).getText().toString().equals("null")) && (!((EditText)this.owner.rootView.findViewById(R.id.ed_gps_longitude)).getText().toString().equals("")) && (!((EditText)this.owner.rootView.findViewById(R.id.ed_gps_longitude)).getText().toString().equals("null")))
          {
            ((TextView)this.owner.rootView.findViewById(R.id.txt_gps_read)).setText(((EditText)this.owner.rootView.findViewById(R.id.ed_gps_latidute)).getText().toString() + " , " + ((EditText)this.owner.rootView.findViewById(R.id.ed_gps_longitude)).getText().toString());
            ((ImageView)this.owner.rootView.findViewById(R.id.img_gps_location)).setVisibility(View.VISIBLE);
          }
          else
          {
            ((TextView)this.owner.rootView.findViewById(R.id.txt_gps_read)).setText("");
            ((ImageView)this.owner.rootView.findViewById(R.id.img_gps_location)).setVisibility(View.GONE);
          }
          ((ImageView)this.owner.rootView.findViewById(R.id.img_done)).setVisibility(View.GONE);
          ((ImageView)this.owner.rootView.findViewById(R.id.img_edit)).setVisibility(View.VISIBLE);
          // Already true on this path; it is assigned again so the post-save state matches the
          // insert path.
          this.owner.editMode = true;
          this.owner.type = "done";
          // Only the visible section goes from write back to read mode; visibility 0 is VISIBLE,
          // info wins when both are shown, and if neither is shown the panels stay as they are.
          if (((RelativeLayout)this.owner.rootView.findViewById(R.id.rl_info)).getVisibility() == 0)
          {
            ((RelativeLayout)this.owner.rootView.findViewById(R.id.rl_info_read)).setVisibility(View.VISIBLE);
            ((RelativeLayout)this.owner.rootView.findViewById(R.id.rl_info_write)).setVisibility(View.GONE);
          }
          else if (((RelativeLayout)this.owner.rootView.findViewById(R.id.rl_rental)).getVisibility() == 0)
          {
            ((RelativeLayout)this.owner.rootView.findViewById(R.id.rl_rental_read)).setVisibility(View.VISIBLE);
            ((RelativeLayout)this.owner.rootView.findViewById(R.id.rl_rental_write)).setVisibility(View.GONE);
          }
        }
      }
      else if (((EditText)this.owner.rootView.findViewById(R.id.ed_propername)).getText().toString().equals(""))
      {
        // Same name-then-address order as on the update path, with the Dismiss listener variants;
        // each only closes its alert.
        AlertDialog.Builder builder = new AlertDialog.Builder(this.owner.getActivity());
        builder.setTitle("Alert!");
        builder.setMessage("Please enter Property Name.");
        builder.setPositiveButton("Ok", new NameErrorDismissListener(this));
        builder.create().show();
      }
      else if (((EditText)this.owner.rootView.findViewById(R.id.ed_address)).getText().toString().equals(""))
      {
        AlertDialog.Builder builder = new AlertDialog.Builder(this.owner.getActivity());
        builder.setTitle("Alert!");
        builder.setMessage("Please enter Property Address.");
        builder.setPositiveButton("Ok", new AddressErrorDismissListener(this));
        builder.create().show();
      }
      else
      {
        // The row must be written before loadLatestCollection runs, so the tasks below can be tagged
        // with the new id.
        ContentValues localContentValues = new ContentValues();
        localContentValues.put("propertyName_Info", ((EditText)this.owner.rootView.findViewById(R.id.ed_propername)).getText().toString());
        localContentValues.put("address_Info", ((EditText)this.owner.rootView.findViewById(R.id.ed_address)).getText().toString());
        // Same GPS joining as on the update path, so an empty pair is stored as " , ".
        localContentValues.put("gps_Info", ((EditText)this.owner.rootView.findViewById(R.id.ed_gps_latidute)).getText().toString() + " , " + ((EditText)this.owner.rootView.findViewById(R.id.ed_gps_longitude)).getText().toString());
        localContentValues.put("purchasePrice_Info", ((TextView)this.owner.rootView.findViewById(R.id.ed_purchaseprice)).getText().toString());
        localContentValues.put("datePurchase_Info", ((TextView)this.owner.rootView.findViewById(R.id.ed_datepurchase)).getText().toString());
        localContentValues.put("notes_Info", ((EditText)this.owner.rootView.findViewById(R.id.ed_note)).getText().toString());
        localContentValues.put("rented_Rental", this.owner.rentedValue);
        localContentValues.put("rentalAmount_Rental", ((TextView)this.owner.rootView.findViewById(R.id.ed_amount)).getText().toString());
        localContentValues.put("tenantName_Rental", ((EditText)this.owner.rootView.findViewById(R.id.ed_tenantname)).getText().toString());
        localContentValues.put("tenancyStart_Rental", ((TextView)this.owner.rootView.findViewById(R.id.ed_startdate)).getText().toString());
        localContentValues.put("tenancyPeriod_Rental", ((EditText)this.owner.rootView.findViewById(R.id.ed_tenacyperiod)).getText().toString());
        localContentValues.put("notes_Rental", ((EditText)this.owner.rootView.findViewById(R.id.ed_note_rental)).getText().toString());
        // insert adds a new row rather than matching on p_id, so repeated saves on this path would
        // each create another property.
        MyActivity.database.insert("t_myCollection", localContentValues);
        // Each task below is stored under the owner's collectionId as it stands after this call,
        // and later updates match p_id against that same value.
        this.owner.loadLatestCollection();
        // Every pending item becomes one t_myCollection_task row; an empty list inserts no tasks,
        // but the property row above is already saved.
        for (int i = 0; i < this.owner.pendingItems.size(); i++)
        {
          ContentValues taskValues = new ContentValues();
          // The task's id column holds the parent property's collectionId, boxed as Integer for
          // ContentValues.
          taskValues.put("id", Integer.valueOf(this.owner.collectionId));
          taskValues.put("tittle", this.owner.pendingItems.get(i).title);
          taskValues.put("description", this.owner.pendingItems.get(i).description);
          taskValues.put("listDate", this.owner.pendingItems.get(i).listDate);
          taskValues.put("detailDate", this.owner.pendingItems.get(i).detailDate);
          MyActivity.database.insert("t_myCollection_task", taskValues);
        }
        // Called only after every pending task has been inserted, so the list is reloaded once for
        // the whole batch.
        this.owner.loadTaskList();
        ((ImageView)this.owner.rootView.findViewById(R.id.img_done)).setVisibility(View.GONE);
        ((ImageView)this.owner.rootView.findViewById(R.id.img_edit)).setVisibility(View.VISIBLE);
        // Only the location icon follows the coordinate check here, using the same empty-or-null
        // test as the update path.
        if ((!((EditText)this.owner.rootView.findViewById(R.id.ed_gps_latidute)).getText().toString().equals("")) && (!((EditText)this.owner.rootView.findViewById(R.id.ed_gps_latidute)).getText().toString().equals("null")) && (!((EditText)this.owner.rootView.findViewById(R.id.ed_gps_longitude)).getText().toString().equals("")) && (!((EditText)this.owner.rootView.findViewById(R.id.ed_gps_longitude)).getText().toString().equals("null")))
          ((ImageView)this.owner.rootView.findViewById(R.id.img_gps_location)).setVisibility(View.VISIBLE);
        else
          ((ImageView)this.owner.rootView.findViewById(R.id.img_gps_location)).setVisibility(View.GONE);
        // From now on the screen behaves as an existing property: the next save takes the update
        // branch under collectionId instead of inserting again.
        this.owner.editMode = true;
        this.owner.type = "done";
        // Same section switch as after an update, returning whichever section is visible to read
        // mode.
        if (((RelativeLayout)this.owner.rootView.findViewById(R.id.rl_info)).getVisibility() == 0)
        {
          ((RelativeLayout)this.owner.rootView.findViewById(R.id.rl_info_read)).setVisibility(View.VISIBLE);
          ((RelativeLayout)this.owner.rootView.findViewById(R.id.rl_info_write)).setVisibility(View.GONE);
        }
        else if (((RelativeLayout)this.owner.rootView.findViewById(R.id.rl_rental)).getVisibility() == 0)
        {
          ((RelativeLayout)this.owner.rootView.findViewById(R.id.rl_rental_read)).setVisibility(View.VISIBLE);
          ((RelativeLayout)this.owner.rootView.findViewById(R.id.rl_rental_write)).setVisibility(View.GONE);
        }
      }
    }
  }
}
