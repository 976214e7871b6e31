/*
 * Binds a list of cloud 3D models to cells that each show a name and a thumbnail. The hosting
 * fragment scopes Glide image loads and starts CloudModelDetailActivity with the clicked model as
 * an intent extra.
 */
package com.tallatia.poloprintpro.ui.library;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.tallatia.poloprintpro.R;
import com.tallatia.poloprintpro.db.entity.Cloud3DModelEntity;
import com.tallatia.poloprintpro.ui.library.detail.CloudModelDetailActivity;

import java.util.List;

/**
 * Adapter that shows {@link Cloud3DModelEntity} items and opens
 * {@link CloudModelDetailActivity} when one is clicked.
 */
public class LibraryItemRecyclerViewAdapter extends RecyclerView.Adapter<LibraryItemRecyclerViewAdapter.ViewHolder> {

    /**
     * Used both for Glide.with, which ties image requests to this fragment's lifecycle, and to
     * start the detail activity.
     */
    private Fragment fragment;

    /**
     * Kept as the given reference, not copied; getItemCount calls size() on it directly, so it
     * must be non-null.
     */
    private final List<Cloud3DModelEntity> mValues;

    public LibraryItemRecyclerViewAdapter(List<Cloud3DModelEntity> items, Fragment fragment) {
        this.fragment = fragment;
        mValues = items;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.fragment_library_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final Cloud3DModelEntity entity = mValues.get(position);
        holder.mItem = entity;
        holder.name.setText(entity.getName());

        String imageUrl = entity.getImageUrl();
        // The refresh drawable shows until the image at imageUrl has loaded.
        Glide.with(fragment)
                .load(imageUrl)
                .placeholder(R.drawable.ic_baseline_refresh_24)
                .into(holder.imageView);

        // A new listener is set on every bind, so a recycled cell opens the entity it now shows.
        holder.mView.setOnClickListener(view -> {
            Intent intent = new Intent();
            intent.setClass(fragment.requireActivity(), CloudModelDetailActivity.class);
            // Keyed by the entity class name, which CloudModelDetailActivity reads back with
            // getSerializableExtra, so both sides must use the same key.
            intent.putExtra(Cloud3DModelEntity.class.getName(), entity);
            fragment.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return mValues.size();
    }

    /**
     * Looks up the item views once per inflated cell so each bind reuses them.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public final View mView;
        public final TextView name;
        public final ImageView imageView;
        public Cloud3DModelEntity mItem;

        public ViewHolder(View view) {
            super(view);
            mView = view;
            imageView = view.findViewById(R.id.i_3d_model_icon);
            name = view.findViewById(R.id.t_3d_model_name);
        }

        @Override
        public String toString() {
            return super.toString() + " '" + name.getText() + "'";
        }
    }
}
