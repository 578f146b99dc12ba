/*
 * Binds the fullscreen image layout, a RelativeLayout with a Button and an ImageView, to typed
 * fields. inflate creates it from R.layout.layout_fullscreen_image, and bind resolves both
 * children by id. If either child is absent, a NullPointerException names the missing id, so a
 * returned binding always has both views.
 */
package com.alrolin.peoplehours.telme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrolin.peoplehours.telme.R;

public final class LayoutFullscreenImageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnClose;

  @NonNull
  public final ImageView imgOnScreen;

  private LayoutFullscreenImageBinding(@NonNull RelativeLayout rootView, @NonNull Button btnClose,
      @NonNull ImageView imgOnScreen) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.imgOnScreen = imgOnScreen;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFullscreenImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFullscreenImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added afterward only when asked, so bind always receives
    // the RelativeLayout root.
    View root = inflater.inflate(R.layout.layout_fullscreen_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFullscreenImageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // btnClose is checked first, so when both ids are missing, only btnClose is reported.
    missingId: {
      id = R.id.btnClose;
      Button btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.imgOnScreen;
      ImageView imgOnScreen = ViewBindings.findChildViewById(rootView, id);
      if (imgOnScreen == null) {
        break missingId;
      }

      // The root cast comes last, after both lookups succeed; a root that is not a RelativeLayout
      // raises ClassCastException here.
      return new LayoutFullscreenImageBinding((RelativeLayout) rootView, btnClose, imgOnScreen);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
