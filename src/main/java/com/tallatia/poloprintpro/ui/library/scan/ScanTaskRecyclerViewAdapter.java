/*
 * Shows scan tasks as rows, each with a name, a thumbnail and an upload tick. The name is the
 * custom name, or "T" plus the readable created time. The thumbnail is image0.jpg from the task's
 * folder in the scan work directory, loaded with Glide. Ticking a row stores the flag on the
 * entity and posts the entity on EventBus, and tapping the image opens ScanTaskDetailActivity with
 * the entity as an extra.
 */
package com.tallatia.poloprintpro.ui.library.scan;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.tallatia.poloprintpro.PoloApp;
import com.tallatia.poloprintpro.R;
import com.tallatia.poloprintpro.db.entity.ScanTaskEntity;
import com.tallatia.poloprintpro.util.StringUtils;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * {@link RecyclerView.Adapter} that can display a {@link com.tallatia.poloprintpro.db.entity.ScanTaskEntity}.
 */
public class ScanTaskRecyclerViewAdapter extends RecyclerView.Adapter<ScanTaskRecyclerViewAdapter.ViewHolder> {

    /**
     * Holds the caller's list by reference, so the caller changes it and then notifies the
     * adapter.
     */
    private final List<ScanTaskEntity> mValues;
    /**
     * An entry is added on every bind. Because holders are recycled, one holder can end up as the
     * value for several items, so a task's tick is read from the task, not from the holder.
     */
    Map<ScanTaskEntity, ViewHolder> map;
    /**
     * Used both for Glide loads and for starting the detail screen.
     */
    Context context;


    public ScanTaskRecyclerViewAdapter(List<ScanTaskEntity> items, Context context) {
        mValues = items;
        map = new HashMap<>();
        this.context = context;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.activity_scan_task_item, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final ScanTaskEntity item = mValues.get(position);
        // Keyed by entity, so rebinding the same entity replaces its holder rather than adding a
        // second entry.
        map.put(item, holder);
        String taskName = "";
        if (StringUtils.isEmpty(item.getCustomName())) {
            taskName = "T" + StringUtils.getTimeReadable(item.getCreatedTime());
        } else {
            taskName = item.getCustomName();
        }

        holder.name.setText(taskName);

        // The path has the form workDir/taskId/image0.jpg; if that file is missing, Glide keeps
        // showing the refresh placeholder.
        String imgPath = PoloApp.getInstance().getScanWorkDir() + File.separator + item.getId() + File.separator + "image0.jpg";
        File imgFile = new File(imgPath);
        Glide.with(context).load(imgFile).placeholder(R.drawable.ic_baseline_refresh_24).into(holder.imageView);

        // The tick belongs to the task, so a recycled row shows its new task's tick.
        holder.checkBox.setChecked(item.isCheckedForUpload());
        // The click fires after the box has toggled, so isChecked is already the new value. The
        // same entity object is posted, so subscribers read the updated flag.
        holder.checkBox.setOnClickListener((view) -> {
            item.setCheckedForUpload(holder.checkBox.isChecked());
            EventBus.getDefault().post(item);
        });

        holder.imageView.setOnClickListener((view) -> {
            Intent intent = new Intent();
            intent.setClass(context, ScanTaskDetailActivity.class);
            // The detail screen gets its own copy through the intent, so changes made there do not
            // reach this list.
            intent.putExtra(ScanTaskEntity.class.getName(), item);
            context.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return mValues.size();
    }

    /**
     * Looks up the three child views once, when the row is created, so binding does not search the
     * layout again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public final View mView;
        public final ImageView imageView;
        public final TextView name;
        public final CheckBox checkBox;


        public ViewHolder(View view) {
            super(view);
            mView = view;

            imageView = view.findViewById(R.id.i_scan_task_icon);
            name = view.findViewById(R.id.t_scan_task_name);
            checkBox = view.findViewById(R.id.taskChecked);
        }

        @Override
        public String toString() {
            return super.toString() + " '" + name.getText() + "'";
        }
    }

    public class ViewTask {

        ScanTaskEntity task;
        boolean checked;
    }

}
