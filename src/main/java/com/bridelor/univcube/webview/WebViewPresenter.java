package com.bridelor.univcube.webview;

import com.bridelor.univcube.bean.dto.RPCObject;
import com.bridelor.univcube.detail.askquestion.AskDetailForTextPresenter;

import io.reactivex.rxjava3.core.Observable;

/**
 * Uploads pictures picked for a web page, the same way a question's pictures are uploaded.
 */
public class WebViewPresenter implements WebViewContract.Presenter {

    @Override
    public Observable<RPCObject> uploadImg(String path) {
        return new AskDetailForTextPresenter(null).uploadImg(path);
    }
}
