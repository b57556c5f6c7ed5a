/*
 * Builds Retrofit interfaces over one shared OkHttp client, runs their Observables on the io
 * scheduler and delivers results on the main thread. Every request passes through an interceptor
 * that calls toServer. When the edumap.server system property is set, toServer replaces the
 * scheme, host and port with it and keeps the path and query. The property is read for each
 * request, so setting it before a call redirects that call even after the client exists.
 */
package com.lf.tempcore.tempModule.tempRemotComm;

import com.squareup.okhttp.Interceptor;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import retrofit.GsonConverterFactory;
import retrofit.Retrofit;
import retrofit.RxJavaCallAdapterFactory;
import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 网络请求工厂：创建 Retrofit 接口，在 io 线程执行请求，结果回到主线程。
 * 服务器设置：系统属性 edumap.server（如 http://127.0.0.1:8099）非空时，
 * 所有请求地址的 scheme://host:port 替换为该值
 */
public class TempRemoteApiFactory {
    /**
     * 服务器设置的系统属性名
     */
    private static final String SERVER_PROPERTY = "edumap.server";
    /**
     * 接口地址均为绝对地址，baseUrl 只是占位
     */
    private static final String BASE_URL = "http://127.0.0.1/";

    /**
     * Built lazily by getRetrofit, then reused by every API interface.
     */
    private static Retrofit sRetrofit;

    /**
     * 请求回调，均在主线程
     */
    public interface OnCallBack<T> {
        void onSucceed(T data);

        void onCompleted();

        void onError(Throwable e);
    }

    /**
     * 按服务器设置改写地址（保留路径和参数）；未设置时原样返回
     */
    public static String toServer(String url) {
        // Read on every call, not cached, so a change takes effect on the next request.
        String server = System.getProperty(SERVER_PROPERTY);
        if (url == null || server == null || server.trim().length() == 0) {
            return url;
        }
        int schemeEnd = url.indexOf("://");
        if (schemeEnd < 0) {
            return url;
        }
        // Trailing slashes are cut because the path appended below starts with one, which would
        // otherwise give a double slash.
        server = server.trim();
        while (server.endsWith("/")) {
            server = server.substring(0, server.length() - 1);
        }
        // The search starts past "://", so it finds the first slash after host and port. For a
        // path of /api/login?x=1 the result is the server value plus /api/login?x=1. With no such
        // slash only the server value is returned, and any query is dropped.
        int pathStart = url.indexOf('/', schemeEnd + 3);
        return pathStart < 0 ? server : server + url.substring(pathStart);
    }

    private static synchronized Retrofit getRetrofit() {
        if (sRetrofit == null) {
            OkHttpClient client = new OkHttpClient();
            client.setConnectTimeout(15, TimeUnit.SECONDS);
            client.setReadTimeout(30, TimeUnit.SECONDS);
            client.interceptors().add(new Interceptor() {
                @Override
                public Response intercept(Chain chain) throws IOException {
                    Request request = chain.request();
                    String url = toServer(request.urlString());
                    // The request is rebuilt only when the address changed.
                    if (!url.equals(request.urlString())) {
                        request = request.newBuilder().url(url).build();
                    }
                    return chain.proceed(request);
                }
            });
            sRetrofit = new Retrofit.Builder()
                    .baseUrl(BASE_URL)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build();
        }
        return sRetrofit;
    }

    /**
     * Each call makes a new proxy from the shared Retrofit, so all APIs share the client, the
     * timeouts and the interceptor.
     */
    public static <T> T createRemoteApi(Class<T> clazz) {
        return getRetrofit().create(clazz);
    }

    /**
     * io 线程执行，主线程回调 onSucceed / onCompleted / onError
     */
    public static <T> void executeMethod(Observable<T> observable, final OnCallBack<T> callBack) {
        // callBack must not be null. onSucceed runs once for each emitted item, then onCompleted
        // follows; on failure onError runs instead of onCompleted.
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<T>() {
                    @Override
                    public void onCompleted() {
                        callBack.onCompleted();
                    }

                    @Override
                    public void onError(Throwable e) {
                        callBack.onError(e);
                    }

                    @Override
                    public void onNext(T t) {
                        callBack.onSucceed(t);
                    }
                });
    }
}
