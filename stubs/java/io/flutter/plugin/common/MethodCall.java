package io.flutter.plugin.common;

/**
 * Stand-in for the Flutter engine's MethodCall (not served): only the type that
 * SvDeviceDateChannelListener names.
 */
public final class MethodCall {
}
