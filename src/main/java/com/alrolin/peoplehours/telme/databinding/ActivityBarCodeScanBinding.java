package com.alrolin.peoplehours.telme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrolin.peoplehours.telme.R;

/**
 * Holds container and previewView from R.layout.activity_bar_code_scan; both are non-null once
 * bind returns.
 */
public final class ActivityBarCodeScanBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final FrameLayout container;

    /**
     * PreviewView comes from the CameraX view library.
     */
    @NonNull
    public final PreviewView previewView;

    private ActivityBarCodeScanBinding(@NonNull RelativeLayout rootView,
            @NonNull FrameLayout container, @NonNull PreviewView previewView) {
        this.rootView = rootView;
        this.container = container;
        this.previewView = previewView;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityBarCodeScanBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent leaves the XML root's layout attributes without LayoutParams.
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
    public static ActivityBarCodeScanBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflated unattached so bind gets the layout root, not the parent, even when attachToRoot
        // is true.
        View rootView = inflater.inflate(R.layout.activity_bar_code_scan, root, false);
        if (attachToRoot) {
            // Needs a non-null root whenever attachToRoot is true; null throws
            // NullPointerException.
            root.addView(rootView);
        }
        return bind(rootView);
    }

    @NonNull
    public static ActivityBarCodeScanBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Lookups run in order and id holds the current one, so the message names the first absent
        // view, container before previewView.
        missingId: {
            id = R.id.container;
            FrameLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.previewView;
            PreviewView previewView = ViewBindings.findChildViewById(rootView, id);
            if (previewView == null) {
                break missingId;
            }

            // ClassCastException if the layout root is not a RelativeLayout.
            return new ActivityBarCodeScanBinding((RelativeLayout) rootView, container,
                    previewView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
