package com.landalin.cameraglass.utils;

/**
 * An EventBus message: what happened, and the object it concerns.
 */
public class MessageEvent {
    public String action;
    public Object object;

    public MessageEvent(String action, Object object) {
        this.action = action;
        this.object = object;
    }
}
