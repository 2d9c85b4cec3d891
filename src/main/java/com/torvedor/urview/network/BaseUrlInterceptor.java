/*
 * Watches every response for a server request to move to another host and, when one comes, resends
 * the call there. The body is read in full, wrapped back into a fresh ResponseBody, and parsed as
 * ResponseData<RedirectBean>. On code 1008 with a non-empty ip, it hands the new base URL to
 * HttpManager, which drops its singleton so later requests use a rebuilt client, and then resends
 * this request once on the new host. Any other response, or one that does not parse, is returned
 * as is.
 */
package com.torvedor.urview.network;

import android.text.TextUtils;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.google.gson.reflect.TypeToken;
import com.torvedor.urview.bean.RedirectBean;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class BaseUrlInterceptor implements Interceptor {


    @Override
    public Response intercept(Chain chain) throws IOException {
        Request originalRequest = chain.request();
        // The request goes out first; redirect handling only looks at what comes back.
        Response originalResponse = chain.proceed(originalRequest);

        ResponseBody responseBody = originalResponse.body();
        String responseBodyString = null;
        if (responseBody != null) {
            responseBodyString = responseBody.string();
            // 重新构建响应体，因为 responseBody 只能被读取一次
            ResponseBody newResponseBody = ResponseBody.create(responseBody.contentType(), responseBodyString);
            originalResponse = originalResponse.newBuilder().body(newResponseBody).build();
        }
        if (responseBodyString != null) {
            // Any body, JSON or not, is tried as ResponseData<RedirectBean>. A parse failure or an
            // empty body gives null, and then the rebuilt response is returned unchanged.
            ResponseData<RedirectBean> result = parseNewDomainFromResponse(responseBodyString);
            if (result==null){
                return originalResponse;
            }
            int code = result.getCode();
            // 1008: 服务器要求切换到新的地址
            if (code == 1008) {
                RedirectBean redirectBean = result.getData();
                if (redirectBean==null||TextUtils.isEmpty(redirectBean.ip)){
                    return originalResponse;
                }
                String newDomainUrl = RequestConfig.getNewRequestUrl(redirectBean.ip);
                // Resets HttpManager's singleton; only services created after the next getInstance
                // call get the new base URL.
                HttpManager.getInstance().setRequestUrl(newDomainUrl);
                String encodedPath = originalRequest.url().encodedPath();
                // Only the encoded path is carried over to the new host; it is absolute, so it
                // replaces the new base URL's path instead of being appended after its slash.
                HttpUrl newUrl = HttpUrl.get(newDomainUrl).resolve(encodedPath);
                Request newRequest = originalRequest.newBuilder()
                        .url(newUrl)
                        .build();
                // The first body was already read into a string; closing it releases the first
                // response before the second call.
                responseBody.close();
                // chain.proceed passes the new request on to the interceptors after this one, so
                // its response is not checked for a second 1008.
                return chain.proceed(newRequest);
            }

        }
        return originalResponse;
    }
    private ResponseData<RedirectBean> parseNewDomainFromResponse(String responseBodyString) {
        try {
            return GsonUtils.fromJson(responseBodyString, new TypeToken<ResponseData<RedirectBean>>() {
            }.getType());
        } catch (Exception e) {
            LogUtils.e("网络请求时,解析数据异常!"+e.getMessage());
            return null;
        }
    }
}
