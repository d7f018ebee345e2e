/*
 * Holds every Retrofit service proxy the app calls. Fields of an interface are implicitly public
 * static final, so they are all created once, in declaration order, when the interface is first
 * used. Each one comes from the single Retrofit instance that ConfigHolder returns. Callers reach
 * a service directly, for example ApiServices.loginServices.
 */
package com.pritalix.auto.apiservices;

import app.api.OrderApi;
import app.util.config.ConfigHolder;

import retrofit2.Retrofit;

public interface ApiServices {

    /**
     * ConfigHolder must be able to return a configured Retrofit before any field here is first
     * read, because every proxy below is created from it.
     */
    Retrofit retrofit = ConfigHolder.getRetrofit();
    LoginServices loginServices = retrofit.create(LoginServices.class);
    UserServices userServices = retrofit.create(UserServices.class);
    VersionServices versionServices = retrofit.create(VersionServices.class);
    NoticeServices noticeServices = retrofit.create(NoticeServices.class);
    StoreServices storeServices = retrofit.create(StoreServices.class);
    OrderApi storeOrderServices = retrofit.create(OrderApi.class);
    ReservationServices reservationServices = retrofit.create(ReservationServices.class);
    ManagerServices managerServices = retrofit.create(ManagerServices.class);
    MaintainServices maintainServices = retrofit.create(MaintainServices.class);
    RecBuyCarServices recBuyCarServices = retrofit.create(RecBuyCarServices.class);
    VehicleDetectServices vehicleDetectServices = retrofit.create(VehicleDetectServices.class);
    TodoService todoService = retrofit.create(TodoService.class);
    RankService rankService = retrofit.create(RankService.class);
    IMServices imServices = retrofit.create(IMServices.class);


    /**
     * Default number of items requested per page in paged calls.
     */
    int DEFAULT_PAGE_SIZE = 20;
}
