/*
 * Holds typed references to the camera-monitor layout: an IP text input, a refresh
 * HintedImageView, a WebView and a LinearLayout under a ConstraintLayout root. Both inflate
 * overloads build the view tree and hand it to bind. bind finds the four views by id in order and
 * throws a NullPointerException naming the first one that is absent.
 */
package com.tallatia.poloprintpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.tallatia.poloprintpro.R;
import com.tallatia.poloprintpro.templates.HintedImageView;

public final class ActivityCameraMonitorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputEditText camIpAddress;

  @NonNull
  public final HintedImageView camRefreshButton;

  @NonNull
  public final WebView camWebview;

  @NonNull
  public final LinearLayout ipLayout;

  private ActivityCameraMonitorBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText camIpAddress, @NonNull HintedImageView camRefreshButton,
      @NonNull WebView camWebview, @NonNull LinearLayout ipLayout) {
    this.rootView = rootView;
    this.camIpAddress = camIpAddress;
    this.camRefreshButton = camRefreshButton;
    this.camWebview = camWebview;
    this.ipLayout = ipLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCameraMonitorBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated detached and not added anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCameraMonitorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attachToRoot false and then added with addView, so the returned
    // root is always the layout's own top view. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_camera_monitor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCameraMonitorBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A break leaves id set to the failed lookup. If cam_webview is missing, ip_layout is not
    // searched and the message names cam_webview.
    missingId: {
      id = R.id.cam_ip_address;
      TextInputEditText camIpAddress = rootView.findViewById(id);
      if (camIpAddress == null) {
        break missingId;
      }

      id = R.id.cam_refresh_button;
      HintedImageView camRefreshButton = rootView.findViewById(id);
      if (camRefreshButton == null) {
        break missingId;
      }

      id = R.id.cam_webview;
      WebView camWebview = rootView.findViewById(id);
      if (camWebview == null) {
        break missingId;
      }

      id = R.id.ip_layout;
      LinearLayout ipLayout = rootView.findViewById(id);
      if (ipLayout == null) {
        break missingId;
      }

      // Requires the layout root to be a ConstraintLayout, the type getRoot declares.
      return new ActivityCameraMonitorBinding((ConstraintLayout) rootView, camIpAddress,
          camRefreshButton, camWebview, ipLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
