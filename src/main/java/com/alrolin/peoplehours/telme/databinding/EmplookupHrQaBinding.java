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

/**
 * The type Emplookup hr qa binding.
 */
public final class EmplookupHrQaBinding implements ViewBinding {
  /**
   * Binding for emplookup_hr_qa, rooted at a TableRow. EmpLookUpHRQA is that same root row, so the
   * two fields reference one view.
   */
  @NonNull
  private final TableRow rootView;

  @NonNull
  public final TextView EmpLookUpHRAnswer;

  @NonNull
  public final TableRow EmpLookUpHRQA;

  @NonNull
  public final TextView EmpLookUpHRQuestion;

    /**
     * Instantiates a new Emplookup hr qa binding.
     * @param rootView             the root view
     * @param EmpLookUpHRAnswer    the emp look up hr answer
     * @param EmpLookUpHRQA        the emp look up hrqa
     * @param EmpLookUpHRQuestion  the emp look up hr question
     */
    private EmplookupHrQaBinding(@NonNull TableRow rootView, @NonNull TextView EmpLookUpHRAnswer,
      @NonNull TableRow EmpLookUpHRQA, @NonNull TextView EmpLookUpHRQuestion) {
    this.rootView = rootView;
    this.EmpLookUpHRAnswer = EmpLookUpHRAnswer;
    this.EmpLookUpHRQA = EmpLookUpHRQA;
    this.EmpLookUpHRQuestion = EmpLookUpHRQuestion;
  }

  @Override
  @NonNull
  public TableRow getRoot() {
    return rootView;
  }

    /**
     * Inflate emplookup hr qa binding.
     * @param inflater the inflater
     * @return the emplookup hr qa binding
     */
    @NonNull
  public static EmplookupHrQaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

    /**
     * Inflate emplookup hr qa binding.
     * @param inflater the inflater
     * @param parent   the parent
     * @param attachToParent the attach to parent
     * @return the emplookup hr qa binding
     */
    @NonNull
  public static EmplookupHrQaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the TableRow itself is returned. When attachToParent is true, parent
    // must be non-null or addView throws.
    View root = inflater.inflate(R.layout.emplookup_hr_qa, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming whichever of the answer and question ids is missing first,
   * and ClassCastException if rootView is not a TableRow.
   */
  @NonNull
  public static EmplookupHrQaBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.EmpLookUp_HR_Answer;
      TextView EmpLookUpHRAnswer = ViewBindings.findChildViewById(rootView, id);
      if (EmpLookUpHRAnswer == null) {
        break missingId;
      }

      // The row is the root itself, so it is cast directly and never looked up. A non-TableRow
      // root throws ClassCastException here, before the question lookup.
      TableRow EmpLookUpHRQA = (TableRow) rootView;

      id = R.id.EmpLookUp_HR_Question;
      TextView EmpLookUpHRQuestion = ViewBindings.findChildViewById(rootView, id);
      if (EmpLookUpHRQuestion == null) {
        break missingId;
      }

      return new EmplookupHrQaBinding((TableRow) rootView, EmpLookUpHRAnswer, EmpLookUpHRQA,
          EmpLookUpHRQuestion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
