/*
 * Plain event object; receivers read the success flag to learn the outcome.
 */
package com.pritalix.auto.event;

/**
 * 提交结果事件
 */
public class SubmitEvent {
    public boolean success;
}
