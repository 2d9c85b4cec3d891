/*
 * Gson leaves ip null when a reply's data holds no ip.
 */
package com.torvedor.urview.bean;

/**
 * data of a 1008 reply: the address of the server to use instead.
 */
public class RedirectBean {
    public String ip;
}
