// Stand-in for the Umeng push SDK (com.umeng.message) IUmengUnregisterCallback (old API), which no
// registry serves: told when the push service has unregistered the device.
package com.umeng.message;

public interface IUmengUnregisterCallback {

    void onUnregistered(String registrationId);
}
