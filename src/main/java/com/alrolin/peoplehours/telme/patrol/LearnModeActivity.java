/*
 * Binds one newly scanned tag to one chosen employee, premises or patrol point. The learn type,
 * held statically in LearnType, decides which search runs; the user picks one match from the
 * reply, and an allocation check then decides whether learning may start. While learning is on,
 * each accepted NFC or barcode read goes through tagScanned. Offline it is queued at once; online
 * the UID is first looked up, and only a tag the lookup does not find is sent for registration,
 * after which learning switches off. All service replies arrive on Handlers, and showLearning must
 * run after any change to the entity or to offline.modeActive so the buttons stay in step.
 */
package com.alrolin.peoplehours.telme.patrol;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.alrolin.peoplehours.telme.R;
import com.alrolin.peoplehours.telme.databinding.PatrolLearnModeLayoutBinding;
import com.alrolin.peoplehours.telme.http.v2.SoapRequestService;
import com.alrolin.peoplehours.telme.http.v2.requests.implementations.PatrolCheckTagByUIDRequest;
import com.alrolin.peoplehours.telme.http.v2.requests.implementations.PatrolEmployeeSearchRequest;
import com.alrolin.peoplehours.telme.http.v2.requests.implementations.PatrolLearnModeTagRequestJson;
import com.alrolin.peoplehours.telme.http.v2.requests.implementations.PatrolLocationSearchRequest;
import com.alrolin.peoplehours.telme.http.v2.requests.implementations.PatrolTagCheckEntityAllocationRequest;
import com.alrolin.peoplehours.telme.http.v2.requests.implementations.PatrolTagNameSearchRequest;
import com.alrolin.peoplehours.telme.tmdata;
import com.alrolin.peoplehours.telme.util.BarCodeCamera;
import com.alrolin.peoplehours.telme.util.DateUtil;

import java.util.Date;
import java.util.List;

/**
 * Learn mode: pick what a tag is for (an employee, a premises or a patrol point, LearnType), find
 * that entity, check the tags it already has (TelMeTagCheckEntityAllocation), then scan a new tag
 * (NFC or barcode) and register it (TelMeSendTagInfoJson). Offline, the tag is queued with
 * Offline.storeLearnModeData for OfflineDataSendingService.
 */
public class LearnModeActivity extends AppCompatActivity {

    /**
     * The permission result for this code is not acted on here; geoLocation checks the permission
     * again each time it is called.
     */
    private static final int LOCATION_REQUEST_CODE = 1;

    PatrolLearnModeLayoutBinding binding;
    /**
     * offline.modeActive serves as the learning on/off switch in this activity, and
     * offline.offlineMode makes tagScanned queue the tag instead of calling the service.
     */
    Offline offline;
    NFCHandler nfcHandler;
    /**
     * Only NFC reads that arrive while mode is TM_NFC are used; decoded barcodes reach tagScanned
     * directly through the camera callback.
     */
    ScanMode mode = ScanMode.TM_Default;
    BarCodeCamera camera;

    /**
     * entityId stays null until an entity is picked from the search dialog; a null id disables the
     * start button and makes tagScanned drop every scan.
     */
    String entityId = null;
    String entityName = null;
    /**
     * Uid and medium of the scan being checked, read by tagCheckHandler when it builds the learn
     * request.
     */
    String tagUid = null;
    String tagMedium = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = PatrolLearnModeLayoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setSupportActionBar(binding.myToolbar);
        setTitle(getString(R.string.patrol_learn_mode));

        offline = new Offline(this, binding.tvPatrolStatus, false, null);
        offline.initLearnModeNetworkChecker();

        // Decoded barcode values go straight to tagScanned with medium "QR", without passing
        // through nfcTagHandler.
        camera = new BarCodeCamera(this, binding.container, binding.previewView, value -> tagScanned(value, "QR"));
        // NFCHandler posts each read to nfcTagHandler; onResume, onPause and onNewIntent below
        // forward the lifecycle to it.
        nfcHandler = new NFCHandler(this, this, getIntent());
        nfcHandler.setHandler(nfcTagHandler);
        mode = ScanMode.TM_NFC;

        // The tag's position comes with it (geoLocation) when the user allows it.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, LOCATION_REQUEST_CODE);
        }

        // The spinner position is handed unchanged to LearnType.SetLearnTypeIndex, so this array's
        // order must match the index order LearnType reads: employee, location, patrol point.
        String[] types = {getString(R.string.patrol_employee_type_name), getString(R.string.patrol_location_type_name), getString(R.string.patrol_point_type_name)};
        ArrayAdapter<String> typeAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, types);
        typeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.learnTypeSpinner.setAdapter(typeAdapter);
        // Sets the first type before the listener is attached; this also clears the selection and
        // refreshes the buttons.
        setLearnType(0);
        binding.learnTypeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                setLearnType(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        binding.ScanType.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.BarCodeScanning) {
                EnableQR();
            } else {
                DisableQR();
                // DisableQR sets TM_Default, so NFC mode is set after it; swapping the two lines
                // would leave every NFC read ignored.
                mode = ScanMode.TM_NFC;
            }
        });

        binding.butSelectEmpLocPatrol.setOnClickListener(v -> searchEntities());
        binding.butStartStopLearning.setOnClickListener(v -> {
            // Flips learning on or off; showLearning then locks or unlocks the type and entity
            // controls to match.
            offline.modeActive = !offline.modeActive;
            showLearning();
        });
        showLearning();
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

    void setLearnType(int index) {
        // The index is set first because GetEnumFromIndex takes no argument and derives the enum
        // from it; searchEntities later branches on LearnType.isType.
        LearnType.SetLearnTypeIndex(index);
        LearnType.learnType = LearnType.GetEnumFromIndex();
        binding.tvLearningType.setText("Learn type: " + LearnType.GetLearnTypeString(this));
        clearSelection();
    }

    void clearSelection() {
        // A new type invalidates the chosen entity, and learning is switched off so no scan can be
        // tied to the old one.
        entityId = null;
        entityName = null;
        offline.modeActive = false;
        binding.tvEmpLocSelection.setText(LearnType.GetLearnTypeString(this) + ": none selected");
        showLearning();
    }

    void showLearning() {
        // The start button needs an entity, and while learning runs the type and entity cannot
        // change, so every scan belongs to the entity shown.
        binding.butStartStopLearning.setEnabled(entityId != null);
        binding.butStartStopLearning.setText(offline.modeActive ? "Stop learning" : "Start learning");
        binding.learnScanProgressBar.setIndeterminate(true);
        binding.learnScanProgressBar.setVisibility(offline.modeActive ? View.VISIBLE : View.GONE);
        binding.butSelectEmpLocPatrol.setEnabled(!offline.modeActive);
        binding.learnTypeSpinner.setEnabled(!offline.modeActive);
    }

    // ------------------------------------------------------------------ choosing the entity

    void searchEntities() {
        // The trimmed partial name is searched by the current learn type, and each type's reply
        // goes to its own handler.
        String part = binding.etEmpLocSelection.getText().toString().trim();
        if (LearnType.isType(LearnType.LearnTypes.ltEmployee)) {
            SoapRequestService.getInstance().submitRequest(new PatrolEmployeeSearchRequest(tmdata.getCompanyId(), "" + tmdata.getBranch(), part,
                    employeeSearchHandler, noConnectionHandler));
        } else if (LearnType.isType(LearnType.LearnTypes.ltLocation)) {
            SoapRequestService.getInstance().submitRequest(new PatrolLocationSearchRequest(tmdata.getCompanyId(), "" + tmdata.getEmployeeId(), part,
                    locationSearchHandler));
        } else {
            // Patrol points are searched by tag name with the learn type string; the EntityId of
            // the picked result becomes the entity.
            SoapRequestService.getInstance().submitRequest(new PatrolTagNameSearchRequest(tmdata.getCompanyId(), LearnType.GetLearnTypeString(), part,
                    tagNameSearchHandler));
        }
    }

    public Handler employeeSearchHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // Results are read from tmdata.empInfoList, not from msg, so the request must have
            // filled it before this runs; a null list gives empty arrays and the "Nothing found"
            // message. Names and ids stay index-aligned, e.g. row 2 of the dialog is ids[2].
            List<EmployeeInfo> found = tmdata.empInfoList;
            String[] names = new String[found == null ? 0 : found.size()];
            String[] ids = new String[names.length];
            for (int i = 0; i < names.length; i++) {
                names[i] = found.get(i).PD_LastName + ", " + found.get(i).PD_FirstName;
                ids[i] = found.get(i).PD_EmployeeId;
            }
            chooseEntity(names, ids);
            return false;
        }
    });

    public Handler locationSearchHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // Same pattern as the employee search, reading tmdata.patrolLocationList.
            List<LocationInfo> found = tmdata.patrolLocationList;
            String[] names = new String[found == null ? 0 : found.size()];
            String[] ids = new String[names.length];
            for (int i = 0; i < names.length; i++) {
                names[i] = found.get(i).LI_LocationName;
                ids[i] = found.get(i).LI_LocationId;
            }
            chooseEntity(names, ids);
            return false;
        }
    });

    public Handler tagNameSearchHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // Same pattern, reading tmdata.patrolTagSearchList; each tag's TagParameter is shown
            // as its name.
            List<TagGeneric> found = tmdata.patrolTagSearchList;
            String[] names = new String[found == null ? 0 : found.size()];
            String[] ids = new String[names.length];
            for (int i = 0; i < names.length; i++) {
                names[i] = found.get(i).TagParameter;
                ids[i] = found.get(i).EntityId;
            }
            chooseEntity(names, ids);
            return false;
        }
    });

    public Handler noConnectionHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            Toast.makeText(LearnModeActivity.this, "No connection to the server.", Toast.LENGTH_SHORT).show();
            return false;
        }
    });

    void chooseEntity(final String[] names, final String[] ids) {
        if (names.length == 0) {
            showMessage("Nothing found. Check the name and try again.");
            return;
        }
        // The tapped row's index picks both name and id; Cancel leaves any earlier selection as it
        // was.
        new AlertDialog.Builder(this).setTitle(LearnType.GetLearnTypeString(this)).setItems(names, (dialog, which) -> {
            entityId = ids[which];
            entityName = names[which];
            binding.tvEmpLocSelection.setText(LearnType.GetLearnTypeString(this) + ": " + entityName);
            // Until allocationHandler replies, the start button keeps its previous enabled state.
            SoapRequestService.getInstance().submitRequest(new PatrolTagCheckEntityAllocationRequest(tmdata.getCompanyId(), LearnType.GetLearnTypeString(),
                    entityId, allocationHandler));
        }).setNegativeButton(android.R.string.cancel, null).show();
    }

    /**
     * An entity that already has tags is learnt again only when the user says so.
     */
    public Handler allocationHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            TagInfoResponse tir = (TagInfoResponse) msg.obj;
            // The dialog cannot be dismissed, so the user must answer: No drops the entity through
            // clearSelection, while Yes and the no-tags case only refresh the buttons.
            if (tir.hasTags()) {
                new AlertDialog.Builder(LearnModeActivity.this)
                        .setMessage(entityName + " already has " + tir.TIR_TagList.size() + " tag(s). Learn another tag for it?")
                        .setPositiveButton("Yes", (dialog, which) -> showLearning())
                        .setNegativeButton("No", (dialog, which) -> clearSelection())
                        .setCancelable(false).show();
            } else {
                showLearning();
            }
            return false;
        }
    });

    // ------------------------------------------------------------------ learning a tag

    public Handler nfcTagHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            NFCHandler.NFCDetails details = (NFCHandler.NFCDetails) msg.obj;
            // Reads without a UID, or while the barcode scanner is on, are ignored.
            if (mode == ScanMode.TM_NFC && details.nfcdTagUID != null) {
                tagScanned(details.nfcdTagUID, "NFC");
            }
            return false;
        }
    });

    void tagScanned(String uid, String medium) {
        // Scans outside an active learning session, or with no entity chosen, are dropped without
        // a message.
        if (!offline.modeActive || entityId == null) {
            return;
        }
        tagUid = uid;
        tagMedium = medium;
        if (offline.offlineMode) {
            // Offline, the tag is queued without a check against existing tags, with an empty
            // second field and the current time; learning stops after this one tag.
            offline.storeLearnModeData(uid, "", entityId, entityName, geoLocation(), DateUtil.parseDateToString(new Date()));
            offline.modeActive = false;
            showLearning();
        } else {
            // The reply handler restores this scan's uid and medium before passing the message on,
            // so tagCheckHandler works on this scan even if a later scan has overwritten the
            // fields in the meantime; it runs on the main looper.
            SoapRequestService.getInstance().submitRequest(new PatrolCheckTagByUIDRequest(tmdata.getCompanyId(), uid, new Handler(getMainLooper(), m -> {
                tagUid = uid;
                tagMedium = medium;
                tagCheckHandler.dispatchMessage(m);
                return true;
            }), noConnectionHandler, false));
        }
    }

    /**
     * A tag the service already knows is not learnt again.
     */
    public Handler tagCheckHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            TagInfoResponse tir = (TagInfoResponse) msg.obj;
            // Only a successful lookup with at least one tag blocks learning; a failed lookup or
            // an empty list goes on to register the tag. The first tag's type is shown.
            if (tir.isSuccess() && tir.hasTags()) {
                showMessage("This tag is already registered (" + tir.TIR_TagList.get(0).tagTypeId + ").");
                return false;
            }
            String now = DateUtil.parseDateToString(new Date());
            // Creator and modifier are both the current user, and the created and modified times
            // are both now; geoLocation may be null.
            SoapRequestService.getInstance().submitRequest(new PatrolLearnModeTagRequestJson(tagMedium, tmdata.getCompanyId(), tagUid,
                    LearnType.GetLearnTypeString(), entityId, entityName, "true", geoLocation(), tmdata.lsGetUser(), tmdata.lsGetUser(), now, now,
                    learnHandler));
            return false;
        }
    });

    public Handler learnHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            TagInfoResponseJson tir = (TagInfoResponseJson) msg.obj;
            // Success ends the session after one tag; on failure learning stays on, so the next
            // scan tries again. A null exception text adds nothing to the message.
            if (tir.isSuccess()) {
                offline.modeActive = false;
                showLearning();
                showMessage("Tag learnt for " + entityName + ".");
            } else {
                showMessage("The tag was not learnt. " + (tir.TIR_Exception == null ? "" : tir.TIR_Exception));
            }
            return false;
        }
    });

    void showMessage(String message) {
        new AlertDialog.Builder(this).setMessage(message).setPositiveButton(android.R.string.ok, null).show();
    }

    /**
     * "latitude,longitude" of the last known position, or null without the permission or a fix.
     */
    String geoLocation() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return null;
        }
        LocationManager locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
        // A GPS fix is preferred and the network provider's last position is the fallback; with
        // neither, the tag is sent without a position.
        Location location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        if (location == null) {
            location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        }
        return location == null ? null : location.getLatitude() + "," + location.getLongitude();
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
        // Retries the camera only if the barcode option is still checked when the result arrives,
        // so a user who has switched back to NFC is not moved to barcode mode.
        if (BarCodeCamera.granted(requestCode, grantResults) && binding.BarCodeScanning.isChecked()) {
            EnableQR();
        }
    }
}
