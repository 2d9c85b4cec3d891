/*
 * Has no fields or methods, so its instances carry nothing.
 */
package com.torvedor.urview.bean.login;

public class CloudSyncResultBean {
}
