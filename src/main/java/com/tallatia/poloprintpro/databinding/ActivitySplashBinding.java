/*
 * Gives typed access to the splash layout's footer text and image under a ConstraintLayout root.
 * inflate builds the layout and delegates to bind. bind requires both views and throws a
 * NullPointerException naming the first one it cannot find.
 */
package com.tallatia.poloprintpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tallatia.poloprintpro.R;

public final class ActivitySplashBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView foot;

    @NonNull
    public final ImageView imageSplash;

    private ActivitySplashBinding(@NonNull ConstraintLayout rootView, @NonNull TextView foot,
            @NonNull ImageView imageSplash) {
        this.rootView = rootView;
        this.foot = foot;
        this.imageSplash = imageSplash;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Here parent only shapes the layout parameters. Adding the view to it happens separately
        // and needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_splash, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySplashBinding bind(@NonNull View rootView) {
        int id;
        // If foot is missing, id stays R.id.foot and the break skips straight to the exception, so
        // image_splash is never searched.
        missingId: {
            id = R.id.foot;
            TextView foot = rootView.findViewById(id);
            if (foot == null) {
                break missingId;
            }

            id = R.id.image_splash;
            ImageView imageSplash = rootView.findViewById(id);
            if (imageSplash == null) {
                break missingId;
            }

            // A root other than a ConstraintLayout makes this cast throw ClassCastException.
            return new ActivitySplashBinding((ConstraintLayout) rootView, foot, imageSplash);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
