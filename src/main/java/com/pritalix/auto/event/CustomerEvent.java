/*
 * Plain event object whose only payload is the public customerId field.
 */
package com.pritalix.auto.event;

/**
 * 客户变更事件，携带客户 id
 */
public class CustomerEvent {
    public String customerId;
}
