/*
 * Subclasses FileProvider without changes and inherits all of its behavior.
 */
package com.pritalix.auto.provider;

import androidx.core.content.FileProvider;

public class MyProvider extends FileProvider {
}
