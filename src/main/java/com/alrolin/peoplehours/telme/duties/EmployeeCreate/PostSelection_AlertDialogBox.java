/*
 * Shows a dialog without a title that lists one branch's premises with their posts, filtered live
 * by a search bar. Each text change passes the lower-cased, trimmed query to
 * LocationAdapter.searchedPost. That method sets the visible flag on the branch's own Premise
 * objects, so the filter state stays on editablepostData after the dialog closes. Post taps go
 * from the adapter straight to the supplied handler.
 */
package com.alrolin.peoplehours.telme.duties.EmployeeCreate;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Window;
import android.widget.EditText;
import android.widget.ListView;

import com.alrolin.peoplehours.telme.R;
import com.alrolin.peoplehours.telme.duties.EmployeeCreate.SearchableAdapters.LocationAdapter;

public class PostSelection_AlertDialogBox extends Dialog {

    private final Handler handler;
    private LocationAdapter locationAdapter;
    private EditText ECSearchBar;
    private final TCBranch editablepostData;

    public PostSelection_AlertDialogBox(Context context, Handler handler, TCBranch editablepostData) {
        super(context);
        this.handler = handler;
        this.editablepostData = editablepostData;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.employee_create);
        ECSearchBar = findViewById(R.id.ECSearchBar);
        ListView ECList = findViewById(R.id.ECList);
        ECSearchBar.addTextChangedListener(textWatcher);
        locationAdapter = new LocationAdapter(getContext(), editablepostData.Premises, handler);
        ECList.setAdapter(locationAdapter);
    }

    private final TextWatcher textWatcher = new TextWatcher() {
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }
        // Reads the EditText rather than s. Lower-casing here is required because the adapter
        // lower-cases names but compares the query as given, and trimming lets "12 " still parse
        // as SIN 12.
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            String editText = ECSearchBar.getText().toString().toLowerCase().trim();
            locationAdapter.searchedPost(editText);

        }
        @Override
        public void afterTextChanged(Editable s) {
        }
    };

}
