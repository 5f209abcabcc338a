package com.bridelor.univcube.base;

/**
 * 基础 Presenter 接口
 */
public interface BasePresenter {
}
