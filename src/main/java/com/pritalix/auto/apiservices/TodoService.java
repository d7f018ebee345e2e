/*
 * Declares the HTTP endpoints for to-do items, notices, customer and vehicle lookups, vehicle
 * verification, ordering, card and coupon purchases, cancellations, maintenance appointments,
 * points and store orders, as a Retrofit interface whose relative paths resolve against the base
 * URL of whichever Retrofit instance builds it. Most methods return a Call of BaseResponse, which
 * sends nothing until the caller runs execute or enqueue, and a Call can run only once. The rest
 * return an rx Observable of the raw Response, so subscribers check the HTTP status and body
 * themselves. Bodies are mostly Gson JsonObject or bean objects serialized by the configured
 * converter, and endpoints under the yd path also send the module_type header with value 1.
 * Methods share no state, so calls can be made in any order.
 */
package com.pritalix.auto.apiservices;

import com.cy.common.http.BaseResponse;
import com.cy.common.http.Page;
import com.pritalix.auto.bean.todo.VendorIntegralBean;
import com.pritalix.auto.model.RowsInfo;
import com.pritalix.auto.model.SourceBean;
import com.pritalix.auto.model.mellelor.CloudOrderDetailsBean;
import com.pritalix.auto.model.mellelor.CloudOrderNum;
import com.pritalix.auto.model.mellelor.CloudStoreResultsBean;
import com.pritalix.auto.model.mellelor.NewReleasesBean;
import com.pritalix.auto.model.mellelor.OrderDeliverBean;
import com.pritalix.auto.model.mellelor.ProductAllGoodsBean;
import com.pritalix.auto.model.mellelor.StoreActivityBean;
import com.pritalix.auto.model.manager.VerificationCodeBean;
import com.pritalix.auto.model.todo.AfterServiceUser;
import com.pritalix.auto.model.todo.AppointParamet;
import com.pritalix.auto.model.todo.AppointmentMaintenanceBean;
import com.pritalix.auto.model.todo.AppointmentOrderDetialBean;
import com.pritalix.auto.model.todo.CommonBaseBean;
import com.pritalix.auto.model.todo.HomeItemCountBean;
import com.pritalix.auto.model.todo.InformationInfo;
import com.pritalix.auto.model.todo.NoticeInfo;
import com.pritalix.auto.model.todo.TimeRecordBean;
import com.pritalix.auto.model.todo.ToDoInfo;
import com.pritalix.auto.model.todo.VerificationCardBean;
import com.pritalix.auto.model.todo.business.AllAppointmentBean;
import com.pritalix.auto.model.todo.business.ArtificialCarBean;
import com.pritalix.auto.model.todo.business.AuthCarBean;
import com.pritalix.auto.model.todo.business.BuyCardOrderDetailsBean;
import com.pritalix.auto.model.todo.business.BuyInfo;
import com.pritalix.auto.model.todo.business.CarStylesBean;
import com.pritalix.auto.model.todo.business.CheckBindCarBean;
import com.pritalix.auto.model.todo.business.CheckOrderStatus;
import com.pritalix.auto.model.todo.business.CouponCardsBean;
import com.pritalix.auto.model.todo.business.CustomerCarInfo;
import com.pritalix.auto.model.todo.business.GiveUpServiceBean;
import com.pritalix.auto.model.todo.business.IdCardBean;
import com.pritalix.auto.model.todo.business.OrderBuyCardBean;
import com.pritalix.auto.model.todo.business.PreOrderInfo;
import com.pritalix.auto.model.todo.business.QueryUserInfoBean;
import com.pritalix.auto.model.todo.business.QueryVehicleInfo;
import com.pritalix.auto.model.todo.business.ReRegisterBean;
import com.pritalix.auto.model.todo.business.RealOrderBean;
import com.pritalix.auto.model.todo.business.RecentDynamicBean;
import com.pritalix.auto.model.todo.business.RegisterValidateBean;
import com.pritalix.auto.model.todo.business.RequestPlaceOrderBean;
import com.pritalix.auto.model.todo.business.ReturneFactoryOrderDetialBean;
import com.pritalix.auto.model.todo.business.ReturnedFactoryOrdersBean;
import com.pritalix.auto.model.todo.business.ServiceItemDataBean;
import com.pritalix.auto.model.todo.business.ServicePackageBean;
import com.pritalix.auto.model.todo.business.ShoppingOrderBean;
import com.pritalix.auto.model.todo.business.StoreCardVoucherBean;
import com.pritalix.auto.model.todo.business.VingetBean;
import com.pritalix.auto.ui.activity.todo.business.ZipOrderInfoBean;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import rx.Observable;

/**
 * AppApi
 */

public interface TodoService {

    /**
     * 待办列表
     */
    @POST("services/list")
    Call<BaseResponse<Page<ToDoInfo>>> getToDoList(@Body JsonObject json);

    /**
     * 通知列表
     */
    @POST("userNotice/getUserNoticeList")
    Call<BaseResponse<List<InformationInfo>>> getUserNoticeList(@Body JsonObject json);

    /**
     * 更新通知已读、未读状态
     */
    @POST("userNotice/updateUserNotice")
    Call<BaseResponse<String>> updateUserNotice(@Body JsonObject json);

    /**
     * 通知有无新消息
     */
    @POST("userNotice/getUserNoticeCount")
    Call<BaseResponse<String>> getUserNoticeCount(@Body JsonObject json);

    /**
     * 系统消息推送
     */
    @POST("services/reception")
    Call<BaseResponse<Object>> read(@Body JsonObject json);

    /**
     * 获取客户、车辆基本信息
     */
    @POST("customerInfo/getCustomerInfo")
    Observable<Response<QueryUserInfoBean>> QueryNumber(@Body JsonObject json);

    /**
     * 获取用户车辆所有接口信息
     */
    @POST("customercar/getCustomerCarlist")
    Observable<Response<QueryVehicleInfo>> QueryNumberCardInfo(@Body JsonObject json);

    /**
     * Posts to the same path as the Observable method above but returns a Call, with the body
     * converted into a BaseResponse whose type argument is String rather than into a
     * QueryVehicleInfo, so callers get the wrapper fields. They must still run it with execute or
     * enqueue before any request is sent.
     */
    @POST("customercar/getCustomerCarlist")
    Call<BaseResponse<String>> QueryNumberCardInfo2(@Body JsonObject json);

    /**
     * 获取个人行为动态
     */
    @POST("customerInfo/getCustomerBehavior")
    Observable<Response<RecentDynamicBean>> QueryNumberDynamicDetails(@Body JsonObject json);

    /**
     * 获取服务项信息详情
     */
    @POST("oders/products/hottypes/serviceList")
    Call<BaseResponse<BuyInfo>> getBuyList(@Body JsonObject json);

    /**
     * 获取服务包数据
     */
    @POST("oders/customers/packages")
    Observable<Response<ServicePackageBean>> getServicePackageData(@Body JsonObject json);

    /**
     * 获取单项服务商品列表
     */
    @POST("oders/products/hottypes/productslist")
    Observable<Response<ServiceItemDataBean>> getSingleServiceRightData(@Body JsonObject json);

    /**
     * 客户注册信息验证
     */
    @POST("customerRegister/validate")
    Call<RegisterValidateBean> RegisterValidate(@Body JsonObject json);

    /**
     * 获取短信验证码
     */
    @POST("userInfo/sms/captcha")
    Call<BaseResponse<VerificationCodeBean>> GeVerificationCode(@Body JsonObject json);

    /**
     * 找回密码验证码
     */
    @POST("userInfo/sms/findpwd")
    Call<BaseResponse<VerificationCodeBean>> updatePassword(@Body JsonObject json);

    /**
     * 获取自动识别车架号
     */
    @POST("customerCar/customers/vinget")
    Call<BaseResponse<VingetBean>> uploadVinget(@Body JsonObject json);

    /**
     * 保存车辆验证信息
     */
    @POST("customerCar/customers/authcars")
    Call<BaseResponse<AuthCarBean>> Authcars(@Body JsonObject json);

    /**
     * 人工车辆验证
     */
    @POST("customerCar/customers/authcars/bypicid")
    Call<BaseResponse<AuthCarBean>> authcarsBypicid(@Body JsonObject json);

    /**
     * 获取人工购车车辆品牌
     */
    @POST("customerCar/customers/getstyles")
    Call<BaseResponse<CarStylesBean>> getCarStyles(@Body JsonObject json);

    /**
     * 获取人工购车认证信息
     */
    @POST("customerCar/saveCheckCar")
    Call<BaseResponse<ArtificialCarBean>> saveCheckCar(@Body JsonObject json);

    /**
     * 获取下单车辆信息
     */
    @POST("customerCar/customers/carinfo")
    Call<BaseResponse<CustomerCarInfo>> getCarInfo(@Body JsonObject json);

    /**
     * 推荐服务接口
     */
    @POST("customerCar/customers/recommendset")
    Call<BaseResponse<String>> recommendset(@Body JsonObject json);

    /**
     * 提交面签下单
     */
    @POST("oders/services/selectcouponcheck")
    Call<BaseResponse<PreOrderInfo>> setOrderSelector(@Body ZipOrderInfoBean zipOrderInfoBean);

    /**
     * 上传身份证信息
     */
    @POST("customerCar/customers/idcardget")
    Call<BaseResponse<IdCardBean>> getIdCard(@Body JsonObject json);

    /**
     * 获取客户详情
     */
    @POST("customerInfo/selectCustomerDetail")
    Call<BaseResponse<ReRegisterBean>> getCustomerDetail(@Body JsonObject json);

    /***
     * 获取售后人员列表，选择接车人员
     */
    @POST("userInfo/afterservice/users")
    Call<BaseResponse<List<AfterServiceUser>>> afterserviceUsers();

    /***
     * 下单 先核对订单
     */
    @POST("oders/services/ordercheck")
    Call<BaseResponse<PreOrderInfo>> SetPreOrder(@Body RequestPlaceOrderBean requestPlaceOrderBean);

    /***
     * 进入到购物车
     */
    @POST("oders/services/addshoppingcart")
    Call<BaseResponse<String>> addShoppingCart(@Body RequestPlaceOrderBean requestPlaceOrderBean);

    /***
     * 没有服务顾问进行下单
     */
    @POST("oders/services/orders")
    Call<BaseResponse<RealOrderBean>> setRealOrder(@Body ZipOrderInfoBean zipOrderInfoBean);

    /***
     * 有服务顾问，分配接车人员
     */
    @POST("afterservice/addusers")
    Call<BaseResponse<List<AfterServiceUser>>> afterserviceAddusers(@Body JsonObject json);

    /**
     * 核券 预下单服务
     */
    @POST("services/validateServiceOrderFlag")
    Call<BaseResponse<CheckOrderStatus>> getOrderStatus(@Body JsonObject json);

    /***
     * 获取绑定车辆详情信息
     */
    @POST("services/details")
    Call<BaseResponse<CheckBindCarBean>> checkBindCar(@Body JsonObject json);

    /***
     * 设置服务人员
     */
    @POST("services/updateService")
    Call<BaseResponse<String>> bindCar(@Body JsonObject json);

    /***
     * 领卡兑卡验证码
     */
    @POST("oders/customers/cardproducts")
    Observable<Response<VerificationCardBean>> getVerificationCardList(@Body JsonObject json);

    /***
     * 领券列表接口
     */
    @POST("oders/services/couponcards")
    Call<BaseResponse<List<CouponCardsBean>>> buyCouponcards(@Body JsonObject json);

    /***
     * 获取卡券的订单详情接口
     */
    @POST("orders/orderdetails")
    Call<BaseResponse<BuyCardOrderDetailsBean>> getBuyCardOrderdetails(@Body JsonObject json);

    /***
     * 获取储值卡券列表
     */
    @POST("customerInfo/cardCoupons/list")
    Call<BaseResponse<ArrayList<StoreCardVoucherBean>>> getStoreCardInfo(@Body JsonObject json);

    /***
     * 储值卡购买卡券
     */
    @POST("services/buyCouponCard")
    Call<BaseResponse<OrderBuyCardBean>> buyCouponCard(@Body Object json);

    /***
     * 储值卡购买卡券快速取消
     */
    @POST("services/quickcancel/confirm")
    Call<BaseResponse<OrderBuyCardBean>> quickcancelConfirm(@Body Object json);

    /***
     * 放弃服务提交
     */
    @POST("services/cancel")
    Call<BaseResponse> giveUpService(@Body JsonObject json);

    /***
     * 放弃服务原因列表
     */
    @POST("dicts/keyword")
    Call<BaseResponse<ArrayList<GiveUpServiceBean>>> giveUpServiceList(@Body JsonObject json);

    /***
     * 取消处理
     */
    @POST("services/cancelHandle")
    Call<BaseResponse<String>> cancelHandle(@Body JsonObject json);

    /***
     * 取消订单
     */
    @POST("services/ordercancel")
    Call<BaseResponse<String>> cancleOrder(@Body JsonObject json);

    /*
     * 获取门店库存接口
     * */
    @POST("customerInfo/store/orders")
    Call<BaseResponse<Page<ReturnedFactoryOrdersBean>>> getStoreOrders(@Body JsonObject json);

    /*
     * 待收货获取门店库存接口
     * */
    @POST("customerInfo/store/shopOrders")
    Call<BaseResponse<Page<ShoppingOrderBean>>> getShopOrders(@Body JsonObject json);

    /*
     * 待收货获取门店库存订单id获取详情接口
     * */
    @POST("orders/selectOrderDetail")
    Observable<Response<ReturneFactoryOrderDetialBean>> getReturneFactoryOrderDetial(@Body JsonObject json);

    /*
    * 领券待收货获取门店库存订单id获取详情接口
    *
    * */
    @POST("orders/selectOrderDetailTwo")
    Observable<Response<ReturneFactoryOrderDetialBean>> getReturneFactoryOrderDetialTwo(@Body JsonObject json);

    /***
     * 获取预约保养的列表
     */
    @POST("customerPact/getCustomerPactList")
    Call<BaseResponse<Page<AppointmentMaintenanceBean>>> getAppointmentMaintenanceList(@Body JsonObject json);

    /***
     * 获取预约保养的列表（取消、进店）上面那个获取全部，这部分获取楼层下方的选断的，如果是进店刷新上面的全部数量
     */
    @POST("customerPact/getCustomerPactStatus")
    Call<BaseResponse<AppointmentMaintenanceBean>> getAppointmentMaintenanceList2(@Body JsonObject json);

    /**
     * 获取预约保养当前日期
     */
    @POST("customerPact/getEachDayList")
    Observable<Response<AllAppointmentBean>> getAppointmentMaintenanceTady(@Body JsonObject json);

    /**
     * / 获取预约保养当前时间
     */
    @POST("customerPact/getEachTimeSectionList")
    Observable<Response<TimeRecordBean>> getAppointmentMaintenanceTime(@Body JsonObject json);

    /*
     * 预约保养订单详情
     * */
    @POST("customerPact/getPactDetail")
    Call<BaseResponse<AppointmentOrderDetialBean>> getPactDetail(@Body JsonObject json);

    /**
     * /  选择工位提交
     */
    @POST("customerPact/selectAppointDealerTime")
    Call<BaseResponse<List<AppointParamet>>> selectAppointDealerTime(@Body JsonObject json);

    /**
     * 预约保养取消或已读状态
     */
    @POST("customerPact/updateReadStatus")
    Observable<Response<CommonBaseBean>> setAppointmentMaintenanceState(@Body JsonObject json);


    /**
     * 待办点击进店修改时间
     */
    @POST("customerPact/updateArriveDealerTime")
    Observable<Response<CommonBaseBean>> UpdateTime(@Body JsonObject json);


    /**
     * 预约保养已接保养订单
     */
    @POST("customerPact/updateAcceptOrder")
    Observable<Response<CommonBaseBean>> makeOrder(@Body JsonObject json);


    /**
     * 收藏状态
     */
    @POST("customerInfo/changeCustomerCollect")
    Observable<Response<CommonBaseBean>> setCollectionStatus(@Body JsonObject json);

    /**
     * 货物管家
     */
    @Headers("module_type:1")
    @POST("yd/ydOrderInfo/orderDeliverList")
    Call<BaseResponse<Page<OrderDeliverBean>>> getOrderDeliverList(@Body JsonObject json);

    /**
     * 订货单接口
     */
    @Headers("module_type:1")
    @POST("yd/ydOrderInfo/orderAllList")
    Call<BaseResponse<Page<ProductAllGoodsBean>>> getOrderAllList(@Body JsonObject json);

    /*
     * 订货单订货
     * */
    @Headers("module_type:1")
    @POST("yd/ydOrderInfo/goodsOrderList")
    Call<BaseResponse<Page<OrderDeliverBean>>> goodsOrderList(@Body JsonObject json);

    /*
     *
     * 通知模块
     * */
    @Headers("module_type:1")
    @POST("yd/ydOrderInfo/appOrderDeliver")
    Call<BaseResponse<NoticeInfo>> appOrderDeliver(@Body JsonObject json);

    /**
     * 订单数量
     */
    @Headers("module_type:1")
    @POST("yd/ydOrderInfo/orderNum")
    Call<BaseResponse<CloudOrderNum>> getOrderNum(@Body JsonObject json);

    /**
     * 获取微信二维码
     */
    @Headers("module_type:1")
    @POST("yd/ydGoodsInfo/getWeChatProgramCode")
    Call<BaseResponse<String>> getWeChatProgramCode(@Body Map<String, String> params);

    // 积分兑换
    @POST("customerPoints/getDealerPointsAndDetail")
    Call<BaseResponse<RowsInfo<Page<VendorIntegralBean>>>> getDealerPointsAndDetail(@Body JsonObject json);

    //养车积分
    @POST("customerPoints/getFirmPointsAndDetail")
    Call<BaseResponse<RowsInfo<Page<VendorIntegralBean>>>> getFirmPointsAndDetail(@Body JsonObject json);

    /**
     * 获取客户其他信息
     */
    @POST("customerChannel/getSourceList")
    Call<BaseResponse<List<SourceBean>>> getSourceList(@Body JsonObject json);

    /**
     * 首页分数
     */
    @POST("userInfo/statistical")
    Call<BaseResponse<HomeItemCountBean>> getItemCounts(@Body JsonObject json);

    /**
     * 新品上市接口
     */
    @Headers("module_type:1")
    @GET("yd/ydGoodsInfo/getYdGoodsInfoListByApp")
    Call<BaseResponse<Page<NewReleasesBean>>> getNewReleases(@QueryMap Map<String, String> params);

    /**
     * 门店抽奖活动
     */
    @Headers("module_type:1")
    @GET("yd/lotteryActivity/getLotteryActivityList")
    Call<BaseResponse<Page<StoreActivityBean>>> getStoreActivity(@QueryMap Map<String, String> params);

    /**
     * 云店小程序 订单 -- ydOrderInfo/orderListByCustomerId
     */
    @Headers("module_type:1")
    @POST("yd/ydOrderInfo/orderListByCustomerId")
    Call<BaseResponse<Page<CloudOrderDetailsBean>>> getYdOrderList(@Body JsonObject json);

    /**
     * 云店小程序 当日业绩 -- ydShopInfo/todayPerformance
     */
    @Headers("module_type:1")
    @GET("yd/ydShopInfo/todayPerformance")
    Call<BaseResponse<CloudStoreResultsBean>> getCloudStoreResults(@Query("shopId") String shopId);

    /**
     * 云店小程序 订单数量 -- ydOrderInfo/countYdOrder
     */
    @Headers("module_type:1")
    @POST("yd/ydOrderInfo/countYdOrder")
    Call<BaseResponse<HomeItemCountBean>> getYdOrderCount(@Body JsonObject json);


    /**
     * 获取订单详情 --  ydOrderInfo/appOrderDetail
     */
    @Headers("module_type:1")
    @POST("yd/ydOrderInfo/appOrderDetail")
    Call<BaseResponse<CloudOrderDetailsBean>> getCloudOrderDetail(@Body JsonObject json);

}
