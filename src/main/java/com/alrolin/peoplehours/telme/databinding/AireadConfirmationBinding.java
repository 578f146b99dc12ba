/*
 * Wraps the airead_confirmation layout: a RelativeLayout root holding the Comment edit text, the
 * CommentLayout container and two text views, Warning and textView. inflate builds the tree and
 * defers to bind, which checks the four children in order and throws on the first one absent. A
 * returned binding therefore has every field non-null.
 */
package com.alrolin.peoplehours.telme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrolin.peoplehours.telme.R;

public final class AireadConfirmationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText Comment;

  @NonNull
  public final LinearLayout CommentLayout;

  @NonNull
  public final TextView Warning;

  @NonNull
  public final TextView textView;

  private AireadConfirmationBinding(@NonNull RelativeLayout rootView, @NonNull EditText Comment,
      @NonNull LinearLayout CommentLayout, @NonNull TextView Warning, @NonNull TextView textView) {
    this.rootView = rootView;
    this.Comment = Comment;
    this.CommentLayout = CommentLayout;
    this.Warning = Warning;
    this.textView = textView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AireadConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without a parent, leaving the caller to add getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AireadConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the parent must not be null, because it is then used for addView.
    // With false, it only informs the root's layout params.
    View root = inflater.inflate(R.layout.airead_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AireadConfirmationBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by ID.
    int id;
    missingId: {
      id = R.id.Comment;
      EditText Comment = ViewBindings.findChildViewById(rootView, id);
      if (Comment == null) {
        break missingId;
      }

      id = R.id.CommentLayout;
      LinearLayout CommentLayout = ViewBindings.findChildViewById(rootView, id);
      if (CommentLayout == null) {
        break missingId;
      }

      id = R.id.Warning;
      TextView Warning = ViewBindings.findChildViewById(rootView, id);
      if (Warning == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a layout whose root is not a RelativeLayout fails here
      // with ClassCastException.
      return new AireadConfirmationBinding((RelativeLayout) rootView, Comment, CommentLayout, Warning,
          textView);
    }
    // getResourceName turns the int id into its package:type/entry name, so the message names the
    // view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
