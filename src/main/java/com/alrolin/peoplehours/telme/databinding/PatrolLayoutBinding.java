/*
 * Binds the views of the patrol_layout resource, whose root is a RelativeLayout, to typed fields
 * so callers skip repeated id lookups. Either inflate overload builds the view tree and hands its
 * root to bind. bind resolves the twenty child views in a fixed order and passes them to the
 * private constructor. Because bind is the only path to that constructor, every instance holds
 * non-null references to all twenty children, and getRoot returns the root that bind received. A
 * layout missing any listed id fails in bind with a NullPointerException naming that id, so no
 * partly filled binding is ever returned.
 */
package com.alrolin.peoplehours.telme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.camera.view.PreviewView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrolin.peoplehours.telme.R;

/**
 * Instances are immutable holders: each field is final and assigned once in the constructor, so a
 * binding stays tied to the view tree it was made from, and inflating again yields a new binding
 * over new views.
 */
public final class PatrolLayoutBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which the ViewBinding interface requires; typed
   * RelativeLayout because bind casts the root to that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Field names follow the layout ids: an id such as but_patrol_scan becomes butPatrolScan, while
   * ids already in camel case, like BarCodeScanning, keep their spelling, including the capital
   * first letter.
   */
  @NonNull
  public final RadioButton BarCodeScanning;

  @NonNull
  public final RadioButton NFCScanning;

  @NonNull
  public final RadioGroup ScanType;

  @NonNull
  public final Button butPatrolPatrolSelect;

  @NonNull
  public final Button butPatrolPatrolSuspend;

  @NonNull
  public final Button butPatrolScan;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final LinearLayout layPatrolPatrolSelect;

  @NonNull
  public final Toolbar myToolbar;

  /**
   * A CameraX PreviewView, so this layout needs the androidx.camera view library at runtime as
   * well as at build time.
   */
  @NonNull
  public final PreviewView previewView;

  @NonNull
  public final ImageButton refreshPatrolPointListBtn;

  @NonNull
  public final TextView remainingToScan;

  @NonNull
  public final Button reportIncidentBtn;

  @NonNull
  public final ListView tagDataList;

  @NonNull
  public final LinearLayout tagListViewLayout;

  @NonNull
  public final ProgressBar tagScanProgressBar;

  @NonNull
  public final TextView tvBeginInstruction;

  @NonNull
  public final TextView tvLocationText;

  @NonNull
  public final TextView tvPatrolPatrolSelect;

  @NonNull
  public final TextView tvPatrolStatus;

  /**
   * Private so that only bind can create an instance, and only after it has checked each argument
   * for null; the parameter order matches the call at the end of bind.
   */
  private PatrolLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RadioButton BarCodeScanning, @NonNull RadioButton NFCScanning,
      @NonNull RadioGroup ScanType, @NonNull Button butPatrolPatrolSelect,
      @NonNull Button butPatrolPatrolSuspend, @NonNull Button butPatrolScan,
      @NonNull FrameLayout container, @NonNull LinearLayout layPatrolPatrolSelect,
      @NonNull Toolbar myToolbar, @NonNull PreviewView previewView,
      @NonNull ImageButton refreshPatrolPointListBtn, @NonNull TextView remainingToScan,
      @NonNull Button reportIncidentBtn, @NonNull ListView tagDataList,
      @NonNull LinearLayout tagListViewLayout, @NonNull ProgressBar tagScanProgressBar,
      @NonNull TextView tvBeginInstruction, @NonNull TextView tvLocationText,
      @NonNull TextView tvPatrolPatrolSelect, @NonNull TextView tvPatrolStatus) {
    this.rootView = rootView;
    this.BarCodeScanning = BarCodeScanning;
    this.NFCScanning = NFCScanning;
    this.ScanType = ScanType;
    this.butPatrolPatrolSelect = butPatrolPatrolSelect;
    this.butPatrolPatrolSuspend = butPatrolPatrolSuspend;
    this.butPatrolScan = butPatrolScan;
    this.container = container;
    this.layPatrolPatrolSelect = layPatrolPatrolSelect;
    this.myToolbar = myToolbar;
    this.previewView = previewView;
    this.refreshPatrolPointListBtn = refreshPatrolPointListBtn;
    this.remainingToScan = remainingToScan;
    this.reportIncidentBtn = reportIncidentBtn;
    this.tagDataList = tagDataList;
    this.tagListViewLayout = tagListViewLayout;
    this.tagScanProgressBar = tagScanProgressBar;
    this.tvBeginInstruction = tvBeginInstruction;
    this.tvLocationText = tvLocationText;
    this.tvPatrolPatrolSelect = tvPatrolPatrolSelect;
    this.tvPatrolStatus = tvPatrolStatus;
  }

  /**
   * Returns the exact view that was inflated or passed to bind, already typed as RelativeLayout so
   * callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * A null parent means the root's layout attributes are not resolved against any parent and the
   * view stays detached until the caller adds it to a hierarchy.
   */
  @NonNull
  public static PatrolLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PatrolLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root rather than
    // the parent, while a non-null parent still supplies matching layout params; attachment, if
    // wanted, happens just below.
    View root = inflater.inflate(R.layout.patrol_layout, parent, false);
    // With attachToParent true the parent must be non-null, since addView is called on it
    // directly; a null parent here throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Attachment comes before bind, so if bind then throws for a missing view, the root has
    // already been added to the parent.
    return bind(root);
  }

  /**
   * Accepts any view, inflated here or elsewhere, provided it is a RelativeLayout containing every
   * listed id; otherwise the final cast throws ClassCastException or a lookup ends in the
   * NullPointerException below.
   */
  @NonNull
  public static PatrolLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path with id still
    // holding the id that failed; control never falls off the end normally, because the block
    // finishes with a return.
    missingId: {
      // Lookups stop at the first null, so only one missing view is reported: if both NFCScanning
      // and previewView were absent, the message would name NFCScanning because it is checked
      // earlier.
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

      id = R.id.but_patrol_patrol_select;
      Button butPatrolPatrolSelect = ViewBindings.findChildViewById(rootView, id);
      if (butPatrolPatrolSelect == null) {
        break missingId;
      }

      id = R.id.but_patrol_patrol_suspend;
      Button butPatrolPatrolSuspend = ViewBindings.findChildViewById(rootView, id);
      if (butPatrolPatrolSuspend == null) {
        break missingId;
      }

      id = R.id.but_patrol_scan;
      Button butPatrolScan = ViewBindings.findChildViewById(rootView, id);
      if (butPatrolScan == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.lay_patrol_patrol_select;
      LinearLayout layPatrolPatrolSelect = ViewBindings.findChildViewById(rootView, id);
      if (layPatrolPatrolSelect == null) {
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

      id = R.id.refreshPatrolPointListBtn;
      ImageButton refreshPatrolPointListBtn = ViewBindings.findChildViewById(rootView, id);
      if (refreshPatrolPointListBtn == null) {
        break missingId;
      }

      id = R.id.remainingToScan;
      TextView remainingToScan = ViewBindings.findChildViewById(rootView, id);
      if (remainingToScan == null) {
        break missingId;
      }

      id = R.id.reportIncidentBtn;
      Button reportIncidentBtn = ViewBindings.findChildViewById(rootView, id);
      if (reportIncidentBtn == null) {
        break missingId;
      }

      id = R.id.tag_data_list;
      ListView tagDataList = ViewBindings.findChildViewById(rootView, id);
      if (tagDataList == null) {
        break missingId;
      }

      id = R.id.tagListViewLayout;
      LinearLayout tagListViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagListViewLayout == null) {
        break missingId;
      }

      id = R.id.tagScanProgressBar;
      ProgressBar tagScanProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (tagScanProgressBar == null) {
        break missingId;
      }

      id = R.id.tv_beginInstruction;
      TextView tvBeginInstruction = ViewBindings.findChildViewById(rootView, id);
      if (tvBeginInstruction == null) {
        break missingId;
      }

      id = R.id.tv_locationText;
      TextView tvLocationText = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationText == null) {
        break missingId;
      }

      id = R.id.tv_patrol_patrol_select;
      TextView tvPatrolPatrolSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvPatrolPatrolSelect == null) {
        break missingId;
      }

      id = R.id.tv_PatrolStatus;
      TextView tvPatrolStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvPatrolStatus == null) {
        break missingId;
      }

      // Reached only after all twenty lookups returned non-null; the cast relies on the root of
      // the view passed in being a RelativeLayout.
      return new PatrolLayoutBinding((RelativeLayout) rootView, BarCodeScanning, NFCScanning,
          ScanType, butPatrolPatrolSelect, butPatrolPatrolSuspend, butPatrolScan, container,
          layPatrolPatrolSelect, myToolbar, previewView, refreshPatrolPointListBtn, remainingToScan,
          reportIncidentBtn, tagDataList, tagListViewLayout, tagScanProgressBar, tvBeginInstruction,
          tvLocationText, tvPatrolPatrolSelect, tvPatrolStatus);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, for example one
    // ending in id/tv_PatrolStatus, so the message says which view the layout lacks; it throws
    // Resources.NotFoundException if the id is unknown to those resources.
    String missingId = rootView.getResources().getResourceName(id);
    // bind never returns null; every failure surfaces as this exception type, whose message
    // carries the missing view's resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
