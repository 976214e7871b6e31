/*
 * Declares the data-binding surface for a file-row layout: five child views (icon, name, size, a
 * print Button and a LinearLayout) and static factories. Every factory ends in
 * ViewDataBinding.inflateInternal or bind with the fragment_local_file_item layout ID. The
 * overloads without a component argument pass DataBindingUtil.getDefaultComponent(). No bindable
 * variables are declared, so callers fill the views directly.
 */
package com.tallatia.poloprintpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tallatia.poloprintpro.R;

public abstract class FragmentLocalFileItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView localFileIcon;

  @NonNull
  public final TextView localFileName;

  @NonNull
  public final Button localFilePrint;

  @NonNull
  public final TextView localFileSize;

  @NonNull
  public final LinearLayout localFileTextContainer;

  /**
   * _localFieldCount goes straight to ViewDataBinding; the implementing class passes 0.
   */
  protected FragmentLocalFileItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView localFileIcon, TextView localFileName, Button localFilePrint,
      TextView localFileSize, LinearLayout localFileTextContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.localFileIcon = localFileIcon;
    this.localFileName = localFileName;
    this.localFilePrint = localFilePrint;
    this.localFileSize = localFileSize;
    this.localFileTextContainer = localFileTextContainer;
  }

  @NonNull
  public static FragmentLocalFileItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards the default component so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLocalFileItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentLocalFileItemBinding>inflateInternal(inflater, R.layout.fragment_local_file_item, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLocalFileItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLocalFileItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false return the row detached, for the caller to add.
    return ViewDataBinding.<FragmentLocalFileItemBinding>inflateInternal(inflater, R.layout.fragment_local_file_item, null, false, component);
  }

  public static FragmentLocalFileItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLocalFileItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from this layout; bind(view) reaches this method with
    // the default component.
    return (FragmentLocalFileItemBinding)bind(component, view, R.layout.fragment_local_file_item);
  }
}
