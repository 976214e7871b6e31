package com.tallatia.poloprintpro.ui.library.scan;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * One line of the capture previews: a title and its value.
 */
public class MessageView extends TextView {
    public MessageView(Context context) {
        super(context);
    }

    public MessageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
