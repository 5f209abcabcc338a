package com.bridelor.univcube.webview;

/**
 * What the web pages call on the native side through the "APP_NATIVE" bridge.
 */
public interface IWebViewJSFunction {
    String openPage(String type, String params);

    String openPage(String type);

    void setTitle(String name);
}
