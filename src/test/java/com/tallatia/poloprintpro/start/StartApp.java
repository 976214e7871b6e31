/*
 * Starts the three servers before any activity, so the app's first requests find them, then
 * launches SplashActivity in one AppHost and advances it by the configured time. Whatever activity
 * is on top afterwards is drawn from its decor view into a bitmap and written as PNG. printTexts
 * then walks that view tree depth-first, descending only into shown views, and a toast still on
 * record is printed last.
 */
package com.tallatia.poloprintpro.start;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tallatia.poloprintpro.AppHost;
import com.tallatia.poloprintpro.stubs.PrintCloudServer;
import com.tallatia.poloprintpro.stubs.ScanServer;
import com.tallatia.poloprintpro.stubs.WifiApServer;
import com.tallatia.poloprintpro.ui.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The start command (see README): starts the stand-in servers (print cloud, scan server, the
 * printer's AP server), runs the app under Robolectric from its launcher activity, lets it run
 * for polo.start.seconds (default 5), then saves the screen it ends on to target/screen.png and
 * prints the screen's visible texts.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        PrintCloudServer.start();
        ScanServer.start();
        WifiApServer.start();
        AppHost host = new AppHost();
        host.launch(SplashActivity.class);
        // Long.getLong reads the system property and falls back to 5 when it is absent or not a
        // number; -Dpolo.start.seconds=10 runs ten seconds.
        host.run(Duration.ofSeconds(Long.getLong("polo.start.seconds", 5)));

        Activity top = host.top();
        View root = top.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size, and createBitmap rejects a zero width
        // or height. NATIVE graphics mode makes draw paint real pixels.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== screen: " + top.getClass().getName() + " (" + png.getAbsolutePath() + ")");
        printTexts(root);
        if (ShadowToast.getLatestToast() != null) {
            System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
        }
    }

    private static void printTexts(View view) {
        // isShown also checks the ancestors, so returning here skips a hidden view together with
        // its whole subtree.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // Text wins. An empty text falls back to the hint in parentheses, so an empty field
            // hinted Email prints (Email). With no hint the result is the empty string, which is
            // skipped below.
            String shown = text.getText().length() > 0 ? text.getText().toString() : text.getHint() == null ? "" : "(" + text.getHint() + ")";
            if (!shown.isEmpty()) {
                System.out.println("text: " + shown);
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
