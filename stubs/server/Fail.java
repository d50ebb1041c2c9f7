// Part of stubs/server, the stand-in for the app's backend: an error answer. The dispatcher turns
// it into the service's envelope: {"ErrorCode": code} for the shop service (OkClient.EntityCallBack
// shows a text per code; 10001 logs the user out), {"status": 0, "msg": msg} for the api.ashx
// services (the callers show msg; EncriptCallback logs the user out on "token无效").
package server;

public class Fail extends Exception {
    public final int code;

    public Fail(int code, String msg) {
        super(msg);
        this.code = code;
    }

    /** A parameter is missing or is not what the caller should send. */
    public static Fail param(String name) {
        return new Fail(2, "参数错误: " + name);
    }

    /** No logged-in user for the token sent. */
    public static Fail token() {
        return new Fail(10001, "token无效");
    }

    /** The record asked for does not exist. */
    public static Fail none(String what) {
        return new Fail(4, what + "不存在");
    }
}
