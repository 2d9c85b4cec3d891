/*
 * Holds no state, so instances differ only by identity.
 */
package com.torvedor.urview.HTML5;

public class nativeSDK {
}
