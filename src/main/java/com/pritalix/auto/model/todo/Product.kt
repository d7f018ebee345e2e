package com.pritalix.auto.model.todo

import com.cy.common.base.BaseEntity

import kotlinx.android.parcel.Parcelize

/**
 * A product on a card (relevancyType 1). Parcelize writes the constructor properties in order;
 * every field may be null.
 */
@Parcelize
data class Product(
    var id: String?,
    var cardid: String?,
    var name: String?,
    var price: Double?,
    var content: String?,
    var img: String?,
    var usedes: String?
) : BaseEntity()
