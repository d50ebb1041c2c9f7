/*
 * Drives the home tab and the screens it leads to through Robolectric against the in-process
 * server: the first-run guide into the province, city, area and community pickers, a community
 * search whose pick authenticates the user's house, the home grid, ads, news and complaints,
 * messages, the phone list, a contacts picker fed by the stub provider below, the crash screen and
 * JPush broadcasts. Each test starts the app, waits on what the server answers, then checks
 * screens, toasts or the server's rows. Whether the user is logged in, and whether the picked
 * community holds their house, decides what the home grid shows.
 */
package veltefen.jjsqzg.com.dedhyz;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import cat.ereza.customactivityoncrash.config.CaocConfig;

import org.junit.Test;
import org.robolectric.Robolectric;

import server.Db;
import server.Server;
import veltefen.jjsqzg.com.dedhyz.Controller.Conf.AppConstant;
import veltefen.jjsqzg.com.dedhyz.Controller.Conf.Constants;
import veltefen.jjsqzg.com.dedhyz.Field.UserInfo;
import veltefen.jjsqzg.com.dedhyz.View.Activity.Ads.AdsActivity;
import veltefen.jjsqzg.com.dedhyz.View.Activity.Ads.NewsActivity;
import veltefen.jjsqzg.com.dedhyz.View.Activity.City.LocationCityActivity;
import veltefen.jjsqzg.com.dedhyz.View.Activity.Main.MainActivity;
import veltefen.jjsqzg.com.dedhyz.View.Activity.Message.MessageActivity;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home tab, the city and community pickers and the screens the home tab opens. */
public class HomeTest extends AppTest {

    @Test
    public void firstRunPicksCityAndCommunityThatHomeShows() {
        Activity welcome = launch();
        ViewPager pager = welcome.findViewById(R.id.welcome_page);
        // Jumps straight to the third guide page; idling lets the pager settle before its last
        // page is tapped.
        pager.setCurrentItem(2);
        idle();
        tap(lastGuidePage(welcome));
        Activity province = follow(welcome);
        tapText(province, "浙江省");
        Activity city = follow(province);
        tapText(city, "杭州市");
        Activity area = follow(city);
        tapText(area, "西湖区");
        LocationCityActivity pick = follow(area);
        // By the time the community picker shows, the province and area screens behind it are
        // already finishing.
        assertTrue(province.isFinishing() && area.isFinishing());
        waitUntil("the communities of the area", () -> shown(pick, "翠苑一区") != null && shown(pick, "文新花园") != null);
        assertEquals("西湖区", text(pick, R.id.select_city_txt));
        screenshot(pick, "home_pick_community");
        // Not logged in: the log-in screen opens first, then the pick goes on.
        tapText(pick, "文新花园");
        // The regex strips everything up to the last dot, so "a.b.LoginActivity" becomes
        // "LoginActivity" whatever package the screen sits in.
        assertEquals("LoginActivity", shadowOf(pick).getNextStartedActivity().getComponent().getShortClassName().replaceAll(".*\\.", ""));
        login(USER, PASSWORD);
        // The same tap again, now logged in, reaches MainActivity instead of the log-in screen.
        tapText(pick, "文新花园");
        MainActivity main = follow(pick);
        waitUntil("the community's news", () -> shown(main, "文新花园邻里节") != null);
        assertEquals("文新花园", text(main, R.id.home_city_txt));
        // Picking a community clears the first-run flag and stores that community.
        assertFalse(Constants.sharedStorage.getFirstRun());
        assertTrue(Constants.sharedStorage.getCommunity().contains("文新花园"));
        // The user's house is in the other community: the grid is the one page of everyone.
        assertFalse(Constants.isAuth);
        assertNull(shown(main, "常用电话"));
        screenshot(main, "home_after_first_run");
    }

    @Test
    public void searchThenPickingTheUsersHouseCommunityAuthenticates() {
        // A user who logged in before, in another community than the one of their house.
        JSONObject user = Server.db().find("users", "UserName", USER);
        // Fakes an earlier log-in with no log-in screen: the server's new session fields are
        // merged into Db.copy of the user row, and the result goes through JSON into
        // UserInfo.DataBean.
        Constants.userInfo = JSON.parseObject(JSON.toJSONString(Db.copy(user).fluentPutAll(Server.db().newSession(user))), UserInfo.DataBean.class);
        // The stored city is the district 330106 as a JSON object with Id and Name, so the picker
        // lists that area's communities.
        Constants.sharedStorage.setUserCity("{\"Id\":\"330106\",\"Name\":\"西湖区\"}");
        MainActivity main = launchReturning(2);
        assertFalse(Constants.isAuth);
        tap(main, R.id.home_city_txt);
        LocationCityActivity pick = follow(main);
        waitUntil("communities", () -> shown(pick, "文新花园") != null);
        type(pick, R.id.search_edittext, "翠苑");
        tap(pick, R.id.btn_search);
        // Waiting for 文新花园 to vanish proves the filtered list for "翠苑" has come back.
        waitUntil("the search", () -> shown(pick, "文新花园") == null);
        tapText(pick, "翠苑一区");
        // Picked from the home tab, the picker finishes at once rather than opening MainActivity
        // again.
        assertTrue(pick.isFinishing());
        // The house arrives asynchronously; only after it does are isAuth and HouseID 1101
        // checked.
        waitUntil("the house", () -> Constants.house != null);
        assertTrue(Constants.isAuth);
        assertEquals(1101, Constants.house.getHouseID());
        assertTrue(Constants.sharedStorage.getCommunity().contains("翠苑一区"));
        waitUntil("the community's modules", () -> shown(main, "常用电话") != null);
        assertEquals("翠苑一区", text(main, R.id.home_city_txt));
    }

    @Test
    public void homeTabShowsCommunityDataAndGridOpensScreens() {
        MainActivity main = launchReturning(1);
        waitUntil("news, seckill and banner", () -> shown(main, "翠苑一区端午包粽子活动") != null
                && main.findViewById(R.id.rll_seconds_kill).getVisibility() == View.VISIBLE);
        // Not logged in: one page of the six fixed items.
        assertEquals(View.GONE, main.findViewById(R.id.indicatorBox).getVisibility());
        assertNull(shown(main, "常用电话"));
        login(USER, PASSWORD);
        waitUntil("the community's modules", () -> shown(main, "常用电话") != null);
        // The page indicator shows once the community's modules add more than one page to the
        // grid.
        assertEquals(View.VISIBLE, main.findViewById(R.id.indicatorBox).getVisibility());
        screenshot(main, "home_tab");
        // Pairs each grid label with the simple class name of the screen it must start; three
        // labels share RepairReportActivity and two share TelephoneRechargeActivity.
        String[][] opens = {{"生活缴费", "LifePayActivity"}, {"报事报修", "RepairReportActivity"},
                {"访客通行", "VisitorPassActivity"}, {"物业服务", "StyleActivity"}, {"社区投票", "VoteActivity"},
                {"环境卫生", "RepairReportActivity"}, {"投诉建议", "RepairReportActivity"}, {"常用电话", "TelActivity"},
                {"水电煤", "HydroelectricCoalActivity"}, {"手机充值", "MobilePhoneRechargeActivity"}, {"固话充值", "TelephoneRechargeActivity"},
                {"宽带充值", "TelephoneRechargeActivity"}, {"游戏充值", "GameRechargeListActivity"}, {"违章查询", "CarBillSearchActivity"}};
        for (String[] o : opens) {
            tapText(main, o[0]);
            // getNextStartedActivity takes the intent off the queue, so each turn sees only the
            // screen its own tap started.
            Intent next = shadowOf(main).getNextStartedActivity();
            // Matching on "." plus the name means a class such as XRepairReportActivity would not
            // pass for RepairReportActivity.
            assertTrue(o[0], next.getComponent().getClassName().endsWith("." + o[1]));
        }
    }

    @Test
    public void adsAndNewsOpenWithTheirUrlAndTitle() {
        MainActivity main = launchReturning(1);
        // Tapping only after the image is set ensures the ad has loaded.
        waitUntil("the D ads", () -> ((android.widget.ImageView) main.findViewById(R.id.ad_D1)).getDrawable() != null);
        tap(main, R.id.ad_D1);
        AdsActivity ad = follow(main);
        assertEquals(AppConstant.URL_D1, shadowOf((WebView) ad.findViewById(R.id.ads_webView)).getLastLoadedUrl());
        assertEquals("满减活动", text(ad, R.id.top_title));
        NewsActivity news = openNews(main);
        // The news page loads the detail page with newsid 1, the tapped item.
        assertTrue(shadowOf((WebView) news.findViewById(R.id.wv_detail_web)).getLastLoadedUrl().endsWith("CommunityActivityDetails.html?newsid=1"));
    }

    @Test
    public void complaintNeedsAReasonThenIsStored() {
        MainActivity main = launchReturning(1);
        login(USER, PASSWORD);
        NewsActivity news = openNews(main);
        tap(news, R.id.iv_detail_compalin);
        Activity complaint = follow(news);
        waitUntil("the reasons", () -> shown(complaint, "不实信息") != null);
        tap(complaint, R.id.btn_sure);
        // Confirming with no reason only toasts; the assertion below shows nothing reached the
        // server.
        waitUntil("the refusal", () -> "请选择投诉原因".equals(toast()));
        assertTrue(Server.db().list("complaints").isEmpty());
        tapText(complaint, "不实信息");
        tap(complaint, R.id.btn_sure);
        waitUntil("the complaint", complaint::isFinishing);
        JSONObject c = Server.db().list("complaints").getJSONObject(0);
        // All four stored fields are joined into one string so one assertion checks them; the
        // reason tapped, 不实信息, is stored as type 1, data 1, content 2 with the text 内容虚假或夸大.
        assertEquals("1 1 2 内容虚假或夸大", c.get("typeid") + " " + c.get("dataid") + " " + c.get("contentid") + " " + c.get("content"));
    }

    @Test
    public void messagesListReadAndCleared() {
        MainActivity main = launchReturning(1);
        login(USER, PASSWORD);
        waitUntil("the unread dot", () -> main.findViewById(R.id.home_messgae_dot).getVisibility() == View.VISIBLE);
        tap(main, R.id.home_message);
        MessageActivity messages = follow(main);
        waitUntil("the messages", () -> shown(messages, "欢迎加入翠苑一区") != null);
        // Only some of the server's messages are listed; 欢迎使用集集社区 is not among them.
        assertNull(shown(messages, "欢迎使用集集社区"));
        screenshot(messages, "home_messages");
        tapText(messages, "本周六社区义诊");
        AdsActivity page = follow(messages);
        assertTrue(shadowOf((WebView) page.findViewById(R.id.ads_webView)).getLastLoadedUrl().endsWith("HuiMinXing.html"));
        // Opening message 5 marks it read on the server as the string "1", while message 1 keeps
        // "0".
        waitUntil("the read mark", () -> "1".equals(Server.db().find("messages", "id", "5").get("isread")));
        assertEquals("0", Server.db().find("messages", "id", "1").get("isread"));
        tapText(messages, "欢迎加入翠苑一区");
        Activity info = follow(messages);
        // The info screen gets the message's dataid extra, here "3", and titles itself 消息详情.
        assertEquals("3 消息详情", info.getIntent().getStringExtra("dataid") + " " + text(info, R.id.top_title));
        tap(messages, R.id.delAll);
        answer(true);
        waitUntil("the list cleared", () -> shown(messages, "欢迎加入翠苑一区") == null);
        // Clearing removes all but one row from the server's messages.
        assertEquals(1, Server.db().list("messages").size());
    }

    @Test
    public void telephoneListDialsTheTappedNumber() {
        MainActivity main = launchReturning(1);
        login(USER, PASSWORD);
        Activity tel = grid(main, "常用电话");
        waitUntil("the numbers", () -> shown(tel, "保安值班室") != null && shown(tel, "便民服务") != null);
        // The list holds this community's numbers; 文新物业's is not among them.
        assertNull(shown(tel, "文新物业"));
        screenshot(tel, "home_tel");
        tapText(tel, "保安值班室");
        // The confirm dialog must be answered yes; the screen then opens the dialer with
        // ACTION_DIAL rather than placing a call.
        answer(true);
        Intent dial = shadowOf(tel).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL + " tel:0571-80000011", dial.getAction() + " " + dial.getData());
    }

    @Test
    public void contactsBookListsThePhonesContactsIndexed() {
        // The stub must be registered under the contacts authority before launch so the contacts
        // book reads its three rows.
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        MainActivity main = launchReturning(1);
        Activity recharge = grid(main, "手机充值");
        tap(recharge, R.id.et_mobilephone_contact);
        Activity book = follow(recharge);
        waitUntil("the contacts", () -> shown(book, "13900000003") != null);
        screenshot(book, "home_contacts");
        // Index headings L and Z appear beside the names.
        assertNotNull(shown(book, "L"));
        assertNotNull(shown(book, "Z"));
        tapText(book, "13900000003");
        // Tapping a number finishes the book and copies the number into the recharge field.
        assertTrue(book.isFinishing());
        assertEquals("13900000003", text(recharge, R.id.et_mobilephone_recharge));
    }

    @Test
    public void styleAndCrashScreensShowTheirContent() {
        MainActivity main = launchReturning(1);
        login(USER, PASSWORD);
        Activity style = grid(main, "物业服务");
        assertEquals("物业风采", text(style, R.id.top_title));
        // The property page is loaded for CommunityID 1.
        assertTrue(shadowOf((WebView) style.findViewById(R.id.style_webView)).getLastLoadedUrl().endsWith("CommpanyInfo.html?CommunityID=1"));
        // The screen CustomActivityOnCrash starts after a crash, with its config and the stack trace.
        Activity crash = open(new Intent(app(), veltefen.jjsqzg.com.dedhyz.View.Activity.Crash.CrashActivity.class)
                .putExtra("cat.ereza.customactivityoncrash.EXTRA_CONFIG", CaocConfig.Builder.create().get())
                .putExtra("cat.ereza.customactivityoncrash.EXTRA_STACK_TRACE", "java.lang.IllegalStateException"));
        screenshot(crash, "home_crash");
        // With a default config the crash screen hides the error detail and offers restart.
        assertEquals(View.GONE, crash.findViewById(R.id.error_detail).getVisibility());
        assertEquals(View.VISIBLE, crash.findViewById(R.id.restart).getVisibility());
    }

    @Test
    public void pushOpensTheScreenItsExtrasName() throws Exception {
        launchReturning(1);
        // Extras of type 7 with taskid 5 open the task's detail screen with task_id 5.
        push("NOTIFICATION_OPENED", "{\"type\":\"7\",\"taskid\":5}");
        Intent task = shadowOf(app()).getNextStartedActivity();
        assertEquals(5, task.getIntExtra("task_id", 0));
        assertTrue(task.getComponent().getClassName().endsWith("UserHelpOrderDetailActivity"));
        push("NOTIFICATION_OPENED", "{}");
        // Empty extras start no screen at all.
        assertNull(shadowOf(app()).getNextStartedActivity());
        // A push message shows as a notification; opening it comes back to the receiver.
        push("MESSAGE_RECEIVED", "{\"type\":\"12\"}");
        Notification n = shadowOf((NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications().get(0);
        assertEquals("明天停水", shadowOf(n).getContentText());
        // Sending the notification's pending intent and idling hands it back to the receiver,
        // which then starts MainActivity.
        n.contentIntent.send();
        idle();
        assertTrue(shadowOf(app()).getNextStartedActivity().getComponent().getClassName().endsWith("MainActivity"));
    }

    // ------------------------------------------------------------ helpers

    /** JPush's broadcast of a push (action MESSAGE_RECEIVED) or of the user opening its notification. */
    private void push(String action, String extras) {
        // The action is JPush's prefix plus the given suffix; package and category are both the
        // app's package, so only its own receivers get it, each with the same title and message.
        app().sendBroadcast(new Intent("cn.jpush.android.intent." + action).setPackage(app().getPackageName())
                .addCategory(app().getPackageName()).putExtra("cn.jpush.android.EXTRA", extras)
                .putExtra("cn.jpush.android.TITLE", "物业通知").putExtra("cn.jpush.android.MESSAGE", "明天停水"));
        // Idling runs the receivers before the caller asserts on what they started.
        idle();
    }

    private NewsActivity openNews(MainActivity main) {
        waitUntil("the news", () -> shown(main, "翠苑一区端午包粽子活动") != null);
        tapText(main, "翠苑一区端午包粽子活动");
        return follow(main);
    }

    /** The phone's contacts, as the contacts provider answers them (by sort key). */
    public static class Contacts extends ContentProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // The cursor is built on the caller's projection and ignores selection, args and sort;
            // any column other than name or number gets the row's 1-based index as text, e.g. "2"
            // for Lucy.
            MatrixCursor c = new MatrixCursor(projection);
            // The numbers come in three forms: spaced, with a +86 prefix, and plain.
            String[][] rows = {{"李雷", "139 0000 0004"}, {"Lucy", "+86 138 0000 0009"}, {"张伟", "13900000003"}};
            for (int i = 0; i < rows.length; i++) {
                List<Object> row = new ArrayList<>();
                for (String col : projection) {
                    row.add(col.equals(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME) ? rows[i][0]
                            : col.equals(ContactsContract.CommonDataKinds.Phone.NUMBER) ? rows[i][1] : String.valueOf(i + 1));
                }
                c.addRow(row);
            }
            return c;
        }

        @Override
        public boolean onCreate() {
            // Returning true reports the provider as loaded.
            return true;
        }

        @Override
        public String getType(Uri uri) {
            // Reads are all the book needs; type, insert, delete and update do nothing.
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
