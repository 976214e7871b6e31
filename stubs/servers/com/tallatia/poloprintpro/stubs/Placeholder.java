package com.tallatia.poloprintpro.stubs;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

import javax.imageio.ImageIO;

/**
 * Plain placeholder pictures for the stand-in servers (stubs/servers): one solid square whose
 * colour follows the given number, so two pictures can be told apart.
 */
public final class Placeholder {
    private Placeholder() {
    }

    public static byte[] png(int seed) {
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.getHSBColor((seed % 12) / 12f, 0.6f, 0.9f));
        g.fillRect(0, 0, 64, 64);
        g.dispose();
        try (ByteArrayOutputStream out = new ByteArrayOutputStream()) {
            ImageIO.write(image, "png", out);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
