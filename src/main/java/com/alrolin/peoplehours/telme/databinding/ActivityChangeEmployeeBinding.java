package com.alrolin.peoplehours.telme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrolin.peoplehours.telme.R;

/**
 * Holds six views of R.layout.activity_change_employee; all are non-null once bind returns.
 */
public final class ActivityChangeEmployeeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TableLayout EmployeeTable;

    @NonNull
    public final ScrollView EmployeeView;

    @NonNull
    public final Spinner branches;

    /**
     * An AndroidX Toolbar, not the platform android.widget.Toolbar.
     */
    @NonNull
    public final Toolbar chngempToolbar;

    @NonNull
    public final TableRow empHeaderRow;

    @NonNull
    public final EditText searchbar;

    private ActivityChangeEmployeeBinding(@NonNull LinearLayout rootView,
            @NonNull TableLayout EmployeeTable, @NonNull ScrollView EmployeeView,
            @NonNull Spinner branches, @NonNull Toolbar chngempToolbar,
            @NonNull TableRow empHeaderRow, @NonNull EditText searchbar) {
        this.rootView = rootView;
        this.EmployeeTable = EmployeeTable;
        this.EmployeeView = EmployeeView;
        this.branches = branches;
        this.chngempToolbar = chngempToolbar;
        this.empHeaderRow = empHeaderRow;
        this.searchbar = searchbar;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityChangeEmployeeBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the XML root's layout attributes are not turned into LayoutParams.
        return inflate(inflater, null, false);
    }

    /**
     * Inflate a new view hierarchy from the specified xml resource. Throws
     * {@link InflateException} if there is an error.
     *
     * @param inflater LayoutInflater used to inflate the XML resource
     * @param root Optional view to be the parent of the generated hierarchy (if <em>attachToRoot</em>
     * is true), or else simply an object that provides a set of LayoutParams values for
     * root of the returned hierarchy (if <em>attachToRoot</em> is false.)
     * @param attachToRoot Whether the inflated hierarchy should be attached to the
     * root parameter? If false, root is only used to create the
     * correct subclass of LayoutParams for the root view in the XML.
     * @return The binding for the inflated hierarchy.
     */
    @NonNull
    public static ActivityChangeEmployeeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflated unattached so inflate returns the LinearLayout root that bind casts; attaching
        // is done by addView.
        View rootView = inflater.inflate(R.layout.activity_change_employee, root, false);
        if (attachToRoot) {
            // NullPointerException if attachToRoot is true and root is null.
            root.addView(rootView);
        }
        return bind(rootView);
    }

    @NonNull
    public static ActivityChangeEmployeeBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // id tracks the current lookup, so the exception names the first missing view,
        // EmployeeTable first and searchbar last.
        missingId: {
            id = R.id.EmployeeTable;
            TableLayout EmployeeTable = ViewBindings.findChildViewById(rootView, id);
            if (EmployeeTable == null) {
                break missingId;
            }

            id = R.id.EmployeeView;
            ScrollView EmployeeView = ViewBindings.findChildViewById(rootView, id);
            if (EmployeeView == null) {
                break missingId;
            }

            id = R.id.branches;
            Spinner branches = ViewBindings.findChildViewById(rootView, id);
            if (branches == null) {
                break missingId;
            }

            // Resource IDs chngemp_toolbar and emp_header_row map to camel-case fields; both sides
            // must stay paired.
            id = R.id.chngemp_toolbar;
            Toolbar chngempToolbar = ViewBindings.findChildViewById(rootView, id);
            if (chngempToolbar == null) {
                break missingId;
            }

            id = R.id.emp_header_row;
            TableRow empHeaderRow = ViewBindings.findChildViewById(rootView, id);
            if (empHeaderRow == null) {
                break missingId;
            }

            id = R.id.searchbar;
            EditText searchbar = ViewBindings.findChildViewById(rootView, id);
            if (searchbar == null) {
                break missingId;
            }

            // ClassCastException if the layout root is not a LinearLayout.
            return new ActivityChangeEmployeeBinding((LinearLayout) rootView, EmployeeTable,
                    EmployeeView, branches, chngempToolbar, empHeaderRow, searchbar);
        }
        // Reached only through a break; id holds the missing view's ID for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
