/*
 * Carries a selected picture, fixed when built, from the preview to the code that receives it,
 * through one getter.
 */
package com.bridelor.univcube.detail.imageselector.bean;

/**
 * Posted when the preview selects a picture.
 */
public class ImagePagerAddEvent {
    private final PhotoSelectImage photoSelectImage;

    public ImagePagerAddEvent(PhotoSelectImage photoSelectImage) {
        this.photoSelectImage = photoSelectImage;
    }

    public PhotoSelectImage getPhotoSelectImage() {
        return photoSelectImage;
    }
}
