// Stand-in for the Bluetooth door-lock SDK's BlueLockPub (com.dh.bluelock), a device: not rebuilt.
// It checks the phone's Bluetooth, scans with the phone's Bluetooth LE scanner and reports each named
// device seen as a lock (its name as the id). It speaks no lock protocol: opening or closing answers 0
// (done) when the device is one a scan reported, is the connected one and has the id asked for, and
// -10 (the lock did not answer) otherwise.
package com.dh.bluelock.pub;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.dh.bluelock.imp.BlueLockPubCallBackBase;
import com.dh.bluelock.object.LEDevice;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class BlueLockPub {
    public static final int RESULT_OK = 0;
    public static final int NO_BLUETOOTH = -4;
    public static final int BLUETOOTH_OFF = -5;
    public static final int DEVICE_NOT_FOUND = -10;

    private static BlueLockPub instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BlueLockPubCallBackBase> callbacks = new ArrayList<>();
    private final Set<String> seenAddresses = new HashSet<>();
    private LEDevice connected;
    private ScanCallback scanCallback;
    private final Runnable stopTask = new Runnable() {
        @Override
        public void run() {
            stopScanDevice();
        }
    };

    private BlueLockPub() {
    }

    public static synchronized BlueLockPub bleLockInit(Context context) {
        if (instance == null) instance = new BlueLockPub();
        return instance;
    }

    public void setLockMode(int mode, String key, boolean flag) {
    }

    public void addResultCallBack(BlueLockPubCallBackBase callback) {
        if (callback != null && !callbacks.contains(callback)) callbacks.add(callback);
    }

    public void removeResultCallBack(BlueLockPubCallBackBase callback) {
        callbacks.remove(callback);
    }

    /** 0: ready; -4: the phone has no Bluetooth; -5: Bluetooth is off. */
    public int bleInit(Context context) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null) return NO_BLUETOOTH;
        if (!adapter.isEnabled()) return BLUETOOTH_OFF;
        return RESULT_OK;
    }

    public void scanDevice(long timeMillis) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null || !adapter.isEnabled()) return;
        final BluetoothLeScanner scanner = adapter.getBluetoothLeScanner();
        if (scanner == null) return;
        stopScanDevice();
        scanCallback = new ScanCallback() {
            @Override
            public void onScanResult(int callbackType, ScanResult result) {
                String name;
                try {
                    name = result.getDevice().getName();
                } catch (SecurityException e) {
                    return;
                }
                if (name == null) return;
                LEDevice device = new LEDevice();
                device.setDeviceName(name);
                device.setDeviceId(name);
                device.setDeviceAddr(result.getDevice().getAddress());
                seenAddresses.add(device.getDeviceAddr());
                for (BlueLockPubCallBackBase cb : new ArrayList<>(callbacks)) {
                    cb.scanDeviceCallBack(device, RESULT_OK, result.getRssi());
                }
            }
        };
        try {
            scanner.startScan(scanCallback);
        } catch (SecurityException e) {
            scanCallback = null;
            return;
        }
        handler.postDelayed(stopTask, timeMillis);
    }

    public void stopScanDevice() {
        handler.removeCallbacks(stopTask);
        if (scanCallback == null) return;
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter != null && adapter.getBluetoothLeScanner() != null) {
            try {
                adapter.getBluetoothLeScanner().stopScan(scanCallback);
            } catch (SecurityException | IllegalStateException ignored) {
                // Bluetooth went off or permission was withdrawn: the scan is over anyway
            }
        }
        scanCallback = null;
    }

    public void connectDevice(LEDevice device) {
        connected = device;
    }

    public void disconnectDevice(LEDevice device) {
        if (device == connected) connected = null;
    }

    public void oneKeyOpenDevice(LEDevice device, String deviceId, String password) {
        reportOpenClose(answers(device, deviceId) ? RESULT_OK : DEVICE_NOT_FOUND);
    }

    public void oneKeyCloseDevice(LEDevice device, String deviceId, String password) {
        reportOpenClose(answers(device, deviceId) ? RESULT_OK : DEVICE_NOT_FOUND);
    }

    private boolean answers(LEDevice device, String deviceId) {
        return device != null && device == connected && seenAddresses.contains(device.getDeviceAddr())
                && device.getDeviceId().equals(deviceId);
    }

    private void reportOpenClose(final int result) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                for (BlueLockPubCallBackBase cb : new ArrayList<>(callbacks)) cb.openCloseDeviceCallBack(result, 0);
            }
        });
    }
}
