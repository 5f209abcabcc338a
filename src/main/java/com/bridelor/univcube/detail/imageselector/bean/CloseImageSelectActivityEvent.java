package com.bridelor.univcube.detail.imageselector.bean;

/**
 * Asks the image selector to close.
 */
public class CloseImageSelectActivityEvent {
}
