package app.util.config;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.blankj.utilcode.util.SPUtils;
import com.cy.common.http.Authorization;
import com.cy.common.http.RefreshControllerInterface;

import app.callback.RefreshController;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 网络配置：接口地址、登录授权、刷新控制和唯一的 Retrofit 实例。
 */
public class ConfigHolder {

    /**
     * The address the interfaces are written against; absolute URLs in them use it too.
     */
    private static final String DEFAULT_BASE_URL = "http://api.example/app/";

    /**
     * 请求结束时用来结束下拉刷新
     */
    public static RefreshControllerInterface refreshController = new RefreshController();

    private static Authorization authorization;
    private static Retrofit retrofit;

    public static void init(Authorization auth) {
        authorization = auth;
    }

    /**
     * 接口地址，可由系统属性 pritalix.api.baseUrl 指定
     */
    private static String getBaseUrl() {
        return System.getProperty("pritalix.api.baseUrl", DEFAULT_BASE_URL);
    }

    /**
     * Pages on the web portal (reports, notices): the host the code names, or the system property
     * pritalix.portal.url in its place.
     */
    public static String portalUrl(String url) {
        String host = "https://portal.example";
        return url.startsWith(host) ? System.getProperty("pritalix.portal.url", host) + url.substring(host.length()) : url;
    }

    public static synchronized Retrofit getRetrofit() {
        if (retrofit == null) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .addInterceptor(chain -> {
                        Request request = chain.request();
                        Request.Builder builder = request.newBuilder();
                        // URLs on the default address go to the configured one, read per request.
                        String url = request.url().toString();
                        if (url.startsWith(DEFAULT_BASE_URL)) {
                            builder.url(HttpUrl.get(getBaseUrl() + url.substring(DEFAULT_BASE_URL.length())));
                        }
                        // The login token saved in "token" names the caller.
                        String token = SPUtils.getInstance().getString("token");
                        if (!TextUtils.isEmpty(token)) {
                            builder.header("token", token);
                        }
                        Response response = chain.proceed(builder.build());
                        // 登录过期，重新登录
                        if (response.code() == 401 && authorization != null) {
                            new Handler(Looper.getMainLooper()).post(authorization::reLogin);
                        }
                        return response;
                    })
                    .build();
            retrofit = new Retrofit.Builder()
                    .baseUrl(DEFAULT_BASE_URL)
                    .client(client)
                    // Callbacks run on the main thread, as Retrofit does on Android.
                    .callbackExecutor(command -> new Handler(Looper.getMainLooper()).post(command))
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build();
        }
        return retrofit;
    }
}
