package com.tallatia.poloprintpro.event;

import com.tallatia.poloprintpro.util.ProgressType;

/**
 * Progress of a scan task's tus upload, in percent, with an error text for ERROR.
 */
public class TusUploadProgress {
    private ProgressType type;
    private double progress;
    private String text;

    public TusUploadProgress(ProgressType type, double progress) {
        this.type = type;
        this.progress = progress;
    }

    public ProgressType getType() {
        return type;
    }

    public double getProgress() {
        return progress;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
