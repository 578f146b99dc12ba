/*
 * Binds the incident prompt layout, a LinearLayout holding a character counter TextView, an
 * ImageView, a TextView with id reportIncident and an EditText for the report text. inflate builds
 * it from R.layout.incident_prompt_design, and bind resolves the four children by id. bind stops
 * with a NullPointerException naming the first child that is missing. The root is stored twice, as
 * rootView and as layoutRoot, so the binding exposes the same LinearLayout under both names.
 */
package com.alrolin.peoplehours.telme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrolin.peoplehours.telme.R;

public final class IncidentPromptDesignBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView charCounter;

  @NonNull
  public final ImageView incidentImageView;

  /**
   * Same object as rootView and as getRoot's result; a change made through either name affects the
   * one view.
   */
  @NonNull
  public final LinearLayout layoutRoot;

  @NonNull
  public final TextView reportIncident;

  @NonNull
  public final EditText reportText;

  private IncidentPromptDesignBinding(@NonNull LinearLayout rootView,
      @NonNull TextView charCounter, @NonNull ImageView incidentImageView,
      @NonNull LinearLayout layoutRoot, @NonNull TextView reportIncident,
      @NonNull EditText reportText) {
    this.rootView = rootView;
    this.charCounter = charCounter;
    this.incidentImageView = incidentImageView;
    this.layoutRoot = layoutRoot;
    this.reportIncident = reportIncident;
    this.reportText = reportText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncidentPromptDesignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncidentPromptDesignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView call below, so bind always gets the layout's own root; a
    // true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.incident_prompt_design, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncidentPromptDesignBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id keeps the last id tried; the root cast between the second and third lookups does not
    // change it, so a failure at reportIncident still reports reportIncident.
    missingId: {
      id = R.id.charCounter;
      TextView charCounter = ViewBindings.findChildViewById(rootView, id);
      if (charCounter == null) {
        break missingId;
      }

      id = R.id.incidentImageView;
      ImageView incidentImageView = ViewBindings.findChildViewById(rootView, id);
      if (incidentImageView == null) {
        break missingId;
      }

      // Taken by cast because findChildViewById searches only below the root. The cast runs before
      // the last two lookups, so a root of the wrong type raises ClassCastException even when
      // reportIncident or reportText is also missing.
      LinearLayout layoutRoot = (LinearLayout) rootView;

      id = R.id.reportIncident;
      TextView reportIncident = ViewBindings.findChildViewById(rootView, id);
      if (reportIncident == null) {
        break missingId;
      }

      id = R.id.reportText;
      EditText reportText = ViewBindings.findChildViewById(rootView, id);
      if (reportText == null) {
        break missingId;
      }

      return new IncidentPromptDesignBinding((LinearLayout) rootView, charCounter, incidentImageView,
          layoutRoot, reportIncident, reportText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
