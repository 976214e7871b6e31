/*
 * Wraps the QR code scan layout: a RelativeLayout holding a flashlight CheckBox, a
 * PointsOverlayView and a result TextView. inflate builds the tree, and bind checks the three
 * child ids in order, throwing with the name of the first one missing. mainLayout and the root are
 * the same RelativeLayout.
 */
package com.tallatia.poloprintpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tallatia.poloprintpro.R;
import com.tallatia.poloprintpro.ui.printer.add_printer.PointsOverlayView;

public final class ActivityQrCodeScanBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox flashlightCheckbox;

  @NonNull
  public final RelativeLayout mainLayout;

  @NonNull
  public final PointsOverlayView pointsOverlayView;

  @NonNull
  public final TextView resultTextView;

  private ActivityQrCodeScanBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox flashlightCheckbox, @NonNull RelativeLayout mainLayout,
      @NonNull PointsOverlayView pointsOverlayView, @NonNull TextView resultTextView) {
    this.rootView = rootView;
    this.flashlightCheckbox = flashlightCheckbox;
    this.mainLayout = mainLayout;
    this.pointsOverlayView = pointsOverlayView;
    this.resultTextView = resultTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQrCodeScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQrCodeScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and added by hand, so attachToParent true with a null
    // parent throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_qr_code_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQrCodeScanBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.flashlight_checkbox;
      CheckBox flashlightCheckbox = rootView.findViewById(id);
      if (flashlightCheckbox == null) {
        break missingId;
      }

      // The root itself serves as mainLayout, so no id is checked for it, and id still holds the
      // checkbox id at this point.
      RelativeLayout mainLayout = (RelativeLayout) rootView;

      id = R.id.points_overlay_view;
      PointsOverlayView pointsOverlayView = rootView.findViewById(id);
      if (pointsOverlayView == null) {
        break missingId;
      }

      id = R.id.result_text_view;
      TextView resultTextView = rootView.findViewById(id);
      if (resultTextView == null) {
        break missingId;
      }

      // All three lookups have passed. The root is cast again for rootView, the same object as
      // mainLayout.
      return new ActivityQrCodeScanBinding((RelativeLayout) rootView, flashlightCheckbox,
          mainLayout, pointsOverlayView, resultTextView);
    }
    // Only the first missing id is named. For example, with both the overlay and result views
    // absent, the message names points_overlay_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
