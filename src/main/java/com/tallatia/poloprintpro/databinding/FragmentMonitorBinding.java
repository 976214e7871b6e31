/*
 * Declares typed handles to the views of the fragment_monitor layout and eight bindable boolean
 * flags, plus static factories that inflate or bind that layout through the data binding library.
 * The constructor receives each view already resolved by a subclass and keeps it in a public final
 * field, so callers use the views directly instead of looking them up. Each flag has a concrete
 * getter that reads a protected field here. Its setter is abstract, so the subclass decides how a
 * new value is stored and pushed to the views. The factories that take no component use
 * DataBindingUtil's default component, and the two-argument inflate never attaches the new root to
 * a parent.
 */
package com.tallatia.poloprintpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tallatia.poloprintpro.R;
import com.tallatia.poloprintpro.templates.HintedImageView;
import com.tallatia.poloprintpro.templates.RoundRatioBar;

public abstract class FragmentMonitorBinding extends ViewDataBinding {
  /**
   * bedTemp, t0Temp and t1Temp are RoundRatioBar views; in the concrete binding, bedTemp is shown
   * or hidden by hasBed and t1Temp by hasT1, while t0Temp has no flag.
   */
  @NonNull
  public final RoundRatioBar bedTemp;

  @NonNull
  public final HintedImageView camButton;

  @NonNull
  public final Button getCloudSnapButton;

  @NonNull
  public final HintedImageView jogBack;

  @NonNull
  public final HintedImageView jogDown;

  @NonNull
  public final HintedImageView jogFront;

  @NonNull
  public final HintedImageView jogHome;

  @NonNull
  public final HintedImageView jogLeft;

  @NonNull
  public final HintedImageView jogRight;

  @NonNull
  public final HintedImageView jogUp;

  @NonNull
  public final RelativeLayout jogXy;

  @NonNull
  public final LinearLayout jogXyz;

  @NonNull
  public final RelativeLayout jogZ;

  @NonNull
  public final RecyclerView localFileRecyclerview;

  @NonNull
  public final HintedImageView localFileRefresh;

  @NonNull
  public final Button printCancel;

  @NonNull
  public final FrameLayout printviewVideo;

  @NonNull
  public final TextView processInfo;

  @NonNull
  public final TextView samelanTips;

  @NonNull
  public final TextView snContent;

  @NonNull
  public final TextView snTitle;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView statusTextTitle;

  @NonNull
  public final RoundRatioBar t0Temp;

  @NonNull
  public final RoundRatioBar t1Temp;

  @NonNull
  public final ImageView videocamOffIcon;

  @NonNull
  public final RelativeLayout videocamOffLayout;

  @NonNull
  public final TextView videocamOffText;

  /**
   * These are the backing fields for the bindable flags. They are protected so subclass setters
   * can write them, and each holds false until its setter is first called.
   */
  @Bindable
  protected boolean mControlEnabled;

  @Bindable
  protected boolean mPrintCancelEnabled;

  @Bindable
  protected boolean mOnline;

  @Bindable
  protected boolean mHasBed;

  @Bindable
  protected boolean mHasT1;

  @Bindable
  protected boolean mCameraIconVisible;

  @Bindable
  protected boolean mCamImageShow;

  @Bindable
  protected boolean mSnapInfoVisible;

  /**
   * _localFieldCount is passed to ViewDataBinding unchanged. The views are matched by position,
   * not by name, so reordering parameters of the same type, such as the seven HintedImageView jog
   * buttons, would silently swap which view each field holds.
   */
  protected FragmentMonitorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundRatioBar bedTemp, HintedImageView camButton, Button getCloudSnapButton,
      HintedImageView jogBack, HintedImageView jogDown, HintedImageView jogFront,
      HintedImageView jogHome, HintedImageView jogLeft, HintedImageView jogRight,
      HintedImageView jogUp, RelativeLayout jogXy, LinearLayout jogXyz, RelativeLayout jogZ,
      RecyclerView localFileRecyclerview, HintedImageView localFileRefresh, Button printCancel,
      FrameLayout printviewVideo, TextView processInfo, TextView samelanTips, TextView snContent,
      TextView snTitle, TextView statusText, TextView statusTextTitle, RoundRatioBar t0Temp,
      RoundRatioBar t1Temp, ImageView videocamOffIcon, RelativeLayout videocamOffLayout,
      TextView videocamOffText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bedTemp = bedTemp;
    this.camButton = camButton;
    this.getCloudSnapButton = getCloudSnapButton;
    this.jogBack = jogBack;
    this.jogDown = jogDown;
    this.jogFront = jogFront;
    this.jogHome = jogHome;
    this.jogLeft = jogLeft;
    this.jogRight = jogRight;
    this.jogUp = jogUp;
    this.jogXy = jogXy;
    this.jogXyz = jogXyz;
    this.jogZ = jogZ;
    this.localFileRecyclerview = localFileRecyclerview;
    this.localFileRefresh = localFileRefresh;
    this.printCancel = printCancel;
    this.printviewVideo = printviewVideo;
    this.processInfo = processInfo;
    this.samelanTips = samelanTips;
    this.snContent = snContent;
    this.snTitle = snTitle;
    this.statusText = statusText;
    this.statusTextTitle = statusTextTitle;
    this.t0Temp = t0Temp;
    this.t1Temp = t1Temp;
    this.videocamOffIcon = videocamOffIcon;
    this.videocamOffLayout = videocamOffLayout;
    this.videocamOffText = videocamOffText;
  }

  /**
   * Abstract so the concrete binding can both record the flag and schedule the view update; the
   * matching getter only reads the field and never triggers a rebind.
   */
  public abstract void setControlEnabled(boolean controlEnabled);

  public boolean getControlEnabled() {
    return mControlEnabled;
  }

  public abstract void setPrintCancelEnabled(boolean printCancelEnabled);

  public boolean getPrintCancelEnabled() {
    return mPrintCancelEnabled;
  }

  public abstract void setOnline(boolean online);

  public boolean getOnline() {
    return mOnline;
  }

  public abstract void setHasBed(boolean hasBed);

  public boolean getHasBed() {
    return mHasBed;
  }

  public abstract void setHasT1(boolean hasT1);

  public boolean getHasT1() {
    return mHasT1;
  }

  public abstract void setCameraIconVisible(boolean cameraIconVisible);

  public boolean getCameraIconVisible() {
    return mCameraIconVisible;
  }

  public abstract void setCamImageShow(boolean camImageShow);

  public boolean getCamImageShow() {
    return mCamImageShow;
  }

  public abstract void setSnapInfoVisible(boolean snapInfoVisible);

  public boolean getSnapInfoVisible() {
    return mSnapInfoVisible;
  }

  /**
   * root may be null when attachToRoot is false, as with LayoutInflater; the call only adds the
   * library's default component.
   */
  @NonNull
  public static FragmentMonitorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMonitorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here or in the parentless variant below, and both call
    // inflateInternal with the fragment_monitor resource ID.
    return ViewDataBinding.<FragmentMonitorBinding>inflateInternal(inflater, R.layout.fragment_monitor, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMonitorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMonitorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and a false attach flag mean the returned root is detached, so the caller must
    // add it to a view hierarchy itself.
    return ViewDataBinding.<FragmentMonitorBinding>inflateInternal(inflater, R.layout.fragment_monitor, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_monitor instead of inflating a new one, using the
   * default component.
   */
  public static FragmentMonitorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMonitorBinding bind(@NonNull View view, @Nullable Object component) {
    // The static ViewDataBinding.bind returns a general binding for the layout ID, so it is cast
    // to this class.
    return (FragmentMonitorBinding)bind(component, view, R.layout.fragment_monitor);
  }
}
