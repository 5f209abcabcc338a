package com.bridelor.univcube.base;

/**
 * 基础 View 接口
 */
public interface BaseView<T> {

        /**
         * Binds the view to its presenter, and T fixes the presenter type.
         */
        void setPresenter(T presenter);
    }
