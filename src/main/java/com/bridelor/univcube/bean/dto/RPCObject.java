package com.bridelor.univcube.bean.dto;

/**
 * Response envelope {code, msg, data} read with an int code (200 on success).
 */
public class RPCObject<T> {
    public int code;
    public String msg;
    public T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }

    @Override
    public String toString() {
        return "RPCObject{code=" + code + ", msg='" + msg + "', data=" + data + "}";
    }
}
