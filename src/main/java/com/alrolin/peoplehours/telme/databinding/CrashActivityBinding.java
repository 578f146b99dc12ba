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
 * The type Crash activity binding.
 */
public final class CrashActivityBinding implements ViewBinding {
  /**
   * Holds the root LinearLayout of crash_activity and its eleven TextViews. Every field is set
   * once in the constructor, and bind() never passes a null, so none can be null afterwards.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * crashStatus00 to crashStatus09 are ten separate fields, not an array. Adding a row to the
   * layout needs a new field, a constructor parameter and a lookup step in bind().
   */
  @NonNull
  public final TextView crashStatus00;

  @NonNull
  public final TextView crashStatus01;

  @NonNull
  public final TextView crashStatus02;

  @NonNull
  public final TextView crashStatus03;

  @NonNull
  public final TextView crashStatus04;

  @NonNull
  public final TextView crashStatus05;

  @NonNull
  public final TextView crashStatus06;

  @NonNull
  public final TextView crashStatus07;

  @NonNull
  public final TextView crashStatus08;

  @NonNull
  public final TextView crashStatus09;

  @NonNull
  public final TextView crashTitle;

    /**
     * Instantiates a new Crash activity binding.
     * @param rootView      the root view
     * @param crashStatus00 the crash status 00
     * @param crashStatus01 the crash status 01
     * @param crashStatus02 the crash status 02
     * @param crashStatus03 the crash status 03
     * @param crashStatus04 the crash status 04
     * @param crashStatus05 the crash status 05
     * @param crashStatus06 the crash status 06
     * @param crashStatus07 the crash status 07
     * @param crashStatus08 the crash status 08
     * @param crashStatus09 the crash status 09
     * @param crashTitle    the crash title
     */
    private CrashActivityBinding(@NonNull LinearLayout rootView, @NonNull TextView crashStatus00,
      @NonNull TextView crashStatus01, @NonNull TextView crashStatus02,
      @NonNull TextView crashStatus03, @NonNull TextView crashStatus04,
      @NonNull TextView crashStatus05, @NonNull TextView crashStatus06,
      @NonNull TextView crashStatus07, @NonNull TextView crashStatus08,
      @NonNull TextView crashStatus09, @NonNull TextView crashTitle) {
    this.rootView = rootView;
    this.crashStatus00 = crashStatus00;
    this.crashStatus01 = crashStatus01;
    this.crashStatus02 = crashStatus02;
    this.crashStatus03 = crashStatus03;
    this.crashStatus04 = crashStatus04;
    this.crashStatus05 = crashStatus05;
    this.crashStatus06 = crashStatus06;
    this.crashStatus07 = crashStatus07;
    this.crashStatus08 = crashStatus08;
    this.crashStatus09 = crashStatus09;
    this.crashTitle = crashTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

    /**
     * Inflate crash activity binding.
     * @param inflater the inflater
     * @return the crash activity binding
     */
    @NonNull
  public static CrashActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes are not turned into LayoutParams. A
    // container that adds the root later supplies its own default params.
    return inflate(inflater, null, false);
  }

    /**
     * Inflate crash activity binding.
     * @param inflater the inflater
     * @param parent   the parent
     * @param attachToParent the attach to parent
     * @return the crash activity binding
     */
    @NonNull
  public static CrashActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the returned view is the layout root rather
    // than the parent. parent is still used to build the root's LayoutParams.
    View root = inflater.inflate(R.layout.crash_activity, parent, false);
    // parent must be non-null when attachToParent is true, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

    /**
     * Bind crash activity binding.
     * @param rootView the root view
     * @return the crash activity binding
     */
    @NonNull
  public static CrashActivityBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    int id;
    // Children are looked up in a fixed order. The first one missing is the one named in the
    // exception, even if later ones are also absent.
    missingId: {
      id = R.id.crash_status00;
      TextView crashStatus00 = ViewBindings.findChildViewById(rootView, id);
      if (crashStatus00 == null) {
        break missingId;
      }

      id = R.id.crash_status01;
      TextView crashStatus01 = ViewBindings.findChildViewById(rootView, id);
      if (crashStatus01 == null) {
        break missingId;
      }

      id = R.id.crash_status02;
      TextView crashStatus02 = ViewBindings.findChildViewById(rootView, id);
      if (crashStatus02 == null) {
        break missingId;
      }

      id = R.id.crash_status03;
      TextView crashStatus03 = ViewBindings.findChildViewById(rootView, id);
      if (crashStatus03 == null) {
        break missingId;
      }

      id = R.id.crash_status04;
      TextView crashStatus04 = ViewBindings.findChildViewById(rootView, id);
      if (crashStatus04 == null) {
        break missingId;
      }

      id = R.id.crash_status05;
      TextView crashStatus05 = ViewBindings.findChildViewById(rootView, id);
      if (crashStatus05 == null) {
        break missingId;
      }

      id = R.id.crash_status06;
      TextView crashStatus06 = ViewBindings.findChildViewById(rootView, id);
      if (crashStatus06 == null) {
        break missingId;
      }

      id = R.id.crash_status07;
      TextView crashStatus07 = ViewBindings.findChildViewById(rootView, id);
      if (crashStatus07 == null) {
        break missingId;
      }

      id = R.id.crash_status08;
      TextView crashStatus08 = ViewBindings.findChildViewById(rootView, id);
      if (crashStatus08 == null) {
        break missingId;
      }

      id = R.id.crash_status09;
      TextView crashStatus09 = ViewBindings.findChildViewById(rootView, id);
      if (crashStatus09 == null) {
        break missingId;
      }

      id = R.id.crash_title;
      TextView crashTitle = ViewBindings.findChildViewById(rootView, id);
      if (crashTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout, for example when bind() is
      // handed the root of a different layout.
      return new CrashActivityBinding((LinearLayout) rootView, crashStatus00, crashStatus01,
          crashStatus02, crashStatus03, crashStatus04, crashStatus05, crashStatus06, crashStatus07,
          crashStatus08, crashStatus09, crashTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
