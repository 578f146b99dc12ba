/*
 * Wraps the chatdialogto layout: a RelativeLayout root with ChatLogImage and the text views
 * ChatMsgName, ChatMsgText and ChatMsgTime. It mirrors ChatdialogfromBinding field for field and
 * ID for ID, differing only in R.layout.chatdialogto. Both expose the same four children, so
 * either layout can be filled by the same kind of code.
 */
package com.alrolin.peoplehours.telme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrolin.peoplehours.telme.R;

public final class ChatdialogtoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ChatLogImage;

  @NonNull
  public final TextView ChatMsgName;

  @NonNull
  public final TextView ChatMsgText;

  @NonNull
  public final TextView ChatMsgTime;

  private ChatdialogtoBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ChatLogImage,
      @NonNull TextView ChatMsgName, @NonNull TextView ChatMsgText, @NonNull TextView ChatMsgTime) {
    this.rootView = rootView;
    this.ChatLogImage = ChatLogImage;
    this.ChatMsgName = ChatMsgName;
    this.ChatMsgText = ChatMsgText;
    this.ChatMsgTime = ChatMsgTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatdialogtoBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument inflate with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatdialogtoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is not delegated to the inflater, since that would return the parent instead of
    // this layout's root and bind would then wrap the wrong view.
    View root = inflater.inflate(R.layout.chatdialogto, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatdialogtoBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by ID.
    int id;
    missingId: {
      id = R.id.ChatLogImage;
      ImageView ChatLogImage = ViewBindings.findChildViewById(rootView, id);
      if (ChatLogImage == null) {
        break missingId;
      }

      id = R.id.ChatMsgName;
      // Reached only when ChatLogImage was found, so each check narrows which id the error path
      // can report.
      TextView ChatMsgName = ViewBindings.findChildViewById(rootView, id);
      if (ChatMsgName == null) {
        break missingId;
      }

      id = R.id.ChatMsgText;
      TextView ChatMsgText = ViewBindings.findChildViewById(rootView, id);
      if (ChatMsgText == null) {
        break missingId;
      }

      id = R.id.ChatMsgTime;
      TextView ChatMsgTime = ViewBindings.findChildViewById(rootView, id);
      if (ChatMsgTime == null) {
        break missingId;
      }

      // The cast assumes the chatdialogto root is a RelativeLayout; all four children are known
      // non-null here.
      return new ChatdialogtoBinding((RelativeLayout) rootView, ChatLogImage, ChatMsgName,
          ChatMsgText, ChatMsgTime);
    }
    // A layout lacking ChatMsgTime, for example, leaves id as R.id.ChatMsgTime, and the
    // NullPointerException message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
