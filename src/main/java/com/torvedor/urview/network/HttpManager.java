/*
 * Holds the app's single OkHttp client and Retrofit instance, which the private constructor builds
 * together and getInstance hands out. The client uses the platform's default X509 trust manager
 * for TLS, logs each network request at BASIC level and runs BaseUrlInterceptor on every call. The
 * base URL is RequestConfig.BASE_URL unless MyApplication.redirectUrl holds a value. setRequestUrl
 * stores a new value there and clears the singleton, so the next getInstance rebuilds the client
 * and Retrofit against it.
 */
package com.torvedor.urview.network;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.torvedor.urview.base.MyApplication;

import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class HttpManager {

    private static final String REQUEST_BASE_URL = "Request_Base_Url";
    /**
     * Static, so a rebuild replaces it for every HttpManager reference. getService called on a
     * stale reference therefore still sees the new Retrofit.
     */
    private static Retrofit retrofit;
    private String requestUrl;

    private static OkHttpClient okHttpClient;

    private static HttpManager instance;

    private HttpManager() {
        this.requestUrl = RequestConfig.BASE_URL;
        BaseUrlInterceptor baseUrlInterceptor = new BaseUrlInterceptor();
        SSLSocketFactory sslSocketFactory = null;
        X509TrustManager x509TrustManager = null;
        try {
            // 获取系统默认的 TrustManager
            TrustManagerFactory trustManagerFactory =
                    TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory load the system's default trusted certificates.
            trustManagerFactory.init((KeyStore) null);
            final TrustManager[] trustManagers = trustManagerFactory.getTrustManagers();
            for (TrustManager trustManager : trustManagers) {
                if (trustManager instanceof X509TrustManager) {
                    x509TrustManager = (X509TrustManager) trustManager;
                    break;
                }
            }
            if (x509TrustManager == null) {
                throw new IllegalStateException("No X509TrustManager available");
            }
            // 创建 SSL 上下文
            SSLContext sslContext = SSLContext.getInstance("TLSv1.2");
            sslContext.init(null, new TrustManager[]{x509TrustManager}, new SecureRandom());
            // 创建 SSL 套接字工厂
            sslSocketFactory = sslContext.getSocketFactory();
            // 创建 OkHttpClient 实例
            final HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(new LoggingInterceptor());
            loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);
            // baseUrlInterceptor is an application interceptor, so it sees the final response once
            // per call. The logging interceptor sits at network level and logs each request
            // actually sent, including the resend to a redirected host.
            okHttpClient = new OkHttpClient.Builder()
                    .sslSocketFactory(sslSocketFactory, x509TrustManager)
                    .addNetworkInterceptor(loggingInterceptor)
                    .addInterceptor(baseUrlInterceptor)
                    .connectTimeout(20, TimeUnit.SECONDS)
                    .readTimeout(20, TimeUnit.SECONDS)
                    .writeTimeout(20, TimeUnit.SECONDS)
                    .build();
        } catch (NoSuchAlgorithmException | KeyManagementException | KeyStoreException e) {
            // Checked setup failures become an unchecked RuntimeException thrown out of
            // getInstance.
            throw new RuntimeException(e);
        }
        Gson gson = new GsonBuilder().create();
        if (!TextUtils.isEmpty(MyApplication.redirectUrl)) {
            requestUrl = MyApplication.redirectUrl;
        }
        // Retrofit throws IllegalArgumentException if the base URL has a path that does not end in
        // '/', so RequestConfig.BASE_URL and any redirect URL must keep that form.
        retrofit = new Retrofit.Builder()
                .baseUrl(requestUrl)
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    /**
     * Lazy and synchronized on the class, the same lock setRequestUrl takes, so a reset and a
     * rebuild cannot interleave.
     */
    public static synchronized HttpManager getInstance() {
        if (instance == null) {
            instance = new HttpManager();
        }
        return instance;
    }

    /**
     * Creates a new service proxy from the current static Retrofit on each call; a proxy created
     * before a redirect keeps its old base URL.
     */
    public <T> T getService(Class<T> serviceClass) {
        return retrofit.create(serviceClass);
    }

    public void setRequestUrl(String newDomain) {
        synchronized (HttpManager.class) {
            // The URL goes into MyApplication.redirectUrl because the constructor reads it from
            // there when it rebuilds.
            MyApplication.redirectUrl = newDomain;
            instance = null;
        }
    }
}
