/*
 * Gives typed access to a ConstraintLayout layout holding a RecyclerView, an EditText, an
 * ImageView and a TableLayout. inflate builds the layout and optionally attaches it to a parent,
 * then bind looks up the four children by id in a fixed order and throws at the first one missing.
 * Unlike the row bindings, the root is not also exposed as a named field; it is reached only
 * through getRoot.
 */
package com.alrolin.peoplehours.telme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TableLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrolin.peoplehours.telme.R;

public final class FragmentChatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView ChatLogViewfrag;

  @NonNull
  public final EditText ChatText;

  @NonNull
  public final ImageView SendBtn;

  @NonNull
  public final TableLayout tableLayout;

  /**
   * Private; bind calls it only after all four children are found.
   */
  private FragmentChatBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView ChatLogViewfrag, @NonNull EditText ChatText,
      @NonNull ImageView SendBtn, @NonNull TableLayout tableLayout) {
    this.rootView = rootView;
    this.ChatLogViewfrag = ChatLogViewfrag;
    this.ChatText = ChatText;
    this.SendBtn = SendBtn;
    this.tableLayout = tableLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the layout detached and without container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater shape layout parameters for it while the addView
    // below decides attachment; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChatBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Order is ChatLogViewfrag, ChatText, SendBtn, tableLayout; with SendBtn and tableLayout
      // both absent, the exception names SendBtn.
      id = R.id.ChatLogViewfrag;
      RecyclerView ChatLogViewfrag = ViewBindings.findChildViewById(rootView, id);
      if (ChatLogViewfrag == null) {
        break missingId;
      }

      id = R.id.ChatText;
      EditText ChatText = ViewBindings.findChildViewById(rootView, id);
      if (ChatText == null) {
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

      // The root is cast only after every lookup succeeds, so a missing child is reported before a
      // root of the wrong type.
      return new FragmentChatBinding((ConstraintLayout) rootView, ChatLogViewfrag, ChatText,
          SendBtn, tableLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
