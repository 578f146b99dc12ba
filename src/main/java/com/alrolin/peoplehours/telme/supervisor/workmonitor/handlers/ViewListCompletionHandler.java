/*
 * Sets up the view selector once the list of work monitor views arrives. It stores the views,
 * selects the first one if none is selected yet, and fills the spinner with the view names. If
 * there are no names, a message is shown in place of the spinner. Choosing a view or pressing
 * refresh sets the selected view from the spinner position, then clears and reloads the table.
 * Finally the screen's progress dialog is dismissed.
 */
package com.alrolin.peoplehours.telme.supervisor.workmonitor.handlers;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import com.alrolin.peoplehours.telme.R;
import com.alrolin.peoplehours.telme.http.v2.responses.implementations.WorkMonitorViewsResponse;
import com.alrolin.peoplehours.telme.supervisor.workmonitor.WorkMonitorScreen;
import com.alrolin.peoplehours.telme.supervisor.workmonitor.WorkMonitorViewData;

import java.util.ArrayList;
import java.util.List;

public class ViewListCompletionHandler implements Handler.Callback {

    private final WorkMonitorScreen screen;

    public ViewListCompletionHandler(WorkMonitorScreen screen) {
        this.screen = screen;
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Other payloads leave the widgets and the progress dialog untouched.
        if (!(msg.obj instanceof WorkMonitorViewsResponse)) {
            return false;
        }

        WorkMonitorViewsResponse responseContainer = (WorkMonitorViewsResponse) msg.obj;

        screen.setWorkMonitorViews(responseContainer.getViews());

        List<String> names = new ArrayList<String>();
        for (WorkMonitorViewData view : screen.getWorkMonitorViews()) {
            // Only the first view is picked when nothing is selected; an existing selection is
            // kept.
            if (screen.getSelectedView() == null) {
                screen.setSelectedView(view);
            }

            // Names are kept in view order, so a spinner position maps straight back to
            // getWorkMonitorViews.
            names.add(view.getName());
        }

        // Creating adapter for spinner
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(
                screen.getApplicationContext(),
                R.layout.view_spinner_item,
                names);

        // Drop down layout style
        dataAdapter.setDropDownViewResource(R.layout.view_spinner_item);

        // view selector, and the message shown instead of it when there are no views
        final Spinner viewSelector = (Spinner) screen.findViewById(R.id.viewSpinner);

        final TextView emptyText = (TextView) screen.findViewById(R.id.BranchMsg);

        // With no views, the spinner is hidden and the BranchMsg text is shown in its place.
        if (!(names.size() == 0)) {
            viewSelector.setVisibility(View.VISIBLE);
            emptyText.setVisibility(View.GONE);
        } else {
            viewSelector.setVisibility(View.GONE);
            emptyText.setVisibility(View.VISIBLE);
        }

        viewSelector.setAdapter(dataAdapter);

        viewSelector.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View v,
                                       int position, long id) {

                int spinnerPosition = viewSelector.getSelectedItemPosition();

                List<WorkMonitorViewData> workMonitorViews = screen.getWorkMonitorViews();
                if (workMonitorViews != null && spinnerPosition <= workMonitorViews.size()) {
                    // The selected view supplies the view id used by the list requests that fill
                    // the table.
                    screen.setSelectedView(workMonitorViews.get(spinnerPosition));
                }

                // Clearing first keeps rows of the previously selected view out of the new list.
                screen.clearTable();
                screen.loadWorkMonitor();
            }

            public void onNothingSelected(AdapterView<?> parent) {
                // do nothing
            }
        });

        Button refreshButton = (Button) screen.findViewById(R.id.viewRefresh);
        refreshButton.setVisibility(Button.VISIBLE);
        refreshButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                // The progress dialog is shown before the reload starts.
                screen.ShowProgressDialogOnRefresh();

                int spinnerPosition = viewSelector.getSelectedItemPosition();

                List<WorkMonitorViewData> workMonitorViews = screen.getWorkMonitorViews();
                // A negative position, as when nothing is selected, leaves the current view
                // selected.
                if (workMonitorViews != null && (spinnerPosition >= 0 && spinnerPosition <= workMonitorViews.size())) {
                    screen.setSelectedView(workMonitorViews.get(spinnerPosition));
                }

                screen.clearTable();
                screen.loadWorkMonitor();
            }
        });

        //Adding listener to Create Duty button in options layout

        final Button NewDuty = (Button) screen.findViewById(R.id.CreateDuty);
        NewDuty.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
            }
        });

        // Dismissed only after the selector, refresh button and listeners are in place.
        screen.ProgressDialog.dismiss();

        return false;
    }
}
