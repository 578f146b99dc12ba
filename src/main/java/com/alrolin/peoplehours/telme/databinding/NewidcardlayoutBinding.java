/*
 * Binds R.layout.newidcardlayout, whose ConstraintLayout root holds a Toolbar, image buttons,
 * nested containers and many TextViews, to 37 public final fields. Both inflate overloads inflate
 * that layout and pass its root to bind. bind resolves each child by id in order of resource name,
 * stops at the first absent one, and only then calls the private constructor. Callers therefore
 * get either an object in which every field is non-null or an exception naming the first missing
 * view. The object never queries the tree again, so views added or replaced later are not
 * reflected in these fields.
 */
package com.alrolin.peoplehours.telme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrolin.peoplehours.telme.R;

@SuppressWarnings("unused")
public final class NewidcardlayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the root to the androidx ConstraintLayout, so the layout's top
   * element must be that class or a subclass, or a ClassCastException follows.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as the androidx.appcompat Toolbar; the layout must declare that class or a subclass,
   * because the framework android.widget.Toolbar would fail the assignment in bind.
   */
  @NonNull
  public final Toolbar appbar;

  @NonNull
  public final ImageButton branchFsImg;

  /**
   * An ImageView, while its neighbours are ImageButtons; since ImageButton extends ImageView, the
   * branch_img element may be either class, but the elements behind the ImageButton fields must be
   * ImageButton or a subclass.
   */
  @NonNull
  public final ImageView branchImg;

  @NonNull
  public final ConstraintLayout companyData;

  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final LinearLayout containerLayout2;

  @NonNull
  public final TextView dutyStatus;

  @NonNull
  public final ImageButton empFsImg;

  @NonNull
  public final ConstraintLayout empIdLayout;

  @NonNull
  public final ImageButton empImg;

  @NonNull
  public final ConstraintLayout employeeDataLayout;

  @NonNull
  public final ConstraintLayout frmIdcard;

  @NonNull
  public final TextView idcBranchAddressTv;

  @NonNull
  public final TextView idcBranchTelephoneTv;

  @NonNull
  public final TextView idcDtTv;

  @NonNull
  public final LinearLayout idcDtTvLayout;

  @NonNull
  public final TextView idcExpiryLabelTv;

  @NonNull
  public final TextView idcExpiryTv;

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
   * Typed as LinearLayoutCompat, so only LinearLayout-style members are reachable through it; the
   * element carrying idc_progressBar must be that class or a subclass.
   */
  @NonNull
  public final LinearLayoutCompat idcProgressBar;

  @NonNull
  public final TextView idcSc3Tv;

  @NonNull
  public final TextView idcSignatureLabelTv;

  @NonNull
  public final TextView idcSiteAddressLabelTv;

  /**
   * Distinct from idcSitenameTv: the ids idc_site_name_tv and idc_sitename_tv differ only by an
   * underscore, and both must exist for bind to succeed.
   */
  @NonNull
  public final TextView idcSiteNameTv;

  @NonNull
  public final TextView idcSiteTv;

  @NonNull
  public final TextView idcSitenameLabelTv;

  @NonNull
  public final TextView idcSitenameTv;

  @NonNull
  public final ImageView overlayFsImg;

  @NonNull
  public final LinearLayout scaleSv;

  @NonNull
  public final ScrollView scrollview;

  @NonNull
  public final ImageButton signatureFsImg;

  @NonNull
  public final ImageButton signatureImg;

  @NonNull
  public final ConstraintLayout sitedataLayout;

  /**
   * Private so that instances come only from bind; it stores its 38 arguments without checks,
   * relying on bind to have resolved each one.
   */
  private NewidcardlayoutBinding(@NonNull ConstraintLayout rootView, @NonNull Toolbar appbar,
      @NonNull ImageButton branchFsImg, @NonNull ImageView branchImg,
      @NonNull ConstraintLayout companyData, @NonNull LinearLayout containerLayout,
      @NonNull LinearLayout containerLayout2, @NonNull TextView dutyStatus,
      @NonNull ImageButton empFsImg, @NonNull ConstraintLayout empIdLayout,
      @NonNull ImageButton empImg, @NonNull ConstraintLayout employeeDataLayout,
      @NonNull ConstraintLayout frmIdcard, @NonNull TextView idcBranchAddressTv,
      @NonNull TextView idcBranchTelephoneTv, @NonNull TextView idcDtTv,
      @NonNull LinearLayout idcDtTvLayout, @NonNull TextView idcExpiryLabelTv,
      @NonNull TextView idcExpiryTv, @NonNull TextView idcNameLabelTv,
      @NonNull TextView idcNameTv, @NonNull TextView idcOndutyTv,
      @NonNull TextView idcPinLabelTv, @NonNull TextView idcPinTv,
      @NonNull LinearLayoutCompat idcProgressBar, @NonNull TextView idcSc3Tv,
      @NonNull TextView idcSignatureLabelTv, @NonNull TextView idcSiteAddressLabelTv,
      @NonNull TextView idcSiteNameTv, @NonNull TextView idcSiteTv,
      @NonNull TextView idcSitenameLabelTv, @NonNull TextView idcSitenameTv,
      @NonNull ImageView overlayFsImg, @NonNull LinearLayout scaleSv, @NonNull ScrollView scrollview,
      @NonNull ImageButton signatureFsImg, @NonNull ImageButton signatureImg,
      @NonNull ConstraintLayout sitedataLayout) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.branchFsImg = branchFsImg;
    this.branchImg = branchImg;
    this.companyData = companyData;
    this.containerLayout = containerLayout;
    this.containerLayout2 = containerLayout2;
    this.dutyStatus = dutyStatus;
    this.empFsImg = empFsImg;
    this.empIdLayout = empIdLayout;
    this.empImg = empImg;
    this.employeeDataLayout = employeeDataLayout;
    this.frmIdcard = frmIdcard;
    this.idcBranchAddressTv = idcBranchAddressTv;
    this.idcBranchTelephoneTv = idcBranchTelephoneTv;
    this.idcDtTv = idcDtTv;
    this.idcDtTvLayout = idcDtTvLayout;
    this.idcExpiryLabelTv = idcExpiryLabelTv;
    this.idcExpiryTv = idcExpiryTv;
    this.idcNameLabelTv = idcNameLabelTv;
    this.idcNameTv = idcNameTv;
    this.idcOndutyTv = idcOndutyTv;
    this.idcPinLabelTv = idcPinLabelTv;
    this.idcPinTv = idcPinTv;
    this.idcProgressBar = idcProgressBar;
    this.idcSc3Tv = idcSc3Tv;
    this.idcSignatureLabelTv = idcSignatureLabelTv;
    this.idcSiteAddressLabelTv = idcSiteAddressLabelTv;
    this.idcSiteNameTv = idcSiteNameTv;
    this.idcSiteTv = idcSiteTv;
    this.idcSitenameLabelTv = idcSitenameLabelTv;
    this.idcSitenameTv = idcSitenameTv;
    this.overlayFsImg = overlayFsImg;
    this.scaleSv = scaleSv;
    this.scrollview = scrollview;
    this.signatureFsImg = signatureFsImg;
    this.signatureImg = signatureImg;
    this.sitedataLayout = sitedataLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Narrows the ViewBinding return type to ConstraintLayout, so callers need no cast to use
    // layout-specific members.
    return rootView;
  }

  @NonNull
  public static NewidcardlayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent no ViewGroup contributes layout parameters, so the root keeps only those
    // declared in the layout.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewidcardlayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the returned view the layout root instead of the parent, while a
    // non-null parent still supplies layout parameters; attaching by hand afterwards means
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.newidcardlayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewidcardlayoutBinding bind(@NonNull View rootView) {
    // Kept outside the labelled block so it still holds the failing id after a break; each step
    // overwrites it just before its own lookup.
    int id;
    // Any break jumps past the return to the throw at the end; the label and the later String
    // named missingId live in separate namespaces, so they do not clash.
    missingId: {
      // Lookups stop at the first miss, so if both appbar and scale_sv were absent, the exception
      // would name only appbar and the later ids would never be checked.
      id = R.id.appbar;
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

      id = R.id.company_data;
      ConstraintLayout companyData = ViewBindings.findChildViewById(rootView, id);
      if (companyData == null) {
        break missingId;
      }

      id = R.id.container_layout;
      LinearLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      id = R.id.container_layout_2;
      LinearLayout containerLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout2 == null) {
        break missingId;
      }

      id = R.id.duty_status;
      TextView dutyStatus = ViewBindings.findChildViewById(rootView, id);
      if (dutyStatus == null) {
        break missingId;
      }

      id = R.id.emp_fs_img;
      ImageButton empFsImg = ViewBindings.findChildViewById(rootView, id);
      if (empFsImg == null) {
        break missingId;
      }

      id = R.id.emp_id_layout;
      ConstraintLayout empIdLayout = ViewBindings.findChildViewById(rootView, id);
      if (empIdLayout == null) {
        break missingId;
      }

      id = R.id.emp_img;
      ImageButton empImg = ViewBindings.findChildViewById(rootView, id);
      if (empImg == null) {
        break missingId;
      }

      id = R.id.employee_data_layout;
      ConstraintLayout employeeDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (employeeDataLayout == null) {
        break missingId;
      }

      id = R.id.frm_idcard;
      ConstraintLayout frmIdcard = ViewBindings.findChildViewById(rootView, id);
      if (frmIdcard == null) {
        break missingId;
      }

      id = R.id.idc_branch_address_tv;
      TextView idcBranchAddressTv = ViewBindings.findChildViewById(rootView, id);
      if (idcBranchAddressTv == null) {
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

      id = R.id.idc_dt_tv_layout;
      LinearLayout idcDtTvLayout = ViewBindings.findChildViewById(rootView, id);
      if (idcDtTvLayout == null) {
        break missingId;
      }

      id = R.id.idc_expiry_label_tv;
      TextView idcExpiryLabelTv = ViewBindings.findChildViewById(rootView, id);
      if (idcExpiryLabelTv == null) {
        break missingId;
      }

      id = R.id.idc_expiry_tv;
      TextView idcExpiryTv = ViewBindings.findChildViewById(rootView, id);
      if (idcExpiryTv == null) {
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

      id = R.id.idc_sc3_tv;
      TextView idcSc3Tv = ViewBindings.findChildViewById(rootView, id);
      if (idcSc3Tv == null) {
        break missingId;
      }

      id = R.id.idc_signature_label_tv;
      TextView idcSignatureLabelTv = ViewBindings.findChildViewById(rootView, id);
      if (idcSignatureLabelTv == null) {
        break missingId;
      }

      id = R.id.idc_site_address_label_tv;
      TextView idcSiteAddressLabelTv = ViewBindings.findChildViewById(rootView, id);
      if (idcSiteAddressLabelTv == null) {
        break missingId;
      }

      id = R.id.idc_site_name_tv;
      TextView idcSiteNameTv = ViewBindings.findChildViewById(rootView, id);
      if (idcSiteNameTv == null) {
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

      id = R.id.overlay_fs_img;
      ImageView overlayFsImg = ViewBindings.findChildViewById(rootView, id);
      if (overlayFsImg == null) {
        break missingId;
      }

      id = R.id.scale_sv;
      LinearLayout scaleSv = ViewBindings.findChildViewById(rootView, id);
      if (scaleSv == null) {
        break missingId;
      }

      // The framework ScrollView type means a layout element of another scrolling class that does
      // not extend ScrollView would fail this assignment with ClassCastException.
      id = R.id.scrollview;
      ScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
      if (scrollview == null) {
        break missingId;
      }

      id = R.id.signature_fs_img;
      ImageButton signatureFsImg = ViewBindings.findChildViewById(rootView, id);
      if (signatureFsImg == null) {
        break missingId;
      }

      id = R.id.signature_img;
      ImageButton signatureImg = ViewBindings.findChildViewById(rootView, id);
      if (signatureImg == null) {
        break missingId;
      }

      id = R.id.sitedata_layout;
      ConstraintLayout sitedataLayout = ViewBindings.findChildViewById(rootView, id);
      if (sitedataLayout == null) {
        break missingId;
      }

      // Reached only when all 37 lookups succeeded. The arguments are positional and many share a
      // type, so swapping two TextViews such as idcSiteNameTv and idcSitenameTv would compile yet
      // bind each field to the other's view.
      return new NewidcardlayoutBinding((ConstraintLayout) rootView, appbar, branchFsImg, branchImg,
          companyData, containerLayout, containerLayout2, dutyStatus, empFsImg, empIdLayout, empImg,
          employeeDataLayout, frmIdcard, idcBranchAddressTv, idcBranchTelephoneTv, idcDtTv,
          idcDtTvLayout, idcExpiryLabelTv, idcExpiryTv, idcNameLabelTv, idcNameTv, idcOndutyTv,
          idcPinLabelTv, idcPinTv, idcProgressBar, idcSc3Tv, idcSignatureLabelTv,
          idcSiteAddressLabelTv, idcSiteNameTv, idcSiteTv, idcSitenameLabelTv, idcSitenameTv,
          overlayFsImg, scaleSv, scrollview, signatureFsImg, signatureImg, sitedataLayout);
    }
    // Gives the full resource name, for example "com.alrolin.peoplehours.telme:id/scale_sv", so
    // the message names the view rather than an int.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so inflate and bind declare no exception, and a layout
    // that lacks a view is only detected at run time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
