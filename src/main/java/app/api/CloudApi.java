/*
 * Declares the Retrofit endpoints the app calls for the store module and for customer work. The
 * store-module calls cover regions, shop performance and sharing, goods, orders, delivery,
 * business cards and lottery activities. The customer calls cover appointments, service reception,
 * coupon cards, passports, points, vehicle authentication and registration. Paths are relative, so
 * each is resolved against the base URL of whichever Retrofit instance creates this interface.
 * Every path under yd/ sends the header module_type:1, and no other path does. Most methods return
 * Call<BaseResponse<T>>, which the caller executes or enqueues. A few return rx
 * Observable<Response<T>>, which exposes the HTTP status next to the parsed body. Most request
 * bodies are caller-built JsonObject values, so field names are not checked at compile time.
 */
package app.api;

import com.cy.common.http.BaseResponse;
import com.cy.common.http.Page;
import com.pritalix.auto.bean.todo.VendorIntegralBean;
import com.pritalix.auto.model.PassportServiceAndInterestBean;
import com.pritalix.auto.model.RowsInfo;
import com.pritalix.auto.model.SourceBean;
import com.pritalix.auto.model.mellelor.CloudOrderDetailsBean;
import com.pritalix.auto.model.mellelor.CloudOrderNum;
import com.pritalix.auto.model.mellelor.CloudShareNumBean;
import com.pritalix.auto.model.mellelor.CloudStoreInfoBean;
import com.pritalix.auto.model.mellelor.CloudStoreResultsBean;
import com.pritalix.auto.model.mellelor.NewReleasesBean;
import com.pritalix.auto.model.mellelor.OrderDeliverBean;
import com.pritalix.auto.model.mellelor.ProductAllGoodsBean;
import com.pritalix.auto.model.mellelor.ProvinceBean;
import com.pritalix.auto.model.mellelor.StoreActivityBean;
import com.pritalix.auto.model.mellelor.UserBusinessCardBean;
import com.pritalix.auto.model.manager.VerificationCodeBean;
import com.pritalix.auto.model.todo.AfterServiceUser;
import com.pritalix.auto.model.todo.AppointParamet;
import com.pritalix.auto.model.todo.AppointmentMaintenanceBean;
import com.pritalix.auto.model.todo.AppointmentOrderDetialBean;
import com.pritalix.auto.model.todo.CommonBaseBean;
import com.pritalix.auto.model.todo.CouponDetailBean;
import com.pritalix.auto.model.todo.HomeItemCountBean;
import com.pritalix.auto.model.todo.InformationInfo;
import com.pritalix.auto.model.todo.LabelBean;
import com.pritalix.auto.model.todo.NoticeInfo;
import com.pritalix.auto.model.todo.PassportSubmitBean;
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
import com.pritalix.auto.model.todo.business.PassPortModelBean;
import com.pritalix.auto.model.todo.business.PassPortSubmitResultBean;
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
import com.pritalix.auto.model.todo.business.ShoppingOrderBean;
import com.pritalix.auto.model.todo.business.StoreCardVoucherBean;
import com.pritalix.auto.model.todo.business.VingetBean;
import com.pritalix.auto.ui.activity.todo.business.ZipOrderInfoBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import com.google.gson.JsonObject;
import rx.Observable;

/**
 * Retrofit implements this interface at runtime. Each method invocation builds a fresh request
 * that sends nothing until its Call is executed or enqueued, or its Observable is subscribed.
 */
public interface CloudApi {

    /**
     * Takes no parameters. It returns the same List<ProvinceBean> type as getCities and
     * getCounties, which take a parentId query parameter instead, so a single list model serves
     * all three area levels.
     */
    @GET("yd/staticArea/getProvince")
    @Headers({"module_type:1"})
    Call<BaseResponse<List<ProvinceBean>>> getProvinces();

    /**
     * 获取分店下, 所有员工绩效
     */
    @GET("yd/ydShopInfo/todayPerformance")
    @Headers({"module_type:1"})
    Call<BaseResponse<CloudStoreResultsBean>> getTodayPerformance(@Query("shopId")String shopId);

    //根据传入的shopId获取店面信息
    @GET("yd/ydShopInfo/getYdShopInfoByShopId/{shopId}")
    @Headers({"module_type:1"})
    Call<BaseResponse<CloudStoreInfoBean>> getShopInfo(@Path("shopId")String shopId);

    //获取小程序码
    @POST("yd/ydShopInfo/getWeChatProgramCode")
    @Headers({"module_type:1"})
    Call<BaseResponse<String>> getWeChatProgramCode(@Body Map<String, String> map);

    //根据用户，查询分享了几次
    @POST("yd/ydShopPerformance/getTodayShareRecord")
    @Headers({"module_type:1"})
    Call<BaseResponse<CloudShareNumBean>> getTodayShareRecord(@Body JsonObject params);

    // 云码当天分享注册新用户
    @POST("yd/ydShopPerformance/addShareRecord")
    @Headers({"module_type:1"})
    Call<BaseResponse<String>> addShareRecord(@Body JsonObject params);

    /**
     * Each map entry becomes one query parameter. Retrofit rejects a null key or value with an
     * IllegalArgumentException when the request is built, so callers must leave out absent filters
     * rather than map them to null. The result is paged through Page.
     */
    @GET("yd/ydGoodsInfo/getYdGoodsInfoListByApp")
    @Headers({"module_type:1"})
    Call<BaseResponse<Page<NewReleasesBean>>> getGoodsInfoList(@QueryMap Map<String, String> map);

    //推广页-商品订单列表数据
    @POST("yd/ydOrderInfo/orderAllList")
    @Headers({"module_type:1"})
    Call<BaseResponse<Page<ProductAllGoodsBean>>> getAllOrders(@Body JsonObject params);

    //商品订单首页-各个状态订单数量
    @POST("yd/ydOrderInfo/orderNum")
    @Headers({"module_type:1"})
    Call<BaseResponse<CloudOrderNum>> getOrderNum(@Body JsonObject params);

    //商品订单列表数据
    @POST("yd/ydOrderInfo/goodsOrderList")
    @Headers({"module_type:1"})
    Call<BaseResponse<Page<OrderDeliverBean>>> getGoodsOrderList(@Body JsonObject params);

    // 商品订单列表数据 - 订单详情页
    @POST("yd/ydOrderInfo/appOrderDetail")
    @Headers({"module_type:1"})
    Call<BaseResponse<CloudOrderDetailsBean>> getOrderDetail(@Body JsonObject params);

    //商品订单列表数据 - 发货
    @POST("yd/ydOrderInfo/appOrderDeliver")
    @Headers({"module_type:1"})
    Call<BaseResponse<NoticeInfo>> deliverOrder(@Body JsonObject params);

    /**
     * Parses into HomeItemCountBean, the same type userInfo/statistical returns in getStatistics.
     * Screens showing counts can therefore bind either response to one model, though the two calls
     * hit different services and only this one carries the store-module header.
     */
    @POST("yd/ydOrderInfo/countYdOrder")
    @Headers({"module_type:1"})
    Call<BaseResponse<HomeItemCountBean>> countYdOrder(@Body JsonObject params);


    /**
     * Each page entry is a CloudOrderDetailsBean, the same type getOrderDetail returns for a
     * single order. A list row and a detail screen can therefore share one model.
     */
    @POST("yd/ydOrderInfo/orderListByCustomerId")
    @Headers({"module_type:1"})
    Call<BaseResponse<Page<CloudOrderDetailsBean>>> getOrderListByCustomerId(@Body JsonObject params);

    //查询配送信息列表
    @POST("yd/ydOrderInfo/orderDeliverList")
    @Headers({"module_type:1"})
    Call<BaseResponse<Page<OrderDeliverBean>>> getOrderDeliverList(@Body JsonObject params);

    /**
     * The body is typed Object, so any value the configured converter can serialize is accepted,
     * and the compiler cannot catch a wrong shape. The response carries only a String.
     * getBusinessCardByUserId is the matching read and returns the stored card as
     * UserBusinessCardBean.
     */
    @POST("yd/userBusinessCard/save")
    @Headers({"module_type:1"})
    Call<BaseResponse<String>> saveBusinessCard(@Body Object object);

    @GET("yd/userBusinessCard/getByUserId")
    @Headers({"module_type:1"})
    Call<BaseResponse<UserBusinessCardBean>> getBusinessCardByUserId(@Query("userId") String userId);


    // 获取客户档案
    @POST("customerInfo/getCustomerInfo")
    Observable<Response<QueryUserInfoBean>> getCustomerUserInfo(@Body JsonObject params);
    // 获取客户车档案
    @POST("customercar/getCustomerCarlist")
    Observable<Response<QueryVehicleInfo>> getCustomerCarList(@Body JsonObject params);
    //获取客户近期动态
    @POST("customerInfo/getCustomerBehavior")
    Observable<Response<RecentDynamicBean>> getCustomerBehavior(@Body JsonObject params);
    //查询时间段预约信息
    @POST("customerPact/getEachTimeSectionList")
    Observable<Response<TimeRecordBean>> getTimeSectionList(@Body JsonObject params);
    //所有预约接口
    @POST("customerPact/getEachDayList")
    Observable<Response<AllAppointmentBean>> getEachDayList(@Body JsonObject params);

    //推广页预约列表数据查询预约列表
    @POST("customerPact/selectAppointDealerTime")
    Call<BaseResponse<List<AppointParamet>>> getAppointDealerTimes(@Body JsonObject params);

    //跟进
    @POST("customerPact/getCustomerPactStatus")
    Call<BaseResponse<AppointmentMaintenanceBean>> getCustomerPactStatus(@Body JsonObject params);

    //预约单详情
    @POST("customerPact/getPactDetail")
    Call<BaseResponse<AppointmentOrderDetialBean>> getPactDetail(@Body JsonObject params);

    //预约中接单
    @POST("customerPact/updateAcceptOrder")
    Observable<Response<CommonBaseBean>> updateAcceptOrder(@Body JsonObject params);

    //详情预约时间与备注信息标记为已读
    @POST("customerPact/updateReadStatus")
    Observable<Response<CommonBaseBean>> updateReadStatus(@Body JsonObject params);

    //修改到店时间
    @POST("customerPact/updateArriveDealerTime")
    Observable<Response<CommonBaseBean>> updateArriveDealerTime(@Body JsonObject params);

    /**
     * 汽车地区
     * */
    @GET("yd/staticArea/getCity")
    @Headers("module_type:1")
    Call<BaseResponse<List<ProvinceBean>>> getCities(@Query("parentId") String parentId);

    /**
     * Same shape as getCities, one level further down. The parentId query parameter selects whose
     * children are listed, and the result is again a List<ProvinceBean>.
     */
    @GET("yd/staticArea/getCounty")
    @Headers("module_type:1")
    Call<BaseResponse<List<ProvinceBean>>> getCounties(@Query("parentId") String parentId);

    /**
     * 待办
     */
    //门店卡卷
    @POST("customerInfo/cardCoupons/list")
    Call<BaseResponse<ArrayList<StoreCardVoucherBean>>> getCardCoupons(@Body JsonObject params);

    //预约接待分页数据
    @POST("services/list")
    Call<BaseResponse<Page<ToDoInfo>>> getToDoList(@Body JsonObject request);

    //订单购卡详情
    @POST("orders/orderdetails")
    Call<BaseResponse<BuyCardOrderDetailsBean>> getBuyCardOrderDetails(@Body JsonObject request);

    /**
     * The data part is typed Object, so callers get whatever untyped structure the converter
     * builds. Only the BaseResponse envelope fields are reliable to inspect.
     */
    @POST("services/reception")
    Call<BaseResponse<Object>> submitReception(@Body JsonObject request);

    //预约接待取消预约
    @POST("services/cancel")
    Call<BaseResponse<String>> cancelService(@Body JsonObject request);

    //预约接待取消处理
    @POST("services/cancelHandle")
    Call<BaseResponse<String>> cancelHandle(@Body JsonObject request);

    // 云码订单取消
    @POST("services/ordercancel")
    Call<BaseResponse<String>> cancelOrder(@Body JsonObject request);

    //预约接待接待人
    @POST("afterservice/addusers")
    Call<BaseResponse<List<AfterServiceUser>>> addAfterServiceUsers(@Body JsonObject request);

    //预约接待获取上次接待人
    @POST("userInfo/afterservice/users")
    Call<BaseResponse<List<AfterServiceUser>>> getAfterServiceUsers();

    /**
     * Belongs to the oders/ route group, together with selectCouponCheck, addShoppingCart,
     * submitOrders, getCouponCards and getServiceList. That group is separate from the orders/
     * group, and each path string must match the server route exactly. The result is a bare
     * VerificationCardBean without the BaseResponse envelope.
     */
    @POST("oders/customers/cardproducts")
    Observable<Response<VerificationCardBean>> getCardProducts(@Body JsonObject request);

    /**
     * Like confirmQuickCancel, it takes an untyped Object body and parses the reply into
     * OrderBuyCardBean. Both flows can hand their result to the same handling code.
     */
    @POST("services/buyCouponCard")
    Call<BaseResponse<OrderBuyCardBean>> buyCouponCard(@Body Object request);

    /**
     * Shares the body typing and OrderBuyCardBean result of buyCouponCard, so the same caution
     * applies: the body shape is not compile-checked.
     */
    @POST("services/quickcancel/confirm")
    Call<BaseResponse<OrderBuyCardBean>> confirmQuickCancel(@Body Object request);

    //获取核销详情
    @GET("customerInfo/card/{id}/detail")
    Call<BaseResponse<CouponDetailBean>> getCardDetail(@Path("id") String id,@QueryMap Map<String, String> params);

    //服务详情
    @POST("services/details")
    Call<BaseResponse<CheckBindCarBean>> getServiceDetails(@Body JsonObject params);

    //验证订单车辆是否已经员工车
    @POST("services/validateServiceOrderFlag")
    Call<BaseResponse<CheckOrderStatus>> validateServiceOrder(@Body JsonObject request);

    //员工车验车
    @POST("customerCar/saveCheckCar")
    Call<BaseResponse<ArtificialCarBean>> saveCheckCar(@Body JsonObject request);

    // 客户状态
    @POST("customer/labels/submit")
    Call<BaseResponse<String>> submitLabels(@Body Object request);

    // 服务跟进——保存保存备注
    @POST("services/updateService")
    Call<BaseResponse<String>> updateService(@Body JsonObject request);

    // 获取客户状态List
    @GET("customer/{id}/labels")
    Call<BaseResponse<List<LabelBean>>> getCustomerLabels(@Path("id") String id,@Query("agentId") String agentId);

    // 获取通行证是否开启
    @GET("car/passport/isOpen")
    Call<BaseResponse<String>> isPassportOpen(@QueryMap Map<String, String> map);

    // 获取员工车置换通行证里程,保险,服务
    @GET("car/passport/{id}/records/{recordId}")
    Call<BaseResponse<PassportServiceAndInterestBean>> getPassportRecord(@Path("id") String id, @Path("recordId") String recordId);

    // 提交置换通行证里程，保险，服务
    @POST("car/passport/records/submit")
    Call<BaseResponse<PassPortSubmitResultBean>> submitPassportRecord(@Body PassportSubmitBean request);

    // 获取置换通行证数据
    @GET("car/passport/detail")
    Call<BaseResponse<PassPortModelBean>> getPassportDetail(@QueryMap Map<String,String> params);

    /**
     * Unlike the store order list in getStoreOrders, which uses Call, the detail arrives through
     * an Observable. The Response wrapper lets subscribers read non-2xx HTTP statuses, while
     * network failures still reach onError.
     */
    @POST("orders/selectOrderDetail")
    Observable<Response<ReturneFactoryOrderDetialBean>> getReturnedOrderDetail(@Body JsonObject request);

    //查询门店积分信息
    @POST("customerPoints/getDealerPointsAndDetail")
    Call<BaseResponse<RowsInfo<Page<VendorIntegralBean>>>> getDealerPoints(@Body JsonObject request);

    //查询厂家积分信息
    @POST("customerPoints/getFirmPointsAndDetail")
    Call<BaseResponse<RowsInfo<Page<VendorIntegralBean>>>> getFirmPoints(@Body JsonObject request);

    /**
     * Takes the same ZipOrderInfoBean body type as submitOrders, so one request object can be sent
     * to both. This call parses the reply as PreOrderInfo; submitOrders parses it as
     * RealOrderBean.
     */
    @POST("oders/services/selectcouponcheck")
    Call<BaseResponse<PreOrderInfo>> selectCouponCheck(@Body ZipOrderInfoBean request);

    /**
     * The only oders/services call here that takes a RequestPlaceOrderBean. Its reply is just a
     * String, so no cart contents come back from this request.
     */
    @POST("oders/services/addshoppingcart")
    Call<BaseResponse<String>> addShoppingCart(@Body RequestPlaceOrderBean request);

    /**
     * Same ZipOrderInfoBean body as selectCouponCheck, but the reply is parsed into RealOrderBean
     * instead of PreOrderInfo.
     */
    @POST("oders/services/orders")
    Call<BaseResponse<RealOrderBean>> submitOrders(@Body ZipOrderInfoBean request);

    //商品订单
    @POST("customerInfo/store/shopOrders")
    Call<BaseResponse<Page<ShoppingOrderBean>>> getShopOrders(@Body JsonObject request);

    //已返厂订单
    @POST("customerInfo/store/orders")
    Call<BaseResponse<Page<ReturnedFactoryOrdersBean>>> getStoreOrders(@Body JsonObject request);

    /**
     * Returns a plain List of CouponCardsBean rather than a Page, so the whole result arrives in
     * one response with no paging fields.
     */
    @POST("oders/services/couponcards")
    Call<BaseResponse<List<CouponCardsBean>>> getCouponCards(@Body JsonObject request);

    /**
     * The single result is a BuyInfo, not a list. Any grouping of services is therefore carried
     * inside that model.
     */
    @POST("oders/products/hottypes/serviceList")
    Call<BaseResponse<BuyInfo>> getServiceList(@Body JsonObject request);

    /**
     * DetectApi.getTyreBrands posts to this same dicts/keyword path. Here the data is parsed into
     * GiveUpServiceBean entries; there it is parsed into TyreBrandInfo.
     */
    @POST("dicts/keyword")
    Call<BaseResponse<ArrayList<GiveUpServiceBean>>> getGiveUpReasons(@Body JsonObject request);

    /**
     * Returns HomeItemCountBean, like countYdOrder. This path is outside yd/, so the module_type
     * header is not sent.
     */
    @POST("userInfo/statistical")
    Call<BaseResponse<HomeItemCountBean>> getStatistics(@Body JsonObject request);

    //码上广告-公告
    @POST("userNotice/getUserNoticeList")
    Call<BaseResponse<List<InformationInfo>>> getUserNoticeList(@Body JsonObject request);

    //码上广告——更新公告
    @POST("userNotice/updateUserNotice")
    Call<BaseResponse<String>> updateUserNotice(@Body JsonObject request);

    //码上广告-未读码上广告数量
    @POST("userNotice/getUserNoticeCount")
    Call<BaseResponse<String>> getUserNoticeCount(@Body JsonObject request);

    /**
     * Posts a JsonObject and parses a single CustomerCarInfo, unlike getCustomerCarList, which
     * returns a QueryVehicleInfo through an Observable.
     */
    @POST("customerCar/customers/carinfo")
    Call<BaseResponse<CustomerCarInfo>> getCustomerCarInfo(@Body JsonObject request);

    /**
     * Uses the same Observable<Response<CommonBaseBean>> shape as updateAcceptOrder,
     * updateReadStatus and updateArriveDealerTime. Subscribers can share one handler for these
     * simple write results.
     */
    @POST("customerInfo/changeCustomerCollect")
    Observable<Response<CommonBaseBean>> changeCustomerCollect(@Body JsonObject request);

    /**
     * Paged lottery activities, filtered by query parameters. As with getGoodsInfoList, a null map
     * key or value makes Retrofit throw before any request is sent.
     */
    @GET("yd/lotteryActivity/getLotteryActivityList")
    @Headers({"module_type:1"})
    Call<BaseResponse<Page<StoreActivityBean>>> getLotteryActivityList(@QueryMap Map<String, String> map);

    //查询车系
    @POST("customerCar/customers/getstyles")
    Call<BaseResponse<CarStylesBean>> getCarStyles(@Body JsonObject request);

    /**
     * Returns the same AuthCarBean as getAuthCarByPicId. Results found by request fields or by
     * picture id can therefore fill the same screen model.
     */
    @POST("customerCar/customers/authcars")
    Call<BaseResponse<AuthCarBean>> getAuthCarBean(@Body JsonObject request);

    //根据图片查询凭证信息
    @POST("customerCar/customers/authcars/bypicid")
    Call<BaseResponse<AuthCarBean>> getAuthCarByPicId(@Body JsonObject request);

    //人工车辆信息录入
    @POST("customerCar/customers/vinget")
    Call<BaseResponse<VingetBean>> getVinInfo(@Body JsonObject request);

    // 获取渠道
    @POST("customerChannel/getSourceList")
    Call<BaseResponse<List<SourceBean>>> getSourceList(@Body JsonObject request);

    //根据传入的身份证号获取一些信息
    @POST("customerCar/customers/idcardget")
    Call<BaseResponse<IdCardBean>> getIdCardInfo(@Body JsonObject request);

    // 客户注册短信验证码
    @POST("userInfo/sms/captcha")
    Call<BaseResponse<VerificationCodeBean>> sendCaptcha(@Body JsonObject request);

    // 找回密码短信验证码
    @POST("userInfo/sms/findpwd")
    Call<BaseResponse<VerificationCodeBean>> sendFindPwdCaptcha(@Body JsonObject request);

    // 验证手机号是否可注册
    @POST("customerRegister/validate")
    Call<RegisterValidateBean> validateRegister(@Body JsonObject params);

    // 客户注册
    @POST("customerInfo/selectCustomerDetail")
    Call<BaseResponse<ReRegisterBean>> getCustomerDetail(@Body JsonObject request);

    // 线索申请
    @POST("customerInfo/apply")
    Call<BaseResponse<String>> applyCustomer(@Query("customerId") String customerId);

    //获取核销卡券详情
    @GET("customerInfo/coupon/{id}/detail")
    Call<BaseResponse<CouponDetailBean>> getCouponDetail(@Path("id") String id, @QueryMap Map<String, String> params);
}
