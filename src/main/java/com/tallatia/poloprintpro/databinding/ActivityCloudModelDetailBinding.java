/*
 * Declares the data-binding contract for the cloud model detail layout: final references to an
 * image, a button and three text views, plus one bindable boolean, mControlEnabled. The inflate
 * and bind factories pass the activity_cloud_model_detail layout id to ViewDataBinding and cast
 * the result to this type. setControlEnabled is abstract, so a subclass decides how the flag
 * reaches the views, while getControlEnabled only reads the stored field.
 */
package com.tallatia.poloprintpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tallatia.poloprintpro.R;

public abstract class ActivityCloudModelDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView i3dModelImage;

  @NonNull
  public final Button pirntButton;

  @NonNull
  public final TextView t3dModelFilament;

  @NonNull
  public final TextView t3dModelNameD;

  @NonNull
  public final TextView t3dModelPrintTime;

  /**
   * Read back by getControlEnabled; subclasses write it when the variable is set.
   */
  @Bindable
  protected boolean mControlEnabled;

  /**
   * _localFieldCount goes to the superclass as the number of observable fields the binding tracks.
   * The five views are stored unchanged.
   */
  protected ActivityCloudModelDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView i3dModelImage, Button pirntButton,
      TextView t3dModelFilament, TextView t3dModelNameD, TextView t3dModelPrintTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.i3dModelImage = i3dModelImage;
    this.pirntButton = pirntButton;
    this.t3dModelFilament = t3dModelFilament;
    this.t3dModelNameD = t3dModelNameD;
    this.t3dModelPrintTime = t3dModelPrintTime;
  }

  public abstract void setControlEnabled(boolean value);

  public boolean getControlEnabled() {
    return mControlEnabled;
  }

  @NonNull
  public static ActivityCloudModelDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with DataBindingUtil.getDefaultComponent() so callers need not supply a component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCloudModelDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes the caller's parent and attach flag with the layout id; this deprecated overload
    // accepts an explicit component.
    return ViewDataBinding.<ActivityCloudModelDetailBinding>inflateInternal(inflater, R.layout.activity_cloud_model_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCloudModelDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCloudModelDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Always inflates detached, with a null parent and attachToRoot false.
    return ViewDataBinding.<ActivityCloudModelDetailBinding>inflateInternal(inflater, R.layout.activity_cloud_model_detail, null, false, component);
  }

  public static ActivityCloudModelDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCloudModelDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding for view against this layout id and casts it to the abstract type.
    return (ActivityCloudModelDetailBinding)bind(component, view, R.layout.activity_cloud_model_detail);
  }
}
