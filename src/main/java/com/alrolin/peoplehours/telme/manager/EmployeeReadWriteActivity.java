/*
 * Shows one employee's profile taken from tmdata.searchedEmployee, and lets a manager edit text
 * details or replace the photo. Each change goes to the server as an EmployeeDetailsUpdate
 * serialized to JSON. onCreate fills the fields read-only and wires the click handlers; while
 * editMode is false, tapping the mobile, telephone, postcode or email field opens the dialer, a
 * map search or a mail app. The edit button turns editMode on, and save copies the fields back
 * into searchedEmployee through eth before submitting. A picked image arrives in image_attachment
 * and is uploaded at once; the reply handler stores it in searchedEmployee only when the reply
 * contains "true".
 */
package com.alrolin.peoplehours.telme.manager;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.alrolin.peoplehours.telme.Base;
import com.alrolin.peoplehours.telme.R;
import com.alrolin.peoplehours.telme.http.v2.SoapRequestService;
import com.alrolin.peoplehours.telme.http.v2.requests.implementations.EmployeeDetailsUpdateRequest;
import com.alrolin.peoplehours.telme.tmdata;
import com.alrolin.peoplehours.telme.util.Imageutils;
import com.alrolin.peoplehours.telme.util.UtilAlert;
import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.Locale;

public class EmployeeReadWriteActivity extends Base implements Imageutils.ImageAttachmentListener
{
	public static final String TAG = "EmployeeReadWriteActivity";
	
	/**
	 * Built from the inflated view in onCreate. Every later fill, edit-toggle and read-back of the
	 * text fields goes through it.
	 */
	public etEmployeeHolder eth;
	
	private Button btnEditDetails;
	private Button btnSaveChanges;
	private Button btnChangePhoto;

	private Button btnMoreOptions;
	/**
	 * Read from the intent extra "accessType", so the extra must be present. It is compared with
	 * "Manager" case-sensitively for the edit buttons, but case-insensitively when setting the
	 * More button's visibility.
	 */
	private String accessType;
	
	public EditText etPostcode;
	public EditText etMobileNumber;
	public EditText etEmailAddress;
	public EditText etTelephoneNumber;
	
	private ImageView ivPhoto;
	private Bitmap bitmap;
	public Bitmap decodedByte;
	
	/**
	 * Request code matched in onRequestPermissionsResult.
	 */
	public final int MY_PERMISSION_ACCESS_FINE_LOCATION = 1;
	//for Picture/Camera
	public final int MY_PERMISSION_ACCESS_STORAGE_AND_CAMERA = 2;
	Imageutils imageutils;
	
	private String file_name;
	private final String googleMapsSearchUri = "http://maps.google.co.uk/maps?q=";
	/**
	 * Stays 0 until the first granted result for the location request code. After that, results
	 * with that code are forwarded to imageutils.
	 */
	public int requestCounter = 0;
	/**
	 * While false, taps on the contact fields launch external apps instead of letting the user
	 * type.
	 */
	public boolean editMode = false;
	/**
	 * Set by storeAllTextDetails. It decides whether saving leaves edit mode and whether the
	 * request is sent.
	 */
	private boolean isValid;
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		// The locale must be applied before the layout is inflated, so that strings and resources
		// load in tmdata.appLanguage.
		Locale.setDefault(tmdata.appLanguage);
		Configuration config = new Configuration();
		config.locale = tmdata.appLanguage;
		getResources().updateConfiguration(config, getResources().getDisplayMetrics());
		
		// onCreateOptionsMenu later dismisses ProgressDialog, which ends this loading indicator.
		FetchingDataProgressBar();
		// Passing this activity makes it the ImageAttachmentListener, so a picked image comes back
		// to image_attachment.
		imageutils = new Imageutils(this);
		
		//UI layout
		LayoutInflater vi = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View view = vi.inflate(R.layout.activity_employee_details, null);
		setContentView(view);
		
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
		
		Bundle bd = getIntent().getExtras();
		accessType = bd.getString("accessType");
		
		eth=new etEmployeeHolder(view);
		
		final Toolbar toolbar = (Toolbar) findViewById(R.id.my_toolbar);
		setSupportActionBar(toolbar);
		
		if (getSupportActionBar() != null)
			getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		try
		{
			// If searchedEmployee is null, reading its fields throws and the catch falls back to
			// the plain "Profile" title.
			setTitle(tmdata.searchedEmployee.ED_FirstName + " " + tmdata.searchedEmployee.ED_LastName + " Profile");
		}
		catch (Exception e)
		{
			setTitle("Profile");
		}
		toolbar.setSubtitle("v1.4.29");
		
		ivPhoto = (ImageView) findViewById(R.id.ivPhoto);
		
		btnEditDetails = (Button) findViewById(R.id.btnEditDetails);
		btnSaveChanges = (Button) findViewById(R.id.btnSaveChanges);
		btnChangePhoto = (Button) findViewById(R.id.btnChangePhotograph);
		
		etPostcode = (EditText) findViewById(R.id.editPostcode);
		etMobileNumber = (EditText) findViewById(R.id.editMobile);
		etEmailAddress = (EditText) findViewById(R.id.editEmail);
		etTelephoneNumber = (EditText) findViewById(R.id.editTelephone);
		
		// Save stays disabled until the edit button is pressed.
		btnSaveChanges.setEnabled(false);	
		btnSaveChanges.setTextColor(getResources().getColor(R.color.Grey));
		
		if (tmdata.searchedEmployee != null)
		{
			eth.initAll(tmdata.searchedEmployee);
			
			try
			{
				// A null ED_Photo makes Base64.decode throw NullPointerException. The catch then
				// shows the camera placeholder and relabels the button "Add Photo".
				byte[] heroImageAsBytes = Base64.decode(tmdata.searchedEmployee.ED_Photo, Base64.DEFAULT);
				decodedByte = BitmapFactory.decodeByteArray(heroImageAsBytes, 0, heroImageAsBytes.length);
				ivPhoto.setImageBitmap(decodedByte);
			}
			catch (NullPointerException e)
			{
				btnChangePhoto.setText("Add Photo");
	            ivPhoto.setImageDrawable(getResources().getDrawable(R.drawable.photo_camera));
			}
		}
		else
		{
			UtilAlert ua = new UtilAlert(this);
			// ErrorHandler finishes the activity once the alert's button is pressed.
			ua.doAlert("Error", "Something went wrong. Please try again later", "Ok", null, null, ErrorHandler, null);
		}
		
		// The profile always opens read-only, whatever the access type.
		eth.setEditable(false);
		
		editDetailsButtonClick();
		saveChangesButtonClick();
		setPhotoClick();
		changePhotoButtonClick();
		postcodeClick();
		mobilePhoneNumberClick();
		emailAddressClick();
		telephoneNumberClick();
		
		// Only the exact string "Manager" keeps the edit and change-photo buttons enabled; any
		// other value greys them out.
		if (!accessType.equals("Manager"))
		{
			btnChangePhoto.setEnabled(false);
			btnChangePhoto.setTextColor(getResources().getColor(R.color.Lightergray));
			
			btnEditDetails.setEnabled(false);
			btnEditDetails.setTextColor(getResources().getColor(R.color.Lightergray));
		}
			
		btnMoreOptions = (Button) findViewById(R.id.More);
		
		
		btnMoreOptions.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
					// The same accessType is passed on so the next screen can apply the same role
					// checks.
					Intent myIntent = new Intent(getApplicationContext(), EmployeeLookup_More.class);
					myIntent.putExtra("accessType", accessType);
					startActivity(myIntent);
				
			}//onClick
		});
				
		
		if (isFromIDCardOrEmployee)
			btnMoreOptions.setText("Location Details");
		else
			btnMoreOptions.setText("More");

			
		// Visibility depends on a per-role function flag. Other access types leave the layout's
		// default visibility.
		if(accessType.equalsIgnoreCase("manager"))
		{
			if(tmdata.isFunctionEnabled("TelMeEELUManager"))
				btnMoreOptions.setVisibility(View.VISIBLE);
			else
				btnMoreOptions.setVisibility(View.GONE);
		}
		else if(accessType.equalsIgnoreCase("supervisor"))
		{
			if(tmdata.isFunctionEnabled("TelMeEELUSupervisor"))
				btnMoreOptions.setVisibility(View.VISIBLE);
			else
				btnMoreOptions.setVisibility(View.GONE);
		}
	}
	
	void setPhotoClick()
	{
		ivPhoto.setOnClickListener(new OnClickListener() 
		{
			public void onClick(View v)
			{
				// The full-screen view opens only when a photo string exists. The "employee" extra
				// tells FullScreenImage which photo to show.
				if (tmdata.searchedEmployee.ED_Photo != null)
				{
					Intent fullScreen = new Intent(EmployeeReadWriteActivity.this, FullScreenImage.class);
					fullScreen.putExtra("photo", "employee");
					startActivity(fullScreen);
				}
			}
		});
	}
	
	void changePhotoButtonClick()
	{
		btnChangePhoto.setOnClickListener(new OnClickListener() 
		{
			public void onClick(View v)
			{
				// The chosen image returns through onActivityResult, which hands it to imageutils,
				// which calls image_attachment.
				imageutils.imagepicker(1); 
			}
		});
	}
	
	void mobilePhoneNumberClick()
	{
		etMobileNumber.setOnClickListener(new OnClickListener() 
		{
			public void onClick(View v)
			{
				if (!editMode)
				{
					// All whitespace is removed before dialing, so "01 23 45" becomes "012345".
					// ACTION_DIAL only fills in the dialer and does not place the call.
					String cl = etMobileNumber.getText().toString().replaceAll("\\s","");
					
					if(!cl.equals(""))
					{
						Intent callIntent = new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel",cl, null));
						startActivity(callIntent);
					}
				}
			}
		});
	}
	
	void telephoneNumberClick()
	{
		etTelephoneNumber.setOnClickListener(new OnClickListener() 
		{
			public void onClick(View v)
			{
				if (!editMode)
				{
					String cl = etTelephoneNumber.getText().toString().replaceAll("\\s","");
					
					if(!cl.equals(""))
					{
						Intent callIntent = new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel",cl, null));
						startActivity(callIntent);
					}
				}
			}
		});
	}
	
	void postcodeClick()
	{
		etPostcode.setOnClickListener(new OnClickListener()
		{
			public void onClick(View v)
			{
				if (!editMode)
				{
					// The postcode text is appended unchanged to the map search address. An empty
					// field launches nothing.
					String searchUri = googleMapsSearchUri + etPostcode.getText().toString();
					if (!etPostcode.getText().toString().equals(""))
					{
						Intent postCodeIntent = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(searchUri));
						startActivity(postCodeIntent);
					}
				}
			}
		});
	}
	
	void emailAddressClick()
	{
		etEmailAddress.setOnClickListener(new OnClickListener() 
		{
		
			public void onClick(View v)
			{
				if (!editMode)
				{
					String eaddress = etEmailAddress.getText().toString();
					if (!eaddress.equals(""))
					{
						// A mailto URI opened with ACTION_VIEW lets the system choose a mail app
						// with the address filled in.
						Intent emailIntent = new Intent(Intent.ACTION_VIEW);
						emailIntent.setData(Uri.parse("mailto:" + eaddress));
						startActivity(emailIntent);
					}
				}
			}
		});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) 
	{
		// Results are forwarded so that camera and gallery picks reach imageutils, and then
		// image_attachment.
		super.onActivityResult(requestCode, resultCode, data);
		//Image Activity result on getting image from camera or gallery
		imageutils.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void image_attachment(int from, String filename, Bitmap file, Uri uri)
	{
		//ImageAttachment Callbackinterface method
		this.bitmap = file;
		// bitmap is kept until the server replies, so that the reply handler can display and store
		// it.
		this.file_name = filename;
		String path = android.os.Environment.getExternalStorageDirectory() + File.separator + "ImageAttach" + File.separator;
		//send to the server
		uploadPhoto(bitmap);
	}

	/**
	 * The image is encoded as PNG, which is lossless and ignores the quality value, then as Base64
	 * text. All other fields are resent from searchedEmployee unchanged. A non-numeric employee id
	 * makes Integer.valueOf throw NumberFormatException.
	 */
	void uploadPhoto(Bitmap temp)
	{
		ByteArrayOutputStream baos = new ByteArrayOutputStream();  
		temp.compress(Bitmap.CompressFormat.PNG, 100, baos);
		byte [] byte_arr = baos.toByteArray();  
		String image_str = Base64.encodeToString(byte_arr, Base64.DEFAULT);
		
		EmployeeDetailsUpdate edu = new EmployeeDetailsUpdate(tmdata.getCompanyId(), Integer.valueOf(tmdata.searchedEmployee.ED_EmployeeId), tmdata.searchedEmployee.ED_FirstName, tmdata.searchedEmployee.ED_LastName, 
																		tmdata.searchedEmployee.ED_ShortName, tmdata.searchedEmployee.ED_Address1, tmdata.searchedEmployee.ED_Address2, 
																		tmdata.searchedEmployee.ED_City, tmdata.searchedEmployee.ED_PostalCode, tmdata.searchedEmployee.ED_Mobile, tmdata.searchedEmployee.ED_Email, 
																		tmdata.searchedEmployee.ED_Telephone, tmdata.lsGetUser() + " (Android)", image_str, tmdata.searchedEmployee.ED_PIN);
		Gson gson = new Gson();
		String json = gson.toJson(edu);
		SoapRequestService.getInstance().submitRequest(new EmployeeDetailsUpdateRequest(json, employeeDetailsUpdateHandler));
	}
	
	Handler ErrorHandler = new Handler(new Handler.Callback()
	{
		public boolean handleMessage(Message msg)
		{
			finish();
			return true;
		}
	});
	
	public Handler employeeDetailsUpdateHandler = new Handler(new Handler.Callback()
	{
        @Override
        public boolean handleMessage(Message message)
        {
        	// Success is judged only by the reply text containing "true". bitmap is cleared after
        	// each reply, so later text saves do not run this branch.
        	if (message.obj.toString().contains("true"))
        	{
        		Toast.makeText(getApplicationContext(), "Update Successful", Toast.LENGTH_SHORT).show();
        		
        		if (bitmap != null)
        		{
        			// The new photo string is written to searchedEmployee only after a successful
        			// reply, so a failed upload keeps the old photo.
        			savePhotoGlobal(bitmap);
	                ivPhoto.setImageBitmap(bitmap);
        		}
        	}
        	bitmap = null;
			return false;
        }
	});
	
	void editDetailsButtonClick()
	{
		btnEditDetails.setOnClickListener(new OnClickListener() 
		{
			public void onClick(View v)
			{
				// Entering edit mode swaps which button is active and unlocks the fields. It also
				// stops taps on the contact fields from launching apps.
				editMode = true;
				btnSaveChanges.setEnabled(true);
				btnSaveChanges.setTextColor(getResources().getColor(R.color.Crayolas_blue));
				btnEditDetails.setEnabled(false);
				btnEditDetails.setTextColor(getResources().getColor(R.color.Grey));
				eth.setEditable(true);
			}
		});
	}
	
	void saveChangesButtonClick()
	{
		btnSaveChanges.setOnClickListener(new OnClickListener() 
		{
			public void onClick(View v)
			{
				// Values are copied into searchedEmployee before the request is built, so the
				// request carries the edited text.
				storeAllTextDetails();
				
				if (isValid)
				{
					editMode = false;
					eth.setEditable(false);
					btnSaveChanges.setEnabled(false);
					btnSaveChanges.setTextColor(getResources().getColor(R.color.Grey));
					btnEditDetails.setEnabled(true);
					btnEditDetails.setTextColor(getResources().getColor(R.color.Crayolas_blue));
				}
				// An empty Photo string is sent on text saves. When the values are invalid, the
				// object is built but not submitted, and the screen stays in edit mode.
				EmployeeDetailsUpdate edu = new EmployeeDetailsUpdate(tmdata.getCompanyId(), Integer.valueOf(tmdata.searchedEmployee.ED_EmployeeId), tmdata.searchedEmployee.ED_FirstName, tmdata.searchedEmployee.ED_LastName, 
	  				tmdata.searchedEmployee.ED_ShortName, tmdata.searchedEmployee.ED_Address1, tmdata.searchedEmployee.ED_Address2, 
	  				tmdata.searchedEmployee.ED_City, tmdata.searchedEmployee.ED_PostalCode, tmdata.searchedEmployee.ED_Mobile, tmdata.searchedEmployee.ED_Email, 
	  				tmdata.searchedEmployee.ED_Telephone, tmdata.lsGetUser() + " (Android)", "", tmdata.searchedEmployee.ED_PIN);
				
				Gson gson = new Gson();
				String json = gson.toJson(edu);
				
				if (isValid)
					SoapRequestService.getInstance().submitRequest(new EmployeeDetailsUpdateRequest(json,employeeDetailsUpdateHandler));
			}
		});
	}
	
	/**
	 * Uses the same PNG and Base64 encoding as uploadPhoto, so the stored string matches what was
	 * sent and decodes the same way in onCreate.
	 */
	public void savePhotoGlobal(Bitmap temp)
	{
		ByteArrayOutputStream baos = new ByteArrayOutputStream();  
		temp.compress(Bitmap.CompressFormat.PNG, 100, baos);
		byte [] byte_arr = baos.toByteArray();  
		String image_str = Base64.encodeToString(byte_arr, Base64.DEFAULT);
		tmdata.searchedEmployee.ED_Photo = image_str;
	}

	private void storeAllTextDetails()
	{
		isValid = eth.getAndSaveValues(tmdata.searchedEmployee);
	}
	
	@Override
	public boolean displayMenu()
    {
		// This Base hook always returns false on this screen.
		boolean retValue = false;


        return retValue;
    }
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		// Handle item selection
		switch (item.getItemId())
		{
			// The toolbar's up arrow closes this screen.
			case android.R.id.home:
				finish();
				return true;
	
			default:
				return super.onOptionsItemSelected(item);
		}
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		getMenuInflater();
		// Dismisses the progress shown from onCreate once the menu is created. Nothing is
		// inflated, so the menu stays empty.
		ProgressDialog.dismiss();
		return true;
	}	
	
	
	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
    {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		switch (requestCode)
		{
			// The first granted result for this code only increments requestCounter. Every later
			// result with this code goes to imageutils.
			case MY_PERMISSION_ACCESS_FINE_LOCATION:
				if (requestCounter==0)
				{
					// If request is cancelled, the result arrays are empty.
                    if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
                    {
	    				requestCounter+=1;
                    }
				}
				else if(requestCounter>=1)
				{
					imageutils.request_permission_result(requestCode, permissions, grantResults);
				}
				break;
		}
	}

}
