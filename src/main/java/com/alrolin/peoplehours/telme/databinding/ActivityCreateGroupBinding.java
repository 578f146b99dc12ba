/*
 * Binds the create-group layout's four required views to typed fields. inflate builds
 * R.layout.activity_create_group, optionally adds it to a parent, and passes the root to bind.
 * bind checks the ids one after another and throws for the first one it cannot find; otherwise it
 * returns a holder whose getRoot gives back the ConstraintLayout it was handed.
 */
package com.alrolin.peoplehours.telme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrolin.peoplehours.telme.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class ActivityCreateGroupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton CreateGroupFinalize;

  /**
   * GroupName is an EditText here, while the chat-log binding holds a TextView under the same id;
   * each binding searches only its own layout, so the shared id does not clash.
   */
  @NonNull
  public final EditText GroupName;

  @NonNull
  public final RecyclerView creategroupUsersView;

  @NonNull
  public final LinearLayout linearLayout4;

  private ActivityCreateGroupBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton CreateGroupFinalize, @NonNull EditText GroupName,
      @NonNull RecyclerView creategroupUsersView, @NonNull LinearLayout linearLayout4) {
    this.rootView = rootView;
    this.CreateGroupFinalize = CreateGroupFinalize;
    this.GroupName = GroupName;
    this.creategroupUsersView = creategroupUsersView;
    this.linearLayout4 = linearLayout4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only the layout params come from parent here; the view joins it only through the explicit
    // addView below, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_create_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateGroupBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.Create_Group_Finalize;
      // The order of these checks decides what is reported: if both Create_Group_Finalize and
      // GroupName are missing, only Create_Group_Finalize appears in the exception.
      FloatingActionButton CreateGroupFinalize = ViewBindings.findChildViewById(rootView, id);
      if (CreateGroupFinalize == null) {
        break missingId;
      }

      id = R.id.GroupName;
      EditText GroupName = ViewBindings.findChildViewById(rootView, id);
      if (GroupName == null) {
        break missingId;
      }

      id = R.id.creategroup_UsersView;
      RecyclerView creategroupUsersView = ViewBindings.findChildViewById(rootView, id);
      if (creategroupUsersView == null) {
        break missingId;
      }

      id = R.id.linearLayout4;
      LinearLayout linearLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout4 == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new ActivityCreateGroupBinding((ConstraintLayout) rootView, CreateGroupFinalize,
          GroupName, creategroupUsersView, linearLayout4);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is a NullPointerException carrying the resource name, so a layout edit that
    // drops or renames one of these four ids surfaces the first time bind runs.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
