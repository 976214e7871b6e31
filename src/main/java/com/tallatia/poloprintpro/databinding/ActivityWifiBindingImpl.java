/*
 * Concrete binding that ties the activity_wifi views to the isConnecting flag. The constructor
 * maps six view slots, passes five views to ActivityWifiBinding and marks a full rebind.
 * setIsConnecting and setVariable record the value and a dirty bit, then ask for a rebind.
 * executeBindings takes and clears mDirtyFlags under the object lock before updating the progress
 * bar.
 */
package com.tallatia.poloprintpro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.tallatia.poloprintpro.BR;
import com.tallatia.poloprintpro.R;
import com.tallatia.poloprintpro.ui.BindingAdapters;

@SuppressWarnings("unchecked")
public class ActivityWifiBindingImpl extends ActivityWifiBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 2 to 5 are found by id. Slots 0 and 1 are not listed here, and the constructor
        // clears their tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.wifi_ssid_input, 2);
        sViewsWithIds.put(R.id.wifi_password_input, 3);
        sViewsWithIds.put(R.id.wifi_connect, 4);
        sViewsWithIds.put(R.id.wifi_recyclerview, 5);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public ActivityWifiBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityWifiBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 becomes the progress bar, 4 the connect button, 3 the password field, 5 the list
        // and 2 the SSID field. The leading 0 means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (ContentLoadingProgressBar) bindings[1]
            , (Button) bindings[4]
            , (TextInputEditText) bindings[3]
            , (RecyclerView) bindings[5]
            , (TextInputEditText) bindings[2]
            );
        this.loginProcess.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit so the first pass applies the default false to the progress
        // bar.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing any pending bit 0. Bit 1 alone still passes
                // the 0x3 test in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            if (BR.isConnecting == variableId) {
                // Other ids return false. A null or non-Boolean value fails this cast.
                setIsConnecting((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsConnecting(boolean IsConnecting) {
        this.mIsConnecting = IsConnecting;
        synchronized(this) {
            // The bit is set under the same lock that executeBindings uses to read and clear the
            // flags.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.isConnecting);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing inside the lock means a setIsConnecting call made during this pass sets a
            // new bit and is kept for a following pass rather than dropped.
            mDirtyFlags = 0;
        }
        boolean isConnecting = mIsConnecting;
        // Runs for either bit, e.g. 0x1 after setIsConnecting or 0x2 after invalidateAll. With no
        // bits set, the view is left alone.
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdapters.showHide(this.loginProcess, isConnecting);
        }
    }
    // bit 0: isConnecting changed, bit 1: full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
