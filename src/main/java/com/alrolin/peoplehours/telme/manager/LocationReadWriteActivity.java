/*
 * Shows and edits the location held in tmdata.loc: its text fields through etLocationHolder, its
 * photo and its contacts. Detail and photo edits are sent at once by sendUpdate and answered on
 * locationUpdateHandler. Contact edits instead collect in working and changed until Apply sends
 * working, answered on contactsUpdateHandler, or Undo rebuilds both lists from the saved contacts.
 * Each send serialises tmdata.loc to JSON, overrides a few keys and submits a
 * LocationDetailsUpdateRequest through SoapRequestService. The handlers only change local state
 * after the reply reports success. The editing buttons are disabled unless the launching intent's
 * accessType is "Manager".
 */
package com.alrolin.peoplehours.telme.manager;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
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
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.alrolin.peoplehours.telme.Base;
import com.alrolin.peoplehours.telme.R;
import com.alrolin.peoplehours.telme.http.v2.SoapRequestService;
import com.alrolin.peoplehours.telme.http.v2.requests.implementations.LocationDetailsUpdateRequest;
import com.alrolin.peoplehours.telme.tmdata;
import com.alrolin.peoplehours.telme.util.Imageutils;
import com.alrolin.peoplehours.telme.util.UtilAlert;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * Shows one location from tmdata.loc with its contacts. Managers can edit the text fields, replace
 * the photo and add or update contacts (up to LD_ContactDetailsMax); contact changes wait in the
 * "New contacts" table until they are applied or undone. Built like EmployeeReadWriteActivity.
 */
public class LocationReadWriteActivity extends Base implements Imageutils.ImageAttachmentListener
{
	/**
	 * Bound to the inflated layout in onCreate. initAll fills it from tmdata.loc, setEditable
	 * switches its fields, and getAndSaveValues writes them back and returns whether they are
	 * valid.
	 */
	public etLocationHolder elh;

	private Button btnEditDetails;
	private Button btnSaveChanges;
	private Button btnChangePhoto;
	private Button btnAddContact;
	private Button btnUpdateContact;
	/**
	 * Both come from the intent extras. locationID must hold an integer, because sendUpdate passes
	 * it to Integer.valueOf.
	 */
	private String accessType;
	private String locationID;

	private ImageView ivPhoto;
	/**
	 * Holds the picked photo between image_attachment and the next reply on locationUpdateHandler,
	 * which stores it in tmdata.loc only on success.
	 */
	private Bitmap bitmap;
	Imageutils imageutils;

	private TableLayout contactsTable;
	private TableLayout newContactsTable;
	private CheckBox cbActiveOnly;
	private View newContactsLayout;
	private View confirmationBtns;

	/**
	 * The contacts as they will be sent (saved ones with the pending changes), and the pending
	 * changes alone; rows have the seven columns of Loc.contacts.
	 */
	List<String[]> working = new ArrayList<String[]>();
	List<String[]> changed = new ArrayList<String[]>();

	/**
	 * Set true by Edit and false by a successful Save. isValid keeps the result of the last Save
	 * attempt.
	 */
	public boolean editMode = false;
	private boolean isValid;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		// Set before the layout is inflated, so the strings resolved below use tmdata.appLanguage.
		Locale.setDefault(tmdata.appLanguage);
		Configuration config = new Configuration();
		config.locale = tmdata.appLanguage;
		getResources().updateConfiguration(config, getResources().getDisplayMetrics());

		imageutils = new Imageutils(this);

		LayoutInflater vi = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View view = vi.inflate(R.layout.activity_location_details, null);
		setContentView(view);

		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

		// The activity must be started with extras, since no null check is made on the bundle.
		Bundle bd = getIntent().getExtras();
		accessType = bd.getString("accessType");
		locationID = bd.getString("locationID");

		elh = new etLocationHolder(view);

		final Toolbar toolbar = (Toolbar) findViewById(R.id.my_toolbar);
		setSupportActionBar(toolbar);
		if (getSupportActionBar() != null)
			getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		// When tmdata.loc is null, reading LD_Name throws and the generic title is used instead;
		// the null case is then reported further down.
		try
		{
			setTitle(tmdata.loc.LD_Name + " Details");
		}
		catch (Exception e)
		{
			setTitle(getString(R.string.location_details));
		}
		toolbar.setSubtitle("v1.4.29");

		ivPhoto = (ImageView) findViewById(R.id.locPhoto);
		btnEditDetails = (Button) findViewById(R.id.btnEditDetailsLocation);
		btnSaveChanges = (Button) findViewById(R.id.btnSaveChangesLocation);
		btnChangePhoto = (Button) findViewById(R.id.btnChangePhotographLocation);
		btnAddContact = (Button) findViewById(R.id.LocLookup_Contacts_AddBtn);
		btnUpdateContact = (Button) findViewById(R.id.LocLookup_Contacts_UpdateBtn);
		contactsTable = (TableLayout) findViewById(R.id.ContactsTableLayout);
		newContactsTable = (TableLayout) findViewById(R.id.NewContactsTableLayout);
		cbActiveOnly = (CheckBox) findViewById(R.id.LocLookup_Contacts_ActiveOnly);
		newContactsLayout = findViewById(R.id.LocLookup_NewContacts);
		confirmationBtns = findViewById(R.id.LocLookup_Contacts_ConfirmationBtns);

		// No screen for "More" exists for a location.
		findViewById(R.id.More).setVisibility(View.GONE);

		// Save starts disabled and grey; only the Edit button enables it.
		btnSaveChanges.setEnabled(false);
		btnSaveChanges.setTextColor(getResources().getColor(R.color.Grey));

		// Without a location, the alert is given ErrorHandler, which closes the activity.
		if (tmdata.loc != null)
		{
			elh.initAll(tmdata.loc);
			showPhoto();
			// Fills working from the saved contacts and draws both contact tables for the first
			// time.
			undoContactChanges();
		}
		else
		{
			UtilAlert ua = new UtilAlert(this);
			ua.doAlert("Error", "Something went wrong. Please try again later", "Ok", null, null, ErrorHandler, null);
		}

		// Fields stay read-only until Edit is pressed.
		elh.setEditable(false);

		btnEditDetails.setOnClickListener(new OnClickListener()
		{
			public void onClick(View v)
			{
				editMode = true;
				btnSaveChanges.setEnabled(true);
				btnSaveChanges.setTextColor(getResources().getColor(R.color.Crayolas_blue));
				btnEditDetails.setEnabled(false);
				btnEditDetails.setTextColor(getResources().getColor(R.color.Grey));
				elh.setEditable(true);
			}
		});
		btnSaveChanges.setOnClickListener(new OnClickListener()
		{
			public void onClick(View v)
			{
				// Name and short name are required; otherwise the screen stays in edit mode.
				isValid = elh.getAndSaveValues(tmdata.loc);
				if (isValid)
				{
					editMode = false;
					elh.setEditable(false);
					btnSaveChanges.setEnabled(false);
					btnSaveChanges.setTextColor(getResources().getColor(R.color.Grey));
					btnEditDetails.setEnabled(true);
					btnEditDetails.setTextColor(getResources().getColor(R.color.Crayolas_blue));
					setTitle(tmdata.loc.LD_Name + " Details");
					// The saved contacts are sent rather than working, so pending contact edits
					// are not included in a details save and remain pending.
					sendUpdate("", savedContacts(), locationUpdateHandler);
				}
			}
		});
		btnChangePhoto.setOnClickListener(new OnClickListener()
		{
			public void onClick(View v)
			{
				// The picked image comes back through onActivityResult into image_attachment.
				imageutils.imagepicker(1);
			}
		});
		cbActiveOnly.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
		{
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
			{
				showContacts();
			}
		});
		btnAddContact.setOnClickListener(new OnClickListener()
		{
			public void onClick(View v)
			{
				// The count includes pending additions in working. For example, with
				// LD_ContactDetailsMax 5, four saved contacts and one pending add, pressing Add
				// only shows the toast.
				if (working.size() >= tmdata.loc.LD_ContactDetailsMax)
					Toast.makeText(getApplicationContext(), "A location can have at most " + tmdata.loc.LD_ContactDetailsMax + " contacts.", Toast.LENGTH_SHORT).show();
				else
					contactDialog(-1);
			}
		});
		btnUpdateContact.setOnClickListener(new OnClickListener()
		{
			public void onClick(View v)
			{
				// Items follow working's order, so the chosen index which can be passed straight
				// to contactDialog as an index into working.
				String[] names = new String[working.size()];
				for (int i = 0; i < names.length; i++)
					names[i] = working.get(i)[0] + " (" + working.get(i)[1] + ")";
				new AlertDialog.Builder(LocationReadWriteActivity.this).setTitle("Update contact").setItems(names, new DialogInterface.OnClickListener()
				{
					public void onClick(DialogInterface dialog, int which)
					{
						contactDialog(which);
					}
				}).setNegativeButton("Cancel", null).show();
			}
		});
		findViewById(R.id.LocLookup_Contacts_UndoBtn).setOnClickListener(new OnClickListener()
		{
			public void onClick(View v)
			{
				undoContactChanges();
			}
		});
		findViewById(R.id.LocLookup_Contacts_ApplyChangeBtn).setOnClickListener(new OnClickListener()
		{
			public void onClick(View v)
			{
				// The whole working list is sent, not only the changes. If the reply is not a
				// success, the changes stay pending.
				sendUpdate("", working, contactsUpdateHandler);
			}
		});

		// Only a manager edits; a supervisor views.
		if (!"Manager".equals(accessType))
		{
			// Save, Undo and Apply are left alone here. Save is only enabled by Edit, and Undo and
			// Apply are only shown after Add or Update has put a row into changed, so none of them
			// can be reached once these four buttons are off.
			for (Button b : new Button[]{btnChangePhoto, btnEditDetails, btnAddContact, btnUpdateContact})
			{
				b.setEnabled(false);
				b.setTextColor(getResources().getColor(R.color.Lightergray));
			}
		}
	}

	void showPhoto()
	{
		// A null or empty LD_Photo shows the camera placeholder and offers "Add Photo".
		if (tmdata.loc.LD_Photo == null || tmdata.loc.LD_Photo.isEmpty())
		{
			btnChangePhoto.setText("Add Photo");
			ivPhoto.setImageDrawable(getResources().getDrawable(R.drawable.photo_camera));
		}
		else
		{
			// LD_Photo is Base64 text; it is decoded to bytes and then to a bitmap.
			byte[] imageAsBytes = Base64.decode(tmdata.loc.LD_Photo, Base64.DEFAULT);
			ivPhoto.setImageBitmap(BitmapFactory.decodeByteArray(imageAsBytes, 0, imageAsBytes.length));
			btnChangePhoto.setText("Change photo");
		}
	}

	List<String[]> savedContacts()
	{
		// Arrays.asList gives a fixed-size list backed by the stored array. undoContactChanges
		// clones each row so that edits to working never touch the saved rows.
		return tmdata.loc.contacts == null ? new ArrayList<String[]>() : Arrays.asList(tmdata.loc.contacts);
	}

	/**
	 * Drops the pending contact changes: the working list is the saved contacts again.
	 */
	void undoContactChanges()
	{
		// Both lists are emptied before cloning, so no pending row survives an undo or a
		// successful apply.
		working.clear();
		changed.clear();
		for (String[] c : savedContacts())
			working.add(c.clone());
		showContacts();
	}

	/**
	 * Saved contacts (only the active ones when the box is ticked) and, while there are any, the
	 * pending changes with the Undo / Apply buttons.
	 */
	void showContacts()
	{
		// Both tables are rebuilt from scratch on each call. The Active-only filter applies to the
		// saved table only, using column 5 ("Yes"/"No"); pending rows are always listed.
		contactsTable.removeAllViews();
		for (String[] c : savedContacts())
			if (!cbActiveOnly.isChecked() || c[5].equals("Yes"))
				addContactRow(contactsTable, c);
		newContactsTable.removeAllViews();
		for (String[] c : changed)
			addContactRow(newContactsTable, c);
		// The pending section and its Undo/Apply buttons appear only while changed has rows.
		newContactsLayout.setVisibility(changed.isEmpty() ? View.GONE : View.VISIBLE);
		confirmationBtns.setVisibility(changed.isEmpty() ? View.GONE : View.VISIBLE);
	}

	void addContactRow(TableLayout table, String[] c)
	{
		View row = getLayoutInflater().inflate(R.layout.loclookup_contactdetails_rows, table, false);
		// The six views take columns 0 to 5 in order. Column 6, the contact id, is never
		// displayed.
		int[] ids = {R.id.LocLookUp_Contacts_Name, R.id.LocLookUp_Contacts_Position, R.id.LocLookUp_Contacts_ContactMethod,
				R.id.LocLookUp_Contacts_PhoneorEmail, R.id.LocLookUp_Contacts_PrimaryContact, R.id.LocLookUp_Contacts_Active};
		for (int i = 0; i < ids.length; i++)
			((TextView) row.findViewById(ids[i])).setText(c[i]);
		table.addView(row);
	}

	/**
	 * The contact methods offered: the drop-down named cd_Method in the location's LD_Controls.
	 */
	String[] contactMethods()
	{
		// Returns the first drop-down named cd_Method. With none, the spinner is empty and the
		// contact's method is saved as "".
		if (tmdata.loc.dropDownDetails != null)
			for (DropDownData dd : tmdata.loc.dropDownDetails)
				if (dd.DDName.equals("cd_Method"))
					return dd.DDArray;
		return new String[0];
	}

	/**
	 * The locllookup_contacts dialog for a new contact (index -1) or for working.get(index). The
	 * name is required; the dialog stays open until it is given.
	 */
	void contactDialog(final int index)
	{
		final View v = getLayoutInflater().inflate(R.layout.locllookup_contacts, null);
		final EditText name = (EditText) v.findViewById(R.id.Dialog_LocLookup_Contacts_ContactName);
		final EditText position = (EditText) v.findViewById(R.id.Dialog_LocLookup_Contacts_Position);
		final Spinner method = (Spinner) v.findViewById(R.id.Dialog_LocLookup_Contacts_ContactMethod);
		final EditText phoneOrEmail = (EditText) v.findViewById(R.id.Dialog_LocLookup_Contacts_PhoneOrEmail);
		final CheckBox primary = (CheckBox) v.findViewById(R.id.Dialog_LocLookup_Contacts_isPrimaryContact);
		final CheckBox active = (CheckBox) v.findViewById(R.id.Dialog_LocLookup_Contacts_isActive);
		final String[] methods = contactMethods();
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, methods);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		method.setAdapter(adapter);
		// When updating, the fields are prefilled. A method not in the list gives indexOf -1,
		// which Math.max turns into the first entry.
		if (index >= 0)
		{
			String[] c = working.get(index);
			name.setText(c[0]);
			position.setText(c[1]);
			method.setSelection(Math.max(0, Arrays.asList(methods).indexOf(c[2])));
			phoneOrEmail.setText(c[3]);
			primary.setChecked(c[4].equals("Yes"));
			active.setChecked(c[5].equals("Yes"));
		}
		// The Ok listener is set after show(), because getButton only returns the button once the
		// dialog is shown. Replacing the default listener also stops the automatic dismiss, so a
		// blank name keeps the dialog open.
		final AlertDialog dialog = new AlertDialog.Builder(this).setTitle(index < 0 ? "Add contact" : "Update contact").setView(v)
				.setPositiveButton("Ok", null).setNegativeButton("Cancel", null).create();
		dialog.show();
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new OnClickListener()
		{
			public void onClick(View b)
			{
				if (name.getText().toString().trim().isEmpty())
				{
					name.setError("Name cannot be blank");
					return;
				}
				// Column 6 keeps the existing contact's id, or "0" for a new one; sendUpdate
				// parses it back into a number.
				String[] row = {name.getText().toString().trim(), position.getText().toString().trim(),
						method.getSelectedItem() == null ? "" : method.getSelectedItem().toString(), phoneOrEmail.getText().toString().trim(),
						primary.isChecked() ? "Yes" : "No", active.isChecked() ? "Yes" : "No", index < 0 ? "0" : working.get(index)[6]};
				if (index < 0)
					working.add(row);
				else
				{
					// remove matches by identity, because arrays do not override equals. So only a
					// row put into changed by an earlier edit of this contact is dropped: editing
					// the same contact twice leaves one pending entry, not two.
					changed.remove(working.get(index));
					working.set(index, row);
				}
				changed.add(row);
				dialog.dismiss();
				showContacts();
			}
		});
	}

	/**
	 * TelMeLocationDetailsUpdate with the location's LD_ fields, the photo ("" keeps the stored
	 * one) and the given contacts.
	 */
	void sendUpdate(String photo, List<String[]> contacts, Handler handler)
	{
		// Gson writes every field of tmdata.loc. The addProperty calls below then overwrite keys
		// of the same name or add new ones.
		JsonObject json = new Gson().toJsonTree(tmdata.loc).getAsJsonObject();
		json.addProperty("lcomp", tmdata.getCompanyId());
		json.addProperty("lLocationId", Integer.valueOf(locationID));
		json.addProperty("LD_Photo", photo);
		json.addProperty("LD_ModifiedBy", tmdata.lsGetUser() + " (Android)");
		List<ContactDetails> cds = new ArrayList<ContactDetails>();
		for (String[] c : contacts)
		{
			// An id that does not parse is sent as 0, the same as a new contact.
			int id;
			try
			{
				id = Integer.parseInt(c[6]);
			}
			catch (NumberFormatException e)
			{
				id = 0;
			}
			// The "Yes"/"No" columns become booleans for the primary and active flags.
			cds.add(new ContactDetails(c[0], c[1], c[2], c[3], c[4].equals("Yes"), c[5].equals("Yes"), id));
		}
		json.add("LD_ContactDetails", new Gson().toJsonTree(cds));
		SoapRequestService.getInstance().submitRequest(new LocationDetailsUpdateRequest(json.toString(), handler));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		// Passes the result to imageutils, which delivers a picked image through image_attachment.
		imageutils.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void image_attachment(int from, String filename, Bitmap file, Uri uri)
	{
		// Kept until the server accepts it, then stored and shown.
		this.bitmap = file;
		// Sent with the saved contacts, so pending contact edits are not included.
		sendUpdate(toBase64(file), savedContacts(), locationUpdateHandler);
	}

	String toBase64(Bitmap temp)
	{
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		// PNG is lossless, so the quality argument of 100 has no effect on the output.
		temp.compress(Bitmap.CompressFormat.PNG, 100, baos);
		return Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT);
	}

	/**
	 * Passed to the alert shown when tmdata.loc is null; any message it receives closes the
	 * activity.
	 */
	Handler ErrorHandler = new Handler(new Handler.Callback()
	{
		public boolean handleMessage(Message msg)
		{
			finish();
			return true;
		}
	});

	/**
	 * Details or photo saved: the reply holds "true" on success.
	 */
	public Handler locationUpdateHandler = new Handler(new Handler.Callback()
	{
		@Override
		public boolean handleMessage(Message message)
		{
			// Success is judged only by whether the reply text contains "true", so message.obj
			// must not be null.
			if (message.obj.toString().contains("true"))
			{
				Toast.makeText(getApplicationContext(), "Update Successful", Toast.LENGTH_SHORT).show();
				// Only image_attachment sets bitmap, so a reply to a details save leaves the photo
				// unchanged.
				if (bitmap != null)
				{
					tmdata.loc.LD_Photo = toBase64(bitmap);
					bitmap = null;
					showPhoto();
				}
			}
			else
			{
				// The failed photo is dropped, so a later successful details save cannot store it.
				bitmap = null;
				Toast.makeText(getApplicationContext(), "Update Failed", Toast.LENGTH_SHORT).show();
			}
			return false;
		}
	});

	/**
	 * Contact changes applied: the working list becomes the saved contacts.
	 */
	public Handler contactsUpdateHandler = new Handler(new Handler.Callback()
	{
		@Override
		public boolean handleMessage(Message message)
		{
			if (message.obj.toString().contains("true"))
			{
				Toast.makeText(getApplicationContext(), "Update Successful", Toast.LENGTH_SHORT).show();
				// On success, working becomes the saved contact list. undoContactChanges then
				// re-clones it and empties changed, which hides the pending section.
				tmdata.loc.setContacts(working.toArray(new String[0][]));
				undoContactChanges();
			}
			else
				Toast.makeText(getApplicationContext(), "Update Failed", Toast.LENGTH_SHORT).show();
			return false;
		}
	});

	@Override
	public boolean displayMenu()
	{
		// Returns false so that this screen shows no menu of its own.
		return false;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		// The toolbar's Up arrow closes the activity.
		if (item.getItemId() == android.R.id.home)
		{
			finish();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		// No menu is inflated here, so the toolbar offers only the Up arrow.
		return true;
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
	{
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// Passes the permission result on to imageutils as well as to the base class.
		imageutils.request_permission_result(requestCode, permissions, grantResults);
	}
}
