/*
 * Binds the login screen's views and keeps their enabled and visible state in step with one
 * boolean, isLogining. The constructors collect thirteen views by array index, hand ten to the
 * superclass and keep three locally, then mark everything dirty. setIsLogining and invalidateAll
 * only set bits in mDirtyFlags and request a rebind. executeBindings later takes and clears those
 * bits and pushes the value to the widgets. Every read or write of mDirtyFlags is inside
 * synchronized(this), since both callers and the bind pass use it.
 */
package com.tallatia.poloprintpro.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tallatia.poloprintpro.BR;
import com.tallatia.poloprintpro.R;

public class ActivityLoginBindingImpl extends ActivityLoginBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with these ids go to slots 8 to 12 of the 13-slot bindings array. The private
        // constructor casts each slot by index, so these numbers must match the casts there.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.username, 8);
        sViewsWithIds.put(R.id.password, 9);
        sViewsWithIds.put(R.id.remember_password, 10);
        sViewsWithIds.put(R.id.email_login_button, 11);
        sViewsWithIds.put(R.id.forgot_button, 12);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @NonNull
    private final android.widget.TextView titleView;
    @NonNull
    private final android.widget.ImageView logoView;

    public ActivityLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields, which is why onFieldChange has nothing to
        // handle. Each argument casts one slot to the widget type the superclass expects, so a
        // slot holding another view type throws ClassCastException here.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[11]
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[12]
            , (android.widget.Button) bindings[6]
            , (androidx.core.widget.ContentLoadingProgressBar) bindings[1]
            , (android.widget.EditText) bindings[9]
            , (android.widget.Button) bindings[7]
            , (android.widget.CheckBox) bindings[10]
            , (android.widget.EditText) bindings[8]
            , (android.widget.Button) bindings[4]
            );
        // Tags are cleared on each view this binding updates, and setRootTag then links the root
        // view to this binding.
        this.facebookLoginButton.setTag(null);
        this.googleLoginButton.setTag(null);
        this.loginProcess.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.logoView = (android.widget.ImageView) bindings[2];
        this.logoView.setTag(null);
        this.registerButton.setTag(null);
        this.titleView = (android.widget.TextView) bindings[3];
        this.titleView.setTag(null);
        this.wechatLoginButton.setTag(null);
        setRootTag(root);
        // Forces the first bind pass to apply the current isLogining value to every widget.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns the 0x2 bit rather than ORing it in. Either 0x1 or 0x2 passes the 0x3
                // mask in executeBindings, so both lead to the same full update.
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
        // Any other id returns false and changes nothing.
        if (BR.isLogining == variableId) {
            // Casting Object to boolean unboxes it, so a null variable throws NullPointerException
            // and a non-Boolean one throws ClassCastException.
            setIsLogining((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsLogining(boolean IsLogining) {
        this.mIsLogining = IsLogining;
        synchronized(this) {
            // Marks only the isLogining bit; the widgets change on the later executeBindings pass,
            // not here.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.isLogining);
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
            // Copying and then zeroing under the lock means a setter that runs during this pass
            // sets fresh bits for the next pass instead of having them wiped out.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isLogining = mIsLogining;
        boolean isLoginingNot = false;
        // Example: after setIsLogining(true), dirtyFlags is 0x1, 0x1 & 0x3 is nonzero, and
        // isLoginingNot becomes false. The facebook, google, wechat and register buttons are then
        // disabled, and showHide gets true for loginProcess and titleView and false for logoView.
        if ((dirtyFlags & 0x3L) != 0) {
            isLoginingNot = !isLogining;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.facebookLoginButton.setEnabled(isLoginingNot);
            this.googleLoginButton.setEnabled(isLoginingNot);
            com.tallatia.poloprintpro.ui.BindingAdapters.showHide(this.loginProcess, isLogining);
            com.tallatia.poloprintpro.ui.BindingAdapters.showHide(this.logoView, isLoginingNot);
            this.registerButton.setEnabled(isLoginingNot);
            com.tallatia.poloprintpro.ui.BindingAdapters.showHide(this.titleView, isLogining);
            this.wechatLoginButton.setEnabled(isLoginingNot);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isLogining
        flag 1 (0x2L): null
        flag mapping end*/
}
