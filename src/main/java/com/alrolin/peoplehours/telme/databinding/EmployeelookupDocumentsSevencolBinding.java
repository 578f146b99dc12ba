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
 * The type Employeelookup documents sevencol binding.
 */
public final class EmployeelookupDocumentsSevencolBinding implements ViewBinding {
  /**
   * Binding for employeelookup_documents_sevencol, rooted at a TableRow with download and info
   * buttons, a name TextView and a divider. All are non-null after bind().
   */
  @NonNull
  private final TableRow rootView;

  @NonNull
  public final ImageButton EmpLookUpDocumentsDownload;

  @NonNull
  public final ImageButton EmpLookUpDocumentsInfo;

  @NonNull
  public final TextView EmpLookUpDocumentsName;

  /**
   * Typed as plain View, so the divider can be any widget class without breaking the lookup.
   */
  @NonNull
  public final View groupDivider;

    /**
     * Instantiates a new Employeelookup documents sevencol binding.
     * @param rootView                    the root view
     * @param EmpLookUpDocumentsDownload  the emp look up documents download
     * @param EmpLookUpDocumentsInfo      the emp look up documents info
     * @param EmpLookUpDocumentsName      the emp look up documents name
     * @param groupDivider                the group divider
     */
    private EmployeelookupDocumentsSevencolBinding(@NonNull TableRow rootView,
      @NonNull ImageButton EmpLookUpDocumentsDownload,
      @NonNull ImageButton EmpLookUpDocumentsInfo, @NonNull TextView EmpLookUpDocumentsName,
      @NonNull View groupDivider) {
    this.rootView = rootView;
    this.EmpLookUpDocumentsDownload = EmpLookUpDocumentsDownload;
    this.EmpLookUpDocumentsInfo = EmpLookUpDocumentsInfo;
    this.EmpLookUpDocumentsName = EmpLookUpDocumentsName;
    this.groupDivider = groupDivider;
  }

  @Override
  @NonNull
  public TableRow getRoot() {
    return rootView;
  }

    /**
     * Inflate employeelookup documents sevencol binding.
     * @param inflater the inflater
     * @return the employeelookup documents sevencol binding
     */
    @NonNull
  public static EmployeelookupDocumentsSevencolBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

    /**
     * Inflate employeelookup documents sevencol binding.
     * @param inflater the inflater
     * @param parent   the parent
     * @param attachToParent the attach to parent
     * @return the employeelookup documents sevencol binding
     */
    @NonNull
  public static EmployeelookupDocumentsSevencolBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the TableRow is returned. parent, if given, only provides
    // LayoutParams until the addView below.
    View root = inflater.inflate(R.layout.employeelookup_documents_sevencol, parent, false);
    // A null parent with attachToParent true throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves the four children in declaration order. The first id not found is named in the
   * NullPointerException.
   */
  @NonNull
  public static EmployeelookupDocumentsSevencolBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.EmpLookUp_Documents_Download;
      // The ImageButton casts throw ClassCastException if the layout puts a different widget under
      // these ids.
      ImageButton EmpLookUpDocumentsDownload = ViewBindings.findChildViewById(rootView, id);
      if (EmpLookUpDocumentsDownload == null) {
        break missingId;
      }

      id = R.id.EmpLookUp_Documents_Info;
      ImageButton EmpLookUpDocumentsInfo = ViewBindings.findChildViewById(rootView, id);
      if (EmpLookUpDocumentsInfo == null) {
        break missingId;
      }

      id = R.id.EmpLookUp_Documents_Name;
      TextView EmpLookUpDocumentsName = ViewBindings.findChildViewById(rootView, id);
      if (EmpLookUpDocumentsName == null) {
        break missingId;
      }

      id = R.id.group_divider;
      View groupDivider = ViewBindings.findChildViewById(rootView, id);
      if (groupDivider == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a TableRow.
      return new EmployeelookupDocumentsSevencolBinding((TableRow) rootView,
          EmpLookUpDocumentsDownload, EmpLookUpDocumentsInfo, EmpLookUpDocumentsName,
          groupDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
