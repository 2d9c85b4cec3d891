package io.flutter.plugin.common;

/**
 * Stand-in for the Flutter engine's MethodChannel (not served): only the Result type that
 * SvDeviceDateChannelListener names.
 */
public final class MethodChannel {

    /**
     * Empty here, while Flutter's Result declares success, error and notImplemented.
     */
    public interface Result {
    }
}
