package com.alrolin.peoplehours.telme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrolin.peoplehours.telme.R;

/**
 * Binds button1 from R.layout.act_t1; it is non-null once bind returns.
 */
public final class ActT1Binding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button button1;

    private ActT1Binding(@NonNull RelativeLayout rootView, @NonNull Button button1) {
        this.rootView = rootView;
        this.button1 = button1;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActT1Binding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so layout attributes on the XML root are not converted to LayoutParams.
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
    public static ActT1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Inflated unattached so bind receives the layout root rather than the parent; attachment
        // is done by addView.
        View rootView = inflater.inflate(R.layout.act_t1, root, false);
        if (attachToRoot) {
            // NullPointerException if attachToRoot is true and root is null.
            root.addView(rootView);
        }
        return bind(rootView);
    }

    @NonNull
    public static ActT1Binding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Only one view is required; a missing button1 ends in a NullPointerException naming its
        // resource.
        missingId: {
            id = R.id.button1;
            Button button1 = ViewBindings.findChildViewById(rootView, id);
            if (button1 == null) {
                break missingId;
            }

            // ClassCastException if the layout root is not a RelativeLayout.
            return new ActT1Binding((RelativeLayout) rootView, button1);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
