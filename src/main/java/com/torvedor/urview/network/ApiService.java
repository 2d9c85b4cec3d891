/*
 * Defines the Retrofit endpoints for account and device-sync calls. Every method posts a
 * caller-built RequestBody to the same relative path, so the request body alone tells the server
 * which operation is meant. The methods differ only in the Java type Gson parses the response data
 * into. Each call returns an RxJava Observable, so nothing is sent until it is subscribed.
 */
package com.torvedor.urview.network;

import com.torvedor.urview.bean.login.AddCloudSubUser;
import com.torvedor.urview.bean.login.CloudSyncResultBean;
import com.torvedor.urview.bean.login.DevSynLimitBean;
import com.torvedor.urview.bean.login.EmailGetUserList;
import com.torvedor.urview.bean.login.LoginResultBean;
import com.torvedor.urview.bean.login.ResetPwdEmailBean;
import com.torvedor.urview.bean.login.UserLimitsBean;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface ApiService {

    /**
     * The path is relative, so it is resolved against the base URL of the Retrofit instance that
     * created the service. After a 1008 redirect, the rebuilt Retrofit points it at the new host.
     */
    @POST("api/user_man")
    Observable<ResponseData<EmailGetUserList>> emailGetUserList(@Body RequestBody body);
    @POST("api/user_man")
    Observable<ResponseData<ResetPwdEmailBean>> getUserEmail(@Body RequestBody body);
    @POST("api/user_man")
    Observable<ResponseData<LoginResultBean>> login(@Body RequestBody body);
    /**
     * Methods typed ResponseData<Object> leave the data field as whatever Gson builds for untyped
     * JSON, such as a map, list, number or string.
     */
    @POST("api/user_man")
    Observable<ResponseData<Object>> registerAccount(@Body RequestBody body);
    @POST("api/user_man")
    Observable<ResponseData<Object>> userUnRegister(@Body RequestBody body);
    @POST("api/user_man")
    Observable<ResponseData<Object>> resetPasswd(@Body RequestBody body);
    @POST("api/user_man")
    Observable<ResponseData<Object>> getVerifyCode(@Body RequestBody body);
    @POST("api/user_man")
    Observable<ResponseData<Object>> pubCmd(@Body RequestBody body);
    @POST("api/user_man")
    Observable<ResponseData<AddCloudSubUser>> getAccountSubUser(@Body RequestBody body);
    @POST("api/user_man")
    Observable<ResponseData<Object>> addAccountSubUser(@Body RequestBody body);
    @POST("api/user_man")
    Observable<ResponseData<UserLimitsBean>> getLimitsSubUserInfo(@Body RequestBody body);
    @POST("api/user_man")
    Observable<ResponseData<Object>> modifyAccountPwd(@Body RequestBody body);
    @POST("api/user_man")
    Observable<ResponseData<DevSynLimitBean>> devSyncAndLimitNo(@Body RequestBody body);

    //同步设备至云端
    @POST("api/user_man")
    Observable<ResponseData<CloudSyncResultBean>> syncToCloud(@Body RequestBody body);
}
