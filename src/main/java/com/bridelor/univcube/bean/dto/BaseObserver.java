/*
 * Sorts each BaseResponse into one of three abstract callbacks. When the code equals "200", a new
 * Gson parses the data into the class given at construction and passes it to onSuccess. Any other
 * code goes to onOtherCode with the message, and stream errors go to onError with the exception
 * message.
 */
package com.bridelor.univcube.bean.dto;

import com.google.gson.Gson;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

public abstract class BaseObserver<T> implements Observer<BaseResponse> {

    private Class<T> cls;

    public BaseObserver(Class<T> cls) {
        this.cls = cls;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(BaseResponse response) {
        // 统一服务器响应码，具体的数值看业务服务器的定义
        if ("200".equals(response.getCode())) {
            // 返回的数据实际是一个嵌套的 json ，通过第一次解析后获得第二层数据
            // 再利用 Gson 的不定长解析进行第二次解析最终获得数据
            // 简单说来，data 可以是 Object ，也可以是 List 数据
            Gson gson = new Gson();
            // 所以虚拟机并不知道 T 的真实类型，只能通过参数将类型传递进去，才进行正确的解析操作。
            onSuccess(gson.fromJson(response.getData(), cls));
        } else {
            // A null code also lands here, because "200".equals(null) is false.
            onOtherCode(response.getCode(), response.getMsg());
        }
    }

    @Override
    public void onError(Throwable e) {
        // The Throwable's message may be null, so onError(String) can receive null.
        onError(e.getMessage());
    }

    @Override
    public void onComplete() {
    }

    /**
     * 成功请求
     *
     * @param response
     */
    public abstract void onSuccess(T response);


    /**
     * 其他返回码
     *
     * @param msg
     */
    public abstract void onOtherCode(String code, String msg);

    /**
     * 请求异常（例如：连接异常、超时异常等）
     *
     * @param errorMsg
     */
    public abstract void onError(String errorMsg);
}
