package com.alrolin.peoplehours.telme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrolin.peoplehours.telme.R;

/**
 * The type Employeelookup documents sevencol linear binding.
 */
public final class EmployeelookupDocumentsSevencolLinearBinding implements ViewBinding {
  /**
   * Binding for employeelookup_documents_sevencol_linear: a TableRow root with download and info
   * buttons and a name TextView, all non-null after bind().
   */
  @NonNull
  private final TableRow rootView;

  /**
   * The n-prefixed fields mirror the n-prefixed ids in this layout. Unlike
   * EmployeelookupDocumentsSevencolBinding, it has no divider.
   */
  @NonNull
  public final ImageButton nEmpLookUpDocumentsDownload;

  @NonNull
  public final ImageButton nEmpLookUpDocumentsInfo;

  @NonNull
  public final TextView nEmpLookUpDocumentsName;

    /**
     * Instantiates a new Employeelookup documents sevencol linear binding.
     * @param rootView                     the root view
     * @param nEmpLookUpDocumentsDownload  the n emp look up documents download
     * @param nEmpLookUpDocumentsInfo      the n emp look up documents info
     * @param nEmpLookUpDocumentsName      the n emp look up documents name
     */
    private EmployeelookupDocumentsSevencolLinearBinding(@NonNull TableRow rootView,
      @NonNull ImageButton nEmpLookUpDocumentsDownload,
      @NonNull ImageButton nEmpLookUpDocumentsInfo, @NonNull TextView nEmpLookUpDocumentsName) {
    this.rootView = rootView;
    this.nEmpLookUpDocumentsDownload = nEmpLookUpDocumentsDownload;
    this.nEmpLookUpDocumentsInfo = nEmpLookUpDocumentsInfo;
    this.nEmpLookUpDocumentsName = nEmpLookUpDocumentsName;
  }

  @Override
  @NonNull
  public TableRow getRoot() {
    return rootView;
  }

    /**
     * Inflate employeelookup documents sevencol linear binding.
     * @param inflater the inflater
     * @return the employeelookup documents sevencol linear binding
     */
    @NonNull
  public static EmployeelookupDocumentsSevencolLinearBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

    /**
     * Inflate employeelookup documents sevencol linear binding.
     * @param inflater the inflater
     * @param parent   the parent
     * @param attachToParent the attach to parent
     * @return the employeelookup documents sevencol linear binding
     */
    @NonNull
  public static EmployeelookupDocumentsSevencolLinearBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the TableRow is returned. When attachToParent is true, parent must be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.employeelookup_documents_sevencol_linear, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the three children in the order download, info, name. The first missing id is named
   * in the NullPointerException.
   */
  @NonNull
  public static EmployeelookupDocumentsSevencolLinearBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.nEmpLookUp_Documents_Download;
      // A view of another class under this id throws ClassCastException on assignment rather than
      // counting as missing.
      ImageButton nEmpLookUpDocumentsDownload = ViewBindings.findChildViewById(rootView, id);
      if (nEmpLookUpDocumentsDownload == null) {
        break missingId;
      }

      id = R.id.nEmpLookUp_Documents_Info;
      ImageButton nEmpLookUpDocumentsInfo = ViewBindings.findChildViewById(rootView, id);
      if (nEmpLookUpDocumentsInfo == null) {
        break missingId;
      }

      id = R.id.nEmpLookUp_Documents_Name;
      TextView nEmpLookUpDocumentsName = ViewBindings.findChildViewById(rootView, id);
      if (nEmpLookUpDocumentsName == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a TableRow.
      return new EmployeelookupDocumentsSevencolLinearBinding((TableRow) rootView,
          nEmpLookUpDocumentsDownload, nEmpLookUpDocumentsInfo, nEmpLookUpDocumentsName);
    }
    // Reached only via break, so id is the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
