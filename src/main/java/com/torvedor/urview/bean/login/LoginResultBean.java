/*
 * No fields, so a login reply's data becomes an empty instance.
 */
package com.torvedor.urview.bean.login;

public class LoginResultBean {
}
