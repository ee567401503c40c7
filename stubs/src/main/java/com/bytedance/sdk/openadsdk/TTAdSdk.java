/*
 * Stand-in for the ByteDance Pangle (穿山甲) ad SDK's entry point. Its ad service is not here: a load
 * answers with the asked number of ads made from the slot's code id, and fails for an empty one.
 */
package com.bytedance.sdk.openadsdk;

public class TTAdSdk {

    private static final TTAdManager MANAGER = StubAdNative::new;

    public static TTAdManager getAdManager() {
        return MANAGER;
    }
}
