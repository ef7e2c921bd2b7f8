package com.example.administrator.dmtest.api;

import com.example.administrator.dmtest.App;

import java.io.File;
import java.net.Proxy;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiManager {

    public static String LAUNAR="https://api.jisuapi.com/calendar/query";
    public static final String LAUNAR_KAY="YOUR_JISUAPI_APP_KEY";
    public static String WEATHER="https://www.tianqiapi.com/api/?version=v1";

    /**
     * 访问云端
     */
    public static String APP_URL_RELEASE = "http://203.0.113.20:8081/SKJR_DBS/";
    /**
     * 访问全局
     */
    public static String APP_URL = "http://203.0.113.10:8081/SKJR_DBS/";
    /**
     * 图片上传
     */
    public static String  IMG_UPLOAD_URL = "http://203.0.113.10:8081/SKJR_DBS/api/";
    /**
     * 访问图片
     */
    public static String  IMG_DEFAULT_URL = "http://203.0.113.10:8082/SKJR_TMS/";
    /**
     * 访问本地
     */
    public static String APP_URL_LOCAL = "http://192.168.1.154:8080/DMKJ_TMS_war_exploded/";

    public static final String END_URL="api/dmapp";

    private static int DEFAULT_TIMEOUT = 10;

    /**
     * The one response cache that every service's client shares, opened once on its directory.
     */
    private final Cache cache;

    private ApiManager() {
        File cacheFile = new File(App.getApplication().getCacheDir(), "responses");
        cache = new Cache(cacheFile, 1024 * 1024 * 10);
    }

    /**
     * The setting that points the app at one server: the Java system property
     * {@code dmtest.server} (a base URL ending in "/"), default the stand-in server on this
     * machine. Called once at app start.
     */
    public static void applySetting() {
        setHost(System.getProperty("dmtest.server", "http://127.0.0.1:8081/"));
    }

    /**
     * Points every address above at {@code host} (e.g. "http://127.0.0.1:8081/"): the API under
     * SKJR_DBS/, uploads under SKJR_DBS/api/, images under SKJR_TMS/, and the weather and lunar
     * look-ups under weather/api/ and calendar/query. A host without a trailing "/" gets one.
     */
    public static void setHost(String host) {
        if (!host.endsWith("/")) {
            host = host + "/";
        }
        APP_URL_RELEASE = host + "SKJR_DBS/";
        APP_URL = host + "SKJR_DBS/";
        IMG_UPLOAD_URL = host + "SKJR_DBS/api/";
        IMG_DEFAULT_URL = host + "SKJR_TMS/";
        APP_URL_LOCAL = host + "SKJR_DBS/";
        WEATHER = host + "weather/api/?version=v1";
        LAUNAR = host + "calendar/query";
    }


    private static class RetrofitManagerHolder {
        private static ApiManager INSTANCE = new ApiManager();
    }

    public static ApiManager getInstance() {
        return ApiManager.RetrofitManagerHolder.INSTANCE;
    }


    public <S> S create(final Class<S> service) {
        return new Retrofit.Builder()
                .client(getOkHttpClient())
                .baseUrl(APP_URL_RELEASE)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(service);
    }

    public <S> S create(final Class<S> service,String url) {
        return new Retrofit.Builder()
                .client(getOkHttpClient())
                .baseUrl(url)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(service);
    }

    /**
     * 获取OkHttpClient实例
     */
    private OkHttpClient getOkHttpClient() {
        return new OkHttpClient.Builder()
                .proxy(Proxy.NO_PROXY)
                .connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)   //连接超时 s
                .readTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)      //读取超时 s
                .writeTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)     //写入超时 s
                .cache(cache)
                .addInterceptor(new HttpLoggingInterceptor())
                .addNetworkInterceptor(new NetWorkInterceptor())
                .retryOnConnectionFailure(false)
                .build();
    }

}
