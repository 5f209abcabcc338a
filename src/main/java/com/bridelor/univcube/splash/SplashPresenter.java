/*
 * Runs the splash screen's two network requests and reports each result to the view. Each request
 * runs on an io thread and delivers on the Android main thread, so the view callbacks can touch
 * the UI. Every subscription is added to one CompositeDisposable, which detachView disposes to
 * cancel work still running. A response code other than 200 becomes a failure callback carrying
 * the server's message.
 */
package com.bridelor.univcube.splash;

import com.bridelor.univcube.bean.UserInfoBean;
import com.bridelor.univcube.bean.dto.RPCObject;
import com.bridelor.univcube.bean.model.ServerWxLogin;
import com.bridelor.univcube.network.ApiManager;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * @Description 欢迎页：启动闪屏
 */
public class SplashPresenter implements SplashContract.Presenter{

    private SplashContract.View mView;
    /**
     * Once disposed, a CompositeDisposable disposes anything added later at once, so a request
     * started after detachView is cancelled as soon as it subscribes.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    public SplashPresenter(SplashContract.View view) {
        this.mView = view;
    }
    @Override
    public void getUserInfo() {
        ApiManager.getInstance().SeviceApi().getUserInfo("/api/getStudentInfo")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UserInfoBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registering the subscription here is what lets detachView cancel this
                        // request.
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(UserInfoBean bean) {
                        // Success needs both code 200 and data; a 200 with no data is still
                        // reported as a failure with the server's message.
                        if(bean.getCode() ==200){
                            if(bean.getData()==null){
                                mView.getUserInfoFail(bean.getMsg());
                            }else {
                                mView.getUserInfoSuccess(bean.getData());
                            }
                        }else {
                            mView.getUserInfoFail(bean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors raised by the call arrive here and reach the view as a failure
                        // with the exception's message.
                        mView.getUserInfoFail(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Override
    public void getUserInfoState() {
        ApiManager.getInstance().SeviceApi().getUserInfoState("/api/getUserInfoState")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RPCObject<ServerWxLogin.UserInfoStateDTO>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(RPCObject<ServerWxLogin.UserInfoStateDTO> bean) {
                        // Only a non-null response with code 200 counts as success, and its data
                        // is passed on as it is.
                        if(bean != null && bean.getCode() == 200){
                            mView.getUserInfoStateSuccess(bean.getData());
                        }else{
                            mView.getUserInfoStateFail(bean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getUserInfoStateFail(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Cancels the requests still running, so no callback reaches a view that is gone.
     */
    public void detachView() {
        disposables.dispose();
    }
}
