/*
 * Event posted between screens: an int code names the event, and its content travels either in a
 * Bundle or as any object.
 */
package com.cy.common.base;

import android.os.Bundle;

/**
 * EventBus 消息：code 区分事件，bundle 或 data 携带内容。
 */
public class EventMessage {

    private final int code;
    private Bundle bundle;
    private Object data;

    /**
     * Each constructor sets at most one of bundle and data; the other stays null.
     */
    public EventMessage(int code) {
        this.code = code;
    }

    public EventMessage(int code, Bundle bundle) {
        this.code = code;
        this.bundle = bundle;
    }

    public EventMessage(int code, Object data) {
        this.code = code;
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public Bundle getBundle() {
        return bundle;
    }

    public Object getData() {
        return data;
    }
}
