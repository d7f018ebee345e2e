/*
 * Single-method callback contract for anything that can be told to refresh.
 */
package com.pritalix.auto.logic;

public interface IRefresh {
    void refresh();
}
