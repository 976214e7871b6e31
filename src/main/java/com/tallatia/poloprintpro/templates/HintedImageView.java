/*
 * Image view that shows its content description as a toast on long press. Every constructor
 * installs the view itself as its long-click listener. The overridden setter stores any other
 * listener in a field instead, so the view keeps the framework slot and can ask the outside
 * listener first.
 */
package com.tallatia.poloprintpro.templates;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

public class HintedImageView extends AppCompatImageView implements View.OnLongClickListener {
    private OnLongClickListener mOnLongClickListener;

    public HintedImageView(Context context) {
        super(context);
        setOnLongClickListener(this);
    }

    public HintedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnLongClickListener(this);
    }

    public HintedImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOnLongClickListener(this);
    }

    /**
     * Only the view itself reaches the framework. Any other listener, including null, is stored in
     * mOnLongClickListener, so callers cannot remove the hint behaviour.
     */
    @Override
    public void setOnLongClickListener(@Nullable OnLongClickListener l) {
        if(l == this) {
            super.setOnLongClickListener(l);
        } else
            mOnLongClickListener = l;
    }

    /**
     * Calls the outside listener first and shows the hint only when it returns false. Either way
     * the long click counts as consumed.
     */
    @Override
    public boolean onLongClick(View v) {
        if (mOnLongClickListener != null) {
            if (!mOnLongClickListener.onLongClick(v)) {
                handleLongClick();
            }
            return true;
        }
        handleLongClick();
        return true;
    }

    private void handleLongClick() {
        CharSequence description = getContentDescription();
        String contentTips = description == null ? "" : description.toString();
        // An empty or missing description shows nothing.
        if (!TextUtils.isEmpty(contentTips)) {
            int[] location = new int[2];
            this.getLocationInWindow(location);
            Toast toast = Toast.makeText(getContext(), contentTips, Toast.LENGTH_SHORT);
            // Positions the toast from the view's window location. x moves left by 12 px per two
            // characters: a 10-character description at x=300 gives 300-60=240. y sits 256 px
            // above the view's top.
            toast.setGravity(Gravity.TOP | Gravity.START, location[0]- contentTips.length() / 2 * 12, location[1] - 64 * 4);
            toast.show();
        }
    }
}
