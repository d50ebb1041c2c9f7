// Stand-in for the Bluetooth door-lock SDK's BlueLockPubCallBackBase (com.dh.bluelock), a device: not
// rebuilt. The results BlueLockPub reports; the app overrides those it needs.
package com.dh.bluelock.imp;

import com.dh.bluelock.object.LEDevice;

public abstract class BlueLockPubCallBackBase {

    /** A lock seen by a scan. */
    public void scanDeviceCallBack(LEDevice ledevice, int result, int rssi) {
    }

    /** The outcome of opening or closing: 0 done, -10 the lock did not answer. */
    public void openCloseDeviceCallBack(int result, int battery, String... md5Id) {
    }
}
