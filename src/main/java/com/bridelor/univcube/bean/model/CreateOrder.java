/*
 * Holds the order a request creates. No constructor or setter assigns its three strings, so they
 * are filled only when a response is parsed into it.
 */
package com.bridelor.univcube.bean.model;

/**
 * The order a text consultation request creates.
 */
public class CreateOrder {
    private String orderId;
    private String orderNo;
    private String state;

    public String getOrderId() {
        return orderId;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getState() {
        return state;
    }
}
