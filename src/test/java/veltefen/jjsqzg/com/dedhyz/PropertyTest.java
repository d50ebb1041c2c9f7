/*
 * Robolectric tests of the property menu, driven through the running app against the test server,
 * whose Db rows are read back after each action. The report form and the vote list are reached
 * from the logged-in user's home grid through menu. recordDetail opens a repair record's detail
 * and is shared by both rating tests, and record looks a report up by its ProcessID. Each test
 * taps views found by their shown text and waits on stored data or a toast. It then checks both
 * the screen and the rows, so a screen is followed only after the tap that starts it.
 */
package veltefen.jjsqzg.com.dedhyz;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.ScanResult;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.NumberPicker;

import com.alibaba.fastjson.JSONObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowDialog;

import server.Db;
import server.Server;
import veltefen.jjsqzg.com.dedhyz.Controller.Conf.Constants;
import veltefen.jjsqzg.com.dedhyz.Controller.UiView.MainLockDialog;
import veltefen.jjsqzg.com.dedhyz.View.Activity.Main.MainActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Repair reports and their records, the visitor pass, the community's votes, the door lock. */
public class PropertyTest extends AppTest {

    /** The view showing the text, or its nearest clickable parent; null when none. */
    static View find(View v, String text) {
        // withText gives the view showing the text, and clickable climbs to a parent that takes
        // taps, so the result can go straight to tap.
        return clickable(withText(v, text));
    }

    static View find(Activity a, String text) {
        // Searches the activity's whole window, starting from its root view.
        return find(root(a), text);
    }

    /** Opens the item of USER's home tab's menu grid, which shows the property menu. */
    <T extends Activity> T menu(String item) {
        return grid(loggedIn(USER), item);
    }

    /** The repair records tab, then the detail of the record whose text is given. */
    Activity recordDetail(String text) {
        Activity repair = menu("报事报修");
        ((ViewPager) repair.findViewById(R.id.repair_viewPager)).setCurrentItem(1);
        // The records arrive asynchronously, so the row is looked up again only once the wait has
        // seen it.
        waitUntil("the records", () -> find(repair, text) != null);
        // record_more inside that row opens the detail, and follow builds the activity the repair
        // screen started.
        tap(find(repair, text).findViewById(R.id.record_more));
        Activity detail = follow(repair);
        waitUntil("the steps", () -> find(detail, "已更换水管接头，请确认") != null);
        // The opinion buttons show only while the record waits for the reporter's answer; both
        // rating tests later check that they are hidden.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.detail_opinion).getVisibility());
        return detail;
    }

    static JSONObject record(Object id) {
        // Callers pass the id as a string, as in record("1") and record("3").
        return Db.find(Server.db().list("workRecords"), "ProcessID", id);
    }

    @Test
    public void reportRepairWithPicturesShowsInRecords() {
        Activity repair = menu("报事报修");
        waitUntil("the categories", () -> {
            tap(repair, R.id.repair_item);
            // The tap is repeated inside the wait because the category dialog only opens once the
            // categories have come from the server.
            return repair.findViewById(com.orhanobut.dialogplus.R.id.dialogplus_list) != null;
        });
        ((ListView) repair.findViewById(com.orhanobut.dialogplus.R.id.dialogplus_list)).performItemClick(null, 1, 1);
        assertEquals("门窗维修", text(repair, R.id.repair_item_text));
        type(repair, R.id.repair_editmore, "阳台窗户关不严");
        // the add tile opens the picker, which hands back two pictures
        tap(((RecyclerView) repair.findViewById(R.id.record_img)).getChildAt(0));
        pickPhotos(repair, picture("p0", 0), picture("p1", 0));
        tap(repair, R.id.repair_button);
        // The new report is stored with ProcessID 3, which is what the wait polls for.
        waitUntil("the report", () -> record("3") != null);
        JSONObject sent = record("3");
        assertEquals("门窗维修", sent.get("ProcessName"));
        assertEquals("阳台窗户关不严", sent.get("Title"));
        // Both picked pictures reach the server as two attachments on the record's first node.
        assertEquals(2, sent.getJSONArray("nodes").getJSONObject(0).getJSONArray("attachment").size());
        // The form is reset only after the success toast, so the wait checks both together.
        waitUntil("the form cleared", () -> "内容提交成功！".equals(toast()) && text(repair, R.id.repair_editmore).isEmpty());
        // the records tab lists it first, above the two earlier ones
        ((ViewPager) repair.findViewById(R.id.repair_viewPager)).setCurrentItem(1);
        RecyclerView list = repair.findViewById(R.id.record_listview);
        waitUntil("the records", () -> list.getChildCount() == 3);
        assertEquals("阳台窗户关不严", text(list.getChildAt(0), R.id.record_content));
        screenshot(repair, "repair-records");
    }

    @Test
    public void scoreHandledRepairClosesIt() {
        Activity detail = recordDetail("厨房水管漏水");
        tap(detail, R.id.detail_agree);
        Activity opinion = follow(detail);
        type(opinion, R.id.repair_editmore, "修好了，谢谢");
        // agreeing needs a score: the server refuses it without one
        tap(opinion, R.id.record_submit);
        waitUntil("the refusal", () -> "请选择评分".equals(toast()));
        // After the refusal the record keeps Status 1; it only moves to 2 once a score is sent.
        assertEquals(1, record("1").getIntValue("Status"));
        View stars = opinion.findViewById(R.id.record_pfen);
        // x lies 3.5 star widths of 24 dp in, scaled to pixels; at density 1 that is 84 px, inside
        // the fourth star, which the server stores as Score 4.
        float x = 3.5f * 24 * stars.getResources().getDisplayMetrics().density;
        // A down and an up at the same point go straight to the rating bar as a finger tap would,
        // with y 5 inside its top edge.
        stars.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, 5, 0));
        stars.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, 5, 0));
        tap(opinion, R.id.record_submit);
        // The opinion screen finishes once the server accepts the score, so waiting on isFinishing
        // waits for the reply.
        waitUntil("the score", opinion::isFinishing);
        assertEquals(2, record("1").getIntValue("Status"));
        assertEquals(4, record("1").getJSONObject("score").getIntValue("Score"));
        // The detail shows the new step with the score only after the opinion screen has closed
        // and the record has reloaded.
        waitUntil("the record solved", () -> find(detail, "评分:4分") != null);
        assertEquals("已解决", text(detail, R.id.detail_state));
        assertEquals(View.GONE, detail.findViewById(R.id.detail_opinion).getVisibility());
        screenshot(detail, "repair-solved");
    }

    @Test
    public void disagreeingSendsRecordBackToProperty() {
        Activity detail = recordDetail("厨房水管漏水");
        tap(detail, R.id.detail_disagree);
        Activity opinion = follow(detail);
        // Disagreeing hides the score box, so no score is sent: the record stays at Status 1 with
        // no score object.
        assertEquals(View.GONE, opinion.findViewById(R.id.score_box).getVisibility());
        type(opinion, R.id.repair_editmore, "还在漏水");
        tap(opinion, R.id.record_submit);
        waitUntil("the opinion", () -> find(detail, "还在漏水") != null);
        assertEquals(1, record("1").getIntValue("Status"));
        assertEquals(null, record("1").get("score"));
        assertEquals(View.GONE, detail.findViewById(R.id.detail_opinion).getVisibility());
    }

    /** Picks a time in the date dialog that the view opens: the first time offered, or a year later. */
    void pickTime(Activity a, int id, boolean yearLater) {
        tap(a, id);
        ViewGroup root = (ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
        // The year picker is reached through fixed child positions of the dialog's content (first
        // child, its second child, that one's first child), so a change to the dialog's layout
        // breaks this path.
        NumberPicker year = (NumberPicker) ((ViewGroup) ((ViewGroup) root.getChildAt(0)).getChildAt(1)).getChildAt(0);
        // Moving only the year ahead makes the end time later than the start time picked with
        // false.
        if (yearLater) year.setValue(year.getValue() + 1);
        confirm();
    }

    @Test
    public void visitorPassWithQrCode() {
        Activity form = menu("访客通行");
        // a missing name is refused before anything is sent
        tap(form, R.id.visitor_create);
        assertEquals("请输入访客人姓名", toast());
        type(form, R.id.visitor_name, "王小明");
        pickTime(form, R.id.visitor_time, false);
        pickTime(form, R.id.visitor_end_time, true);
        // visitor_one chooses a single-use pass, which the server stores as Remark 单次.
        tap(form, R.id.visitor_one);
        tap(form, R.id.visitor_create);
        // The pass screen starts only after the server answers, so the wait watches for the next
        // started activity.
        waitUntil("the pass", () -> shadowOf(form).peekNextStartedActivity() != null);
        JSONObject pass = Server.db().list("visitors").getJSONObject(0);
        assertEquals("王小明", pass.get("VisitName"));
        assertEquals("单次", pass.get("Remark"));
        assertEquals(1101, pass.getIntValue("HouseID"));
        Activity show = follow(form);
        // The QR text shown is exactly the pass string the server stored for the visitor.
        assertEquals(pass.get("pass"), text(show, R.id.user_qrcode));
        assertEquals("尊敬的 王小明", text(show, R.id.user_name));
        assertNotNull(((ImageView) show.findViewById(R.id.user_qrcode_img)).getDrawable());
        screenshot(show, "visitor-pass");
    }

    @Test
    public void communityVotesListedAndOneCast() {
        Activity votes = menu("社区投票");
        RecyclerView list = votes.findViewById(R.id.vote_recyclerView);
        waitUntil("the votes", () -> list.getChildCount() == 2);
        assertEquals("东侧绿地改建车位", text(list.getChildAt(0), R.id.environment_title));
        assertEquals("投票中", text(list.getChildAt(0), R.id.environment_confirm));
        assertEquals("已截止", text(list.getChildAt(1), R.id.environment_confirm));
        tap(list.getChildAt(0).findViewById(R.id.environment_more));
        Activity vote = follow(votes);
        // Before voting, one item holds the only ballot (1票 100%) and the other none.
        waitUntil("the items", () -> find(vote, "0票 0%") != null && find(vote, "1票 100%") != null);
        tap(find(vote, "同意"));
        tap(vote, R.id.vote_submit);
        // After this ballot each item holds one of two votes, so both read 1票 50% and 0票 0% is
        // gone.
        waitUntil("the new count", () -> find(vote, "1票 50%") != null && find(vote, "0票 0%") == null);
        assertEquals(1, Db.where(Server.db().list("voteBallots"), "MemberID", 1).size());
        screenshot(vote, "vote-cast");
        // one ballot a member
        tap(vote, R.id.vote_submit);
        waitUntil("the refusal", () -> "您已投过票".equals(toast()));
    }

    @Test
    public void doorLockOpensThroughDevice() {
        // The scan and the connection ask for these permissions, and the adapter is switched on so
        // the scan can start.
        shadowOf(app()).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT);
        BluetoothAdapter bt = BluetoothAdapter.getDefaultAdapter();
        shadowOf(bt).setEnabled(true);
        MainActivity main = loggedIn(USER);
        tab(main, 2);
        // Tab 2 opens MainLockDialog rather than a page; the lock names are searched in its decor
        // view.
        waitUntil("the locks", () -> ShadowDialog.getLatestDialog() instanceof MainLockDialog);
        View locks = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // the phone's scan sees the car park's lock only
        BluetoothDevice car = ShadowBluetoothDevice.newInstance("00:11:22:33:44:55");
        shadowOf(car).setName("LK0002");
        // One scan result is queued, with RSSI -50 and no scan record; idle lets the dialog's scan
        // callback receive it.
        shadowOf(bt.getBluetoothLeScanner()).addScanResult(new ScanResult(car, null, -50, 0));
        idle();
        tap(find(locks, "东大门"));
        // 东大门 was not among the scanned devices, so it is refused at once, without a wait.
        assertEquals("未扫描到该设备", toast());
        tap(find(locks, "地下车库"));
        waitUntil("the lock opened", () -> "开锁成功!".equals(toast()));
        // The open state is kept in sharedStorage, and the next tap on the same lock closes it.
        assertTrue(Constants.sharedStorage.getIsLockOpen());
        tap(find(locks, "地下车库"));
        waitUntil("the lock closed", () -> "关锁成功!".equals(toast()));
        assertFalse(Constants.sharedStorage.getIsLockOpen());
    }
}
