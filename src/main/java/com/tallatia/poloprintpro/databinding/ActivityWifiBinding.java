/*
 * Declares the data-binding class for the activity_wifi layout: five view fields and the bindable
 * isConnecting flag, whose setter a concrete subclass supplies. The static inflate and bind
 * methods forward, with or without an explicit component, to the library's ViewDataBinding helpers
 * for this layout. When no component is given they use DataBindingUtil's default component.
 */
package com.tallatia.poloprintpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.tallatia.poloprintpro.R;

public abstract class ActivityWifiBinding extends ViewDataBinding {

    @NonNull
    public final ContentLoadingProgressBar loginProcess;

    @NonNull
    public final Button wifiConnect;

    @NonNull
    public final TextInputEditText wifiPasswordInput;

    @NonNull
    public final RecyclerView wifiRecyclerview;

    @NonNull
    public final TextInputEditText wifiSsidInput;

    /**
     * Backing field for isConnecting. The subclass setter writes it, and getIsConnecting and the
     * subclass binding pass read it. It is false until set.
     */
    @Bindable
    protected boolean mIsConnecting;

    /**
     * _localFieldCount tells the base class how many observable fields to track; the subclass
     * shown passes 0.
     */
    protected ActivityWifiBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ContentLoadingProgressBar loginProcess, Button wifiConnect,
            TextInputEditText wifiPasswordInput, RecyclerView wifiRecyclerview,
            TextInputEditText wifiSsidInput) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loginProcess = loginProcess;
        this.wifiConnect = wifiConnect;
        this.wifiPasswordInput = wifiPasswordInput;
        this.wifiRecyclerview = wifiRecyclerview;
        this.wifiSsidInput = wifiSsidInput;
    }

    /**
     * The implementation stores the value, marks a dirty bit and schedules a rebind so the views
     * follow the flag.
     */
    public abstract void setIsConnecting(boolean IsConnecting);

    public boolean getIsConnecting() {
        return mIsConnecting;
    }

    @NonNull
    public static ActivityWifiBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityWifiBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // The layout id selects the binding the library creates; the result is typed as
        // ActivityWifiBinding.
        return ViewDataBinding.<ActivityWifiBinding>inflateInternal(inflater, R.layout.activity_wifi, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityWifiBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityWifiBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent and does not attach.
        return ViewDataBinding.<ActivityWifiBinding>inflateInternal(inflater, R.layout.activity_wifi, null, false, component);
    }

    @NonNull
    public static ActivityWifiBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityWifiBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an already inflated activity_wifi view tree, using the given component, and casts
        // the result to this type.
        return (ActivityWifiBinding)bind(component, view, R.layout.activity_wifi);
    }
}
