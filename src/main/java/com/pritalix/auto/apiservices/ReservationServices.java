/*
 * Retrieves the status of customer maintenance appointments.
 */
package com.pritalix.auto.apiservices;

import com.cy.common.http.BaseResponse;
import com.pritalix.auto.model.todo.AppointmentMaintenanceBean;
import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Returns a single AppointmentMaintenanceBean rather than a list or page.
 */
public interface ReservationServices {
    //预约保养
    @POST("customerPact/getCustomerPactStatus")
    Call<BaseResponse<AppointmentMaintenanceBean>> getTodayReservation(@Body JsonObject jsonObject);

}
