/*
 * Plain value class holding thirteen integer counts, one per named category.
 */
package com.pritalix.auto.model.todo.business

/**
 * Unlike the other models here, it is neither Parcelable nor a BaseEntity, so it cannot be put
 * into a Bundle as a parcel.
 */
data class Errors(
    val accessory: Int,
    val base: Int,
    val battery: Int,
    val brakes: Int,
    val cars: Int,
    val detectnumber: Int,
    val electric: Int,
    val engine: Int,
    val errornumber: Int,
    val fluid: Int,
    val obd: Int,
    val rain: Int,
    val tire: Int
)
