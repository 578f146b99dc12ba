/*
 * Builds Android alert dialogs. doAlert shows a message and reports which button was pressed to a
 * Handler. alert and DoAlertList show a checkable list of duties and, on save, turn the changes
 * into ConfirmDuty entries. Those entries are serialized to JSON with Gson and posted as a
 * DutyStateIdRequest through the SoapRequestService singleton, and the reply goes to the handler
 * the caller passed in. ConfirmAllDuties posts the same request directly, without a dialog. The
 * duty methods first copy each DutyData into index-aligned arrays held in fields, and the shared
 * DutyList is emptied after each post.
 */
package com.alrolin.peoplehours.telme.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.util.SparseBooleanArray;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.alrolin.peoplehours.telme.http.v2.SoapRequestService;
import com.alrolin.peoplehours.telme.http.v2.requests.implementations.DutyStateIdRequest;
import com.alrolin.peoplehours.telme.scheduling.Calls.ConfirmDuty;
import com.alrolin.peoplehours.telme.scheduling.Calls.DutyData;
import com.alrolin.peoplehours.telme.scheduling.ConfirmAdapter;
import com.alrolin.peoplehours.telme.tmdata;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class UtilAlert {
    Context mCon = null;
    /**
     * Static, so every UtilAlert instance shares this array; each call to alert or DoAlertList
     * replaces it with a fresh one sized to its duty list.
     */
    static boolean[] Checks;
    /**
     * Check state as loaded; DoAlertList compares Checks against it so that only rows the user
     * changed are posted.
     */
    static boolean[] OldChecks;
    String[] Duties;
    int[] DutyIDs;
    Handler handlerconfirm;
    /**
     * Instance-level buffer of entries to post; it is cleared after each submission so entries
     * never carry into the next save.
     */
    List<ConfirmDuty> DutyList = new ArrayList<ConfirmDuty>();
    ArrayList<ConfirmDuty> selected;
    static SparseBooleanArray sparseBooleanArray;
    public UtilAlert(Context context) {
        mCon = context;
    }
    /**
     * Positive and neutral buttons both send what=1 with Param as obj; negative sends what=0 with
     * no obj. The method returns false at once, before any button is pressed, so the return value
     * never reflects the user's choice.
     */
    public boolean doAlert(String caption, String MessageText, String PosButton, String NetButton, String NegButton, Handler mHandler, Object Param) {
        // Final copies let the anonymous button listeners capture the arguments.
        final String aCaption = caption;
        final String aMessage = MessageText;
        final Handler handlerAlert = mHandler;
        final Object alertObject = Param;
        TextView textView =new TextView(mCon);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(10,0,0,0);
        textView.setPadding(10, 0, 0, 0);
        textView.setLayoutParams(layoutParams);
        textView.setText(aCaption);
        textView.setTextSize(20);
        textView.setTextColor(Color.parseColor("#222277"));

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(mCon)
                .setCustomTitle(textView)
                .setMessage(aMessage)
                .setPositiveButton(PosButton,new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog,int id) {
                        if (handlerAlert != null) {
                            Message msgObj = Message.obtain(handlerAlert, 1, alertObject);
                            handlerAlert.sendMessage(msgObj);
                        }
                    }
                });
        // Neutral and negative buttons are added only for a non-null, non-empty label; passing ""
        // for NetButton gives a dialog without a neutral button.
        if (NetButton != null && NetButton.length() > 0) {
            alertDialogBuilder.setNeutralButton(NetButton, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int id) {
                    if (handlerAlert != null) {
                        Message msgObj = Message.obtain(handlerAlert, 1, alertObject);
                        handlerAlert.sendMessage(msgObj);
                    }
                }
            });
        }
        if (NegButton != null && NegButton.length() > 0) {
            alertDialogBuilder.setNegativeButton(NegButton,new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog,int id) {
                    if (handlerAlert != null) {
                        Message msgObj = Message.obtain(handlerAlert, 0);
                        handlerAlert.sendMessage(msgObj);
                    }
                }
            });
        }
        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
        return false;
    }
    /**
     * The save handler posts whatever ConfirmAdapter.GetCheckedItems returns, not the arrays
     * filled below. When is_POST is false nothing is sent, but the adapter is still reset.
     */
    public void alert(final Handler mHandler , final boolean is_POST , String DutyName , ArrayList<DutyData> Duties , final int lposition) {
        handlerconfirm = mHandler;
        this.Duties = new String[Duties.size()];
        this.Checks = new boolean[Duties.size()];
        this.OldChecks = new boolean[Duties.size()];
        this.DutyIDs = new int[Duties.size()];
        for (int i = 0; i < Duties.size(); i++) {
            DutyData dutyData = Duties.get(i);
            this.Duties[i] = dutyData.Duty;
            this.Checks[i] = dutyData.check;
            this.OldChecks[i] = dutyData.oldcheck;
            this.DutyIDs[i] = dutyData.DutyId;
        }

        final ListView lv = new ListView(mCon);

        // Posting defers the scroll until the list is attached and laid out; scrolling earlier
        // would find no rows to move to.
        lv.post(new Runnable()
        {
            public void run() {
                lv.smoothScrollToPosition(lposition);
            }
        });
        final ConfirmAdapter dutyAdapter =new ConfirmAdapter(mCon, Duties , lposition);
        lv.setAdapter(dutyAdapter);
        lv.setChoiceMode(AbsListView.CHOICE_MODE_MULTIPLE);

        final AlertDialog.Builder builder = new AlertDialog.Builder(mCon);
        builder.setTitle(DutyName);
        builder.setView(lv);
        builder.setPositiveButton("Save Changes", new android.content.DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Kept in a field and cleared after the post, so it only holds items during this
                // click.
                selected = dutyAdapter.GetCheckedItems();
                try {
                    if (is_POST) {
                        Gson gson = new Gson();
                        String str = gson.toJson(selected);
                        String postMessage = str;
                        SoapRequestService soapRequestService = SoapRequestService.getInstance();
                        // Arguments: company id, fixed client string, employee id, user, JSON
                        // payload, and the handler that receives the reply.
                        soapRequestService.submitRequest(
                                new DutyStateIdRequest(
                                        tmdata.getCompanyId(),
                                        "TelMe_Android",
                                        tmdata.getEmployeeId(),
                                        tmdata.lsGetUser(),
                                        postMessage,
                                        handlerconfirm
                                )
                        );
                    }

                    // These resets run after a post and also when is_POST is false, so the adapter
                    // always starts clean next time.
                    dutyAdapter.resetAdapter();
                    selected.clear();
                    DutyList.clear();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
        builder.setNegativeButton("Cancel", new android.content.DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dutyAdapter.resetAdapter();
                dialog.cancel();
            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();
    }
    /**
     * Uses the builder's own multi-choice list over the Duties and Checks arrays rather than a
     * custom adapter. Each toggle is written back into Checks, and save derives the changes from
     * it.
     */
    public void DoAlertList(final Handler mHandler , final boolean is_POST , String DutyName , List<DutyData> Duties) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(mCon);
        builder.setTitle(DutyName);
        handlerconfirm = mHandler;
        this.Duties = new String[Duties.size()];
        this.Checks = new boolean[Duties.size()];
        this.OldChecks = new boolean[Duties.size()];
        this.DutyIDs = new int[Duties.size()];
        for (int i = 0; i < Duties.size(); i++) {
            DutyData dutyData = Duties.get(i);
            this.Duties[i] = dutyData.Duty;
            this.Checks[i] = dutyData.check;
            this.OldChecks[i] = dutyData.oldcheck;
            this.DutyIDs[i] = dutyData.DutyId;
        }
        builder.setMultiChoiceItems(this.Duties, this.Checks, new DialogInterface.OnMultiChoiceClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int arg1, boolean arg2) {
                // arg1 is the row index and arg2 the new checked state.
                Checks[arg1] = arg2;
            }
        }).setPositiveButton("Save Changes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                try {
                    // Only changed rows produce an entry: newly checked gives ConfirmDuty(id, 2)
                    // and newly unchecked gives ConfirmDuty(id, 1). For example, with Checks
                    // {true,false,true} and OldChecks {true,true,false}, row 0 is skipped, row 1
                    // adds (id1, 1) and row 2 adds (id2, 2).
                    for (int i = 0; i < DutyIDs.length; i++) {
                        if (Checks[i] != OldChecks[i]) {
                            ConfirmDuty dutyData = null;
                            if (Checks[i]) {
                                dutyData = new ConfirmDuty(DutyIDs[i],2);
                            }
                            else {
                                dutyData = new ConfirmDuty(DutyIDs[i],1);
                            }
                            DutyList.add(dutyData);
                        }
                    }
                    // With no changes DutyList is empty, and when is_POST is true an empty JSON
                    // array is still posted.
                    if (is_POST) {
                        Gson gson = new Gson();
                        String str = gson.toJson(DutyList);
                        String postMessage = str;
                        SoapRequestService soapRequestService = SoapRequestService.getInstance();
                        soapRequestService.submitRequest(
                                new DutyStateIdRequest(
                                        tmdata.getCompanyId(),
                                        "TelMe_Android",
                                        tmdata.getEmployeeId(),
                                        tmdata.lsGetUser(),
                                        postMessage,
                                        handlerconfirm
                                )
                        );
                    }

                    // Clearing here keeps the next dialog from resending these entries. An
                    // exception before this line skips it.
                    DutyList.clear();

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }).setNegativeButton("Cancel", new android.content.DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        AlertDialog alertDialog = builder.create();
        alertDialog.show();

    }

    /**
     * Adds ConfirmDuty(id, 2) for every duty whose check is false and skips those already checked.
     * The request is submitted even when no entry was added.
     */
    public void ConfirmAllDuties(final Handler mHandler , List<DutyData> Duties) {
        handlerconfirm = mHandler;
        for (int i = 0; i < Duties.size(); i++) {
            DutyData dutyData = Duties.get(i);
            if (!dutyData.check ) {
                ConfirmDuty dataDuty = new ConfirmDuty(dutyData.DutyId,2);
                DutyList.add(dataDuty);
            }
        }
        Gson gson = new Gson();
        String str = gson.toJson(DutyList);
        String postMessage = str;
        SoapRequestService soapRequestService = SoapRequestService.getInstance();
        soapRequestService.submitRequest(
                new DutyStateIdRequest(
                        tmdata.getCompanyId(),
                        "TelMe_Android",
                        tmdata.getEmployeeId(),
                        tmdata.lsGetUser(),
                        postMessage,
                        handlerconfirm
                )
        );
        DutyList.clear();
    }
    public void CreateDutyTypes() {

    }
}
