// Stand-in for the Umeng push SDK (com.umeng.message) IUmengRegisterCallback (old API), which no
// registry serves: told the device token once the push service has registered the device.
package com.umeng.message;

public interface IUmengRegisterCallback {

    void onRegistered(String registrationId);
}
