package com.bridelor.univcube.base;

/**
 * Response envelope {code, msg, data}; code arrives as "200" on success.
 */
public class BaseData<T> {
    private String code;
    private String msg;
    private T data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
