/*
 * Wraps a list-row layout whose root is a LinearLayout and exposes its ImageView icon and TextView
 * name as non-null fields. inflate hands the root to bind, which looks up both IDs and throws if
 * either one is absent.
 */
package com.tallatia.poloprintpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tallatia.poloprintpro.R;

public final class FragmentLibraryItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView i3dModelIcon;

  @NonNull
  public final TextView t3dModelName;

  private FragmentLibraryItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView i3dModelIcon, @NonNull TextView t3dModelName) {
    this.rootView = rootView;
    this.i3dModelIcon = i3dModelIcon;
    this.t3dModelName = t3dModelName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLibraryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLibraryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false and then calls addView, so the returned root is the row view rather than the
    // parent; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_library_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLibraryItemBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the ID last tried. Example: if the icon is found but the name is not, it holds
    // t_3d_model_name, and the throw below reports that name.
    missingId: {
      id = R.id.i_3d_model_icon;
      ImageView i3dModelIcon = rootView.findViewById(id);
      if (i3dModelIcon == null) {
        break missingId;
      }

      id = R.id.t_3d_model_name;
      TextView t3dModelName = rootView.findViewById(id);
      if (t3dModelName == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws.
      return new FragmentLibraryItemBinding((LinearLayout) rootView, i3dModelIcon, t3dModelName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
