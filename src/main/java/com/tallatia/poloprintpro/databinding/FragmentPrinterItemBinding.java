/*
 * Holds typed handles to the six named views of the fragment_printer_item layout and offers static
 * factories that inflate or bind it through the data binding library. Unlike the monitor binding,
 * it declares no bindable variables, so callers read or change the views directly. The factories
 * without a component argument use DataBindingUtil's default component, and the parentless inflate
 * leaves the new root unattached.
 */
package com.tallatia.poloprintpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tallatia.poloprintpro.R;
import com.tallatia.poloprintpro.templates.StatusTextView;

public abstract class FragmentPrinterItemBinding extends ViewDataBinding {
  @NonNull
  public final StatusTextView onlineStatus;

  @NonNull
  public final ImageView printerIcon;

  @NonNull
  public final RelativeLayout printerInfoLayout;

  @NonNull
  public final RadioButton printerItemCheck;

  @NonNull
  public final TextView printerName;

  @NonNull
  public final TextView printerSn;

  /**
   * The views arrive by position, so their order must match the subclass call. printerName and
   * printerSn share the TextView type and would swap silently if the parameters were reordered.
   */
  protected FragmentPrinterItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      StatusTextView onlineStatus, ImageView printerIcon, RelativeLayout printerInfoLayout,
      RadioButton printerItemCheck, TextView printerName, TextView printerSn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.onlineStatus = onlineStatus;
    this.printerIcon = printerIcon;
    this.printerInfoLayout = printerInfoLayout;
    this.printerItemCheck = printerItemCheck;
    this.printerName = printerName;
    this.printerSn = printerSn;
  }

  @NonNull
  public static FragmentPrinterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPrinterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends in inflateInternal with the fragment_printer_item resource ID.
    return ViewDataBinding.<FragmentPrinterItemBinding>inflateInternal(inflater, R.layout.fragment_printer_item, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPrinterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPrinterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and a false attach flag mean the caller must add the returned root to a
    // hierarchy itself.
    return ViewDataBinding.<FragmentPrinterItemBinding>inflateInternal(inflater, R.layout.fragment_printer_item, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_printer_item instead of inflating a new one. The
   * cast below narrows the general result of ViewDataBinding.bind to this type.
   */
  public static FragmentPrinterItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPrinterItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentPrinterItemBinding)bind(component, view, R.layout.fragment_printer_item);
  }
}
