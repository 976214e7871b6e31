/*
 * Wraps the picture preview layout: a ScrollView root holding one ImageView and three MessageView
 * fields for capture latency, EXIF rotation and native capture resolution. inflate creates the
 * view tree, and bind looks up each child by id. A binding is returned only when all four children
 * are found.
 */
package com.tallatia.poloprintpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tallatia.poloprintpro.R;
import com.tallatia.poloprintpro.ui.library.scan.MessageView;

public final class ActivityPicturePreviewBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MessageView captureLatency;

  @NonNull
  public final MessageView exifRotation;

  @NonNull
  public final ImageView image;

  @NonNull
  public final MessageView nativeCaptureResolution;

  private ActivityPicturePreviewBinding(@NonNull ScrollView rootView,
      @NonNull MessageView captureLatency, @NonNull MessageView exifRotation,
      @NonNull ImageView image, @NonNull MessageView nativeCaptureResolution) {
    this.rootView = rootView;
    this.captureLatency = captureLatency;
    this.exifRotation = exifRotation;
    this.image = image;
    this.nativeCaptureResolution = nativeCaptureResolution;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPicturePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPicturePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens after inflation rather than through inflate, so attachToParent true with a
    // null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_picture_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPicturePreviewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, and the first null result breaks out of the
    // labeled block with that id still set.
    missingId: {
      id = R.id.captureLatency;
      MessageView captureLatency = rootView.findViewById(id);
      if (captureLatency == null) {
        break missingId;
      }

      id = R.id.exifRotation;
      MessageView exifRotation = rootView.findViewById(id);
      if (exifRotation == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.nativeCaptureResolution;
      MessageView nativeCaptureResolution = rootView.findViewById(id);
      if (nativeCaptureResolution == null) {
        break missingId;
      }

      // The root is cast to ScrollView without a check, so a layout with another root type fails
      // with ClassCastException.
      return new ActivityPicturePreviewBinding((ScrollView) rootView, captureLatency, exifRotation,
          image, nativeCaptureResolution);
    }
    // getResourceName turns the failing numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
