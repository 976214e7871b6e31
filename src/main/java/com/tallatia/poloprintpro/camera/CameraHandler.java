/*
 * Builds one FrameLayout that stacks a WebView and an ImageView, and shows only one of them,
 * depending on the sameLan flag passed to startVideo. With sameLan true, the WebView loads a
 * stream URL built from the current ip. Otherwise RefreshCloudImage fetches a snapshot over OkHttp
 * for the device id that NetworkService reports. Both its failure path and its success path post
 * PROCESS_SNAP_FINISHED with a message.
 */
package com.tallatia.poloprintpro.camera;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import com.tallatia.poloprintpro.event.BaseEvent;
import com.tallatia.poloprintpro.event.EventType;
import com.tallatia.poloprintpro.network.NetworkService;
import com.tallatia.poloprintpro.util.Constants;

import org.greenrobot.eventbus.EventBus;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The printer camera on the monitor screen: the printer's video stream when phone and printer
 * share the LAN, else the cloud's latest snapshot of the current device, refreshed on request.
 * A snapshot refresh ends by posting BaseEvent PROCESS_SNAP_FINISHED.
 */
public class CameraHandler {
    private final FragmentActivity activity;
    /**
     * Read each time startVideo runs, so a setIp call takes effect on the next start.
     */
    private String ip;
    private final FrameLayout view;
    private final WebView videoView;
    private final ImageView snapView;
    private final OkHttpClient client = new OkHttpClient();

    public CameraHandler(FragmentActivity activity, String ip, FrameLayout frameLayout) {
        this.activity = activity;
        this.ip = ip;
        view = new FrameLayout(activity);
        videoView = new WebView(activity);
        snapView = new ImageView(activity);
        snapView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // snapView is added second, so it draws above videoView; startVideo hides the other one
        // with GONE.
        view.addView(videoView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        view.addView(snapView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public View getView() {
        return view;
    }

    public void startVideo(boolean sameLan) {
        if (sameLan) {
            snapView.setVisibility(View.GONE);
            videoView.setVisibility(View.VISIBLE);
            videoView.loadUrl("http://" + ip + ":8080/?action=stream");
        } else {
            videoView.setVisibility(View.GONE);
            snapView.setVisibility(View.VISIBLE);
            RefreshCloudImage();
        }
    }

    public void stopVideo() {
        videoView.stopLoading();
        // Loading a blank page replaces the stream, so the WebView stops receiving it.
        videoView.loadUrl("about:blank");
    }

    public void RefreshCloudImage() {
        Request request = new Request.Builder()
                .url(Constants.SNAP_IMAGE_BASE_URL + NetworkService.getInstance().getCurrentDeviceId())
                .build();
        // enqueue returns at once, and both callbacks run on an OkHttp worker thread, not on the
        // UI thread.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // String.valueOf turns a null exception message into the text "null", so the event
                // never carries null.
                EventBus.getDefault().post(new BaseEvent(EventType.PROCESS_SNAP_FINISHED, String.valueOf(e.getMessage())));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read here, off the UI thread; a missing body becomes an empty array.
                byte[] bytes = response.body() == null ? new byte[0] : response.body().bytes();
                // A failed status, or bytes that BitmapFactory cannot decode, leaves bitmap null,
                // and the previous snapshot stays on screen.
                Bitmap bitmap = response.isSuccessful() ? BitmapFactory.decodeByteArray(bytes, 0, bytes.length) : null;
                activity.runOnUiThread(() -> {
                    if (bitmap != null) {
                        snapView.setImageBitmap(bitmap);
                    }
                    // Posted after setImageBitmap in the same UI-thread task, so a subscriber sees
                    // the new image already set.
                    EventBus.getDefault().post(new BaseEvent(EventType.PROCESS_SNAP_FINISHED, response.message()));
                });
            }
        });
    }
}
