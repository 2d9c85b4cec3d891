/*
 * Runs each screen's initImmersionBar within onCreate, before whatever a subclass does after
 * super.onCreate, such as setContentView.
 */
package com.torvedor.urview.activity;

import android.app.Activity;
import android.os.Bundle;

/**
 * Base of the app's screens: each screen sets up its own status and navigation bars.
 */
public abstract class BaseActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initImmersionBar();
    }

    public abstract void initImmersionBar();
}
