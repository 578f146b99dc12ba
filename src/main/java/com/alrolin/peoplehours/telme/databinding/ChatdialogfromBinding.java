/*
 * Wraps the chatdialogfrom layout, exposing its RelativeLayout root with a ChatLogImage image view
 * and three text views for name, text and time. Its field set, IDs and lookup order match
 * ChatdialogtoBinding exactly, and only the inflated layout differs. Code can fill either layout
 * through same-named fields but must use the matching binding class.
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

public final class ChatdialogfromBinding implements ViewBinding {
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

  private ChatdialogfromBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ChatLogImage,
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
  public static ChatdialogfromBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent; the caller adds getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatdialogfromBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used here only for the root's layout params. Attaching happens through addView,
    // which throws if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.chatdialogfrom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatdialogfromBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by ID.
    int id;
    missingId: {
      // ChatLogImage must be an ImageView in the layout. findChildViewById is generic, so a view
      // of another class under this ID would surface as ClassCastException on assignment.
      id = R.id.ChatLogImage;
      ImageView ChatLogImage = ViewBindings.findChildViewById(rootView, id);
      if (ChatLogImage == null) {
        break missingId;
      }

      id = R.id.ChatMsgName;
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

      return new ChatdialogfromBinding((RelativeLayout) rootView, ChatLogImage, ChatMsgName,
          ChatMsgText, ChatMsgTime);
    }
    // id holds the first ID not found, e.g. R.id.ChatMsgText when the image and name were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
