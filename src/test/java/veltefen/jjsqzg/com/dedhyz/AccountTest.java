/*
 * Drives the account screens of the app under Robolectric, from the user tab of MainActivity,
 * while the test Server answers the app's requests and keeps its records in Server.db(). Each test
 * taps and types through the screens, uses follow() to move to the activity the current one just
 * started, and then checks both what the views show and the server records the requests changed.
 * Requests finish asynchronously, so results are polled with waitUntil rather than read at once.
 * The private helpers bundle repeated steps such as sending an SMS code, picking a region, adding
 * a kid account and saving an address. Tests also read and reset the static fields of Constants,
 * which the app keeps between screens.
 */
package veltefen.jjsqzg.com.dedhyz;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.wx.wheelview.widget.WheelView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

import server.Server;
import veltefen.jjsqzg.com.dedhyz.Controller.Conf.Constants;
import veltefen.jjsqzg.com.dedhyz.Controller.Sys.Application.SysApplication;
import veltefen.jjsqzg.com.dedhyz.Controller.Sys.Service.DownLoadService;
import veltefen.jjsqzg.com.dedhyz.Controller.Util.ImageUtil;
import veltefen.jjsqzg.com.dedhyz.Controller.Wiget.UpdateDialog;
import veltefen.jjsqzg.com.dedhyz.View.Activity.Main.MainActivity;
import veltefen.jjsqzg.com.dedhyz.View.Activity.Reg.LoginActivity;
import veltefen.jjsqzg.com.dedhyz.View.Activity.Reg.RegisterActivity;
import veltefen.jjsqzg.com.dedhyz.View.Activity.Reg.ResetPassActivity;
import veltefen.jjsqzg.com.dedhyz.View.Activity.User.List.Address.UserAddressActivity;
import veltefen.jjsqzg.com.dedhyz.View.Activity.User.List.Address.UserAddressAddActivity;
import veltefen.jjsqzg.com.dedhyz.View.Activity.User.List.Auth.UserAutheActivity;
import veltefen.jjsqzg.com.dedhyz.View.Activity.User.List.FeedBack.UserFeedbackActivity;
import veltefen.jjsqzg.com.dedhyz.View.Activity.User.List.Setting.UserSetingActivity;
import veltefen.jjsqzg.com.dedhyz.View.Activity.User.List.UserInfo.UserCommitAuthActivity;
import veltefen.jjsqzg.com.dedhyz.View.Activity.User.List.UserInfo.UserInfoActivity;
import veltefen.jjsqzg.com.dedhyz.View.Activity.User.List.UserInfo.UserInfoNameActivity;
import veltefen.jjsqzg.com.dedhyz.View.Activity.User.List.UserInfo.UserInfoSexActivity;
import veltefen.jjsqzg.com.dedhyz.View.Activity.User.List.UserInfo.UserPassWordActivity;
import veltefen.jjsqzg.com.dedhyz.View.Activity.User.List.Zzhanghao.UserAccountAddActivity;
import veltefen.jjsqzg.com.dedhyz.View.Activity.User.List.Zzhanghao.UserKidAccountActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The account jobs, from the user tab, with the server answering. */
public class AccountTest extends AppTest {
    /**
     * The phone number that registerThenLogIn signs up and then logs in with; code(NEW) and
     * user(NEW) look up the server's records for it.
     */
    private static final String NEW = "13800000003";

    /**
     * Returns the server's user record whose UserName equals the phone, or null when there is
     * none; kidAccounts relies on the null to prove a deletion.
     */
    private static JSONObject user(String phone) {
        return Server.db().find("users", "UserName", phone);
    }

    /** The SMS code that the server keeps for the phone. */
    private static String code(String phone) {
        // Null until the server holds an accountCodes row for the phone, which lets sendCode poll
        // for the moment the code was sent.
        JSONObject c = Server.db().find("accountCodes", "Mobile", phone);
        return c == null ? null : c.getString("Code");
    }

    /** Taps the view that shows the text (a row of a TableListView, a list item), by its clickable parent. */
    private void press(Activity a, String text) {
        // withText searches the activity's whole view tree, and the assertion names the missing
        // text if it is not found.
        View v = withText(root(a), text);
        assertNotNull(text, v);
        while (!v.isClickable() && !(v.getParent() instanceof AdapterView)) v = (View) v.getParent();
        if (v.isClickable()) {
            tap(v);
        } else {
            // The view is a row of an AdapterView here, so it is clicked as an item of that list.
            tapItem(v);
        }
    }

    /** Asks for a code on the screen and waits until the server has sent it. */
    private void sendCode(Activity a, String phone) {
        type(a, R.id.edit_text_mobile, phone);
        pastClickGuard(); // typing takes a person a second; ClickUtils refuses quicker taps
        tap(a, R.id.get_verification_code_button);
        // The server stores the code only once the request reaches it, so this wait covers the
        // round trip and also proves that the request was sent.
        waitUntil("the code", () -> code(phone) != null);
    }

    private void waitToast(String text) {
        // The toast appears only after the server's answer is handled, so it is polled; text is
        // never null here, so a null toast() simply fails the check.
        waitUntil(text, () -> text.equals(toast()));
    }

    /** A screenshot once the images' fade-ins (started by a first drawing) have ended. */
    private void shot(Activity a, String name) {
        View root = root(a);
        // Draws the tree once into a throwaway bitmap so that image loads and their fade-ins
        // start. The root must already be laid out, because a zero width or height makes
        // createBitmap throw.
        root.draw(new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888)));
        // Moves the main looper's clock on by one second so the fade-ins end before the screenshot
        // is taken.
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        screenshot(a, name);
    }

    @Test
    public void registerThenLogIn() throws Exception {
        MainActivity main = launchReturning(1);
        tab(main, 4);
        tap(main, R.id.user_info);
        LoginActivity login = follow(main);
        tap(login, R.id.login_reg);
        RegisterActivity reg = follow(login);
        sendCode(reg, NEW);
        type(reg, R.id.edit_text_pass, "abc123");
        // The first attempt puts an x in front of the real code so it must fail with the
        // wrong-code toast; the correct code is then typed over it.
        type(reg, R.id.edit_text_verification_code, "x" + code(NEW));
        tap(reg, R.id.next_step_button);
        waitToast("验证码错误");
        type(reg, R.id.edit_text_verification_code, code(NEW));
        tap(reg, R.id.next_step_button);
        // A successful registration finishes only the register screen, so the login screen below
        // it stays open for the next steps, and the server stores the password as typed.
        waitUntil("registered", reg::isFinishing);
        assertEquals("abc123", user(NEW).getString("password"));

        type(login, R.id.edit_text_mobile, NEW);
        // A password one character short must be refused with the wrong-phone-or-password toast
        // before the right one is tried.
        type(login, R.id.edit_text_password, "abc12");
        tap(login, R.id.login_button);
        waitToast("手机号码或密码错误");
        type(login, R.id.edit_text_password, "abc123");
        tap(login, R.id.login_button);
        waitUntil("logged in", login::isFinishing);
        // The token kept in Constants and the one in shared storage must be the same, and the
        // server must map that token back to the new user's record.
        assertEquals(Constants.Token, Constants.sharedStorage.getToken());
        assertEquals(user(NEW), Server.db().userByToken(Constants.Token));
        assertTrue(Constants.sharedStorage.getUserInfo().contains(NEW));
        tab(main, 4);
        shot(main, "user_tab_new_user");
        // The user tab masks the 11-digit number: its first seven digits stay and the last four
        // become asterisks, so 13800000003 shows as 1380000****.
        assertEquals("1380000****", text(main, R.id.user_title));
    }

    @Test
    public void resetPasswordThenLogIn() throws Exception {
        MainActivity main = launchReturning(1);
        tab(main, 4);
        tap(main, R.id.user_info);
        LoginActivity login = follow(main);
        tap(login, R.id.login_password);
        ResetPassActivity reset = follow(login);
        // USER2 is an account that already exists, so the reset screen sends a code to it and
        // accepts it.
        sendCode(reset, USER2);
        type(reset, R.id.edit_text_verification_code, code(USER2));
        type(reset, R.id.edit_text_password, "654321");
        type(reset, R.id.edit_text_repassword, "654321");
        tap(reset, R.id.next_step_button);
        waitUntil("reset", reset::isFinishing);
        // Logging in with the new password proves the reset reached the server; Constants.userInfo
        // then holds USER2's data.
        type(login, R.id.edit_text_mobile, USER2);
        type(login, R.id.edit_text_password, "654321");
        tap(login, R.id.login_button);
        waitUntil("logged in", login::isFinishing);
        assertEquals(USER2, Constants.userInfo.getUserName());
    }

    @Test
    public void profile() throws Exception {
        MainActivity main = userTab(USER);
        tap(main, R.id.user_info);
        UserInfoActivity info = follow(main);
        tap(info, R.id.user_name_seting);
        UserInfoNameActivity name = follow(info);
        // The typed name ends in an emoji written as a surrogate pair; the screen refuses it with
        // a toast and empties the whole field instead of keeping the rest of the name.
        type(name, R.id.user_name, "小明\uD83D\uDE00");
        assertEquals("暂不支持表情", toast());
        assertEquals("", text(name, R.id.user_name));
        type(name, R.id.user_name, "小明");
        tap(name, R.id.view_name_button);
        waitUntil("name saved", name::isFinishing);
        // Saving finishes the name screen and updates both the server's NickName and the info
        // screen below it.
        assertEquals("小明", user(USER).getString("NickName"));
        assertEquals("小明", text(info, R.id.user_name_txt));

        tap(info, R.id.user_sex_seting);
        UserInfoSexActivity sex = follow(info);
        tap(sex, R.id.user_sex_man);
        waitUntil("sex saved", sex::isFinishing);
        // Choosing man stores Sex 0 on the server and shows 男 on the info screen.
        assertEquals(0, user(USER).getIntValue("Sex"));
        assertEquals("男", text(info, R.id.user_sex_txt));

        tap(info, R.id.user_avatar_seting);
        // The avatar popup's file choice opens the photo picker, pickPhotos returns a red test
        // picture, and the crop screen that follows is confirmed by its button text. giveResult
        // then hands the crop's result back to the info screen.
        tap(popup().findViewById(R.id.pop_file));
        pickPhotos(info, picture("head", Color.RED));
        Activity crop = follow(info);
        press(crop, "确定");
        giveResult(info, crop);
        // The upload has finished once the head image URL points under /img/upload/, and the
        // server's record must hold that same URL.
        waitUntil("avatar saved", () -> Constants.userInfo.getHeadImageUrl().contains("/img/upload/"));
        assertEquals(user(USER).getString("HeadImageUrl"), Constants.userInfo.getHeadImageUrl());
        settle();
        shot(info, "user_info");
    }

    /** Waits for the text on the screen, then taps it. */
    private void pickText(Activity a, String text) {
        // Region lists arrive from the server, so each wait lasts until the wanted name is drawn
        // on the screen.
        waitUntil(text, () -> withText(root(a), text) != null);
        press(a, text);
    }

    /** Picks 浙江省 杭州市 西湖区 in the region screens that {@code a} opens. */
    private void pickRegion(Activity a) {
        // Each tap opens the next level's screen, and the area screen finishes itself after the
        // last pick, which the final assertion checks.
        Activity province = follow(a);
        pickText(province, "浙江省");
        Activity city = follow(province);
        pickText(city, "杭州市");
        Activity area = follow(city);
        pickText(area, "西湖区");
        assertTrue(area.isFinishing());
    }

    @Test
    public void ownerCertificationAndPassword() throws Exception {
        MainActivity main = userTab(USER2);
        tap(main, R.id.user_info);
        UserInfoActivity info = follow(main);
        // The info screen fills in the audit state only after loading it; 未提交 is the state of a
        // user who has not submitted anything yet.
        waitUntil("audit state", () -> "未提交".equals(text(info, R.id.user_auth_txt)));
        tap(info, R.id.user_setting_auth);
        UserCommitAuthActivity cert = follow(info);
        // With every field empty, the refusal names the missing region, so the region is checked
        // before the empty text fields.
        tap(cert, R.id.btn_auth_commit);
        assertEquals("请先选择地区", toast());
        tap(cert, R.id.rll_auth_community_addr);
        pickRegion(cert);
        assertEquals("浙江省 杭州市 西湖区", text(cert, R.id.tv_auth_community_addr));
        type(cert, R.id.et_auth_user_name, "李四");
        type(cert, R.id.et_auth_user_phone, USER2);
        type(cert, R.id.et_auth_community, "翠苑一区");
        type(cert, R.id.et_auth_room_detail, "2幢");
        type(cert, R.id.et_auth_room_unit, "1单元");
        tap(cert, R.id.btn_auth_commit);
        // Everything but the room number is filled in, so the refusal now names the missing
        // housing information.
        assertEquals("住房信息不能为空", toast());
        type(cert, R.id.et_auth_room_id, "102");
        // The first child of the picture list is the cell that opens the photo picker.
        tap(((RecyclerView) cert.findViewById(R.id.record_img)).getChildAt(0));
        pickPhotos(cert, picture("deed", Color.RED));
        tap(cert, R.id.btn_auth_commit);
        waitUntil("certification sent", cert::isFinishing);
        JSONObject sent = Server.db().find("ownerCerts", "Mobile", USER2);
        assertEquals("102", sent.getString("HouseNo"));
        // The server receives a code for the picked area rather than the three names, and exactly
        // one picture is attached.
        assertEquals("330106", sent.getString("Area"));
        assertEquals(1, sent.getJSONArray("Images").size());

        tap(info, R.id.user_address_about);
        UserPassWordActivity pass = follow(info);
        // On this screen the field with id edit_text_mobile takes the old password; a wrong one
        // must give the wrong-old-password toast.
        type(pass, R.id.edit_text_mobile, "111111");
        type(pass, R.id.edit_text_password, "abcdef");
        type(pass, R.id.edit_text_qpassword, "abcdef");
        tap(pass, R.id.login_button);
        waitToast("原密码错误");
        type(pass, R.id.edit_text_mobile, PASSWORD);
        tap(pass, R.id.login_button);
        // After the change the app starts LoginActivity, and the server no longer knows the old
        // token, so userByToken returns null.
        waitUntil("password changed", () -> "abcdef".equals(user(USER2).getString("password")));
        waitUntil("log-in again", () -> shadowOf(pass).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(), shadowOf(pass).getNextStartedActivity().getComponent().getClassName());
        assertEquals(null, Server.db().userByToken(Constants.userInfo.getToken()));
    }

    @Test
    public void settings() throws Exception {
        // A 2048-byte file in the cache directory gives the clear-cache row something to delete;
        // afterwards the file is gone and the row shows 0KB.
        File cache = new File(app().getCacheDir(), "old");
        try (FileOutputStream out = new FileOutputStream(cache)) {
            out.write(new byte[2048]);
        }
        MainActivity main = userTab(USER);
        tap(main, R.id.user_seting);
        UserSetingActivity set = follow(main);
        shot(set, "settings");
        press(set, "清除缓存");
        assertFalse(cache.exists());
        assertNotNull(withText(root(set), "0KB"));

        press(set, "检测更新");
        waitToast("已经是最新版本了");
        // The first check found nothing newer; raising the server's version to 2 makes the second
        // check show the update dialog with the server's release notes.
        Server.db().object("version").put("version", 2);
        press(set, "检测更新");
        waitUntil("the update dialog", () -> ShadowDialog.getLatestDialog() instanceof UpdateDialog);
        assertEquals("首页改版\n修复已知问题", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.update_message)).getText().toString());
        // Clearing the started services first makes getNextStartedService return the one the
        // dialog's confirm button starts.
        shadowOf(app()).clearStartedServices();
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.update_sure));
        Intent download = shadowOf(app()).getNextStartedService();
        assertEquals(DownLoadService.class.getName(), download.getComponent().getClassName());
        // Robolectric does not run a started service by itself, so the test builds DownLoadService
        // from that same intent and calls its start command. The download shows one notification,
        // which is gone once the file is complete.
        Robolectric.buildService(DownLoadService.class, download).create().startCommand(0, 1);
        NotificationManager notes = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(notes).size());
        File apk = new File(ImageUtil.getAppRootPath(app()), "jjcommunity.apk");
        waitUntil("the package downloaded", () -> shadowOf(notes).size() == 0);
        // The downloaded file must hold exactly the bytes the server serves for version 2.
        assertEquals("stand-in package, version 2", new String(Files.readAllBytes(apk.toPath()), "UTF-8"));

        // The token is read before logging out, because logging out clears the user; afterwards
        // the server must no longer map it to anyone.
        String token = Constants.userInfo.getToken();
        press(set, "退出账号");
        // Confirms the dialog that asks whether to log out.
        answer(true);
        waitUntil("logged out", set::isFinishing);
        assertEquals(null, Constants.sharedStorage.getUserInfo());
        assertEquals(null, Server.db().userByToken(token));
        tab(main, 4);
        // With no user stored, the user tab goes back to its log-in-or-register prompt.
        assertEquals("点击登陆或注册", text(main, R.id.user_title));
    }

    @Test
    public void feedback() {
        MainActivity main = userTab(USER);
        tap(main, R.id.user_seting);
        UserSetingActivity set = follow(main);
        // Opens the feedback screen from the settings list by the row's text, then picks a
        // category the same way.
        press(set, "意见反馈");
        UserFeedbackActivity back = follow(set);
        press(back, "体验优化");
        tap(back, R.id.feedback_button);
        assertEquals("内容不能为空", toast());
        type(back, R.id.edit_text, "希望增加夜间模式");
        tap(back, R.id.feedback_button);
        waitUntil("sent", back::isFinishing);
        // The feedback is looked up by MemberID 1, and its class name and content must match what
        // was chosen and typed.
        JSONObject sent = Server.db().find("feedbacks", "MemberID", 1);
        assertEquals("体验优化", sent.getString("classname"));
        assertEquals("希望增加夜间模式", sent.getString("content"));
    }

    /** Turns the house picker's wheels to the floor and house, then confirms. */
    private void pickHouse(Activity auth, int floor, int house) {
        // The house picker is a popup with two wheels; setSelection takes zero-based positions in
        // each wheel, and bith_ok confirms the choice.
        tap(auth, R.id.user_auten_unit);
        View pop = popup();
        ((WheelView<?>) pop.findViewById(R.id.select_unit)).setSelection(floor);
        ((WheelView<?>) pop.findViewById(R.id.select_fanghao)).setSelection(house);
        tap(pop.findViewById(R.id.bith_ok));
    }

    /** Types into the code field of the popup that shows now. */
    private void verify(String text) {
        // The wait needs both conditions: a popup must be showing, and it must be the one with the
        // code field, not the house picker.
        waitUntil("a popup", () -> shadowOf(app()).getLatestPopupWindow().isShowing()
                && popup().findViewById(R.id.edtTxtVerify) != null);
        ((EditText) popup().findViewById(R.id.edtTxtVerify)).setText(text);
        // Lets the main looper handle whatever setting the text triggers before the caller checks
        // the result.
        idle();
    }

    @Test
    public void houseAuthentication() throws Exception {
        MainActivity main = userTab(USER2);
        tap(main, R.id.user_authen);
        UserAutheActivity auth = follow(main);
        assertEquals("翠苑一区", text(auth, R.id.user_authe_comminty));
        settle();
        pickHouse(auth, 1, 0);
        // The first number is not the phone the owner registered, so the server refuses it. The
        // second matches, a code is sent to it, and entering that code completes the
        // authentication.
        verify("13900000008");
        waitToast("该手机号不是业主登记的手机号");
        pickHouse(auth, 1, 0);
        verify("13900000009");
        waitUntil("the code", () -> code("13900000009") != null);
        verify(code("13900000009"));
        waitUntil("authenticated", auth::isFinishing);
        // The server now stores the picked HouseID with IsAuth 1, and the user tab shows the
        // authenticated state and the house.
        assertEquals(1201, user(USER2).getIntValue("HouseID"));
        assertEquals(1, user(USER2).getIntValue("IsAuth"));
        tab(main, 4);
        assertEquals("已认证", text(main, R.id.user_authen));
        assertEquals("1幢 2单元 201", text(main, R.id.user_house));
        shot(main, "user_tab_authenticated");

        // The next start: SysApplication reads the stored user and house back.
        Constants.userInfo = null;
        Constants.house = null;
        Constants.isAuth = false;
        Method read = SysApplication.class.getDeclaredMethod("getLocalData");
        read.setAccessible(true);
        read.invoke(app());
        MainActivity again = (MainActivity) launch();
        tab(again, 4);
        assertEquals(1201, Constants.house.getHouseID());
        assertEquals("已认证", text(again, R.id.user_authen));
        assertEquals("1幢 2单元 201", text(again, R.id.user_house));
    }

    /** The row of a list that shows the text. */
    private static View row(Activity a, String text) {
        // Climbs from the text to the direct child of a RecyclerView, which is the list row;
        // returns null when the text is not shown at all.
        View v = withText(root(a), text);
        while (v != null && !(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        return v;
    }

    /** Adds a kid account on the add screen that the list opens. */
    private UserAccountAddActivity addKid(Activity kids, String phone, String relation) {
        tap(kids, R.id.kid_account_add);
        UserAccountAddActivity add = follow(kids);
        type(add, R.id.kid_account_add_phone, phone);
        type(add, R.id.kid_account_add_pwd, "123456");
        // A null relation leaves the relation picker untouched, which kidAccounts uses to get the
        // missing-relation toast.
        if (relation != null) {
            tap(add, R.id.kid_account_add_relationBox);
            press(add, relation);
        }
        tap(add, R.id.kid_account_add_submit);
        return add;
    }

    @Test
    public void kidAccounts() {
        MainActivity main = userTab(USER);
        UserKidAccountActivity kids = userRow(main, "子账号管理");
        // Without a relation the add is refused and the screen is finished by hand; the same
        // number with a relation then succeeds.
        addKid(kids, "13800000011", null).finish();
        assertEquals("请选择子账号与您的关系", toast());
        waitUntil("added", addKid(kids, "13800000011", "家属")::isFinishing);
        // USER2 already has an account, so adding it as a kid account is refused with the
        // already-registered toast.
        UserAccountAddActivity taken = addKid(kids, USER2, "租客");
        waitToast("该手机号码已注册");
        taken.finish();
        waitUntil("added", addKid(kids, "13800000012", "租客")::isFinishing);
        waitUntil("two listed", () -> row(kids, "13800000012") != null && row(kids, "13800000011") != null);
        // A kid account added as 租客 is stored with IsOwner 4.
        assertEquals(4, user("13800000012").getIntValue("IsOwner"));
        shot(kids, "kid_accounts");

        // The row's right view deletes the account after a confirming dialog; only that record
        // leaves the server, and the other row stays.
        tap(row(kids, "13800000011").findViewById(R.id.right));
        answer(true);
        waitUntil("deleted", () -> row(kids, "13800000011") == null);
        assertEquals(null, user("13800000011"));
        assertNotNull(row(kids, "13800000012"));
    }

    private static JSONObject address(String name) {
        return Server.db().find("addresses", "ContactUser", name);
    }

    /** Fills in the add or edit screen that the address list opened and saves it. */
    private void saveAddress(Activity list, String name, String street, boolean region) {
        // The caller has just tapped add or edit, so follow(list) returns that screen; passing
        // region false when editing keeps the region already stored.
        UserAddressAddActivity add = follow(list);
        type(add, R.id.user_address_name, name);
        type(add, R.id.user_address_tpl, "13900000001");
        type(add, R.id.user_jiedao, street);
        if (region) {
            tap(add, R.id.select_dizhi);
            pickRegion(add);
        }
        tap(add, R.id.address_add);
        waitUntil("saved", add::isFinishing);
        // Waits until the list shows the server's DetailAddress for that contact, which proves the
        // list reloaded after the save.
        waitUntil("listed", () -> withText(root(list), address(name).getString("DetailAddress")) != null);
    }

    @Test
    public void addresses() {
        MainActivity main = userTab(USER);
        tap(main, R.id.user_info);
        UserInfoActivity info = follow(main);
        tap(info, R.id.user_setting_address);
        UserAddressActivity list = follow(info);
        tap(list, R.id.address_add);
        UserAddressAddActivity empty = follow(list);
        tap(empty, R.id.address_add);
        assertEquals("请输入收货人", toast());
        empty.finish();
        tap(list, R.id.address_add);
        saveAddress(list, "王五", "文三路1号", true);
        tap(list, R.id.address_add);
        saveAddress(list, "赵六", "文三路2号", true);
        // DetailAddress joins province, city, area and street with no spaces between them.
        assertEquals("浙江省杭州市西湖区文三路2号", address("赵六").getString("DetailAddress"));

        tap(row(list, "王五").findViewById(R.id.edit_address));
        saveAddress(list, "王五", "文二路9号", false);
        // Editing changes only the street, so Address holds just the new street.
        assertEquals("文二路9号", address("王五").getString("Address"));

        tap(row(list, "赵六").findViewById(R.id.radio_select));
        waitUntil("default", () -> address("赵六").getIntValue("IsDefault") == 1);
        // Making one address the default clears the default flag on the address that was stored
        // before the test.
        assertEquals(0, address("张三").getIntValue("IsDefault"));

        tap(row(list, "王五").findViewById(R.id.edit_del));
        answer(true);
        waitUntil("deleted", () -> row(list, "王五") == null);
        assertEquals(null, address("王五"));
        // Two addresses remain: the one stored before the test and the second one added, after the
        // first was deleted.
        assertEquals(2, Server.db().list("addresses").size());
        shot(list, "addresses");
    }

    @Test
    public void registeredOwnerIsAuthenticatedAtOnce() {
        MainActivity main = userTab(USER2);
        press(main, "子账号管理");
        // USER2 is not an owner yet, so the kid-account row refuses with a toast instead of
        // opening its screen.
        assertEquals("您不是业主,没有子账号权限", toast());
        tap(main, R.id.user_authen);
        UserAutheActivity auth = follow(main);
        settle();
        // This wheel choice matches a house registered to USER2, so authentication succeeds at
        // once without a code, and USER2 becomes an owner (IsOwner 1) who may open kid accounts.
        pickHouse(auth, 0, 1);
        waitUntil("authenticated", auth::isFinishing);
        assertEquals("认证成功", toast());
        assertEquals(1102, user(USER2).getIntValue("HouseID"));
        assertEquals(1, user(USER2).getIntValue("IsOwner"));
        press(main, "子账号管理");
        assertEquals(UserKidAccountActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
