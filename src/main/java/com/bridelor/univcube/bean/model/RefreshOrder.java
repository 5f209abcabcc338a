package com.bridelor.univcube.bean.model;

/**
 * Posted when an opened tab is selected again; true asks the orders page to reload.
 */
public class RefreshOrder {
    private final boolean flag;

    public RefreshOrder(boolean flag) {
        this.flag = flag;
    }

    public boolean isFlag() {
        return flag;
    }
}
