package com.bridelor.univcube.detail.imageselector.bean;

/**
 * Posted when the preview deselects or deletes a picture.
 */
public class ImagePagerRemoveEvent {
    private final String imagePath;

    public ImagePagerRemoveEvent(String imagePath) {
        this.imagePath = imagePath;
    }

    public String getImagePath() {
        return imagePath;
    }
}
