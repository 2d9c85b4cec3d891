package com.torvedor.urview.Listener;

/**
 * 实现该接口标记方法的 Interface
 */
public interface BaseListener {
}
