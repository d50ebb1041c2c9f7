package veltefen.jjsqzg.com.dedhyz;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import server.Server;
import veltefen.jjsqzg.com.dedhyz.Field.ShopTypeEntity;
import veltefen.jjsqzg.com.dedhyz.View.Activity.Index.Live.LiveHelp.HelpDetailActivity;
import veltefen.jjsqzg.com.dedhyz.View.Activity.Index.Live.LiveHelp.HelpReleaseActivity;
import veltefen.jjsqzg.com.dedhyz.View.Activity.Main.MainActivity;
import veltefen.jjsqzg.com.dedhyz.View.Activity.User.List.LiveHelp.UserHelpOrderDetailActivity;
import veltefen.jjsqzg.com.dedhyz.View.Activity.User.List.LiveHelp.UserLiveHelpActivity;
import veltefen.jjsqzg.com.dedhyz.View.Adapter.BaseFragmentPagerAdapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Neighbour help (the neighbours tab's help page, the user tab's "我的发布"), with the server answering. */
public class HelpTest extends AppTest {

    // ---------------------------------------------------------------- helpers

    /** The app started by USER at community 1's place, on the neighbours tab's help page, its nearest tasks listed. */
    private MainActivity help() {
        MainActivity main = loggedIn(USER);
        main.onLocationChanged(fix());
        tab(main, 1);
        waitUntil("the tasks", () -> list(main, 0).getAdapter().getItemCount() == 3);
        return main;
    }

    /** The list of the help page's tab (0 nearest, 1 highest reward, 2 newest). */
    private static RecyclerView list(MainActivity main, int page) {
        ViewPager vp = main.findViewById(R.id.vp_help_container);
        return ((BaseFragmentPagerAdapter) vp.getAdapter()).getItem(page).getView().findViewById(R.id.rv_help_list);
    }

    /** The text of the view with the id in each row, in order. */
    private List<String> column(RecyclerView list, int id) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) out.add(text(row(list, i), id).trim());
        return out;
    }

    private static JSONObject task(int id) {
        return Server.db().find("helpTasks", "CM_TaskId", id);
    }

    /** Taps the row of the list that shows the text in the view id, and returns the screen it opens. */
    private <T extends Activity> T tapRow(Activity a, RecyclerView list, int id, String text) {
        int i = column(list, id).indexOf(text);
        tap(row(list, i));
        return follow(a);
    }

    /** The trade and its service picked in CheckShopTypeActivity, as the release form's row opens it. */
    private void trade(HelpReleaseActivity release, String trade, String service) {
        tap(release, R.id.rl_help_work);
        AppCompatActivity pick = follow(release);
        RecyclerView left = pick.findViewById(R.id.rv_shop_type_left), right = pick.findViewById(R.id.rv_shop_type_right);
        waitUntil("the trades", () -> names(left).size() == 2 && names(right).contains("保洁"));
        tap(row(left, names(left).indexOf(trade)));
        waitUntil("the services", () -> names(right).contains(service));
        screenshot(pick, "h-trade");
        tap(row(right, names(right).indexOf(service)));
        giveResult(release, pick);
    }

    /** The names of the trades or services a list of the picker holds. */
    private static List<String> names(RecyclerView list) {
        List<String> out = new ArrayList<>();
        BaseQuickAdapter<?, ?> a = (BaseQuickAdapter<?, ?>) list.getAdapter();
        for (int i = 0; a.getItem(i) != null; i++) out.add(((ShopTypeEntity.ResultBean) a.getItem(i)).getName());
        return out;
    }

    /** The user's first address picked in UserAddressActivity. */
    private void address(HelpReleaseActivity release) {
        tap(release, R.id.rl_help_address);
        Activity pick = follow(release);
        RecyclerView list = pick.findViewById(R.id.address_list);
        waitUntil("the addresses", () -> list.getAdapter().getItemCount() > 0);
        tap(row(list, 0).findViewById(R.id.ll_address_content));
        giveResult(release, pick);
    }

    /** The service time: the first one the picker offers, confirmed. */
    private void time(HelpReleaseActivity release) {
        tap(release, R.id.rl_help_time);
        confirm();
    }

    /** Taps the form's submit, more than a second after the last tap (a quicker one is taken for a double tap). */
    private void submit(HelpReleaseActivity release) {
        pastClickGuard();
        tap(release, R.id.tv_help_submit);
    }

    /** Opens "我的发布" from the user tab, as USER, and waits for the tasks of the last month. */
    private UserLiveHelpActivity mine() {
        UserLiveHelpActivity mine = userRow(userTab(USER), "我的发布");
        waitUntil("my tasks", () -> ((RecyclerView) mine.findViewById(R.id.rv_user_live_list)).getAdapter().getItemCount() == 2);
        return mine;
    }

    /** Opens my task with the title and waits for its detail. */
    private UserHelpOrderDetailActivity order(UserLiveHelpActivity mine, String title) {
        UserHelpOrderDetailActivity d = tapRow(mine, mine.findViewById(R.id.rv_user_live_list), R.id.tv_item_title, title);
        waitUntil("the detail", () -> text(d, R.id.tv_detail_title).equals(title + " "));
        return d;
    }

    // ---------------------------------------------------------------- jobs

    /** The open tasks around, by each tab's order; a task added on the server shows after a pull. */
    @Test
    public void listByStateAndRefresh() {
        MainActivity main = help();
        screenshot(main, "h-list");
        // open tasks only (task 4 waits for payment, 5 is cancelled), the nearest first
        assertEquals(Arrays.asList("全屋保洁", "取快递", "厨房水管漏水"), column(list(main, 0), R.id.tv_help_item_title));
        View first = row(list(main, 0), 0);
        assertEquals("张三", text(first, R.id.tv_help_item_name));
        assertEquals("20.0元/赏金", text(first, R.id.tv_help_item_reward));
        assertEquals("已有2人报价", text(first, R.id.tv_live_help_offer_num));
        assertEquals("李四", text(row(list(main, 0), 1), R.id.tv_help_item_name));
        assertEquals("未认证", text(row(list(main, 0), 1), R.id.tv_help_item_auth));

        android.support.design.widget.TabLayout tabs = main.findViewById(R.id.tl_help_tab);
        tabs.getTabAt(1).select();
        waitUntil("by reward", () -> list(main, 1).getAdapter().getItemCount() == 3);
        assertEquals(Arrays.asList("厨房水管漏水", "全屋保洁", "取快递"), column(list(main, 1), R.id.tv_help_item_title));
        tabs.getTabAt(2).select();
        waitUntil("the newest", () -> list(main, 2).getAdapter().getItemCount() == 3);
        assertEquals(Arrays.asList("取快递", "全屋保洁", "厨房水管漏水"), column(list(main, 2), R.id.tv_help_item_title));

        // a neighbour publishes one; a pull shows it first
        Server.db().list("helpTasks").add(JSONObject.parseObject(task(1).toJSONString()).fluentPut("CM_TaskId", 9)
                .fluentPut("CM_Title", "借梯子").fluentPut("CM_CreateTime", server.Db.time(System.currentTimeMillis(), "yyyy-MM-dd'T'HH:mm:ss")));
        drag((View) main.findViewById(R.id.vp_help_container).getParent(), 0, 600);
        waitUntil("the new task", () -> list(main, 2).getAdapter().getItemCount() == 4);
        assertEquals("借梯子", column(list(main, 2), R.id.tv_help_item_title).get(0));

        // that pull's short page ends the newest tab's pages, not the nearest tab's
        for (int id = 10; id < 18; id++) Server.db().list("helpTasks").add(JSONObject.parseObject(task(1).toJSONString()).fluentPut("CM_TaskId", id));
        tabs.getTabAt(0).select();
        idle();
        drag((View) main.findViewById(R.id.vp_help_container).getParent(), 0, -600);
        waitUntil("the nearest tab's next page", () -> list(main, 0).getAdapter().getItemCount() == 5);
    }

    /** A task with its trade, address, time and a photo; it shows in the list, the nearest. */
    @Test
    public void releaseShowsInList() throws Exception {
        MainActivity main = help();
        tap(main, R.id.live_camera);
        HelpReleaseActivity release = follow(main);
        release.onLocationChanged(fix());
        type(release, R.id.et_help_title, "收被子");
        type(release, R.id.et_task_content, "要下雨了，帮忙收一下阳台的被子");
        type(release, R.id.et_help_reward, "12");
        trade(release, "跑腿代办", "代买");
        assertEquals("跑腿代办 - 代买", text(release, R.id.tv_help_work));
        address(release);
        assertEquals("浙江省杭州市西湖区文三路100号1幢101", text(release, R.id.tv_help_address));
        time(release);
        RecyclerView photos = release.findViewById(R.id.rv_photos_list);
        tap(row(photos, 0));
        pickPhotos(release, picture("photo", 0));
        assertEquals(2, photos.getAdapter().getItemCount());
        screenshot(release, "h-release");
        submit(release);
        waitUntil("the release", release::isFinishing);

        JSONObject made = task(6);
        assertEquals(1, made.getIntValue("MemberID"));
        assertEquals(1, made.getIntValue("CM_State"));
        assertEquals(12, made.getIntValue("CM_Bounty"));
        assertEquals("代买", made.getString("CM_SubClassName"));
        assertEquals(text(release, R.id.tv_help_time), made.getString("CM_TaskTime"));
        assertTrue(made.getString("CM_Path"), made.getString("CM_Path").matches("http://shop\\.api\\.example/img/upload/u\\d+\\.\\w+\\|"));
        drag((View) main.findViewById(R.id.vp_help_container).getParent(), 0, 600);
        waitUntil("the list", () -> list(main, 0).getAdapter().getItemCount() == 4);
        assertEquals("收被子", column(list(main, 0), R.id.tv_help_item_title).get(0));
    }

    /** The detail of a neighbour's task; taking it needs the shop app, which the user is sent to get. */
    @Test
    public void detailAndTake() {
        MainActivity main = help();
        HelpDetailActivity detail = tapRow(main, list(main, 0), R.id.tv_help_item_title, "取快递");
        waitUntil("the detail", () -> text(detail, R.id.tv_detail_title).equals("取快递 "));
        screenshot(detail, "h-detail");
        assertEquals("李四", text(detail, R.id.tv_detail_name));
        assertEquals("8.0元", text(detail, R.id.tv_detail_reward));
        assertEquals("跑腿代办 ", text(detail, R.id.tv_help_detail_industry));
        assertTrue(text(detail, R.id.tv_help_detail_distance), text(detail, R.id.tv_help_detail_distance).matches("距离：0\\.1\\d\\dkm"));
        tap(detail, R.id.iv_detail_phone);
        assertEquals("tel:13800000002", shadowOf(detail).getNextStartedActivity().getDataString());

        tap(detail, R.id.tv_detail_help);
        answer(true);
        Intent get = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, get.getAction());
        assertEquals("http://www.example/download2017.html", get.getDataString());
    }

    /** My tasks by time; the quotes of an open one; the user picks a shop, which then serves it. */
    @Test
    public void myTasksAndPickAQuote() {
        UserLiveHelpActivity mine = mine();
        RecyclerView list = mine.findViewById(R.id.rv_user_live_list);
        screenshot(mine, "h-mine");
        assertEquals(Arrays.asList("全屋保洁", "代买菜"), column(list, R.id.tv_item_title));
        assertEquals(Arrays.asList("2人报价", "待付款"), column(list, R.id.tv_item_state));
        tap(mine, R.id.wallet_bill_time2);
        waitUntil("three months", () -> list.getAdapter().getItemCount() == 3);
        assertEquals("已取消", column(list, R.id.tv_item_state).get(2));

        UserHelpOrderDetailActivity d = order(mine, "全屋保洁");
        assertEquals("商家报价(已有2人报价)", text(d, R.id.tv_help_detail_offer_num));
        RecyclerView quotes = d.findViewById(R.id.rv_shop_unselected_quote_list);
        assertEquals(Arrays.asList("邻家家政", "城西超市"), column(quotes, R.id.tv_quote_list_name));
        assertEquals("报价：80.0元", text(row(quotes, 0), R.id.tv_quote_list_price));
        screenshot(d, "h-quotes");
        tap(row(quotes, 0).findViewById(R.id.btn_quote_list_sure));
        answer(false);
        settle();
        assertEquals(1, task(3).getIntValue("CM_State"));
        tap(row(quotes, 0).findViewById(R.id.btn_quote_list_sure));
        answer(true);
        waitUntil("the shop", () -> d.findViewById(R.id.rll_state_selected).getVisibility() == View.VISIBLE);
        assertEquals("选择商家成功", toast());
        assertEquals("邻家家政 ", text(d, R.id.tv_shop_selected_name));
        screenshot(d, "h-picked");
        assertEquals(2, task(3).getIntValue("CM_State"));
        assertEquals(80, task(3).getIntValue("CM_Money"));
        assertEquals(3, task(3).getJSONArray("TB_Offer").getJSONObject(0).getIntValue("CM_State"));
    }

    /** The shop has done the task: the user pays its fee and reward from the wallet (a wrong password first), and it is done. */
    @Test
    public void payADoneTask() {
        UserLiveHelpActivity mine = mine();
        UserHelpOrderDetailActivity d = order(mine, "代买菜");
        assertEquals("鲜果园 ", text(d, R.id.tv_shop_selected_name));
        assertEquals("服务费：15.0元", text(d, R.id.tv_shop_selected_quoteprice));
        assertEquals("实付¥25.0", text(d, R.id.tv_undo_action_cancle));
        screenshot(d, "h-pay");
        tap(d, R.id.tv_undo_action_cancle);
        payPassword(d, "111111");
        waitUntil("the refusal", () -> "支付密码错误".equals(toast()));
        assertEquals(3, task(4).getIntValue("CM_State"));
        assertEquals(461.5, wallet(1).getDoubleValue("Balance"), 0);

        tap(d, R.id.tv_undo_action_cancle);
        payPassword(d, PASSWORD);
        waitUntil("the payment", d::isFinishing);
        assertEquals("支付成功", toast());
        assertTrue(sentWith("paypassword").isHttps());
        assertEquals(4, task(4).getIntValue("CM_State"));
        assertEquals(436.5, wallet(1).getDoubleValue("Balance"), 0);
        JSONObject bill = Server.db().find("walletBills", "CM_OrderId", "T4");
        assertEquals("鲜果园", bill.getString("CM_MchName"));
    }

    // ---------------------------------------------------------------- rules

    /** The form is checked in order (title and text, address, time, trade), sending nothing; a missing reward the server refuses. */
    @Test
    public void releaseRefusesWhatIsMissing() throws Exception {
        MainActivity main = help();
        tap(main, R.id.live_camera);
        HelpReleaseActivity release = follow(main);
        release.onLocationChanged(fix());
        type(release, R.id.et_help_title, "收被子");
        submit(release);
        assertEquals("标题和内容不能为空", toast());
        type(release, R.id.et_task_content, "帮忙收一下被子");
        submit(release);
        assertEquals("请先选择地址", toast());
        address(release);
        submit(release);
        assertEquals("请选择服务时间", toast());
        time(release);
        submit(release);
        assertEquals("请选择服务行业", toast());
        trade(release, "家政服务", "保洁");
        submit(release);
        waitUntil("the refusal", () -> "传入参数异常".equals(toast()));
        assertEquals(5, Server.db().list("helpTasks").size());
    }

    /** Cancelling asks first ("no" keeps the task); a cancelled task can be published again, open for quotes. */
    @Test
    public void cancelAndPublishAgain() throws Exception {
        UserLiveHelpActivity mine = mine();
        UserHelpOrderDetailActivity d = order(mine, "全屋保洁");
        tap(d, R.id.tv_undo_action_cancle);
        answer(false);
        settle();
        assertFalse(d.isFinishing());
        tap(d, R.id.tv_undo_action_cancle);
        answer(true);
        waitUntil("the cancel", d::isFinishing);
        assertEquals("取消订单成功", toast());
        assertEquals(5, task(3).getIntValue("CM_State"));

        tap(mine, R.id.wallet_bill_time2);
        waitUntil("three months", () -> ((RecyclerView) mine.findViewById(R.id.rv_user_live_list)).getAdapter().getItemCount() == 3);
        UserHelpOrderDetailActivity old = order(mine, "修剪阳台花草");
        assertEquals("重新发布", text(old, R.id.top_action));
        tap(old, R.id.top_action);
        HelpReleaseActivity again = follow(old);
        again.onLocationChanged(fix());
        assertEquals("家政服务-保洁", text(again, R.id.tv_help_work));
        time(again);
        submit(again);
        waitUntil("the release", again::isFinishing);
        assertEquals(1, task(5).getIntValue("CM_State"));
        assertEquals(text(again, R.id.tv_help_time), task(5).getString("CM_TaskTime"));
    }
}
