/*
 * Lets layouts set android:showHide to a boolean: true makes the view VISIBLE and false makes it
 * GONE, so a hidden view takes no space.
 */
package com.tallatia.poloprintpro.ui;

import android.view.View;

import androidx.databinding.BindingAdapter;

public class BindingAdapters {
    @BindingAdapter("android:showHide")
    public static void showHide(View view, boolean show) {

        view.setVisibility(show ? View.VISIBLE : View.GONE);
    }
}
