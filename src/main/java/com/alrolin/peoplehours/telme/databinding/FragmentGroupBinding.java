/*
 * Gives typed access to a LinearLayout layout holding a floating action button, a TextView, a
 * Spinner and a RecyclerView. inflate builds the layout and optionally attaches it; bind finds the
 * four children by id, stops with a NullPointerException naming the first absent one, and
 * otherwise wraps them with the root. All fields are final, so an instance refers to one inflated
 * layout.
 */
package com.alrolin.peoplehours.telme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrolin.peoplehours.telme.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class FragmentGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FloatingActionButton groupCreateFloatBtn;

  @NonNull
  public final TextView messengerTitle;

  @NonNull
  public final Spinner msngMoreInfo;

  @NonNull
  public final RecyclerView usersListFrag;

  /**
   * Private, so every instance passes through the checks in bind.
   */
  private FragmentGroupBinding(@NonNull LinearLayout rootView,
      @NonNull FloatingActionButton groupCreateFloatBtn, @NonNull TextView messengerTitle,
      @NonNull Spinner msngMoreInfo, @NonNull RecyclerView usersListFrag) {
    this.rootView = rootView;
    this.groupCreateFloatBtn = groupCreateFloatBtn;
    this.messengerTitle = messengerTitle;
    this.msngMoreInfo = msngMoreInfo;
    this.usersListFrag = usersListFrag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached even when a parent is given, so attaching happens once, in
    // the addView below; with attachToParent true the parent must not be null.
    View root = inflater.inflate(R.layout.fragment_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGroupBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.group_create_float_btn;
      // The button type comes from the Material components library; a view with this id that is
      // not a FloatingActionButton throws ClassCastException on assignment.
      FloatingActionButton groupCreateFloatBtn = ViewBindings.findChildViewById(rootView, id);
      if (groupCreateFloatBtn == null) {
        break missingId;
      }

      id = R.id.messenger_title;
      TextView messengerTitle = ViewBindings.findChildViewById(rootView, id);
      if (messengerTitle == null) {
        break missingId;
      }

      id = R.id.msng_more_info;
      Spinner msngMoreInfo = ViewBindings.findChildViewById(rootView, id);
      if (msngMoreInfo == null) {
        break missingId;
      }

      id = R.id.users_list_frag;
      RecyclerView usersListFrag = ViewBindings.findChildViewById(rootView, id);
      if (usersListFrag == null) {
        break missingId;
      }

      // The root cast happens last, so a missing child is reported before a root that is not a
      // LinearLayout.
      return new FragmentGroupBinding((LinearLayout) rootView, groupCreateFloatBtn, messengerTitle,
          msngMoreInfo, usersListFrag);
    }
    // Turns the failing id, for example msng_more_info when the Spinner is absent, into a resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
