/*
 * Defines the web screen's MVP contract: an empty view type and a presenter whose single operation
 * uploads one image by path.
 */
package com.bridelor.univcube.webview;

import com.bridelor.univcube.base.BasePresenter;
import com.bridelor.univcube.base.BaseView;
import com.bridelor.univcube.bean.dto.RPCObject;

import io.reactivex.rxjava3.core.Observable;

public interface WebViewContract {
    interface View extends BaseView {

    }
    interface Presenter extends BasePresenter {

        Observable<RPCObject> uploadImg(String path);
    }
}
