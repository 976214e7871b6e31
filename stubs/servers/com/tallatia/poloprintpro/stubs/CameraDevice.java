package com.tallatia.poloprintpro.stubs;

import com.otaliastudios.cameraview.PictureResult;
import com.otaliastudios.cameraview.controls.Facing;
import com.otaliastudios.cameraview.controls.PictureFormat;
import com.otaliastudios.cameraview.engine.CameraEngine;
import com.otaliastudios.cameraview.size.Size;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.lang.reflect.Method;

import javax.imageio.ImageIO;

/**
 * Stands in for the phone's camera device behind CameraView, which Robolectric does not have (a
 * Robolectric shadow of CameraView's engine, enabled in robolectric.properties).
 * A picture request is shot at once: a plain grey JPEG frame with a placeholder disc goes to
 * CameraView's own picture callback, as the engine hands on what a real camera has shot.
 */
@Implements(className = "com.otaliastudios.cameraview.engine.CameraBaseEngine", isInAndroidSdk = false)
public class CameraDevice {
    @RealObject
    private CameraEngine engine;

    @Implementation
    protected void takePicture(PictureResult.Stub stub) throws Exception {
        BufferedImage frame = new BufferedImage(640, 480, BufferedImage.TYPE_INT_RGB);
        Graphics2D graphics = frame.createGraphics();
        graphics.setColor(Color.GRAY);
        graphics.fillRect(0, 0, 640, 480);
        graphics.setColor(Color.WHITE);
        graphics.fillOval(220, 140, 200, 200);
        graphics.dispose();
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        ImageIO.write(frame, "jpg", jpeg);
        stub.data = jpeg.toByteArray();
        stub.size = new Size(640, 480);
        stub.format = PictureFormat.JPEG;
        stub.facing = Facing.BACK;
        Method getCallback = CameraEngine.class.getDeclaredMethod("getCallback");
        getCallback.setAccessible(true);
        ((CameraEngine.Callback) getCallback.invoke(engine)).dispatchOnPictureTaken(stub);
    }
}
