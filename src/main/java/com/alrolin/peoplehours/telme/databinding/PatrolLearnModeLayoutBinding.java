/*
 * Binds the views of the patrol_learn_mode_layout resource, rooted in a RelativeLayout, to typed
 * fields. Each inflate overload inflates the layout and passes its root to bind, which finds
 * fifteen child views by id in a fixed order and hands them to the private constructor. Since the
 * constructor is reachable only through bind, every instance has all fifteen fields non-null. If
 * any id is absent, bind throws a NullPointerException naming the first missing one.
 */
package com.alrolin.peoplehours.telme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.camera.view.PreviewView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrolin.peoplehours.telme.R;

/**
 * Fields are final and set once, so the binding stays tied to the single view tree it was built
 * from.
 */
public final class PatrolLearnModeLayoutBinding implements ViewBinding {
  /**
   * Typed RelativeLayout because bind casts the root to that type; callers reach it through
   * getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Several ids here, such as ScanType, container, my_toolbar, previewView and tv_PatrolStatus,
   * also appear in patrol_layout, but each binding holds views from its own inflated tree, so the
   * two never share view objects.
   */
  @NonNull
  public final RadioButton BarCodeScanning;

  @NonNull
  public final RadioButton NFCScanning;

  @NonNull
  public final RadioGroup ScanType;

  @NonNull
  public final Button butSelectEmpLocPatrol;

  @NonNull
  public final Button butStartStopLearning;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final EditText etEmpLocSelection;

  /**
   * Like the other fields, a plain view reference; the binding keeps no state of its own beyond
   * these references.
   */
  @NonNull
  public final ProgressBar learnScanProgressBar;

  @NonNull
  public final Spinner learnTypeSpinner;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final Toolbar myToolbar;

  @NonNull
  public final PreviewView previewView;

  @NonNull
  public final TextView tvEmpLocSelection;

  @NonNull
  public final TextView tvLearningType;

  @NonNull
  public final TextView tvPatrolStatus;

  /**
   * Private so that instances come only from bind, after every argument has been checked for null;
   * the argument order matches the call at the end of bind.
   */
  private PatrolLearnModeLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RadioButton BarCodeScanning, @NonNull RadioButton NFCScanning,
      @NonNull RadioGroup ScanType, @NonNull Button butSelectEmpLocPatrol,
      @NonNull Button butStartStopLearning, @NonNull FrameLayout container,
      @NonNull EditText etEmpLocSelection, @NonNull ProgressBar learnScanProgressBar,
      @NonNull Spinner learnTypeSpinner, @NonNull LinearLayout linearLayout,
      @NonNull Toolbar myToolbar, @NonNull PreviewView previewView,
      @NonNull TextView tvEmpLocSelection, @NonNull TextView tvLearningType,
      @NonNull TextView tvPatrolStatus) {
    this.rootView = rootView;
    this.BarCodeScanning = BarCodeScanning;
    this.NFCScanning = NFCScanning;
    this.ScanType = ScanType;
    this.butSelectEmpLocPatrol = butSelectEmpLocPatrol;
    this.butStartStopLearning = butStartStopLearning;
    this.container = container;
    this.etEmpLocSelection = etEmpLocSelection;
    this.learnScanProgressBar = learnScanProgressBar;
    this.learnTypeSpinner = learnTypeSpinner;
    this.linearLayout = linearLayout;
    this.myToolbar = myToolbar;
    this.previewView = previewView;
    this.tvEmpLocSelection = tvEmpLocSelection;
    this.tvLearningType = tvLearningType;
    this.tvPatrolStatus = tvPatrolStatus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * The parent is null and nothing is attached, so the caller must place getRoot into a hierarchy
   * itself.
   */
  @NonNull
  public static PatrolLearnModeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PatrolLearnModeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root itself rather than the parent; the
    // parent, when given, only supplies layout params.
    View root = inflater.inflate(R.layout.patrol_learn_mode_layout, parent, false);
    // A true flag with a null parent throws a NullPointerException at addView, so the parent may
    // be null only when the flag is false.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is attached before bind runs, so a bind failure leaves the view already inside the
    // parent.
    return bind(root);
  }

  @NonNull
  public static PatrolLearnModeLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    // A failed lookup breaks out of this block with id still set to the id that failed, which the
    // code after the block turns into an error message.
    missingId: {
      // The order is fixed, so the first absent id in this sequence is the one reported: with both
      // et_empLocSelection and learnTypeSpinner missing, the message names et_empLocSelection.
      id = R.id.BarCodeScanning;
      RadioButton BarCodeScanning = ViewBindings.findChildViewById(rootView, id);
      if (BarCodeScanning == null) {
        break missingId;
      }

      id = R.id.NFCScanning;
      RadioButton NFCScanning = ViewBindings.findChildViewById(rootView, id);
      if (NFCScanning == null) {
        break missingId;
      }

      id = R.id.ScanType;
      RadioGroup ScanType = ViewBindings.findChildViewById(rootView, id);
      if (ScanType == null) {
        break missingId;
      }

      id = R.id.but_SelectEmpLocPatrol;
      Button butSelectEmpLocPatrol = ViewBindings.findChildViewById(rootView, id);
      if (butSelectEmpLocPatrol == null) {
        break missingId;
      }

      id = R.id.but_startStopLearning;
      Button butStartStopLearning = ViewBindings.findChildViewById(rootView, id);
      if (butStartStopLearning == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.et_empLocSelection;
      EditText etEmpLocSelection = ViewBindings.findChildViewById(rootView, id);
      if (etEmpLocSelection == null) {
        break missingId;
      }

      id = R.id.learnScanProgressBar;
      ProgressBar learnScanProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (learnScanProgressBar == null) {
        break missingId;
      }

      id = R.id.learnTypeSpinner;
      Spinner learnTypeSpinner = ViewBindings.findChildViewById(rootView, id);
      if (learnTypeSpinner == null) {
        break missingId;
      }

      // Looked up by id like the others; despite its name, this is a child of the root, not the
      // root itself.
      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.my_toolbar;
      Toolbar myToolbar = ViewBindings.findChildViewById(rootView, id);
      if (myToolbar == null) {
        break missingId;
      }

      id = R.id.previewView;
      PreviewView previewView = ViewBindings.findChildViewById(rootView, id);
      if (previewView == null) {
        break missingId;
      }

      id = R.id.tv_empLocSelection;
      TextView tvEmpLocSelection = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpLocSelection == null) {
        break missingId;
      }

      id = R.id.tv_LearningType;
      TextView tvLearningType = ViewBindings.findChildViewById(rootView, id);
      if (tvLearningType == null) {
        break missingId;
      }

      id = R.id.tv_PatrolStatus;
      TextView tvPatrolStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvPatrolStatus == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded; the cast requires the root passed in to
      // be a RelativeLayout, else ClassCastException.
      return new PatrolLearnModeLayoutBinding((RelativeLayout) rootView, BarCodeScanning, NFCScanning,
          ScanType, butSelectEmpLocPatrol, butStartStopLearning, container, etEmpLocSelection,
          learnScanProgressBar, learnTypeSpinner, linearLayout, myToolbar, previewView,
          tvEmpLocSelection, tvLearningType, tvPatrolStatus);
    }
    // The resource name gives the package, type and entry of the failing id, for example ending in
    // id/tv_LearningType, instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
