/*
 * Groups vehicle info, errors, a nullable service, a cart and a Boolean flag.
 */
package com.pritalix.auto.model.todo.business

data class CheckBindCarBean(
        val customerCar: ReturnDataQueryVehicleInfo,
        val errors: Errors,
        val service: Service?,
        val shoppingcart: Shoppingcart,
        val isCar : Boolean
)
