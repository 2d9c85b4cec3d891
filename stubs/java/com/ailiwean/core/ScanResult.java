package com.ailiwean.core;

/**
 * Stand-in for NBZxing's scan result (com.ailiwean.core, not served): the decoded text.
 */
public class ScanResult {
    private String text;

    public String getText() {
        return text;
    }

    public ScanResult setText(String text) {
        this.text = text;
        return this;
    }
}
