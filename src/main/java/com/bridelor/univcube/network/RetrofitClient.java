/*
 * Builds the Retrofit ServiceApi against ApiManager.HOST_URL over an OkHttp client limited to
 * HTTP/1.1 that retries failed connections and adds JSON and token headers to outgoing requests.
 * getInstance() caches one RetrofitClient, but each initClient call builds a new OkHttpClient and
 * Retrofit, so callers wanting one shared client must keep the returned ServiceApi.
 */
package com.bridelor.univcube.network;

import android.text.TextUtils;
import android.util.Log;

import com.bridelor.univcube.bean.SaveData;

import java.io.IOException;
import java.util.Collections;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitClient {
    private int mTimeOut = 15;
    private OkHttpClient okHttpClient;
    private static RetrofitClient sNewInstance;
    private static final String TAG = "RetrofitClient";

    private RetrofitClient(){
        initClient();
    }
    private RetrofitClient(int timeOut) {
        mTimeOut = timeOut;
        initClient(timeOut);
    }
    /**
     * Creates the shared instance on the first call and returns it after that; later calls cannot
     * change its timeout.
     */
    public static RetrofitClient getInstance() {
        if (sNewInstance == null) {
            sNewInstance = new RetrofitClient();
        }
        return sNewInstance;
    }
    /**
     * Returns a fresh, uncached client, so a timeout such as 30 applies only to the ServiceApi
     * built from it.
     */
    public static RetrofitClient getInstance(int timeOut) {
        return new RetrofitClient(timeOut);
    }
    public ServiceApi initClient() {
        return initClient(mTimeOut);
    }
    /**
     * timeOut is in seconds and sets only the connect timeout; read and write timeouts keep
     * OkHttp defaults.
     */
    public ServiceApi initClient(int timeOut) {
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(new HttpLogger());
        // At NONE the interceptor emits nothing, so HttpLogger runs only if this level is raised.
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);

        OkHttpClient client = new OkHttpClient.Builder()
                .protocols(Collections.singletonList(Protocol.HTTP_1_1))
                .retryOnConnectionFailure(true)
                .connectTimeout(timeOut, TimeUnit.SECONDS)
                .addNetworkInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        Request.Builder build = chain.request().newBuilder();
                        // Only a request with no body type gets the JSON one, so a multipart or
                        // form body keeps its own type as the only one.
                        if (chain.request().header("content-type") == null) {
                            build.addHeader("content-type", "application/json;charset=UTF-8");
                        }
                        // The token is read on every request, so a login or logout takes effect
                        // without rebuilding the client; the version-check URL goes out without
                        // Authorization.
                        if (!TextUtils.isEmpty(SaveData.getToken())
                                &&!chain.request().url().url().toString().contains("appUpdate/getNewVersion")) {
                            build.addHeader("Authorization", SaveData.getToken());
                        }
                        return chain.proceed(build.build());
                    }
                })
                .addNetworkInterceptor(loggingInterceptor)
                .build();

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(ApiManager.HOST_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .client(client)
                .build();
        // Retrofit turns each annotated ServiceApi method into a call on this client, and the
        // RxJava3 Observables it returns run synchronously on the subscribing thread.
        return retrofit.create(ServiceApi.class);
    }
    public class HttpLogger implements HttpLoggingInterceptor.Logger {
        @Override
        public void log(String message) {
            // Puts each query or form pair on its own line, e.g. "a=1&b=2" logs as "a=1" and
            // "b=2".
            message = message.replace("&", "\n");
            Log.d("okhttp", message);
        }
    }
}
