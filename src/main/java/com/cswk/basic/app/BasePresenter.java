package com.cswk.basic.app;

/**
 * Presenter基类
 */
public interface BasePresenter {
}
