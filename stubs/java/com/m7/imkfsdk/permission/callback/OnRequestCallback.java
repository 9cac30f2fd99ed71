// Stand-in for the 7moor customer-service SDK (com.m7.imkfsdk) OnRequestCallback, which no
// registry serves: told when every requested runtime permission is granted.
package com.m7.imkfsdk.permission.callback;

public interface OnRequestCallback {

    void requestSuccess();
}
