/*
 * Wraps the activity_tel_me__lite layout, exposing its RelativeLayout root, the Okbtn button, the
 * TelMeLite text view and the TelMeWEBVIEW web view. The inflate overloads build the view tree and
 * pass it to bind. bind resolves the three children by ID in a fixed order and constructs the
 * binding only if all are found.
 */
package com.alrolin.peoplehours.telme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrolin.peoplehours.telme.R;

public final class ActivityTelMeLiteBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button Okbtn;

  @NonNull
  public final TextView TelMeLite;

  @NonNull
  public final WebView TelMeWEBVIEW;

  private ActivityTelMeLiteBinding(@NonNull RelativeLayout rootView, @NonNull Button Okbtn,
      @NonNull TextView TelMeLite, @NonNull WebView TelMeWEBVIEW) {
    this.rootView = rootView;
    this.Okbtn = Okbtn;
    this.TelMeLite = TelMeLite;
    this.TelMeWEBVIEW = TelMeWEBVIEW;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTelMeLiteBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root gets no layout params from a container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTelMeLiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_tel_me__lite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTelMeLiteBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by ID.
    int id;
    missingId: {
      id = R.id.Okbtn;
      Button Okbtn = ViewBindings.findChildViewById(rootView, id);
      if (Okbtn == null) {
        break missingId;
      }

      // The ID is TelMe_Lite while the field is TelMeLite, so renaming either one must keep this
      // lookup in step.
      id = R.id.TelMe_Lite;
      TextView TelMeLite = ViewBindings.findChildViewById(rootView, id);
      if (TelMeLite == null) {
        break missingId;
      }

      id = R.id.TelMe_WEBVIEW;
      WebView TelMeWEBVIEW = ViewBindings.findChildViewById(rootView, id);
      if (TelMeWEBVIEW == null) {
        break missingId;
      }

      // Reaching here means all three lookups returned non-null. The cast assumes the layout's
      // root is a RelativeLayout and fails with ClassCastException otherwise.
      return new ActivityTelMeLiteBinding((RelativeLayout) rootView, Okbtn, TelMeLite, TelMeWEBVIEW);
    }
    // If, say, Okbtn is present but TelMe_Lite is not, id is R.id.TelMe_Lite here and
    // TelMe_WEBVIEW is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
