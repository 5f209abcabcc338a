/*
 * Writes a blank RGB PNG of the given size to a temporary file, which is deleted when the JVM
 * exits, giving tests real image paths with known dimensions.
 */
package com.bridelor.univcube.detail;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import javax.imageio.ImageIO;

/** Real picture files for the picker and the question screens. */
public final class Pictures {

    public static File png(int width, int height) throws IOException {
        File file = Files.createTempFile("picture", ".png").toFile();
        file.deleteOnExit();
        ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "png", file);
        return file;
    }
}
