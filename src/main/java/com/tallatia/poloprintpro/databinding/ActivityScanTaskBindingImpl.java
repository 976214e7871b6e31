/*
 * Binds one boolean, isLoading, to the scan-task screen through Android data binding. The
 * constructor fills a six-slot view array, passes five views to the superclass and marks a full
 * rebind. setIsLoading and setVariable store the value, set a dirty bit and request a rebind.
 * executeBindings then takes and clears mDirtyFlags under the object lock and updates two views.
 */
package com.tallatia.poloprintpro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tallatia.poloprintpro.BR;
import com.tallatia.poloprintpro.R;
import com.tallatia.poloprintpro.ui.BindingAdapters;

@SuppressWarnings("unchecked")
public class ActivityScanTaskBindingImpl extends ActivityScanTaskBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only slots 3 to 5 are looked up by id. Slots 0 to 2 are absent from this map, and the
        // constructor clears the tags of those three views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scan_button_layout, 3);
        sViewsWithIds.put(R.id.uploadTask, 4);
        sViewsWithIds.put(R.id.deleteTask, 5);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public ActivityScanTaskBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityScanTaskBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot numbers decide each superclass field: 5 is the delete button, 3 the button row, 2
        // the list, 1 the text and 4 the upload button. The leading 0 means no observable fields
        // are tracked.
        super(bindingComponent, root, 0
            , (ImageButton) bindings[5]
            , (RelativeLayout) bindings[3]
            , (RecyclerView) bindings[2]
            , (TextView) bindings[1]
            , (ImageButton) bindings[4]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.scanTaskRecyclerview.setTag(null);
        this.scanTaskTv.setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit so the first binding pass applies isLoading's default of false
        // to both views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
            if (BR.isLoading == variableId) {
                setIsLoading((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsLoading(boolean IsLoading) {
        this.mIsLoading = IsLoading;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.isLoading);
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
            // Copying and zeroing under the lock means a setter that runs during this pass sets a
            // fresh bit and is kept for a following pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isLoading = false;
        boolean isLoadingNot = false;

        isLoading = mIsLoading;
        if ((dirtyFlags & 0x3L) != 0) {
                isLoadingNot = !isLoading;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The two views always get opposite flags: isLoading true gives the list false and the
            // text true, and isLoading false gives the reverse.
            BindingAdapters.showHide(this.scanTaskRecyclerview, isLoadingNot);
            BindingAdapters.showHide(this.scanTaskTv, isLoading);
        }
    }
    // bit 0: isLoading changed, bit 1: full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
