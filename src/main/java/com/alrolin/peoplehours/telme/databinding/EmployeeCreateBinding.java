package com.alrolin.peoplehours.telme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrolin.peoplehours.telme.R;

/**
 * The type Employee create binding.
 */
public final class EmployeeCreateBinding implements ViewBinding {
  /**
   * Binding for employee_create: a LinearLayout root with a list, back button, search bar, title
   * and toolbar, all non-null after bind().
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView ECList;

  @NonNull
  public final ImageButton ECListbackBtn;

  @NonNull
  public final EditText ECSearchBar;

  @NonNull
  public final TextView ECTitle;

  /**
   * This is the androidx.appcompat Toolbar, not android.widget.Toolbar. The layout must use the
   * AppCompat class, or the assignment in bind() throws ClassCastException.
   */
  @NonNull
  public final Toolbar ECToolbar;

    /**
     * Instantiates a new Employee create binding.
     * @param rootView      the root view
     * @param ECList        the ec list
     * @param ECListbackBtn the ec listback btn
     * @param ECSearchBar   the ec search bar
     * @param ECTitle       the ec title
     * @param ECToolbar     the ec toolbar
     */
    private EmployeeCreateBinding(@NonNull LinearLayout rootView, @NonNull ListView ECList,
      @NonNull ImageButton ECListbackBtn, @NonNull EditText ECSearchBar, @NonNull TextView ECTitle,
      @NonNull Toolbar ECToolbar) {
    this.rootView = rootView;
    this.ECList = ECList;
    this.ECListbackBtn = ECListbackBtn;
    this.ECSearchBar = ECSearchBar;
    this.ECTitle = ECTitle;
    this.ECToolbar = ECToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

    /**
     * Inflate employee create binding.
     * @param inflater the inflater
     * @return the employee create binding
     */
    @NonNull
  public static EmployeeCreateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

    /**
     * Inflate employee create binding.
     * @param inflater the inflater
     * @param parent   the parent
     * @param attachToParent the attach to parent
     * @return the employee create binding
     */
    @NonNull
  public static EmployeeCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the LinearLayout root is returned. parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.employee_create, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first missing id, in the order list, back button,
   * search bar, title, toolbar.
   */
  @NonNull
  public static EmployeeCreateBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.ECList;
      ListView ECList = ViewBindings.findChildViewById(rootView, id);
      if (ECList == null) {
        break missingId;
      }

      // The resource id is EC_listbackBtn while the field is ECListbackBtn; renaming the id in the
      // layout must be matched here.
      id = R.id.EC_listbackBtn;
      ImageButton ECListbackBtn = ViewBindings.findChildViewById(rootView, id);
      if (ECListbackBtn == null) {
        break missingId;
      }

      id = R.id.ECSearchBar;
      EditText ECSearchBar = ViewBindings.findChildViewById(rootView, id);
      if (ECSearchBar == null) {
        break missingId;
      }

      id = R.id.ECTitle;
      TextView ECTitle = ViewBindings.findChildViewById(rootView, id);
      if (ECTitle == null) {
        break missingId;
      }

      id = R.id.ECToolbar;
      Toolbar ECToolbar = ViewBindings.findChildViewById(rootView, id);
      if (ECToolbar == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout.
      return new EmployeeCreateBinding((LinearLayout) rootView, ECList, ECListbackBtn, ECSearchBar,
          ECTitle, ECToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
