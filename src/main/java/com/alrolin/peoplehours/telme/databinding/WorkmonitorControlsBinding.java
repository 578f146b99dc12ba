/*
 * Binds the workmonitor_controls layout, a LinearLayout root with next and previous buttons.
 * inflate creates the tree and defers to bind, which finds the next button and then the previous
 * one by id. The first one absent stops bind with a NullPointerException naming that id, so a
 * returned binding always holds both buttons.
 */
package com.alrolin.peoplehours.telme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrolin.peoplehours.telme.R;

@SuppressWarnings("unused")
public final class WorkmonitorControlsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button wmNextButton;

  @NonNull
  public final Button wmPreviousButton;

  private WorkmonitorControlsBinding(@NonNull LinearLayout rootView,
      @NonNull Button wmNextButton, @NonNull Button wmPreviousButton) {
    this.rootView = rootView;
    this.wmNextButton = wmNextButton;
    this.wmPreviousButton = wmPreviousButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkmonitorControlsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with attachToRoot false and adding the view afterwards keeps root as the inflated
   * LinearLayout, which bind needs; passing true to LayoutInflater would return parent instead.
   */
  @NonNull
  public static WorkmonitorControlsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.workmonitor_controls, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkmonitorControlsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.wmNextButton;
      Button wmNextButton = ViewBindings.findChildViewById(rootView, id);
      if (wmNextButton == null) {
        break missingId;
      }

      // id is overwritten only after the next button is found, so the error message names
      // whichever button was missing first.
      id = R.id.wmPreviousButton;
      Button wmPreviousButton = ViewBindings.findChildViewById(rootView, id);
      if (wmPreviousButton == null) {
        break missingId;
      }

      return new WorkmonitorControlsBinding((LinearLayout) rootView, wmNextButton,
          wmPreviousButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
