package com.alrolin.peoplehours.telme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrolin.peoplehours.telme.R;

/**
 * Holds text1 and text2 from R.layout.act_lists2; both are non-null once bind returns.
 */
public final class ActLists2Binding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView text1;

    @NonNull
    public final TextView text2;

    private ActLists2Binding(@NonNull LinearLayout rootView, @NonNull TextView text1,
            @NonNull TextView text2) {
        this.rootView = rootView;
        this.text1 = text1;
        this.text2 = text2;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActLists2Binding inflate(@NonNull LayoutInflater inflater) {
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
    public static ActLists2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Always inflates unattached so the returned view is the layout root bind expects, not the
        // parent; attaching happens below.
        View rootView = inflater.inflate(R.layout.act_lists2, root, false);
        if (attachToRoot) {
            // Requires a non-null root when attachToRoot is true, otherwise NullPointerException.
            root.addView(rootView);
        }
        return bind(rootView);
    }

    @NonNull
    public static ActLists2Binding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // id is set before each lookup, so the exception names whichever view is missing first,
        // text1 before text2.
        missingId: {
            id = R.id.text1;
            TextView text1 = ViewBindings.findChildViewById(rootView, id);
            if (text1 == null) {
                break missingId;
            }

            id = R.id.text2;
            TextView text2 = ViewBindings.findChildViewById(rootView, id);
            if (text2 == null) {
                break missingId;
            }

            // The layout root must be a LinearLayout or the cast throws ClassCastException.
            return new ActLists2Binding((LinearLayout) rootView, text1, text2);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
