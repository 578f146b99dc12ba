/*
 * Binds an employee edit form. etList maps positions to EditText ids (index 0 first name through
 * index 10 PIN), and etEditText looks each one up in the held view. initAll fills the fields from
 * an Employee, getAndSaveValues validates them and copies them back, then stores the employee in
 * tmdata.searchedEmployee, and setEditable toggles whether the fields accept focus.
 */
package com.alrolin.peoplehours.telme.manager;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.alrolin.peoplehours.telme.R;
import com.alrolin.peoplehours.telme.tmdata;

import java.util.ArrayList;
import java.util.List;

class etEmployeeHolder {
    private final int[] etList = { R.id.editFirstName, R.id.editLastName, R.id.editShortName, R.id.editEmail, R.id.editMobile, R.id.editTelephone
            , R.id.editAddress1, R.id.editAddress2, R.id.editCity, R.id.editPostcode, R.id.PIN
    };

    private final Context etCon = null;
 
    public int etId = 0;
    public String etStr = null;
    private List<etEmployeeHolder> ethList = null;
    private View etView = null;
	
	public etEmployeeHolder(View v) {
		etView = v;
	}

	public int[] getList() {
		return etList;
	}
    
    /**
     * Creates one holder per field id, all sharing this view and each storing only its id, then
     * fills the form. The view must contain every id in etList, or etEditText returns null.
     */
    public void initAll(Employee editEmployee) {
        int cnt = this.getList().length;
        ethList = new ArrayList<etEmployeeHolder>();
        for(int f=0;f<cnt;f++) {
        	etEmployeeHolder ehl = new etEmployeeHolder(etView);
        	ehl.initEach(this.getList()[f]);
        	ethList.add(ehl);
        }
        fillValues(editEmployee);
    }

	public EditText etEditText(int idx) {
		return (EditText) etView.findViewById(this.getList()[idx]);
	}

	public void initEach(int newId) {
        this.etId = newId;
    }
    
    public void fillValues(Employee editEmployee) {
    	etEditText(0).setText(editEmployee.ED_FirstName);
		etEditText(1).setText(editEmployee.ED_LastName);
		etEditText(2).setText(editEmployee.ED_ShortName);
		etEditText(3).setText(editEmployee.ED_Email);
		etEditText(4).setText(editEmployee.ED_Mobile);
		etEditText(5).setText(editEmployee.ED_Telephone);
		etEditText(6).setText(editEmployee.ED_Address1);
		etEditText(7).setText(editEmployee.ED_Address2);
		etEditText(8).setText(editEmployee.ED_City);
		etEditText(9).setText(editEmployee.ED_PostalCode);
		// A null PIN hides the whole PIN row instead of setting empty text.
		if (editEmployee.ED_PIN != null) {
			etEditText(10).setText(editEmployee.ED_PIN);
		} else {
			LinearLayout tpin = (LinearLayout) etView.findViewById(R.id.layout_PIN);
			tpin.setVisibility(View.GONE);
		}
    }
    
    /**
     * Returns true only when first, last and short name are all non-blank after trimming. Each
     * non-blank name is written even when another fails. For example, with a blank last name, the
     * first and short names are saved, the last name gets an error, and ret stays false because
     * cancelBase is true.
     */
    public boolean getAndSaveValues(Employee editEmployee) {
		boolean ret = false;
		String valFirstName = (etEditText(0).getText().toString().trim());
		String valLastName = (etEditText(1).getText().toString().trim());
		String valShortName = (etEditText(2).getText().toString().trim());
		// Clears earlier errors so only the current failures are shown.
		etEditText(0).setError(null);
		etEditText(1).setError(null);
		etEditText(2).setError(null);

		boolean cancelBase = false;

		if (valFirstName.isEmpty()) {
			etEditText(0).setError("First Name cannot be blank");
			cancelBase = true;
		} else {
			editEmployee.ED_FirstName = valFirstName;
		}

		if (valLastName.isEmpty()) {
			etEditText(1).setError("Last Name cannot be blank");
			cancelBase = true;
		} else {
			editEmployee.ED_LastName = valLastName;
		}

		// A blank short name leaves ret false directly, without setting cancelBase.
		if (valShortName.isEmpty()) {
			etEditText(2).setError("Short Name cannot be blank");
		} else {
			editEmployee.ED_ShortName = valShortName;
			ret = !cancelBase;
		}
		// The remaining fields are copied untrimmed, and only when validation passed.
		if (ret) {
			editEmployee.ED_Email = etEditText(3).getText().toString();
			editEmployee.ED_Mobile = etEditText(4).getText().toString();
			editEmployee.ED_Telephone = etEditText(5).getText().toString();
			editEmployee.ED_Address1 = etEditText(6).getText().toString();
			editEmployee.ED_Address2 = etEditText(7).getText().toString();
			editEmployee.ED_City = etEditText(8).getText().toString();
			editEmployee.ED_PostalCode = etEditText(9).getText().toString();
			editEmployee.ED_PIN = etEditText(10).getText().toString();
		}
    	if (editEmployee != null) tmdata.searchedEmployee = editEmployee;

    	return ret;
    }

	/**
	 * Loops over indices 0 to 9. Indices 3, 4, 5 and 9 (email, mobile, telephone, postcode) get
	 * blue text and the rest black, whatever the state.
	 */
	public void setEditable(Boolean state) {
		// the last field (PIN) is left untouched
		for(int f=0;f<this.getList().length-1;f++) {
			EditText tet;
			tet = etEditText(f);
			tet.setTextColor((f == 3) || (f == 4) || (f == 5) || (f == 9) ? Color.rgb(91, 154, 255) : Color.BLACK);
			tet.setFocusableInTouchMode(state);
			tet.setFocusable(state);
		}
	}
}
