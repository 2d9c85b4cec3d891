/*
 * Filled by Gson; with T as Object, data becomes a map of doubles, so {"n":1} gives 1.0.
 */
package com.torvedor.urview.network;

/**
 * Every reply of the account server: a code (0 for success, 1008 for a redirect) and its data.
 */
public class ResponseData<T> {
    private int code;
    private T data;

    public int getCode() {
        return code;
    }

    public T getData() {
        return data;
    }
}
