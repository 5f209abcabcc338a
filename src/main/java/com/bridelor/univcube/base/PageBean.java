package com.bridelor.univcube.base;

import java.util.List;

/**
 * One page of a list; total counts every item over all pages.
 */
public class PageBean<T> {
    private List<T> list;
    private Integer total;

    public List<T> getList() {
        return list;
    }

    public Integer getTotal() {
        return total;
    }
}
