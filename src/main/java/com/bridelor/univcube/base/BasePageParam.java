/*
 * Bundles a page number, a page size and a typed query parameter. The constructor takes them in
 * the order page, pageSize, para.
 */
package com.bridelor.univcube.base;

public class BasePageParam<T> {
    private int page;
    private T para;
    private int pageSize;

    public BasePageParam(int page, int pageSize, T para) {
        this.para = para;
        this.page = page;
        this.pageSize = pageSize;
    }

}
