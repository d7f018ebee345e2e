/*
 * Holds one immutable record of 39 read-only values with no logic of its own; dates stay as
 * strings and yes/no-style flags as integers, so any parsing happens in whatever code reads it.
 */
package com.pritalix.auto.ui.activity.todo.business

/**
 * As a data class, equality, hashCode, toString, copy and componentN cover all 39 non-null
 * parameters, so every value must be supplied. The two List<Any> fields leave their element types
 * unchecked.
 */
data class Cannotused(
    val agent: String,
    val begindate: String,
    val canget: Int,
    val cannumber: Int,
    val carbrand: String,
    val carnumber: String,
    val carvin: String,
    val content: String,
    val couponnumber: Int,
    val datetype: Int,
    val days: Int,
    val enddate: String,
    val goodstype: String,
    val id: String,
    val iscanuse: Int,
    val ischain: Int,
    val islinkcar: Int,
    val isresuse: Int,
    val kind: String,
    val kindnum: Int,
    val limitprice: Double,
    val ordergift: List<Any>,
    val ordernumber: Int,
    val price: Double,
    val productname: String,
    val realmoney: Double,
    val received: Int,
    val status: Int,
    val store: String,
    val storetype: Int,
    val subcouponcards: List<Any>,
    val times: Int,
    val title: String,
    val type: String,
    val typenum: Int,
    val used: Int,
    val usedes: String,
    val useprice: Double,
    val usetimes: Int
)
