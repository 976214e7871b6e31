/*
 * Holds the icon and SSID label of an activity_wifi_item row under a LinearLayout root. inflate
 * creates the row and calls bind. bind requires both views by id and otherwise throws a
 * NullPointerException naming the absent one.
 */
package com.tallatia.poloprintpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tallatia.poloprintpro.R;

public final class ActivityWifiItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView wifiIcon;

    @NonNull
    public final TextView wifiSsid;

    private ActivityWifiItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView wifiIcon,
            @NonNull TextView wifiSsid) {
        this.rootView = rootView;
        this.wifiIcon = wifiIcon;
        this.wifiSsid = wifiSsid;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityWifiItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWifiItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The row is inflated detached. Only the explicit addView attaches it, and that needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.activity_wifi_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityWifiItemBinding bind(@NonNull View rootView) {
        int id;
        // id holds the view being searched, so after a break it points at the missing one. For
        // example, it is R.id.wifi_ssid when only the label is absent.
        missingId: {
            id = R.id.wifi_icon;
            ImageView wifiIcon = rootView.findViewById(id);
            if (wifiIcon == null) {
                break missingId;
            }

            id = R.id.wifi_ssid;
            TextView wifiSsid = rootView.findViewById(id);
            if (wifiSsid == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast fails.
            return new ActivityWifiItemBinding((LinearLayout) rootView, wifiIcon, wifiSsid);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
