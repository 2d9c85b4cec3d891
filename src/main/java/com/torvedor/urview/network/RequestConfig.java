/*
 * Gives the default base URL and builds another from a redirect reply's host:port; both end in a
 * slash.
 */
package com.torvedor.urview.network;

public class RequestConfig {

    /**
     * The account server; README tells how to start its stand-in on this port.
     */
    public static final String BASE_URL = "http://localhost:8080/";

    /**
     * Base URL for the address of a 1008 reply, e.g. "127.0.0.1:8081" gives "http://127.0.0.1:8081/".
     */
    public static String getNewRequestUrl(String ip) {
        return "http://" + ip + "/";
    }
}
