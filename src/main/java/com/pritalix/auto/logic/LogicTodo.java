package com.pritalix.auto.logic;

import com.cy.common.http.rxjava.RxUtil;
import com.pritalix.auto.apiservices.ApiServices;
import com.google.gson.JsonObject;

import rx.Observable;

public class LogicTodo {

    public static Observable getAppointmentMaintenanceTady(JsonObject params) {
        // Every method in this class has this same shape: params go through untouched, and no
        // validation or defaults are added here.
        return ApiServices.todoService.getAppointmentMaintenanceTady(params).compose(RxUtil.httpResult());
    }
    public static Observable getAppointmentMaintenanceTime(JsonObject params) {
        return ApiServices.todoService.getAppointmentMaintenanceTime(params).compose(RxUtil.httpResult());
    }
    public static Observable setAppointmentMaintenanceState(JsonObject params) {
        return ApiServices.todoService.setAppointmentMaintenanceState(params).compose(RxUtil.httpResult());
    }

    public static Observable makeOrder(JsonObject params) {
        return ApiServices.todoService.makeOrder(params).compose(RxUtil.httpResult());
    }

    public static Observable UpdateTime(JsonObject params) {
        return ApiServices.todoService.UpdateTime(params).compose(RxUtil.httpResult());
    }
    public static Observable QueryNumberInfo(JsonObject params) {
        // This is the one method whose service call has a different name: it calls QueryNumber.
        return ApiServices.todoService.QueryNumber(params).compose(RxUtil.httpResult());
    }
    public static Observable QueryNumberCardInfo(JsonObject params) {
        return ApiServices.todoService.QueryNumberCardInfo(params).compose(RxUtil.httpResult());
    }

    public static Observable QueryNumberDynamicDetails(JsonObject params) {
        return ApiServices.todoService.QueryNumberDynamicDetails(params).compose(RxUtil.httpResult());
    }

    public static Observable setCollectionStatus(JsonObject params) {
        return ApiServices.todoService.setCollectionStatus(params).compose(RxUtil.httpResult());
    }

    public static Observable getSingleServiceRightData(JsonObject params) {
        return ApiServices.todoService.getSingleServiceRightData(params).compose(RxUtil.httpResult());
    }
    public static Observable getServicePackageData(JsonObject params) {
        return ApiServices.todoService.getServicePackageData(params).compose(RxUtil.httpResult());
    }

    public static Observable getVerificationCardList(JsonObject params) {
        return ApiServices.todoService.getVerificationCardList(params).compose(RxUtil.httpResult());
    }

    public static Observable getReturneFactoryOrderDetial(JsonObject params) {
        return ApiServices.todoService.getReturneFactoryOrderDetial(params).compose(RxUtil.httpResult());
    }

    /**
     * This differs from the method above only in which service endpoint it calls.
     */
    public static Observable getReturneFactoryOrderDetialTwo(JsonObject params) {
        return ApiServices.todoService.getReturneFactoryOrderDetialTwo(params).compose(RxUtil.httpResult());
    }


}
