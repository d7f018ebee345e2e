// Stand-in for Anko (org.jetbrains.anko, Dimensions.kt), which no registry serves: dp to pixels.
@file:JvmName("DimensionsKt")

package org.jetbrains.anko

import android.content.Context

/** value dp in pixels for this context's screen density. */
fun Context.dip(value: Int): Int = (value * resources.displayMetrics.density).toInt()
