/*
 * Finds a location in one of three ways and opens it. Typed text sends a location search whose
 * reply refills the list. A tapped row gives a location id directly. A scanned NFC tag id or QR
 * value is looked up as a tag, and for a location or premises tag the tag's entity id is the
 * location id. Every route ends in openLocation, whose reply handler builds tmdata.loc from Gson
 * fields plus drop-downs and contacts parsed from the raw JSON, and only then starts
 * LocationReadWriteActivity with locationID and accessType. Scanning exists only with
 * TelMePatrolEnabled, NFC and QR are never active together, and onResume turns both off.
 */
package com.alrolin.peoplehours.telme.manager;

import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.drawable.AnimationDrawable;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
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

import androidx.appcompat.widget.Toolbar;

import com.alrolin.peoplehours.telme.Base;
import com.alrolin.peoplehours.telme.R;
import com.alrolin.peoplehours.telme.http.v2.SoapRequestService;
import com.alrolin.peoplehours.telme.http.v2.requests.implementations.GetLocationDataRequest;
import com.alrolin.peoplehours.telme.http.v2.requests.implementations.PatrolGetTagInfoRequest;
import com.alrolin.peoplehours.telme.http.v2.requests.implementations.PatrolLocationSearchRequest;
import com.alrolin.peoplehours.telme.patrol.ScanMode;
import com.alrolin.peoplehours.telme.patrol.TagInfo;
import com.alrolin.peoplehours.telme.supervisor.SupervisorMenu;
import com.alrolin.peoplehours.telme.tmdata;
import com.alrolin.peoplehours.telme.util.BarCodeCamera;
import com.google.gson.Gson;

import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * Lets a manager or supervisor find a location by name search, NFC tag or QR code, then opens it in
 * LocationReadWriteActivity with the caller's accessType. Built like EmployeeLookupActivity.
 */
public class LocationLookupActivity extends Base {
    private EditText etLocationSearchBar;
    private ListView listViewLocations;
    /**
     * Taken from the launching intent; it chooses the Up target and is passed on to
     * LocationReadWriteActivity.
     */
    private String accessType;
    /**
     * The last scanned value: an NFC id as hex from bytesToHexString, or the text the camera
     * decoded. DOTagDataRequest sends it.
     */
    public static String tagData;
    /**
     * Holds the NFC and QR buttons; it is shown only with TelMePatrolEnabled and a blank search
     * box.
     */
    LinearLayout ScanLayout;
    /**
     * Container of the camera preview; the QR click treats View.GONE as QR being off.
     */
    FrameLayout QRCamera;

    BarCodeCamera camera;

    /**
     * Stays null when patrol is disabled or the device has no NFC, and onResume and onPause then
     * skip foreground dispatch.
     */
    private NfcAdapter mAdapter;

    /**
     * Used by showMessage; its single Ok button only closes it.
     */
    private AlertDialog mDialog;
    /**
     * Handed to foreground dispatch so that tags come back to this activity through onNewIntent.
     */
    private PendingIntent mPendingIntent;
    ImageView NFC;
    ImageView QR;
    AnimationDrawable nfcanimation;
    /**
     * The active scan: TM_NFC, TM_QRCode or TM_Default for none. disableScanning uses it to pick
     * what to turn off.
     */
    ScanMode mode;
    /**
     * Tags are read only while NFC scanning is armed; DisableNFC disarms it.
     */
    private boolean isScanEnabled = false;
    /**
     * Shows the tag lookup results from TagHandler; it has no buttons of its own.
     */
    AlertDialog alertDialog;

    /**
     * Rebuilt on each tag reply from every fetched tag's type id.
     */
    String tagdesc;
    /**
     * Set by openLocation and passed to the next screen as the "locationID" extra.
     */
    String locationID;

    /**
     * Created on the main thread with the activity, so the reply can fill the list directly.
     */
    public Handler locationSearchHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            // Replaces the whole list on each reply, so the last reply to arrive decides what is
            // shown.
            listViewLocations.setAdapter(new ArrayAdapter(LocationLookupActivity.this, android.R.layout.simple_list_item_1, getLocationArray()));
            return false;
        }
    });

    public Handler locationClickedHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            try {
                // tmdata.loc is set first, because the drop-down and contact setters write into it.
                tmdata.loc = new Gson().fromJson(message.obj.toString(), Loc.class);
                // The same reply is parsed a second time as a tree, because the drop-downs and
                // contacts are nested parts that the Gson fields do not cover.
                JSONObject json = (JSONObject) new JSONTokener(message.obj.toString()).nextValue();

                // Every key shares the prefix of the first key, up to and including its first
                // underscore ("LD_Name" gives "LD_").
                int indexLength = json.names().getString(0).indexOf("_");
                // If the first key had no underscore, indexOf gives -1 and the prefix becomes
                // empty, so the keys below are then looked up without a prefix.
                String pre = json.names().getString(0).substring(0, indexLength + 1);

                if (json.has(pre + "Controls")) {
                    // Each element of SEL_Elements becomes one drop-down: its name, its current
                    // value and its options.
                    JSONArray Controls = json.getJSONObject(pre + "Controls").getJSONArray("SEL_Elements");
                    DropDownData dd[] = new DropDownData[Controls.length()];
                    for (int i = 0; i < Controls.length(); i++) {
                        JSONObject tmp = (JSONObject) Controls.get(i);
                        dd[i] = new DropDownData();
                        dd[i].DDName = tmp.getString("SE_Name");
                        dd[i].DDSelection = tmp.getString("SE_Value");
                        JSONArray opts = tmp.getJSONArray("SE_Options");
                        for (int j = 0; j < opts.length(); j++) {
                            JSONObject value = (JSONObject) opts.get(j);
                            // Options map their display name to their value, keyed by name.
                            dd[i].values.put(value.getString("SO_Name"), value.getString("SO_Value"));
                            // The option whose value equals SE_Value gives the selected name; with
                            // no match the field keeps whatever DropDownData started with.
                            if (value.getString("SO_Value").equals(tmp.getString("SE_Value")))
                                dd[i].SelectedIteminDDArray = value.getString("SO_Name");
                        }
                        // Called only after every option has been put into values.
                        dd[i].CreateDDList();
                    }
                    tmdata.loc.setDropDownDetails(dd);
                }

                if (json.has(pre + "ContactDetailsMax")) {
                    // The count arrives as a string; text that is not a number throws into the
                    // catch below, and the location is then not opened.
                    tmdata.loc.LD_ContactDetailsMax = Integer.parseInt(json.getString(pre + "ContactDetailsMax"));
                }

                // The server may send the string "null" instead of an array.
                if (json.has(pre + "ContactDetails") && !(json.getString(pre + "ContactDetails")).equalsIgnoreCase("null")) {
                    // Reached only when the value is present and is not the text "null".
                    JSONArray contacts = json.getJSONArray(pre + "ContactDetails");
                    // name, position, method, phone or email, primary (Yes/No), active (Yes/No), id
                    String[] keys = {"cd_Name", "cd_Position", "cd_Method", "cd_PhoneOrEmail", "cd_PrimaryContact", "cd_Active"};
                    // Six columns come from keys and column 6 holds the contact id.
                    String[][] values = new String[contacts.length()][7];
                    for (int i = 0; i < contacts.length(); i++) {
                        JSONObject tmp = (JSONObject) contacts.get(i);
                        for (int k = 0; k < keys.length; k++) {
                            values[i][k] = tmp.getString(keys[k]);
                            // "null" becomes empty text. In columns 4 and 5 (primary and active),
                            // true or false in any case becomes Yes or No, so "TRUE" gives "Yes";
                            // any other text is kept as sent.
                            if (values[i][k].equals("null"))
                                values[i][k] = "";
                            else if (k >= 4 && values[i][k].equalsIgnoreCase("true"))
                                values[i][k] = "Yes";
                            else if (k >= 4 && values[i][k].equalsIgnoreCase("false"))
                                values[i][k] = "No";
                        }
                        // The id is copied as sent, without the null or Yes/No mapping.
                        values[i][6] = tmp.getString("cd_ContactId");
                    }
                    tmdata.loc.setContacts(values);
                } else {
                    // With no contacts the next screen gets zero rows rather than a null array.
                    tmdata.loc.setContacts(new String[0][7]);
                }
                // Reached only when all parsing above succeeded; any exception is printed and this
                // screen stays open.
                Intent nextScreen = new Intent(getApplicationContext(), LocationReadWriteActivity.class);
                nextScreen.putExtra("locationID", locationID);
                nextScreen.putExtra("accessType", accessType);
                startActivity(nextScreen);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return false;
        }
    });

    public Handler TagHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            // The type ids of every fetched tag, joined.
            tagdesc = "";
            // Two tags typed Location and Premises give "LocationPremises", which matches neither
            // check below and leads to the not-a-location message.
            for (TagInfo ti : tmdata.fetchTagInfo) {
                tagdesc = tagdesc + ti.tagTypeId;
            }

            // "true" means the tag is registered; anything else shows the unassigned-tag message.
            if (message.obj.toString().equalsIgnoreCase("true")) {
                // Only the first fetched tag is used; a blank entity id means the tag is tied to
                // nothing.
                if (tmdata.fetchTagInfo.get(0).EntityId.trim().equalsIgnoreCase("")) {
                    alertDialog.setTitle(getString(R.string.patrol_unavailable));
                    alertDialog.setMessage(getString(R.string.tm_fn_disabled));
                    alertDialog.show();
                } else if (tagdesc.equalsIgnoreCase("Location") || tagdesc.equalsIgnoreCase("Premises")) {
                    // The entity id of a location or premises tag is used as the location id.
                    Toast.makeText(LocationLookupActivity.this, (tagdesc + " successfully read..."), Toast.LENGTH_SHORT).show();
                    openLocation(tmdata.fetchTagInfo.get(0).EntityId.trim());
                } else {
                    // Employee and patrol-point tags name no location.
                    alertDialog.setTitle("");
                    alertDialog.setMessage(getString(R.string.NFCnotLocTag));
                    alertDialog.show();
                }
            } else {
                // Any reply other than "true" is treated as a tag with no registration.
                alertDialog.setTitle("");
                alertDialog.setMessage(getString(R.string.NFCUnassignedTag));
                alertDialog.show();
            }
            return false;
        }
    });

    View.OnClickListener NFCnotFound = new View.OnClickListener() {
        public void onClick(View arg0) {
            // Used instead of the scan listener when the device has no NFC adapter.
            showMessage(R.string.error, R.string.no_nfc_general);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_location_lookup);

        ScanLayout = findViewById(R.id.ScanLayout);
        QRCamera = findViewById(R.id.container);

        // A decoded QR value takes the same path as an NFC id: it is stored in tagData and looked
        // up as a tag.
        camera = new BarCodeCamera(this, QRCamera, findViewById(R.id.previewView), value -> {
            tagData = value;
            DOTagDataRequest();
        });

        //Changing Locale
        Locale.setDefault(tmdata.appLanguage);
        // The language is set before setTitle below, so the title is read in the app language.
        Configuration config = new Configuration();
        config.locale = tmdata.appLanguage;
        getResources().updateConfiguration(config, getResources().getDisplayMetrics());

        // The keyboard stays closed until the search box is touched.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        Toolbar myToolbar = (Toolbar) findViewById(R.id.my_toolbar);
        setSupportActionBar(myToolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        setTitle(getResources().getString(R.string.location_lookup));

        myToolbar.setSubtitle("v1.4.29");

        mDialog = new AlertDialog.Builder(this).setNeutralButton("Ok", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {}
        }).create();

        etLocationSearchBar = findViewById(R.id.editTextSearchLocationName);
        listViewLocations = findViewById(R.id.locationListView);

        NFC = findViewById(R.id.NFC);
        NFC.setBackgroundResource(R.drawable.nfcimg);

        QR = findViewById(R.id.QR);

        // The launching intent must carry extras holding "accessType"; getExtras is used without a
        // null check.
        accessType = getIntent().getExtras().getString("accessType");
        setLocationOnClick();

        // A tag reaches this instance through onNewIntent (SINGLE_TOP); from API 31 the
        // PendingIntent must be mutable so the system can add the tag to it.
        Intent nfcIntent = new Intent(this, getClass()).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // Request code 0 with flags 0 below API 31.
        mPendingIntent = PendingIntent.getActivity(this, 0, nfcIntent, Build.VERSION.SDK_INT >= 31 ? PendingIntent.FLAG_MUTABLE : 0);

        // Without TelMePatrolEnabled, mAdapter is never fetched and the scan buttons stay hidden.
        if (tmdata.isFunctionEnabled("TelMePatrolEnabled")) {
            ScanLayout.setVisibility(View.VISIBLE);

            mAdapter = NfcAdapter.getDefaultAdapter(this);
            if (mAdapter == null) {
                NFC.setOnClickListener(NFCnotFound);
            } else {
                NFC.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View arg0) {
                        // Only one scan mode is active at a time.
                        if (!isScanEnabled) {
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
                    // The camera container's visibility is the QR on/off state.
                    if (QRCamera.getVisibility() == View.GONE) {
                        DisableNFC();
                        EnableQR();
                    } else {
                        DisableQR();
                    }
                }
            });
        } else {
            ScanLayout.setVisibility(View.GONE);
        }

        // Created once and reused by TagHandler, which sets its title and message before each
        // show.
        alertDialog = new AlertDialog.Builder(LocationLookupActivity.this).create();

        // Attached last, after every view the watcher touches has been found.
        setupSearchBar();
    }

    @Override
    public boolean displayMenu() {
        // Tells Base there is no main-menu button; Up in the toolbar goes back instead.
        return false;
    }

    /**
     * Uses mode, so a QR attempt that never started the camera leaves nothing to turn off.
     */
    private void disableScanning() {
        if (mode == ScanMode.TM_NFC) {
            DisableNFC();
        } else if (mode == ScanMode.TM_QRCode) {
            DisableQR();
        }
    }

    private void EnableNFC() {
        // The animation is loaded afresh on each arm; DisableNFC replaces it with the still image,
        // which ends it.
        NFC.setBackgroundResource(R.drawable.nfcanimation);
        nfcanimation = (AnimationDrawable) NFC.getBackground();
        nfcanimation.start();
        mode = ScanMode.TM_NFC;
        // This flag alone gates onNewIntent, so a tag read before the NFC button is pressed is
        // ignored.
        isScanEnabled = true;
    }

    private void DisableNFC() {
        NFC.setBackgroundResource(R.drawable.nfcimg);
        mode = ScanMode.TM_Default;
        isScanEnabled = false;
    }

    private void EnableQR() {
        // Without permission this only asks; the user taps QR again once it is granted.
        if (camera.start()) {
            // The mode changes only when the camera actually starts.
            mode = ScanMode.TM_QRCode;
        }
    }

    private void DisableQR() {
        // The mode returns to TM_Default whether or not the camera was running.
        camera.stop();
        mode = ScanMode.TM_Default;
    }

    private void showMessage(int title, int message) {
        mDialog.setTitle(title);
        mDialog.setMessage(getText(message));
        mDialog.show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Foreground dispatch is registered while resumed and released in onPause.
        if (mAdapter != null) {
            // Null filters and tech lists make this activity receive every tag while it is in
            // front.
            mAdapter.enableForegroundDispatch(this, mPendingIntent, null, null);
        }
        // Every resume starts with both scans off, for example on returning from
        // LocationReadWriteActivity.
        DisableNFC();
        DisableQR();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Tags that arrive while NFC is not armed are dropped.
        if (isScanEnabled) {
            Tag tagFromIntent = intent.getParcelableExtra(NfcAdapter.EXTRA_TAG);
            if (tagFromIntent != null) {
                // An id of bytes 04 and A1 becomes "0x04a1".
                tagData = bytesToHexString(tagFromIntent.getId());
                DOTagDataRequest();
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mAdapter != null) {
            mAdapter.disableForegroundDispatch(this);
        }
    }

    private void DOTagDataRequest() {
        // The reply reaches TagHandler, whose message.obj is "true" for a registered tag.
        SoapRequestService.getInstance().submitRequest(new PatrolGetTagInfoRequest(tmdata.getCompanyId(), tagData, TagHandler));
    }

    /**
     * The QR path: the value BarCodeScanner decoded from a camera frame is taken from its static
     * slot once, in QR mode.
     */
    void barCodeRead() {
        camera.barCodeRead();
    }

    /**
     * "0x" plus two lowercase hex digits per byte; null for an empty id.
     */
    private String bytesToHexString(byte[] bytes) {
        StringBuilder stringBuilder = new StringBuilder("0x");
        // The builder is made before this check, but an empty id still returns null rather than
        // "0x".
        if (bytes == null || bytes.length <= 0) {
            return null;
        }
        for (int i = 0; i < bytes.length; i++) {
            // The byte widens to an int, and the 0x0F mask keeps one nibble, so a negative byte
            // such as A1 still gives "a" and "1".
            stringBuilder.append(Character.forDigit((bytes[i] >>> 4) & 0x0F, 16)).append(Character.forDigit(bytes[i] & 0x0F, 16));
        }
        return stringBuilder.toString();
    }

    /**
     * Reads the location (TelMeLocationDetailsRead); locationClickedHandler opens it.
     */
    void openLocation(String id) {
        // A location has no employee service.
        tmdata.EmployeeServiceId = 0;
        // Kept in a field because the reply handler needs it to start the next screen.
        locationID = id;
        // The id must be a decimal integer string; it is parsed before the request is built.
        String jsonMessage = new Gson().toJson(new LocationDetailsRead(tmdata.getCompanyId(), Integer.valueOf(id)));
        // The reply goes to locationClickedHandler, which fills tmdata.loc and starts
        // LocationReadWriteActivity.
        SoapRequestService.getInstance().submitRequest(new GetLocationDataRequest(jsonMessage, locationClickedHandler));
    }

    public void setLocationOnClick() {
        listViewLocations.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes tmdata.patrolLocationList, the list getLocationArray shows.
                openLocation(tmdata.patrolLocationList.get(position).LI_LocationId);
            }
        });
    }

    public void setupSearchBar() {
        etLocationSearchBar.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Typing stops any scan and sends a new search; the scan buttons show only while
                // the box is blank.
                disableScanning();
                // A request goes out on every change, including deleting the text down to blank.
                SoapRequestService.getInstance().submitRequest(new PatrolLocationSearchRequest(tmdata.getCompanyId(), "" + tmdata.getEmployeeId(),
                        etLocationSearchBar.getText().toString(), locationSearchHandler));

                if (tmdata.isFunctionEnabled("TelMePatrolEnabled")) {
                    ScanLayout.setVisibility(etLocationSearchBar.getText().toString().trim().equals("") ? View.VISIBLE : View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }

    /**
     * Rows read "Name (Short name)".
     */
    public String[] getLocationArray() {
        // A null list gives zero rows rather than a null adapter array.
        String[] mArray = new String[0];
        if (tmdata.patrolLocationList != null) {
            mArray = new String[tmdata.patrolLocationList.size()];
            for (int i = 0; i < tmdata.patrolLocationList.size(); i++) {
                // A name "North Gate" with short name "NG" gives "North Gate (NG)".
                mArray[i] = tmdata.patrolLocationList.get(i).LI_LocationName + " (" + tmdata.patrolLocationList.get(i).LI_LocationShortName + ")";
            }
        }
        return mArray;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up returns to the menu that matches accessType and clears the screens above it.
        if (item.getItemId() == android.R.id.home) {
            // Only the exact value "Supervisor" leads to SupervisorMenu; any other value leads to
            // ManagerMenu.
            Intent prevScreen = new Intent(this, accessType.equals("Supervisor") ? SupervisorMenu.class : ManagerMenu.class);
            prevScreen.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(prevScreen);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Nothing is inflated, so the toolbar shows only the title and Up.
        return true;
    }
}
