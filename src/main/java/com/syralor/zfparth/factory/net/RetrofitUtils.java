package com.syralor.zfparth.factory.net;

import com.syralor.zfparth.common.Common;
import com.syralor.zfparth.factory.api.RemoteService;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The one Retrofit client of the app. Its base URL is the system property "zfparth.api.url" when
 * set (runs and tests point it at a server on this machine), else Common.Constance.API_URL; it is
 * read once, when the instance is made.
 */
public class RetrofitUtils {
    private static RetrofitUtils instance;
    private final RemoteService remoteService;

    private RetrofitUtils() {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(Common.Constance.DEFAULT_TIME, TimeUnit.SECONDS)
                .readTimeout(Common.Constance.DEFAULT_TIME, TimeUnit.SECONDS)
                .writeTimeout(Common.Constance.DEFAULT_TIME, TimeUnit.SECONDS)
                .build();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(System.getProperty("zfparth.api.url", Common.Constance.API_URL))
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        remoteService = retrofit.create(RemoteService.class);
    }

    public static synchronized RetrofitUtils getInstance() {
        if (instance == null) {
            instance = new RetrofitUtils();
        }
        return instance;
    }

    /**
     * The service interface bound to the base URL.
     */
    public RemoteService getRetrofit() {
        return remoteService;
    }
}
