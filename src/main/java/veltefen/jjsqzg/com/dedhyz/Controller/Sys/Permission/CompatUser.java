/*
 * Static helpers that check Android runtime permissions for the given activity and, when a
 * permission is missing, start the system request under the matching request code from the
 * constants. Each helper returns true only when the permission is already granted. It returns
 * false when it has started a request or has decided not to ask. The user's answer is not reported
 * here. It reaches the activity's permission-result callback, keyed by the same request code, so
 * callers must act on the outcome there. ALL() is the one method that checks and requests several
 * permissions at once.
 */
package veltefen.jjsqzg.com.dedhyz.Controller.Sys.Permission;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

/**
 * 权限管理类
 * 所有创建的权限管理
 * */
public class CompatUser {
    /** 获取外部存储目录 */
    public final static int EXRTERNAL_STORAGE = 101;
    /** 开机启动 */
    public final static int BOOT_COMPLETED = 102;
    /** 电话管理权限 */
    public final static int CALL_PHONE = 103;
    /** 读取联系人 */
    public final static int READ_CONTACTS = 104;
    /** 相机权限 */
    public final static int CAMERA = 105;
    /** 获取手机状态权限 */
    public final static int READ_PHONE_STATE = 106;
    /** 获取模糊定位权限 */
    public final static int ACCESS_COARSE_LOCATION = 107;
    /** 获取精确定位权限 */
    public final static int ACCESS_FINE_LOCATION = 108;
    /** 启用蓝牙权限 */
    public final static int BLUETOOTH = 109;
    /** 读取联系人权限（CALL_CONTACT 使用的请求码） */
    public final static int READ_CONTACT = 110;
    /** 一次申请全部权限的请求码 */
    public final static int ALL = 998;
    /**
     * 动态申请全部权限
     */
    public static boolean ALL(Activity act){
        // mEnable is 0, the value of PackageManager.PERMISSION_GRANTED, so each comparison below
        // tests for "granted". ALLStatus repeats the ALL code 998.
        int mEnable = 0;
        boolean result = true;
        final int ALLStatus = 998;
        //动态申请权限
        int permissionWriteStorage = ContextCompat.checkSelfPermission(act,Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int permissionCoarseLocation = ContextCompat.checkSelfPermission(act,Manifest.permission.ACCESS_COARSE_LOCATION);
        int permissionFineLocation = ContextCompat.checkSelfPermission(act,Manifest.permission.ACCESS_FINE_LOCATION);

        /**任一权限未授予时一并申请**/
        if(permissionWriteStorage!= mEnable||
                mEnable!=permissionCoarseLocation||
                mEnable!=permissionFineLocation){
            // All three permissions are requested together under 998 whenever any one of them is
            // missing. There is no rationale check on this path.
            ActivityCompat.requestPermissions(act,new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.ACCESS_COARSE_LOCATION,Manifest.permission.ACCESS_FINE_LOCATION}, ALLStatus);
            // False means a request was started, not that it was refused. For example, storage
            // granted but fine location missing still returns false and requests all three.
            result = false;
        }
        return result;
    }

    /**
     * 申请 磁盘外部存储目录读取权限
     */
    public static boolean EXTERNAL_STORAGE(Activity act){
        int mEnable = 0;
        boolean result = false;

        /**检查存储权限**/
        int permission = ContextCompat.checkSelfPermission(act,Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Granted returns true at once, and no request is made.
        if(permission== mEnable){
            result = true;
        }else{
            // When the system says a rationale should be shown, nothing is requested and false is
            // returned with no prompt. The caller must explain and ask again on its own.
            if(!ActivityCompat.shouldShowRequestPermissionRationale(act,Manifest.permission.WRITE_EXTERNAL_STORAGE)){
                //申请权限
                ActivityCompat.requestPermissions(act,new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, EXRTERNAL_STORAGE);
                //申请权限中...
            }
        }
        return result;
    }

    /**
     * 申请 开机启动权限
     */
    public static boolean BOOT_COMPLETED(Activity act){
        int mEnable = 0;
        boolean result = false;
        /**检查开机启动权限**/
        int permission = ContextCompat.checkSelfPermission(act,Manifest.permission.RECEIVE_BOOT_COMPLETED);
        if(permission== mEnable){
            result = true;
        }else{
            // Same rule as EXTERNAL_STORAGE: if a rationale is due, no request is made and false
            // comes back.
            if(!ActivityCompat.shouldShowRequestPermissionRationale(act,Manifest.permission.RECEIVE_BOOT_COMPLETED)){
                ActivityCompat.requestPermissions(act,new String[]{Manifest.permission.RECEIVE_BOOT_COMPLETED}, BOOT_COMPLETED);
            }
        }
        return result;
    }

    /**
     * 申请 拨号通讯权限
     */
    public static boolean CALL_PHONE(Activity act){
        boolean result = false;
        //检查拨号权限
        int permission = ActivityCompat.checkSelfPermission(act, Manifest.permission.CALL_PHONE);
        // Unlike the storage and boot helpers, this one and those after it request whenever the
        // permission is missing, with no rationale check.
        if(permission!= PackageManager.PERMISSION_GRANTED){
            //申请权限
            ActivityCompat.requestPermissions(act,new String[]{Manifest.permission.CALL_PHONE}, CALL_PHONE);
        }else{
            result = true;
        }
        return result;
    }

    /**
     * 申请 读取联系人权限
     */
    public static boolean CALL_CONTACT(Activity act){
        boolean result = false;
        //检查读取联系人权限
        int permission = ActivityCompat.checkSelfPermission(act, Manifest.permission.READ_CONTACTS);
        // This asks for READ_CONTACTS under code 110 (READ_CONTACT). READ_CONTACTS() below asks
        // for the same permission under 104, so the result callback can tell which of the two
        // started the request.
        if(permission!=PackageManager.PERMISSION_GRANTED){
            //申请权限
            ActivityCompat.requestPermissions(act,new String[]{Manifest.permission.READ_CONTACTS}, READ_CONTACT);
        }else{
            result = true;
        }
        return result;
    }
    /**
     * 申请 读取联系人权限
     */
    public static boolean READ_CONTACTS(Activity act){
        boolean result = false;
        //检查读取联系人权限
        int permission = ActivityCompat.checkSelfPermission(act, Manifest.permission.READ_CONTACTS);
        if(permission!=PackageManager.PERMISSION_GRANTED){
            //申请权限
            ActivityCompat.requestPermissions(act,new String[]{Manifest.permission.READ_CONTACTS}, READ_CONTACTS);
        }else{
            result = true;
        }
        return result;
    }

    /**
     * 申请 相机权限
     */
    public static boolean CAMERA(Activity act){
        boolean result = false;
        //检查相机权限
        int permission = ActivityCompat.checkSelfPermission(act, Manifest.permission.CAMERA);
        if(permission!=PackageManager.PERMISSION_GRANTED){
            //申请权限
            ActivityCompat.requestPermissions(act,new String[]{Manifest.permission.CAMERA}, CAMERA);
        }else{
            result = true;
        }
        return result;
    }

    /**
     * 申请 获取手机状态权限
     */
    public static boolean READ_PHONE_STATE(Activity act){
        boolean result = false;
        //检查手机状态权限
        int permission = ActivityCompat.checkSelfPermission(act, Manifest.permission.READ_PHONE_STATE);
        if(permission!=PackageManager.PERMISSION_GRANTED){
            //申请权限
            ActivityCompat.requestPermissions(act,new String[]{Manifest.permission.READ_PHONE_STATE},READ_PHONE_STATE);
        }else{
            result = true;
        }
        return result;
    }



    /**
     * 申请 获取模糊定位权限
     */
    public static boolean ACCESS_COARSE_LOCATION(Activity act){
        boolean result = false;
        //检查模糊定位权限
        int permission = ContextCompat.checkSelfPermission(act, Manifest.permission.ACCESS_COARSE_LOCATION);
        // checkSelfPermission is the same static method whether it is called through ContextCompat
        // or ActivityCompat. Both results are compared with PERMISSION_GRANTED.
        if(permission!=PackageManager.PERMISSION_GRANTED){
            //申请权限
            ActivityCompat.requestPermissions(act,new String[]{Manifest.permission.ACCESS_COARSE_LOCATION},ACCESS_COARSE_LOCATION);
        }else{
            result = true;
        }
        return result;
    }

    /**
     * 申请 获取精确定位权限
     */
    public static boolean ACCESS_FINE_LOCATION(Activity act){
        boolean result = false;
        //检查精确定位权限
        int permission = ContextCompat.checkSelfPermission(act, Manifest.permission.ACCESS_FINE_LOCATION);
        if(permission!=PackageManager.PERMISSION_GRANTED){
            //申请权限
            ActivityCompat.requestPermissions(act,new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, ACCESS_FINE_LOCATION);
        }else{
            result = true;
        }
        return result;
    }

    /**
     * 申请 启用蓝牙权限
     */
    public static boolean BLUETOOTH(Activity act){
        boolean result = false;
        //检查蓝牙权限
        int permission = ActivityCompat.checkSelfPermission(act, Manifest.permission.BLUETOOTH);
        if(permission!=PackageManager.PERMISSION_GRANTED){
            //申请权限
            ActivityCompat.requestPermissions(act,new String[]{Manifest.permission.BLUETOOTH},BLUETOOTH);
        }else{
            result = true;
        }
        return result;
    }
}
