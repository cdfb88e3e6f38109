package com.cswk.basic.app;

/**
 * EventBus事件基类
 */
public class BaseEventBean {
}
