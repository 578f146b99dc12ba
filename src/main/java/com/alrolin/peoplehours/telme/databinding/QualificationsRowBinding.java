/*
 * Wraps a table-row layout that holds two text columns, so callers get typed view references
 * without looking each one up. `inflate` builds the row from `qualifications_row` and passes it to
 * `bind`, which finds each required child by ID. When a child is absent, `bind` fails at once and
 * names that child's resource. The row itself is exposed twice, as the root and as
 * `qualificationRow`.
 */
package com.alrolin.peoplehours.telme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrolin.peoplehours.telme.R;

public final class QualificationsRowBinding implements ViewBinding {
  @NonNull
  private final TableRow rootView;

  @NonNull
  public final TextView finishDateColumn;

  @NonNull
  public final TextView qualificationColumn;

  @NonNull
  public final TableRow qualificationRow;

  /**
   * Private, so instances come only from `bind`, after every lookup has succeeded.
   */
  private QualificationsRowBinding(@NonNull TableRow rootView, @NonNull TextView finishDateColumn,
      @NonNull TextView qualificationColumn, @NonNull TableRow qualificationRow) {
    this.rootView = rootView;
    this.finishDateColumn = finishDateColumn;
    this.qualificationColumn = qualificationColumn;
    this.qualificationRow = qualificationRow;
  }

  @Override
  @NonNull
  public TableRow getRoot() {
    return rootView;
  }

  @NonNull
  public static QualificationsRowBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the row comes back detached, and the caller must add `getRoot()` to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QualificationsRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching and then adding the view lets `parent` supply layout params,
    // while `bind` still receives the row; `inflate` would return the parent if it attached.
    View root = inflater.inflate(R.layout.qualifications_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QualificationsRowBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block with `id` still holding the missing
    // view's ID, so the single throw below can name it.
    missingId: {
      id = R.id.finishDateColumn;
      TextView finishDateColumn = ViewBindings.findChildViewById(rootView, id);
      if (finishDateColumn == null) {
        break missingId;
      }

      id = R.id.qualificationColumn;
      TextView qualificationColumn = ViewBindings.findChildViewById(rootView, id);
      if (qualificationColumn == null) {
        break missingId;
      }

      // Throws `ClassCastException` if the layout's root is not a `TableRow`, because only the
      // children are checked above.
      TableRow qualificationRow = (TableRow) rootView;

      return new QualificationsRowBinding((TableRow) rootView, finishDateColumn,
          qualificationColumn, qualificationRow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
