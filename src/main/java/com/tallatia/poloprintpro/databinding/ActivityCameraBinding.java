/*
 * Holds typed references to the camera screen's views: a CameraView, seven ImageButtons, two
 * LinearLayouts, a NestedScrollView, two ImageViews, a TextView and the CoordinatorLayout root.
 * Both inflate overloads route through bind. bind checks each required view by id in a fixed order
 * and builds the binding only if every one is found. The root is exposed twice: privately as
 * rootView for getRoot, and publicly as root, and both point at the same object. A missing view
 * makes bind throw rather than return a partial binding, so callers can read every public field
 * without null checks.
 */
package com.tallatia.poloprintpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.otaliastudios.cameraview.CameraView;
import com.tallatia.poloprintpro.R;

public final class ActivityCameraBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CameraView camera;

  @NonNull
  public final ImageButton capturePicture;

  @NonNull
  public final LinearLayout capturePictureSnapshot;

  @NonNull
  public final ImageButton captureVideo;

  @NonNull
  public final LinearLayout captureVideoSnapshot;

  @NonNull
  public final ImageButton changeFilter;

  @NonNull
  public final NestedScrollView controls;

  @NonNull
  public final ImageView resetScanSettings;

  /**
   * Same object as rootView, cast once in bind; it is not looked up by id, so it can never be the
   * reason bind fails.
   */
  @NonNull
  public final CoordinatorLayout root;

  @NonNull
  public final ImageButton settings;

  @NonNull
  public final TextView snapCount;

  @NonNull
  public final ImageButton toggleCamera;

  @NonNull
  public final ImageButton uploadImage;

  @NonNull
  public final ImageView watermark;

  private ActivityCameraBinding(@NonNull CoordinatorLayout rootView, @NonNull CameraView camera,
      @NonNull ImageButton capturePicture, @NonNull LinearLayout capturePictureSnapshot,
      @NonNull ImageButton captureVideo, @NonNull LinearLayout captureVideoSnapshot,
      @NonNull ImageButton changeFilter, @NonNull NestedScrollView controls,
      @NonNull ImageView resetScanSettings, @NonNull CoordinatorLayout root,
      @NonNull ImageButton settings, @NonNull TextView snapCount, @NonNull ImageButton toggleCamera,
      @NonNull ImageButton uploadImage, @NonNull ImageView watermark) {
    this.rootView = rootView;
    this.camera = camera;
    this.capturePicture = capturePicture;
    this.capturePictureSnapshot = capturePictureSnapshot;
    this.captureVideo = captureVideo;
    this.captureVideoSnapshot = captureVideoSnapshot;
    this.changeFilter = changeFilter;
    this.controls = controls;
    this.resetScanSettings = resetScanSettings;
    this.root = root;
    this.settings = settings;
    this.snapCount = snapCount;
    this.toggleCamera = toggleCamera;
    this.uploadImage = uploadImage;
    this.watermark = watermark;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the view that was passed to bind, which is also held in the public root field.
    return rootView;
  }

  @NonNull
  public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the layout detached, with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so attachment happens only through the addView call
    // below. A true attachToParent with a null parent fails at that call.
    View root = inflater.inflate(R.layout.activity_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCameraBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Control leaves this block either through the return at its end or through break on the first
    // null lookup, and on break id holds the id that failed. For example, if captureVideo is
    // absent, the ids from captureVideoSnapshot to watermark are never checked and the exception
    // names captureVideo.
    missingId: {
      id = R.id.camera;
      CameraView camera = rootView.findViewById(id);
      if (camera == null) {
        break missingId;
      }

      id = R.id.capturePicture;
      ImageButton capturePicture = rootView.findViewById(id);
      if (capturePicture == null) {
        break missingId;
      }

      id = R.id.capturePictureSnapshot;
      LinearLayout capturePictureSnapshot = rootView.findViewById(id);
      if (capturePictureSnapshot == null) {
        break missingId;
      }

      id = R.id.captureVideo;
      ImageButton captureVideo = rootView.findViewById(id);
      if (captureVideo == null) {
        break missingId;
      }

      id = R.id.captureVideoSnapshot;
      LinearLayout captureVideoSnapshot = rootView.findViewById(id);
      if (captureVideoSnapshot == null) {
        break missingId;
      }

      id = R.id.changeFilter;
      ImageButton changeFilter = rootView.findViewById(id);
      if (changeFilter == null) {
        break missingId;
      }

      id = R.id.controls;
      NestedScrollView controls = rootView.findViewById(id);
      if (controls == null) {
        break missingId;
      }

      id = R.id.reset_scan_settings;
      ImageView resetScanSettings = rootView.findViewById(id);
      if (resetScanSettings == null) {
        break missingId;
      }

      // root needs no lookup because it is the inflated view itself. The cast throws
      // ClassCastException if the layout's top element is not a CoordinatorLayout.
      CoordinatorLayout root = (CoordinatorLayout) rootView;

      id = R.id.settings;
      ImageButton settings = rootView.findViewById(id);
      if (settings == null) {
        break missingId;
      }

      id = R.id.snap_count;
      TextView snapCount = rootView.findViewById(id);
      if (snapCount == null) {
        break missingId;
      }

      id = R.id.toggleCamera;
      ImageButton toggleCamera = rootView.findViewById(id);
      if (toggleCamera == null) {
        break missingId;
      }

      id = R.id.uploadImage;
      ImageButton uploadImage = rootView.findViewById(id);
      if (uploadImage == null) {
        break missingId;
      }

      id = R.id.watermark;
      ImageView watermark = rootView.findViewById(id);
      if (watermark == null) {
        break missingId;
      }

      // rootView and root receive the same object, so getRoot() and the public root field always
      // agree.
      return new ActivityCameraBinding((CoordinatorLayout) rootView, camera, capturePicture,
          capturePictureSnapshot, captureVideo, captureVideoSnapshot, changeFilter, controls,
          resetScanSettings, root, settings, snapCount, toggleCamera, uploadImage, watermark);
    }
    // Runs only after a break, never on success. getResourceName turns the numeric id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
