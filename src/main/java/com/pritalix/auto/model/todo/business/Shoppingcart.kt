/*
 * Immutable data class holding seven List<Any> groups and two Int fields; equals, hashCode and
 * copy cover all nine.
 */
package com.pritalix.auto.model.todo.business

data class Shoppingcart(
    val additionals: List<Any>,
    val couponcards: List<Any>,
    val packages: List<Any>,
    val products: List<Any>,
    val quickpackages: List<Any>,
    val quickproducts: List<Any>,
    val usecouponcards: List<Any>,
    val usepointsflag: Int,
    val usepointsvalue: Int
)
