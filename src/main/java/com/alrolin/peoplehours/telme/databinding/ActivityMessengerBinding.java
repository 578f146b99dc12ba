/*
 * Provides typed fields for the five child views of the activity_messenger layout under a
 * ConstraintLayout root. They are a spinner, a fragment container, a toolbar, a profile image and
 * a text view. inflate builds the tree and passes it to bind, which resolves every view or throws,
 * so a returned binding never holds a null field.
 */
package com.alrolin.peoplehours.telme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrolin.peoplehours.telme.R;

public final class ActivityMessengerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Held as a Spinner. bind assigns the view found under R.id.MSNG_AddBtn to this type, so that
   * view must be a Spinner or a subclass, or the assignment throws ClassCastException.
   */
  @NonNull
  public final Spinner MSNGAddBtn;

  @NonNull
  public final FragmentContainerView MessengerFragmentContainerView;

  @NonNull
  public final Toolbar MessengerToolbar;

  @NonNull
  public final ImageView ProfilePic;

  @NonNull
  public final TextView User;

  private ActivityMessengerBinding(@NonNull ConstraintLayout rootView, @NonNull Spinner MSNGAddBtn,
      @NonNull FragmentContainerView MessengerFragmentContainerView,
      @NonNull Toolbar MessengerToolbar, @NonNull ImageView ProfilePic, @NonNull TextView User) {
    this.rootView = rootView;
    this.MSNGAddBtn = MSNGAddBtn;
    this.MessengerFragmentContainerView = MessengerFragmentContainerView;
    this.MessengerToolbar = MessengerToolbar;
    this.ProfilePic = ProfilePic;
    this.User = User;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMessengerBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's XML layout parameters are not applied against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessengerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching lets layout parameters resolve against it while keeping the
    // returned view as this layout's root.
    View root = inflater.inflate(R.layout.activity_messenger, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessengerBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.MSNG_AddBtn;
      Spinner MSNGAddBtn = ViewBindings.findChildViewById(rootView, id);
      if (MSNGAddBtn == null) {
        break missingId;
      }

      id = R.id.Messenger_fragment_container_view;
      FragmentContainerView MessengerFragmentContainerView = ViewBindings.findChildViewById(rootView, id);
      if (MessengerFragmentContainerView == null) {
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

      // The root argument must be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ActivityMessengerBinding((ConstraintLayout) rootView, MSNGAddBtn,
          MessengerFragmentContainerView, MessengerToolbar, ProfilePic, User);
    }
    // For instance, if every view but User resolves, id is R.id.User and the thrown message ends
    // in :id/User.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
