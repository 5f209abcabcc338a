package com.bridelor.univcube.detail.imageselector.bean;

/**
 * A picked picture: its path, name, time taken and size in bytes.
 */
public class PhotoSelectImage {
    private final String path;
    private final String name;
    private final long time;
    private final double size;

    public PhotoSelectImage(String path, String name, long time, double size) {
        this.path = path;
        this.name = name;
        this.time = time;
        this.size = size;
    }

    public String getPath() {
        return path;
    }
}
