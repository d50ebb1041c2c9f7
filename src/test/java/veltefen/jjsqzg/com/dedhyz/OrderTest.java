/*
 * Robolectric tests that drive the shop's cart, order confirm and pay, order list, after-sales,
 * coupon and dividend screens through their UI against the in-process server, then check both the
 * screen text and the records in Server.db(). Each test logs USER in on the user tab, taps through
 * to a screen, follows the activity it starts and waits with waitUntil for the asynchronous
 * answers. The fields main and mine are shared between helpers: ordersAt sets both, payScreen
 * follows from mine, and services reuses main when a test already opened the user tab.
 */
package veltefen.jjsqzg.com.dedhyz;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.alibaba.fastjson.JSONObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import server.Server;
import veltefen.jjsqzg.com.dedhyz.View.Activity.Main.MainActivity;
import veltefen.jjsqzg.com.dedhyz.View.Activity.User.List.Cart.ShoppingCartActivity;
import veltefen.jjsqzg.com.dedhyz.View.Activity.User.List.Coupon.CouponActivity;
import veltefen.jjsqzg.com.dedhyz.View.Activity.User.List.Coupon.CouponMoreActivity;
import veltefen.jjsqzg.com.dedhyz.View.Activity.User.List.Coupon.StoreCouponActivity;
import veltefen.jjsqzg.com.dedhyz.View.Activity.User.List.Dividend.DividendActivity;
import veltefen.jjsqzg.com.dedhyz.View.Activity.User.List.Dividend.DividendDetailActivity;
import veltefen.jjsqzg.com.dedhyz.View.Activity.Shop.Order.OrderGoodsListActivity;
import veltefen.jjsqzg.com.dedhyz.View.Activity.Shop.Order.OrderPickCouponActivity;
import veltefen.jjsqzg.com.dedhyz.View.Activity.Shop.Order.OrderSureInfoActivity;
import veltefen.jjsqzg.com.dedhyz.View.Activity.User.List.Order.OrderEditNumActivity;
import veltefen.jjsqzg.com.dedhyz.View.Activity.User.List.Order.OrderEvaluateActivity;
import veltefen.jjsqzg.com.dedhyz.View.Activity.User.List.Order.OrderInfoActivity;
import veltefen.jjsqzg.com.dedhyz.View.Activity.User.List.Order.OrderLogisticsActivity;
import veltefen.jjsqzg.com.dedhyz.View.Activity.User.List.Order.OrderPayActivity;
import veltefen.jjsqzg.com.dedhyz.View.Activity.User.List.Order.OrderRefundActivity;
import veltefen.jjsqzg.com.dedhyz.View.Activity.User.List.Order.OrderRefundInfoActivity;
import veltefen.jjsqzg.com.dedhyz.View.Activity.User.List.Order.QueryRefundOrderActivity;
import veltefen.jjsqzg.com.dedhyz.View.Activity.User.List.Order.UserOrderActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Cart, order confirm and pay, my orders and their after-sales, coupons, dividends (the user tab's rows). */
public class OrderTest extends AppTest {
    /**
     * The main screen on the user tab, set by fromUserTab and ordersAt; services and later steps
     * of a test tap on this same screen instead of logging in again.
     */
    private MainActivity main;
    /**
     * The order list that ordersAt opens; payScreen and the order tests follow the screens started
     * from it, so ordersAt has to run before them.
     */
    private UserOrderActivity mine;

    /** Logs USER in and taps the user tab's row that shows the text; returns the screen it opens. */
    private <T extends Activity> T fromUserTab(String text) {
        // Keeping main lets a test come back to the same user tab later, as
        // takeCouponsAndUseAtConfirm does to reach the cart.
        main = userTab(USER);
        return userRow(main, text);
    }

    /** The number of data rows of a list (its load-more row aside). */
    static int items(RecyclerView list) {
        int n = 0;
        while (((BaseQuickAdapter<?, ?>) list.getAdapter()).getItem(n) != null) n++;
        return n;
    }

    /** The view of line i of the cart's shop row. */
    View line(RecyclerView shops, int shop, int i) {
        // Each shop row holds its own nested RecyclerView of lines, so a line is found in two
        // steps: the shop's row, then row i of that inner list.
        return row((RecyclerView) row(shops, shop).findViewById(R.id.rv_shopping_cart), i);
    }

    static JSONObject cartLine(int id) {
        // Null when no cart line has that id, which the delete step of cart waits for.
        return Server.db().find("cartLines", "CM_CartDetailsId", id);
    }

    static JSONObject order(String id) {
        return Server.db().find("orders", "id", id);
    }

    static int stock(int product) {
        // Reads only the stock of the product's first SKU.
        return Server.db().product(product).getJSONArray("TB_SKU").getJSONObject(0).getIntValue("Stock");
    }

    /** The list of a pager's page (fragments of a FragmentPagerAdapter), once it shows n rows. */
    private RecyclerView page(FragmentActivity a, int pager, int page, int list, int n) {
        // FragmentPagerAdapter tags each page fragment "android:switcher:<pager id>:<position>",
        // so the page is looked up by that tag; the page's fragment must already exist, or the
        // lookup gives null.
        RecyclerView l = a.getSupportFragmentManager().findFragmentByTag("android:switcher:" + pager + ":" + page).getView().findViewById(list);
        // Waits until the adapter's count, which may include a load-more row, equals n exactly.
        waitUntil(n + " rows", () -> l.getAdapter().getItemCount() == n);
        return l;
    }

    @Test
    public void cart() {
        ShoppingCartActivity cart = fromUserTab("我的购物车");
        RecyclerView shops = cart.findViewById(R.id.rv_shopping_trolley);
        waitUntil("two shops", () -> shops.getAdapter().getItemCount() == 2);
        View fruit = row(shops, 0);
        assertEquals("鲜果园", text(fruit, R.id.tv_shopping_cart_name));
        // Checking the first line of the first shop selects 2 × 29.9, which the total shows as
        // 59.80.
        tap(line(shops, 0, 0).findViewById(R.id.ck_shopping_trolley_select));      // 2 × 29.9
        waitUntil("total", () -> text(cart, R.id.tv_shopping_trolley_account).equals("合计:¥ 59.80"));
        tap(fruit.findViewById(R.id.tv_shopping_cart_edit));
        tap(line(shops, 0, 0).findViewById(R.id.tv_goods_info_edit_plus));
        // The plus in edit mode raises the count to 3 on the server too, which the next assertion
        // reads back.
        waitUntil("3 × 29.9", () -> text(cart, R.id.tv_shopping_trolley_account).equals("合计:¥ 89.70"));
        assertEquals(3, cartLine(1).getIntValue("num"));
        tap(line(shops, 1, 0).findViewById(R.id.ck_shopping_trolley_select));
        // The second shop's line adds 72.00, so 89.70 + 72.00 = 161.70.
        waitUntil("with the cleaning at 90%", () -> text(cart, R.id.tv_shopping_trolley_account).equals("合计:¥ 161.70"));
        screenshot(cart, "o-cart");
        tap(line(shops, 0, 0).findViewById(R.id.ck_shopping_trolley_select));
        // Unchecking the first line leaves only the second shop's 72.00.
        waitUntil("unchecked", () -> text(cart, R.id.tv_shopping_trolley_account).equals("合计:¥ 72.00"));
        tap(line(shops, 0, 1).findViewById(R.id.tv_goods_info_edit_delete));
        waitUntil("deleted", () -> cartLine(2) == null && ((RecyclerView) row(shops, 0).findViewById(R.id.rv_shopping_cart)).getAdapter().getItemCount() == 1);
        assertEquals("删除成功", toast());
    }

    @Test
    public void cartNumberStaysWithinStock() {
        ShoppingCartActivity cart = fromUserTab("我的购物车");
        RecyclerView shops = cart.findViewById(R.id.rv_shopping_trolley);
        waitUntil("cart", () -> shops.getAdapter().getItemCount() == 2);
        // With the stock equal to the count already in the cart, one more must be refused.
        Server.db().product(1).getJSONArray("TB_SKU").getJSONObject(0).put("Stock", 2);   // 2 in the cart
        tap(row(shops, 0).findViewById(R.id.tv_shopping_cart_edit));
        tap(line(shops, 0, 0).findViewById(R.id.tv_goods_info_edit_plus));
        waitUntil("refused", () -> "库存不足".equals(toast()));
        // The count stays 2 on the server and on screen, where the number is shown with a trailing
        // space.
        assertEquals(2, cartLine(1).getIntValue("num"));
        assertEquals("2 ", text(line(shops, 0, 0), R.id.tv_goods_info_edit_num));
    }

    @Test
    public void confirmOrder() {
        ShoppingCartActivity cart = fromUserTab("我的购物车");
        waitUntil("cart", () -> ((RecyclerView) cart.findViewById(R.id.rv_shopping_trolley)).getAdapter().getItemCount() == 2);
        settle();
        tap(cart, R.id.ck_shopping_trolley_select_all);
        // Select all gives 70.68 for the fruit shop (59.80 + 12.80 × 85% = 59.80 + 10.88) plus
        // 72.00, so 142.68.
        waitUntil("all", () -> text(cart, R.id.tv_shopping_trolley_account).equals("合计:¥ 142.68"));
        tap(cart, R.id.tv_shopping_trolley_sure);
        OrderSureInfoActivity sure = follow(cart);
        waitUntil("address", () -> text(sure, R.id.tv_order_sure_name).equals("张三"));
        settle();
        assertEquals("¥147.68", text(sure, R.id.tv_order_sure_pay_money));       // + 5 sent
        tap(sure, R.id.rll_order_sure_sender_money);
        // Tapping the delivery row shows its options, two of them.
        assertEquals(2, ((RecyclerView) sure.findViewById(R.id.rv_order_sure_sender)).getAdapter().getItemCount());
        tap(sure, R.id.ll_order_sure_goods_info);
        OrderGoodsListActivity goods = follow(sure);
        // The goods list of the confirm screen holds the three selected lines.
        assertEquals(3, ((RecyclerView) goods.findViewById(R.id.rv_order_goods_list)).getAdapter().getItemCount());
        tap(sure, R.id.rll_order_sure_coupon_money);
        OrderPickCouponActivity pick = follow(sure);
        RecyclerView coupons = pick.findViewById(R.id.rv_order_sure_pickcoupon);
        assertEquals(1, coupons.getAdapter().getItemCount());                       // 满100减15, taken before
        tap(row(coupons, 0).findViewById(R.id.btn_pick_coupon));
        tap(pick, R.id.top_action);
        // Only once the picker's result reaches the confirm screen does the pay money drop by the
        // coupon: 147.68 − 15 = 132.68.
        giveResult(sure, pick);
        assertEquals("¥ 132.68", text(sure, R.id.tv_order_sure_pay_money));
        screenshot(sure, "o-confirm");
        tap(sure, R.id.tv_order_sure_pay_action);
        // Making the order finishes the confirm screen, which starts the pay screen.
        waitUntil("order made", sure::isFinishing);
        OrderPayActivity pay = follow(sure);
        assertEquals("还需支付：¥132.68", text(pay, R.id.money));
        // The pay screen gets one order id per shop joined by "|"; the bar is escaped because
        // split takes a regular expression, in which a bare | would split between every character.
        String[] ids = pay.getIntent().getStringExtra("orderid").split("\\|");
        assertEquals(2, ids.length);
        // The first order is 70.68 + 5 − 15 = 60.68, leaving 132.68 − 60.68 = 72.00 for the other
        // shop's order.
        assertEquals(60.68, order(ids[0]).getDoubleValue("amount"), 0.001);   // 59.80 + 12.80 × 85% + 5 - 15
        // Placing the order also marks coupon 1 used, empties the cart and lowers product 1's
        // stock.
        assertEquals(1, Server.db().find("userCoupons", "CM_Id", 1).getIntValue("CM_IsUse"));
        assertEquals(0, Server.db().list("cartLines").size());
        assertEquals(48, stock(1));
    }

    /** My orders from the user tab's button; the list of the tab it opens at, once it shows n orders. */
    private RecyclerView ordersAt(int button, int page, int n) {
        main = userTab(USER);
        tap(main, button);
        mine = follow(main);
        // The page must match the one the button opens, as in the calls here: 0 with user_order, 1
        // with user_for_pay, 2 with user_for_send, 4 with user_for_evaluate.
        return page(mine, R.id.order_viewPager, page, R.id.order_list, n);
    }

    /** The unpaid order 1001 (the user tab's 待付款) on OrderPayActivity. */
    private OrderPayActivity payScreen() {
        // One unpaid order is expected on page 1; its pay button starts the pay screen from the
        // order list.
        RecyclerView list = ordersAt(R.id.user_for_pay, 1, 1);
        tap(row(list, 0).findViewById(R.id.order_pay));
        return follow(mine);
    }

    @Test
    public void payByWallet() {
        OrderPayActivity pay = payScreen();
        assertEquals("还需支付：¥26.76", text(pay, R.id.money));
        screenshot(pay, "o-pay");
        tap(pay, R.id.pay);
        // A wrong pay password is refused first and the order stays unpaid.
        payPassword(pay, "654321");
        waitUntil("refused", () -> "支付密码错误".equals(toast()));
        JSONObject wallet = wallet(1);
        // A balance of 20 is below the 26.76 due, so the pay is refused; the same wallet object
        // later shows the server's debit.
        wallet.put("Balance", 20);
        tap(pay, R.id.pay);
        payPassword(pay, "123456");
        waitUntil("too little", () -> "余额不足".equals(toast()));
        assertEquals(1, order("1001").getIntValue("States"));
        // With 461.5 the pay goes through and 461.5 − 26.76 = 434.74 is left.
        wallet.put("Balance", 461.5);
        tap(pay, R.id.pay);
        payPassword(pay, "123456");
        waitUntil("paid", pay::isFinishing);
        assertEquals("支付成功", toast());
        // The request that carries the pay password is checked to go over HTTPS.
        assertTrue(sentWith("paypassword").isHttps());
        // Paying moves order 1001 from States 1 to States 10.
        assertEquals(10, order("1001").getIntValue("States"));
        assertEquals(434.74, wallet.getDoubleValue("Balance"), 0.001);
        // The paid order adds to the user tab's to-send count, which reaches 2.
        waitUntil("the user tab counts it", () -> text(main, R.id.user_for_send_num).equals("2"));
    }

    @Test
    public void payByAlipayAndWechatStaysUnpaid() {
        OrderPayActivity pay = payScreen();
        // Each payment channel answers with a failure, so order 1001 stays unpaid and the pay
        // screen stays open.
        tap(pay, R.id.ali_checkbox);
        tap(pay, R.id.pay);
        waitUntil("alipay answers", () -> "支付失败".equals(toast()));
        tap(pay, R.id.wechat_checkbox);
        tap(pay, R.id.pay);
        // Without the package installed, the wechat path stops at a toast before any payment is
        // tried.
        assertEquals("您还没有安装微信", toast());
        android.content.pm.PackageInfo wechat = new android.content.pm.PackageInfo();
        wechat.packageName = "com.tencent.mm";
        // Registering the package in the shadow package manager lets the wechat path go on; the
        // toasts are reset so the wait below cannot match the earlier failure toast.
        shadowOf(pay.getPackageManager()).installPackage(wechat);
        ShadowToast.reset();
        tap(pay, R.id.pay);
        waitUntil("wechat answers", () -> "支付失败".equals(toast()));
        assertEquals(1, order("1001").getIntValue("States"));
        assertFalse(pay.isFinishing());
    }

    @Test
    public void myOrdersInfoAndCancel() {
        RecyclerView all = ordersAt(R.id.user_order, 0, 4);
        // Of the four orders, the unpaid 1001 is the last row of the all-orders page.
        assertEquals("等待买家付款", text(row(all, 3), R.id.order_state));
        screenshot(mine, "o-orders");
        ((ViewPager) mine.findViewById(R.id.order_viewPager)).setCurrentItem(2);
        // The to-send page, created by the switch above, holds one order of 73.00.
        RecyclerView toSend = page(mine, R.id.order_viewPager, 2, R.id.order_list, 1);
        assertEquals("¥73.00", text(row(toSend, 0), R.id.order_amount));
        // Tapping the row's body opens the order's details.
        tap(row(all, 3));
        OrderInfoActivity info = follow(mine);
        waitUntil("details", () -> text(info, R.id.order_info_orderId).equals("订单编号：1001"));
        assertEquals("¥ 26.76", text(info, R.id.order_info_pay_money));
        screenshot(info, "o-info");
        tap(info, R.id.order_info_cancel);
        answer(true);
        waitUntil("cancelled", info::isFinishing);
        // Confirming the cancel sets order 1001 to States 40 and returns its count to product 2's
        // stock.
        assertEquals(40, order("1001").getIntValue("States"));
        assertEquals(82, stock(2));                                                     // 2 back
        // Built again from the state it saved, the tab keeps its kind of order.
        page(restore(mine), R.id.order_viewPager, 2, R.id.order_list, 1);
    }

    @Test
    public void remindOnceAndConfirmReceipt() {
        RecyclerView all = ordersAt(R.id.user_order, 0, 4);
        tap(row(all, 2).findViewById(R.id.order_notify));                               // 1002, paid
        waitUntil("reminded", () -> "已提醒卖家发货".equals(toast()));
        // A second remind of the same order within 24 hours is refused.
        tap(row(all, 2).findViewById(R.id.order_notify));
        waitUntil("once a day", () -> "24小时之内只能提醒发货一次".equals(toast()));
        tap(row(all, 1).findViewById(R.id.order_sure));                                 // 1003, shipped
        answer(true);
        // Confirming receipt moves 1003 to States 20, so the to-evaluate page then lists two
        // orders.
        waitUntil("received", () -> order("1003").getIntValue("States") == 20);
        page(mine, R.id.order_viewPager, 4, R.id.order_list, 2);                        // to evaluate
    }

    @Test
    public void logistics() {
        RecyclerView all = ordersAt(R.id.user_order, 0, 4);
        tap(row(all, 0).findViewById(R.id.order_find));                                 // 1004: no waybill
        // With no waybill the logistics screen is started but only a toast shows.
        follow(mine);
        assertEquals("暂无物流信息", toast());
        tap(row(all, 1).findViewById(R.id.order_find));                                 // 1003, shipped
        OrderLogisticsActivity route = follow(mine);
        waitUntil("route", () -> text(route, R.id.loginstic_company).equals("物流公司：顺丰速运"));
        // The route of the shipped order 1003 lists two steps.
        assertEquals(2, ((RecyclerView) route.findViewById(R.id.Logistics_list)).getAdapter().getItemCount());
        screenshot(route, "o-logistics");
    }

    /** The first list view shown at or below v (a DialogPlus list). */
    static ListView list(View v) {
        // Searches depth first through the children in order; only a shown ListView counts, so
        // hidden ones are passed over, and null comes back when none is found.
        if (v instanceof ListView && v.isShown()) return (ListView) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            ListView l = list(((ViewGroup) v).getChildAt(i));
            if (l != null) return l;
        }
        return null;
    }

    /** The after-sales list from the user tab's 售后 (main already shows the user tab when given). */
    private QueryRefundOrderActivity services(int n) {
        // Reuses main when an earlier call in the test already opened the user tab, so the
        // after-sales button is tapped on that same screen.
        if (main == null) main = userTab(USER);
        tap(main, R.id.user_for_after);
        QueryRefundOrderActivity list = follow(main);
        waitUntil(n + " services", () -> ((RecyclerView) list.findViewById(R.id.order_refund_list)).getAdapter().getItemCount() == n);
        return list;
    }

    @Test
    public void refundAndFollowIt() {
        RecyclerView toSend = ordersAt(R.id.user_for_send, 2, 1);
        // The after-sales button of the to-send order 1002 opens the refund form.
        tap(row(toSend, 0).findViewById(R.id.order_after));
        OrderRefundActivity refund = follow(mine);
        waitUntil("goods", () -> text(refund, R.id.refund_product_name).equals("有机蔬菜礼盒"));
        tap(refund, R.id.refund_submit);
        // Submitting with no reason picked is refused before any request.
        assertEquals("请选择退款原因", toast());
        tap(refund, R.id.refund_reason);
        // The reasons show in a list inside the refund screen's window, found by searching its
        // decor view.
        ListView reasons = list(refund.getWindow().getDecorView());
        // Picks the reason at position 1; idle() lets the dialog handle the click before typing.
        reasons.performItemClick(null, 1, 0);
        idle();
        type(refund, R.id.refund_more, "多拍了");
        screenshot(refund, "o-refund");
        tap(refund, R.id.refund_submit);
        waitUntil("asked", refund::isFinishing);
        JSONObject asked = Server.db().find("services", "orderid", "1002");
        // The stored reason is the picked reason and the typed note joined by a space.
        assertEquals("空包裹 多拍了", asked.getString("reason"));
        assertEquals(1, asked.getIntValue("CM_Type"));
        // The order's service state is 1 while the request is open; cancelling it sets the request
        // to state 4 and the order back to 0.
        assertEquals(1, order("1002").getIntValue("CM_OrderServiceState"));

        // Two services are now listed, the new one first.
        QueryRefundOrderActivity list = services(2);
        tap(row(list.findViewById(R.id.order_refund_list), 0).findViewById(R.id.refund_info));
        OrderRefundInfoActivity info = follow(list);
        waitUntil("waiting", () -> text(info, R.id.refund_shop_info).equals("请耐心等待商家处理"));
        tap(info, R.id.refund_cancel);
        answer(true);
        waitUntil("cancelled", info::isFinishing);
        assertEquals(4, asked.getIntValue("CM_State"));
        assertEquals(0, order("1002").getIntValue("CM_OrderServiceState"));
    }

    @Test
    public void waybillOfAReturn() {
        QueryRefundOrderActivity list = services(1);
        tap(row(list.findViewById(R.id.order_refund_list), 0).findViewById(R.id.refund_info));
        OrderRefundInfoActivity info = follow(list);
        waitUntil("agreed", () -> text(info, R.id.refund_info_state).equals("您的申请已同意,请填写运单"));
        tap(info, R.id.refund_edit);
        OrderEditNumActivity edit = follow(info);
        tap(edit, R.id.btn_submit);
        // Submitting without a waybill number is refused with the server's parameter error.
        waitUntil("refused", () -> "传入参数异常".equals(toast()));
        type(edit, R.id.et_deliver_code, "SF2001");
        tap(edit, R.id.btn_submit);
        waitUntil("sent", edit::isFinishing);
        // Carrying the edit screen's result back makes the info screen reload and show the return
        // under way; the service then holds the waybill and state 3.
        giveResult(info, edit);
        waitUntil("returning", () -> text(info, R.id.refund_info_state).equals("退货中"));
        JSONObject service = Server.db().find("services", "CM_ServiceId", "1");
        assertEquals("SF2001", service.getString("LogisticsNum"));
        assertEquals(3, service.getIntValue("CM_State"));
    }

    /** Taps a star bar at its right end: five stars. */
    private void rate(View star) {
        // A down and an up at the same point make one tap; x = width − 1 keeps it inside the bar's
        // right end so all five stars are set.
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            star.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, star.getWidth() - 1, 1, 0));
        }
    }

    @Test
    public void evaluate() {
        RecyclerView toEvaluate = ordersAt(R.id.user_for_evaluate, 4, 1);
        tap(row(toEvaluate, 0).findViewById(R.id.order_comment));
        OrderEvaluateActivity eva = follow(mine);
        tap(eva, R.id.submit);
        // Submitting with no ratings is refused.
        assertEquals("请对物流进行评分", toast());
        rate(eva.findViewById(R.id.star_post));
        rate(eva.findViewById(R.id.star_server));
        type(eva, R.id.store_evaluate, "准时上门");
        ((TextView) row(eva.findViewById(R.id.order_product_list), 0).findViewById(R.id.product_comment)).setText("很干净");
        screenshot(eva, "o-evaluate");
        tap(eva, R.id.submit);
        waitUntil("evaluated", eva::isFinishing);
        // Order 1004 is marked evaluated, the shop rating stored is 5, and both typed texts are in
        // the stored JSON.
        assertEquals(1, order("1004").getIntValue("CM_IsEvaluate"));
        JSONObject shop = Server.db().find("shopEvaluates", "orderid", "1004");
        assertEquals(5, shop.getIntValue("CM_LogisticsStore"));
        assertTrue(shop.getString("CM_Json").contains("准时上门"));
        assertTrue(Server.db().find("productEvaluates", "orderid", "1004").getString("CM_Json").contains("很干净"));
    }

    @Test
    public void takeCouponsAndUseAtConfirm() {
        CouponActivity mineCoupons = fromUserTab("我的优惠券");
        // The first coupon page lists the user's one platform coupon of 15.
        RecyclerView platform = page(mineCoupons, R.id.coupon_viewPager, 0, R.id.coupon_list, 1);
        assertEquals("￥15.0", text(row(platform, 0), R.id.coupon_money));
        screenshot(mineCoupons, "o-coupons");
        tap(mineCoupons, R.id.more);
        CouponMoreActivity more = follow(mineCoupons);
        RecyclerView offered = page(more, R.id.coupon_viewPager, 0, R.id.coupon_list, 2);    // the ended 元旦红包 is not offered
        // ticket_get marks a coupon not yet taken.
        assertEquals(R.mipmap.ticket_get, shadowOf(row(offered, 0).getBackground()).getCreatedFromResId());
        tap(row(offered, 0));                                                                 // 满50减5
        waitUntil("taken", () -> "领取成功".equals(toast()));
        // The second page of the more screen lists two shops; the first opens that shop's coupons.
        RecyclerView shops = page(more, R.id.coupon_viewPager, 1, R.id.coupon_list, 2);
        tap(row(shops, 0));
        StoreCouponActivity store = follow(more);
        RecyclerView storeCoupons = store.findViewById(R.id.coupon_list);
        waitUntil("store coupons", () -> storeCoupons.getAdapter().getItemCount() == 2);
        tap(row(storeCoupons, 0));                                                            // 满30减3
        // Taking the store coupon brings the user's coupons to three.
        waitUntil("taken", () -> Server.db().list("userCoupons").size() == 3);
        screenshot(store, "o-store-coupons");

        // Back on the kept main screen, the cart opens again from the user tab.
        ShoppingCartActivity cart = userRow(main, "我的购物车");
        RecyclerView carts = cart.findViewById(R.id.rv_shopping_trolley);
        // Selecting only the fruit shop gives 70.68, under 100, so at confirm the two new coupons
        // are offered and the 100 − 15 one is not.
        tap(row(carts, 0).findViewById(R.id.cb_shopping_cart_select_all));                  // 70.68 at 鲜果园
        settle();
        waitUntil("total", () -> text(cart, R.id.tv_shopping_trolley_account).equals("合计:¥ 70.68"));
        tap(cart, R.id.tv_shopping_trolley_sure);
        OrderSureInfoActivity sure = follow(cart);
        settle();
        tap(sure, R.id.rll_order_sure_coupon_money);
        OrderPickCouponActivity pick = follow(sure);
        assertEquals(2, ((RecyclerView) pick.findViewById(R.id.rv_order_sure_pickcoupon)).getAdapter().getItemCount());   // not 满100减15
        // The more screen opened anew shows the taken coupon with ticket_use.
        CouponMoreActivity again = open(new Intent(app(), CouponMoreActivity.class));        // listed again it shows as had
        assertEquals(R.mipmap.ticket_use, shadowOf(row(page(again, R.id.coupon_viewPager, 0, R.id.coupon_list, 2), 0).getBackground()).getCreatedFromResId());
    }

    @Test
    public void dividends() {
        DividendActivity dividend = fromUserTab("我的分红");
        RecyclerView list = dividend.findViewById(R.id.rv_dividend_list);
        // The month's dividend total is 24.0 with one row; items leaves the load-more row out.
        waitUntil("this month", () -> text(dividend, R.id.tv_money).equals("24.0") && items(list) == 1);
        screenshot(dividend, "o-dividend");
        tap(dividend, R.id.rl_dividend_more);
        DividendDetailActivity detail = follow(dividend);
        RecyclerView all = detail.findViewById(R.id.rv_wallet_bill);
        waitUntil("a month", () -> items(all) == 1);
        // This period button widens the detail from one row to three.
        tap(detail, R.id.wallet_bill_time4);
        waitUntil("a year", () -> items(all) == 3);
    }

}
