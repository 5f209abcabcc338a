/*
 * Pairs the question screen with its presenter: the presenter uploads single images and posts the
 * question, then reports the outcome through the view's success and failure callbacks.
 */
package com.bridelor.univcube.detail.askquestion;

import com.bridelor.univcube.base.BasePresenter;
import com.bridelor.univcube.base.BaseView;
import com.bridelor.univcube.bean.dto.RPCObject;
import com.bridelor.univcube.detail.imageselector.bean.PhotoSelectImage;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

interface AskDetailForTextContract {

    interface View extends BaseView {

        /*提问完成*/
        void askQuestionSuccess();

        /*提问失败*/
        void askQuestionFail(String error_msg);
    }

    interface Presenter extends BasePresenter {
        /**
         * Returns the upload as an Observable so the caller can combine several uploads and choose
         * the threads they run on.
         */
        Observable<RPCObject> uploadImg(String image);

        void askQuestion(String consultType, String domainId, String orderId, List<PhotoSelectImage> upAskImg, String questionDesp, String teacherId);
    }
}
