/*
 * Binds a location edit form in the same way: index 0 is name, 1 short name, 2 SIN, and so on
 * through 7 postcode. getAndSaveValues validates name and short name, copies the fields into the
 * Loc and stores it in tmdata.loc.
 */
package com.alrolin.peoplehours.telme.manager;

import android.graphics.Color;
import android.view.View;
import android.widget.EditText;

import com.alrolin.peoplehours.telme.R;
import com.alrolin.peoplehours.telme.tmdata;

import java.util.ArrayList;
import java.util.List;

class etLocationHolder {
    private final int[] etList = { R.id.editLocName, R.id.editLocShortName, R.id.editLocSIN, R.id.editLocTelephone, R.id.editLocAddress1
            , R.id.editLocAddress2, R.id.editLocCity, R.id.editLocPostcode
    };
 
    public int etId = 0;
    private List<etLocationHolder> ethList = null;
    private View etView = null;
	
	public etLocationHolder(View v) {
		etView = v;
	}

	public int[] getList() {
		return etList;
	}
    
    public void initAll(Loc e) {
        int cnt = this.getList().length;
        ethList = new ArrayList<etLocationHolder>();
        for(int f=0;f<cnt;f++) {
        	etLocationHolder ehl = new etLocationHolder(etView);
        	ehl.initEach(this.getList()[f]);
        	ethList.add(ehl);
        }
        fillValues(e);
    }

	public EditText etEditText(int idx) {
		return (EditText) etView.findViewById(this.getList()[idx]);
	}

	public void initEach(int newId) {
        this.etId = newId;
    }
    
    public void fillValues(Loc l) {
    	etEditText(0).setText(l.LD_Name);
		etEditText(1).setText(l.LD_ShortName);
		etEditText(2).setText(l.LD_SIN);
		etEditText(3).setText(l.LD_Telephone);
		etEditText(4).setText(l.LD_Address1);
		etEditText(5).setText(l.LD_Address2);
		etEditText(6).setText(l.LD_City);
		etEditText(7).setText(l.LD_PostalCode);
    }
    
    /**
     * Returns true only when both name and short name are non-blank after trimming. Unlike the
     * employee form, the other six fields are copied and tmdata.loc is replaced even when
     * validation fails.
     */
    public boolean getAndSaveValues(Loc loc) {
		boolean ret = false;
		String valName = (etEditText(0).getText().toString().trim());
		String valShortName = (etEditText(1).getText().toString().trim());
		etEditText(0).setError(null);
		etEditText(1).setError(null);

		boolean cancelBase = false;

		if (valName.isEmpty()) {
			etEditText(0).setError("Name cannot be blank");
			cancelBase = true;
		} else {
			loc.LD_Name = valName;
		}

		// A blank short name keeps ret false without touching cancelBase, and a blank name alone
		// makes ret false through cancelBase.
		if (valShortName.isEmpty()) {
			etEditText(1).setError("Short Name cannot be blank");
		} else {
			loc.LD_ShortName = valShortName;
			ret = !cancelBase;
		}
		loc.LD_SIN = etEditText(2).getText().toString();
		loc.LD_Telephone = etEditText(3).getText().toString();
		loc.LD_Address1 = etEditText(4).getText().toString();
		loc.LD_Address2 = etEditText(5).getText().toString();
		loc.LD_City = etEditText(6).getText().toString();
		loc.LD_PostalCode = etEditText(7).getText().toString();
    	tmdata.loc = loc;

    	return ret;
    }

	/**
	 * Covers all eight fields, and only telephone (index 3) and city (index 6) are coloured blue.
	 */
	public void setEditable(Boolean state) {
		for(int f=0;f<this.getList().length;f++) {
			EditText tet;
			tet = etEditText(f);
			tet.setTextColor((f == 3) || (f == 6) ? Color.rgb(91, 154, 255) : Color.BLACK);
			tet.setFocusableInTouchMode(state);
			tet.setFocusable(state);
		}
	}
}
