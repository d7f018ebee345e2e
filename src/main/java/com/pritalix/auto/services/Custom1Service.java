/*
 * Subclasses the push SDK's PushService without changes and inherits all of its behavior.
 */
package com.pritalix.auto.services;

import com.igexin.sdk.PushService;

public class Custom1Service extends PushService {
}
