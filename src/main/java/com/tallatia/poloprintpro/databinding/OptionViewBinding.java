/*
 * Gives typed access to the views of the option_view layout, which is inflated straight into a
 * given parent rather than under a root of its own. inflate therefore binds the parent itself.
 * bind looks up content, divider, planetsSpinner and title in that order and stops at the first
 * one that is missing.
 */
package com.tallatia.poloprintpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.tallatia.poloprintpro.R;

public final class OptionViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final FrameLayout content;

  @NonNull
  public final View divider;

  @NonNull
  public final Spinner planetsSpinner;

  @NonNull
  public final TextView title;

  private OptionViewBinding(@NonNull View rootView, @NonNull FrameLayout content,
      @NonNull View divider, @NonNull Spinner planetsSpinner, @NonNull TextView title) {
    this.rootView = rootView;
    this.content = content;
    this.divider = divider;
    this.planetsSpinner = planetsSpinner;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static OptionViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A parent is required because inflate(resource, parent) attaches the layout's views to it and
    // the binding then wraps that parent, so null is rejected here.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.option_view, parent);
    return bind(parent);
  }

  @NonNull
  public static OptionViewBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of the labeled block leaves id naming the first view not found, so the
    // exception can report its resource name.
    missingId: {
      id = R.id.content;
      FrameLayout content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.planets_spinner;
      Spinner planetsSpinner = rootView.findViewById(id);
      if (planetsSpinner == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // rootView is kept as given, which is the parent when reached through inflate, so getRoot
      // returns that container rather than a view from option_view.
      return new OptionViewBinding(rootView, content, divider, planetsSpinner, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
