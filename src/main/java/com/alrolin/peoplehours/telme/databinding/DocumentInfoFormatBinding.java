package com.alrolin.peoplehours.telme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrolin.peoplehours.telme.R;

/**
 * The type Document info format binding.
 */
public final class DocumentInfoFormatBinding implements ViewBinding {
  /**
   * Binding for document_info_format, rooted at a ConstraintLayout with six TextViews. All of them
   * are non-null once bind() returns.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView EmpLookUpDocumentsDocumentType;

  @NonNull
  public final TextView EmpLookUpDocumentsFileName;

  @NonNull
  public final TextView EmpLookUpDocumentsModifiedBy;

  @NonNull
  public final TextView EmpLookUpDocumentsModifiedOn;

  @NonNull
  public final TextView EmpLookUpDocumentsReviewDate;

  @NonNull
  public final TextView MoreInfo;

    /**
     * Instantiates a new Document info format binding.
     * @param rootView                       the root view
     * @param EmpLookUpDocumentsDocumentType the emp look up documents document type
     * @param EmpLookUpDocumentsFileName     the emp look up documents file name
     * @param EmpLookUpDocumentsModifiedBy   the emp look up documents modified by
     * @param EmpLookUpDocumentsModifiedOn   the emp look up documents modified on
     * @param EmpLookUpDocumentsReviewDate   the emp look up documents review date
     * @param MoreInfo                       the more info
     */
    private DocumentInfoFormatBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView EmpLookUpDocumentsDocumentType,
      @NonNull TextView EmpLookUpDocumentsFileName,
      @NonNull TextView EmpLookUpDocumentsModifiedBy,
      @NonNull TextView EmpLookUpDocumentsModifiedOn,
      @NonNull TextView EmpLookUpDocumentsReviewDate, @NonNull TextView MoreInfo) {
    this.rootView = rootView;
    this.EmpLookUpDocumentsDocumentType = EmpLookUpDocumentsDocumentType;
    this.EmpLookUpDocumentsFileName = EmpLookUpDocumentsFileName;
    this.EmpLookUpDocumentsModifiedBy = EmpLookUpDocumentsModifiedBy;
    this.EmpLookUpDocumentsModifiedOn = EmpLookUpDocumentsModifiedOn;
    this.EmpLookUpDocumentsReviewDate = EmpLookUpDocumentsReviewDate;
    this.MoreInfo = MoreInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

    /**
     * Inflate document info format binding.
     * @param inflater the inflater
     * @return the document info format binding
     */
    @NonNull
  public static DocumentInfoFormatBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates without a parent, so the root's layout_ attributes are not
    // turned into LayoutParams.
    return inflate(inflater, null, false);
  }

    /**
     * Inflate document info format binding.
     * @param inflater the inflater
     * @param parent   the parent
     * @param attachToParent the attach to parent
     * @return the document info format binding
     */
    @NonNull
  public static DocumentInfoFormatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the layout root is returned. The parent, when given, only supplies
    // LayoutParams unless attachToParent adds the root to it below.
    View root = inflater.inflate(R.layout.document_info_format, parent, false);
    // Passing attachToParent true with a null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves the six children of an already-inflated document_info_format root. Throws
   * NullPointerException naming the first id not found.
   */
  @NonNull
  public static DocumentInfoFormatBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.EmpLookUp_Documents_DocumentType;
      // Field names drop the underscores of the resource ids, so EmpLookUp_Documents_DocumentType
      // is read into EmpLookUpDocumentsDocumentType.
      TextView EmpLookUpDocumentsDocumentType = ViewBindings.findChildViewById(rootView, id);
      if (EmpLookUpDocumentsDocumentType == null) {
        break missingId;
      }

      id = R.id.EmpLookUp_Documents_FileName;
      TextView EmpLookUpDocumentsFileName = ViewBindings.findChildViewById(rootView, id);
      if (EmpLookUpDocumentsFileName == null) {
        break missingId;
      }

      id = R.id.EmpLookUp_Documents_ModifiedBy;
      TextView EmpLookUpDocumentsModifiedBy = ViewBindings.findChildViewById(rootView, id);
      if (EmpLookUpDocumentsModifiedBy == null) {
        break missingId;
      }

      id = R.id.EmpLookUp_Documents_ModifiedOn;
      TextView EmpLookUpDocumentsModifiedOn = ViewBindings.findChildViewById(rootView, id);
      if (EmpLookUpDocumentsModifiedOn == null) {
        break missingId;
      }

      id = R.id.EmpLookUp_Documents_ReviewDate;
      TextView EmpLookUpDocumentsReviewDate = ViewBindings.findChildViewById(rootView, id);
      if (EmpLookUpDocumentsReviewDate == null) {
        break missingId;
      }

      id = R.id.MoreInfo;
      TextView MoreInfo = ViewBindings.findChildViewById(rootView, id);
      if (MoreInfo == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout.
      return new DocumentInfoFormatBinding((ConstraintLayout) rootView,
          EmpLookUpDocumentsDocumentType, EmpLookUpDocumentsFileName,
          EmpLookUpDocumentsModifiedBy, EmpLookUpDocumentsModifiedOn,
          EmpLookUpDocumentsReviewDate, MoreInfo);
    }
    // Only reached through a break, so id holds the first lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
