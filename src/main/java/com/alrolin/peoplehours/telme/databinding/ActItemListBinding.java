package com.alrolin.peoplehours.telme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrolin.peoplehours.telme.R;

/**
 * Holds the views of R.layout.act_item_list; icon and text are never null once bind returns.
 */
public final class ActItemListBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView text;

    private ActItemListBinding(@NonNull RelativeLayout rootView, @NonNull ImageView icon,
            @NonNull TextView text) {
        this.rootView = rootView;
        this.icon = icon;
        this.text = text;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActItemListBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the XML root's layout attributes are not turned into LayoutParams.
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
    public static ActItemListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates unattached even when attachToRoot is true, so inflate returns the layout's own
        // root, which bind needs, rather than the parent.
        View rootView = inflater.inflate(R.layout.act_item_list, root, false);
        if (attachToRoot) {
            // root must be non-null when attachToRoot is true, or this throws
            // NullPointerException.
            root.addView(rootView);
        }
        return bind(rootView);
    }

    @NonNull
    public static ActItemListBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Each lookup stores its ID first, so breaking out reports the first missing view by
        // resource name.
        missingId: {
            id = R.id.icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.text;
            TextView text = ViewBindings.findChildViewById(rootView, id);
            if (text == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout root is not a RelativeLayout.
            return new ActItemListBinding((RelativeLayout) rootView, icon, text);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
