/*
 * Screen that loads an employee's nine uniform sizes and equipment list through SoapRequestService
 * and shows them as table rows. onCreate builds the view first, then submits two requests whose
 * replies arrive at handler, which feeds setView, and at getEquipmentHandler, which feeds
 * setEquipmentView. When tmdata allows updates, the save button copies the edited sizes into
 * editTextGetStrings and asks for confirmation; setUniformInfo then sends them, and
 * UniformSetHandler toasts the result. tview and topview are shared by both reply paths, so
 * initView must run before any reply is handled.
 */
package com.alrolin.peoplehours.telme.uniform;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alrolin.peoplehours.telme.Base;
import com.alrolin.peoplehours.telme.R;
import com.alrolin.peoplehours.telme.http.v2.SoapRequestService;
import com.alrolin.peoplehours.telme.http.v2.requests.implementations.EquipmentInfoRequest;
import com.alrolin.peoplehours.telme.http.v2.requests.implementations.UniformInfoRequest;
import com.alrolin.peoplehours.telme.http.v2.requests.implementations.UniformInfoSetRequest;
import com.alrolin.peoplehours.telme.tmdata;
import com.alrolin.peoplehours.telme.ui.Screen;

import org.json.JSONArray;

public class Uniform extends Base {
    /**
     * Scroll area returned by show_ScrollInfoScreen in initView; setView and setEquipmentView look
     * up their tables in it, so it stays null until initView has run.
     */
    public LinearLayout tview = null;
    /**
     * Equipment reply: on what 0 the String in msg.obj goes to setEquipmentView, and other what
     * values are ignored. Returning false lets the Handler's own handleMessage run as well.
     */
    public Handler getEquipmentHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {

            if (msg.what == 0) {
                String uniformDataResponse = (String) msg.obj;

                setEquipmentView(uniformDataResponse);

            }

            return false;
        }

    });

    /**
     * Edited size values copied from the edit fields when save is pressed; it has 10 slots,
     * setView's click handler fills one per row (9 rows from UniformData), and setUniformInfo
     * sends indices 0 to 8.
     */
    String[] editTextGetStrings = new String[10];
    /**
     * Last save reply as key/value rows from UniformSetData; row 1 holds USR_Returned.
     */
    String[][] uniformSetDataResponseArray = new String[2][2];

    public Handler UniformSetHandler = new Handler(new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {

            if (msg.what == 0) {

                String uniformSetData = (String) msg.obj;

                UniformSetData UniformSetDatainstance = new UniformSetData(uniformSetData);

                uniformSetDataResponseArray = UniformSetDatainstance.getUniformData();

                // [1][1] is the USR_Returned value, and the save counts as done only when it is
                // the text "null". A reply whose USR_Returned is "x" shows the error, and so does
                // a reply that fails to parse, which leaves the cell Java null.
                if ("null".equals(uniformSetDataResponseArray[1][1])) {
                    Toast.makeText(Uniform.this, "Save Successful", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(Uniform.this, "Error! Not saved", Toast.LENGTH_SHORT).show();
                }

            }

            return false;

        }

    });

    /**
     * Sizes reply: on what 0 the JSON String is parsed by UniformData, whose getUniformData always
     * returns a 9-row array, with null values where parsing failed.
     */
    public Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {

            if (msg.what == 0) {
                String uniformDataResponse = (String) msg.obj;

                UniformData uniformDatainstance = new UniformData(uniformDataResponse);

                setView(uniformDatainstance.getUniformData());

            }

            return false;
        }

    });

    @Override
    public boolean displayMenu() {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // initView comes before the requests because both reply handlers use tview and topview.
        // setView dismisses the progress dialog when the sizes arrive, and setEquipmentView does
        // not, so the sizes reply ends the waiting state.
        super.onCreate(savedInstanceState);

        FetchingDataProgressBar();
        initView();

        clearDataFetch();

        getUniformInfo();
        getEquipmentInfo();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.activity_categories, menu);
        // Returning true makes the inflated menu show.
        return true;
    }

    public void initView() {
        // The Screen's layout is cast to RelativeLayout just below, so setupScreen must build a
        // RelativeLayout or the cast throws ClassCastException.
        Screen screen = setupScreen(this, null);

        RelativeLayout topview = (RelativeLayout) screen.getLayout();

        tview = show_ScrollInfoScreen(topview, this);

        // Kept in the inherited field because setView and setEquipmentView switch the visibility
        // of views found through it.
        this.topview = topview;

        clearNetworkMessages(topview);

    }

    public final void getUniformInfo() {
        // Clears tmdata.uniformData before asking again; the reply comes back to handler and from
        // there to setView.
        clearUniformInfo();

        SoapRequestService.getInstance().submitRequest(new UniformInfoRequest(tmdata.getCompanyId(), tmdata.getEmployeeId(), handler));
    }

    public final void getEquipmentInfo(){
        // clearEquipmentInfo resets tmdata.uniformData, the same field clearUniformInfo resets;
        // the reply goes to getEquipmentHandler.
        clearEquipmentInfo();

        SoapRequestService.getInstance().submitRequest(new EquipmentInfoRequest(tmdata.getCompanyId(), tmdata.getEmployeeId(), getEquipmentHandler));
    }

    public void clearEquipmentInfo() {
        tmdata.uniformData = null;
    }

    public final void setUniformInfo(String msgBody[]){
        // msgBody needs at least 9 values, in the row order of UniformData.getUniformData
        // (msgBody[0] is Chest, msgBody[8] is Gloves); the literal "true", the user from
        // tmdata.lsGetUser() and UniformSetHandler follow them in the request.
        SoapRequestService.getInstance().submitRequest(new UniformInfoSetRequest(tmdata.getCompanyId(), tmdata.getEmployeeId(), msgBody[0], msgBody[1], msgBody[2], msgBody[3], msgBody[4], msgBody[5], msgBody[6], msgBody[7], msgBody[8], "true", tmdata.lsGetUser(), UniformSetHandler));
    }

    /**
     * Adds one row per label/value pair and wires the save button. Each call appends to lay_table
     * and does not replace earlier rows, so a second call would list the sizes twice.
     */
    public void setView(final String[][] array2dUniformData) {
        //inflate and add the rows of data
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        TableLayout tl = (TableLayout) tview.findViewById(R.id.lay_table);

        if (array2dUniformData != null) {

            topview.findViewById(R.id.lay_table).setVisibility(View.VISIBLE);
            topview.findViewById(R.id.lay_table_uniformnotthere).setVisibility(View.GONE);

            for (int i = 0; i < array2dUniformData.length; i++) {
                View view_row = inflater.inflate(R.layout.uniform_scrollrows, null, false);

                TextView tab0 = (TextView) view_row.findViewById(R.id.tab_00);

                tab0.setText(array2dUniformData[i][0]);

                EditText tab1 = (EditText) view_row.findViewById(R.id.tab_01);

                tab1.setText(array2dUniformData[i][1]);

                // Row i's edit field gets id 2131298983 + i so the lock loop and the click handler
                // can find it again with findViewById; row 3 (Collar size) gets 2131298986. These
                // ids must differ from other ids on the screen, or findViewById may return another
                // view.
                tab1.setId(2131298983 + i);

                //populate the existing tablelayout with the row uniformData
                tl.addView(view_row);
            }

            // Looked up in the whole activity view, not in the inflated rows.
            final Button btn = (Button) findViewById(R.id.saveUniformButton);

            btn.setText(getResources().getString(R.string.save_changes));

            // Edit Text views to be turned off

            if (!tmdata.getIsTelMeUniformInfoUpdateAllowed()) {
                // Runs only when updates are not allowed: each edit field is made non-focusable
                // and non-clickable, so values can be read but not typed over.
                for (int i = 0; i < array2dUniformData.length; i++) {
                    final EditText etv = (EditText) findViewById(2131298983 + i);
                    etv.setFocusable(false);
                    etv.setClickable(false);
                }
            }

            // The button is shown, enabled and coloured only when updates are allowed; otherwise
            // it keeps the state the layout gives it, while the click listener below is attached
            // either way.
            if (tmdata.getIsTelMeUniformInfoUpdateAllowed()) {
                btn.setVisibility(View.VISIBLE);

                //Enable the button

                btn.setEnabled(true);
                btn.setTextColor(getResources().getColor(R.color.Crayolas_blue));
            }

            btn.setOnClickListener(new View.OnClickListener()

            {

                public void onClick(View vs) {
                    // Copies row i's text into editTextGetStrings[i] before the dialog opens, so
                    // Yes sends the values as they were at the click; more than 10 rows would
                    // overflow the array.
                    for (int i = 0; i < array2dUniformData.length; i++) {
                        EditText editText = (EditText) findViewById(2131298983 + i);
                        editTextGetStrings[i] = editText.getText().toString();
                    }

                    final AlertDialog.Builder alertdialog = new AlertDialog.Builder(Uniform.this);

                    alertdialog.setMessage("Are you sure you would like to save all changes?");

                    // Yes passes the copied values to setUniformInfo; the outcome arrives later at
                    // UniformSetHandler as a toast.
                    alertdialog.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            // when User press the yes Button
                            setUniformInfo(editTextGetStrings);
                        }
                    });

                    alertdialog.setNegativeButton("No", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            // when User press the No Button
                            dialog.cancel();
                        }
                    });

                    alertdialog.show();

                }

            }

            );

        } else {
            topview.findViewById(R.id.lay_table).setVisibility(View.GONE);
            topview.findViewById(R.id.lay_table_uniformnotthere).setVisibility(View.VISIBLE);
        }

        //close down progress dialog
        ProgressDialog.dismiss();
    }

    /**
     * Parses jsonText as a JSON array and adds one row per element, labelled with UED_Description.
     * Each row has a button that opens that element's details. Any parse error stops adding rows
     * and shows an error message, and rows already added stay.
     */
    public void setEquipmentView(final String jsonText){
        //inflate and add the rows of data
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        final TableLayout tl = (TableLayout) tview.findViewById(R.id.lay_table_equipment);

        // A null jsonText hides the equipment table and shows lay_table_uniformnotthere, the same
        // view setView shows when there are no sizes.
        if (jsonText != null) {

            topview.findViewById(R.id.lay_table_equipment).setVisibility(View.VISIBLE);

            try{
                // Final because each row's click listener reads its element again when pressed.
                final JSONArray jsonArr = new JSONArray(jsonText);
                final int jSonArrLen = jsonArr.length();

                for (int i = 0; i < jSonArrLen; i++) {

                    View view_row = inflater.inflate(R.layout.equipment_scrollrows, null, false);

                    TextView tab0 = (TextView) view_row.findViewById(R.id.tab_00);

                    tab0.setText(jsonArr.getJSONObject(i).getString("UED_Description"));

                    Button tab1 = (Button) view_row.findViewById(R.id.tab_01);

                    // Buttons get ids 0, 1, 2 and so on; the click handler does not use them and
                    // reads the element through objectNumber instead.
                    tab1.setId(i);

                    // A per-row final copy of i, because the listener must capture a value that
                    // does not change as the loop goes on.
                    final int objectNumber = i;

                    tab1.setOnClickListener(new View.OnClickListener() {

                        public void onClick(View vs) {
                            try {
                                // All five keys are read before the dialog is built; if any is
                                // missing, the catch shows a toast and no dialog opens.
                                final String equipmentDesc = jsonArr.getJSONObject(objectNumber).getString("UED_Description");
                                final String equipmentSerialNumber = jsonArr.getJSONObject(objectNumber).getString("UED_SerialNo");
                                final String equipmentQuantity = jsonArr.getJSONObject(objectNumber).getString("UED_Quantity");
                                final String equipmentNotes = jsonArr.getJSONObject(objectNumber).getString("UED_Notes");
                                final String equipmentModifiedBy = jsonArr.getJSONObject(objectNumber).getString("UED_ModifiedBy");
                                final AlertDialog.Builder alertdialog = new AlertDialog.Builder(Uniform.this);

                                // Not cancelable, so only the Close button closes the dialog.
                                alertdialog.setTitle(equipmentDesc)
                                        .setMessage("Serial Number: " + equipmentSerialNumber + "\nQuantity: " + equipmentQuantity + "\n\nNotes: \n" + equipmentNotes + "\n\nModified By: " + equipmentModifiedBy)
                                        .setCancelable(false)
                                        .setPositiveButton("Close", new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int id) {
                                                dialog.cancel();
                                            }
                                        });
                                final AlertDialog alert = alertdialog.create();
                                alert.show();

                            } catch (Exception e) {
                                Toast.makeText(Uniform.this, "Error! Equipment details unavailable", Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                    //populate the existing tablelayout with the row equipmentData
                    tl.addView(view_row);
                }
            }catch(Exception e){
                Toast.makeText(Uniform.this, "Error! Equipment list incomplete", Toast.LENGTH_SHORT).show();
            }

        } else {
            topview.findViewById(R.id.lay_table_equipment).setVisibility(View.GONE);
            topview.findViewById(R.id.lay_table_uniformnotthere).setVisibility(View.VISIBLE);
        }
    }



    /**
     * Builds "still in development " plus option, so option 2 gives "still in development 2", and
     * shows it through the String overload of doFIDToast.
     */
    public void doFIDToast(Context ctx, int option) {
        getString(R.string.tm_fn_indevelopment);
        String msg = "still in development " + option;
        doFIDToast(ctx, msg);
    }

    /**
     * Resets tmdata.uniformData, the slot that clearEquipmentInfo also resets.
     */
    public void clearUniformInfo() {
        tmdata.uniformData = null;
    }

    /**
     * Resets tmdata.uniformSetData.
     */
    public void clearUniformInfoSend() {
        tmdata.uniformSetData = null;
    }

}
