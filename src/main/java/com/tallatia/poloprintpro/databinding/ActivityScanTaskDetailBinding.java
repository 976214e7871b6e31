/*
 * Holds typed references to the eight views of the scan-task detail layout under its
 * ConstraintLayout root. inflate builds the layout and calls bind. bind looks each view up by id
 * in a fixed order and builds the holder only when all of them are found. The first missing id
 * ends the search with a NullPointerException that names that id.
 */
package com.tallatia.poloprintpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tallatia.poloprintpro.R;
import com.youth.banner.Banner;

public final class ActivityScanTaskDetailBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Banner banner;

    @NonNull
    public final TextView createdTime;

    @NonNull
    public final TextView createdTimeTitle;

    @NonNull
    public final Button downloadResultFile;

    @NonNull
    public final TextView taskId;

    @NonNull
    public final TextView taskIdTitle;

    @NonNull
    public final TextView taskState;

    @NonNull
    public final TextView taskStateTitle;

    private ActivityScanTaskDetailBinding(@NonNull ConstraintLayout rootView, @NonNull Banner banner,
            @NonNull TextView createdTime, @NonNull TextView createdTimeTitle,
            @NonNull Button downloadResultFile, @NonNull TextView taskId,
            @NonNull TextView taskIdTitle, @NonNull TextView taskState,
            @NonNull TextView taskStateTitle) {
        this.rootView = rootView;
        this.banner = banner;
        this.createdTime = createdTime;
        this.createdTimeTitle = createdTimeTitle;
        this.downloadResultFile = downloadResultFile;
        this.taskId = taskId;
        this.taskIdTitle = taskIdTitle;
        this.taskState = taskState;
        this.taskStateTitle = taskStateTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityScanTaskDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root gets no layout parameters from a container and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityScanTaskDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false and adds the view by hand afterwards. A parent, when
        // given, still supplies layout parameters. If attachToParent is true with a null parent,
        // addView throws.
        View root = inflater.inflate(R.layout.activity_scan_task_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityScanTaskDetailBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores the id before the lookup, so when a lookup returns null and breaks out
        // of the labeled block, id still names the failing view. For example, a layout lacking
        // created_time leaves id at R.id.created_time, and later views are never searched.
        missingId: {
            id = R.id.banner;
            Banner banner = rootView.findViewById(id);
            if (banner == null) {
                break missingId;
            }

            id = R.id.created_time;
            TextView createdTime = rootView.findViewById(id);
            if (createdTime == null) {
                break missingId;
            }

            id = R.id.created_time_title;
            TextView createdTimeTitle = rootView.findViewById(id);
            if (createdTimeTitle == null) {
                break missingId;
            }

            id = R.id.download_result_file;
            Button downloadResultFile = rootView.findViewById(id);
            if (downloadResultFile == null) {
                break missingId;
            }

            id = R.id.task_id;
            TextView taskId = rootView.findViewById(id);
            if (taskId == null) {
                break missingId;
            }

            id = R.id.task_id_title;
            TextView taskIdTitle = rootView.findViewById(id);
            if (taskIdTitle == null) {
                break missingId;
            }

            id = R.id.task_state;
            TextView taskState = rootView.findViewById(id);
            if (taskState == null) {
                break missingId;
            }

            id = R.id.task_state_title;
            TextView taskStateTitle = rootView.findViewById(id);
            if (taskStateTitle == null) {
                break missingId;
            }

            // The root itself must be a ConstraintLayout, or this cast throws ClassCastException
            // instead of the missing-id error.
            return new ActivityScanTaskDetailBinding((ConstraintLayout) rootView, banner,
                    createdTime, createdTimeTitle, downloadResultFile, taskId, taskIdTitle,
                    taskState, taskStateTitle);
        }
        // getResourceName turns the numeric id into its package:type/entry name for the message.
        // An id the resources do not know would throw here instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
