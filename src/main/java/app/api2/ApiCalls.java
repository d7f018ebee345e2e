package app.api2;

import com.cy.common.http.rxjava.RxUtil;

import app.api.ApiServices;

import d.g.c.m;

import k.c_2;

/**
 * api 包裹
 */
public class ApiCalls {
    /**
     * Every wrapper sends the request body to one staffApi endpoint and applies
     * RxUtil.httpResult(), so callers share one result parsing. New endpoints should follow the
     * same pattern.
     */
    public static c_2 wrapHttpG(m data) {
        return ApiServices.staffApi
                .g(data).a(RxUtil.httpResult());// 统一返回解析

    }

    public static c_2 wrapHttpN(m data) {
        return ApiServices.staffApi
                .n(data).a(RxUtil.httpResult());// 统一返回解析
    }

    public static c_2 wrapHttpD(m data) {
        return ApiServices.staffApi
                .D(data).a(RxUtil.httpResult());// 统一返回解析
    }

    /**
     * wrapHttpDd calls d while wrapHttpD calls D. The endpoints differ only by letter case, as do
     * D0/d0.
     */
    public static c_2 wrapHttpDd(m data) {
        return ApiServices.staffApi
                .d(data).a(RxUtil.httpResult());// 统一返回解析
    }

    public static c_2 wrapHttpM(m data) {
        return ApiServices.staffApi
                .M(data).a(RxUtil.httpResult());// 统一返回解析
    }

    public static c_2 wrapHttpK0(m data) {
        return ApiServices.staffApi
                .k0(data).a(RxUtil.httpResult());// 统一返回解析
    }

    public static c_2 wrapHttpC(m data) {
        return ApiServices.staffApi
                .c(data).a(RxUtil.httpResult());// 统一返回解析
    }

    public static c_2 wrapHttpI0(m data) {
        return ApiServices.staffApi
                .i0(data).a(RxUtil.httpResult());// 统一返回解析
    }

    public static c_2 wrapHttpL(m data) {
        return ApiServices.staffApi
                .L(data).a(RxUtil.httpResult());// 统一返回解析
    }

    public static c_2 wrapHttpD0(m data) {
        return ApiServices.staffApi
                .d0(data).a(RxUtil.httpResult());// 统一返回解析
    }


    /**
     * Same pattern as the wrappers above.
     */
    public static c_2 wrapHttpQ(m data) {
        return ApiServices.staffApi.q(data).a(RxUtil.httpResult());
    }

}
