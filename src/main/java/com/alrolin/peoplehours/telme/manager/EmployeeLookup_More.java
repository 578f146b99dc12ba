/*
 * Shows the record of the employee held in tmdata.searchedEmployee as up to nine pages, chosen
 * from a spinner whose list depends on the accessType extra. Choosing a page hides the others and
 * submits a request through SoapRequestService or TaskManager, and a Handler then parses the reply
 * and fills that page's views. Service, HR, sickness, location and documents share one paged
 * details read: the response handler turns its JSON reply into dict, DropDown and per-page arrays,
 * and the Load method matching the Heading text draws them. Managers can edit and post back
 * service, HR and uniform values, and any user can download documents, which are decoded from
 * Base64, written to app storage and opened through a FileProvider.
 */
package com.alrolin.peoplehours.telme.manager;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.util.Base64;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;

import com.alrolin.peoplehours.telme.Base;
import com.alrolin.peoplehours.telme.Prefs;
import com.alrolin.peoplehours.telme.R;
import com.alrolin.peoplehours.telme.TelMe;
import com.alrolin.peoplehours.telme.WebViewRenderer;
import com.alrolin.peoplehours.telme.duties.rates.DutyRate;
import com.alrolin.peoplehours.telme.employee.EmployeeData;
import com.alrolin.peoplehours.telme.employee.EmployeeQualificationData;
import com.alrolin.peoplehours.telme.employee.EmployeeRoles;
import com.alrolin.peoplehours.telme.employee.EmployeeServiceData;
import com.alrolin.peoplehours.telme.holidays.HolidayBalance;
import com.alrolin.peoplehours.telme.holidays.HolidaySchedule;
import com.alrolin.peoplehours.telme.holidays.HolidayStatus;
import com.alrolin.peoplehours.telme.http.v2.SoapRequestService;
import com.alrolin.peoplehours.telme.http.v2.requests.implementations.AdditionalInfoRequest;
import com.alrolin.peoplehours.telme.http.v2.requests.implementations.EmployeeDetailsUpdateRequest;
import com.alrolin.peoplehours.telme.http.v2.requests.implementations.EquipmentInfoRequest;
import com.alrolin.peoplehours.telme.http.v2.requests.implementations.GetDocumentByIdRequest;
import com.alrolin.peoplehours.telme.http.v2.requests.implementations.GetEmployeeDataRequest;
import com.alrolin.peoplehours.telme.http.v2.requests.implementations.HolidayBalanceRequest;
import com.alrolin.peoplehours.telme.http.v2.requests.implementations.HolidayInfoRequest;
import com.alrolin.peoplehours.telme.http.v2.requests.implementations.UniformInfoRequest;
import com.alrolin.peoplehours.telme.http.v2.requests.implementations.UniformInfoSetRequest;
import com.alrolin.peoplehours.telme.scheduling.ScheduleData;
import com.alrolin.peoplehours.telme.tasks.TaskManager;
import com.alrolin.peoplehours.telme.tasks.implementations.args.GetSchedulesArgs;
import com.alrolin.peoplehours.telme.tmdata;
import com.alrolin.peoplehours.telme.uniform.UniformData;
import com.alrolin.peoplehours.telme.uniform.UniformSetData;
import com.alrolin.peoplehours.telme.util.CustomDialog;
import com.alrolin.peoplehours.telme.util.DateUtil;
import com.google.gson.Gson;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * Activity built on Base. Page state lives in instance fields shared by the handlers below, while
 * PageNo, Prefix, curMonth and doc_name are static, so their values outlive one instance and are
 * shared with any other instance.
 */
public class EmployeeLookup_More extends Base
{   
	@Override
	public boolean displayMenu() {
		return false;
	}
	
	//menu item selected 
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
	    // The Up arrow enabled in onCreate arrives as android.R.id.home and closes the screen.
	    // Every other item is passed on to the superclass.
	    switch (item.getItemId())
	    {
	        // Respond to the action bar's Up/Home button
	        case android.R.id.home:
	            finish();
	            return true;

	    }
	    return super.onOptionsItemSelected(item);
	}
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_employee_lookup__service);
		
		//setup toolbar and setup as action bar
		Toolbar toolbar = findViewById(R.id.ExtendedLookup_toolbar);
		setSupportActionBar(toolbar);
		if (getSupportActionBar() != null)
		{
			// getSupportActionBar can return null, so the Up arrow is only enabled when an action
			// bar was actually installed from the toolbar.
			getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		}
		// Any exception while building the name-based title, for example when
		// tmdata.searchedEmployee is null, falls back to a generic title. The
		// isFromIDCardOrEmployee flag chooses between the profile wording and the location wording
		// in both paths.
		try
		{
			if (isFromIDCardOrEmployee == false)
			{
				setTitle(tmdata.searchedEmployee.ED_FirstName + " " + tmdata.searchedEmployee.ED_LastName + "'s Profile");
			}
			else 
			{
				setTitle(tmdata.searchedEmployee.ED_FirstName + " " + tmdata.searchedEmployee.ED_LastName + "'s Location Details");
			}
		}
		catch (Exception e)
		{
			if (isFromIDCardOrEmployee == false)
			{
				setTitle("Profile");
			}
			else
			{
				setTitle("Location Details");
			}
		}
		
		toolbar.setSubtitle("v1.4.29");
		

// --------------------------------------- end toolbar setup ----------------------------------------------
		
		ManagerSpinnerData = new String[]{"Service", "HR", "Sickness", "Location", "Documents", "Holiday", "Qualifications", "Schedule", "Equipment"};
		// Order matters because PageNo is the position plus one. Service, HR, Sickness and
		// Location sit at positions 0 to 3 in both lists and give pages 1 to 4, and Documents at
		// position 4, which is in the manager list only, gives page 5. Holiday, Qualifications,
		// Schedule and Equipment are matched by name instead, so their positions may differ
		// between the lists.
		SupervisorSpinnerData = new String[]{"Service", "HR", "Sickness", "Location", "Holiday", "Qualifications", "Schedule", "Equipment"} ;
		// getExtras() must not be null and must hold accessType. Only the exact text "Manager"
		// unlocks editing and the nine-page list, and every other value gets the supervisor list
		// and a disabled Edit button.
		accessType = getIntent().getExtras().getString("accessType");
		
		Heading = (TextView)findViewById(R.id.Heading);
	    spinner = (Spinner) findViewById(R.id.LookUpspinner);
	    EditBtn = (Button)findViewById(R.id.EditBtn);
	    EditBtn.setTextColor(getResources().getColor(R.color.Crayolas_blue));
	    
	    SaveBtn = (Button)findViewById(R.id.SaveBtn);
	    SaveBtn.setTextColor(getResources().getColor(R.color.Grey));
	    // Reused for every save; SaveChanges clears it first, so each update carries only the keys
	    // gathered for that save.
	    newvalues = new HashMap<String, String>();
	    
	    // setup sub lookup pages
	    SetUpService();
	    // Every Setup call binds view fields that DisableEditing, the page switcher and the Load
	    // methods use, so all of them must run before DisableEditing and before any page is
	    // selected.
	    SetupHR();
	    SetupHoliday();
	    SetupSchedule();
	    SetupSickness();
	    SetupLocation();
	    SetupQualifications();
	    SetupEquipment();
	    SetupDocuments();
	    
	    // The screen starts read-only. A manager must press Edit to make the service and HR fields
	    // editable.
	    DisableEditing();
	    
	    // For non-managers Edit is greyed out and neither button gets a listener, so Save does
	    // nothing even where it is shown.
	    if(!accessType.equals("Manager")) {
	    	EditBtn.setEnabled(false);
		    EditBtn.setTextColor(getResources().getColor(R.color.Grey));
		}
	    else {
	    	EditBtn.setOnClickListener(ClickEdit);
	    	SaveBtn.setOnClickListener(SaveChanges);
	    }
	  
	  //Spinner 
		ArrayAdapter<String> adapter;
		// The list the spinner shows must match the access rules above: supervisors never see the
		// Documents entry, so they can never request page 5.
		if(!accessType.equals("Manager")){
			adapter = new ArrayAdapter<String>(this, R.layout.ghost_text, SupervisorSpinnerData);
		}
		else {
			adapter = new ArrayAdapter<String>(this, R.layout.ghost_text, ManagerSpinnerData);	
		}
		
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinner.setAdapter(adapter);
		spinner.setOnItemSelectedListener(PageSelector);
		
		// In the ID card or employee path the screen is locked to position 3, which is Location in
		// both lists. The spinner is hidden, and the listener is called directly so the Location
		// read goes out at once with PageNo 4 instead of waiting for a user pick.
		if(isFromIDCardOrEmployee) {
			spinner.setSelection(3);
			((Spinner)findViewById(R.id.LookUpspinner)).setVisibility(View.GONE);
			
			PageSelector.onItemSelected(spinner, spinner.getSelectedView(), 3, spinner.getItemIdAtPosition(3));
		}
		else {
			((Spinner)findViewById(R.id.LookUpspinner)).setVisibility(View.VISIBLE);
		}
	}
	/**
	 * Access level taken from the intent extra; compared with "Manager" and "Supervisor"
	 * throughout the screen.
	 */
	String accessType;
	private static final int LOCATION_INDEX = 3;
	/**
	 * Page number of the current details read, and sent back as lPage on save. Example: picking
	 * Location at position 3 sets it to 4, and a later save or reload uses 4.
	 */
	static int PageNo;
	/**
	 * Key prefix of the latest details reply, including its underscore, such as "EHR_". It is put
	 * before key names when that reply is parsed and when the next save is built.
	 */
	static String Prefix;
	TextView Heading;
	Spinner spinner;
	Button EditBtn, SaveBtn;
	String[] ManagerSpinnerData, SupervisorSpinnerData;
	/**
	 * Key and value pairs for the next update, serialized by Gson as one JSON object.
	 */
	Map<String, String> newvalues;
	/**
	 * Option value picked in either the pay group spinner or the county spinner; both write to
	 * this one field, so it holds whichever fired last.
	 */
	String selectedvalue;
	TableLayout Mainlayout;
	/**
	 * One entry per control in the latest reply's Controls section. Index 0 fills the pay group
	 * spinner on Service or the county spinner on HR, and index 1, when present, supplies the
	 * disclosure level on HR.
	 */
	DropDownData[] DropDown;
	/**
	 * Question and answer pairs, [j][0] and [j][1], from the latest reply that carried QA items;
	 * replies without them leave the old rows in place.
	 */
	String[][] QAOptionsData;
	/**
	 * One row per document with eight columns: id, name, file name, review date, modified by,
	 * modified at date, file type and file type name.
	 */
	String[][] DocumentsTableData;
	/**
	 * Taken from the latest Service reply. The id is reused to pick the service record for later
	 * reads, and both are sent back on a service save.
	 */
	String ES_EmployeeServiceId, ES_EmployeeServiceRef;
	
	TelMe telMeInstance = new TelMe();
	String lcomp = telMeInstance.lcomp;
	String luser = telMeInstance.luser;
	String lpin = telMeInstance.lpin;
	String resetCode = telMeInstance.decodedResetCode;
	Handler logonHandler = telMeInstance.logonHandler;
	Handler logonOfflineHandler = telMeInstance.logonOfflineHandler;
	
	/**
	 * Flat text view of the latest details reply: each top-level key that contains an underscore,
	 * mapped to its value as a string. Load methods read from it, and a failed save redraws from
	 * it.
	 */
	Map<String, String> dict = new HashMap<String, String>();
	/**
	 * Maps each stored key to its position in the reply's names() array, for example the third
	 * name gets 2.
	 */
	Map<String, Integer> ids = new HashMap<String, Integer>();
	DateUtil dUtil = new DateUtil();
	
	
// ------------------------------- DROP DOWN MENU SETTER ----------------------------------------------------
	OnItemSelectedListener PageSelector = new OnItemSelectedListener()
	{
		// Central page switch: each branch shows one page, hides the rest and starts the request
		// whose handler fills that page.
		public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
			
			
			// Every switch returns to read-only with Edit enabled and Save disabled for managers,
			// so an edit begun on one page cannot be saved from another without pressing Edit
			// again.
			DisableEditing();
			
			if(accessType.equals("Manager")) 
			{
				EditBtn.setEnabled(true);
	    		EditBtn.setTextColor(getResources().getColor(R.color.Crayolas_blue));
	    		
				SaveBtn.setEnabled(false);
	    		SaveBtn.setTextColor(getResources().getColor(R.color.Grey));
	    	}
			
			// Heading carries the page name. The else branch below and the response handler choose
			// their page with exact, case-sensitive equals on this text, so spinner entries and
			// these checks must use the same spelling.
			Heading.setText(parent.getItemAtPosition(pos).toString());
			if (parent.getItemAtPosition(pos).toString().equalsIgnoreCase("Holiday")) // if Holiday 
			{
				// clears holiday data, forcing the application to get the new data
				clearHolidayInfo();
				
				HolidayPage.setVisibility(View.VISIBLE);
				HRPage.setVisibility(View.GONE);
				SicknessPage.setVisibility(View.GONE);
				SchedulePage.setVisibility(View.GONE);
				ServicePage.setVisibility(View.GONE);
				LocationPage.setVisibility(View.GONE);
				QualificaitonsPage.setVisibility(View.GONE);				
				DocumentsPage.setVisibility(View.GONE);		
				EquipmentPage.setVisibility(View.GONE);
				
				// With the balance function on, HolidayBalanceHandler draws a balance table;
				// otherwise HolidayHandler draws from tmdata's holiday status and schedules, which
				// clearHolidayInfo has just nulled so an earlier visit's values are not redrawn.
				// Both paths need ED_EmployeeId to be an integer string, since the parse is not
				// guarded.
				if (tmdata.isFunctionEnabled("TelMe_HolidayBalance")){
					// Use Holiday Balance function, if it is enabled.
					SoapRequestService.getInstance().submitRequest(new HolidayBalanceRequest(tmdata.getCompanyId(), Integer.parseInt(tmdata.searchedEmployee.ED_EmployeeId), HolidayBalanceHandler));
				}
				else{
					SoapRequestService.getInstance().submitRequest(new HolidayInfoRequest(tmdata.getCompanyId(),Integer.valueOf(tmdata.searchedEmployee.ED_EmployeeId), tmdata.lsBranch,HolidayHandler));
				}
			}
			else if(parent.getItemAtPosition(pos).toString().equalsIgnoreCase("Schedule"))
			{
				SchedulePage.setVisibility(View.VISIBLE);
				HolidayPage.setVisibility(View.GONE);
				HRPage.setVisibility(View.GONE);
				ServicePage.setVisibility(View.GONE);
				SicknessPage.setVisibility(View.GONE);
				LocationPage.setVisibility(View.GONE);
				QualificaitonsPage.setVisibility(View.GONE);	
				DocumentsPage.setVisibility(View.GONE);	
				EquipmentPage.setVisibility(View.GONE);
				// The schedule month is the static curMonth offset, so returning to this page
				// shows the month last reached with Previous or Next, not the current one.
				TaskManager.getInstance().submit(new ExtendedEmpLookup_GetSchedulesTask(new GetSchedulesArgs(employeeScheduleHandler)));
			}
			else if(parent.getItemAtPosition(pos).toString().equalsIgnoreCase("Qualifications")) {
				QualificaitonsPage.setVisibility(View.VISIBLE);
				HolidayPage.setVisibility(View.GONE);
				HRPage.setVisibility(View.GONE);
				ServicePage.setVisibility(View.GONE);
				SicknessPage.setVisibility(View.GONE);
				LocationPage.setVisibility(View.GONE);
				SchedulePage.setVisibility(View.GONE);
				DocumentsPage.setVisibility(View.GONE);
				EquipmentPage.setVisibility(View.GONE);				
				
				// With version 1 or later, the additional-info reply is fetched and aiHandler
				// draws it. Below version 1, no reply is fetched and LoadQualifications leaves the
				// page empty. When the function is off, the page is shown without being redrawn.
				if(tmdata.isFunctionEnabled("TelMeAdditionalInformation")) {
					if (tmdata.getFunctionValue("TelMeAdditionalInformationVersion") >= 1) {
						SoapRequestService.getInstance().submitRequest(new AdditionalInfoRequest(tmdata.getCompanyId(), Integer.valueOf(tmdata.searchedEmployee.ED_EmployeeId), aiHandler));
					}
					else {
						LoadQualifications();
					}
				}
			}
			else if(parent.getItemAtPosition(pos).toString().equalsIgnoreCase("Equipment")) {
				EquipmentPage.setVisibility(View.VISIBLE);
				QualificaitonsPage.setVisibility(View.GONE);
				HolidayPage.setVisibility(View.GONE);
				HRPage.setVisibility(View.GONE);
				ServicePage.setVisibility(View.GONE);
				SicknessPage.setVisibility(View.GONE);
				LocationPage.setVisibility(View.GONE);				
				DocumentsPage.setVisibility(View.GONE);		
				SchedulePage.setVisibility(View.GONE);	
								
				// Uniform and equipment are fetched as two separate requests with their own
				// handlers, and each table is drawn when its own reply arrives.
				LoadEquipment();
			}
			else 
			{
				// Service, HR, Sickness, Location and Documents share one read. Only PageNo and
				// the service id vary, and the progress dialog stays up until the response handler
				// dismisses it.
				String GetAction = "";
				ProgressDialog.show();
				PageNo = pos + 1;
				EmployeeDetailsRead EmpLookupRequest = null;
				// Service id choice: a cached tmdata.EmployeeServiceId other than -1 wins.
				// Otherwise the id captured from an earlier Service reply is used, and if neither
				// exists the read goes out without a service id.
				if(tmdata.EmployeeServiceId != -1)
					EmpLookupRequest = new EmployeeDetailsRead(tmdata.getCompanyId(), Integer.valueOf(tmdata.searchedEmployee.ED_EmployeeId), PageNo, tmdata.EmployeeServiceId);
				else if(ES_EmployeeServiceId != null && !ES_EmployeeServiceId.trim().equals("")) {
					// Caches the parsed id in tmdata, so every later read takes the first branch
					// above. The stored text must parse as an int, or NumberFormatException is
					// thrown here.
					tmdata.EmployeeServiceId = Integer.parseInt(ES_EmployeeServiceId);
					EmpLookupRequest = new EmployeeDetailsRead(tmdata.getCompanyId(), Integer.valueOf(tmdata.searchedEmployee.ED_EmployeeId), PageNo, Integer.parseInt(ES_EmployeeServiceId));
				}
				else
					EmpLookupRequest = new EmployeeDetailsRead(tmdata.getCompanyId(),Integer.valueOf(tmdata.searchedEmployee.ED_EmployeeId), PageNo);

				Gson gson = new Gson();
				GetAction = gson.toJson(EmpLookupRequest);
				// The serialized request goes out with the response handler as callback, and all
				// five pages are parsed there.
				SoapRequestService.getInstance().submitRequest(new GetEmployeeDataRequest(GetAction, response, true));

				// The page is made visible at once, before its reply arrives, so the user sees the
				// old contents until the Load method redraws them.
				if (Heading.getText().equals("Service"))
				{
					ServicePage.setVisibility(View.VISIBLE);
					HolidayPage.setVisibility(View.GONE);
					HRPage.setVisibility(View.GONE);
					LocationPage.setVisibility(View.GONE);
					SchedulePage.setVisibility(View.GONE);
					SicknessPage.setVisibility(View.GONE);
					QualificaitonsPage.setVisibility(View.GONE);	
					EquipmentPage.setVisibility(View.GONE);		
					DocumentsPage.setVisibility(View.GONE);		
					
				}
				else if (Heading.getText().equals("HR"))
				{
					HRPage.setVisibility(View.VISIBLE);
					ServicePage.setVisibility(View.GONE);
					HolidayPage.setVisibility(View.GONE);
					SchedulePage.setVisibility(View.GONE);
					LocationPage.setVisibility(View.GONE);
					SicknessPage.setVisibility(View.GONE);
					QualificaitonsPage.setVisibility(View.GONE);	
					EquipmentPage.setVisibility(View.GONE);		
					DocumentsPage.setVisibility(View.GONE);		
				}
				else if (Heading.getText().equals("Sickness"))
				{
					SicknessPage.setVisibility(View.VISIBLE);
					ServicePage.setVisibility(View.GONE);
					HolidayPage.setVisibility(View.GONE);
					SchedulePage.setVisibility(View.GONE);
					HRPage.setVisibility(View.GONE);
					LocationPage.setVisibility(View.GONE);	
					EquipmentPage.setVisibility(View.GONE);
					QualificaitonsPage.setVisibility(View.GONE);	
					DocumentsPage.setVisibility(View.GONE);		
				}
				else if (Heading.getText().equals("Location"))
				{
					LocationPage.setVisibility(View.VISIBLE);
					ServicePage.setVisibility(View.GONE);
					HolidayPage.setVisibility(View.GONE);
					SchedulePage.setVisibility(View.GONE);
					HRPage.setVisibility(View.GONE);
					SicknessPage.setVisibility(View.GONE);
					QualificaitonsPage.setVisibility(View.GONE);	
					EquipmentPage.setVisibility(View.GONE);
					DocumentsPage.setVisibility(View.GONE);		
				}
					
				else if (Heading.getText().equals("Documents"))

				{
					DocumentsPage.setVisibility(View.VISIBLE);
					LocationPage.setVisibility(View.GONE);
					ServicePage.setVisibility(View.GONE);
					HolidayPage.setVisibility(View.GONE);
					SchedulePage.setVisibility(View.GONE);
					HRPage.setVisibility(View.GONE);
					SicknessPage.setVisibility(View.GONE);
					QualificaitonsPage.setVisibility(View.GONE);	
					EquipmentPage.setVisibility(View.GONE);					
				}
		
			}
		// Only Service and HR have Save_ methods, so the Edit and Save buttons are shown on those
		// two pages only.
		if(parent.getItemAtPosition(pos).toString().equalsIgnoreCase("Service") || parent.getItemAtPosition(pos).toString().equalsIgnoreCase("HR")) {
			EditBtn.setVisibility(View.VISIBLE);
			SaveBtn.setVisibility(View.VISIBLE);
		}
		else {
			EditBtn.setVisibility(View.GONE);
			SaveBtn.setVisibility(View.GONE);
		}
	}
	@Override
	public void onNothingSelected(AdapterView<?> parent) {
		// Falls back to page 1 with no service id. It shows no progress dialog, but the reply is
		// handled by the same response handler.
		PageNo = 1;
		EmployeeDetailsRead EmpLookupRequest = new EmployeeDetailsRead(tmdata.getCompanyId(),Integer.valueOf(tmdata.searchedEmployee.ED_EmployeeId),PageNo);
		Gson gson = new Gson();
		String GetAction = gson.toJson(EmpLookupRequest);
		SoapRequestService.getInstance().submitRequest(new GetEmployeeDataRequest(GetAction, response, true));
	}
};	
	
	// The looked-up employee's additional info. The shared EmployeeData instance stays the
	// logged-in user's, whose roles gate the menus.
	EmployeeData searchedEmployeeData;
	
	/**
	 * msg.what 0 marks a reply. Sections missing from it stay null. The finally block keeps the
	 * data in searchedEmployeeData even when parsing stops part way, and LoadQualifications then
	 * draws from it.
	 */
	public Handler aiHandler = new Handler(new Handler.Callback() 
	{
		@Override
		public boolean handleMessage(Message msg) {
			// Only what == 0 is treated as a reply; any other code leaves searchedEmployeeData and
			// the Qualifications page untouched.
			if(msg.what == 0) {
				String responseString = (String) msg.obj;
				List<EmployeeQualificationData> qualData = null;
				List<String> roleList = null;
				EmployeeServiceData serviceData = null;
				try {
					// Each section is read only when its key is present and not JSON null, so a
					// reply holding only LsQualificationDetail still gives qualification rows.
					JSONObject jobj = new JSONObject(responseString);
					if(!jobj.isNull("LsRoles")) {
						JSONArray jsonRoles = jobj.getJSONArray("LsRoles");
						roleList = new EmployeeRoles().EmployeeRolesList(jsonRoles);
					}
					if(!jobj.isNull("LsService")) {
						JSONObject jsonService = jobj.getJSONObject("LsService");
						serviceData = new EmployeeServiceData(jsonService);
					}
					if(!jobj.isNull("LsQualificationDetail")) {
						JSONArray jsonQual = jobj.getJSONArray("LsQualificationDetail");
						qualData = new EmployeeQualificationData().EmployeeQualificationDataList(jsonQual);
					}	
				}
				catch(JSONException ex) {
					
				}
				finally {
					searchedEmployeeData = new EmployeeData(roleList, serviceData, qualData);
				}
				
				LoadQualifications();
			}
			
			// Returning false leaves the message unconsumed for the Handler; nothing else in this
			// class reads it.
			return false;
		}
	});
	
	
// -------------------------- LOAD QA, LOCATION, DOCUMENT DATA FROM JSON --------------------------------	

	private void RetrieveData_QA(JSONObject jsonobject) {
		// Reads the Prefix+QAOptionItems array of {hrQ, hrA} objects into QAOptionsData, then
		// removes the key so that array is not copied into dict as one long string. A parse error
		// is printed and can leave rows null from the failing index on.
		try 
		{
			if(jsonobject.has(Prefix + "QAOptionItems"))
			{
				JSONArray jsonArray = null;
				jsonArray = jsonobject.getJSONArray(Prefix + "QAOptionItems");
				QAOptionsData = new String[jsonArray.length()][2];
				for (int x = 0; x < jsonArray.length(); x++) 
				{
						JSONObject jobj = (JSONObject) jsonArray.get(x);
						QAOptionsData[x][0] = jobj.getString("hrQ");
						QAOptionsData[x][1] = jobj.getString("hrA");
				}
				jsonobject.remove(Prefix + "QAOptionItems");
			}
		} 
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
	
	/**
	 * Fills the static tables of Extended_EmpLookup_Location from up to four optional sections.
	 * Each section holds parallel arrays read with one shared index, and the row count comes from
	 * the first array (PremisesShortName or SIN). A shorter sibling array therefore throws, and
	 * the catch below then skips every later section. Sections absent from the reply keep the
	 * arrays an earlier reply stored.
	 */
	private void RetrieveData_Location(JSONObject jsonobject) {
		try
		{		
			//Previous Work History
			if(jsonobject.has(Prefix + "PreWorkHistory")){
				JSONObject PreviousWorkData = jsonobject.getJSONObject(Prefix + "PreWorkHistory");
				
				JSONArray jsonPremisesShortName = PreviousWorkData.getJSONArray(Prefix + "PremisesShortName");
				JSONArray jsonPeriodStart = PreviousWorkData.getJSONArray(Prefix + "PeriodStart");
				JSONArray jsonPeriodFinish = PreviousWorkData.getJSONArray(Prefix + "PeriodFinish");
				JSONArray jsonHours = PreviousWorkData.getJSONArray(Prefix + "Hours");
				JSONArray jsonShifts = PreviousWorkData.getJSONArray(Prefix + "Shifts");
				
				String TotalHours = PreviousWorkData.getString(Prefix + "TotalHours");
				String TotalShifts = PreviousWorkData.getString(Prefix + "TotalShifts");
				
				
				
				Extended_EmpLookup_Location.PreviousWork = new String[jsonPremisesShortName.length()][5];				
				Extended_EmpLookup_Location.TotalHours = TotalHours;
				Extended_EmpLookup_Location.TotalShifts = TotalShifts;
				for (int x = 0; x < jsonPremisesShortName.length(); x++) 
				{				
					String PremisesShortName = jsonPremisesShortName.get(x).toString();
					String PeriodStart = jsonPeriodStart.get(x).toString();
					// A JSON null reads back as the text "null" and becomes blank. Any other value
					// is cut at its first "T", so "yyyy-MM-ddThh:mm:ss" becomes "yyyy-MM-dd". A
					// non-blank value without a "T" makes substring(0, -1) throw, which ends the
					// parse.
					if(PeriodStart.equalsIgnoreCase("null")){
						PeriodStart = "";
					}
					if(!"".equals(PeriodStart))
						PeriodStart = PeriodStart.substring(0, PeriodStart.indexOf("T"));
					
					String PeriodFinish = jsonPeriodFinish.get(x).toString();
					if(PeriodFinish.equalsIgnoreCase("null")){
						PeriodFinish = "";
					}
					if (!"".equals(PeriodFinish))
						PeriodFinish = PeriodFinish.substring(0, PeriodFinish.indexOf("T"));
					
					String Hours = jsonHours.get(x).toString();
					String Shifts = jsonShifts.get(x).toString();
					
					// Column layout used by LoadLocation: 0 premises, 1 first date, 2 last date, 3
					// hours, 4 shifts. The list rows show 0, 3 and 4, and the tap dialog shows 1
					// and 2.
					Extended_EmpLookup_Location.PreviousWork[x][0] = PremisesShortName;
					Extended_EmpLookup_Location.PreviousWork[x][1] = PeriodStart;
					Extended_EmpLookup_Location.PreviousWork[x][2] = PeriodFinish;
					Extended_EmpLookup_Location.PreviousWork[x][3] = Hours;
					Extended_EmpLookup_Location.PreviousWork[x][4] = Shifts;					
				}
				System.out.println("" + Extended_EmpLookup_Location.PreviousWork);
			}
			
			//Employee Bans
			if(jsonobject.has(Prefix + "Bans")){
				JSONObject PreviousWorkData = jsonobject.getJSONObject(Prefix + "Bans");
				
				JSONArray jsonSIN = PreviousWorkData.getJSONArray(Prefix + "SIN");
				JSONArray jsonName = PreviousWorkData.getJSONArray(Prefix + "Name");
				JSONArray jsonEPRef = PreviousWorkData.getJSONArray(Prefix + "EmployeePremisesRef");
				JSONArray jsonStart = PreviousWorkData.getJSONArray(Prefix + "Start");
				JSONArray jsonFinish = PreviousWorkData.getJSONArray(Prefix + "Finish");
				
				// Ban columns: 0 SIN, 1 name, 2 premises reference, 3 start, 4 finish. The list
				// rows show 0 to 2, and the dialog shows the name with the start and finish dates.
				Extended_EmpLookup_Location.EmployeeBans = new String[jsonSIN.length()][5];
				
				for (int x = 0; x < jsonSIN.length(); x++) 
				{		
					String SIN = jsonSIN.get(x).toString();
					String Name = jsonName.get(x).toString();
					String EPRef = jsonEPRef.get(x).toString();
					
					String Start = jsonStart.get(x).toString();
					if(Start.equalsIgnoreCase("null")){
						Start = "";
					}
					if(!"".equals(Start))
						Start = Start.substring(0, Start.indexOf("T"));
					
					String Finish = jsonFinish.get(x).toString();
					if(Finish.equalsIgnoreCase("null")){
						Finish = "";
					}
					if (!"".equals(Finish))
						Finish = Finish.substring(0, Finish.indexOf("T"));
					
					Extended_EmpLookup_Location.EmployeeBans[x][0] = SIN;
					Extended_EmpLookup_Location.EmployeeBans[x][1] = Name;
					Extended_EmpLookup_Location.EmployeeBans[x][2] = EPRef;
					Extended_EmpLookup_Location.EmployeeBans[x][3] = Start;
					Extended_EmpLookup_Location.EmployeeBans[x][4] = Finish;					
				}
				System.out.println("" + Extended_EmpLookup_Location.EmployeeBans);
			}
			
			//Employee Training
			if(jsonobject.has(Prefix + "Trainings")){
				JSONObject PreviousWorkData = jsonobject.getJSONObject(Prefix + "Trainings");
				
				JSONArray jsonSIN = PreviousWorkData.getJSONArray(Prefix + "SIN");
				JSONArray jsonName = PreviousWorkData.getJSONArray(Prefix + "Name");
				
				// Training and usual work locations each keep only two columns, SIN and name,
				// which LoadLocation shows in a two-column row.
				Extended_EmpLookup_Location.EmployeeTraining = new String[jsonSIN.length()][2];			
				for (int x = 0; x < jsonSIN.length(); x++) 
				{		
					String SIN = jsonSIN.get(x).toString();
					String Name = jsonName.get(x).toString();
					
					Extended_EmpLookup_Location.EmployeeTraining[x][0] = SIN;
					Extended_EmpLookup_Location.EmployeeTraining[x][1] = Name;
				}
				System.out.println("" + Extended_EmpLookup_Location.EmployeeTraining);
			}
			
			//Usual Work Location
			if(jsonobject.has(Prefix + "UsualWorkLocns")){
				JSONObject PreviousWorkData = jsonobject.getJSONObject(Prefix + "UsualWorkLocns");
				
				JSONArray jsonSIN = PreviousWorkData.getJSONArray(Prefix + "SIN");
				JSONArray jsonName = PreviousWorkData.getJSONArray(Prefix + "Name");
				
				Extended_EmpLookup_Location.UsualWorkLocation = new String[jsonSIN.length()][2];			
				for (int x = 0; x < jsonSIN.length(); x++) 
				{		
					String SIN = jsonSIN.get(x).toString();
					String Name = jsonName.get(x).toString();
					
					Extended_EmpLookup_Location.UsualWorkLocation[x][0] = SIN;
					Extended_EmpLookup_Location.UsualWorkLocation[x][1] = Name;
				}
				System.out.println("" + Extended_EmpLookup_Location.UsualWorkLocation);
			}
		} 
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
	
	/**
	 * Unlike the location sections, DocumentsData is read without a has() check. A reply without
	 * it throws, the error is printed, and DocumentsTableData keeps its earlier contents. Because
	 * the array is allocated before the loop, a failure on row n leaves rows n onward null.
	 */
	private void RetrieveData_Documents(JSONObject jsonobject) {
		try
		{	
			JSONArray jsonArray = jsonobject.getJSONArray(Prefix + "DocumentsData");
			DocumentsTableData = new String[jsonArray.length()][8];
			for (int x = 0; x < jsonArray.length(); x++) 
			{
					JSONObject jobj = (JSONObject) jsonArray.get(x);
					DocumentsTableData[x][0] = jobj.getString(Prefix + "Id");
					DocumentsTableData[x][1] = jobj.getString(Prefix + "Name");
					DocumentsTableData[x][2] = jobj.getString(Prefix + "FileName");
					
					String ReviewDate = jobj.getString(Prefix + "ReviewDate");
					// A blank date stays blank. A non-blank one is cut at its first "T", leaving
					// the "yyyy-MM-dd" part.
					if(!"".equals(ReviewDate))
						ReviewDate = ReviewDate.substring(0, ReviewDate.indexOf("T"));
					DocumentsTableData[x][3] = ReviewDate;
					
					DocumentsTableData[x][4] = jobj.getString(Prefix + "ModifiedByName");
					
					String ModifiedAtDate = jobj.getString(Prefix + "ModifiedAtDate");
					if(!"".equals(ModifiedAtDate))
						ModifiedAtDate = ModifiedAtDate.substring(0, ModifiedAtDate.indexOf("T"));
					DocumentsTableData[x][5] = ModifiedAtDate;
					
					DocumentsTableData[x][6] = jobj.getString(Prefix + "FileType");
					DocumentsTableData[x][7] = jobj.getString(Prefix + "FileTypeName");
			}
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}
	/**
	 * Handles every paged details reply: it works out the key prefix, turns the Controls section
	 * into DropDown, pulls the page-specific arrays out, copies the remaining keys into dict and
	 * calls the Load method for the current Heading. Only JSONException is caught, so the reply
	 * must be a JSON object with at least one key.
	 */
	public Handler response = new Handler(new Handler.Callback()
	{	
		@Override
		public boolean handleMessage(Message msg) {
			// The dialog shown by the page switch is closed first, so it closes even when parsing
			// fails below.
			if(ProgressDialog.isShowing()) {
				ProgressDialog.dismiss();
			}
			 try 
			 { 
				 JSONObject jsonobject = (JSONObject) new JSONTokener((String) msg.obj).nextValue();
				 
				 // The prefix is the first key name up to and including its first underscore.
				 // Example: a first key "EHR_NINO" has "_" at index 3, so Prefix becomes "EHR_". A
				 // first key with no underscore gives index -1 and an empty prefix.
				 int count =  jsonobject.names().getString(0).indexOf("_");
				 Prefix = jsonobject.names().getString(0).substring(0, count+1);
				 			
				 // Each control element has a name SE_Name, a current value SE_Value and a list of
				 // options. The whole section is removed afterwards so that it does not reach
				 // dict.
				 if(jsonobject.has(Prefix + "Controls"))
				 {
					JSONObject SelectData = null;
					JSONArray JsonOptions = null;
					SelectData = jsonobject.getJSONObject(Prefix + "Controls");
					JsonOptions = SelectData.getJSONArray("SEL_Elements");
					
					DropDown = new DropDownData[JsonOptions.length()];
					for (int x = 0; x < JsonOptions.length(); x++) 
					{
						JSONObject jobj = (JSONObject) JsonOptions.get(x);
						DropDown[x] = new DropDownData();
						DropDown[x].DDName = jobj.getString("SE_Name");
						DropDown[x].DDSelection = jobj.getString("SE_Value");
						
						JSONArray options = jobj.getJSONArray("SE_Options");
						for (int y = 0; y < options.length(); y++) 
						{
							JSONObject jobj1 = (JSONObject) options.get(y);
							// values maps each option's display name to its value. The display
							// name whose value equals SE_Value is recorded as the selected item;
							// when no option matches, that field keeps what DropDownData starts
							// with.
							DropDown[x].values.put(jobj1.getString("SO_Name"), jobj1.getString("SO_Value"));
							if(jobj1.getString("SO_Value").equals(jobj.getString("SE_Value")))
								DropDown[x].SelectedIteminDDArray = jobj1.getString("SO_Name");
						}
						
						DropDown[x].CreateDDList();
					}
					
					jsonobject.remove(Prefix + "Controls");
				 }
				 //Start of sub lookups fill out
				 if(Prefix.equalsIgnoreCase("EHR_")) 
				 {
					 // Section arrays are taken out before dict is filled. Only the QA step
					 // removes its key, so the location and document sections still enter dict as
					 // text.
					 RetrieveData_QA(jsonobject);
				 }
				 else if(Prefix.equalsIgnoreCase("ELOC_")) 
				 {
					 RetrieveData_Location(jsonobject);
				 }
				 else if(Prefix.equalsIgnoreCase("EDOC_")) 
				 {
					 RetrieveData_Documents(jsonobject);
				 }
				 
				//Store Values 				
				dict.clear();
				// dict and ids are rebuilt from scratch on every reply, so keys from the
				// previously viewed page never remain.
				ids.clear();
				for(int i=0; i<jsonobject.names().length(); i++){
					if(jsonobject.names().getString(i).contains("_")) {
						if(jsonobject.get(jsonobject.names().getString(i)).toString() == "null")
							dict.put(jsonobject.names().getString(i), "");
						else
							dict.put(jsonobject.names().getString(i), "" + jsonobject.get(jsonobject.names().getString(i)));
						
						// Indexes are positions in names(), and keys without an underscore are
						// skipped, so the stored values need not be consecutive.
						ids.put(jsonobject.names().getString(i), i);
					}
				}
				
				
				// The loader is chosen by the Heading text when the reply arrives; Holiday,
				// Schedule, Qualifications and Equipment never reach here because they use other
				// handlers.
				if (Heading.getText().equals("Service"))
				{	
					LoadService();
					// The service id and reference are captured after drawing, so the next page
					// read and the next service save use this record.
					ES_EmployeeServiceId = dict.get("ES_EmployeeServiceId");
					ES_EmployeeServiceRef = dict.get("ES_EmployeeServiceRef");
				}
				else if (Heading.getText().equals("HR"))
				{

					LoadHR();
				}
				else if (Heading.getText().equals("Sickness"))
				{
					LoadSickness();
				}
				else if (Heading.getText().equals("Location"))
				{
					LoadLocation(); 
				}	
				else if (Heading.getText().equals("Documents"))
				{
					LoadDocuments(); 
				}	
			} 
			catch (JSONException e)
			{
				e.printStackTrace();
			}
			// true marks the message as handled, whether or not parsing succeeded.
			return true;
		}	
	});
	
// --------------------------------- EDIT BUTTON SETUP ---------------------------------------------------
	View.OnClickListener ClickEdit = new View.OnClickListener()
	{
		// Swaps the buttons so only Save is active, then makes the service and HR input fields
		// editable; read-only fields such as PIN and NI number stay fixed.
		public void onClick(View v){
			SaveBtn.setEnabled(true);
    		SaveBtn.setTextColor(getResources().getColor(R.color.Crayolas_blue));
    		
			EditBtn.setEnabled(false);
    		EditBtn.setTextColor(getResources().getColor(R.color.Grey));
    		
    		EnableEditing();
		}
	};
	
	View.OnClickListener SaveChanges = new View.OnClickListener()
	{
		// Only the visible page's values are collected. A bad service date returns before anything
		// is sent, and the buttons stay in edit mode so the user can correct the marked field.
		public void onClick(View v){
			newvalues.clear();
			//Store values into combined array 
			if(ServicePage.getVisibility() == View.VISIBLE) {
				if(!Save_ServiceValues()){
					Toast.makeText(EmployeeLookup_More.this, "Invalid Date format. Please check the marked field", Toast.LENGTH_SHORT).show();
					return;
				}
			}
			else if(HRPage.getVisibility() == View.VISIBLE) {
				Save_HRValues();
			}
			
			//Store default values into combined array 
			newvalues.put("lcomp", tmdata.getCompanyId());
			// Shared keys are added after the page values. With Prefix "ES_" the last two become
			// ES_ModifiedBy, set to the user name plus "(Android)", and ES_EmployeeId; lPage
			// carries PageNo so the update targets the page that was read.
			newvalues.put("lPage", "" + PageNo);
			newvalues.put(Prefix + "ModifiedBy", tmdata.lsGetUser() + "(Android)");
			newvalues.put(Prefix + "EmployeeId", tmdata.searchedEmployee.getEmployeeId());
			
			Gson gson = new Gson();
			// Gson writes the map as one JSON object whose keys are the field names used by the
			// read.
			String UpdateEmployeeData = gson.toJson(newvalues);
			
			SoapRequestService.getInstance().submitRequest(new EmployeeDetailsUpdateRequest(UpdateEmployeeData, employeeDetailsUpdateHandler));
			
			
			// The buttons are reset and editing is turned off as soon as the request is queued,
			// before the outcome is known.
			EditBtn.setEnabled(true);
    		EditBtn.setTextColor(getResources().getColor(R.color.Crayolas_blue));
    		
			SaveBtn.setEnabled(false);
    		SaveBtn.setTextColor(getResources().getColor(R.color.Grey));
    		
    		DisableEditing();
		}
	};
	
	
	/**
	 * Success is any reply whose text contains "true". On success the same PageNo is read again,
	 * without a service id, and redrawn through the response handler. On failure the page is
	 * redrawn from dict, which still holds the last loaded values, so the unsaved edits are
	 * dropped from the screen.
	 */
	public Handler employeeDetailsUpdateHandler = new Handler(new Handler.Callback()
	{
		@Override
		public boolean handleMessage(Message msg) {
			
			if(msg.obj.toString().contains("true"))
			{                                                 
				Toast.makeText(getApplicationContext(), "Update Successful", Toast.LENGTH_SHORT).show();
				EmployeeDetailsRead EmpLookupRequest = new EmployeeDetailsRead(tmdata.getCompanyId(),Integer.valueOf(tmdata.searchedEmployee.ED_EmployeeId), PageNo);
				Gson gson = new Gson();
				String GetAction = gson.toJson(EmpLookupRequest);
				SoapRequestService.getInstance().submitRequest(new GetEmployeeDataRequest(GetAction, response, true));
			}
			else
			{
				Toast toast = Toast.makeText(EmployeeLookup_More.this, "Update Failed", Toast.LENGTH_LONG); 
				toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
				toast.show(); 
				
				if(Heading.getText().equals("Service")) {
					LoadService();
				}
				else if(Heading.getText().equals("HR")) {
					LoadHR();
				}
			}
			return false;
		}
	});
	

	
// -------------------------- EDITTEXTS/SPINNERS ---------------------------------------------------------
	
	//SERVICE
	ScrollView ServicePage;
	
	/**
	 * Binds the Service page views; LoadService, DisableEditing, EnableEditing and
	 * Save_ServiceValues all use these fields.
	 */
	void SetUpService() 
	{
		ServicePage = (ScrollView) findViewById(R.id.EmpLookUp_Service);
		Service_StartDate = (EditText) findViewById(R.id.EmpLookUp_Service_StartDate);
		Service_FinishDate = (EditText) findViewById(R.id.EmpLookUp_Service_FinishDate);
		Service_PIN = (TextView) findViewById(R.id.EmpLookUp_Service_PIN);
		Service_StaffNumber = (TextView) findViewById(R.id.EmpLookUp_Service_StaffNo);
		Service_MinHrs = (EditText) findViewById(R.id.EmpLookUp_Service_MinHrs);
		Service_MaxHrs = (EditText) findViewById(R.id.EmpLookUp_Service_MaxHrs);
		Service_Avg = (EditText) findViewById(R.id.EmpLookUp_Service_AvgOver);
		Service_MinEvents = (EditText) findViewById(R.id.EmpLookUp_Service_MinEvents);
		Service_MaxEvents = (EditText) findViewById(R.id.EmpLookUp_Service_MaxEvents);
		Service_ProRata = (EditText) findViewById(R.id.EmpLookUp_Service_ProRata);
		Service_AdditionalContractHrs = (EditText) findViewById(R.id.EmpLookUp_Service_AdditionalContactHrs);
		Service_PayGroup = (Spinner) findViewById(R.id.EmpLookUp_Service_PayGroup);
	}

	EditText Service_StartDate, Service_FinishDate, Service_MinHrs, Service_MaxHrs, Service_Avg, Service_ProRata, Service_AdditionalContractHrs;
	TextView Service_PIN , Service_StaffNumber;
	Spinner Service_PayGroup;
	EditText Service_MinEvents, Service_MaxEvents;
	
	/**
	 * Fills the Service page from dict's ES_ keys and the pay group spinner from DropDown[0], so
	 * it must run after a reply whose Controls section produced at least one entry. A blank finish
	 * date is shown as "Onwards", which Save_ServiceValues turns back into blank.
	 */
	void LoadService()
	{
		String Start = dict.get("ES_Start");
		if(!"".equals(Start)) {
			Start = Start.substring(0, Start.indexOf("T"));
			Start.replace("-", "/");
		}
		Service_StartDate.setText(Start);
		
		String Finish = dict.get("ES_Finish");
		if (!"".equals(Finish)) {
			Finish = Finish.substring(0, Finish.indexOf("T"));
			Finish.replace("-", "/");
		}
		
		if(Finish != null && Finish != "" && !Finish.isEmpty())
			Service_FinishDate.setText(Finish);
		else
			Service_FinishDate.setText("Onwards");
		
		Service_PIN.setText(dict.get("ES_PIN"));
		Service_StaffNumber.setText(dict.get("ES_StaffNumber"));
		Service_MinHrs.setText(dict.get("ES_MinHours"));
		Service_MaxHrs.setText(dict.get("ES_MaxHours"));
		Service_MinEvents.setText(dict.get("ES_MinEvents"));
		Service_MaxEvents.setText(dict.get("ES_MaxEvents"));
		Service_Avg.setText(dict.get("ES_AveragedOverWeeks"));
		Service_ProRata.setText(dict.get("ES_ProRata"));
		Service_AdditionalContractHrs.setText(dict.get("ES_AdditionalContactHours"));
		
		// The spinner lists DropDown[0]'s display names and starts on its SelectionPosition, the
		// option the server marked as current.
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(getApplicationContext(), android.R.layout.simple_spinner_item, DropDown[0].DDArray);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		Service_PayGroup.setAdapter(adapter);
		Service_PayGroup.setSelection(DropDown[0].SelectionPosition);
		
		// A picked display name is mapped back through values to the option value, which
		// Save_ServiceValues sends under DropDown[0].DDName.
		Service_PayGroup.setOnItemSelectedListener(new OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View selectedItemView, int position, long id)
			{
				selectedvalue = DropDown[0].values.get(parent.getItemAtPosition(position).toString());
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
	
			}
		});
	}
	
	/**
	 * Applies only when the ID card or employee flag is false; in that path the fields are never
	 * toggled. It uses both Service and HR fields, so SetUpService and SetupHR must have run.
	 * Plain TextViews and the HR checkbox are not listed because they never become editable.
	 */
	private void DisableEditing() {
		if (isFromIDCardOrEmployee == false)
		{
			Service_StartDate.setFocusableInTouchMode(false);
			Service_StartDate.setFocusable(false);
			
			Service_FinishDate.setFocusableInTouchMode(false);
			Service_FinishDate.setFocusable(false);
			
			Service_PayGroup.setEnabled(false);
			Service_PayGroup.setClickable(false);
			
			Service_MinHrs.setFocusableInTouchMode(false);
			Service_MinHrs.setFocusable(false);
			
			Service_Avg.setFocusableInTouchMode(false);
			Service_Avg.setFocusable(false);
			
			Service_MaxHrs.setFocusableInTouchMode(false);
			Service_MaxHrs.setFocusable(false);
			
			Service_MinEvents.setFocusableInTouchMode(false);
			Service_MinEvents.setFocusable(false);
			
			Service_MaxEvents.setFocusableInTouchMode(false);
			Service_MaxEvents.setFocusable(false);
			
			Service_ProRata.setFocusableInTouchMode(false);
			Service_ProRata.setFocusable(false);
			
			Service_AdditionalContractHrs.setFocusableInTouchMode(false);
			Service_AdditionalContractHrs.setFocusable(false);
			
			HR_Name.setFocusableInTouchMode(false);
			HR_Name.setFocusable(false);
			
			HR_Relationship.setFocusableInTouchMode(false);
			HR_Relationship.setFocusable(false);
			
			HR_AddressLine1.setFocusableInTouchMode(false);
			HR_AddressLine1.setFocusable(false);
			
			HR_AddressLine2.setFocusableInTouchMode(false);
			HR_AddressLine2.setFocusable(false);
			
			HR_City.setFocusableInTouchMode(false);
			HR_City.setFocusable(false);
			
			HR_County.setEnabled(false);
			HR_County.setClickable(false);
			
			HR_PostCode.setFocusableInTouchMode(false);
			HR_PostCode.setFocusable(false);
			
			HR_Telephone.setFocusableInTouchMode(false);
			HR_Telephone.setFocusable(false);
			
			HR_Mobile.setFocusableInTouchMode(false);
			HR_Mobile.setFocusable(false);
	    }
	}
	
	/**
	 * Mirror of DisableEditing for the same fields under the same flag; any field added to one
	 * list must be added to the other, or it will stay editable or locked after a save.
	 */
	private void EnableEditing() {
		if (isFromIDCardOrEmployee == false)
		{
			
			Service_StartDate.setFocusableInTouchMode(true);
			Service_StartDate.setFocusable(true);
			
			Service_FinishDate.setFocusableInTouchMode(true);
			Service_FinishDate.setFocusable(true);
			
			Service_PayGroup.setEnabled(true);
			Service_PayGroup.setClickable(true);
			
			Service_MinHrs.setFocusableInTouchMode(true);
			Service_MinHrs.setFocusable(true);
			
			Service_Avg.setFocusableInTouchMode(true);
			Service_Avg.setFocusable(true);
			
			Service_MaxHrs.setFocusableInTouchMode(true);
			Service_MaxHrs.setFocusable(true);
			
			Service_MinEvents.setFocusableInTouchMode(true);
			Service_MinEvents.setFocusable(true);
			
			Service_MaxEvents.setFocusableInTouchMode(true);
			Service_MaxEvents.setFocusable(true);
			
			Service_ProRata.setFocusableInTouchMode(true);
			Service_ProRata.setFocusable(true);
			
			Service_AdditionalContractHrs.setFocusableInTouchMode(true);
			Service_AdditionalContractHrs.setFocusable(true);
			
			HR_Name.setFocusableInTouchMode(true);
			HR_Name.setFocusable(true);
			
			HR_Relationship.setFocusableInTouchMode(true);
			HR_Relationship.setFocusable(true);
			
			HR_AddressLine1.setFocusableInTouchMode(true);
			HR_AddressLine1.setFocusable(true);
			
			HR_AddressLine2.setFocusableInTouchMode(true);
			HR_AddressLine2.setFocusable(true);
			
			HR_City.setFocusableInTouchMode(true);
			HR_City.setFocusable(true);
			
			HR_County.setEnabled(true);
			HR_County.setClickable(true);
			
			HR_PostCode.setFocusableInTouchMode(true);
			HR_PostCode.setFocusable(true);
			
			HR_Telephone.setFocusableInTouchMode(true);
			HR_Telephone.setFocusable(true);
			
			HR_Mobile.setFocusableInTouchMode(true);
			HR_Mobile.setFocusable(true);
		}
	}
	
	//HR
	ScrollView HRPage;
	TableLayout HRTable;
	
	/**
	 * Binds the HR page views, including HRTable, which LoadHR extends with one inflated row per
	 * question and answer pair.
	 */
	void SetupHR() {
		HRTable = (TableLayout) findViewById(R.id.EmpLookUp_HR_Table);
		HRPage = (ScrollView) findViewById(R.id.EmpLookUp_HR);
		HR_NINumber = (TextView) findViewById(R.id.EmpLookUp_HR_NINumber);
		HR_DOB = (TextView) findViewById(R.id.EmpLookUp_HR_DOB);
		HR_Age = (TextView) findViewById(R.id.EmpLookUp_HR_Age);
		HR_Nationality = (TextView) findViewById(R.id.EmpLookUp_HR_Nationality);
		HR_MaritalStatus = (TextView) findViewById(R.id.EmpLookUp_HR_MaritalStatus);
		HR_Sex = (TextView) findViewById(R.id.EmpLookUp_HR_Sex);
		HR_Dependants = (TextView) findViewById(R.id.EmpLookUp_HR_Dependents);
		HR_DisclosureRef = (TextView) findViewById(R.id.EmpLookUp_HR_DisclosureRef);
		HR_DisclosureLevel = (TextView) findViewById(R.id.EmpLookUp_HR_DisclosureLevel);
		HR_DisclosureSentDate = (TextView) findViewById(R.id.EmpLookUp_HR_DisclosureSentDate);
		HR_DisclosureReturnDate = (TextView) findViewById(R.id.EmpLookUp_HR_DisclosureReturnDate);
		HR_POVAChecked = (CheckBox) findViewById(R.id.EmpLookUp_HR_DisclosurePOVAchecked);
		HR_POVAReturnDate = (TextView) findViewById(R.id.EmpLookUp_HR_POVAReturnDate);
		HR_Name = (EditText) findViewById(R.id.EmpLookUp_HR_Name);
		HR_Relationship = (EditText) findViewById(R.id.EmpLookUp_HR_Relationship);
		HR_AddressLine1 = (EditText) findViewById(R.id.EmpLookUp_HR_AddressLine1);
		HR_AddressLine2 = (EditText) findViewById(R.id.EmpLookUp_HR_AddressLine2);
		HR_City = (EditText) findViewById(R.id.EmpLookUp_HR_City);
		HR_County = (Spinner) findViewById(R.id.EmpLookUp_HR_County);
		HR_PostCode = (EditText) findViewById(R.id.EmpLookUp_HR_PostCode);
		HR_Telephone = (EditText) findViewById(R.id.EmpLookUp_HR_Telephone);
		HR_Mobile = (EditText) findViewById(R.id.EmpLookUp_HR_Mobile);
	}
	TextView HR_NINumber, HR_DOB, HR_Age, HR_Nationality, HR_MaritalStatus, HR_Sex, HR_Dependants,HR_DisclosureRef, HR_DisclosureLevel, HR_POVAReturnDate; 
	TextView HR_DisclosureSentDate, HR_DisclosureReturnDate;
	EditText HR_Name, HR_Relationship, HR_AddressLine1, HR_AddressLine2, HR_City, HR_PostCode, HR_Telephone, HR_Mobile;
	
	CheckBox HR_POVAChecked;
	Spinner HR_County;
	
	/**
	 * Fills the HR page from dict's EHR_ keys and from DropDown. Dates are cut at their first "T",
	 * as elsewhere, so a non-blank date must contain one.
	 */
	void LoadHR() {
		HR_NINumber.setText(dict.get("EHR_NINO"));
		
		String DOB = dict.get("EHR_DateOfBirth");
		if(!"".equals(DOB))
			DOB = DOB.substring(0, DOB.indexOf("T"));
		HR_DOB.setText(DOB);
		
		HR_Nationality.setText(dict.get("EHR_Nationality"));
		HR_Age.setText(dict.get("EHR_Age"));
		HR_MaritalStatus.setText(dict.get("EHR_MaritalStatus"));
		HR_Sex.setText(dict.get("EHR_Sex"));
		HR_Dependants.setText(dict.get("EHR_Dependants"));
		HR_DisclosureRef.setText(dict.get("EHR_CrbReferenceNo"));
		
		String CurrentDate = dict.get("EHR_CrbSentDate");
		if(!"".equals(CurrentDate))
			CurrentDate = CurrentDate.substring(0, CurrentDate.indexOf("T"));
		HR_DisclosureSentDate.setText(CurrentDate);
		
		CurrentDate = dict.get("EHR_POVAReturnDate");
		if(!"".equals(CurrentDate))
			CurrentDate = CurrentDate.substring(0, CurrentDate.indexOf("T"));
		HR_POVAReturnDate.setText(CurrentDate);
		
		CurrentDate = dict.get("EHR_CrbReturnDate");
		if(!"".equals(CurrentDate))
			CurrentDate = CurrentDate.substring(0, CurrentDate.indexOf("T"));
		HR_DisclosureReturnDate.setText(CurrentDate);
		
		HR_Name.setText(dict.get("EHR_NokName"));
		HR_Relationship.setText(dict.get("EHR_NokRelationship"));
		
		HR_AddressLine1.setText(dict.get("EHR_NokAddress1"));
		HR_AddressLine2.setText(dict.get("EHR_NokAddress2"));		
		HR_City.setText(dict.get("EHR_NokCity"));
		HR_PostCode.setText(dict.get("EHR_NokPostalCode"));
		HR_Telephone.setText(dict.get("EHR_NokTelephone"));
		HR_Mobile.setText(dict.get("EHR_NokMobile"));
		
		// The county spinner uses DropDown[0] too: the HR reply's first control is taken as the
		// county list, and its picks go into selectedvalue.
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(getApplicationContext(), android.R.layout.simple_spinner_item, DropDown[0].DDArray);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		HR_County.setAdapter(adapter);
		HR_County.setSelection(DropDown[0].SelectionPosition);
		
		HR_County.setOnItemSelectedListener(new OnItemSelectedListener() 
		{
			@Override
			public void onItemSelected(AdapterView<?> parent, View selectedItemView, int position, long id) 
			{
				selectedvalue = DropDown[0].values.get(parent.getItemAtPosition(position).toString());
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {

			}
		});
		
		
		// Boolean.parseBoolean gives true only for "true", ignoring case; anything else, including
		// a blank, unchecks the box. The box is then made not clickable, so it is display-only.
		HR_POVAChecked.setChecked(Boolean.parseBoolean(dict.get("EHR_IsPOVAChecked")));
		HR_POVAChecked.setClickable(false);
		
		// With a second control the disclosure level shows that control's selected display name;
		// with one control or none, the raw EHR_CrbLevelId text is shown instead.
		if(DropDown.length > 1){
			HR_DisclosureLevel.setText(DropDown[1].SelectedIteminDDArray);
		}
		else {
			HR_DisclosureLevel.setText(dict.get("EHR_CrbLevelId"));
		}
		
		// Each pair is drawn as a question and answer row. The answer view gets the tag "Answer"
		// plus its index, so the first answer is tagged "Answer0".
		if(QAOptionsData != null)
		{
			if(QAOptionsData.length > 0)
			{
				LayoutInflater liViewInflated = null;
				TableRow tr_item = null;
				TextView hrQuestion, hrAnswer;
				View vwInflated = null;
			
				liViewInflated = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				// Rows from an earlier load are removed first, so a revisit does not repeat them.
				for (int j = HRTable.getChildCount() - 1; j >= 0; j--)
					if (HRTable.getChildAt(j).getId() == R.id.EmpLookUp_HR_QA)
						HRTable.removeViewAt(j);
				for (int j = 0; j < QAOptionsData.length; j++)
				{
					vwInflated = liViewInflated.inflate(R.layout.emplookup_hr_qa, null);
					tr_item = (TableRow)vwInflated.findViewById(R.id.EmpLookUp_HR_QA);
	
					hrQuestion = (TextView)tr_item.findViewById(R.id.EmpLookUp_HR_Question);
					hrQuestion.setText(QAOptionsData[j][0]);
					
					hrAnswer = (TextView)tr_item.findViewById(R.id.EmpLookUp_HR_Answer);
					hrAnswer.setTag("Answer" + j);
					try{
						hrAnswer.setText(QAOptionsData[j][1]);
					}
					catch(Exception ex){}
					
					HRTable.addView(tr_item);
				}
			}
		}
	}
	
	/**
	 * Gathers every HR field under its EHR_ key, read-only ones included as they were loaded, so
	 * the update carries the whole record. NationalityId goes back unchanged from dict.
	 */
	private void Save_HRValues()
	{
			newvalues.put("EHR_NINO", HR_NINumber.getText().toString());
			newvalues.put("EHR_DateOfBirth", HR_DOB.getText().toString());
			newvalues.put("EHR_NationalityId", dict.get("EHR_NationalityId"));
			newvalues.put("EHR_MaritalStatus", HR_MaritalStatus.getText().toString());
			newvalues.put("EHR_Sex", HR_Sex.getText().toString());
			// A blank dependants count is sent as null rather than an empty string.
			if(HR_Dependants.getText().toString().trim().equals("")) {
				newvalues.put("EHR_Dependants", null);
			}
			else {
				newvalues.put("EHR_Dependants", HR_Dependants.getText().toString());
			}
			newvalues.put("EHR_CrbReferenceNo", HR_DisclosureRef.getText().toString());
			newvalues.put("EHR_CrbSentDate", HR_DisclosureSentDate.getText().toString());
			newvalues.put("EHR_POVAReturnDate", HR_POVAReturnDate.getText().toString());
			newvalues.put("EHR_CrbReturnDate", HR_DisclosureReturnDate.getText().toString());
			newvalues.put("EHR_NokName", HR_Name.getText().toString());
			newvalues.put("EHR_NokRelationship", HR_Relationship.getText().toString());
			newvalues.put("EHR_NokAddress1", HR_AddressLine1.getText().toString());
			newvalues.put("EHR_NokAddress2", HR_AddressLine2.getText().toString());		
			newvalues.put("EHR_NokCity",  HR_City.getText().toString());
			newvalues.put("EHR_NokPostalCode",  HR_PostCode.getText().toString());
			newvalues.put("EHR_NokTelephone", HR_Telephone.getText().toString());
			newvalues.put("EHR_NokMobile", HR_Mobile.getText().toString());
			
			if(HR_POVAChecked.isChecked())
				newvalues.put("EHR_IsPOVAChecked", "true");
			else
				newvalues.put("EHR_IsPOVAChecked", "false");
			
			// With a second control the level is sent as the option value behind the display name
			// recorded at load time, so it always matches what the server reported. Otherwise the
			// shown text goes back as it is.
			if(DropDown.length > 1){
				newvalues.put("EHR_CrbLevelId", DropDown[1].values.get(DropDown[1].SelectedIteminDDArray));
			}
			else {
				newvalues.put("EHR_CrbLevelId", HR_DisclosureLevel.getText().toString());
			}
			// When no county was picked, "0" is sent as the county id.
			if(selectedvalue == null) {
				selectedvalue = "0";
			}
			newvalues.put("EHR_NokCountyId", selectedvalue);
	}
	
	/**
	 * The dates must be in the form LoadService shows them (yyyy-MM-dd); a bad one is marked and
	 * false is returned without collecting anything. "Onwards" or a blank finish is sent empty.
	 * The pay group goes under the name of its control, as the value of the picked option.
	 */
	private boolean Save_ServiceValues()
	{
			String Start = Service_StartDate.getText().toString().trim();
			String Finish = Service_FinishDate.getText().toString().trim();
			if(Finish.equalsIgnoreCase("Onwards"))
				Finish = "";
			
			boolean valid = true;
			if(!DateUtil.isValidFormat("yyyy-MM-dd", Start)) {
				Service_StartDate.setError("yyyy-MM-dd");
				valid = false;
			}
			if(!Finish.equals("") && !DateUtil.isValidFormat("yyyy-MM-dd", Finish)) {
				Service_FinishDate.setError("yyyy-MM-dd");
				valid = false;
			}
			if(!valid)
				return false;
			
			newvalues.put("ES_EmployeeServiceId", ES_EmployeeServiceId);
			newvalues.put("ES_EmployeeServiceRef", ES_EmployeeServiceRef);
			newvalues.put("ES_Start", Start);
			newvalues.put("ES_Finish", Finish);
			newvalues.put("ES_MinHours", Service_MinHrs.getText().toString());
			newvalues.put("ES_MaxHours", Service_MaxHrs.getText().toString());
			newvalues.put("ES_MinEvents", Service_MinEvents.getText().toString());
			newvalues.put("ES_MaxEvents", Service_MaxEvents.getText().toString());
			newvalues.put("ES_AveragedOverWeeks", Service_Avg.getText().toString());
			newvalues.put("ES_ProRata", Service_ProRata.getText().toString());
			newvalues.put("ES_AdditionalContactHours", Service_AdditionalContractHrs.getText().toString());
			
			// selectedvalue is set by the pay group spinner; when it has not fired, the option
			// the server selected is sent.
			if(selectedvalue == null) {
				selectedvalue = DropDown[0].DDSelection;
			}
			newvalues.put(DropDown[0].DDName, selectedvalue);
			return true;
	}
	
	//HOLIDAY
	ScrollView HolidayPage;
	
	/**
	 * Holiday content is drawn into tables looked up by id each time it loads, so only the page
	 * itself is kept.
	 */
	private void SetupHoliday() {
		HolidayPage = (ScrollView) findViewById(R.id.EmpLookUp_Holiday);
	}
	

	/**
	 * Only what == 0 redraws; other codes leave the previous holiday tables on screen.
	 */
	public Handler HolidayHandler = new Handler(new Handler.Callback() {
		public boolean handleMessage(Message msg) {
			if (msg.what == 0) {
				LoadHoliday();
			}
			return false;
		}	
	});

	/**
	 * The message object must be a HolidayBalance or null, and LoadHolidayBalance treats null as a
	 * failed fetch.
	 */
	public Handler HolidayBalanceHandler = new Handler(new Handler.Callback() {
		public boolean handleMessage(Message msg) {
			if(msg.what == 0) {
				LoadHolidayBalance((HolidayBalance) msg.obj);
			}
			return false;
		}
	});

	/**
	 * Builds a modal alert that cannot be dismissed with Back, only with Close. Each call replaces
	 * the builder and dialog fields, so only the latest alert is held.
	 */
	void doAlert(String title, String message){
		alertDialogBuilder = new AlertDialog.Builder(EmployeeLookup_More.this);
		alertDialogBuilder.setTitle(title);
	 
		alertDialogBuilder.setMessage(message).setCancelable(false).setPositiveButton("Close",
				new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog,int id) 
			{
				dialog.dismiss();
			}
		});
	 
		alertDialog = alertDialogBuilder.create();
		 
		alertDialog.show();

	}
	private AlertDialog.Builder alertDialogBuilder = null;
	private AlertDialog alertDialog = null;


	/**
	 * Draws the holiday balance. Code 0 shows the "not there" panel and alerts only when success
	 * is false, and null alerts at once. Any other code shows the HTML balance in the WebView plus
	 * a one-row table under a header.
	 */
	public void LoadHolidayBalance(HolidayBalance balance) {
		LayoutInflater li = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		TableLayout containerTable = (TableLayout) findViewById(R.id.laytable);

		// The table is emptied first, so repeated replies never stack extra header or value rows.
		containerTable.removeAllViews();

		WebView webView = (WebView) findViewById(R.id.HolidayBalance_WebView);

		webView.setWebViewClient(new WebViewRenderer());

		if (balance != null) {
			if (balance.getCode() == 0) {
				findViewById(R.id.HolidayBalance_layout).setVisibility(View.GONE);
				findViewById(R.id.laytable).setVisibility(View.GONE);
				findViewById(R.id.laytableholidaynotthere).setVisibility(View.VISIBLE);

				if (!balance.getSuccess()) {
					doAlert(getApplicationContext().getResources().getString(R.string.error), getApplicationContext().getResources().getString(R.string.Failed_Holiday));
				}
			} else {
				findViewById(R.id.laytable).setVisibility(View.VISIBLE);
				findViewById(R.id.HolidayBalance_layout).setVisibility(View.VISIBLE);
				findViewById(R.id.laytableholidaynotthere).setVisibility(View.GONE);

				webView.loadDataWithBaseURL(null, balance.getCurrentBalanceInfo(), "text/html", "utf-8", null);

				View holidaybalanceheader = li.inflate(R.layout.holiday_balance_header, null, false);

				TextView h0 = (TextView) holidaybalanceheader.findViewById(R.id.heading_01);
				h0.setText(getResources().getString(R.string.hoursytd));

				TextView h1 = (TextView) holidaybalanceheader.findViewById(R.id.heading_02);
				// The carried-forward column is gated by the same function flag in the header and
				// in the value row, which keeps the columns aligned.
				if (tmdata.isFunctionEnabled("TelMe_HolidayBalance_viewCarried")) {
					h1.setVisibility(View.VISIBLE);
					h1.setText(getResources().getString(R.string.Carried_forward));
				} else {
					h1.setVisibility(View.GONE);
				}

				TextView h2 = (TextView) holidaybalanceheader.findViewById(R.id.heading_03);
				h2.setText(getResources().getString(R.string.Current_balance));

				TextView h3 = (TextView) holidaybalanceheader.findViewById(R.id.heading_04);
				h3.setText(getResources().getString(R.string.projected_entitlement));

				containerTable.addView(holidaybalanceheader);

				View holidaybalancerow = li.inflate(R.layout.holiday_balance_row, null, false);

				TextView v0 = (TextView) holidaybalancerow.findViewById(R.id.tab_00);
				v0.setText("" + balance.getHolidaysYTD());

				TextView v1 = (TextView) holidaybalancerow.findViewById(R.id.tab_01);
				if (tmdata.isFunctionEnabled("TelMe_HolidayBalance_viewCarried")) {
					v1.setVisibility(View.VISIBLE);
					v1.setText("" + balance.getCarriedForward());
				} else {
					v1.setVisibility(View.GONE);
				}

				TextView v2 = (TextView) holidaybalancerow.findViewById(R.id.tab_02);
				v2.setText("" + balance.getBalance());

				TextView v3 = (TextView) holidaybalancerow.findViewById(R.id.tab_03);
				v3.setText("" + balance.getProjected());

				containerTable.addView(holidaybalancerow);
			}
		} else {
			findViewById(R.id.HolidayBalance_layout).setVisibility(View.GONE);
			findViewById(R.id.laytable).setVisibility(View.GONE);
			findViewById(R.id.laytableholidaynotthere).setVisibility(View.VISIBLE);
			doAlert(getApplicationContext().getResources().getString(R.string.error), getApplicationContext().getResources().getString(R.string.Failed_Holiday));
		}

	}

	/**
	 * Draws two tables from tmdata: fixed status lines and the list of booked holidays. Each table
	 * falls back to its own "not there" view when it has no data.
	 */
	public void LoadHoliday() {
		int len = 0;
		int position = 0;
		int pos = 0;
		TableLayout containerTable1 = null;
		TableLayout containerTable2 = null;
		LayoutInflater li = null;
		View vi = null;
		TextView tab_00 = null;
		TextView tab_01 = null;
		TextView tab_02 = null;
		LinearLayout.LayoutParams lp = null;
		li = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		containerTable1 = (TableLayout) findViewById(R.id.laytable);
		containerTable2 = (TableLayout) findViewById(R.id.laytable2);
		containerTable1.removeAllViews();
		containerTable2.removeAllViews();
		final HolidayStatus holidayStatus = tmdata.holiday_status;
		final List<HolidaySchedule> holidaySchedule = tmdata.holiday_schedules;

		if (holidayStatus != null) {
			findViewById(R.id.laytable).setVisibility(View.VISIBLE);
			findViewById(R.id.laytableholidaynotthere).setVisibility(View.GONE);

			// The label array is sized by the status line count, but eight labels are written by
			// index, so holidayStatus must carry at least eight lines or an index exception
			// follows. Each row shows label i beside column 1 of line i.
			String[] lines = new String[holidayStatus.getLines().length];

			lines[0] = getResources().getString(R.string.year_start);
			lines[1] = getResources().getString(R.string.year_finish);
			lines[2] = getResources().getString(R.string.entitled_days);
			lines[3] = getResources().getString(R.string.accrued_year_to_date);
			lines[4] = getResources().getString(R.string.booked_days);
			lines[5] = getResources().getString(R.string.remaining_after_booked);
			lines[6] = getResources().getString(R.string.taken_days);
			lines[7] = getResources().getString(R.string.remaining_after_taken);

			for (int i = 0; i < holidayStatus.getLines().length; i++) {
				vi = li.inflate(R.layout.telme_scrollrows, null, false);
				tab_00 = (TextView) vi.findViewById(R.id.tab_00);
				tab_00.setText(lines[i]);
				tab_01 = (TextView) vi.findViewById(R.id.tab_01);
				tab_01.setText(holidayStatus.getLines()[i][1]);
				containerTable1.addView(vi);
			}
		} else {
			findViewById(R.id.laytable).setVisibility(View.GONE);
			findViewById(R.id.laytableholidaynotthere).setVisibility(View.VISIBLE);
		}

		if (holidaySchedule != null) {
			len = holidaySchedule.size();
		}

		if (len > 0) {
			findViewById(R.id.laytable2).setVisibility(View.VISIBLE);
			findViewById(R.id.laytable2notthere).setVisibility(View.GONE);
			for (int i = 0; i < len; i++) {
				position = i;
				final HolidaySchedule item = holidaySchedule.get(position);
				boolean gap = false;
				pos = position + 1;
				if (pos < len) {
					final HolidaySchedule item1 = holidaySchedule.get(pos);
					// A gap is flagged when the next start is more than one whole day later.
					// Starts three days apart give 3 > 1, so gap is set; starts 36 hours apart
					// divide to 1, which is not flagged.
					long diff = item1.getStartDate().getTime() - item.getStartDate().getTime();
					if (diff / (24 * 60 * 60 * 1000) > 1) {
						gap = true;
					}
				}
				vi = li.inflate(R.layout.telme_scrollrows_three, null, false);
				tab_00 = (TextView) vi.findViewById(R.id.tab_00);
				tab_00.setText(item.getDesc());
				tab_01 = (TextView) vi.findViewById(R.id.tab_01);
				tab_01.setText(item.getStart());
				tab_02 = (TextView) vi.findViewById(R.id.tab_02);

				// A flagged row gets a one-pixel bottom margin on its finish column as a separator
				// before the next holiday.
				if (gap) {
					lp = (LinearLayout.LayoutParams) tab_02.getLayoutParams();
					lp.setMargins(0, 0, 0, 1);
				}
				tab_02.setText(item.getFinish());
				containerTable2.addView(vi);
			}
		} else {
			findViewById(R.id.laytable2).setVisibility(View.GONE);
			findViewById(R.id.laytable2notthere).setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Nulls the shared holiday data before each holiday request, so LoadHoliday cannot show an
	 * earlier employee's or visit's values.
	 */
	public void clearHolidayInfo() {
		tmdata.holiday_status = null;
		tmdata.holiday_schedules = null;
	}
	
	//Schedule
	ScrollView SchedulePage;
	Button PreviousMnth, NextMnth, DutyRates;
	String strPrevious = "Previous";
	String strNext = "Next";
	public ListView tview = null;
	
	private void SetupSchedule() {
		SchedulePage = (ScrollView) findViewById(R.id.EmpLookUp_Schedule);
		tview = (ListView) findViewById(R.id.tvview);
		
		PreviousMnth = (Button) findViewById(R.id.PreviousMnth);
		NextMnth = (Button) findViewById(R.id.NextMnth);
		DutyRates = (Button) findViewById(R.id.DutyRate);
		
		
		// Rates start hidden on each setup. The rates button appears only when duty rate display
		// is enabled, though its toggle is wired either way.
		RatesVisible = false; 
		if(tmdata.isDutyRateShowEnabled())
		{
			DutyRates.setVisibility(View.VISIBLE);
		}
		else
		{
			DutyRates.setVisibility(View.GONE);
		}
		DutyRates.setOnClickListener(ShowRates);
		PreviousMnth.setOnClickListener(clickPrevious);
		NextMnth.setOnClickListener(clickNext);
	}
	
	boolean RatesVisible;
	View.OnClickListener ShowRates = new View.OnClickListener() 
	{
		public void onClick(View v) 
		{
			// Toggling only flips visibility of the rate lines and redraws from the cached
			// schedule; no new request is sent.
			RatesVisible = !RatesVisible;
			if(RatesVisible)
			{
				DutyRates.setText("With Rates"); 
			}
			else
			{
				DutyRates.setText("Without Rates");
			}
			drawSchedules();
		}
	};
	
	/**
	 * Month offset from the current month given by Prefs.appTime: 0 is this month, and -2 is two
	 * months back. Static, so it is shared by every instance and kept between visits.
	 */
	public static int curMonth;
	
	View.OnClickListener clickPrevious = new View.OnClickListener()
	{
		public void onClick(View v)
		{
			// Each press shifts the offset by one month and fetches again; employeeScheduleHandler
			// then redraws and retitles the month.
			curMonth -= 1;
			TaskManager.getInstance().submit(new ExtendedEmpLookup_GetSchedulesTask(new GetSchedulesArgs(employeeScheduleHandler)));
		}
	};
	
	View.OnClickListener clickNext = new View.OnClickListener()
	{
		public void onClick(View v)
		{
			curMonth += 1;
			TaskManager.getInstance().submit(new ExtendedEmpLookup_GetSchedulesTask(new GetSchedulesArgs(employeeScheduleHandler)));
		}
	};

	/**
	 * Titles the page with the month being viewed, appTime shifted by curMonth and formatted as
	 * "MMMM yyyy" in UK English, then draws from tmdata.getSchedule() when what == 0.
	 */
	public Handler employeeScheduleHandler = new Handler(new Handler.Callback() {
		public boolean handleMessage(Message msg) {
			Date x = Prefs.appTime(new Date());
			Calendar c = Calendar.getInstance();
			c.setTime(x);
			c.add(Calendar.MONTH, curMonth);
			SimpleDateFormat sdf = new SimpleDateFormat("MMMM yyyy", Locale.UK);
			DateFormat datePattern = DateFormat.getDateInstance(DateFormat.LONG);
			String sx = datePattern.format(x);
			String sd = sdf.format(c.getTime());
			TextView dp = (TextView) findViewById(R.id.laytextview);
			dp.setVisibility(View.VISIBLE);
			ListView lv = (ListView) findViewById(R.id.laylistview);
			lv.setVisibility(View.VISIBLE);
			dp.setText(sd);
			List<ScheduleData> mschedule = tmdata.getSchedule();
			if (msg.what == 0) {
				// With no rows the list adapter shows a single "no rows" item. drawSchedules still
				// runs and adds one summary row reading 0 duties and 0.00 hrs.
				if ((mschedule == null) || (mschedule.size() == 0)) {
					LinearLayout l = (LinearLayout)findViewById(R.id.tablelist);
					l.removeAllViews();
					tview.setAdapter(new n_Adapter(tview, getApplicationContext()));
					tview.setVisibility(View.VISIBLE);
					drawSchedules();	
				} else {
					tview.setVisibility(View.GONE);
					drawSchedules();
				}
			}
			return false;
		}
	});
	
	/**
	 * Adapter for a list with exactly one item, the "no rows found" view, inflated once and reused
	 * through convertView.
	 */
	class n_Adapter extends BaseAdapter 
    {
        private final Context context;
        private final View pView;

        @Override
        public int getCount() {
            return 1;
        }
      
        @Override
        public Object getItem(int position) {
            return null;
        }
      
        @Override
        public long getItemId(int position) {
            return position;
        }
      
        public n_Adapter(View pView, Context context) {
            this.context = context;
            this.pView = pView;
        }
         
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = convertView;
            if(view == null)
             {
                  LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                  view = inflater.inflate(R.layout.telme_norowsfound, null);
             }
             return view;
        }
    }
	
	/**
	 * Rebuilds the schedule table: one summary row at the top, one row per entry, and a second
	 * summary at the bottom when there are entries. Entries whose finish is before now are drawn
	 * in grey.
	 */
	public void drawSchedules() {
		ListView lay = (ListView)findViewById(R.id.laylistview);
		
		lay.setVisibility(View.GONE);
		
		LinearLayout l = (LinearLayout)findViewById(R.id.tablelist);
		l.removeAllViews();
		List<ScheduleData> schedule = tmdata.getSchedule();
		int len = 0;

		if (schedule != null) {
			len = schedule.size();
		}
		int mduty = 0;
		double mLength = 0;
		if (len > 0) {
			l.setVisibility(View.VISIBLE);
		}
		for (int i = 0; i < len; i++) {
			final ScheduleData item = schedule.get(i);

			// Only entries that are both duties and work count. Example: a time span of 9,000,000
			// is divided by 1000 to 9,000, and the total is divided by 3600 below, which gives 2.5
			// and is shown as "2.50 hrs".
			if((item != null) && (item.isDuty() && item.getisWork()))
			{
				mduty += 1;
				mLength += (DateUtil.GetTimeSpan(item.getFinish(), item.getStart())/1000);
			}
		}
		mLength = mLength / 3600;
		addInfoRow(l, mduty, mLength);

		String txt1, txt2, txt3, txt4, txt6, color;
		txt1 = txt2 = txt3 = txt4 = txt6 = color = null;

		final long curTime = (new Date()).getTime();

		for (int i = 0; i < len; i++) {
			boolean passed;
			final ScheduleData item = schedule.get(i);
			View vi = getRowView();
			// An entry counts as passed when its finish time is earlier than the moment drawing
			// started.
			passed = (item.getFinish().getTime() < curTime) ? true : false; // passed scheduling
			txt1 = item.getLine(0);
			// Lines of two characters or fewer are treated as empty and their views stay hidden
			// from getRowView.
			if ((txt1 != null) && (txt1.length() > 2)) {
				setRowViewText(vi, R.id.tv1, txt1, passed);
			}
			txt2 = item.getLine(1);
			if ((txt2 != null) && (txt2.length() > 2)) {
				setRowViewText(vi, R.id.tv2, txt2, passed);
			}
			if (item.isDuty()) {
				txt3 = item.getLine(2);
				if ((txt3 != null) && (txt3.length() > 2)) {
					setRowViewText(vi, R.id.tv3, txt3, passed);
				}
				txt4 = item.getLine(3);
				if ((txt4 != null) && (txt4.length() > 2)) {
					setRowViewText(vi, R.id.tv4, txt4, passed);
				}
				final String tpostcode = item.getLine(4);
				if ((tpostcode != null) && (tpostcode.length() > 2)) {
					TextView tx5 = (TextView) vi.findViewById(R.id.tv5);
					tx5.setVisibility(View.VISIBLE);					
					SpannableString content = new SpannableString(tpostcode);
					content.setSpan(new UnderlineSpan(), 0, tpostcode.length(), 0);	
					if(passed) {
						// 0x999999 minus 0x1000000 gives the int with bits 0xFF999999, an opaque
						// grey used for passed entries.
						tx5.setTextColor((Integer.valueOf("999999", 16) - 0x1000000));
					}
					tx5.setText(content);
					
					tx5.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							try {
								String url = "geo:0,0?q=" + Uri.encode(tpostcode);
								Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
								startActivity(Intent.createChooser(intent, "Select application"));
							} catch (Exception e) {
								e.printStackTrace();
							}
							
						}
					});
				}
			}			
			
			txt6 = item.getLine(9);
			if ((txt6 != null) && (txt6.length() > 2)) {
				color = item.getLine(10);				
				SetRowViewText(vi, R.id.DutyType, txt6, color, R.id.Dutycolor, passed);
			} else {
				TextView lblText;
				lblText = (TextView) vi.findViewById(R.id.tv3);
				lblText.setVisibility(View.GONE);
				lblText = (TextView) vi.findViewById(R.id.tv4);
				lblText.setVisibility(View.GONE);
				lblText = (TextView) vi.findViewById(R.id.tv5);
				lblText.setVisibility(View.GONE);
				lblText = (TextView) vi.findViewById(R.id.tv7);
				lblText.setVisibility(View.GONE);
			}
			
			// Rate lines are filled for every entry but shown only when RatesVisible is on.
			// Indexes with no matching view return null and are skipped.
			int x = View.GONE;
			if(RatesVisible)
			{
				x = View.VISIBLE;
			}
			List<DutyRate> dutyRates = item.getDutyRates();

			if (dutyRates != null) {
				for (int j=0; j<dutyRates.size(); j++) {
					String drText = dutyRates.get(j).getLine();

					TextView lblText;
					// dr1 to dr4 sort together, so aapt gives them consecutive ids.
					lblText = (TextView) vi.findViewById(R.id.dr1 + j);
					if (lblText != null) {
						lblText.setVisibility(x);
						lblText.setText(drText);
					}
				}
			}			
			l.addView(vi);
		}
		if (len > 0) {
			addInfoRow(l, mduty, mLength);
		}
	}
	
	String strDutiesScheduled = "Total Duties Scheduled";
	String strHoursScheduled = "Total Hours Scheduled";
	String strHours = " hrs";

	/**
	 * Adds one summary row with bold labels and plain values. Example: 3 duties and 7.5 hours show
	 * "3" and "7.50 hrs". String.format uses the default locale, so the decimal separator can
	 * differ.
	 */
	public void addInfoRow(LinearLayout l, int mduty, double mLength)
	{
		View vi = getRowView();
		setRowViewText(vi, R.id.tv1, strDutiesScheduled, true, false);
		setRowViewText(vi, R.id.tv2, Integer.toString(mduty));
		setRowViewText(vi, R.id.tv3, strHoursScheduled, true, false);
		setRowViewText(vi, R.id.tv4, String.format("%.2f", mLength) +
				strHours);
		l.addView(vi);	
	}
	
	/**
	 * Each schedule row starts with every optional field hidden and only the separator visible, so
	 * callers reveal just the fields they fill.
	 */
	public View getRowView()
	{	
		LayoutInflater li = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View vi = li.inflate(R.layout.list_item_row, null, false);
		
		vi.findViewById(R.id.tv1).setVisibility(View.GONE);
		vi.findViewById(R.id.tv2).setVisibility(View.GONE);
		vi.findViewById(R.id.tv3).setVisibility(View.GONE);
		vi.findViewById(R.id.tv4).setVisibility(View.GONE);
		vi.findViewById(R.id.tv5).setVisibility(View.GONE);
		vi.findViewById(R.id.tv7).setVisibility(View.GONE);
		vi.findViewById(R.id.DutyType).setVisibility(View.GONE);
		vi.findViewById(R.id.Dutycolor).setVisibility(View.GONE);		
		vi.findViewById(R.id.dr1).setVisibility(View.GONE);
		vi.findViewById(R.id.dr2).setVisibility(View.GONE);
		vi.findViewById(R.id.dr3).setVisibility(View.GONE);
		vi.findViewById(R.id.dr4).setVisibility(View.GONE);
		vi.findViewById(R.id.lstbut1).setVisibility(View.GONE);
		vi.findViewById(R.id.list_separator).setVisibility(View.VISIBLE);
		
		return vi;
	}	
	
	/**
	 * Plain text: neither bold nor grey.
	 */
	public void setRowViewText(View vi, int id, String txt) 
	{
		setRowViewText(vi, id, txt, false, false);
	}
	
	/**
	 * The flag here is the grey flag. drawSchedules passes "passed" through it, so finished
	 * entries turn grey but are not bold.
	 */
	public void setRowViewText(View vi, int id, String txt, boolean isFirst) 
	{
		setRowViewText(vi, id, txt, false, isFirst);
	}
	
	/**
	 * Reveals and fills the view, then applies grey when isFirst is set and bold when isImportant
	 * is set; both can apply together.
	 */
	public void setRowViewText(View vi, int id, String txt, boolean isImportant, boolean isFirst) 
	{
		TextView lblText;	
		lblText = (TextView) vi.findViewById(id);
		lblText.setVisibility(View.VISIBLE);
		lblText.setText(txt);

		if (isFirst) {
			// 0x666666 minus 0x1000000 gives the int with bits 0xFF666666, an opaque dark grey.
			lblText.setTextColor((Integer.valueOf("666666", 16) - 0x1000000));
		}		
		if (isImportant) {
		    lblText.setTypeface(null, Typeface.BOLD);
		}
	}

	//Sickness
	ScrollView SicknessPage;
	TextView Sickness_YearStart, Sickness_YearFinish, Sickness_EntitledDays, Sickness_ProRataDays, Sickness_TakenDays, Sickness_RemainingDays;
	
	/**
	 * Binds the six read-only sickness fields that LoadSickness fills.
	 */
	private void SetupSickness() {
		SicknessPage = (ScrollView) findViewById(R.id.EmpLookUp_Sickness);
		Sickness_YearStart = (TextView) findViewById(R.id.EmpLookUp_Sickness_YearStart);
		Sickness_YearFinish = (TextView) findViewById(R.id.EmpLookUp_Sickness_YearFinish);
		Sickness_EntitledDays = (TextView) findViewById(R.id.EmpLookUp_Sickness_EntitledDays);
		Sickness_ProRataDays = (TextView) findViewById(R.id.EmpLookUp_Sickness_ProRataDays);
		Sickness_TakenDays = (TextView) findViewById(R.id.EmpLookUp_Sickness_TakenDays);
		Sickness_RemainingDays = (TextView) findViewById(R.id.EmpLookUp_Sickness_RemainingDays);
	}
	
	/**
	 * Fills the sickness page from dict's ESKN_ keys. Start and finish dates are cut at their
	 * first "T" like the other pages, and the counts are shown as sent.
	 */
	private void LoadSickness() {
		
		String YearStart = dict.get("ESKN_Start");
		if(!"".equals(YearStart))
			YearStart = YearStart.substring(0, YearStart.indexOf("T"));
		Sickness_YearStart.setText(YearStart);
		
		String YearFinish = dict.get("ESKN_Finish");
		if(!"".equals(YearFinish))
			YearFinish = YearFinish.substring(0, YearFinish.indexOf("T"));
		Sickness_YearFinish.setText(YearFinish);
		
		Sickness_EntitledDays.setText(dict.get("ESKN_YearDays"));
		Sickness_ProRataDays.setText(dict.get("ESKN_ProRataDays"));
		Sickness_TakenDays.setText(dict.get("ESKN_TakenDays"));
		Sickness_RemainingDays.setText(dict.get("ESKN_RemainingDays"));
		
	}
	
	//Location
	ScrollView LocationPage;
	
	TableLayout PreviousWorkHistory_Layout, EmployeeBans_Layout, EmployeeTraining_Layout, UsualWorkLocation_Layout;
	
	/**
	 * Binds the four tables that LoadLocation clears and refills on every Location reply.
	 */
	private void SetupLocation() {
		LocationPage = (ScrollView) findViewById(R.id.EmpLookUp_Locations);
		
		PreviousWorkHistory_Layout = (TableLayout) findViewById(R.id.EmpLookUp_Locations_PrevWrkHistory);
		EmployeeBans_Layout = (TableLayout) findViewById(R.id.EmpLookUp_Locations_EmployeeBans);
		EmployeeTraining_Layout = (TableLayout) findViewById(R.id.EmpLookUp_Locations_EmployeeTraining);
		UsualWorkLocation_Layout = (TableLayout) findViewById(R.id.EmpLookUp_Locations_UsualWorkLocation);
	}
	
	/**
	 * Redraws the four location tables from the static arrays of Extended_EmpLookup_Location, so
	 * each array must already be set. Tables are cleared first so a reload never duplicates rows.
	 */
	private void LoadLocation() {
		PreviousWorkHistory_Layout.removeAllViews();
		EmployeeBans_Layout.removeAllViews();
		EmployeeTraining_Layout.removeAllViews();
		UsualWorkLocation_Layout.removeAllViews();

		
		LayoutInflater li = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View ThreeColumnView, TwoColumnView;
		TableRow ThreeColumns, TwoColumns;
		
		TextView PremisesName, HoursWorked, ShiftsWorked;// ThreeColumn
		
		TextView SINNumber, SiteName; //TwoColumn
		
		for(int x = 0; x < Extended_EmpLookup_Location.PreviousWork.length; x++)
		{
			ThreeColumnView = li.inflate(R.layout.employeelookup_locations_threecol, null);
			ThreeColumns = (TableRow) ThreeColumnView.findViewById(R.id.ThreeColumns);
			
			PremisesName = (TextView) ThreeColumns.findViewById(R.id.EmpLookUp_Locations_col1);
			HoursWorked = (TextView) ThreeColumns.findViewById(R.id.EmpLookUp_Locations_col4);
			ShiftsWorked = (TextView) ThreeColumns.findViewById(R.id.EmpLookUp_Locations_col5);
			
			PremisesName.setText(Extended_EmpLookup_Location.PreviousWork[x][0]);
			HoursWorked.setText(Extended_EmpLookup_Location.PreviousWork[x][3]);
			ShiftsWorked.setText(Extended_EmpLookup_Location.PreviousWork[x][4]);
			
			// The loop index is copied to a final local, so each row's click handler keeps its own
			// row number.
			final int finalI = x;
			ThreeColumns.setOnClickListener(new View.OnClickListener() 
			{
				@Override
				public void onClick(View v) {
					CustomDialog CD = new CustomDialog(EmployeeLookup_More.this, EmployeeLookup_More.this);
					CD.ShowLocationDialog(Extended_EmpLookup_Location.PreviousWork[finalI][0],
										getResources().getString(R.string.Locations_first_date_worked),
										getResources().getString(R.string.Locations_last_date_worked),
										Extended_EmpLookup_Location.PreviousWork[finalI][1],
										Extended_EmpLookup_Location.PreviousWork[finalI][2]);
				}
			});
			PreviousWorkHistory_Layout.addView(ThreeColumns);
		}
		
		// The totals row is always appended after the history rows, even when there is no history,
		// with TotalHours and TotalShifts from the latest parsed history section.
		ThreeColumnView = li.inflate(R.layout.employeelookup_locations_previouswork_totallength, null);
		ThreeColumns = (TableRow) ThreeColumnView.findViewById(R.id.TotalLength);
		
		TextView TotalLength_Title, TotalLength_HrsWorked;
		TotalLength_Title = (TextView) ThreeColumns.findViewById(R.id.EmpLookUp_Locations_PrevWrkHistory_TotalHrs);
		TotalLength_HrsWorked = (TextView) ThreeColumns.findViewById(R.id.EmpLookUp_Locations_PrevWrkHistory_TotalShifts);
		
		TotalLength_Title.setText(Extended_EmpLookup_Location.TotalHours);
		TotalLength_HrsWorked.setText(Extended_EmpLookup_Location.TotalShifts);
		PreviousWorkHistory_Layout.addView(ThreeColumns);
		

		// Ban rows reuse the three-column layout: SIN, name and premises reference in the list,
		// with the name and the start and finish dates in the dialog.
		for(int x = 0; x < Extended_EmpLookup_Location.EmployeeBans.length; x++)
		{
			ThreeColumnView = li.inflate(R.layout.employeelookup_locations_threecol, null);
			ThreeColumns = (TableRow) ThreeColumnView.findViewById(R.id.ThreeColumns);
			
			PremisesName = (TextView) ThreeColumns.findViewById(R.id.EmpLookUp_Locations_col1);
			HoursWorked = (TextView) ThreeColumns.findViewById(R.id.EmpLookUp_Locations_col4);
			ShiftsWorked = (TextView) ThreeColumns.findViewById(R.id.EmpLookUp_Locations_col5);
			
			PremisesName.setText(Extended_EmpLookup_Location.EmployeeBans[x][0]);
			HoursWorked.setText(Extended_EmpLookup_Location.EmployeeBans[x][1]);
			ShiftsWorked.setText(Extended_EmpLookup_Location.EmployeeBans[x][2]);
			
			final int finalI = x;
			ThreeColumns.setOnClickListener(new View.OnClickListener() 
			{
				@Override
				public void onClick(View v) {
					CustomDialog CD = new CustomDialog(EmployeeLookup_More.this, EmployeeLookup_More.this);
					CD.ShowLocationDialog(Extended_EmpLookup_Location.EmployeeBans[finalI][1],
									   getResources().getString(R.string.Locations_start),
									   getResources().getString(R.string.Locations_finish),
									   Extended_EmpLookup_Location.EmployeeBans[finalI][3],
									   Extended_EmpLookup_Location.EmployeeBans[finalI][4]);
				}
			});
			
			EmployeeBans_Layout.addView(ThreeColumns);
		}
		
		// Training and usual work location rows share the two-column layout of SIN and site name
		// and have no click action.
		for(int x = 0; x < Extended_EmpLookup_Location.EmployeeTraining.length; x++)
		{
			TwoColumnView = li.inflate(R.layout.employeelookup_locations_twocol, null);
			TwoColumns = (TableRow) TwoColumnView.findViewById(R.id.TwoColumns);
			
			SINNumber = (TextView) TwoColumns.findViewById(R.id.EmpLookUp_Locations_sin);
			SiteName = (TextView) TwoColumns.findViewById(R.id.EmpLookUp_Locations_site);
			
			SINNumber.setText(Extended_EmpLookup_Location.EmployeeTraining[x][0]);
			SiteName.setText(Extended_EmpLookup_Location.EmployeeTraining[x][1]);
			
			EmployeeTraining_Layout.addView(TwoColumns);
		}
		
		for(int x = 0; x < Extended_EmpLookup_Location.UsualWorkLocation.length; x++)
		{
			TwoColumnView = li.inflate(R.layout.employeelookup_locations_twocol, null);
			TwoColumns = (TableRow) TwoColumnView.findViewById(R.id.TwoColumns);
			
			SINNumber = (TextView) TwoColumns.findViewById(R.id.EmpLookUp_Locations_sin);
			SiteName = (TextView) TwoColumns.findViewById(R.id.EmpLookUp_Locations_site);
			
			SINNumber.setText(Extended_EmpLookup_Location.UsualWorkLocation[x][0]);
			SiteName.setText(Extended_EmpLookup_Location.UsualWorkLocation[x][1]);
			
			UsualWorkLocation_Layout.addView(TwoColumns);
		}
	}
	
		//Qualifications
	ScrollView QualificaitonsPage;
	TableLayout qualsTable;
	TextView contractualHours;
	
		/**
		 * Binds the qualifications table and the contracted-hours label filled by
		 * LoadQualifications.
		 */
		private void SetupQualifications() {
			QualificaitonsPage = (ScrollView) findViewById(R.id.EmpLookUp_Qualificaitons);
			qualsTable = (TableLayout) findViewById(R.id.EmpLookUp_Qualificaitons_qualsTable);
			contractualHours = (TextView) findViewById(R.id.EmpLookUp_Qualificaitons_contractualHours);
		}
		
		/**
		 * Draws from searchedEmployeeData, the looked-up employee's data. When it is null, the
		 * hours label is blanked and the table stays empty.
		 */
		private void LoadQualifications() {
			qualsTable.removeAllViews();
			
			EmployeeData instance = searchedEmployeeData;
			
			contractualHours.setText(instance != null ? "" + instance.getServiceData().getMaxHours() : "");
			LayoutInflater li = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			
			View qualificationRow;
			TextView qualificationColumn, finishDateColumn;
			View qualView;
			
			DateFormat df = new SimpleDateFormat("dd/MM/yyyy", Locale.UK);
			
			if(instance != null) {
				for(EmployeeQualificationData item : instance.getQualificationData()) {
					qualView = li.inflate(R.layout.qualifications_row, null);
					qualificationRow = qualView.findViewById(R.id.qualificationRow);
					
					qualificationColumn = (TextView)qualificationRow.findViewById(R.id.qualificationColumn);
					finishDateColumn = (TextView)qualificationRow.findViewById(R.id.finishDateColumn);
					
					String String_endDate = "";
					Date endDate = null;
					
					// Each end date is parsed and moved back one day before being shown as
					// dd/MM/yyyy, so a stored end date is displayed as the last day the
					// qualification still applies.
					endDate = DateUtil.parseDateAlternative(item.getEndDate());
					Calendar cal = Calendar.getInstance();
					cal.setTime(endDate);
					cal.add(Calendar.DATE, -1);
					String_endDate = df.format(cal.getTime());
					
					
					qualificationColumn.setText(item.getDescription());					
					// A formatted result of "31/12/0001" is shown as "N/A" instead of a date.
					finishDateColumn.setText(String_endDate.equals("31/12/0001")?"N/A":String_endDate);
					qualsTable.addView(qualificationRow);
				}
			}
		}
		
	//Equipment
	ScrollView EquipmentPage;
	/**
	 * Equipment and uniform tables are looked up by id when their replies arrive, so only the page
	 * is kept.
	 */
	private void SetupEquipment(){
		EquipmentPage = (ScrollView) findViewById(R.id.EmpLookUp_Equipment); 
	}
	
	/**
	 * Both fetches clear tmdata.uniformData before sending, and each reply draws its own table.
	 */
	private void LoadEquipment(){
		getUniformInfo();
		getEquipmentInfo();
	}
	
	
	
	//Documents
	ScrollView DocumentsPage;
	TableLayout DocumentsTableLayout;
	
	
	/**
	 * Binds the page and the table that LoadDocuments clears and refills.
	 */
	private void SetupDocuments(){
		
		DocumentsPage = (ScrollView) findViewById(R.id.EmpLookUp_Document); 
		DocumentsTableLayout = (TableLayout) findViewById(R.id.DocumentTableLayout); 

	}
	String FileFormat ;
	private static String doc_name;
	/**
	 * Builds one row per document with its name, an info button and a download button. The table
	 * is cleared first, and nothing is drawn when DocumentsTableData is null.
	 */
	@SuppressLint("NewApi")
	private void LoadDocuments(){
		
		TextView tvViewDocumentName;
		
		ImageView DocumentInfobtn, DownloadDocbtn;
		View vwInflated = null;
		final LayoutInflater liViewInflated = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		DocumentsTableLayout.removeAllViews();
		
		if(DocumentsTableData != null )
		{
			if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED || Build.VERSION.SDK_INT <= Build.VERSION_CODES.S)
			{
				ActivityCompat.requestPermissions(this,new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},1);
			}
			for(int i=0;i<DocumentsTableData.length;i++)
			{
				vwInflated = liViewInflated.inflate(R.layout.employeelookup_documents_sevencol_linear, DocumentsTableLayout, false);
			
				tvViewDocumentName = (TextView)vwInflated.findViewById(R.id.nEmpLookUp_Documents_Name);
				tvViewDocumentName.setText(DocumentsTableData[i][1]);
				
				DownloadDocbtn = (ImageView)vwInflated.findViewById(R.id.nEmpLookUp_Documents_Download);
				
				DocumentInfobtn = (ImageView) vwInflated.findViewById(R.id.nEmpLookUp_Documents_Info);
				// Row index captured so each row's buttons act on their own document.
				final int i2 = i; 
				
				DocumentInfobtn.setOnClickListener
				(v-> {
					// The info dialog receives the whole table and the row index and picks its
					// columns itself.
					CustomDialog customDialog = new CustomDialog(this, this);
					customDialog.ShowDocumentDialog(DocumentsTableData, i2);
				});
				
				DownloadDocbtn.setOnClickListener(v->
				{
					if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED && Build.VERSION.SDK_INT < 31)
					{
						ActivityCompat.requestPermissions(this,new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},1);
					}
					else {
						Toast.makeText(this, "Fetching document...", Toast.LENGTH_SHORT).show();
						// The name and extension go into fields rather than locals because
						// DocHandler reads them when the bytes arrive, so the file takes the name
						// of the latest download tapped.
						doc_name = DocumentsTableData[i2][1];
						String fil_name = DocumentsTableData[i2][2];
						// The extension runs from the first dot of the stored file name:
						// "report.final.pdf" gives ".final.pdf". A file name without a dot makes
						// substring(-1) throw.
						FileFormat = fil_name.substring(fil_name.indexOf("."));
						String folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
								.toString();
						
						File directory;
						// doFileProvider returns true, so files go to the app's files directory;
						// DocHandler makes the same choice so both resolve the same path.
						if (doFileProvider()) {
							directory = getApplicationContext().getFilesDir();
						} else {
							directory = getApplicationContext().getDir("TelMe", Context.MODE_PRIVATE);
						}		
						
						AlertDialog.Builder builder = new AlertDialog.Builder(this);
						
						final File fileUrl;
						try {
							// The name is checked to resolve inside the directory; one that
							// escapes it ends the download with an error toast.
							fileUrl = documentFile(directory, doc_name+FileFormat);
						} catch (IOException e) {
							Toast.makeText(getApplicationContext(),
									"Failed to open file... \nAn error has occurred!",
									Toast.LENGTH_SHORT).show();
							return;
						}
						// An existing file offers three choices: Yes deletes it and downloads
						// again, No does nothing, and Show Document opens the stored copy without
						// a request.
						if(fileUrl.exists())
						{
							builder.setTitle("Document already exists..");
							builder.setMessage("Would you like to override the document?");
							builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
									fileUrl.delete();
									SoapRequestService.getInstance().submitRequest(new GetDocumentByIdRequest(tmdata.getCompanyId(), Integer.parseInt(DocumentsTableData[i2][0]), DocHandler, "DocTypeEmployee"));
								}
							});
							builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
									dialog.cancel();
								}
							});
							builder.setNeutralButton("Show Document", new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
									MimeTypeMap myMime = MimeTypeMap.getSingleton();
									String s = fileUrl.getName().trim();
									String mimeType = myMime.getMimeTypeFromExtension(s.substring(s.indexOf(".") + 1));
									if(mimeType==null){
										mimeType="*/*";
									}
									Intent newIntent = new Intent(Intent.ACTION_VIEW);
									// The "telme.provider" authority must match a FileProvider
									// declared by the app. The read grant lets the viewing app
									// open a file held in private storage.
									newIntent.setDataAndType(FileProvider.getUriForFile(EmployeeLookup_More.this, "telme.provider",fileUrl), mimeType);
									newIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
									startActivity(newIntent);
									
								}
							});
							builder.show();
						}
						else {
							// No stored copy, so the document is requested by its id; the id
							// column must parse as an int.
							SoapRequestService.getInstance().submitRequest(new GetDocumentByIdRequest(tmdata.getCompanyId(), Integer.parseInt(DocumentsTableData[i2][0]), DocHandler, "DocTypeEmployee"));
						}
					} 
				});
					DocumentsTableLayout.addView(vwInflated);
				}	
			}
		}
	// Documents are stored in the app files directory when true, otherwise in the private "TelMe" directory.
	public boolean doFileProvider() {
		return true;
	}

	/**
	 * Builds the file and rejects any name whose canonical path leaves the directory. Example:
	 * "../x.pdf" resolves to the parent folder, does not start with the directory path plus a
	 * separator, and throws IOException.
	 */
	private static File documentFile(File directory, String name) throws IOException {
		File file = new File(directory, name);
		String base = directory.getCanonicalPath() + File.separator;
		if (!file.getCanonicalPath().startsWith(base)) {
			throw new IOException("Invalid document name: " + name);
		}
		return file;
	}

	/**
	 * Receives the document as Base64 text, writes the decoded bytes over the file named by
	 * doc_name and FileFormat, then offers to open it. Any failure, including a bad Base64 string
	 * or a rejected name, ends in an error toast.
	 */
	private final Handler DocHandler = new Handler(new Handler.Callback() {

		@SuppressLint("NewApi")
		@Override
		public boolean handleMessage(Message msg) {
			try {
				byte[] Img = null;
				// Base64.DEFAULT accepts line breaks in the text, so wrapped encodings decode as
				// well.
				Img = Base64.decode(msg.obj.toString(), Base64.DEFAULT);

				AlertDialog.Builder builder = new AlertDialog.Builder(EmployeeLookup_More.this);
				String folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
						.toString();
				
				File directory;
				if (!doFileProvider()) {
						directory = getApplicationContext().getDir("TelMe", Context.MODE_PRIVATE);
				} else {
						directory = getApplicationContext().getFilesDir();
				}

				final File fileUrl = documentFile(directory, doc_name+FileFormat);
				
				// The stream is closed in finally, so the file handle is released even when the
				// write fails; the failure still reaches the outer catch.
				FileOutputStream fos = new FileOutputStream(fileUrl.getPath());
				try {
					fos.write(Img);
				} finally {
					fos.close();
				}

				builder.setTitle("Download Complete!");
				builder.setMessage("The document has been saved.");
				
				builder.setPositiveButton("Open File", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						MimeTypeMap myMime = MimeTypeMap.getSingleton();
						String s = fileUrl.getName().trim();
						String mimeType = myMime.getMimeTypeFromExtension(s.substring(s.indexOf(".") + 1));
						if(mimeType==null){
							mimeType="*/*";
						}
						Intent newIntent = new Intent(Intent.ACTION_VIEW);
						newIntent.setDataAndType(FileProvider.getUriForFile(EmployeeLookup_More.this, "telme.provider",fileUrl), mimeType);
						newIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
						startActivity(newIntent);
					}
				});
				builder.setNegativeButton("Close", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.cancel();

					}
				});
				builder.show();
			}
			catch (Exception e) {
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						Toast.makeText(getApplicationContext(),
								"Failed to open file... \nAn error has occurred!",
								Toast.LENGTH_SHORT).show();
						Log.d("Cannot open AI", "Error: "+e);
						e.printStackTrace();
					}
				});
			}
			return false;
		}

	});
// ------------------------------------------  CAPS -------------------------------------------------------------
	private final Handler capsHandler = new Handler(new Handler.Callback()
	{
		@Override
		public boolean handleMessage(Message msg) {
			if (msg.what == 0) {
				String response = (String) msg.obj;
				tmdata.tmCaps = response;
			}
			return false;
		}
	});
	
// -----------------------------------------   UNIFORM -----------------------------------------------------------
	String[] editTextGetStrings = new String[10];
	/**
	 * Clears tmdata.uniformData, then asks for the looked-up employee's uniform; the reply is
	 * drawn by setView through handler.
	 */
	public final void getUniformInfo()
	{
		clearUniformInfo();
		SoapRequestService.getInstance().submitRequest(new UniformInfoRequest(tmdata.getCompanyId(), Integer.valueOf(tmdata.searchedEmployee.ED_EmployeeId), handler));
	}

	public Handler handler = new Handler(new Handler.Callback() {
		// The reply text is parsed by UniformData, and its two-column rows of label and value go
		// to setView; a null result shows the "not there" panel.
		public boolean handleMessage(Message msg) {
			if (msg.what == 0) {
				String xmlresponse = (String) msg.obj;

				UniformData uniformdata = new UniformData(xmlresponse);
				setView(uniformdata.getUniformData());
			}
			return false;
		}
	});

	public void clearUniformInfo() {
		tmdata.uniformData = null;
	}
	
	public Handler getEquipmentHandler = new Handler(new Handler.Callback() {
		// The reply is passed on as JSON text, and setEquipmentView expects an array of UED_
		// objects.
		public boolean handleMessage(Message msg) {
			if (msg.what == 0) {
				String jsonresponse = (String) msg.obj;
				setEquipmentView(jsonresponse);
			}
			return false;
		}
	});
	
	/**
	 * Same pattern as the uniform fetch, but the reply goes to getEquipmentHandler.
	 */
	public final void getEquipmentInfo()
	{
		clearEquipmentInfo();
		SoapRequestService.getInstance().submitRequest(new EquipmentInfoRequest(tmdata.getCompanyId(), Integer.valueOf(tmdata.searchedEmployee.ED_EmployeeId),getEquipmentHandler));
	}

	/**
	 * Clears tmdata.uniformData, the same field clearUniformInfo clears.
	 */
	public void clearEquipmentInfo() {
		tmdata.uniformData = null;
	}
	
	public Handler UniformSetHandler = new Handler(new Handler.Callback() {
		// Parses the save reply into uniformSetDataResponseArray and reports the outcome with a
		// short toast; the uniform table is not redrawn.
		public boolean handleMessage(Message msg) {
			if (msg.what == 0) {
				String xmlresponse = (String) msg.obj;

				UniformSetData uniformSetData = new UniformSetData(xmlresponse);
				uniformSetDataResponseArray = uniformSetData.getUniformData();
				if(uniformSetDataResponseArray[1][1] == "null")
				{
					Toast.makeText(EmployeeLookup_More.this, "Save Successful", Toast.LENGTH_SHORT).show();
				}
				else
				{
					Toast.makeText(EmployeeLookup_More.this, "Error! Not saved", Toast.LENGTH_SHORT).show();
				}
			}
			return false;
		}
		
	});
	String uniformSetDataResponseArray[][] = new String[2][2];
	
	/**
	 * Sends the first nine values by position, then "true" and the current user; values beyond
	 * index 8 are not sent.
	 */
	public final void setUniformInfo(String[] values){
		UniformInfoSetRequest uniformInfoSetRequest = new UniformInfoSetRequest(tmdata.getCompanyId(), Integer.valueOf(tmdata.searchedEmployee.ED_EmployeeId), values[0], values[1], values[2], values[3], values[4], values[5], values[6], values[7], values[8], "true", tmdata.lsGetUser(), UniformSetHandler);
		SoapRequestService.getInstance().submitRequest(uniformInfoSetRequest);
	}
	
	/**
	 * Draws one row per equipment item with its description and a details button. A parse error
	 * stops the loop silently, leaving the rows drawn so far, and a null reply hides the table and
	 * shows the shared "not there" panel.
	 */
	public void setEquipmentView(String jsonresponse)
	{
		LayoutInflater li = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		TableLayout containerTable = (TableLayout)findViewById(R.id.EmpLookUp_Equipment_lay_table_equipment);
		containerTable.removeAllViews();
		if(jsonresponse != null)
		{	
			final JSONArray jsonArr;
			findViewById(R.id.EmpLookUp_Equipment_lay_table_equipment).setVisibility(View.VISIBLE);
			try
			{
				jsonArr = new JSONArray(jsonresponse);
				
				View vi = null;
				final int len = jsonArr.length();
				
				for(int i = 0; i < len; i++)
				{	
					vi = li.inflate(R.layout.equipment_scrollrows, null, false);
					TextView tab_00 = (TextView) vi.findViewById(R.id.tab_00);
					tab_00.setText(jsonArr.getJSONObject(i).getString("UED_Description"));
					
					Button tab_01 = (Button) vi.findViewById(R.id.tab_01);
					// Each details button gets its row index as view id; the click handler uses
					// the captured objectNumber, not this id.
					tab_01.setId(i);
					
					final int objectNumber = i;
					tab_01.setOnClickListener(new View.OnClickListener() {
						
						@Override
						public void onClick(View v) {
							// The dialog reads five UED_ fields from the captured array; if any is
							// absent, the exception is swallowed and no dialog opens.
							try {
								String title = jsonArr.getJSONObject(objectNumber).getString("UED_Description");
								String serialNo = jsonArr.getJSONObject(objectNumber).getString("UED_SerialNo");
								String quantity = jsonArr.getJSONObject(objectNumber).getString("UED_Quantity");
								String notes = jsonArr.getJSONObject(objectNumber).getString("UED_Notes");
								String modifiedBy = jsonArr.getJSONObject(objectNumber).getString("UED_ModifiedBy");									
								
								new AlertDialog.Builder(EmployeeLookup_More.this)
									.setTitle(title)
									.setMessage("Serial Number: " + serialNo +"\nQuantity: " + quantity +"\n\nNotes: \n" + notes + "\n\nModified By: " + modifiedBy)
									.setCancelable(false)
									.setPositiveButton("Close", new DialogInterface.OnClickListener() {
										@Override
										public void onClick(DialogInterface dialog, int which) {
											dialog.cancel();
										}
									})
									.show();
							}
							catch(Exception ex) {
								
							}
						}
					});
					containerTable.addView(vi);
				}
			}
			catch(Exception e)
			{
				
			}
		}
		else
		{
			findViewById(R.id.EmpLookUp_Equipment_lay_table_equipment).setVisibility(View.GONE);
			findViewById(R.id.EmpLookUp_Equipment_lay_table_uniformnotthere).setVisibility(View.VISIBLE);
		}
	}
	// set uniform info on screen
	public void setView(final String[][] array2dUniformData) {
		// Draws the uniform rows as label and value fields and sets up the save button by access
		// level. Values are editable only when updates are allowed and the user is a manager.
		LayoutInflater li = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		TableLayout containerTable = (TableLayout) findViewById(R.id.EmpLookUp_Equipment_lay_table);
		containerTable.removeAllViews();
		if (array2dUniformData != null) 
		{
			findViewById(R.id.EmpLookUp_Equipment_lay_table).setVisibility(View.VISIBLE);
			findViewById(R.id.EmpLookUp_Equipment_lay_table_uniformnotthere).setVisibility(View.GONE);
			
			View vi = null;
			EditText tab_01 = null;
			for (int i = 0; i < array2dUniformData.length; i++) 
			{
				vi = li.inflate(R.layout.uniform_scrollrows, null, false);
				TextView tab_00 = (TextView) vi.findViewById(R.id.tab_00);
				tab_00.setText(array2dUniformData[i][0]);

				tab_01 = (EditText) vi.findViewById(R.id.tab_01);
				tab_01.setText(array2dUniformData[i][1]);
				// Looked up again in containerTable only: other pages (Holiday) hold views with
				// these ids too.
				tab_01.setId((R.id.tab_01) + i);
				tab_01.setFocusable(false);
				tab_01.setFocusableInTouchMode(false);

				containerTable.addView(vi);
			}
			final Button derButton = (Button) findViewById(R.id.EmpLookUp_Equipment_saveUniformButton);
			derButton.setText(getResources().getString(R.string.save_changes));
			// Supervisors never see the save button, and managers see it unless the update check
			// below hides it. With no rows, the loops below do not run, so this setting stands.
			if(accessType.equals("Supervisor")) {
				derButton.setVisibility(View.GONE);
			}
			else if(accessType.equals("Manager")) {
				derButton.setVisibility(View.VISIBLE);
			}
			
			// When uniform updates are not allowed, every value field is locked and the button is
			// hidden for every access level.
			if (tmdata.getIsTelMeUniformInfoUpdateAllowed() == false)
			{
				for (int i = 0; i < array2dUniformData.length; i++) 
				{
					EditText derEt = (EditText) containerTable.findViewById(i + R.id.tab_01);
					derEt.setFocusable(false);
					derEt.setFocusableInTouchMode(false);
					derEt.setClickable(false);					
					derButton.setEnabled(false);
					derButton.setVisibility(View.GONE);
				}
			}
			else {
				for (int i = 0; i < array2dUniformData.length; i++) 
				{
					EditText derEt = (EditText) containerTable.findViewById(i + R.id.tab_01);
					if(accessType.equals("Supervisor")) {
						derEt.setFocusable(false);
						derEt.setFocusableInTouchMode(false);
						derEt.setClickable(false);					
						derButton.setEnabled(false);
						derButton.setVisibility(View.GONE);
					}
					else if(accessType.equals("Manager")) {
						derEt.setFocusable(true);
						derEt.setFocusableInTouchMode(true);
						derEt.setClickable(true);						
						derButton.setEnabled(true);
						derButton.setVisibility(View.VISIBLE);
					}
				}
			}
			
			derButton.setOnClickListener(new View.OnClickListener()
			{
				public void onClick(View v) {
					// Copies the current field texts into editTextGetStrings by row index before
					// asking for confirmation. The array has ten slots, so more than ten rows
					// throws, and slots past the row count keep earlier values.
					for (int i=0; i<array2dUniformData.length; i++)
					{
						EditText editText = (EditText)containerTable.findViewById(R.id.tab_01 + i);
						editTextGetStrings[i] = editText.getText().toString();
					}					
					AlertDialog.Builder builder = new AlertDialog.Builder(EmployeeLookup_More.this);
					builder.setMessage("Are you sure you would like to save all changes?");
					builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) 
						{
							setUniformInfo(editTextGetStrings);
						}
					});
					builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) 
						{
							dialog.cancel();
						}
					});
					builder.show();
				}		
			});
		}
		else
		{
			findViewById(R.id.EmpLookUp_Equipment_lay_table).setVisibility(View.GONE);
			findViewById(R.id.EmpLookUp_Equipment_lay_table_uniformnotthere).setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Shows a text line and a colour swatch. colid must be a decimal integer, which becomes a
	 * six-digit hex colour: "255" gives "ff", padded to "0000ff", so the swatch is "#0000ff". A
	 * value that fails to parse hides the swatch but keeps its space.
	 */
	public void SetRowViewText(View vi, int id, String txt, String colid, int idcolor, boolean isFirst) 
	{
		TextView lblText;
		
		lblText = (TextView) vi.findViewById(id);
		lblText.setVisibility(View.VISIBLE);
		lblText.setText(txt);
		if (isFirst) {
			lblText.setTextColor((Integer.valueOf("666666", 16) - 0x1000000));
		}
		
		ImageView ic;
		
		ic = (ImageView)vi.findViewById(idcolor);			
		ic.setVisibility(View.VISIBLE);
		try {
			String color = Integer.toHexString(Integer.parseInt(colid));
			
			if (color.toCharArray().length < 6) 
			{
				// Zeros are prepended until the hex text is six characters long, so small values
				// still give a full RGB string that Color.parseColor accepts.
				while (color.toCharArray().length <= 5) 
				{
					color = "0" + color;
				}
			}
			ic.setBackgroundColor(Color.parseColor("#" + color));
		} catch (Exception e) {
			ic.setVisibility(View.INVISIBLE);
			e.printStackTrace();
		}		
	}
}
