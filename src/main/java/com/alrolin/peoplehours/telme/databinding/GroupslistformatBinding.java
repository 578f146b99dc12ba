/*
 * Gives typed access to a ConstraintLayout layout with nine views: three ImageViews, four
 * TextViews, a nested ConstraintLayout and a LinearLayout. inflate builds the layout and
 * optionally attaches it to a parent, and bind looks the nine views up by id in a fixed order,
 * throwing a NullPointerException that names the first missing one, before wrapping them with the
 * root. All fields are final, so an instance is tied to one inflated layout.
 */
package com.alrolin.peoplehours.telme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrolin.peoplehours.telme.R;

public final class GroupslistformatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ListGroupImg;

  @NonNull
  public final TextView ListGroupname;

  @NonNull
  public final ConstraintLayout UnreadMessages;

  @NonNull
  public final TextView UnreadMessagesNo;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView lastMsgTime;

  @NonNull
  public final TextView lastgroupMsg;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final ImageView msgStatus;

  /**
   * Private and reached only from bind, which passes the nine views in the same order it looks
   * them up.
   */
  private GroupslistformatBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ListGroupImg, @NonNull TextView ListGroupname,
      @NonNull ConstraintLayout UnreadMessages, @NonNull TextView UnreadMessagesNo,
      @NonNull ImageView imageView, @NonNull TextView lastMsgTime, @NonNull TextView lastgroupMsg,
      @NonNull LinearLayout linearLayout3, @NonNull ImageView msgStatus) {
    this.rootView = rootView;
    this.ListGroupImg = ListGroupImg;
    this.ListGroupname = ListGroupname;
    this.UnreadMessages = UnreadMessages;
    this.UnreadMessagesNo = UnreadMessagesNo;
    this.imageView = imageView;
    this.lastMsgTime = lastMsgTime;
    this.lastgroupMsg = lastgroupMsg;
    this.linearLayout3 = linearLayout3;
    this.msgStatus = msgStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GroupslistformatBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller places the layout later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupslistformatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the inflater build layout parameters for it;
    // the addView below attaches on request and needs a non-null parent then.
    View root = inflater.inflate(R.layout.groupslistformat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupslistformatBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups follow field order, from List_GroupImg to msgStatus; if lastMsgTime and msgStatus
      // are both absent, only lastMsgTime is reported, and later views are never searched.
      id = R.id.List_GroupImg;
      ImageView ListGroupImg = ViewBindings.findChildViewById(rootView, id);
      if (ListGroupImg == null) {
        break missingId;
      }

      id = R.id.List_Groupname;
      TextView ListGroupname = ViewBindings.findChildViewById(rootView, id);
      if (ListGroupname == null) {
        break missingId;
      }

      id = R.id.UnreadMessages;
      // Found by id like the leaf views; a view with this id that is not a ConstraintLayout throws
      // ClassCastException on assignment rather than counting as missing.
      ConstraintLayout UnreadMessages = ViewBindings.findChildViewById(rootView, id);
      if (UnreadMessages == null) {
        break missingId;
      }

      id = R.id.UnreadMessagesNo;
      TextView UnreadMessagesNo = ViewBindings.findChildViewById(rootView, id);
      if (UnreadMessagesNo == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.lastMsgTime;
      TextView lastMsgTime = ViewBindings.findChildViewById(rootView, id);
      if (lastMsgTime == null) {
        break missingId;
      }

      id = R.id.lastgroupMsg;
      TextView lastgroupMsg = ViewBindings.findChildViewById(rootView, id);
      if (lastgroupMsg == null) {
        break missingId;
      }

      id = R.id.linearLayout3;
      LinearLayout linearLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = R.id.msgStatus;
      ImageView msgStatus = ViewBindings.findChildViewById(rootView, id);
      if (msgStatus == null) {
        break missingId;
      }

      // Casting the root last means a missing child is reported before a root of the wrong type.
      return new GroupslistformatBinding((ConstraintLayout) rootView, ListGroupImg, ListGroupname,
          UnreadMessages, UnreadMessagesNo, imageView, lastMsgTime, lastgroupMsg, linearLayout3,
          msgStatus);
    }
    // id holds the one lookup that failed, so the message names exactly one resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
