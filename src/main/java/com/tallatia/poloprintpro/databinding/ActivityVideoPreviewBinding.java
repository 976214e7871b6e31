/*
 * Binds the video-preview layout: a ScrollView root holding a VideoView and nine MessageView rows.
 * inflate creates the layout and hands it to bind. bind finds the ten children by id, one after
 * another, and builds the holder only if all of them exist. The first missing one stops the search
 * and raises a NullPointerException carrying that view's resource name.
 */
package com.tallatia.poloprintpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tallatia.poloprintpro.R;
import com.tallatia.poloprintpro.ui.library.scan.MessageView;

public final class ActivityVideoPreviewBinding implements ViewBinding {
    /**
     * getRoot returns this field, so the inflated root must be a ScrollView.
     */
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final MessageView actualResolution;

    @NonNull
    public final MessageView audio;

    @NonNull
    public final MessageView audioBitRate;

    @NonNull
    public final MessageView audioCodec;

    @NonNull
    public final MessageView isSnapshot;

    @NonNull
    public final MessageView rotation;

    @NonNull
    public final VideoView video;

    @NonNull
    public final MessageView videoBitRate;

    @NonNull
    public final MessageView videoCodec;

    @NonNull
    public final MessageView videoFrameRate;

    /**
     * Private, so instances come only from bind, which passes only views it found non-null.
     */
    private ActivityVideoPreviewBinding(@NonNull ScrollView rootView,
            @NonNull MessageView actualResolution, @NonNull MessageView audio,
            @NonNull MessageView audioBitRate, @NonNull MessageView audioCodec,
            @NonNull MessageView isSnapshot, @NonNull MessageView rotation, @NonNull VideoView video,
            @NonNull MessageView videoBitRate, @NonNull MessageView videoCodec,
            @NonNull MessageView videoFrameRate) {
        this.rootView = rootView;
        this.actualResolution = actualResolution;
        this.audio = audio;
        this.audioBitRate = audioBitRate;
        this.audioCodec = audioCodec;
        this.isSnapshot = isSnapshot;
        this.rotation = rotation;
        this.video = video;
        this.videoBitRate = videoBitRate;
        this.videoCodec = videoCodec;
        this.videoFrameRate = videoFrameRate;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityVideoPreviewBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as passing a null parent and false: no layout parameters from a container, and no
        // attach.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityVideoPreviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates detached. The optional addView below is the only attach, and it needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_video_preview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityVideoPreviewBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in declaration order and each one assigns id first, so a break leaves id at
        // the failing view. If actualResolution and video were both missing, only actualResolution
        // is reported, because the search stops at the first null.
        missingId: {
            id = R.id.actualResolution;
            MessageView actualResolution = rootView.findViewById(id);
            if (actualResolution == null) {
                break missingId;
            }

            id = R.id.audio;
            MessageView audio = rootView.findViewById(id);
            if (audio == null) {
                break missingId;
            }

            id = R.id.audioBitRate;
            MessageView audioBitRate = rootView.findViewById(id);
            if (audioBitRate == null) {
                break missingId;
            }

            id = R.id.audioCodec;
            MessageView audioCodec = rootView.findViewById(id);
            if (audioCodec == null) {
                break missingId;
            }

            id = R.id.isSnapshot;
            MessageView isSnapshot = rootView.findViewById(id);
            if (isSnapshot == null) {
                break missingId;
            }

            id = R.id.rotation;
            MessageView rotation = rootView.findViewById(id);
            if (rotation == null) {
                break missingId;
            }

            // This is the only lookup typed VideoView; the rest expect MessageView. A view of
            // another type under any of these ids fails the cast made by the assignment.
            id = R.id.video;
            VideoView video = rootView.findViewById(id);
            if (video == null) {
                break missingId;
            }

            id = R.id.videoBitRate;
            MessageView videoBitRate = rootView.findViewById(id);
            if (videoBitRate == null) {
                break missingId;
            }

            id = R.id.videoCodec;
            MessageView videoCodec = rootView.findViewById(id);
            if (videoCodec == null) {
                break missingId;
            }

            id = R.id.videoFrameRate;
            MessageView videoFrameRate = rootView.findViewById(id);
            if (videoFrameRate == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a ScrollView.
            return new ActivityVideoPreviewBinding((ScrollView) rootView, actualResolution, audio,
                    audioBitRate, audioCodec, isSnapshot, rotation, video, videoBitRate, videoCodec,
                    videoFrameRate);
        }
        // getResourceName gives the readable package:type/entry form of the failing id for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
