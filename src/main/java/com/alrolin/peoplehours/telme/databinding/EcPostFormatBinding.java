package com.alrolin.peoplehours.telme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrolin.peoplehours.telme.R;

/**
 * The type Ec post format binding.
 */
public final class EcPostFormatBinding implements ViewBinding {
  /**
   * Binding for ec_post_format: a LinearLayout root holding one TextView, PostName.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView PostName;

    /**
     * Instantiates a new Ec post format binding.
     * @param rootView the root view
     * @param PostName the post name
     */
    private EcPostFormatBinding(@NonNull LinearLayout rootView, @NonNull TextView PostName) {
    this.rootView = rootView;
    this.PostName = PostName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

    /**
     * Inflate ec post format binding.
     * @param inflater the inflater
     * @return the ec post format binding
     */
    @NonNull
  public static EcPostFormatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

    /**
     * Inflate ec post format binding.
     * @param inflater the inflater
     * @param parent   the parent
     * @param attachToParent the attach to parent
     * @return the ec post format binding
     */
    @NonNull
  public static EcPostFormatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and only added to parent when attachToParent is true; parent
    // must then be non-null.
    View root = inflater.inflate(R.layout.ec_post_format, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming PostName if it is absent, and ClassCastException if
   * rootView is not a LinearLayout.
   */
  @NonNull
  public static EcPostFormatBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.PostName;
      // The found view is cast to TextView on assignment. A different widget type under that id
      // throws ClassCastException.
      TextView PostName = ViewBindings.findChildViewById(rootView, id);
      if (PostName == null) {
        break missingId;
      }

      return new EcPostFormatBinding((LinearLayout) rootView, PostName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
