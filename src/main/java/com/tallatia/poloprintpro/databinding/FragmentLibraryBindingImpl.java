/*
 * Turns the isLoading flag of the library layout into visibility calls on its two views.
 * setIsLoading and invalidateAll set bits in mDirtyFlags and request a rebind. executeBindings
 * later takes and clears those bits under the object lock and, if a relevant bit was set, calls
 * BindingAdapters.showHide with the flag for the loading text and with its negation for the list.
 * The constructor invalidates, so the first pass always runs.
 */
package com.tallatia.poloprintpro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tallatia.poloprintpro.BR;
import com.tallatia.poloprintpro.ui.BindingAdapters;

public class FragmentLibraryBindingImpl extends FragmentLibraryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final FrameLayout mboundView0;

    public FragmentLibraryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 3 views: slot 0 is the root FrameLayout, slot 1 the
        // loading text and slot 2 the recycler.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentLibraryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[2]
            , (TextView) bindings[1]
            );
        this.libraryRecyclerview.setTag(null);
        this.loadingTv.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Ties the root view to this binding, so later bind calls on that view return this
        // instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so the all-ones start value is replaced by 0x2.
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
        // Any other ID reports false.
        if (BR.isLoading == variableId) {
            // The unboxing cast needs a Boolean argument.
            setIsLoading((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setIsLoading(boolean IsLoading) {
        this.mIsLoading = IsLoading;
        synchronized(this) {
            // ORed so that a pending invalidate bit survives, e.g. 0x2 becomes 0x3.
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
            dirtyFlags = mDirtyFlags;
            // Read and zeroed together, so a setter that runs during this pass sets bits for the
            // next pass instead of losing them.
            mDirtyFlags = 0;
        }
        boolean isLoading = mIsLoading;
        boolean isLoadingNot = false;
        // Mask 0x3 covers the flag bit and the invalidate bit, so either one triggers the update.
        // Example: isLoading true gives showHide(recycler, false) and showHide(loadingTv, true).
        if ((dirtyFlags & 0x3L) != 0) {
            // read !isLoading
            isLoadingNot = !isLoading;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdapters.showHide(this.libraryRecyclerview, isLoadingNot);
            BindingAdapters.showHide(this.loadingTv, isLoading);
        }
    }
    /**
     * Starts with every bit set; the constructor overwrites it through invalidateAll.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isLoading
        flag 1 (0x2L): null
    flag mapping end*/
}
