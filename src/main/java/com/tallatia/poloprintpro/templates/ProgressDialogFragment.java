/*
 * Builds its dialog in code: a vertical layout holding a horizontal progress bar scaled 0 to 100
 * and a text view, wrapped in an AlertDialog with a single cancel button. progressBar and textView
 * are public fields assigned in onCreateDialog. They are null until the dialog has been created,
 * so callers must not update them before then.
 */
package com.tallatia.poloprintpro.templates;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

/**
 * A dialog with a progress bar, a text and a cancel button. The caller writes the progress into
 * progressBar and textView and hears the buttons through listener.
 */
public class ProgressDialogFragment extends DialogFragment {
    public interface NoticeDialogListener {
        void onDialogPositiveClick(DialogFragment dialog);

        void onDialogNegativeClick(DialogFragment dialog);
    }

    public NoticeDialogListener listener;
    public ProgressBar progressBar;
    public TextView textView;

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        LinearLayout layout = new LinearLayout(requireContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        // 16 dp converted to pixels; at density 2.0 the padding is 32 px on each side.
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        layout.setPadding(padding, padding, padding, padding);
        progressBar = new ProgressBar(requireContext(), null, android.R.attr.progressBarStyleHorizontal);
        // With a max of 100, callers can set percent values directly.
        progressBar.setMax(100);
        textView = new TextView(requireContext());
        layout.addView(progressBar);
        layout.addView(textView);
        // Blocks back-press and outside-touch dismissal, so the cancel button is the only way the
        // dialog offers to close.
        setCancelable(false);
        return new AlertDialog.Builder(requireContext())
                .setView(layout)
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> {
                    // listener may be unset; the cancel button then just closes the dialog without
                    // notifying anyone.
                    if (listener != null) {
                        listener.onDialogNegativeClick(ProgressDialogFragment.this);
                    }
                })
                .create();
    }
}
