/*
 * Parcelable card record whose fields are all nullable except select, which defaults to false, is
 * mutable and counts in data-class equality.
 */
package com.pritalix.auto.model.todo

import com.cy.common.base.BaseEntity
import kotlinx.android.parcel.Parcelize

@Parcelize
data class Card(
    val cardtype: Int?,
    val id: String?,
    val products: MutableList<Product>?,
    val packages: MutableList<Package>?,
    val storetype: Int?,
    val title: String?,
    val moneny : Int?,
    val relevancyType : Int?,
    var select: Boolean = false
) : BaseEntity()
