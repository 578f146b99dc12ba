/*
 * Gives the chat-log screen's views to callers as typed fields, so they need no repeated id
 * lookups. A caller either calls inflate, which builds R.layout.activity_chat_log and passes the
 * root to bind, or calls bind on a view tree it already holds. bind resolves the eight required
 * children by id and throws if any is absent. Only when all are found does it construct the
 * holder, whose final fields never change afterwards.
 */
package com.alrolin.peoplehours.telme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrolin.peoplehours.telme.R;

public final class ActivityChatLogBinding implements ViewBinding {
  /**
   * The same object bind received, cast to ConstraintLayout; getRoot hands it back so the caller
   * can place the whole tree on screen.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView ChatLogView;

  @NonNull
  public final EditText ChatText;

  @NonNull
  public final TextView GroupName;

  /**
   * Bound from the id MSNG_AddBtn: field names drop the underscores of their ids, so
   * Messenger_toolbar likewise becomes MessengerToolbar.
   */
  @NonNull
  public final ImageButton MSNGAddBtn;

  @NonNull
  public final Toolbar MessengerToolbar;

  @NonNull
  public final ImageView ProfilePic;

  @NonNull
  public final ImageView SendBtn;

  @NonNull
  public final TableLayout tableLayout;

  private ActivityChatLogBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView ChatLogView, @NonNull EditText ChatText, @NonNull TextView GroupName,
      @NonNull ImageButton MSNGAddBtn, @NonNull Toolbar MessengerToolbar,
      @NonNull ImageView ProfilePic, @NonNull ImageView SendBtn, @NonNull TableLayout tableLayout) {
    this.rootView = rootView;
    this.ChatLogView = ChatLogView;
    this.ChatText = ChatText;
    this.GroupName = GroupName;
    this.MSNGAddBtn = MSNGAddBtn;
    this.MessengerToolbar = MessengerToolbar;
    this.ProfilePic = ProfilePic;
    this.SendBtn = SendBtn;
    this.tableLayout = tableLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatLogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params from, so the returned
    // root carries none until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when the caller asked to attach, so parent only
    // supplies layout params and the add happens explicitly below; passing true with a null parent
    // fails at parent.addView.
    View root = inflater.inflate(R.layout.activity_chat_log, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatLogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ChatLogView;
      // findChildViewById searches beneath rootView and returns null rather than throwing, which
      // lets each step fall through to the error path; the result is cast to the declared type on
      // assignment, so a view with this id but another class throws ClassCastException instead.
      RecyclerView ChatLogView = ViewBindings.findChildViewById(rootView, id);
      if (ChatLogView == null) {
        break missingId;
      }

      id = R.id.ChatText;
      EditText ChatText = ViewBindings.findChildViewById(rootView, id);
      if (ChatText == null) {
        break missingId;
      }

      id = R.id.GroupName;
      TextView GroupName = ViewBindings.findChildViewById(rootView, id);
      if (GroupName == null) {
        break missingId;
      }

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

      id = R.id.SendBtn;
      ImageView SendBtn = ViewBindings.findChildViewById(rootView, id);
      if (SendBtn == null) {
        break missingId;
      }

      id = R.id.tableLayout;
      TableLayout tableLayout = ViewBindings.findChildViewById(rootView, id);
      if (tableLayout == null) {
        break missingId;
      }

      // This cast throws ClassCastException if rootView is not a ConstraintLayout, even when all
      // eight children were found.
      return new ActivityChatLogBinding((ConstraintLayout) rootView, ChatLogView, ChatText,
          GroupName, MSNGAddBtn, MessengerToolbar, ProfilePic, SendBtn, tableLayout);
    }
    // Turns the numeric id into a name of the form package:id/ChatText, so the message names the
    // view rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
