package com.bridelor.univcube.bean.model;

/**
 * The server's clock, "yyyy-MM-dd HH:mm:ss".
 */
public class ServerTime {
    private String now;

    public String getNow() {
        return now;
    }
}
