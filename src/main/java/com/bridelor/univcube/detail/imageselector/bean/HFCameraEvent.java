package com.bridelor.univcube.detail.imageselector.bean;

/**
 * Posted when the camera has taken a picture.
 */
public class HFCameraEvent {
    private final PhotoSelectImage photoSelectImage;

    public HFCameraEvent(PhotoSelectImage photoSelectImage) {
        this.photoSelectImage = photoSelectImage;
    }

    public PhotoSelectImage getPhotoSelectImage() {
        return photoSelectImage;
    }
}
