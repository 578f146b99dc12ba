/*
 * The inflate overloads create the userslistformat view tree and pass it to bind, which looks up
 * the image and name views by id and stores them with the root in final fields. Lookup order is
 * image first, then name; the first view not found ends bind with a NullPointerException whose
 * message carries that view's resource name.
 */
package com.alrolin.peoplehours.telme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrolin.peoplehours.telme.R;

/**
 * A view binding for the {@code userslistformat} layout, a {@code ConstraintLayout}
 * holding a user image and a user name.
 */
@SuppressWarnings("unused")
public final class UserslistformatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * User image.
   */
  @NonNull
  public final ImageView ListUserImg;

  /**
   * Displays the user name.
   */
  @NonNull
  public final TextView ListUsername;

  private UserslistformatBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ListUserImg, @NonNull TextView ListUsername) {
    this.rootView = rootView;
    this.ListUserImg = ListUserImg;
    this.ListUsername = ListUsername;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserslistformatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * LayoutInflater gets parent only to build layout params, with attachToRoot false; the root is
   * added to parent afterwards when attachToParent is true, and the returned binding wraps that
   * same root.
   */
  @NonNull
  public static UserslistformatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.userslistformat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserslistformatBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup so the code after the labeled block can report which id
    // failed.
    int id;
    missingId: {
      id = R.id.List_UserImg;
      ImageView ListUserImg = ViewBindings.findChildViewById(rootView, id);
      if (ListUserImg == null) {
        break missingId;
      }

      id = R.id.List_Username;
      TextView ListUsername = ViewBindings.findChildViewById(rootView, id);
      if (ListUsername == null) {
        break missingId;
      }

      // The cast needs the root to be a ConstraintLayout; any other root class throws
      // ClassCastException.
      return new UserslistformatBinding((ConstraintLayout) rootView, ListUserImg, ListUsername);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
