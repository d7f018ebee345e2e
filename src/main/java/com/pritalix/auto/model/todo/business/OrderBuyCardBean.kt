/*
 * Pairs an Order with a success flag and a message, of which only msg can be reassigned.
 */
package com.pritalix.auto.model.todo.business

data class OrderBuyCardBean(
	val order: Order,
	val success: Boolean,
	var msg: String
)
