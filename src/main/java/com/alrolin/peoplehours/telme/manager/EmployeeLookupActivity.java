/*
 * Lets a manager or supervisor find an employee by typing a name, by reading an NFC tag or by
 * scanning a QR code, then opens the matching read/write screen. Typed text goes out as a
 * PatrolEmployeeSearchRequest, and the reply handlers rebuild the list from the shared
 * tmdata.empInfoList. A list click sends GetEmployeeDataRequest, and employeeClickedHandler opens
 * EmployeeReadWriteActivity. An NFC tag id or a decoded QR value is stored in tagData and sent
 * through DOTagDataRequest; TagHandler then either requests employee data or asks whether to open
 * the tag's location, which locationClickedHandler parses into tmdata.loc before starting
 * LocationReadWriteActivity. The fields mode and isScanEnabled keep NFC and QR scanning mutually
 * exclusive, and onResume resets both scanners.
 */
package com.alrolin.peoplehours.telme.manager;

import android.Manifest;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.drawable.AnimationDrawable;
import android.media.Image;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Size;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageProxy;
import androidx.camera.core.Preview;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.view.PreviewView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.alrolin.peoplehours.telme.Base;
import com.alrolin.peoplehours.telme.R;
import com.alrolin.peoplehours.telme.http.v2.SoapRequestService;
import com.alrolin.peoplehours.telme.http.v2.requests.implementations.GetEmployeeDataRequest;
import com.alrolin.peoplehours.telme.http.v2.requests.implementations.GetLocationDataRequest;
import com.alrolin.peoplehours.telme.http.v2.requests.implementations.PatrolEmployeeSearchRequest;
import com.alrolin.peoplehours.telme.http.v2.requests.implementations.PatrolGetTagInfoRequest;
import com.alrolin.peoplehours.telme.patrol.ScanMode;
import com.alrolin.peoplehours.telme.patrol.TagInfo;
import com.alrolin.peoplehours.telme.supervisor.SupervisorMenu;
import com.alrolin.peoplehours.telme.tmdata;
import com.alrolin.peoplehours.telme.util.BarCodeScanner;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.gson.Gson;
import com.google.mlkit.vision.common.InputImage;

import java.util.Locale;
import java.util.concurrent.ExecutionException;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

public class EmployeeLookupActivity extends Base {
    private EditText etEmployeeSearchBar;
    private ListView listViewEmployees;
    private String accessType;
    /**
     * Holds the last scanned identifier: either an NFC tag id as 0x-prefixed lowercase hex, or a
     * decoded QR value. It is static, so it is shared across instances, and DOTagDataRequest sends
     * whatever it holds.
     */
    public static String tagData;
    LinearLayout ScanLayout;
    FrameLayout QRCamera;

    private static final int CAMERA_REQUEST_CODE =10 ;
    private static final String[] CAMERA_PERMISSION = new String[]{Manifest.permission.CAMERA};

    ProcessCameraProvider cameraProvider=null;
    PreviewView PreVV;
    private ListenableFuture<ProcessCameraProvider> cameraProviderFuture;
    BarCodeScanner Scan;

    private NfcAdapter mAdapter;

    private AlertDialog mDialog;
    private PendingIntent mPendingIntent;
    ImageView NFC;
    ImageView QR;
    AnimationDrawable nfcanimation;
    /**
     * Records which scanner is active. disableScanning uses it to decide what to stop, and
     * barCodeRead only submits a QR result while it is TM_QRCode.
     */
    ScanMode mode;
    /**
     * NFC toggle. onNewIntent ignores tags unless it is true. Because it is static it outlives
     * this instance; DisableNFC and onResume set it back to false.
     */
    private static boolean isScanEnabled = false;
    /**
     * Dialog for tag results. TagHandler dismisses it and builds a fresh one for each reply, so it
     * must already exist before the first reply; onCreate creates it.
     */
    AlertDialog alertDialog;

    TagState tagState;

    String tagdesc;
    /**
     * The message content is not read. The list is rebuilt from whatever tmdata.empInfoList holds
     * when the message arrives. Returning false only lets the Handler's own empty handleMessage
     * run as well.
     */
    public Handler employeeListHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message Message) {
            listViewEmployees.setAdapter(new ArrayAdapter(EmployeeLookupActivity.this, android.R.layout.simple_list_item_1, getEmployeeArray()));
            return false;
        }
    });
    /**
     * Replaces the list with a single notice row. Clicking that row does nothing, because the
     * click guard finds that its text is not an employee name.
     */
    public Handler employeeListOfflineHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message Message) {
            showNoInternetListview();
            return false;
        }
    });

    /**
     * Same rebuild as employeeListHandler. This pair receives replies to typed searches, while the
     * pair above is used by fetchEmployeeList.
     */
    public Handler employeeSearchUpdateDialogHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message Message) {
            listViewEmployees.setAdapter(new ArrayAdapter(EmployeeLookupActivity.this, android.R.layout.simple_list_item_1, getEmployeeArray()));
            return false;
        }
    });
    public Handler employeeSearchUpdateDialogHandlerOffline = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message Message) {
            showNoInternetListview();
            return false;
        }
    });

    /**
     * Set from the tag's trimmed EntityId just before the location request, then passed as the
     * locationID extra.
     */
    String locationID;
    /**
     * Expects message.obj to be a location JSON string. Gson fills tmdata.loc with the plain
     * fields first, and the keys parsed below are added onto that same object.
     */
    public Handler locationClickedHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            try {
                tmdata.loc = new Gson().fromJson(message.obj.toString(), Loc.class);
                JSONTokener locTokener = new JSONTokener(message.obj.toString());
                JSONObject json = (JSONObject) locTokener.nextValue();

                // The key prefix is the first key name up to and including its first underscore.
                // For example, a first key "LD_Name" gives indexOf 2, so the prefix is "LD_". A
                // first key with no underscore gives -1, so the prefix is "".
                int indexLength = json.names().getString(0).indexOf("_");
                String pre = json.names().getString(0).substring(0, indexLength + 1);

                if (json.has(pre + "Controls")) {
                    // Each SEL_Elements entry becomes one DropDownData with its name, its current
                    // value and an SO_Name to SO_Value option map. SelectedIteminDDArray gets the
                    // name of the option whose value equals SE_Value; if several options match,
                    // the last one wins.
                    org.json.JSONArray Controls = json.getJSONObject(pre + "Controls").getJSONArray("SEL_Elements");
                    DropDownData dd[] = new DropDownData[Controls.length()];
                    for (int i = 0; i < Controls.length(); i++) {
                        JSONObject tmp = (JSONObject) Controls.get(i);
                        dd[i] = new DropDownData();
                        dd[i].DDName = tmp.getString("SE_Name");
                        dd[i].DDSelection = tmp.getString("SE_Value");
                        JSONArray opts = tmp.getJSONArray("SE_Options");
                        for (int j = 0; j < opts.length(); j++) {
                            JSONObject value = (JSONObject) opts.get(j);
                            dd[i].values.put(value.getString("SO_Name"), value.getString("SO_Value"));
                            if (value.getString("SO_Value").equals(tmp.getString("SE_Value")))
                                dd[i].SelectedIteminDDArray = value.getString("SO_Name");
                        }
                        dd[i].CreateDDList();
                    }
                    tmdata.loc.setDropDownDetails(dd);
                }

                if (json.has(pre + "ContactDetailsMax")) {
                    // A non-numeric value throws NumberFormatException. The outer catch then only
                    // logs it, so no screen opens even though tmdata.loc has already been
                    // replaced.
                    tmdata.loc.LD_ContactDetailsMax = Integer.parseInt(json.getString(pre + "ContactDetailsMax"));
                }

                // The getString text is checked for "null" first, so an explicit JSON null skips
                // the contacts instead of failing in getJSONArray.
                if (json.has(pre + "ContactDetails") && !(json.getString(pre + "ContactDetails")).equalsIgnoreCase("null")) {
                    org.json.JSONArray contacts = json.getJSONArray(pre + "ContactDetails");
                    // Each row has seven columns in a fixed order: name, position, method, phone
                    // or email, primary, active, contact id. Text "null" becomes "" in the first
                    // six columns, and primary and active become "Yes" or "No". The contact id is
                    // stored as read.
                    String[][] values = new String[contacts.length()][7];
                    for (int i = 0; i < contacts.length(); i++) {
                        JSONObject tmp = (JSONObject) contacts.get(i);
                        values[i][0] = tmp.getString("cd_Name");
                        if (values[i][0].equals("null"))
                            values[i][0] = "";
                        values[i][1] = tmp.getString("cd_Position");
                        if (values[i][1].equals("null"))
                            values[i][1] = "";
                        values[i][2] = tmp.getString("cd_Method");
                        if (values[i][2].equals("null"))
                            values[i][2] = "";
                        values[i][3] = tmp.getString("cd_PhoneOrEmail");
                        if (values[i][3].equals("null"))
                            values[i][3] = "";
                        values[i][4] = tmp.getString("cd_PrimaryContact");
                        if (values[i][4].equals("null"))
                            values[i][4] = "";
                        else if (values[i][4].equalsIgnoreCase("true"))
                            values[i][4] = "Yes";
                        else if (values[i][4].equalsIgnoreCase("false"))
                            values[i][4] = "No";
                        values[i][5] = tmp.getString("cd_Active");
                        if (values[i][5].equals("null"))
                            values[i][5] = "";
                        else if (values[i][5].equalsIgnoreCase("true"))
                            values[i][5] = "Yes";
                        else if (values[i][5].equalsIgnoreCase("false"))
                            values[i][5] = "No";
                        values[i][6] = tmp.getString("cd_ContactId");
                    }
                    tmdata.loc.setContacts(values);
                }
                // The screen opens only when accessType is exactly "Manager" or "Supervisor". Any
                // other value leaves the user on this screen with tmdata.loc already updated.
                Intent nextScreen = new Intent(getApplicationContext(), LocationReadWriteActivity.class);
                nextScreen.putExtra("locationID", locationID);
                if (accessType.equals("Manager")) {
                    nextScreen.putExtra("accessType", "Manager");
                    startActivity(nextScreen);
                } else if (accessType.equals("Supervisor")) {
                    nextScreen.putExtra("accessType", "Supervisor");
                    startActivity(nextScreen);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return false;
        }
    });
    /**
     * Opens the employee screen whenever the reply text contains "true" anywhere. No employee id
     * is put in the intent, only the access type.
     */
    public Handler employeeClickedHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            if (message.obj.toString().contains("true")) {
                if (accessType.equals("Manager")) {
                    Intent nextScreen = new Intent(getApplicationContext(), EmployeeReadWriteActivity.class);
                    nextScreen.putExtra("accessType", "Manager");
                    startActivity(nextScreen);
                } else if (accessType.equals("Supervisor")) {
                    Intent nextScreen2 = new Intent(getApplicationContext(), EmployeeReadWriteActivity.class);
                    nextScreen2.putExtra("accessType", "Supervisor");
                    startActivity(nextScreen2);
                }
            }
            return false;
        }
    });

    /**
     * Reads its answer from the shared tmdata.fetchTagInfo; message.obj carries only the success
     * text.
     */
    public Handler TagHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            // initializing
            tagdesc = "";
            alertDialog.dismiss();
            alertDialog = new AlertDialog.Builder(EmployeeLookupActivity.this).create();
            // The type ids of all entries are joined into one string. One entry of type "Employee"
            // gives "Employee", but two such entries give "EmployeeEmployee", which fails the
            // employee check and falls into the location branch.
            for (TagInfo ti : tmdata.fetchTagInfo) {
                tagdesc = tagdesc + ti.tagTypeId;
            }

            // Only an exact "true" in any letter case counts as a known tag. Anything else shows
            // the unassigned-tag message below.
            if (message.obj.toString().equalsIgnoreCase("true")) {
                // A blank EntityId on the first entry means patrol is unavailable for this tag,
                // whatever its type.
                if (tmdata.fetchTagInfo.get(0).EntityId.trim().equalsIgnoreCase("")) {
                    alertDialog.setTitle(getString(R.string.patrol_unavailable));
                    alertDialog.setMessage(getString(R.string.tm_fn_disabled));
                    alertDialog.show();
                } else if (tagdesc.equalsIgnoreCase("Employee")) {
                    // Both parseInt calls throw on a non-numeric service id or entity id; nothing
                    // in this handler catches that.
                    tmdata.EmployeeServiceId = Integer.parseInt(tmdata.fetchTagInfo.get(0).EmployeeServiceId);

                    Toast.makeText(EmployeeLookupActivity.this, (tagdesc + " successfully read..."), Toast.LENGTH_SHORT).show();

                    EmployeeDetailsRead employeeRead = new EmployeeDetailsRead(tmdata.getCompanyId(), Integer.parseInt(tmdata.fetchTagInfo.get(0).EntityId));
                    String jsonMessage = new Gson().toJson(employeeRead);

                    SoapRequestService.getInstance().submitRequest(new GetEmployeeDataRequest(jsonMessage, employeeClickedHandler, false));

                    // As on a list click: the profile is a looked-up employee's, not the user's
                    // own location details.
                    isFromIDCardOrEmployee = false;
                } else {
                    // Any tag type other than the single "Employee" lands here, and the user is
                    // asked whether to open it as a location.
                    alertDialog.setTitle("");
                    alertDialog.setMessage(getString(R.string.NFCnotEmpTag));
                    // A fresh dialog is made for each tag, so these Yes/No buttons apply only to
                    // this show.
                    alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, "Yes", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            // A location view carries no employee service, so the shared id is
                            // reset to 0 before the request.
                            tmdata.EmployeeServiceId = 0;
                            Toast.makeText(EmployeeLookupActivity.this, (tagdesc + " successfully read..."), Toast.LENGTH_SHORT).show();
                            LocationDetailsRead ldr = new LocationDetailsRead(tmdata.getCompanyId(), Integer.valueOf(tmdata.fetchTagInfo.get(0).EntityId));
                            String jsonMessage = new Gson().toJson(ldr);
                            locationID = tmdata.fetchTagInfo.get(0).EntityId.trim();
                            SoapRequestService.getInstance().submitRequest(new GetLocationDataRequest(jsonMessage, locationClickedHandler));
                        }
                    });
                    alertDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "No", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            alertDialog.cancel();
                        }
                    });
                    alertDialog.show();
                }
            } else {
                alertDialog.setTitle("");
                alertDialog.setMessage(getString(R.string.NFCUnassignedTag));
                alertDialog.show();
            }
            return false;
        }
    });
    /**
     * Attached to the NFC button when the device reports no NFC adapter. Tapping it then only
     * explains that NFC is missing.
     */
    View.OnClickListener NFCnotFound = new View.OnClickListener() {
        public void onClick(View arg0) {
            showMessage(R.string.error, R.string.no_nfc_general);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_employee_lookup);

        ScanLayout=findViewById(R.id.ScanLayout);
        QRCamera=findViewById(R.id.container);
        PreVV=findViewById(R.id.previewView);

        // The scanner is handed each camera frame in bindPreview. Its decoded text is read back
        // through the static BarCodeScanner.value.
        Scan= new BarCodeScanner(this);

       // Camera permission is requested up front. EnableQR checks it again and, while it is still
       // missing, only asks again instead of opening the camera.
       if(!hasCameraPermission())
        {
            requestPermission();
        }

        //Changing Locale
        Locale.setDefault(tmdata.appLanguage);
        // Runs after setContentView, so strings already inflated by the layout keep their old
        // locale. Strings fetched later, such as the title below, use tmdata.appLanguage.
        Configuration config = new Configuration();
        config.locale = tmdata.appLanguage;
        getResources().updateConfiguration(config, getResources().getDisplayMetrics());

        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        Toolbar myToolbar = (Toolbar) findViewById(R.id.my_toolbar);
        setSupportActionBar(myToolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        setTitle(getResources().getString(R.string.empLookupTitle));

        myToolbar.setSubtitle("v1.4.29");

        // Shared by showMessage. The Ok button has an empty listener, so pressing it just closes
        // the dialog.
        mDialog= new AlertDialog.Builder(this).setNeutralButton("Ok",new DialogInterface.OnClickListener(){
            public void onClick(DialogInterface dialog, int which) {}
        }).create();

        etEmployeeSearchBar = findViewById(R.id.editTextSearchEmployeeName);
        listViewEmployees = findViewById(R.id.employeeListView);

        NFC = findViewById(R.id.NFC);
        NFC.setBackgroundResource(R.drawable.nfcimg);

        QR = findViewById(R.id.QR);

        // Callers must supply an accessType extra. The handlers and the Up button act only on the
        // values "Manager" and "Supervisor".
        accessType = getIntent().getExtras().getString("accessType");
        setEmployeeOnClick();

        // From API 31 a PendingIntent must declare its mutability; it must be mutable, so that the
        // system can add the tag to it. Before that, SINGLE_TOP makes a dispatched tag reach this
        // instance through onNewIntent.
        if (Build.VERSION.SDK_INT>=31){
            mPendingIntent = PendingIntent.getActivity(this, 0, new Intent(this, EmployeeLookupActivity.class), PendingIntent.FLAG_MUTABLE);
        }else{
            mPendingIntent = PendingIntent.getActivity(this, 0, new Intent(this, getClass()).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP), 0);
        }

        tagState = new TagState(this);

        // The scan buttons exist only when patrol is enabled. Otherwise mAdapter stays null, so
        // onResume and onPause never touch NFC dispatch.
        if (tmdata.isFunctionEnabled("TelMePatrolEnabled")) {
            ScanLayout.setVisibility(View.VISIBLE);

            mAdapter = NfcAdapter.getDefaultAdapter(this);
            if (mAdapter == null) {
                NFC.setOnClickListener(NFCnotFound);
            }else{
                NFC.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View arg0) {
                        // Turning NFC on first shuts the QR camera, so only one scanner runs at a
                        // time.
                        isScanEnabled = !isScanEnabled;
                        if (isScanEnabled) {
                            DisableQR();

                            EnableNFC();
                        } else {
                            DisableNFC();
                        }
                    }
                });
            }

            QR.setOnClickListener(new View.OnClickListener() {
                                      public void onClick(View arg0) {
                                          // Camera visibility serves as the QR on/off state.
                                          // Opening QR first stops NFC, which also clears
                                          // isScanEnabled.
                                          if (QRCamera.getVisibility()==View.GONE)
                                          {
                                              DisableNFC();

                                              EnableQR();
                                          }
                                          else
                                          {
                                              DisableQR();
                                          }
                                      }
                                  });
        }else{
            ScanLayout.setVisibility(View.GONE);
        }

        // Created before any tag reply can arrive, because TagHandler calls dismiss on it first.
        alertDialog = new AlertDialog.Builder(EmployeeLookupActivity.this).create();

        setupSearchBar();
    }
    @Override
    public boolean displayMenu()
    {
        return false;
    }

    /**
     * Stops only the scanner named by mode; in TM_Default nothing happens. It runs on every
     * keystroke in the search bar.
     */
    private void disableScanning(){
        if(mode == ScanMode.TM_NFC)
        {
            DisableNFC();
        }
        else if(mode == ScanMode.TM_QRCode)
        {
            DisableQR();
        }
    }

    /**
     * The cast requires the nfcanimation resource to be an AnimationDrawable. This method does not
     * set isScanEnabled; the click listener has already flipped it.
     */
    private void EnableNFC()
    {
        NFC.setBackgroundResource(R.drawable.nfcanimation);
        nfcanimation = (AnimationDrawable) NFC.getBackground();
        nfcanimation.start();
        mode = ScanMode.TM_NFC;
    }

    /**
     * Also clears isScanEnabled, so a tag that arrives after this call is ignored by onNewIntent.
     */
    private void DisableNFC()
    {
        NFC.setBackgroundResource(R.drawable.nfcimg);
        mode = ScanMode.TM_Default;
        isScanEnabled = false;
    }

    /**
     * Without permission this only asks, and mode stays unchanged. The user must tap QR again once
     * permission is granted.
     */
    private void EnableQR()
    {
        if(!hasCameraPermission()) {
            requestPermission();
        }else {
            QRCamera.setVisibility(View.VISIBLE);
            InitializeCamera();
            mode = ScanMode.TM_QRCode;
        }
    }

    private void DisableQR()
    {
        // Safe to call when the camera was never started, because RemoveCamera skips unbinding
        // while the provider is null.
        QRCamera.setVisibility(View.GONE);
        RemoveCamera();
        mode = ScanMode.TM_Default;
    }

    private void showMessage(int title, int message) {
        mDialog.setTitle(title);
        mDialog.setMessage(getText(message));
        mDialog.show();
    }

    /**
     * While this screen is in front, foreground dispatch sends discovered tags here through
     * mPendingIntent instead of to other apps. Both scanners are then switched off, so the user
     * must re-arm one after each resume.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (mAdapter != null) {
            mAdapter.isEnabled();
            mAdapter.enableForegroundDispatch(this, mPendingIntent, null, null);
        }
        //disable when resume
        DisableNFC();
        DisableQR();
        isScanEnabled=false;
    }
    /**
     * Tags are dropped unless the NFC toggle is on.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (isScanEnabled) {
            getTagInfo(intent);
        }
    }

    /**
     * Turns the tag's id bytes into text such as "0x04a1" for the bytes 0x04 and 0xA1.
     */
    private void getTagInfo(Intent intent)
    {
        Tag tagFromIntent = intent.getParcelableExtra(NfcAdapter.EXTRA_TAG);
        tagData=bytesToHexString(tagFromIntent.getId());
        DOTagDataRequest();
    }

    /**
     * NFC and QR both end here. The reply goes to TagHandler, which reads the result from
     * tmdata.fetchTagInfo.
     */
    private void DOTagDataRequest(){
        SoapRequestService.getInstance().submitRequest(new PatrolGetTagInfoRequest(tmdata.getCompanyId(), tagData, TagHandler));
    }

    /**
     * Pairs with enableForegroundDispatch in onResume; Android requires dispatch to be disabled
     * before the activity leaves the foreground.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (mAdapter != null) {
            mAdapter.disableForegroundDispatch(this);
        }
    }

    /**
     * get() blocks until the provider is ready. After that the listener runs on the main thread,
     * clears previous bindings and binds preview and analysis. If get fails, cameraProvider keeps
     * its earlier value.
     */
    void InitializeCamera() {

        cameraProviderFuture = ProcessCameraProvider.getInstance(this);
        try {
            cameraProvider = cameraProviderFuture.get();
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        // An effectively final copy, so the anonymous Runnable can refer to the provider.
        ProcessCameraProvider finalCameraProvider=cameraProvider;

        cameraProviderFuture.addListener(new Runnable() {
            @Override
            public void run() {
                // Camera provider is now guaranteed to be available
                finalCameraProvider.unbindAll();
                bindPreview(finalCameraProvider);
            }
        }, ContextCompat.getMainExecutor(this));
    }

        /**
         * unbindAll stops both preview and analysis. The provider itself is kept for reuse, and
         * only the future is cleared.
         */
        void RemoveCamera() {
        if(cameraProvider!=null)
        {
            cameraProvider.unbindAll();
        }
        cameraProviderFuture=null;
    }

     /**
      * KEEP_ONLY_LATEST drops frames that arrive while one is still being analysed, rather than
      * queueing them. The analyzer runs on the main thread, and the back camera is bound to this
      * activity's lifecycle.
      */
     void bindPreview(ProcessCameraProvider cameraProvider) {


        //DO CAMERA ANALYSIS

        ImageAnalysis imageAnalysis =
                new ImageAnalysis.Builder()
                        .setTargetResolution(new Size(800, 800))
                        .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
                        .build();

        imageAnalysis.setAnalyzer(ContextCompat.getMainExecutor(this), new ImageAnalysis.Analyzer() {
            @Override
            public void analyze(@NonNull ImageProxy imageProxy) {
                // process the image
                Image mediaImage = imageProxy.getImage();
                // A frame with no underlying image is skipped. Otherwise the proxy is passed on
                // with the image rather than closed here.
                if(mediaImage != null){
                InputImage iamgess = InputImage.fromMediaImage(mediaImage, imageProxy.getImageInfo().getRotationDegrees());
                        Scan.ScanForResult(iamgess,imageProxy);
                        // Checks the shared result slot after each frame is handed to the scanner.
                        barCodeRead();
                }
            }
        });


        //END OF ANALYSIS

        Preview preview=new Preview.Builder().build();
        CameraSelector cameraSelector=new CameraSelector.Builder()
                .requireLensFacing(CameraSelector.LENS_FACING_BACK).build();
        preview.setSurfaceProvider(PreVV.getSurfaceProvider());
        cameraProvider.bindToLifecycle(this,cameraSelector,imageAnalysis,preview);
    }
    /**
     * The scan result of a frame. BarCodeScanner.value is a static result slot. It is submitted
     * only in QR mode and then cleared, so each decoded value is sent once.
     */
    void barCodeRead() {
        if(BarCodeScanner.value!=null && mode==ScanMode.TM_QRCode)
        {
            tagData=BarCodeScanner.value;
            DOTagDataRequest();
            BarCodeScanner.value=null;
        }
    }

    /**
     * Asks for CAMERA using request code 10.
     */
    private void requestPermission(){
        ActivityCompat.requestPermissions(this, CAMERA_PERMISSION, CAMERA_REQUEST_CODE);
    }

    /**
     * Returns null for a null or empty id, and that null then becomes tagData.
     */
    private String bytesToHexString(byte[] bytes) {
        StringBuilder stringBuilder = new StringBuilder("0x");
        if (bytes == null || bytes.length <= 0) {
            return null;
        }
        for (int i = 0; i < bytes.length; i++) {
            // Produces the high nibble, then the low nibble. Masking with 0x0F undoes sign
            // extension: byte 0xA1 is -95, (-95 >>> 4) & 0x0F is 10, giving 'a', and -95 & 0x0F is
            // 1, giving "a1". Character.forDigit yields lowercase letters.
            char[] bb = {Character.forDigit((bytes[i] >>> 4) & 0x0F, 16), Character.forDigit(bytes[i] & 0x0F, 16)};
            System.out.println(bb);
            stringBuilder.append(bb);
        }
        return stringBuilder.toString();
    }

    public void setEmployeeOnClick() {
        listViewEmployees.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes tmdata.empInfoList, which is the same list getEmployeeArray
                // uses to fill the rows; rows that do not match it are ignored.
                if (tmdata.empInfoList == null || position >= tmdata.empInfoList.size()
                        || !getEmployeeName(position).equals(parent.getItemAtPosition(position))) {
                    return;
                }
                // The id must be numeric, or Integer.valueOf throws inside the click listener.
                String emp_Id = tmdata.empInfoList.get(position).PD_EmployeeId;

                // The shared service id is updated only when one of these lookup functions is
                // available. Otherwise it keeps its earlier value, for example 0 left by a
                // location tag.
                if(tmdata.isFunctionAvailable("TelMeEELUManager") || tmdata.isFunctionAvailable("TelMeEELUSupervisor")
                        || tmdata.isFunctionAvailable("TelMeELLUManager") || tmdata.isFunctionAvailable("TelMeELLUSupervisor")){
                    tmdata.EmployeeServiceId = tmdata.empInfoList.get(position).PD_ServiceId;
                }

                EmployeeDetailsRead employeeRead = new EmployeeDetailsRead(tmdata.getCompanyId(), Integer.valueOf(emp_Id));
                String jsonMessage = new Gson().toJson(employeeRead);

                SoapRequestService.getInstance().submitRequest(new GetEmployeeDataRequest(jsonMessage, employeeClickedHandler, false));

                isFromIDCardOrEmployee = false;
            }
        });
    }

    /**
     * Each keystroke sends a new search with the full current text. Replies go to the search
     * handler pair, which rebuilds the whole list.
     */
    public void setupSearchBar() {
        etEmployeeSearchBar.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                disableScanning();
                SoapRequestService.getInstance().submitRequest(new PatrolEmployeeSearchRequest(tmdata.getCompanyId(), "" + tmdata.getBranch(),
                        etEmployeeSearchBar.getText().toString(),
                        employeeSearchUpdateDialogHandler, employeeSearchUpdateDialogHandlerOffline));

                // The scan buttons are hidden while the text is non-blank. For example, "  " trims
                // to empty and leaves them visible.
                if(ScanLayout != null && tmdata.isFunctionEnabled("TelMePatrolEnabled")) {
                    if(etEmployeeSearchBar.getText().toString().trim().equals("")) {
                        ScanLayout.setVisibility(View.VISIBLE);
                    } else {
                        ScanLayout.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    private String getEmployeeName(int position) {
        // Produces "LastName, FirstName". The click guard compares this same text with the row, so
        // the two must stay in step.
        return tmdata.empInfoList.get(position).PD_LastName + ", " + tmdata.empInfoList.get(position).PD_FirstName;
    }

    /**
     * An empty search text asks for the whole list, and the replies go to the non-search handler
     * pair.
     */
    public void fetchEmployeeList() {
        SoapRequestService.getInstance().submitRequest(new PatrolEmployeeSearchRequest(tmdata.getCompanyId(), "" + tmdata.getBranch(),
                "", employeeListHandler, employeeListOfflineHandler));
    }

    public void showNoInternetListview(){
        String[] mArray = new String[1];
        mArray[0] = "No items. Check your internet connection.";
        listViewEmployees.setAdapter(new ArrayAdapter(this,android.R.layout.simple_list_item_1,mArray));
    }

    /**
     * A null list gives one empty row, which the click guard ignores. An empty list gives an empty
     * array, so no rows are shown.
     */
    public String[] getEmployeeArray() {
        String[] mArray = new String[1];
        mArray[0] = "";
        if (tmdata.empInfoList != null) {
            mArray = new String[tmdata.empInfoList.size()];
            for (int i = 0; i< tmdata.empInfoList.size(); i++) {
                mArray[i] = getEmployeeName(i);
            }
        }
        return mArray;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        //Call activity from toolbar
        if (id == android.R.id.home) {
            // Up returns to the role's own menu. CLEAR_TOP reuses that menu if it is already in
            // the task and closes the screens above it.
            Intent prevScreen = null;
            if (accessType.equals("Supervisor")) {
                prevScreen = new Intent(this, SupervisorMenu.class);
            } else if (accessType.equals("Manager")) {
                prevScreen = new Intent(this, ManagerMenu.class);
            }
            prevScreen.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(prevScreen);
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without inflating any items.
        getMenuInflater();
        return true;
    }
}
