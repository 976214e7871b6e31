/*
 * Declares the data-binding surface for the library screen layout: two child view fields, a
 * bindable isLoading flag, and static factories that inflate or bind that layout through
 * ViewDataBinding. Setting the flag is left abstract, so the concrete subclass decides how a
 * change reaches the views, and getIsLoading only reads the stored field.
 */
package com.tallatia.poloprintpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tallatia.poloprintpro.R;

public abstract class FragmentLibraryBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView libraryRecyclerview;

  @NonNull
  public final TextView loadingTv;

  @Bindable
  protected boolean mIsLoading;

  protected FragmentLibraryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView libraryRecyclerview, TextView loadingTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.libraryRecyclerview = libraryRecyclerview;
    this.loadingTv = loadingTv;
  }

  public abstract void setIsLoading(boolean isLoading);

  public boolean getIsLoading() {
    return mIsLoading;
  }

  @NonNull
  public static FragmentLibraryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The non-deprecated overloads forward DataBindingUtil.getDefaultComponent(), so callers need
    // not supply a component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLibraryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentLibraryBinding>inflateInternal(inflater, R.layout.fragment_library, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLibraryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLibraryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the view comes back detached, as with inflate(inflater, null, false).
    return ViewDataBinding.<FragmentLibraryBinding>inflateInternal(inflater, R.layout.fragment_library, null, false, component);
  }

  public static FragmentLibraryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLibraryBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds the binding for a view already inflated from fragment_library; the cast assumes that
    // layout ID maps to a subclass of this type.
    return (FragmentLibraryBinding)bind(component, view, R.layout.fragment_library);
  }
}
