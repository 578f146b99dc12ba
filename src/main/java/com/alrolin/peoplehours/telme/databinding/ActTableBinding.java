package com.alrolin.peoplehours.telme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alrolin.peoplehours.telme.R;

/**
 * No child views are bound; the binding only exposes the TableLayout root of R.layout.act_table.
 */
public final class ActTableBinding implements ViewBinding {
    @NonNull
    private final TableLayout rootView;

    private ActTableBinding(@NonNull TableLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    @Override
    public TableLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActTableBinding inflate(@NonNull LayoutInflater inflater) {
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
    public static ActTableBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflated unattached so the returned view is the TableLayout itself; addView below
        // attaches it when asked.
        View rootView = inflater.inflate(R.layout.act_table, root, false);
        if (attachToRoot) {
            // root must be non-null here, or NullPointerException is thrown.
            root.addView(rootView);
        }
        return bind(rootView);
    }

    @NonNull
    public static ActTableBinding bind(@NonNull View rootView) {
        // @NonNull is not enforced at run time, so this check gives a null argument a named
        // message.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // ClassCastException if the root is not a TableLayout.
        return new ActTableBinding((TableLayout) rootView);
    }
}
