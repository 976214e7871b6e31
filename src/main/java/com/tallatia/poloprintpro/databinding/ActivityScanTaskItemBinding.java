/*
 * Wraps a scan-task list row: a LinearLayout root that holds an icon, a name label and a checkbox.
 * inflate creates the row and calls bind. bind finds the three children by id in order and throws
 * a NullPointerException naming the first one that is missing.
 */
package com.tallatia.poloprintpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tallatia.poloprintpro.R;

public final class ActivityScanTaskItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView iScanTaskIcon;

    @NonNull
    public final TextView tScanTaskName;
    @NonNull
    public final CheckBox taskChecked;

    private ActivityScanTaskItemBinding(@NonNull LinearLayout rootView,
                                        @NonNull ImageView iScanTaskIcon,
                                        @NonNull TextView tScanTaskName,
                                        @NonNull CheckBox taskChecked) {
        this.rootView = rootView;
        this.iScanTaskIcon = iScanTaskIcon;
        this.tScanTaskName = tScanTaskName;
        this.taskChecked = taskChecked;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityScanTaskItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityScanTaskItemBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the row itself. When attachToParent is true the row is added
        // to parent below, so parent must then be non-null.
        View root = inflater.inflate(R.layout.activity_scan_task_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityScanTaskItemBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, so the code after the block can report exactly which view
        // was absent. For example, it reports R.id.taskChecked if only the checkbox is missing.
        missingId:
        {
            id = R.id.i_scan_task_icon;
            ImageView iScanTaskIcon = rootView.findViewById(id);
            if (iScanTaskIcon == null) {
                break missingId;
            }

            id = R.id.t_scan_task_name;
            TextView tScanTaskName = rootView.findViewById(id);
            if (tScanTaskName == null) {
                break missingId;
            }
            id = R.id.taskChecked;
            CheckBox taskChecked = rootView.findViewById(id);
            if (taskChecked == null) {
                break missingId;
            }

            // Requires the root to be a LinearLayout; any other root type fails this cast.
            return new ActivityScanTaskItemBinding((LinearLayout) rootView, iScanTaskIcon, tScanTaskName, taskChecked);
        }
        // Resolves the int id to its resource name so the exception text is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
