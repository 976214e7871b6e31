/*
 * Gives typed access to the fragment_printer layout, whose root must be a FrameLayout containing a
 * RecyclerView with the ID printer_recyclerview. inflate always inflates without attaching and
 * adds the root to the parent itself when asked. bind then looks up the list and throws if it is
 * absent.
 */
package com.tallatia.poloprintpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tallatia.poloprintpro.R;

public final class FragmentPrinterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView printerRecyclerview;

  private FragmentPrinterBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView printerRecyclerview) {
    this.rootView = rootView;
    this.printerRecyclerview = printerRecyclerview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPrinterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPrinterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_printer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPrinterBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of the labeled block leaves id naming the view that was not found, so the
    // exception below can report its resource name.
    missingId: {
      id = R.id.printer_recyclerview;
      RecyclerView printerRecyclerview = rootView.findViewById(id);
      if (printerRecyclerview == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a FrameLayout.
      return new FragmentPrinterBinding((FrameLayout) rootView, printerRecyclerview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
