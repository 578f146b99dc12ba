/*
 * Wraps the five views of the activity_groups layout (a toolbar, an image button, an image, a text
 * view and a RecyclerView) in typed final fields. The inflate overloads build the view tree and
 * pass its root to bind, the only caller of the private constructor, which looks each view up by
 * id and throws on the first one absent.
 */
package com.alrolin.peoplehours.telme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrolin.peoplehours.telme.R;

public final class ActivityGroupsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton MSNGAddBtn;

  @NonNull
  public final Toolbar MessengerToolbar;

  @NonNull
  public final ImageView ProfilePic;

  @NonNull
  public final TextView User;

  @NonNull
  public final RecyclerView UsersList;

  private ActivityGroupsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton MSNGAddBtn, @NonNull Toolbar MessengerToolbar,
      @NonNull ImageView ProfilePic, @NonNull TextView User, @NonNull RecyclerView UsersList) {
    this.rootView = rootView;
    this.MSNGAddBtn = MSNGAddBtn;
    this.MessengerToolbar = MessengerToolbar;
    this.ProfilePic = ProfilePic;
    this.User = User;
    this.UsersList = UsersList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGroupsBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root is left unattached and gets no layout parameters from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflation, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_groups, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Ids with underscores, MSNG_AddBtn and Messenger_toolbar, map to fields without them, so
    // search by id when renaming views in the layout.
    missingId: {
      id = R.id.MSNG_AddBtn;
      ImageButton MSNGAddBtn = ViewBindings.findChildViewById(rootView, id);
      if (MSNGAddBtn == null) {
        break missingId;
      }

      id = R.id.Messenger_toolbar;
      Toolbar MessengerToolbar = ViewBindings.findChildViewById(rootView, id);
      if (MessengerToolbar == null) {
        break missingId;
      }

      id = R.id.ProfilePic;
      ImageView ProfilePic = ViewBindings.findChildViewById(rootView, id);
      if (ProfilePic == null) {
        break missingId;
      }

      id = R.id.User;
      TextView User = ViewBindings.findChildViewById(rootView, id);
      if (User == null) {
        break missingId;
      }

      id = R.id.UsersList;
      RecyclerView UsersList = ViewBindings.findChildViewById(rootView, id);
      if (UsersList == null) {
        break missingId;
      }

      // All five lookups succeeded here; the cast needs the layout root to be a ConstraintLayout.
      return new ActivityGroupsBinding((ConstraintLayout) rootView, MSNGAddBtn, MessengerToolbar,
          ProfilePic, User, UsersList);
    }
    // If only the list is absent, id is R.id.UsersList and getResourceName yields a
    // package:id/UsersList name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
