/*
 * Builds one Retrofit proxy per endpoint interface from a single shared Retrofit instance and
 * exposes each as a constant, so every caller reaches the same base URL and client setup.
 */
package app.api;

import app.util.config.ConfigHolder;

import retrofit2.Retrofit;

public interface ApiServices {
    /**
     * Interface fields are implicitly static and final, and all of them are created when the
     * interface is first initialized; retrofit must stay declared first because each proxy below
     * reads it during that initialization.
     */
    Retrofit retrofit = ConfigHolder.getRetrofit();
    UserApi userApi = retrofit.create(UserApi.class);
    UserApi2 cartApi = retrofit.create(UserApi2.class);
    VersionApi shopApi = retrofit.create(VersionApi.class);
    NoticeApi noticeApi = retrofit.create(NoticeApi.class);
    CustomerApi customerApi = retrofit.create(CustomerApi.class);
    OrderApi orderApi = retrofit.create(OrderApi.class);
    ProductApi productApi = retrofit.create(ProductApi.class);
    ManagerApi managerApi = retrofit.create(ManagerApi.class);
    CarApi carApi = retrofit.create(CarApi.class);
    RecommendApi recommendApi = retrofit.create(RecommendApi.class);
    DetectApi couponApi = retrofit.create(DetectApi.class);
    CloudApi staffApi = retrofit.create(CloudApi.class);
    RankApi rankApi = retrofit.create(RankApi.class);
    AddressBookApi addressBookApi = retrofit.create(AddressBookApi.class);
}
