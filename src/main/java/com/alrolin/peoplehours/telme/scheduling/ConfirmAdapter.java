/*
 * Shows a list of duties as rows, each with a name and a checkbox, lets the user tick rows, and
 * turns the ticked ones into confirmation requests. getView binds each DutyData to a row and
 * stores it as the checkbox tag, so both click listeners change the check flag of whichever item
 * the row shows now. GetCheckedItems reads that flag to add ConfirmDuty objects to a list shared
 * by every adapter instance. resetAdapter clears both the flags and that list.
 */
package com.alrolin.peoplehours.telme.scheduling;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alrolin.peoplehours.telme.R;
import com.alrolin.peoplehours.telme.scheduling.Calls.ConfirmDuty;
import com.alrolin.peoplehours.telme.scheduling.Calls.DutyData;

import java.util.ArrayList;

public class ConfirmAdapter extends ArrayAdapter<DutyData> {
    private final Context context;
    private final ArrayList<DutyData> Duties;
    /**
     * One flag per position, kept in step with the checkbox by both click listeners; its length is
     * fixed from the list size at construction.
     */
    private final boolean[] checks;
    // Holds all the selected duties
    private static final ArrayList<ConfirmDuty> selected = new ArrayList<>();
    private final int selectedColor = Color.parseColor("#FFE2E2E2");
    /**
     * Index of the row that gets the lighter gray background while unchecked, taken from the
     * constructor's last argument.
     */
    int lastposition;

    @Override
    public int getCount() {
        return Duties.size();
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id only stays stable while the list order is
        // unchanged.
        return position;
    }
    public ConfirmAdapter(Context context, ArrayList<DutyData> duties, int last) {
        super(context, R.layout.confirmdutyformat, duties);
        this.checks = new boolean[duties.size()];
        this.context = context;
        Duties = duties;
        lastposition = last;
    }


    private static class ViewholderDuty {
        TextView Duty;
        CheckBox Confirm;
        RelativeLayout DutyLayout;

        ViewholderDuty(TextView d, CheckBox c, RelativeLayout layout) {
            this.Duty = d;
            this.Confirm = c;
            this.DutyLayout = layout;
        }
    }

    @Override
    public View getView(final int position, View v, ViewGroup parent) {
        TextView duty;
        CheckBox confirm;
        final RelativeLayout row;
        final DutyData data = Duties.get(position);
        // A null view means there is no row to recycle, so one is inflated, its child views are
        // cached in a holder tag and the listeners are attached once; recycled rows reuse all
        // three.
        if (v == null) {
            LayoutInflater li = LayoutInflater.from(getContext());
            v = li.inflate(R.layout.confirmdutyformat, null);
            duty = v.findViewById(R.id.CnfrmDuty);
            confirm = v.findViewById(R.id.CnfrmChckbox);
            row = v.findViewById(R.id.DutyLayout);
            v.setTag(new ViewholderDuty(duty, confirm, row));

            row.setOnClickListener(new View.OnClickListener() {
                                       @Override
                                       public void onClick(View v) {
                                           // Assumes the checkbox is the row's second child; the
                                           // cast fails if the layout order changes.
                                           CheckBox cb = (CheckBox) row.getChildAt(1);
                                           // Reads the item from the checkbox tag, which getView
                                           // resets on every bind, so the toggle reaches the item
                                           // the row shows now.
                                           final DutyData data = (DutyData) cb.getTag();
                                           // Tapping the row toggles the checkbox in code and
                                           // repaints the row to match.
                                           if (!cb.isChecked()) {
                                               row.setBackgroundResource(R.color.Lightgray);
                                               checks[position] = true;
                                               cb.setChecked(true);
                                           } else {
                                               row.setBackgroundColor(Color.TRANSPARENT);
                                               checks[position] = false;
                                               cb.setChecked(false);
                                           }
                                           data.check = cb.isChecked();
                                       }
                                   });

            confirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CheckBox cb = (CheckBox) v;
                    final DutyData data = (DutyData) cb.getTag();
                    // By the time onClick runs the checkbox has already toggled itself, so
                    // isChecked gives the new state and only the background and the flags follow
                    // it.
                    if (cb.isChecked()){
                        row.setBackgroundResource(R.color.Lightgray);
                        checks[position] = true;
                    } else {
                        row.setBackgroundColor(Color.TRANSPARENT);
                        checks[position] = false;
                    }
                    data.check = cb.isChecked();
                }
            });
        } else {
            ViewholderDuty h = (ViewholderDuty) v.getTag();
            confirm = h.Confirm;
            duty = h.Duty;
            row = h.DutyLayout;
        }

        // Setting the tag again on every call keeps a recycled row pointing at the item for this
        // position.
        confirm.setTag(data);
        // setChecked does not fire the click listeners, so restoring the saved state here changes
        // no flags.
        confirm.setChecked(data.check);
        duty.setText(data.Duty);
        // Checked rows are always light gray. An unchecked row at lastposition gets lighter gray:
        // with last set to 2, only row 2 does. Resource 0 clears the background on the rest, which
        // matters for recycled rows that were gray before.
        if (data.check){
            row.setBackgroundResource(R.color.Lightgray);
        }else{
            if (position == lastposition){
                row.setBackgroundResource(R.color.Lightergray);
            }else {
                row.setBackgroundResource(0);
            }
        }

        return v;
    }

    /**
     * Walks all items and adds a ConfirmDuty with state 2 for each checked one to the shared
     * static list, then returns that list itself. For example, items 10 checked, 11 unchecked and
     * 12 checked add (10, 2) and (12, 2).
     */
    public ArrayList<ConfirmDuty> GetCheckedItems() {
        for (int i =0; i <Duties.size(); i++){
            DutyData data = Duties.get(i);
            if (data.check){
                ConfirmDuty confirmDuty = new ConfirmDuty(data.DutyId, 2);
                selected.add(confirmDuty);
            }
        }
        return selected;
    }

    /**
     * Unticks every item and empties the shared selection list; always returns true.
     */
    public boolean resetAdapter(){
        for (int i =0; i <Duties.size(); i++){
            DutyData data = Duties.get(i);
            data.check = false;
        }
        selected.clear();
        return true;
    }
}
