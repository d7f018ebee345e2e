/*
 * Empty class with no fields, methods or behaviour.
 */
package com.pritalix.auto.logic;

public class LogicManager {

}
