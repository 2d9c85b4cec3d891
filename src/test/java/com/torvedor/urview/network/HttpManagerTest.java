/*
 * Sends real requests through ApiService to MockWebServer under Robolectric and records each reply
 * or error code with an HttpDisposable. Each test points HttpManager at the first server and
 * resets the URL to null afterwards; the tests cover body passing, 1008 redirects, pass-through of
 * odd replies and failure codes.
 */
package com.torvedor.urview.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

import com.torvedor.urview.base.MyApplication;
import com.torvedor.urview.bean.login.LoginResultBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class HttpManagerTest {

    /**
     * As JUnit rules both servers start on their own ports before each test and shut down after;
     * the second is where a redirect points.
     */
    @Rule
    public final MockWebServer server = new MockWebServer();
    @Rule
    public final MockWebServer redirected = new MockWebServer();

    private final List<Object> replies = new ArrayList<>();
    private final List<Integer> errorCodes = new ArrayList<>();

    @Before
    public void pointAtServer() {
        HttpManager.getInstance().setRequestUrl(server.url("/").toString());
    }

    @After
    public void backToBaseUrl() {
        HttpManager.getInstance().setRequestUrl(null);
    }

    private static ApiService api() {
        return HttpManager.getInstance().getService(ApiService.class);
    }

    private static RequestBody json(String json) {
        return RequestBody.create(MediaType.parse("application/json"), json);
    }

    @SuppressWarnings("unchecked")
    private <T> T call(Observable<T> observable) {
        observable.subscribe(new HttpDisposable<T>() {
            @Override
            public void success(T response) {
                replies.add(response);
            }

            @Override
            public void error(Throwable errorMessage, int errorCode) {
                errorCodes.add(errorCode);
            }
        });
        return replies.isEmpty() ? null : (T) replies.get(replies.size() - 1);
    }

    /**
     * Sets the active network's capabilities with or without NET_CAPABILITY_VALIDATED, the flag
     * the failure code is expected to follow.
     */
    private void setValidatedNetwork(boolean validated) {
        ConnectivityManager connectivity = (ConnectivityManager) MyApplication.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        if (validated) {
            shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        }
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), capabilities);
    }

    @Test
    public void postsBodyAndHandsOnTypedReply() throws Exception {
        // An empty data object must still arrive as a LoginResultBean, so the login call's reply
        // type reaches Gson.
        server.enqueue(new MockResponse().setBody("{\"code\":0,\"data\":{}}"));
        ResponseData<LoginResultBean> reply = call(api().login(json("{\"user\":\"ann\"}")));
        assertEquals(0, reply.getCode());
        assertTrue(reply.getData() instanceof LoginResultBean);
        RecordedRequest request = server.takeRequest();
        assertEquals("POST", request.getMethod());
        assertEquals("/api/user_man", request.getPath());
        assertEquals("{\"user\":\"ann\"}", request.getBody().readUtf8());
    }

    @Test
    public void redirectReplaysOnNewHostAndLaterCallsGoThere() throws Exception {
        String ip = redirected.getHostName() + ":" + redirected.getPort();
        server.enqueue(new MockResponse().setBody("{\"code\":1008,\"data\":{\"ip\":\"" + ip + "\"}}"));
        redirected.enqueue(new MockResponse().setBody("{\"code\":0,\"data\":{\"n\":1}}"));
        // One reply for the replayed call and one for the next call, which must go straight to the
        // new host.
        redirected.enqueue(new MockResponse().setBody("{\"code\":0,\"data\":{\"n\":2}}"));

        ResponseData<Object> first = call(api().registerAccount(json("{}")));
        assertEquals(0, first.getCode());
        // Gson reads the number 1 into an Object as the double 1.0.
        assertEquals(1.0, ((Map<?, ?>) first.getData()).get("n"));
        assertEquals(RequestConfig.getNewRequestUrl(ip), MyApplication.redirectUrl);
        // The replay keeps the path and changes only the host.
        assertEquals("/api/user_man", redirected.takeRequest().getPath());

        ResponseData<Object> second = call(api().getVerifyCode(json("{}")));
        assertEquals(2.0, ((Map<?, ?>) second.getData()).get("n"));
        // The first server saw only the redirected call; the second call skipped it.
        assertEquals(1, server.getRequestCount());
        assertEquals(2, redirected.getRequestCount());
    }

    @Test
    public void redirectWithoutIpOrNonJsonBodyPassesThrough() {
        String url = MyApplication.redirectUrl;
        // A 1008 without ip, expected to reach the caller as is, then a plain-text body that
        // cannot parse as JSON.
        server.enqueue(new MockResponse().setBody("{\"code\":1008,\"data\":{}}"));
        server.enqueue(new MockResponse().setBody("busy"));

        assertEquals(1008, call(api().pubCmd(json("{}"))).getCode());
        // Validated, so the parse failure is expected to report 0 rather than 3001.
        setValidatedNetwork(true);
        // Cleared so the first call's success cannot hide that the second gave none.
        replies.clear();
        call(api().pubCmd(json("{}")));
        assertTrue(replies.isEmpty());
        assertEquals(List.of(0), errorCodes);
        assertEquals(url, MyApplication.redirectUrl);
        assertEquals(2, server.getRequestCount());
    }

    @Test
    public void failedCallGives3001WithoutValidatedNetworkElse0() {
        // Two 500 replies, one per call; codes arrive in call order, 3001 unvalidated, then 0
        // validated.
        server.enqueue(new MockResponse().setResponseCode(500));
        server.enqueue(new MockResponse().setResponseCode(500));
        setValidatedNetwork(false);
        call(api().resetPasswd(json("{}")));
        setValidatedNetwork(true);
        call(api().resetPasswd(json("{}")));
        assertEquals(List.of(3001, 0), errorCodes);
    }
}
