// Stand-in for the Bluetooth door-lock SDK's BluetoothBoardService (com.dh.bluelock), a device: not
// rebuilt. The app starts and stops it around its use of the locks; it holds nothing.
package com.dh.bluelock.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class BluetoothBoardService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_NOT_STICKY;
    }
}
