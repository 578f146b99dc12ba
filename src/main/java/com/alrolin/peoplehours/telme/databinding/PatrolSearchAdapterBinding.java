/*
 * Binds the four TextViews of the patrol_search_adapter resource, rooted in a LinearLayout, to
 * typed fields. The inflate overloads build the view and pass it to bind, which looks up each
 * TextView in a fixed order and builds the instance only when all four are present. A missing id
 * ends bind with a NullPointerException naming the first absent view.
 */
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

public final class PatrolSearchAdapterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView psaFinishtime;

  @NonNull
  public final TextView psaPatrolname;

  @NonNull
  public final TextView psaSchedulestate;

  @NonNull
  public final TextView psaStarttime;

  /**
   * Private so that only bind creates instances, which guarantees all four text views are
   * non-null.
   */
  private PatrolSearchAdapterBinding(@NonNull LinearLayout rootView,
      @NonNull TextView psaFinishtime, @NonNull TextView psaPatrolname,
      @NonNull TextView psaSchedulestate, @NonNull TextView psaStarttime) {
    this.rootView = rootView;
    this.psaFinishtime = psaFinishtime;
    this.psaPatrolname = psaPatrolname;
    this.psaSchedulestate = psaSchedulestate;
    this.psaStarttime = psaStarttime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PatrolSearchAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Once obtained, a binding can be kept for its row view and reused, so the four lookups need not
   * be repeated.
   */
  @NonNull
  public static PatrolSearchAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; the parent only supplies layout params, and the explicit
    // addView below performs any attachment.
    View root = inflater.inflate(R.layout.patrol_search_adapter, parent, false);
    if (attachToParent) {
      // A true flag with a null parent throws a NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PatrolSearchAdapterBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    // Worked case: if psa_finishtime and psa_patrolname are found but psa_schedulestate is absent,
    // the break leaves id set to R.id.psa_schedulestate and psa_starttime is never checked.
    missingId: {
      id = R.id.psa_finishtime;
      TextView psaFinishtime = ViewBindings.findChildViewById(rootView, id);
      if (psaFinishtime == null) {
        break missingId;
      }

      id = R.id.psa_patrolname;
      TextView psaPatrolname = ViewBindings.findChildViewById(rootView, id);
      if (psaPatrolname == null) {
        break missingId;
      }

      id = R.id.psa_schedulestate;
      TextView psaSchedulestate = ViewBindings.findChildViewById(rootView, id);
      if (psaSchedulestate == null) {
        break missingId;
      }

      id = R.id.psa_starttime;
      TextView psaStarttime = ViewBindings.findChildViewById(rootView, id);
      if (psaStarttime == null) {
        break missingId;
      }

      // The cast requires the root passed in to be a LinearLayout; a different root type throws
      // ClassCastException even when all four ids are found.
      return new PatrolSearchAdapterBinding((LinearLayout) rootView, psaFinishtime, psaPatrolname,
          psaSchedulestate, psaStarttime);
    }
    // Converts the failing id into its full resource name so the message identifies the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
