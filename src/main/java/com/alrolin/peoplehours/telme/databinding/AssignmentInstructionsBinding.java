/*
 * Wraps the assignment_instructions layout, giving typed access to its RelativeLayout root and
 * three text views: aiDocumentData, aiTextSizeBig and aiTextSizeSmall. Inflation and binding are
 * split, so a view tree already built elsewhere can be bound through bind alone. Both inflate
 * overloads end in bind.
 */
package com.alrolin.peoplehours.telme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrolin.peoplehours.telme.R;

public final class AssignmentInstructionsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView aiDocumentData;

  @NonNull
  public final TextView aiTextSizeBig;

  @NonNull
  public final TextView aiTextSizeSmall;

  private AssignmentInstructionsBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView aiDocumentData, @NonNull TextView aiTextSizeBig,
      @NonNull TextView aiTextSizeSmall) {
    this.rootView = rootView;
    this.aiDocumentData = aiDocumentData;
    this.aiTextSizeBig = aiTextSizeBig;
    this.aiTextSizeSmall = aiTextSizeSmall;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AssignmentInstructionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the result is detached and its root has no
    // layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AssignmentInstructionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand via addView instead of being passed to the inflater, so
    // the binding always wraps the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.assignment_instructions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AssignmentInstructionsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by ID.
    int id;
    missingId: {
      id = R.id.aiDocumentData;
      TextView aiDocumentData = ViewBindings.findChildViewById(rootView, id);
      if (aiDocumentData == null) {
        break missingId;
      }

      // Lookups run in field order. A missing aiDocumentData stops the search before aiTextSizeBig
      // is tried, so only the first gap is ever reported.
      id = R.id.aiTextSizeBig;
      TextView aiTextSizeBig = ViewBindings.findChildViewById(rootView, id);
      if (aiTextSizeBig == null) {
        break missingId;
      }

      id = R.id.aiTextSizeSmall;
      TextView aiTextSizeSmall = ViewBindings.findChildViewById(rootView, id);
      if (aiTextSizeSmall == null) {
        break missingId;
      }

      return new AssignmentInstructionsBinding((RelativeLayout) rootView, aiDocumentData,
          aiTextSizeBig, aiTextSizeSmall);
    }
    // id names the lookup that broke out of the block, e.g. R.id.aiTextSizeSmall when only that
    // view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
