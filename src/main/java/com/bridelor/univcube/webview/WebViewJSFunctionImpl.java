/*
 * Implements the JavaScript bridge on its own, holding the Context it is given. Only the
 * two-argument openPage has logic: it logs the call, routes it through handleJs2Native and returns
 * the type it gets back. If a JSONException is thrown, the error is logged and the original type
 * is returned. The one-argument openPage returns null, and setTitle ignores its argument.
 */
package com.bridelor.univcube.webview;

import android.content.Context;
import android.util.Log;
import android.webkit.JavascriptInterface;

import com.bridelor.univcube.util.LogUtils;

import org.json.JSONException;

/**
 * @Description: js的具体方法的实现
 * @Packagename: com.bridelor.univcube.webview
 */
public class WebViewJSFunctionImpl implements IWebViewJSFunction {
    private static final String TAG = "WebViewJSFunctionImpl";
    private Context mContext;

    public WebViewJSFunctionImpl(Context context) {
        mContext = context;
    }

    @JavascriptInterface
    @Override
    public String openPage(String type, String params) {
        Log.i(TAG, "openPage: type:  " + type + "  params: " + params);

        try {
            // handleJs2Native hands its type argument straight back, so type keeps the same value
            // whether or not an exception occurs.
            type = handleJs2Native(type, params);
        } catch (JSONException e) {
            e.printStackTrace();
            LogUtils.eTag(TAG,e.getMessage());
        }

        return type;
    }

    /**
     * Declares JSONException, so openPage has to catch it and falls back to the unchanged type.
     */
    private String handleJs2Native(String type, String params) throws JSONException {
        switch (type) {
            case "selectImage":

                break;


            case "getUserInfo":

                break;
        }
        return type;
    }

    @JavascriptInterface
    @Override
    public String openPage(String type) {
        return null;
    }

    @JavascriptInterface
    @Override
    public void setTitle(String name) {

    }

}
