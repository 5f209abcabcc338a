package com.bridelor.univcube.detail.imageselector;

import com.bridelor.univcube.detail.imageselector.bean.PhotoSelectImage;

import java.io.File;

/**
 * What the image grid reports to its host.
 */
public interface HFPhotoCallback {
    void onFolderSelected(String folderName);

    void addPhoto(PhotoSelectImage photoSelectImage);

    void deletePhoto(String path);

    void onCameraShot(File imageFile);
}
