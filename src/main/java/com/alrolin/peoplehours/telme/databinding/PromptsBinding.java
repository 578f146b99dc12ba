/*
 * Binds the prompts resource, a LinearLayout with two text views, an edit field and a spinner, to
 * typed fields. inflate produces the view and passes it to bind, which looks up four children by
 * id in order and builds the instance only when all are found. The layoutRoot field is the root
 * view itself, so it and getRoot refer to the same object. A missing child causes a
 * NullPointerException naming the first absent id.
 */
package com.alrolin.peoplehours.telme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrolin.peoplehours.telme.R;

public final class PromptsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView callInfo;

  @NonNull
  public final EditText descriptionText;

  @NonNull
  public final LinearLayout layoutRoot;

  @NonNull
  public final TextView reason;

  @NonNull
  public final Spinner reasonSpinner;

  /**
   * Only bind calls this, so every field is non-null; layoutRoot and rootView get the same
   * reference.
   */
  private PromptsBinding(@NonNull LinearLayout rootView, @NonNull TextView callInfo,
      @NonNull EditText descriptionText, @NonNull LinearLayout layoutRoot, @NonNull TextView reason,
      @NonNull Spinner reasonSpinner) {
    this.rootView = rootView;
    this.callInfo = callInfo;
    this.descriptionText = descriptionText;
    this.layoutRoot = layoutRoot;
    this.reason = reason;
    this.reasonSpinner = reasonSpinner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromptsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromptsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching; a parent given here only supplies layout params,
    // and the addView below handles any attachment.
    View root = inflater.inflate(R.layout.prompts, parent, false);
    // Attaching needs a non-null parent; a null one with this flag set throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromptsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.callInfo;
      TextView callInfo = ViewBindings.findChildViewById(rootView, id);
      if (callInfo == null) {
        break missingId;
      }

      id = R.id.descriptionText;
      EditText descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      // The root carries this id, so it is reused rather than searched for; id keeps the value
      // R.id.descriptionText, but no break can happen before it changes.
      LinearLayout layoutRoot = (LinearLayout) rootView;

      // If descriptionText was found but reason is absent, the break leaves id at R.id.reason, and
      // reasonSpinner is never checked.
      id = R.id.reason;
      TextView reason = ViewBindings.findChildViewById(rootView, id);
      if (reason == null) {
        break missingId;
      }

      id = R.id.reasonSpinner;
      Spinner reasonSpinner = ViewBindings.findChildViewById(rootView, id);
      if (reasonSpinner == null) {
        break missingId;
      }

      // The cast requires the root passed in to be a LinearLayout, otherwise ClassCastException,
      // even though all four lookups succeeded.
      return new PromptsBinding((LinearLayout) rootView, callInfo, descriptionText, layoutRoot,
          reason, reasonSpinner);
    }
    // The full resource name of the failing id lets the message say which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
