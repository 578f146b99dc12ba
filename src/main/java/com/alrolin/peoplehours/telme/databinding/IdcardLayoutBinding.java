/*
 * Binds the ID card screen layout to one typed field per view. The layout's ConstraintLayout root
 * holds a toolbar, image buttons, images, a nested ConstraintLayout, a LinearLayoutCompat and many
 * TextViews. inflate creates the tree from R.layout.idcard_layout and passes it to bind, which
 * looks up twenty-five child views in a fixed order and hands them to the private constructor. If
 * any lookup returns null, binding stops at that view with a NullPointerException naming its id,
 * so a constructed binding has no null field. The root is reachable only through getRoot, not
 * through a public field.
 */
package com.alrolin.peoplehours.telme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrolin.peoplehours.telme.R;

public final class IdcardLayoutBinding implements ViewBinding {
  /**
   * Private; getRoot returns it with its concrete ConstraintLayout type instead of the plain View
   * that the ViewBinding interface declares.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Toolbar appbar;

  @NonNull
  public final ImageButton branchFsImg;

  @NonNull
  public final ImageView branchImg;

  @NonNull
  public final ImageButton butIdcBack;

  @NonNull
  public final ImageButton empFsImg;

  @NonNull
  public final ImageButton empImg;

  /**
   * A ConstraintLayout nested below the root and found by id like the other children, so it is a
   * different object from rootView.
   */
  @NonNull
  public final ConstraintLayout frmIdcard;

  @NonNull
  public final TextView idcBranchNameTv;

  @NonNull
  public final TextView idcBranchTelephoneTv;

  @NonNull
  public final TextView idcDtTv;

  @NonNull
  public final TextView idcNameLabelTv;

  @NonNull
  public final TextView idcNameTv;

  @NonNull
  public final TextView idcOndutyTv;

  @NonNull
  public final TextView idcPinLabelTv;

  @NonNull
  public final TextView idcPinTv;

  /**
   * Bound with the type LinearLayoutCompat; a view with this id of another class would fail with
   * ClassCastException inside bind, not with the missing-view exception.
   */
  @NonNull
  public final LinearLayoutCompat idcProgressBar;

  @NonNull
  public final TextView idcSc1Tv;

  @NonNull
  public final TextView idcSc2Tv;

  @NonNull
  public final TextView idcSc3Tv;

  @NonNull
  public final TextView idcSiteLabelTv;

  @NonNull
  public final TextView idcSiteTv;

  @NonNull
  public final TextView idcSitenameLabelTv;

  @NonNull
  public final TextView idcSitenameTv;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView overlayFsImg;

  /**
   * Takes every view already resolved by bind; because it is private, instances come only through
   * bind or inflate, which is what guarantees that no field is null.
   */
  private IdcardLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull Toolbar appbar,
      @NonNull ImageButton branchFsImg, @NonNull ImageView branchImg,
      @NonNull ImageButton butIdcBack, @NonNull ImageButton empFsImg, @NonNull ImageButton empImg,
      @NonNull ConstraintLayout frmIdcard, @NonNull TextView idcBranchNameTv,
      @NonNull TextView idcBranchTelephoneTv, @NonNull TextView idcDtTv,
      @NonNull TextView idcNameLabelTv, @NonNull TextView idcNameTv, @NonNull TextView idcOndutyTv,
      @NonNull TextView idcPinLabelTv, @NonNull TextView idcPinTv,
      @NonNull LinearLayoutCompat idcProgressBar, @NonNull TextView idcSc1Tv,
      @NonNull TextView idcSc2Tv, @NonNull TextView idcSc3Tv, @NonNull TextView idcSiteLabelTv,
      @NonNull TextView idcSiteTv, @NonNull TextView idcSitenameLabelTv,
      @NonNull TextView idcSitenameTv, @NonNull ImageView imageView,
      @NonNull ImageView overlayFsImg) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.branchFsImg = branchFsImg;
    this.branchImg = branchImg;
    this.butIdcBack = butIdcBack;
    this.empFsImg = empFsImg;
    this.empImg = empImg;
    this.frmIdcard = frmIdcard;
    this.idcBranchNameTv = idcBranchNameTv;
    this.idcBranchTelephoneTv = idcBranchTelephoneTv;
    this.idcDtTv = idcDtTv;
    this.idcNameLabelTv = idcNameLabelTv;
    this.idcNameTv = idcNameTv;
    this.idcOndutyTv = idcOndutyTv;
    this.idcPinLabelTv = idcPinLabelTv;
    this.idcPinTv = idcPinTv;
    this.idcProgressBar = idcProgressBar;
    this.idcSc1Tv = idcSc1Tv;
    this.idcSc2Tv = idcSc2Tv;
    this.idcSc3Tv = idcSc3Tv;
    this.idcSiteLabelTv = idcSiteLabelTv;
    this.idcSiteTv = idcSiteTv;
    this.idcSitenameLabelTv = idcSitenameLabelTv;
    this.idcSitenameTv = idcSitenameTv;
    this.imageView = imageView;
    this.overlayFsImg = overlayFsImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is attached
   * nowhere.
   */
  @NonNull
  public static IdcardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IdcardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching even when attachToParent is true. Adding the view with addView
    // afterward means bind always gets the inflated layout root, never the parent, which inflate
    // would return if asked to attach.
    View root = inflater.inflate(R.layout.idcard_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IdcardLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup writes id first, so when a check breaks out, id still holds the one that
    // failed; when all twenty-five are present, control returns from inside the block and never
    // reaches the throw.
    missingId: {
      id = R.id.appbar;
      // findChildViewById searches below rootView and the result is cast to the local variable's
      // type, so a view whose class does not match raises ClassCastException here, not the
      // NullPointerException below.
      Toolbar appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.branch_fs_img;
      ImageButton branchFsImg = ViewBindings.findChildViewById(rootView, id);
      if (branchFsImg == null) {
        break missingId;
      }

      id = R.id.branch_img;
      ImageView branchImg = ViewBindings.findChildViewById(rootView, id);
      if (branchImg == null) {
        break missingId;
      }

      id = R.id.but_idc_back;
      ImageButton butIdcBack = ViewBindings.findChildViewById(rootView, id);
      if (butIdcBack == null) {
        break missingId;
      }

      id = R.id.emp_fs_img;
      ImageButton empFsImg = ViewBindings.findChildViewById(rootView, id);
      if (empFsImg == null) {
        break missingId;
      }

      id = R.id.emp_img;
      ImageButton empImg = ViewBindings.findChildViewById(rootView, id);
      if (empImg == null) {
        break missingId;
      }

      // The search reaches any depth below the root's direct children, so this nested layout and
      // the leaf views are found the same way, whatever their nesting in the layout.
      id = R.id.frm_idcard;
      ConstraintLayout frmIdcard = ViewBindings.findChildViewById(rootView, id);
      if (frmIdcard == null) {
        break missingId;
      }

      id = R.id.idc_branch_name_tv;
      TextView idcBranchNameTv = ViewBindings.findChildViewById(rootView, id);
      if (idcBranchNameTv == null) {
        break missingId;
      }

      id = R.id.idc_branch_telephone_tv;
      TextView idcBranchTelephoneTv = ViewBindings.findChildViewById(rootView, id);
      if (idcBranchTelephoneTv == null) {
        break missingId;
      }

      id = R.id.idc_dt_tv;
      TextView idcDtTv = ViewBindings.findChildViewById(rootView, id);
      if (idcDtTv == null) {
        break missingId;
      }

      id = R.id.idc_name_label_tv;
      TextView idcNameLabelTv = ViewBindings.findChildViewById(rootView, id);
      if (idcNameLabelTv == null) {
        break missingId;
      }

      id = R.id.idc_name_tv;
      TextView idcNameTv = ViewBindings.findChildViewById(rootView, id);
      if (idcNameTv == null) {
        break missingId;
      }

      id = R.id.idc_onduty_tv;
      TextView idcOndutyTv = ViewBindings.findChildViewById(rootView, id);
      if (idcOndutyTv == null) {
        break missingId;
      }

      id = R.id.idc_pin_label_tv;
      TextView idcPinLabelTv = ViewBindings.findChildViewById(rootView, id);
      if (idcPinLabelTv == null) {
        break missingId;
      }

      id = R.id.idc_pin_tv;
      TextView idcPinTv = ViewBindings.findChildViewById(rootView, id);
      if (idcPinTv == null) {
        break missingId;
      }

      id = R.id.idc_progressBar;
      LinearLayoutCompat idcProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (idcProgressBar == null) {
        break missingId;
      }

      id = R.id.idc_sc1_tv;
      TextView idcSc1Tv = ViewBindings.findChildViewById(rootView, id);
      if (idcSc1Tv == null) {
        break missingId;
      }

      id = R.id.idc_sc2_tv;
      TextView idcSc2Tv = ViewBindings.findChildViewById(rootView, id);
      if (idcSc2Tv == null) {
        break missingId;
      }

      id = R.id.idc_sc3_tv;
      TextView idcSc3Tv = ViewBindings.findChildViewById(rootView, id);
      if (idcSc3Tv == null) {
        break missingId;
      }

      id = R.id.idc_site_label_tv;
      TextView idcSiteLabelTv = ViewBindings.findChildViewById(rootView, id);
      if (idcSiteLabelTv == null) {
        break missingId;
      }

      id = R.id.idc_site_tv;
      TextView idcSiteTv = ViewBindings.findChildViewById(rootView, id);
      if (idcSiteTv == null) {
        break missingId;
      }

      id = R.id.idc_sitename_label_tv;
      TextView idcSitenameLabelTv = ViewBindings.findChildViewById(rootView, id);
      if (idcSitenameLabelTv == null) {
        break missingId;
      }

      id = R.id.idc_sitename_tv;
      TextView idcSitenameTv = ViewBindings.findChildViewById(rootView, id);
      if (idcSitenameTv == null) {
        break missingId;
      }

      // Lookups follow the alphabetical order of the id names, so this order decides which missing
      // view is reported first; it does not follow the position in the layout.
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.overlay_fs_img;
      ImageView overlayFsImg = ViewBindings.findChildViewById(rootView, id);
      if (overlayFsImg == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all children are found, so a root of
      // another type surfaces as ClassCastException only when every id resolved.
      return new IdcardLayoutBinding((ConstraintLayout) rootView, appbar, branchFsImg, branchImg,
          butIdcBack, empFsImg, empImg, frmIdcard, idcBranchNameTv, idcBranchTelephoneTv, idcDtTv,
          idcNameLabelTv, idcNameTv, idcOndutyTv, idcPinLabelTv, idcPinTv, idcProgressBar, idcSc1Tv,
          idcSc2Tv, idcSc3Tv, idcSiteLabelTv, idcSiteTv, idcSitenameLabelTv, idcSitenameTv,
          imageView, overlayFsImg);
    }
    // The message uses the failing id's full resource name; if only the last lookup failed, the
    // name ends in id/overlay_fs_img.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
