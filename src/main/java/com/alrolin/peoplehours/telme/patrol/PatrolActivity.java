/*
 * Runs a guard's patrol as a chain of asynchronous service calls whose replies arrive on Handlers.
 * tagScanned routes each NFC or barcode read either to premises identification or, once a patrol
 * is started, to a point read. Selection state is static in tmdata (patrolInfoList,
 * patrolInfoIndex, patrolPointsArray) and read through selectedPatrol; after each online read the
 * point list is fetched again and redrawn by showPatrolPoints. showPatrolState derives
 * patrolState.offline.modeActive from the selected patrol's schedule state, so every selection or
 * state change ends by calling it. Incidents follow a second path: the text is registered first,
 * and the returned detail id then receives each photo as a separate upload.
 */
package com.alrolin.peoplehours.telme.patrol;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.util.Base64;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.alrolin.peoplehours.telme.R;
import com.alrolin.peoplehours.telme.databinding.PatrolLayoutBinding;
import com.alrolin.peoplehours.telme.databinding.PatrolSearchAdapterBinding;
import com.alrolin.peoplehours.telme.databinding.PatrolSelectBinding;
import com.alrolin.peoplehours.telme.http.v2.SoapRequestService;
import com.alrolin.peoplehours.telme.http.v2.requests.implementations.PatrolCheckTagByUIDRequest;
import com.alrolin.peoplehours.telme.http.v2.requests.implementations.PatrolGetTagStatusListRequest;
import com.alrolin.peoplehours.telme.http.v2.requests.implementations.PatrolIncidentPhotoRequest;
import com.alrolin.peoplehours.telme.http.v2.requests.implementations.PatrolIncidentRequest;
import com.alrolin.peoplehours.telme.http.v2.requests.implementations.PatrolScheduleStateUpdateRequest;
import com.alrolin.peoplehours.telme.http.v2.requests.implementations.PatrolSearchRequest;
import com.alrolin.peoplehours.telme.http.v2.requests.implementations.PatrolTagActivityReadRequestJson;
import com.alrolin.peoplehours.telme.incident.Incident_Detail;
import com.alrolin.peoplehours.telme.tmdata;
import com.alrolin.peoplehours.telme.util.BarCodeCamera;
import com.alrolin.peoplehours.telme.util.DateUtil;
import com.alrolin.peoplehours.telme.util.Imageutils;

import java.io.ByteArrayOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Patrol mode. The first tag scanned identifies the premises (TelMeCheckTagByUID); the guard then
 * picks one of its patrols (TelMePatrolSearch), starts it, scans each patrol point (NFC or barcode)
 * and finishes it. Point reads and state changes made while offline are queued in the preferences
 * ("jsondata", "patrolStateOfflineData") for OfflineDataSendingService.
 */
public class PatrolActivity extends AppCompatActivity implements Imageutils.ImageAttachmentListener {

    PatrolLayoutBinding binding;
    PatrolState patrolState;
    NFCHandler nfcHandler;
    ScanMode mode = ScanMode.TM_Default;
    BarCodeCamera camera;

    /**
     * Entity id of the identified premises; null until premisesHandler accepts a premises tag,
     * then sent with every patrol search and point list request.
     */
    String locationId = null;
    /**
     * patrolSelectDialog is dismissed on a row tap; selectBinding holds the views of the newest
     * select dialog for patrolSearchHandler to fill and stays null until that dialog first opens.
     */
    AlertDialog patrolSelectDialog;
    PatrolSelectBinding selectBinding;

    Imageutils imageutils;
    String incidentText = "";
    /**
     * Photos wait here until the incident text is registered; photosSent counts uploads still
     * awaiting a reply and photosAdded counts those the service accepted.
     */
    final List<Bitmap> incidentPhotos = new ArrayList<>();
    int photosSent = 0;
    int photosAdded = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = PatrolLayoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setSupportActionBar(binding.myToolbar);
        setTitle(getString(R.string.patrol));

        // No patrol is chosen until the premises are known.
        tmdata.patrolInfoIndex = -1;
        // tmdata fields are static and outlive earlier visits to this screen, so the old point
        // list is dropped as well.
        tmdata.patrolPointsArray = null;
        patrolState = new PatrolState(this);
        // patrolState.offline supplies modeActive (patrol running) and offlineMode (queue instead
        // of send), which tagScanned, changePatrolState and showPatrolState read.
        patrolState.OfflineInit(this, binding.tvPatrolStatus, false, binding.refreshPatrolPointListBtn);

        camera = new BarCodeCamera(this, binding.container, binding.previewView, value -> tagScanned(value, "QR"));
        imageutils = new Imageutils(this);

        nfcHandler = new NFCHandler(this, this, getIntent());
        nfcHandler.setHandler(nfcTagHandler);
        mode = ScanMode.TM_NFC;

        binding.ScanType.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.BarCodeScanning) {
                EnableQR();
            } else {
                DisableQR();
                // DisableQR sets TM_Default, so NFC mode must be set after it.
                mode = ScanMode.TM_NFC;
            }
        });

        binding.butPatrolPatrolSelect.setOnClickListener(v -> showPatrolSelect());
        binding.refreshPatrolPointListBtn.setOnClickListener(v -> loadPatrolPoints());
        // modeActive is true only for a started patrol, so a suspended patrol sends "Started"
        // again, which resumes it.
        binding.butPatrolScan.setOnClickListener(v -> {
            if (patrolState.offline.modeActive) {
                changePatrolState("Finished");
            } else {
                changePatrolState("Started");
            }
        });
        binding.butPatrolPatrolSuspend.setOnClickListener(v -> changePatrolState("Suspended"));
        binding.reportIncidentBtn.setOnClickListener(v -> showPatrolIncidentDialog(null));

        // The select area and point list stay hidden until the premises and a patrol are known.
        binding.layPatrolPatrolSelect.setVisibility(View.GONE);
        binding.tagListViewLayout.setVisibility(View.GONE);
        binding.tagScanProgressBar.setVisibility(View.GONE);
        showPatrolState();
    }

    @Override
    protected void onResume() {
        super.onResume();
        nfcHandler.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        nfcHandler.onPause();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        nfcHandler.onNewIntent(intent);
    }

    /**
     * NFCHandler posts every tag it reads here; they count only while NFC is the scan type.
     */
    public Handler nfcTagHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            NFCHandler.NFCDetails details = (NFCHandler.NFCDetails) msg.obj;
            if (mode == ScanMode.TM_NFC && details.nfcdTagUID != null) {
                tagScanned(details.nfcdTagUID, "NFC");
            }
            return false;
        }
    });

    /**
     * One tag, from either scanner: the premises tag until the premises are known, then a patrol
     * point while the patrol is running.
     */
    void tagScanned(String tagUid, String tagMedium) {
        patrolState.setTagData(tagUid, patrolState);
        // While the premises are unknown, the tag goes to the lookup and the method returns early,
        // so that tag is never recorded as a point read.
        if (patrolState.doHandleIdentifyPremises()) {
            binding.tvLocationText.setText("Identifying premises...");
            SoapRequestService.getInstance().submitRequest(new PatrolCheckTagByUIDRequest(tmdata.getCompanyId(), tagUid, premisesHandler, noConnectionHandler, false));
            return;
        }
        PatrolInfo patrol = selectedPatrol();
        // A suspended or unstarted patrol takes no reads; the tag is dropped with an instruction.
        if (patrol == null || !patrolState.offline.modeActive) {
            binding.tvBeginInstruction.setText("Start the patrol before scanning its points.");
            return;
        }
        // first is this tag's read status in the current point list; second is the text shown to
        // the guard.
        Pair result = PatrolPoint.checkTagAlreadyScanned(tagUid, tmdata.patrolPointsArray);
        binding.tvBeginInstruction.setText((String) result.second);
        String readAt = DateUtil.parseDateToString(new Date());
        String callerId = String.valueOf(tmdata.SourceId.TelMe_Android);
        // The keys carry the same values the online request receives, so a queued read holds the
        // same data.
        if (patrolState.offline.offlineMode) {
            JSONObject read = new JSONObject();
            try {
                read.put("lcomp", tmdata.getCompanyId());
                read.put("lPatrolId", patrol.PD_PatrolId);
                read.put("lCallerId", callerId);
                read.put("lScheduleId", patrol.PSC_ScheduleId);
                read.put("lTagUId", tagUid);
                read.put("lReadBy", tmdata.lsGetUser());
                read.put("lReadAt", readAt);
                read.put("tagMedium", tagMedium);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            storeOffline("jsondata", read);
            // The list shows the read at once; the server gets it when the device is back online.
            if (result.first == PatrolPoint.PatrolPointTagAlreadyExists.NOT_READ && tmdata.patrolPointsArray != null) {
                // Only for a tag reported as NOT_READ: every point with that UID and no read time
                // gets this time, so a point already read keeps its first time.
                for (PatrolPoint point : tmdata.patrolPointsArray) {
                    if (point.getTagUID().equals(tagUid) && point.getTagReadAt() == null) {
                        point.setTagReadAt(readAt);
                    }
                }
            }
            showPatrolPoints();
        } else {
            // Online, the local list is left alone; tagReadHandler fetches it again once the
            // server replies.
            SoapRequestService.getInstance().submitRequest(new PatrolTagActivityReadRequestJson(tagMedium, tmdata.getCompanyId(), patrol.PD_PatrolId,
                    patrol.PSC_ScheduleId, tagUid, tmdata.lsGetUser(), readAt, callerId, tagReadHandler));
        }
    }

    /**
     * Appends one record to the JSON array kept under key in the default preferences ("0" when
     * empty), the form OfflineDataSendingService sends.
     */
    void storeOffline(String key, JSONObject record) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        String stored = prefs.getString(key, "0");
        try {
            // Example: stored "0" becomes [] and then [record]; a stored one-record array becomes
            // two records. If the stored text does not parse, the exception is printed and nothing
            // is written, so the key keeps its old value.
            JSONArray arr = stored.equals("0") ? new JSONArray() : new JSONArray(stored);
            arr.put(record);
            prefs.edit().putString(key, arr.toString()).apply();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public Handler premisesHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            TagInfoResponse tir = (TagInfoResponse) msg.obj;
            // A null reply, a failure or an empty tag list all count as an unassigned tag; only
            // the first tag in the list is looked at.
            TagGeneric tag = tir != null && tir.isSuccess() && tir.hasTags() ? tir.TIR_TagList.get(0) : null;
            if (tag == null) {
                binding.tvLocationText.setText("");
                showMessage(getString(R.string.NFCUnassignedTag));
            } else if (!"Location".equalsIgnoreCase(tag.tagTypeId) && !"Premises".equalsIgnoreCase(tag.tagTypeId)) {
                // Only tag types Location or Premises, in any letter case, identify premises; any
                // other type is rejected here.
                binding.tvLocationText.setText("");
                showMessage(getString(R.string.NFCnotLocTag));
            } else {
                // The premises are registered in patrolState first; locationId then scopes the
                // patrol search that the select dialog starts.
                patrolState.doPremisesTagRegister();
                locationId = tag.EntityId;
                binding.tvLocationText.setText("Premises: " + locationId);
                binding.tvBeginInstruction.setText("Select a patrol.");
                binding.layPatrolPatrolSelect.setVisibility(View.VISIBLE);
                showPatrolSelect();
            }
            return false;
        }
    });

    public Handler noConnectionHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // Clears the "Identifying premises..." text that tagScanned left.
            binding.tvLocationText.setText("");
            Toast.makeText(PatrolActivity.this, "No connection to the server.", Toast.LENGTH_SHORT).show();
            return false;
        }
    });

    void showMessage(String message) {
        new AlertDialog.Builder(this).setMessage(message).setPositiveButton(android.R.string.ok, null).show();
    }

    // ------------------------------------------------------------------ patrol selection

    void showPatrolSelect() {
        // A fresh binding each time, so selectBinding always refers to the views of the dialog now
        // showing.
        selectBinding = PatrolSelectBinding.inflate(getLayoutInflater());
        selectBinding.butRefreshPatrols.setOnClickListener(v -> searchPatrols());
        selectBinding.patrolSelectListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row position is the index into tmdata.patrolInfoList, because the adapter is
                // built on that same list; it is set before selectedPatrol is read.
                tmdata.patrolInfoIndex = position;
                PatrolInfo patrol = selectedPatrol();
                binding.tvPatrolPatrolSelect.setText(patrol.PD_PatrolName);
                binding.tvBeginInstruction.setText("Start the patrol, then scan each patrol point.");
                patrolSelectDialog.dismiss();
                showPatrolState();
                loadPatrolPoints();
            }
        });
        patrolSelectDialog = new AlertDialog.Builder(this).setTitle("Select patrol").setView(selectBinding.getRoot())
                .setNegativeButton(android.R.string.cancel, null).show();
        searchPatrols();
    }

    void searchPatrols() {
        // Every search is scoped to the identified premises, and the reply replaces
        // tmdata.patrolInfoList.
        SoapRequestService.getInstance().submitRequest(new PatrolSearchRequest(tmdata.getCompanyId(), locationId, "", patrolSearchHandler));
    }

    public Handler patrolSearchHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // The previous selection is found again in the new list by schedule id and patrol id,
            // compared as strings. Example: previous (schedule 12, patrol 3) and a new list
            // [(12,4),(12,3)] give index 1; no match leaves -1, meaning nothing is selected.
            PatrolInfo previous = selectedPatrol();
            tmdata.patrolInfoList = (List<PatrolInfo>) msg.obj;
            tmdata.patrolInfoIndex = -1;
            if (previous != null && tmdata.patrolInfoList != null) {
                for (int i = 0; i < tmdata.patrolInfoList.size(); i++) {
                    PatrolInfo p = tmdata.patrolInfoList.get(i);
                    if (String.valueOf(previous.PSC_ScheduleId).equals(String.valueOf(p.PSC_ScheduleId))
                            && String.valueOf(previous.PD_PatrolId).equals(String.valueOf(p.PD_PatrolId))) {
                        tmdata.patrolInfoIndex = i;
                        break;
                    }
                }
            }
            // Before any select dialog exists the new list is still stored, but there is nothing
            // to draw.
            if (selectBinding == null) {
                return false;
            }
            List<PatrolInfo> patrols = tmdata.patrolInfoList == null ? new ArrayList<PatrolInfo>() : tmdata.patrolInfoList;
            selectBinding.noPatrolsFound.setVisibility(patrols.isEmpty() ? View.VISIBLE : View.GONE);
            // The resource id 0 is never used, because getView inflates its own row each time.
            selectBinding.patrolSelectListview.setAdapter(new ArrayAdapter<PatrolInfo>(PatrolActivity.this, 0, patrols) {
                @Override
                public View getView(int position, View convertView, ViewGroup parent) {
                    PatrolSearchAdapterBinding row = PatrolSearchAdapterBinding.inflate(LayoutInflater.from(getContext()), parent, false);
                    PatrolInfo patrol = getItem(position);
                    row.psaPatrolname.setText(patrol.PD_PatrolName);
                    row.psaStarttime.setText("Start: " + showTime(patrol.PSC_StartTime));
                    row.psaFinishtime.setText("Finish: " + showTime(patrol.PSC_FinishTime));
                    row.psaSchedulestate.setText(patrol.getScheduleState());
                    return row.getRoot();
                }
            });
            return false;
        }
    });

    static String showTime(String serviceTime) {
        // Service times are parsed by DateUtil.parseDateAlternative and shown as day/month/year
        // with 24-hour time.
        return new SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.UK).format(DateUtil.parseDateAlternative(serviceTime));
    }

    PatrolInfo selectedPatrol() {
        // Null when nothing is selected, when the list is missing, or when a refreshed list is
        // shorter than the stored index.
        if (tmdata.patrolInfoList == null || tmdata.patrolInfoIndex < 0 || tmdata.patrolInfoIndex >= tmdata.patrolInfoList.size()) {
            return null;
        }
        return tmdata.patrolInfoList.get(tmdata.patrolInfoIndex);
    }

    // ------------------------------------------------------------------ patrol points

    void loadPatrolPoints() {
        PatrolInfo patrol = selectedPatrol();
        if (patrol == null) {
            return;
        }
        // The progress bar stays visible until showPatrolPoints sets it from the reply.
        binding.tagScanProgressBar.setVisibility(View.VISIBLE);
        SoapRequestService.getInstance().submitRequest(new PatrolGetTagStatusListRequest(tmdata.getCompanyId(), patrol.PSC_ScheduleId, patrol.PD_PatrolId,
                locationId, patrolPointsHandler));
    }

    public Handler patrolPointsHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // msg is ignored; the point list is redrawn from tmdata.patrolPointsArray, so the
            // request must have filled that list before posting here.
            showPatrolPoints();
            return false;
        }
    });

    /**
     * The server has the read whatever the reply says (the read reply carries no result), so the
     * list is read again.
     */
    public Handler tagReadHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            loadPatrolPoints();
            return false;
        }
    });

    void showPatrolPoints() {
        // Without a selected patrol an empty list is drawn; otherwise the shared tmdata list
        // itself is sorted in place.
        List<PatrolPoint> points = tmdata.patrolPointsArray == null || selectedPatrol() == null ? new ArrayList<PatrolPoint>() : tmdata.patrolPointsArray;
        Collections.sort(points);
        int expected = 0;
        int remaining = 0;
        for (PatrolPoint point : points) {
            // Points whose tag id is "0" have no tag and are left out of both counts. Example: 5
            // points, one with id "0" and two read, give expected 4 and remaining 2, with the bar
            // at 2 of 4.
            if (!point.getTagId().equalsIgnoreCase("0")) {
                expected++;
                if (point.getTagReadAt() == null) {
                    remaining++;
                }
            }
        }
        binding.tagDataList.setAdapter(new PatrolPointsListAdapter(this, points));
        binding.tagListViewLayout.setVisibility(selectedPatrol() == null ? View.GONE : View.VISIBLE);
        binding.remainingToScan.setText(selectedPatrol() == null ? "" : "Remaining to scan: " + remaining + " of " + expected);
        binding.tagScanProgressBar.setMax(expected);
        binding.tagScanProgressBar.setProgress(expected - remaining);
        binding.tagScanProgressBar.setVisibility(selectedPatrol() == null ? View.GONE : View.VISIBLE);
    }

    // ------------------------------------------------------------------ start, suspend, finish

    /**
     * Sends the new schedule state (PatrolStatus id), or queues it when offline, and shows it at
     * once.
     */
    void changePatrolState(String state) {
        PatrolInfo patrol = selectedPatrol();
        if (patrol == null) {
            return;
        }
        // The state name maps to its id through PatrolStatus.statuses; the patrol object changes
        // first, so the screen shows the new state without waiting for the reply.
        String stateId = String.valueOf(PatrolStatus.statuses.get(state));
        patrol.PSC_State = state;
        patrol.PSC_StateId = stateId;
        if (patrolState.offline.offlineMode) {
            // The keys carry the same values as the online request, with an empty comment.
            JSONObject change = new JSONObject();
            try {
                change.put("lcomp", tmdata.getCompanyId());
                change.put("lScheduleId", patrol.PSC_ScheduleId);
                change.put("lPatrolId", patrol.PD_PatrolId);
                change.put("lStateId", stateId);
                change.put("lModifiedBy", tmdata.lsGetUser());
                change.put("lComment", "");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            storeOffline("patrolStateOfflineData", change);
        } else {
            SoapRequestService.getInstance().submitRequest(new PatrolScheduleStateUpdateRequest(tmdata.getCompanyId(), patrol.PSC_ScheduleId, patrol.PD_PatrolId,
                    stateId, tmdata.lsGetUser(), "", patrolStateHandler));
        }
        binding.tvBeginInstruction.setText("Patrol " + state.toLowerCase());
        // Finishing deselects the patrol and drops its points; showPatrolState then sees no
        // patrol, turns active mode off and disables the start button.
        if (state.equals("Finished")) {
            tmdata.patrolInfoIndex = -1;
            tmdata.patrolPointsArray = null;
            binding.tvPatrolPatrolSelect.setText("No patrol selected");
            showPatrolPoints();
        }
        showPatrolState();
    }

    public Handler patrolStateHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // Any reply other than the text "true", null included, only shows a toast; the local
            // state set above is kept.
            if (!"true".equals(msg.obj)) {
                Toast.makeText(PatrolActivity.this, "The patrol state was not saved.", Toast.LENGTH_SHORT).show();
            }
            return false;
        }
    });

    /**
     * A started patrol puts the screen in active mode (tags count as patrol points); the buttons
     * follow the selected patrol's schedule state.
     */
    void showPatrolState() {
        PatrolInfo patrol = selectedPatrol();
        String state = patrol == null ? "-" : patrol.getScheduleState();
        // Example: "Started" gives Finish patrol and enables Suspend; "Suspended" gives Resume
        // patrol; with no patrol the state is "-" and only patrol selection stays enabled.
        boolean active = state.equals("Started");
        patrolState.offline.modeActive = active;
        binding.butPatrolScan.setText(active ? "Finish patrol" : state.equals("Suspended") ? "Resume patrol" : "Start patrol");
        binding.butPatrolScan.setEnabled(patrol != null);
        binding.butPatrolPatrolSuspend.setEnabled(active);
        binding.butPatrolPatrolSelect.setEnabled(!active);
        binding.reportIncidentBtn.setEnabled(patrol != null);
    }

    // ------------------------------------------------------------------ barcode scanning

    private void EnableQR() {
        // The mode switches only if the camera started; otherwise it stays as it was.
        if (camera.start()) {
            mode = ScanMode.TM_QRCode;
        }
    }

    private void DisableQR() {
        camera.stop();
        mode = ScanMode.TM_Default;
    }

    /**
     * A decoded value in BarCodeScanner's static slot is a scanned tag, taken once, in barcode mode.
     */
    void barCodeRead() {
        camera.barCodeRead();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Every permission result goes to both the camera and Imageutils; the camera restarts only
        // if barcode scanning is still checked.
        if (BarCodeCamera.granted(requestCode, grantResults) && binding.BarCodeScanning.isChecked()) {
            EnableQR();
        }
        imageutils.request_permission_result(requestCode, permissions, grantResults);
    }

    // ------------------------------------------------------------------ patrol incident

    /**
     * The incident text with any photos taken so far; Add Photo goes through Imageutils and comes
     * back here with the new photo.
     */
    void showPatrolIncidentDialog(Bitmap lastPhoto) {
        View view = LayoutInflater.from(this).inflate(R.layout.incident_prompt_design, null);
        final EditText reportText = view.findViewById(R.id.reportText);
        ImageView photoView = view.findViewById(R.id.incidentImageView);
        // The dialog is rebuilt on each opening and shows only the newest photo; typed text
        // survives because each button stores it in incidentText first.
        reportText.setText(incidentText);
        if (lastPhoto != null) {
            photoView.setImageBitmap(lastPhoto);
        } else {
            photoView.setImageResource(R.drawable.no_photo_icon);
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this).setTitle(getString(R.string.incident)).setView(view)
                .setPositiveButton(getString(R.string.send), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        incidentText = reportText.getText().toString();
                        // Blank text stops the send with an alert, and the photos stay for the
                        // next try.
                        if (incidentText.trim().isEmpty()) {
                            showMessage(getString(R.string.alertBlankIncidentDescription));
                            return;
                        }
                        PatrolInfo patrol = selectedPatrol();
                        // With no patrol selected, schedule id "0" is sent.
                        SoapRequestService.getInstance().submitRequest(new PatrolIncidentRequest(tmdata.getCompanyId(), incidentText,
                                patrol == null ? "0" : patrol.PSC_ScheduleId, tmdata.lsGetUser(), -1, tmdata.getEmployeeId(), tmdata.lsGetUser(), incidentHandler));
                    }
                })
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        incidentText = reportText.getText().toString();
                    }
                });
        // The photo button appears only when tmdata allows incident photos, and its label depends
        // on whether any photo is already held.
        if (tmdata.getIsIncidentPhotoAllowed()) {
            builder.setNeutralButton(incidentPhotos.isEmpty() ? "Add Photo" : "Add another photo", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    incidentText = reportText.getText().toString();
                    imageutils.imagepicker(1);
                }
            });
        }
        builder.show();
    }

    @Override
    public void image_attachment(int from, String filename, Bitmap file, Uri uri) {
        // Each picked photo is kept and the dialog reopens with it, so several photos can build up
        // before sending.
        incidentPhotos.add(file);
        showPatrolIncidentDialog(file);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // This forwarding is what lets Imageutils finish a pick and call image_attachment.
        imageutils.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * The registered incident's detail id takes the photos, one upload each.
     */
    public Handler incidentHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            Incident_Detail detail = msg.obj instanceof Incident_Detail ? (Incident_Detail) msg.obj : null;
            // A missing detail or company, or a detail id of zero, means the incident was not
            // registered; the photos and text are kept.
            if (detail == null || detail.id_company == null || detail.id_incidentdetailid == 0) {
                showMessage("Failed. The report was unsuccessful.");
                return false;
            }
            // The text is cleared only once registration has succeeded.
            incidentText = "";
            if (incidentPhotos.isEmpty()) {
                showMessage("The incident has been reported successfully!");
                return false;
            }
            // photosSent is set to the full count before any upload is submitted, so each reply
            // can count it down. Names are the shared time stamp plus a 1-based position; three
            // photos end in _1, _2 and _3, each sent as Base64 PNG.
            photosSent = incidentPhotos.size();
            photosAdded = 0;
            String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.UK).format(new Date());
            for (int i = 0; i < incidentPhotos.size(); i++) {
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                incidentPhotos.get(i).compress(Bitmap.CompressFormat.PNG, 100, baos);
                SoapRequestService.getInstance().submitRequest(new PatrolIncidentPhotoRequest(detail.id_company, detail.id_incidentdetailid,
                        timeStamp + "_" + (i + 1), Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT), incidentPhotoHandler));
            }
            // Cleared after submitting, since each photo's bytes are already in its request.
            incidentPhotos.clear();
            return false;
        }
    });

    public Handler incidentPhotoHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // Every reply counts down, but only one whose text contains "true" counts as added.
            // Example: 3 sent with replies true, false, true; after the third, the message reports
            // 2 attachment(s).
            if (msg.obj != null && msg.obj.toString().contains("true")) {
                photosAdded++;
            }
            if (--photosSent == 0) {
                showMessage("The incident with " + photosAdded + " attachment(s) has been reported successfully!");
            }
            return false;
        }
    });
}
