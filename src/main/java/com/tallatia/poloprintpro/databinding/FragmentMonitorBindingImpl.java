/*
 * Concrete binding for fragment_monitor that takes its views from one mapped array, records
 * changed flags in a bit mask, and writes the flags to views when executeBindings runs. Seven of
 * the eight setters store their value, OR their own bit into mDirtyFlags under the object lock,
 * notify observers and request a rebind. executeBindings copies and clears the mask, then updates
 * only the views whose bits are set. It toggles visibility through BindingAdapters.showHide or
 * calls setEnabled. Bit 0x100 means refresh everything, so after invalidateAll every guarded block
 * runs.
 */
package com.tallatia.poloprintpro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tallatia.poloprintpro.BR;
import com.tallatia.poloprintpro.R;

public class FragmentMonitorBindingImpl extends FragmentMonitorBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view IDs to slots 17 to 30 of the bindings array. Slots 0 to 16 hold the views that
        // carry bindings, whose tags the constructor clears. The constructor reads views from both
        // ranges by slot number.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.videocam_off_layout, 17);
        sViewsWithIds.put(R.id.videocam_off_icon, 18);
        sViewsWithIds.put(R.id.videocam_off_text, 19);
        sViewsWithIds.put(R.id.process_info, 20);
        sViewsWithIds.put(R.id.cam_button, 21);
        sViewsWithIds.put(R.id.sn_title, 22);
        sViewsWithIds.put(R.id.sn_content, 23);
        sViewsWithIds.put(R.id.status_text_title, 24);
        sViewsWithIds.put(R.id.status_text, 25);
        sViewsWithIds.put(R.id.t0_temp, 26);
        sViewsWithIds.put(R.id.jog_xyz, 27);
        sViewsWithIds.put(R.id.jog_xy, 28);
        sViewsWithIds.put(R.id.jog_z, 29);
        sViewsWithIds.put(R.id.local_file_recyclerview, 30);
    }
    /**
     * Bit layout: 0x1 online, 0x2 cameraIconVisible, 0x4 hasT1, 0x8 printCancelEnabled, 0x10
     * camImageShow, 0x20 controlEnabled, 0x80 hasBed, 0x100 refresh everything. The initial value
     * has every bit set, and the constructor's invalidateAll call replaces it with 0x100.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * mboundView1 and mboundView5 have no public fields. Only this class changes them: mboundView1
     * through cameraIconVisible and mboundView5 through online.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView5;

    /**
     * 31 is the length of the bindings array, covering slots 0 to 30. It must exceed the highest
     * slot used by the ID map and by the tagged views.
     */
    public FragmentMonitorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    /**
     * The local field count is 0 because no observable objects are bound, which is also why
     * onFieldChange has nothing to handle.
     */
    private FragmentMonitorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.tallatia.poloprintpro.templates.RoundRatioBar) bindings[7]
            , (com.tallatia.poloprintpro.templates.HintedImageView) bindings[21]
            , (android.widget.Button) bindings[4]
            , (com.tallatia.poloprintpro.templates.HintedImageView) bindings[13]
            , (com.tallatia.poloprintpro.templates.HintedImageView) bindings[15]
            , (com.tallatia.poloprintpro.templates.HintedImageView) bindings[9]
            , (com.tallatia.poloprintpro.templates.HintedImageView) bindings[10]
            , (com.tallatia.poloprintpro.templates.HintedImageView) bindings[11]
            , (com.tallatia.poloprintpro.templates.HintedImageView) bindings[12]
            , (com.tallatia.poloprintpro.templates.HintedImageView) bindings[14]
            , (android.widget.RelativeLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.RelativeLayout) bindings[29]
            , (androidx.recyclerview.widget.RecyclerView) bindings[30]
            , (com.tallatia.poloprintpro.templates.HintedImageView) bindings[16]
            , (android.widget.Button) bindings[8]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[24]
            , (com.tallatia.poloprintpro.templates.RoundRatioBar) bindings[26]
            , (com.tallatia.poloprintpro.templates.RoundRatioBar) bindings[6]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.TextView) bindings[19]
            );
        // Resets the tags of the views found by tag in mapBindings. Views found by ID through
        // sViewsWithIds keep their tags.
        this.bedTemp.setTag(null);
        this.getCloudSnapButton.setTag(null);
        this.jogBack.setTag(null);
        this.jogDown.setTag(null);
        this.jogFront.setTag(null);
        this.jogHome.setTag(null);
        this.jogLeft.setTag(null);
        this.jogRight.setTag(null);
        this.jogUp.setTag(null);
        this.localFileRefresh.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.printCancel.setTag(null);
        this.printviewVideo.setTag(null);
        this.samelanTips.setTag(null);
        this.t1Temp.setTag(null);
        // Stores this binding on the root view so a later lookup of the binding for the same view
        // can find it.
        setRootTag(root);
        // Queues a first pass that applies all seven watched flags, each still false, to their
        // views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing because 0x100 alone already makes every mask check in
                // executeBindings pass: 0x180, 0x110, 0x120, 0x102, 0x101, 0x108 and 0x104 all
                // contain it.
                mDirtyFlags = 0x100L;
        }
        // requestRebind schedules executeBindings instead of running it at once, so several setter
        // calls in a row share one update pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the refresh bit left by invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches by BR ID to the matching setter and unboxes the Object to boolean. For a
        // known ID, a null or non-Boolean value throws during the cast. An unknown ID returns
        // false, telling the caller that the variable does not belong to this layout.
        boolean variableSet = true;
        if (BR.online == variableId) {
            setOnline((boolean) variable);
        }
        else if (BR.cameraIconVisible == variableId) {
            setCameraIconVisible((boolean) variable);
        }
        else if (BR.hasT1 == variableId) {
            setHasT1((boolean) variable);
        }
        else if (BR.printCancelEnabled == variableId) {
            setPrintCancelEnabled((boolean) variable);
        }
        else if (BR.camImageShow == variableId) {
            setCamImageShow((boolean) variable);
        }
        else if (BR.controlEnabled == variableId) {
            setControlEnabled((boolean) variable);
        }
        else if (BR.snapInfoVisible == variableId) {
            setSnapInfoVisible((boolean) variable);
        }
        else if (BR.hasBed == variableId) {
            setHasBed((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnline(boolean Online) {
        // The value is stored before its bit is raised, so by the time executeBindings sees bit
        // 0x1 the field already holds the new value.
        this.mOnline = Online;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding hear about BR.online first, and then the view update is
        // queued.
        notifyPropertyChanged(BR.online);
        super.requestRebind();
    }
    @Override
    public void setCameraIconVisible(boolean CameraIconVisible) {
        this.mCameraIconVisible = CameraIconVisible;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.cameraIconVisible);
        super.requestRebind();
    }
    @Override
    public void setHasT1(boolean HasT1) {
        this.mHasT1 = HasT1;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.hasT1);
        super.requestRebind();
    }
    @Override
    public void setPrintCancelEnabled(boolean PrintCancelEnabled) {
        this.mPrintCancelEnabled = PrintCancelEnabled;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.printCancelEnabled);
        super.requestRebind();
    }
    @Override
    public void setCamImageShow(boolean CamImageShow) {
        this.mCamImageShow = CamImageShow;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.camImageShow);
        super.requestRebind();
    }
    @Override
    public void setControlEnabled(boolean ControlEnabled) {
        this.mControlEnabled = ControlEnabled;
        synchronized(this) {
            // Bit 0x20 drives eight views at once: the seven jog buttons and localFileRefresh.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.controlEnabled);
        super.requestRebind();
    }
    @Override
    public void setSnapInfoVisible(boolean SnapInfoVisible) {
        this.mSnapInfoVisible = SnapInfoVisible;
    }
    @Override
    public void setHasBed(boolean HasBed) {
        this.mHasBed = HasBed;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.hasBed);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields registered, there is never a change to report, so this returns
        // false.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The mask is copied and cleared under the lock. Setters that run during the update then
        // raise fresh bits for the next pass instead of having them wiped out.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each field is read once into a local, so every block in this pass uses a single value
        // per flag.
        boolean online = mOnline;
        boolean cameraIconVisible = mCameraIconVisible;
        boolean hasT1 = mHasT1;
        boolean printCancelEnabled = mPrintCancelEnabled;
        boolean camImageShow = mCamImageShow;
        boolean controlEnabled = mControlEnabled;
        boolean hasBed = mHasBed;

        // Each mask combines one flag bit with 0x100. For example, after a lone setHasBed(true)
        // the mask is 0x80, so only this block runs and every other view keeps its state.
        if ((dirtyFlags & 0x180L) != 0) {
            com.tallatia.poloprintpro.ui.BindingAdapters.showHide(this.bedTemp, hasBed);
        }
        // camImageShow shows or hides three views together: getCloudSnapButton, printviewVideo and
        // samelanTips.
        if ((dirtyFlags & 0x110L) != 0) {
            com.tallatia.poloprintpro.ui.BindingAdapters.showHide(this.getCloudSnapButton, camImageShow);
            com.tallatia.poloprintpro.ui.BindingAdapters.showHide(this.printviewVideo, camImageShow);
            com.tallatia.poloprintpro.ui.BindingAdapters.showHide(this.samelanTips, camImageShow);
        }
        if ((dirtyFlags & 0x120L) != 0) {
            this.jogBack.setEnabled(controlEnabled);
            this.jogDown.setEnabled(controlEnabled);
            this.jogFront.setEnabled(controlEnabled);
            this.jogHome.setEnabled(controlEnabled);
            this.jogLeft.setEnabled(controlEnabled);
            this.jogRight.setEnabled(controlEnabled);
            this.jogUp.setEnabled(controlEnabled);
            this.localFileRefresh.setEnabled(controlEnabled);
        }
        if ((dirtyFlags & 0x102L) != 0) {
            com.tallatia.poloprintpro.ui.BindingAdapters.showHide(this.mboundView1, cameraIconVisible);
        }
        if ((dirtyFlags & 0x101L) != 0) {
            com.tallatia.poloprintpro.ui.BindingAdapters.showHide(this.mboundView5, online);
        }
        // printCancel is enabled separately from the jog controls, using its own bit 0x8.
        if ((dirtyFlags & 0x108L) != 0) {
            this.printCancel.setEnabled(printCancelEnabled);
        }
        if ((dirtyFlags & 0x104L) != 0) {
            com.tallatia.poloprintpro.ui.BindingAdapters.showHide(this.t1Temp, hasT1);
        }
    }
}
