package com.alrolin.peoplehours.telme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrolin.peoplehours.telme.R;

/**
 * The type Ec premise format binding.
 */
public final class EcPremiseFormatBinding implements ViewBinding {
  /**
   * Binding for ec_premise_format. PostListforPremise is itself a LinearLayout nested under the
   * root LinearLayout, and all three children are non-null after bind().
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout PostListforPremise;

  @NonNull
  public final ImageView PremiseListShowMore;

  @NonNull
  public final TextView PremiseName;

    /**
     * Instantiates a new Ec premise format binding.
     * @param rootView            the root view
     * @param PostListforPremise  the post listfor premise
     * @param PremiseListShowMore the premise list show more
     * @param PremiseName         the premise name
     */
    private EcPremiseFormatBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout PostListforPremise, @NonNull ImageView PremiseListShowMore,
      @NonNull TextView PremiseName) {
    this.rootView = rootView;
    this.PostListforPremise = PostListforPremise;
    this.PremiseListShowMore = PremiseListShowMore;
    this.PremiseName = PremiseName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

    /**
     * Inflate ec premise format binding.
     * @param inflater the inflater
     * @return the ec premise format binding
     */
    @NonNull
  public static EcPremiseFormatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

    /**
     * Inflate ec premise format binding.
     * @param inflater the inflater
     * @param parent   the parent
     * @param attachToParent the attach to parent
     * @return the ec premise format binding
     */
    @NonNull
  public static EcPremiseFormatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached. With attachToParent true the root is added to parent, which must then be
    // non-null.
    View root = inflater.inflate(R.layout.ec_premise_format, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the children in the order PostListforPremise, PremiseListShowMore, PremiseName. The
   * first one missing is named in the NullPointerException.
   */
  @NonNull
  public static EcPremiseFormatBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.PostListforPremise;
      // Each assignment casts the found view, so a different widget class under that id throws
      // ClassCastException rather than returning null.
      LinearLayout PostListforPremise = ViewBindings.findChildViewById(rootView, id);
      if (PostListforPremise == null) {
        break missingId;
      }

      id = R.id.PremiseListShowMore;
      ImageView PremiseListShowMore = ViewBindings.findChildViewById(rootView, id);
      if (PremiseListShowMore == null) {
        break missingId;
      }

      id = R.id.PremiseName;
      TextView PremiseName = ViewBindings.findChildViewById(rootView, id);
      if (PremiseName == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout.
      return new EcPremiseFormatBinding((LinearLayout) rootView, PostListforPremise,
          PremiseListShowMore, PremiseName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
