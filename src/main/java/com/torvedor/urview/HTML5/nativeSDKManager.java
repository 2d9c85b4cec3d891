/*
 * Eagerly created singleton that holds a list of nativeSDK objects. addNativeSDK skips an object
 * already present by equals. getnativeSDKList returns the live list itself, so changes a caller
 * makes to it affect the shared registry.
 */
package com.torvedor.urview.HTML5;

import java.util.ArrayList;

public class nativeSDKManager {

    private ArrayList<nativeSDK> nativeSDKS = new ArrayList<>();
    private static nativeSDKManager instance = new nativeSDKManager();
    private nativeSDKManager() {}
    public static nativeSDKManager getInstance() {
        return instance;
    }

    public void addNativeSDK(nativeSDK sdk) {
        if (!nativeSDKS.contains(sdk)) {
            nativeSDKS.add(sdk);
        }
    }

    public void clearNativeSDKList() {
        nativeSDKS.clear();
    }

    public ArrayList<nativeSDK> getnativeSDKList() {
        return nativeSDKS;
    }
}
