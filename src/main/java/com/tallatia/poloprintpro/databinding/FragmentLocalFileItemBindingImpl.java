/*
 * Maps the views of the file-row layout without binding any variables, so executeBindings has
 * nothing to push and only clears the dirty flag. The static ID table tells mapBindings which
 * array slot each child ID fills, and the private constructor casts those slots into the parent's
 * fields. Because invalidateAll runs in the constructor, hasPendingBindings reports true until the
 * first executeBindings.
 */
package com.tallatia.poloprintpro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tallatia.poloprintpro.R;

public class FragmentLocalFileItemBindingImpl extends FragmentLocalFileItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each child view ID to its index in the bindings array; index 0 is left for the root
        // CardView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.local_file_icon, 1);
        sViewsWithIds.put(R.id.local_file_text_container, 2);
        sViewsWithIds.put(R.id.local_file_name, 3);
        sViewsWithIds.put(R.id.local_file_size, 4);
        sViewsWithIds.put(R.id.local_file_print, 5);
    }
    @NonNull
    private final CardView mboundView0;

    public FragmentLocalFileItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // An array size of 6 covers the root plus the five mapped children.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentLocalFileItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from argument order: the name is slot 3, the button slot 5, the size
        // slot 4 and the container slot 2.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (TextView) bindings[3]
            , (Button) bindings[5]
            , (TextView) bindings[4]
            , (LinearLayout) bindings[2]
            );
        this.mboundView0 = (CardView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single flag 0x1 marks the binding for a rebind.
                mDirtyFlags = 0x1L;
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clearing is needed, since no view value depends on data here.
            mDirtyFlags = 0;
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
