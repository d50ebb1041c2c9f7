/*
 * Drives a Bluetooth lock SDK to open door locks and to toggle car locks. The caller registers
 * known devices with addDevice into list. scanDevice starts a 10 s scan whose LockCallBack results
 * fill findList without duplicates. Openkey looks up the requested id in both lists, connects to
 * the scanned device and sends an open or close command. The result callback hides the dialog,
 * shows a toast and, for car locks, flips and saves the open state. Message 1 on mHandler acts as
 * a 10 s timeout for each attempt, and onDestory releases the SDK, the lists and the service.
 */
package veltefen.jjsqzg.com.dedhyz.Controller.Sys.BlueLock;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.dh.bluelock.imp.BlueLockPubCallBackBase;
import com.dh.bluelock.object.LEDevice;
import com.dh.bluelock.pub.BlueLockPub;
import com.dh.bluelock.service.BluetoothBoardService;

import veltefen.jjsqzg.com.dedhyz.Controller.Conf.Constants;
import veltefen.jjsqzg.com.dedhyz.Controller.Util.DialogFactory;
import veltefen.jjsqzg.com.dedhyz.Controller.Util.Logger;
import veltefen.jjsqzg.com.dedhyz.Controller.Util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class BluelockLok {


    /**
     * Set false when a command is sent and true after the first success callback, so repeated
     * success results for one attempt are shown and toggled only once.
     */
    private boolean isOver = false;
    /**
     * Records whether the current command targets a car lock (visibility 1), which the result
     * callback needs to pick its toast and toggle.
     */
    private boolean isCarLock = false;
    /**
     * Saved open state of the car lock. It is read from storage here, flipped after each
     * successful car-lock command and written back.
     */
    private boolean isOpen = false;
    /**
     * Entry from the registered list that holds the id and password; connectEDevice is the scanned
     * object used for connecting and disconnecting.
     */
    private LEDevice currentLEDevice = null;
    private LEDevice connectEDevice = null;

    private Activity mActivity;
    private final Intent intent;
    //设备列表
    private List<LEDevice> list;
    private List<LEDevice> findList;
    private BlueLockPub blueLockPub;
    private LockCallBack lockCallback;
    /**
     * Message 1 is the timeout: it hides the connecting dialog and warns that the device did not
     * respond. It is removed when a result arrives or when no device matches.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 1) {
                DialogFactory.hideRequestDialog();
                ToastUtils.warning("设备无响应");
            }
            return false;
        }
    });

    public BluelockLok(Activity activity) {
        mActivity = activity;
        intent = new Intent(mActivity, BluetoothBoardService.class);
        // The service runs for this object's lifetime and is stopped with the same intent in
        // onDestory.
        mActivity.startService(intent);
        isOpen = Constants.sharedStorage.getIsLockOpen();
        Logger.i("lockinfo-isopen",""+isOpen);
        list = new ArrayList<>();
        findList = new ArrayList<>();
        blueLockPub = BlueLockPub.bleLockInit(mActivity);
        blueLockPub.setLockMode(2,
                null, false);
        lockCallback = new LockCallBack(mActivity);
        // Registered once here; scanDevice registers the same callback again before each scan.
        blueLockPub.addResultCallBack(lockCallback);
    }

    /**
     * 添加门禁
     */
    public void addDevice(String name, String LeDeviceId, String LeDevicePwd, int isLock) {
        LEDevice leDevice = new LEDevice();
        leDevice.setDeviceName(name);
        leDevice.setDeviceId(LeDeviceId);
        leDevice.setDevicePsw(LeDevicePwd);
        // The lock type is carried in the visibility field; Openkey treats 1 as a car lock and
        // anything else as a door.
        leDevice.setVisibility(isLock);
        list.add(leDevice);
    }

    /**
     * 扫描门禁
     */

    public void scanDevice() {

        blueLockPub.addResultCallBack(lockCallback);
        // Scans for 10 * 1000 ms, that is 10 s; found devices arrive through scanDeviceCallBack.
        blueLockPub.scanDevice(10 * 1000);
    }

    public void Openkey(String deviceId) {

        // A result of -4 means no Bluetooth support, and -5 asks the user to enable Bluetooth. In
        // both cases nothing is connected and no timeout is armed.
        int result = blueLockPub.bleInit(mActivity);
        if (-4 == result) {
            //该手机不支持蓝牙
            ToastUtils.error("设备不支持蓝牙");
        } else if (-5 == result) {
            //蓝牙未打开
            Intent mIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            mActivity.startActivity(mIntent);
        } else {
            DialogFactory.showRequestDialog(mActivity, "连接中");
            // Arms the 10 s timeout before connecting.
            mHandler.sendEmptyMessageDelayed(1, 10 * 1000);
            int list_size = list.size();
            // Takes the first registered entry with the id. If none matches, currentLEDevice keeps
            // its value from an earlier call.
            for (int i = 0; i < list_size; i++) {
                LEDevice ledevice = list.get(i);
                if (ledevice.getDeviceId().equals(deviceId)) {
                    currentLEDevice = ledevice;
                    break;
                }
            }
            int findList_size = findList.size();
            Logger.i("lockinfo-click:", currentLEDevice.getDeviceId());
            String finds = "";
            for (int i = 0; i < findList_size; i++) {
                LEDevice findDevice = findList.get(i);
                finds += "\t" + findDevice.getDeviceId();
            }
            Logger.i("lockinfo-findList:", finds);
            int j;
            // Leaves j equal to findList_size when the id was not found among scanned devices,
            // which the check after the loop relies on.
            for (j = 0; j < findList_size; j++) {
                connectEDevice = findList.get(j);
                if (deviceId.equals(connectEDevice.getDeviceId())) {
                    isOver = false;
                    blueLockPub.connectDevice(connectEDevice);
                    // A car lock sends close when isOpen is true and open otherwise; a door always
                    // sends open.
                    if (currentLEDevice.getVisibility() == 1) {
                        isCarLock = true;
                        if (!isOpen) {
                            blueLockPub.oneKeyOpenDevice(connectEDevice, currentLEDevice.getDeviceId(), currentLEDevice.getDevicePsw());
                            Logger.i("lockinfo-open", currentLEDevice.getDeviceId());
                        } else {
                            blueLockPub.oneKeyCloseDevice(connectEDevice, currentLEDevice.getDeviceId(), currentLEDevice.getDevicePsw());
                            Logger.i("lockinfo-close", currentLEDevice.getDeviceId());
                        }
                    } else {
                        isCarLock = false;
                        blueLockPub.oneKeyOpenDevice(connectEDevice, currentLEDevice.getDeviceId(), currentLEDevice.getDevicePsw());
                        Logger.i("lockinfo-door", currentLEDevice.getDeviceId());
                    }
                    break;
                }
            }
            // If the device was not scanned, the dialog and timeout are cleared and a new 10 s
            // scan starts so a later tap can find it.
            if (j == findList_size) {
                DialogFactory.hideRequestDialog();
                ToastUtils.notify("未扫描到该设备");
                mHandler.removeMessages(1);
                blueLockPub.scanDevice(10 * 1000);
            }
        }
    }

    public void onDestory() {
        if (blueLockPub != null) {
            if (currentLEDevice != null) {
                // Disconnects the scanned device only when a command was attempted, as shown by
                // currentLEDevice being set.
                blueLockPub.disconnectDevice(connectEDevice);
            }
            if (lockCallback != null) {
                blueLockPub.removeResultCallBack(lockCallback);
            }
            blueLockPub.stopScanDevice();
            clearDevice();
        }
        if (intent != null) {
            mActivity.stopService(intent);
        }
        ToastUtils.cancelToast();
    }

    public void clearDevice() {
        // After this, devices must be added and scanned again before Openkey can match anything.
        list.clear();
        findList.clear();
    }

    class LockCallBack extends BlueLockPubCallBackBase {

        private Activity mActivity;

        public LockCallBack(Activity activity) {
            mActivity = activity;
        }

        @Override
        public void scanDeviceCallBack(LEDevice ledevice, int result, int rssi) {
            // SDK callbacks are posted to the UI thread, so findList changes happen on the main
            // thread.
            mActivity.runOnUiThread(new Runnable() {
                public void run() {
                    Logger.i("scanDevice", ledevice.getDeviceId());
                    // 手机扫描到的设备，按设备ID去重后加入列表
                    if (findList.size() == 0) {
                        findList.add(ledevice);
                    } else {
                        int find_size = findList.size();
                        int j;
                        for (j = 0; j < find_size; j++) {
                            LEDevice findDevice = findList.get(j);
                            if (findDevice.getDeviceId().equals(ledevice.getDeviceId())) {
                                break;
                            }
                        }
                        if (j == find_size) {
                            findList.add(ledevice);
                            Logger.i("lockinfo-find", ledevice.getDeviceId());
                        }
                    }
                }
            });
        }

        @Override
        public void openCloseDeviceCallBack(final int result, int battery, String... md5Id) {
            // Cancels the timeout before posting, so the dialog is not hidden a second time with a
            // no-response warning.
            mHandler.removeMessages(1);
            mActivity.runOnUiThread(new Runnable() {
                public void run() {
                    DialogFactory.hideRequestDialog();
                    Logger.i("lockinfo-result", "" + result);
                    // 开锁/关锁成功
                    if (0 == result || 12 == result) {
                        if (!isOver) {
                            if (!isCarLock) {
                                ToastUtils.success("开锁成功!");
                            } else {
                                if (!isOpen) {
                                    ToastUtils.success("开锁成功!");
                                } else {
                                    ToastUtils.success("关锁成功!");
                                }
                                isOpen = !isOpen;
                                Logger.i("lockinfo-isopen",""+isOpen);
                                Constants.sharedStorage.setisLockOpen(isOpen);
                            }
                            isOver = true;
                        }
                    } else if (4 == result) {
                        ToastUtils.error("密码错误!");
                    } else if (11 == result) {
                        ToastUtils.error("设备未注册!");
                    } else if (-6 == result) {
                        //未连接上,重新连接
                        DialogFactory.showRequestDialog(mActivity, "开门超时\n正在重连");
                        mHandler.sendEmptyMessageDelayed(1, 10 * 1000);

                    } else if (-9 == result) {
                        ToastUtils.error("没有扫描到该门禁设备!");
                    } else if (-10 == result) {
                        ToastUtils.error("未找到门禁设备!");
                    }
                }
            });
        }
    }
}
