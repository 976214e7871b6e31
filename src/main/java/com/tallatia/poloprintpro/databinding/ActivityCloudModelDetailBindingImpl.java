/*
 * Implements the cloud model detail binding. It maps the layout's views into six slots, keeps a
 * bit set of pending changes and, on rebind, copies mControlEnabled into pirntButton's enabled
 * state. setControlEnabled and invalidateAll set bits and request a rebind. executeBindings takes
 * and clears the bits under the instance lock and applies the value if either bit was set. Each
 * method that reads or changes mDirtyFlags does so inside synchronized(this).
 */
package com.tallatia.poloprintpro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tallatia.poloprintpro.BR;
import com.tallatia.poloprintpro.R;

public class ActivityCloudModelDetailBindingImpl extends ActivityCloudModelDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array: slots 2 to 5 hold the image and
        // text views. Slot 0 is the root and slot 1 the button, which has no entry here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.i_3d_model_image, 2);
        sViewsWithIds.put(R.id.t_3d_model_name_d, 3);
        sViewsWithIds.put(R.id.t_3d_model_print_time, 4);
        sViewsWithIds.put(R.id.t_3d_model_filament, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityCloudModelDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots, 0 to 5, cover the root plus the five views handed to the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityCloudModelDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observable fields, which is why onFieldChange has nothing to
        // handle.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.Button) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.pirntButton.setTag(null);
        setRootTag(root);
        // Marks everything dirty so that the first executeBindings applies controlEnabled to the
        // button.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the catch-all flag, and it lies inside the 0x3 mask, so a full
                // invalidation still updates the button.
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
        // Only controlEnabled is recognised, and other ids return false. The (boolean) cast
        // unboxes the value, so passing null throws.
        if (BR.controlEnabled == variableId) {
            setControlEnabled((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setControlEnabled(boolean ControlEnabled) {
        // The field is written before the bit is set, so the rebind reads the new value.
        this.mControlEnabled = ControlEnabled;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.controlEnabled);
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
            // Reading and zeroing the flags together means any change made after this point sets a
            // fresh bit for another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean controlEnabled = mControlEnabled;
        // 0x3 covers both flags: after setControlEnabled the flags are 0x1, and after
        // invalidateAll they are 0x2. Either gives a nonzero result and updates pirntButton.
        if ((dirtyFlags & 0x3L) != 0) {

            this.pirntButton.setEnabled(controlEnabled);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): controlEnabled
        flag 1 (0x2L): null
    flag mapping end*/
}
