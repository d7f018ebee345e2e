/*
 * Static wrappers that each send a JsonObject request body to one endpoint on ApiServices.staffApi
 * and pass the result through RxUtil.httpResult(), so every caller gets the same unified response
 * parsing. No state is kept between calls, and the methods can be called in any order. Each
 * returns the Observable without subscribing, so nothing runs until the caller subscribes.
 */
package app.api2;

import com.cy.common.http.rxjava.RxUtil;

import app.api.ApiServices;

import com.google.gson.JsonObject;

import rx.Observable;

/**
 * api 包裹
 */
public class ApiCalls {
    /**
     * The return type is a raw Observable, so subscribers receive untyped items and must cast them
     * to the expected type.
     */
    public static Observable queryVehicleInfo(JsonObject data) {
        return ApiServices.staffApi
                .getCustomerCarList(data).compose(RxUtil.httpResult());// 统一返回解析

    }

    public static Observable queryUserInfo(JsonObject data) {
        return ApiServices.staffApi
                .getCustomerUserInfo(data).compose(RxUtil.httpResult());// 统一返回解析
    }

    public static Observable queryRecentDynamic(JsonObject data) {
        return ApiServices.staffApi
                .getCustomerBehavior(data).compose(RxUtil.httpResult());// 统一返回解析
    }

    public static Observable updateCollection(JsonObject data) {
        return ApiServices.staffApi
                .changeCustomerCollect(data).compose(RxUtil.httpResult());// 统一返回解析
    }

    /**
     * Reads the per-day list from getEachDayList; its name does not say so.
     */
    public static Observable wrapHttpM(JsonObject data) {
        return ApiServices.staffApi
                .getEachDayList(data).compose(RxUtil.httpResult());// 统一返回解析
    }

    /**
     * Reads the time-section list from getTimeSectionList.
     */
    public static Observable wrapHttpK0(JsonObject data) {
        return ApiServices.staffApi
                .getTimeSectionList(data).compose(RxUtil.httpResult());// 统一返回解析
    }

    /**
     * Reads returned-order detail from getReturnedOrderDetail.
     */
    public static Observable wrapHttpC(JsonObject data) {
        return ApiServices.staffApi
                .getReturnedOrderDetail(data).compose(RxUtil.httpResult());// 统一返回解析
    }

    public static Observable confirmAppointment(JsonObject data) {
        return ApiServices.staffApi
                .updateAcceptOrder(data).compose(RxUtil.httpResult());// 统一返回解析
    }

    public static Observable resetStatus(JsonObject data) {
        return ApiServices.staffApi
                .updateReadStatus(data).compose(RxUtil.httpResult());// 统一返回解析
    }

    public static Observable updateAppointmentTime(JsonObject data) {
        return ApiServices.staffApi
                .updateArriveDealerTime(data).compose(RxUtil.httpResult());// 统一返回解析
    }


    /**
     * It lacks the inline parse note but applies the same httpResult() transform as the other
     * wrappers.
     */
    public static Observable getVerificationCards(JsonObject data) {
        return ApiServices.staffApi.getCardProducts(data).compose(RxUtil.httpResult());
    }

}
