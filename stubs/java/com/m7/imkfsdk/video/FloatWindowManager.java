// Stand-in for the 7moor customer-service SDK (com.m7.imkfsdk) FloatWindowManager, which no
// registry serves: the owner of the floating call-video window. The stand-in never shows one, so
// there is nothing to dismiss.
package com.m7.imkfsdk.video;

public class FloatWindowManager {

    private static final FloatWindowManager INSTANCE = new FloatWindowManager();

    private FloatWindowManager() {
    }

    public static FloatWindowManager getInstance() {
        return INSTANCE;
    }

    public void dismissWindow() {
    }
}
