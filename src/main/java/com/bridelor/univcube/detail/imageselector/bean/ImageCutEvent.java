package com.bridelor.univcube.detail.imageselector.bean;

/**
 * The cropped picture as JPEG bytes, with the tag the crop was started with.
 */
public class ImageCutEvent {
    private final boolean circleCut;
    private final byte[] bytes;
    private final String requestTag;

    public ImageCutEvent(boolean circleCut, byte[] bytes, String requestTag) {
        this.circleCut = circleCut;
        this.bytes = bytes;
        this.requestTag = requestTag;
    }

    public boolean isCircleCut() {
        return circleCut;
    }

    public byte[] getBytes() {
        return bytes;
    }

    public String getRequestTag() {
        return requestTag;
    }
}
