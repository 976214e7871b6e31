/*
 * Declares the scan task screen's binding: five views from the layout and one bindable boolean,
 * mIsLoading, whose setter a subclass implements. The static inflate and bind methods hand the
 * layout id to ViewDataBinding, which returns the matching binding. Overloads without a component
 * use DataBindingUtil's default one.
 */
package com.tallatia.poloprintpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tallatia.poloprintpro.R;

public abstract class ActivityScanTaskBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton deleteTask;

  @NonNull
  public final RelativeLayout scanButtonLayout;

  @NonNull
  public final RecyclerView scanTaskRecyclerview;

  @NonNull
  public final TextView scanTaskTv;

  @NonNull
  public final ImageButton uploadTask;

  @Bindable
  protected boolean mIsLoading;

  /**
   * Protected so that instances are built by a subclass; _localFieldCount is the number of
   * observable fields that subclass tracks.
   */
  protected ActivityScanTaskBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton deleteTask, RelativeLayout scanButtonLayout, RecyclerView scanTaskRecyclerview,
      TextView scanTaskTv, ImageButton uploadTask) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deleteTask = deleteTask;
    this.scanButtonLayout = scanButtonLayout;
    this.scanTaskRecyclerview = scanTaskRecyclerview;
    this.scanTaskTv = scanTaskTv;
    this.uploadTask = uploadTask;
  }

  /**
   * Abstract so the subclass can store the value and schedule the rebind that updates the views.
   */
  public abstract void setIsLoading(boolean isLoading);

  public boolean getIsLoading() {
    return mIsLoading;
  }

  @NonNull
  public static ActivityScanTaskBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // Delegates to the component overload with DataBindingUtil.getDefaultComponent(), which is
    // null when no default was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityScanTaskBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_scan_task into root, attaching when attachToRoot
    // is true, and returns the binding for it.
    return ViewDataBinding.<ActivityScanTaskBinding>inflateInternal(inflater, R.layout.activity_scan_task, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityScanTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityScanTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityScanTaskBinding>inflateInternal(inflater, R.layout.activity_scan_task, null, false, component);
  }

  public static ActivityScanTaskBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityScanTaskBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind call resolves the binding for this view and layout id, and the cast expects
    // that binding to be an ActivityScanTaskBinding.
    return (ActivityScanTaskBinding)bind(component, view, R.layout.activity_scan_task);
  }
}
