package com.bridelor.univcube.bean.dto;

import com.google.gson.JsonElement;

/**
 * Envelope whose data is kept as raw JSON, for a second parse into the caller's class.
 */
public class BaseResponse {
    private String code;
    private String msg;
    private JsonElement data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public JsonElement getData() {
        return data;
    }
}
