/*
 * Shows one property collection on a screen with Info, Rental and Task tabs, each as read-only
 * labels or as editable fields. onCreateView inflates the layout, reads the "type" argument and,
 * for "item", the row id, then calls setupViews. setupViews picks the read or write panels, gives
 * every control a listener built with this fragment and loads the task list. For "item",
 * showDetail then copies the stored row into the views. The listeners read and change this
 * fragment's package-private fields and call its loaders directly, so those fields are the state
 * the whole screen shares.
 */
package com.galvitia.mapview;

import android.database.Cursor;
import android.location.LocationManager;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Every view is looked up through rootView on each access, so all methods here and in the
 * listeners work only after onCreateView has assigned it; all data access goes through the static
 * MyActivity.database.
 */
public class CollectionDetailFragment extends Fragment {

    /**
     * Inflated root layout shared with every listener; null until onCreateView runs.
     */
    View rootView;
    /**
     * Screen mode from the "type" argument, compared with "addbutton", "item", "edit" and "done";
     * with no arguments it stays empty, so setupViews picks the read-only panels and no row is
     * loaded.
     */
    String type = "";
    boolean readOnly = false;

    /**
     * Yes/no rental choice; showDetail copies the stored rented_Rental text into it unchanged.
     */
    String rentedValue = "YES";
    /**
     * When true, BackButtonListener, InfoTabListener and RentalTabListener first put the task tab
     * back to its listing panel and then reset this to false.
     */
    boolean taskMode = false;
    /**
     * Set by setupViews: false when the screen opens for "addbutton", true for any other type.
     */
    boolean editMode = false;
    boolean loaded = false;
    /**
     * p_id of the collection on screen, 0 until set; onCreateView takes it from the "id" argument
     * for "item", loadLatestCollection takes it from the last stored row, and loadTaskList filters
     * tasks by it.
     */
    int collectionId = 0;
    /**
     * p_id of the last task row, set by loadLatestTask; stays 0 until then.
     */
    int taskId = 0;
    /**
     * Coordinates from the device's last known position, written by setupViews; they stay 0 when
     * neither provider has a cached fix.
     */
    double longitude = 0;
    double latitude = 0;
    int purchasePrice = 0;
    int rentedAmount = 0;

    /**
     * Rows for the task list adapter, rebuilt by loadTaskList; after each rebuild its last element
     * is the add-row entry.
     */
    ArrayList<TaskItem> taskItems = new ArrayList<TaskItem>();
    ArrayList<TaskItem> listItems = new ArrayList<TaskItem>();
    ArrayList<TaskItem> pendingItems = new ArrayList<TaskItem>();
    int selectedPosition = 0;

    /**
     * Chooses the editable Info and Rental panels for "addbutton" and the read-only ones for any
     * other type, always opening on the Info tab with the task listing visible. It then gives each
     * control a listener built with this fragment, stores the last known position and loads the
     * task list last; that last step relies on collectionId having been set by onCreateView
     * beforehand.
     */
    @SuppressWarnings("all")
    private void setupViews() {
        if (type.equals("addbutton")) {
            ((RelativeLayout) rootView.findViewById(R.id.rl_info_read))
                    .setVisibility(View.GONE);
            ((RelativeLayout) rootView.findViewById(R.id.rl_info_write))
                    .setVisibility(View.VISIBLE);
            ((RelativeLayout) rootView.findViewById(R.id.rl_rental_read))
                    .setVisibility(View.GONE);
            ((RelativeLayout) rootView.findViewById(R.id.rl_rental_write))
                    .setVisibility(View.VISIBLE);
            ((RelativeLayout) rootView.findViewById(R.id.rl_task_listing))
                    .setVisibility(View.VISIBLE);
            ((ImageView) rootView.findViewById(R.id.img_done))
                    .setVisibility(View.VISIBLE);
            ((ImageView) rootView.findViewById(R.id.img_edit))
                    .setVisibility(View.GONE);
            editMode = false;
        } else {
            ((RelativeLayout) rootView.findViewById(R.id.rl_info_read))
                    .setVisibility(View.VISIBLE);
            ((RelativeLayout) rootView.findViewById(R.id.rl_info_write))
                    .setVisibility(View.GONE);
            ((RelativeLayout) rootView.findViewById(R.id.rl_rental_read))
                    .setVisibility(View.VISIBLE);
            ((RelativeLayout) rootView.findViewById(R.id.rl_rental_write))
                    .setVisibility(View.GONE);
            ((RelativeLayout) rootView.findViewById(R.id.rl_task_listing))
                    .setVisibility(View.VISIBLE);
            ((ImageView) rootView.findViewById(R.id.img_done))
                    .setVisibility(View.GONE);
            ((ImageView) rootView.findViewById(R.id.img_edit))
                    .setVisibility(View.VISIBLE);
            editMode = true;
        }

        ((RelativeLayout) rootView.findViewById(R.id.rl_info))
                .setVisibility(View.VISIBLE);
        ((RelativeLayout) rootView.findViewById(R.id.rl_rental))
                .setVisibility(View.GONE);
        ((RelativeLayout) rootView.findViewById(R.id.rl_task))
                .setVisibility(View.GONE);

        ((TextView) rootView.findViewById(R.id.ed_datepurchase))
                .setOnClickListener(new DatePickerListener(this));

        ((TextView) rootView.findViewById(R.id.ed_startdate))
                .setOnClickListener(new DatePickListener(this));

        ((TextView) rootView.findViewById(R.id.ed_purchaseprice)).setOnClickListener(new PurchasePriceListener(this));
        ((TextView) rootView.findViewById(R.id.ed_amount)).setOnClickListener(new RentAmountClickListener(this));
        ((ImageView) rootView.findViewById(R.id.img_gps_location)).setOnClickListener(new MapLinkClickListener(this));

        //getCurrentLocation
        LocationManager locationManager = (LocationManager) getActivity().getSystemService(getActivity().LOCATION_SERVICE);
        // getLastKnownLocation only returns a cached fix and never waits for a new one, giving
        // null for a provider with none, so the coordinates can be old.
        android.location.Location networkLocation = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        android.location.Location gpsLocation = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);

        // A GPS fix wins over a network fix; with neither, longitude and latitude keep their
        // previous values, 0 on a fresh fragment.
        if (gpsLocation != null) {
            longitude = gpsLocation.getLongitude();
            latitude = gpsLocation.getLatitude();
            Log.v("INFO", longitude + " , " + latitude);
        } else {
            if (networkLocation != null) {
                longitude = networkLocation.getLongitude();
                latitude = networkLocation.getLatitude();
                Log.v("INFO", longitude + " , " + latitude);
            }
        }
        ((ImageView) rootView.findViewById(R.id.img_gpslocation)).setOnClickListener(new LocationFillListener(this));


        ((ImageView) rootView.findViewById(R.id.img_delete_info))
                .setOnClickListener(new DeleteClickListener(this));
        ((ImageView) rootView.findViewById(R.id.img_done))
                .setOnClickListener(new SaveClickListener(this));
        ((ImageView) rootView.findViewById(R.id.img_edit))
                .setOnClickListener(new EditClickListener(this));

        ((ImageView) rootView.findViewById(R.id.img_back))
                .setOnClickListener(new BackButtonListener(this));

        ((ImageView) rootView.findViewById(R.id.img_info))
                .setOnClickListener(new InfoTabListener(this));
        ((ImageView) rootView.findViewById(R.id.img_rental))
                .setOnClickListener(new RentalTabListener(this));
        ((ImageView) rootView.findViewById(R.id.img_task))
                .setOnClickListener(new CollectionTabListener(this));

        ((ImageView) rootView.findViewById(R.id.img_yes_rental))
                .setOnClickListener(new YesRentalListener(this));

        ((ImageView) rootView.findViewById(R.id.img_no_rental))
                .setOnClickListener(new NoRentalListener(this));

        ((ImageView) rootView.findViewById(R.id.img_done_task))
                .setOnClickListener(new TaskSaveListener(this));

        ((ImageView) rootView.findViewById(R.id.img_edit_task))
                .setOnClickListener(new EditTaskListener(this));
        ((ImageView) rootView.findViewById(R.id.img_delete))
                .setOnClickListener(new DeleteNoteListener(this));
        ((ListView) rootView.findViewById(R.id.listview_collection_task))
                .setOnItemClickListener(new TaskItemClickListener(this));

        // Called last, once the list view already has its item click listener; it reads
        // collectionId, so it must follow the argument parsing in onCreateView.
        loadTaskList();

    }

    /**
     * Fills the Info and Rental panels from the t_myCollection row whose p_id equals id, writing
     * each value into both the editable field and its read-only label so either panel shows the
     * same data. When no row matches, every view keeps its current content.
     */
    @SuppressWarnings("all")
    private void showDetail(int id) {

        Cursor cursor = MyActivity.database.findByIntField("t_myCollection", "p_id",
                id);

        if (cursor.getCount() > 0) {
            cursor.moveToFirst();

            String propeName = cursor.getString(cursor
                    .getColumnIndex("propertyName_Info"));
            String address = cursor.getString(cursor
                    .getColumnIndex("address_Info"));
            String purchasePrice = cursor.getString(cursor
                    .getColumnIndex("purchasePrice_Info"));
            String datePurchase = cursor.getString(cursor
                    .getColumnIndex("datePurchase_Info"));
            String notes = cursor
                    .getString(cursor.getColumnIndex("notes_Info"));
            String rented = cursor
                    .getString(cursor.getColumnIndex("rented_Rental"));
            String amount = cursor.getString(cursor
                    .getColumnIndex("rentalAmount_Rental"));
            String tenantName = cursor.getString(cursor
                    .getColumnIndex("tenantName_Rental"));
            String startDate = cursor.getString(cursor
                    .getColumnIndex("tenancyStart_Rental"));
            String tenancyPeriod = cursor.getString(cursor
                    .getColumnIndex("tenancyPeriod_Rental"));
            String note_rental = cursor.getString(cursor
                    .getColumnIndex("notes_Rental"));

            String gps = cursor.getString(cursor.getColumnIndex("gps_Info"));

            // gps_Info is split on " , "; part 0 is used as latitude and part 1 as longitude,
            // matching the "lat , long" text shown in the read-only label below.
            String gps_lati = MyActivity.utilsHelper.split(gps, " , ")[0];
            String gps_longi = MyActivity.utilsHelper.split(gps, " , ")[1];

            // set Detail
            ((EditText) rootView.findViewById(R.id.ed_propername))
                    .setText(propeName);
            ((TextView) rootView.findViewById(R.id.txt_proname_read))
                    .setText(propeName);

            ((EditText) rootView.findViewById(R.id.ed_address))
                    .setText(address);
            ((TextView) rootView.findViewById(R.id.txt_address_read))
                    .setText(address);

            ((EditText) rootView.findViewById(R.id.ed_gps_latidute))
                    .setText(gps_lati);

            // Empty parts, or parts holding the text "null", blank the GPS label and hide the map
            // link icon; only a full pair shows both the label and the icon.
            if (gps_lati.equals("") || gps_lati.equals("null")
                    || gps_longi.equals("") || gps_longi.equals("null")) {
                ((TextView) rootView.findViewById(R.id.txt_gps_read))
                        .setText("");
                ((ImageView) rootView.findViewById(R.id.img_gps_location))
                        .setVisibility(View.GONE);
            } else {
                ((TextView) rootView.findViewById(R.id.txt_gps_read))
                        .setText(gps_lati + " , " + gps_longi);
                ((ImageView) rootView.findViewById(R.id.img_gps_location))
                        .setVisibility(View.VISIBLE);
            }

            ((EditText) rootView.findViewById(R.id.ed_gps_longitude))
                    .setText(gps_longi);

            ((TextView) rootView.findViewById(R.id.ed_purchaseprice))
                    .setText(purchasePrice);
            ((TextView) rootView.findViewById(R.id.txt_purchaseprice_read))
                    .setText(purchasePrice);

            ((TextView) rootView.findViewById(R.id.ed_datepurchase))
                    .setText(datePurchase);
            ((TextView) rootView.findViewById(R.id.txt_datepurchase_read))
                    .setText(datePurchase);

            ((EditText) rootView.findViewById(R.id.ed_note)).setText(notes);
            ((TextView) rootView.findViewById(R.id.txt_note_read))
                    .setText(notes);

            // set yes no
            rentedValue = rented;
            // Only an exact "YES" highlights the yes button; any other value, including "NO",
            // "yes" or an empty string, highlights the no button.
            if (rented.equals("YES")) {
                ((ImageView) rootView.findViewById(R.id.img_yes_rental))
                        .setBackgroundResource(R.drawable.register_yes_btnselect);
                ((ImageView) rootView.findViewById(R.id.img_no_rental))
                        .setBackgroundResource(R.drawable.register_no_btn);
            } else {
                ((ImageView) rootView.findViewById(R.id.img_yes_rental))
                        .setBackgroundResource(R.drawable.register_yes_btn);
                ((ImageView) rootView.findViewById(R.id.img_no_rental))
                        .setBackgroundResource(R.drawable.register_no_btnselect);
            }

            ((TextView) rootView.findViewById(R.id.txt_rented_read))
                    .setText(rented);

            (((TextView) rootView.findViewById(R.id.ed_amount))).setText(amount);
            ((TextView) rootView.findViewById(R.id.txt_amount_read))
                    .setText(amount);

            ((EditText) rootView.findViewById(R.id.ed_tenantname))
                    .setText(tenantName);
            ((TextView) rootView.findViewById(R.id.txt_tenantname_read))
                    .setText(tenantName);

            (((TextView) rootView.findViewById(R.id.ed_startdate)))
                    .setText(startDate);
            ((TextView) rootView
                    .findViewById(R.id.txt_tenancystartdate_read))
                    .setText(startDate);

            ((EditText) rootView.findViewById(R.id.ed_tenacyperiod))
                    .setText(tenancyPeriod);
            ((TextView) rootView.findViewById(R.id.txt_tenancyperiod_read))
                    .setText(tenancyPeriod);

            ((EditText) rootView.findViewById(R.id.ed_note_rental))
                    .setText(note_rental);
            ((TextView) rootView.findViewById(R.id.txt_note_rental_read))
                    .setText(note_rental);

            cursor.close();
        }
    }

    /**
     * Rebuilds the task list for collectionId from t_myCollection_task, keeping rows in cursor
     * order, and installs a fresh TaskAdapter over it; listeners in this package can call it again
     * to refresh the list.
     */
    @SuppressWarnings("all")
    final void loadTaskList() {
        // Clearing first stops repeated calls from duplicating rows.
        taskItems.clear();
        // Tasks are matched to the collection through their "id" column, compared with
        // collectionId.
        Cursor cursor = MyActivity.database.findByIntField("t_myCollection_task",
                "id", collectionId);

        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            // The cursor is advanced once per pass, so the loop visits each matching row exactly
            // once, starting from the first.
            for (int i = 0; i < cursor.getCount(); i++) {
                int pid = cursor.getInt(cursor.getColumnIndex("p_id"));
                String tittle = cursor.getString(cursor
                        .getColumnIndex("tittle"));
                String listDate = cursor.getString(cursor
                        .getColumnIndex("listDate"));
                String detailDate = cursor.getString(cursor
                        .getColumnIndex("detailDate"));
                String description = cursor.getString(cursor
                        .getColumnIndex("description"));
                String myCollection_id = cursor.getString(cursor.getColumnIndex("id"));

                taskItems.add(new TaskItem(this, "item", tittle, description,
                        listDate, pid, detailDate));
                cursor.moveToNext();
            }
        }
        // The add row is appended even when no task matches, so the list always has one more entry
        // than matching rows; with 3 tasks it holds 4, the add row at index 3.
        taskItems.add(new TaskItem(this, "addbutton", "", "", "", 0, ""));
        ((ListView) rootView.findViewById(R.id.listview_collection_task))
                .setAdapter(new TaskAdapter(this, getActivity(), taskItems));

        cursor.close();

    }

    /**
     * Copies the last row returned by selectAll on t_myCollection into the read-only labels only,
     * leaving the editable fields untouched. It then adopts that row's p_id as collectionId, so
     * the next loadTaskList shows that row's tasks.
     */
    @SuppressWarnings("all")
    final void loadLatestCollection() {
        Cursor cursor = MyActivity.database.selectAll("t_myCollection");

        if (cursor.getCount() > 0) {
            // moveToLast picks the final row in the order selectAll returns them.
            cursor.moveToLast();

            int pid = cursor.getInt(cursor.getColumnIndex("p_id"));
            String propeName = cursor.getString(cursor
                    .getColumnIndex("propertyName_Info"));
            String address = cursor.getString(cursor
                    .getColumnIndex("address_Info"));
            String purchasePrice = cursor.getString(cursor
                    .getColumnIndex("purchasePrice_Info"));
            String datePurchase = cursor.getString(cursor
                    .getColumnIndex("datePurchase_Info"));
            String notes = cursor
                    .getString(cursor.getColumnIndex("notes_Info"));
            String rented = cursor
                    .getString(cursor.getColumnIndex("rented_Rental"));
            String amount = cursor.getString(cursor
                    .getColumnIndex("rentalAmount_Rental"));
            String tenantName = cursor.getString(cursor
                    .getColumnIndex("tenantName_Rental"));
            String startDate = cursor.getString(cursor
                    .getColumnIndex("tenancyStart_Rental"));
            String tenancyPeriod = cursor.getString(cursor
                    .getColumnIndex("tenancyPeriod_Rental"));
            String note_rental = cursor.getString(cursor
                    .getColumnIndex("notes_Rental"));

            String gps = cursor.getString(cursor.getColumnIndex("gps_Info"));

            String gps_lati = MyActivity.utilsHelper.split(gps, " , ")[0];
            String gps_longi = MyActivity.utilsHelper.split(gps, " , ")[1];

            // set Detail
            ((TextView) rootView.findViewById(R.id.txt_proname_read))
                    .setText(propeName);
            ((TextView) rootView.findViewById(R.id.txt_address_read))
                    .setText(address);
            ((TextView) rootView.findViewById(R.id.txt_gps_read)).setText(
                    gps_lati + " , " + gps_longi);

            ((TextView) rootView.findViewById(R.id.txt_purchaseprice_read))
                    .setText(purchasePrice);

            // Here the check only controls the map link icon; the GPS label above is set from the
            // two parts unconditionally.
            if (gps_lati.equals("") || gps_lati.equals("null")
                    || gps_longi.equals("") || gps_longi.equals("null")) {
                ((ImageView) rootView.findViewById(R.id.img_gps_location))
                        .setVisibility(View.GONE);
            } else {
                ((ImageView) rootView.findViewById(R.id.img_gps_location))
                        .setVisibility(View.VISIBLE);
            }
            ((TextView) rootView.findViewById(R.id.txt_datepurchase_read))
                    .setText(datePurchase);
            ((TextView) rootView.findViewById(R.id.txt_note_read))
                    .setText(notes);

            ((TextView) rootView.findViewById(R.id.txt_rented_read))
                    .setText(rented);

            ((TextView) rootView.findViewById(R.id.txt_amount_read))
                    .setText(amount);
            ((TextView) rootView.findViewById(R.id.txt_tenantname_read))
                    .setText(tenantName);
            (((TextView) rootView.findViewById(R.id.txt_tenancystartdate_read)))
                    .setText(startDate);
            ((TextView) rootView.findViewById(R.id.txt_tenancyperiod_read))
                    .setText(tenancyPeriod);

            ((TextView) rootView.findViewById(R.id.txt_note_rental_read))
                    .setText(note_rental);
            // collectionId changes only when the table has a row; on an empty table it keeps its
            // value.
            collectionId = pid;
            cursor.close();
        }
    }

    /**
     * Records the p_id of the last row returned by selectAll on t_myCollection_task in taskId; an
     * empty table leaves taskId unchanged.
     */
    @SuppressWarnings("all")
    final void loadLatestTask() {
        Cursor cursor = MyActivity.database.selectAll("t_myCollection_task");

        if (cursor.getCount() > 0) {
            cursor.moveToLast();

            int pid = cursor.getInt(cursor.getColumnIndex("p_id"));
            String tittle = cursor.getString(cursor.getColumnIndex("tittle"));
            String description = cursor.getString(cursor
                    .getColumnIndex("description"));
            String myCollection_id = cursor.getString(cursor.getColumnIndex("id"));
            taskId = pid;
            cursor.close();
        }

    }

    /**
     * The order matters: type and collectionId must be set before setupViews, which loads tasks by
     * collectionId, and the views must be wired before showDetail fills them.
     */
    @SuppressWarnings("all")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflated without a parent, so the view is not attached here and the layout's root
        // parameters are not resolved against container; the fragment manager attaches the
        // returned view.
        rootView = inflater.inflate(R.layout.fragment_mycolle_detail, null);

        // Hides the activity's shared bottom bar while this screen is built.
        MyActivity.bottomBar.setVisibility(View.GONE);

        Bundle bundle = this.getArguments();
        // Without arguments type stays empty, giving the read-only layout with no row loaded and
        // tasks for collectionId 0.
        if (null != bundle) {
            type = bundle.getString("type");
            // Only "item" carries an id; it arrives as text and is parsed with Integer.parseInt,
            // so "42" selects p_id 42 and a non-numeric value throws NumberFormatException.
            if (type.equals("item"))
                collectionId = Integer.parseInt(bundle.getString("id"));
        }

        setupViews();

        // Only "item" loads a stored row; "addbutton" leaves the editable fields as laid out for a
        // new entry.
        if (type.equals("item"))
            showDetail(collectionId);

        return rootView;
    }

}
