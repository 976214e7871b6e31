/*
 * Holds typed references to the add-printer layout's views: two text inputs, a HintedImageView, a
 * LinearLayout and a button under a ConstraintLayout root. Both inflate overloads end in bind.
 * bind looks up each view by id in a fixed order and either builds the binding or throws on the
 * first view that is absent. The fields are final and set once in the private constructor, so
 * callers get an instance only through inflate or bind.
 */
package com.tallatia.poloprintpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.tallatia.poloprintpro.R;
import com.tallatia.poloprintpro.templates.HintedImageView;

public final class ActivityAddPrinterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputEditText deviceLabel;

  @NonNull
  public final TextInputEditText deviceSn;

  @NonNull
  public final HintedImageView qrButton;

  @NonNull
  public final LinearLayout snLayout;

  @NonNull
  public final Button submit;

  private ActivityAddPrinterBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText deviceLabel, @NonNull TextInputEditText deviceSn,
      @NonNull HintedImageView qrButton, @NonNull LinearLayout snLayout, @NonNull Button submit) {
    this.rootView = rootView;
    this.deviceLabel = deviceLabel;
    this.deviceSn = deviceSn;
    this.qrButton = qrButton;
    this.snLayout = snLayout;
    this.submit = submit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddPrinterBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false, so the root is created detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddPrinterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and then adds the view itself, so attachToParent true needs
    // a non-null parent because addView is called on it.
    View root = inflater.inflate(R.layout.activity_add_printer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddPrinterBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The labelled block is left by break on the first null lookup, and id still holds that view's
    // id for the message after the block. For example, a missing device_sn is reported by that
    // name, and qr_button, sn_layout and submit are never searched.
    missingId: {
      id = R.id.device_label;
      TextInputEditText deviceLabel = rootView.findViewById(id);
      if (deviceLabel == null) {
        break missingId;
      }

      id = R.id.device_sn;
      TextInputEditText deviceSn = rootView.findViewById(id);
      if (deviceSn == null) {
        break missingId;
      }

      id = R.id.qr_button;
      HintedImageView qrButton = rootView.findViewById(id);
      if (qrButton == null) {
        break missingId;
      }

      id = R.id.sn_layout;
      LinearLayout snLayout = rootView.findViewById(id);
      if (snLayout == null) {
        break missingId;
      }

      id = R.id.submit;
      Button submit = rootView.findViewById(id);
      if (submit == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ActivityAddPrinterBinding((ConstraintLayout) rootView, deviceLabel, deviceSn,
          qrButton, snLayout, submit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
