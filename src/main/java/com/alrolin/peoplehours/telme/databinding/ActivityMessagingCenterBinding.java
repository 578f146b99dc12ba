/*
 * Binds the activity_messaging_center layout. It exposes a fragment container, a toolbar, a
 * profile image, a title text and a spinner as typed fields under a ConstraintLayout root. Callers
 * either inflate the layout through one of the two inflate methods or pass an existing tree to
 * bind. Both paths end in bind's lookups, so a layout missing any of the five ids cannot produce
 * an instance.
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

/**
 * Uses some of the same id names as the activity_messenger binding, such as Messenger_toolbar and
 * ProfilePic. Each class searches only under the root it is given.
 */
public final class ActivityMessagingCenterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView MessengerFragmentContainerView;

  @NonNull
  public final Toolbar MessengerToolbar;

  @NonNull
  public final ImageView ProfilePic;

  /**
   * Field names come from ids with underscores removed, so R.id.messenger_Title becomes
   * messengerTitle and R.id.msng_MoreInfo becomes msngMoreInfo.
   */
  @NonNull
  public final TextView messengerTitle;

  @NonNull
  public final Spinner msngMoreInfo;

  private ActivityMessagingCenterBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView MessengerFragmentContainerView,
      @NonNull Toolbar MessengerToolbar, @NonNull ImageView ProfilePic,
      @NonNull TextView messengerTitle, @NonNull Spinner msngMoreInfo) {
    this.rootView = rootView;
    this.MessengerFragmentContainerView = MessengerFragmentContainerView;
    this.MessengerToolbar = MessengerToolbar;
    this.ProfilePic = ProfilePic;
    this.messengerTitle = messengerTitle;
    this.msngMoreInfo = msngMoreInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMessagingCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessagingCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and added by hand only on request, so bind always sees the
    // layout's own root.
    View root = inflater.inflate(R.layout.activity_messaging_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessagingCenterBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.Messenger_fragment_container_view;
      // findChildViewById returns null rather than throwing when nothing matches, which is what
      // lets each check break out of the block.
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

      id = R.id.messenger_Title;
      TextView messengerTitle = ViewBindings.findChildViewById(rootView, id);
      if (messengerTitle == null) {
        break missingId;
      }

      id = R.id.msng_MoreInfo;
      Spinner msngMoreInfo = ViewBindings.findChildViewById(rootView, id);
      if (msngMoreInfo == null) {
        break missingId;
      }

      return new ActivityMessagingCenterBinding((ConstraintLayout) rootView,
          MessengerFragmentContainerView, MessengerToolbar, ProfilePic, messengerTitle,
          msngMoreInfo);
    }
    // Reached only through a break, with id naming the first of the five lookups that found
    // nothing. getResourceName turns that id into a readable package:id/name string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
