// Stand-in for the Bluetooth door-lock SDK's LEDevice (com.dh.bluelock), a device: not rebuilt. One
// lock: its name, id, password, kind (visibility) and Bluetooth address.
package com.dh.bluelock.object;

public class LEDevice {
    private String deviceName;
    private String deviceId;
    private String devicePsw;
    private String deviceAddr;
    private int visibility;

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getDevicePsw() {
        return devicePsw;
    }

    public void setDevicePsw(String devicePsw) {
        this.devicePsw = devicePsw;
    }

    public String getDeviceAddr() {
        return deviceAddr;
    }

    public void setDeviceAddr(String deviceAddr) {
        this.deviceAddr = deviceAddr;
    }

    public int getVisibility() {
        return visibility;
    }

    public void setVisibility(int visibility) {
        this.visibility = visibility;
    }
}
