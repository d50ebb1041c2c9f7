/*
 * Robolectric tests of the wallet and of the home grid's bill payments, each driving the screens
 * through AppTest helpers and then checking both the toasts and the records in the in-process
 * server's database, Server.db(). follow yields the screen that the given one started, and pickers
 * that return a value (city, company, scanner) hand it back with giveResult. Most payments end
 * unpaid or refused, so those tests check that orders stay unpaid and balances unchanged;
 * payByScan pays from the wallet and checks the new balance, order state and bill. Private helpers
 * such as scan, ordered, payScreen and payUnpaid wrap steps several tests share.
 */
package veltefen.jjsqzg.com.dedhyz;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;
import android.widget.EditText;

import com.alibaba.fastjson.JSONArray;
import com.github.lguipeng.library.animcheckbox.AnimCheckBox;
import com.alibaba.fastjson.JSONObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;

import server.Server;
import veltefen.jjsqzg.com.dedhyz.View.Activity.Main.MainActivity;
import veltefen.jjsqzg.com.dedhyz.Controller.Conf.Constants;
import veltefen.jjsqzg.com.dedhyz.View.Activity.Index.HydroelectricCoal.CityPickActivity;
import veltefen.jjsqzg.com.dedhyz.View.Activity.Index.HydroelectricCoal.CompanyPickerActivity;
import veltefen.jjsqzg.com.dedhyz.View.Activity.Index.HydroelectricCoal.HydroelectricCoalActivity;
import veltefen.jjsqzg.com.dedhyz.View.Activity.Index.HydroelectricCoal.PayForWecActivity;
import veltefen.jjsqzg.com.dedhyz.View.Activity.Index.HydroelectricCoal.WecPayActivity;
import veltefen.jjsqzg.com.dedhyz.View.Activity.Index.LifePay.LifePayActivity;
import veltefen.jjsqzg.com.dedhyz.View.Activity.Index.LifePay.PayActivity;
import veltefen.jjsqzg.com.dedhyz.View.Activity.Index.TelephoneRecharge.TelephoneRechargeActivity;
import veltefen.jjsqzg.com.dedhyz.View.Activity.Recharge.CarBillPickCityActivity;
import veltefen.jjsqzg.com.dedhyz.View.Activity.Recharge.CarBillSearchActivity;
import veltefen.jjsqzg.com.dedhyz.View.Activity.Recharge.CarBilllListActivity;
import veltefen.jjsqzg.com.dedhyz.View.Activity.Recharge.GameGoodsActivity;
import veltefen.jjsqzg.com.dedhyz.View.Activity.Recharge.GameRechargeListActivity;
import veltefen.jjsqzg.com.dedhyz.View.Activity.Recharge.MobilePhoneRechargeActivity;
import veltefen.jjsqzg.com.dedhyz.View.Activity.User.List.Wallet.RechargeActivity;
import veltefen.jjsqzg.com.dedhyz.View.Activity.User.List.Wallet.WallerPayActivity;
import veltefen.jjsqzg.com.dedhyz.View.Activity.User.List.Wallet.WalletActivity;
import veltefen.jjsqzg.com.dedhyz.View.Activity.User.List.Wallet.WalletBillActivity;
import veltefen.jjsqzg.com.dedhyz.View.Activity.User.List.Wallet.WalletExplainActivity;
import veltefen.jjsqzg.com.dedhyz.View.Activity.User.List.Wallet.WalletPhoneVerifyActivity;
import veltefen.jjsqzg.com.dedhyz.View.Activity.User.List.Wallet.WalletSetPassActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The wallet (user tab's wallet row) and the bill payments of the home grid. */
public class WalletTest extends AppTest {
    /** The wallet, opened from the user's user tab. */
    private WalletActivity walletScreen(String user) {
        // Opens the user tab for that user, then the row whose text is the wallet entry.
        return userRow(userTab(user), "我的钱包");
    }

    @Test
    public void balanceAndExplain() {
        WalletActivity wallet = walletScreen(USER);
        // The balance loads asynchronously; 461.5 is the balance USER's wallet holds in the
        // server, the same value later tests expect unchanged.
        waitUntil("balance", () -> text(wallet, R.id.tv_wallet_money).startsWith("461.5"));
        screenshot(wallet, "w-wallet");
        tap(wallet, R.id.iv_wallet_explain);
        WalletExplainActivity explain = follow(wallet);
        assertEquals("http://payshop.api.example/wallet/walletUseInfo.html",
                shadowOf((WebView) explain.findViewById(R.id.vb_wallet_explain)).getLastLoadedUrl());
    }

    /** A user without a pay password sets one: the SMS code (a wrong one first), then the password twice. */
    @Test
    public void setPayPassword() {
        WalletActivity wallet = walletScreen(USER2);
        // USER2 starts with an empty wallet and no pay password, which is what the
        // password-setting path needs.
        waitUntil("balance", () -> text(wallet, R.id.tv_wallet_money).startsWith("0"));
        tap(wallet, R.id.rll_wallet_pass_setting);
        WalletPhoneVerifyActivity verify = follow(wallet);
        type(verify, R.id.et_wallet_phone, USER2);
        tap(verify, R.id.btn_wallet_phone_vertify);
        waitUntil("code sent", () -> "发送验证码成功".equals(toast()));
        // Reads the code the server stored for USER2's phone, so the test can type both a wrong
        // and the right one.
        String code = Server.db().find("walletCodes", "Phone", USER2).getString("Code");
        // The wrong code only has to differ from the real one: if the stored code is 000000 the
        // test types 111111, otherwise 000000.
        type(verify, R.id.et_wallet_code, code.equals("000000") ? "111111" : "000000");
        tap(verify, R.id.btn_wallet_phone_sure);
        waitUntil("wrong code", () -> "验证码错误".equals(toast()));
        type(verify, R.id.et_wallet_code, code);
        tap(verify, R.id.btn_wallet_phone_sure);
        waitUntil("code checked", verify::isFinishing);
        // The request that carried the code must have gone over HTTPS.
        assertTrue(sentWith("code").isHttps());
        WalletSetPassActivity set = follow(verify);
        type(set, R.id.edtTxtVerify, "135790");
        type(set, R.id.edtTxtVerify_sure, "135791");
        tap(set, R.id.btn_wallst_set_pass_sure);
        // Mismatched entries (135790 and 135791) are refused on the spot, before any request.
        assertEquals("两次密码不一致", toast());
        type(set, R.id.edtTxtVerify_sure, "135790");
        tap(set, R.id.btn_wallst_set_pass_sure);
        waitUntil("password set", set::isFinishing);
        // The server must hold the new password for USER2's wallet, and the app must record
        // locally that a pay password exists.
        assertEquals("135790", wallet(2).getString("PayPassword"));
        assertEquals("1", Constants.sharedStorage.getUserWalletPass());
    }

    /** Recharge by Alipay, then WeChat: each makes an unpaid order; the stand-ins answer unpaid and the balance stays. */
    @Test
    public void recharge() {
        WalletActivity wallet = walletScreen(USER);
        tap(wallet, R.id.btn_wallet_recharge);
        RechargeActivity recharge = follow(wallet);
        tap(recharge, R.id.btn_recharge);
        // An empty amount is refused before any request is made.
        assertEquals("充值金额不能为空", toast());
        type(recharge, R.id.et_recharge_money, "50");
        tap(recharge, R.id.btn_recharge);
        waitUntil("alipay answers", () -> "支付失败".equals(toast()));
        // Clearing the toasts keeps the WeChat wait below from matching the Alipay failure that is
        // still recorded.
        ShadowToast.reset();
        tap(recharge, R.id.rll_recharge_wechat);
        tap(recharge, R.id.btn_recharge);
        waitUntil("wechat answers", () -> "支付失败".equals(toast()));
        JSONArray orders = Server.db().list("walletRecharges");
        // One unpaid order per attempt: index 0 is the Alipay one, index 1 the WeChat one with
        // PayType wx and State 0.
        assertEquals(2, orders.size());
        assertEquals("wx", orders.getJSONObject(1).getString("PayType"));
        assertEquals(0, orders.getJSONObject(1).getIntValue("State"));
        // compareTo ignores scale, so 461.50 matches a stored 461.5, where BigDecimal.equals would
        // not.
        assertEquals(0, new BigDecimal("461.50").compareTo(wallet(1).getBigDecimal("Balance")));
        assertFalse(recharge.isFinishing());
    }

    /** Scans a shop's pay code on the home tab and pays it from the wallet: a wrong password first; scanned again, the paid code is refused. */
    @Test
    public void payByScan() {
        MainActivity main = loggedIn(USER);
        WallerPayActivity pay = scan(main, "SC1001");
        // The pay code SC1001 is for 25.00; the shop name is shown with a trailing space.
        assertEquals("¥25.00", text(pay, R.id.tv_wallet_pay_money));
        assertEquals("鲜果园 ", text(pay, R.id.tv_wallet_pay_shop_name));
        tap(pay, R.id.tv_input_sure);
        // A wrong password first must be refused without paying; the keypad is opened again before
        // the right one.
        payPassword(pay, "654321");
        waitUntil("wrong password", () -> "支付密码错误".equals(toast()));
        tap(pay, R.id.tv_input_sure);
        payPassword(pay, PASSWORD);
        waitUntil("paid", pay::isFinishing);
        assertEquals("支付成功", toast());
        assertTrue(sentWith("paypassword").isHttps());
        // 461.50 minus the 25.00 paid leaves 436.50.
        assertEquals(0, new BigDecimal("436.50").compareTo(wallet(1).getBigDecimal("Balance")));
        assertEquals(1, Server.db().find("walletScanOrders", "orders", "SC1001").getIntValue("State"));
        // Index 2 is the new bill, after the two bills the wallet already holds (the ones the
        // bills test lists).
        JSONObject bill = Server.db().list("walletBills").getJSONObject(2);
        assertEquals("鲜果园", bill.getString("CM_MchName"));
        assertEquals(0, new BigDecimal("25.00").compareTo(bill.getBigDecimal("CM_Money")));
        screenshot(pay, "w-scan-pay");
        // Scanning the paid code again must be refused with a toast and open no pay screen.
        scanCode(main, "SC1001");
        waitUntil("refused", () -> "订单已支付".equals(toast()));
        assertNull(shadowOf(main).peekNextStartedActivity());
    }

    /** Scans a code through the home tab's scan button; returns the screen that it opens. */
    private WallerPayActivity scan(MainActivity main, String order) {
        scanCode(main, order);
        // The scan result is handled asynchronously, so the wait lasts until the main screen has
        // started the pay screen.
        waitUntil("pay code", () -> shadowOf(main).peekNextStartedActivity() != null);
        return follow(main);
    }

    /** Scans a shop's pay code for the order (the scanner stand-in takes it typed). */
    private void scanCode(MainActivity main, String order) {
        // The home scan button starts a capture screen; its empty text field takes the pay-code
        // URL in place of a camera scan.
        tap(main, R.id.ll_home_scan);
        Activity capture = follow(main);
        ((EditText) withText(root(capture), "")).setText("http://shop.api.example/api/Wallet_Shop/PayCode?orders=" + order);
        tap(withText(root(capture), "确定"));
        // Hands the capture screen's result back to the main screen, which then looks up the
        // order.
        giveResult(main, capture);
    }

    /** A pay code for more than the balance: 余额不足, nothing paid. */
    @Test
    public void payByScanBalanceTooLow() {
        MainActivity main = loggedIn(USER);
        WallerPayActivity pay = scan(main, "SC1002");
        tap(pay, R.id.tv_input_sure);
        payPassword(pay, PASSWORD);
        waitUntil("refused", () -> "余额不足".equals(toast()));
        assertEquals(0, new BigDecimal("461.50").compareTo(wallet(1).getBigDecimal("Balance")));
        // SC1002 is for more than the 461.50 balance, so the order stays unpaid and the balance
        // untouched.
        assertEquals(0, Server.db().find("walletScanOrders", "orders", "SC1002").getIntValue("State"));
    }

    /** The bills: the last 12 months by default (two), the last month (one). */
    @Test
    public void bills() throws Exception {
        WalletActivity wallet = walletScreen(USER);
        tap(wallet, R.id.iv_wallet_history);
        WalletBillActivity bills = follow(wallet);
        RecyclerView list = bills.findViewById(R.id.rv_wallet_bill);
        // By default both rows show: the scan payment and the wallet recharge.
        waitUntil("bills", () -> withText(list, "示例商家:鲜果园") != null && withText(list, "钱包充值") != null);
        screenshot(bills, "w-bills");
        tap(bills, R.id.wallet_bill_time1);
        // The one-month filter drops the recharge row while the scan payment stays.
        waitUntil("last month", () -> withText(list, "钱包充值") == null);
        assertNotNull(withText(list, "示例商家:鲜果园"));
    }

    /** Picks a city in CityPickActivity and hands it back to the screen that asked. */
    private void pickCity(Activity parent, String city) {
        CityPickActivity pick = follow(parent);
        // Taps the list row carrying the city's text, then returns the choice to the screen that
        // asked.
        tap(row(pick.findViewById(R.id.city_pick_list), city));
        giveResult(parent, pick);
    }

    /** The orders that the recharge platform holds now. */
    static JSONArray orders() {
        return Server.db().list("rechargeOrders");
    }

    /** The recharge platform's i-th order, once the screen that made it has opened WecPayActivity. */
    private JSONObject ordered(Activity a, int i) {
        // The screen starts WecPayActivity only after the order exists, so waiting for that start
        // ensures the order can be read.
        waitUntil("orders", () -> shadowOf(a).peekNextStartedActivity() != null);
        return orders().getJSONObject(i);
    }

    /** The WecPayActivity that the screen opened, showing the money to pay. */
    private WecPayActivity payScreen(Activity from, String money) {
        WecPayActivity pay = follow(from);
        // Text comparison is exact, so the test rows pass amounts as the screen formats them, such
        // as 88, 49.90 or 99.5.
        assertEquals(money, text(pay, R.id.money));
        return pay;
    }

    /** Pays by Alipay and by WeChat: the stand-ins answer unpaid, the screen stays. */
    private void payUnpaid(WecPayActivity pay) {
        tap(pay, R.id.pay);
        waitUntil("alipay answers", () -> "支付失败".equals(toast()));
        // Clears the Alipay toast so the WeChat check sees only its own answer.
        ShadowToast.reset();
        ((AnimCheckBox) pay.findViewById(R.id.wechat_checkbox)).setChecked(true);
        tap(pay, R.id.pay);
        // The WeChat answer is checked right after the tap, with no wait.
        assertEquals("支付失败", toast());
        assertFalse(pay.isFinishing());
        // Both stored orders must still be unpaid, State 0.
        assertEquals(2, orders().size());
        for (int i = 0; i < 2; i++) assertEquals(0, orders().getJSONObject(i).getIntValue("State"));
    }

    /** Life pay: the house's unpaid bills, one institution's, two picked and paid (Alipay answers unpaid). */
    @Test
    public void lifePay() {
        MainActivity main = loggedIn(USER);
        LifePayActivity life = grid(main, "生活缴费");
        RecyclerView bills = life.findViewById(R.id.nrong_list);
        // The house has three unpaid bills; the institution filter narrows them to the one water
        // bill and back.
        waitUntil("bills", () -> bills.getAdapter().getItemCount() == 3);
        tap(clickable(withText(life.findViewById(R.id.life_list), "水费")));
        waitUntil("water bills", () -> bills.getAdapter().getItemCount() == 1);
        tap(clickable(withText(life.findViewById(R.id.life_list), "全部")));
        waitUntil("all bills", () -> bills.getAdapter().getItemCount() == 3);
        tap(life, R.id.lifepay_pay);
        // Paying with nothing picked is refused before any screen opens.
        assertEquals("请选择缴费项目", toast());
        tap(row(bills, "￥56.30"));
        tap(row(bills, "￥61.50"));
        screenshot(life, "w-lifepay");
        tap(life, R.id.lifepay_pay);
        PayActivity pay = follow(life);
        // The total is the sum of the two picked bills: 56.30 + 61.50 = 117.80.
        assertEquals("￥117.80", text(pay, R.id.pay_total));
        tap(pay, R.id.pay_pay);
        waitUntil("alipay answers", () -> "支付失败".equals(toast()));
        JSONObject order = Server.db().list("lifePayOrders").getJSONObject(0);
        // The order lists the picked bills' ids joined by a comma, and its amount is that same
        // total.
        assertEquals("12,14", order.getString("DataID"));
        assertEquals(0, new BigDecimal("117.80").compareTo(order.getBigDecimal("Amount")));
        // Alipay answered unpaid, so bill 12 stays unpaid.
        assertEquals(0, Server.db().find("lifePayBills", "MeterReadingID", "12").getIntValue("IsPay"));
    }

    /** Water: city, then company, then the account (a wrong one is refused), the amount, pay. */
    @Test
    public void waterElectricityGas() {
        MainActivity main = launchReturning(1);
        HydroelectricCoalActivity wec = grid(main, "水电煤");
        tap(wec, R.id.wec_water);
        // Choosing water before a city is refused.
        assertEquals("请选择城市", toast());
        tap(wec, R.id.wec_city_select);
        pickCity(wec, "杭州");
        tap(wec, R.id.wec_water);
        PayForWecActivity pay = follow(wec);
        tap(pay, R.id.pay_company_select);
        CompanyPickerActivity company = follow(pay);
        RecyclerView list = company.findViewById(R.id.company_list);
        waitUntil("companies", () -> list.getAdapter().getItemCount() == 2);
        screenshot(company, "w-company");
        tap(row(list, "杭州市水务集团"));
        giveResult(pay, company);
        assertEquals("杭州市水务集团", text(pay, R.id.pay_company));
        type(pay, R.id.pay_num, "10099999");
        // A lone dot is not a valid amount and gets the 1 to 1000 range message.
        type(pay, R.id.pay_money, ".");
        tap(pay, R.id.pay_next);
        assertEquals("缴费金额为:1 ~ 1000", toast());
        type(pay, R.id.pay_money, "88");
        tap(pay, R.id.pay_next);
        // The first valid tap only asks the user to check company, account and amount; a second
        // tap goes on.
        assertEquals("请仔细检查缴费单位、编号及金额", toast());
        // With the unknown account 10099999 the second tap must start nothing and make no order.
        tap(pay, R.id.pay_next);
        settle();
        assertNull(shadowOf(pay).getNextStartedActivity());
        assertEquals(0, orders().size());
        type(pay, R.id.pay_num, "10012345");
        tap(pay, R.id.pay_next);
        // The correct account needs the same two taps: the check toast, then the order.
        tap(pay, R.id.pay_next);
        // The water order must carry the account just typed.
        assertEquals("10012345", ordered(pay, 0).getString("Account"));
        payUnpaid(payScreen(pay, "88"));
    }

    /** Phone: a number no operator serves is refused; a good one shows its operator's amounts. */
    @Test
    public void phoneRecharge() {
        MainActivity main = launchReturning(1);
        MobilePhoneRechargeActivity phone = grid(main, "手机充值");
        RecyclerView amounts = phone.findViewById(R.id.rv_mobilephone);
        type(phone, R.id.et_mobilephone_recharge, "12000000001");
        // A number no operator serves is refused and leaves the amount list empty.
        waitUntil("refused", () -> "传入参数异常".equals(toast()));
        assertEquals(0, amounts.getAdapter().getItemCount());
        type(phone, R.id.et_mobilephone_recharge, "13800000009");
        // A served number loads its operator's three amounts and shows the operator's name.
        waitUntil("amounts", () -> amounts.getAdapter().getItemCount() == 3);
        assertEquals("中国移动", text(phone, R.id.tv_mobilephone_server));
        screenshot(phone, "w-phone");
        tap(row(amounts, "50元"));
        // Tapping an amount orders at once; the order read is the one at index 1 of the stored
        // list.
        assertEquals("13800000009", ordered(phone, 1).getString("Account"));
        // The 50元 amount costs 49.90 to pay.
        payScreen(phone, "49.90");
    }

    /** Landline: the city picked, the number checked twice, an amount. */
    @Test
    public void landlineRecharge() {
        MainActivity main = launchReturning(1);
        TelephoneRechargeActivity tel = grid(main, "固话充值");
        tap(tel, R.id.top_action);
        pickCity(tel, "台州");
        RecyclerView items = tel.findViewById(R.id.recharge_list);
        waitUntil("items", () -> items.getAdapter().getItemCount() == 2);
        screenshot(tel, "w-landline");
        tap(row(items, " 100元"));
        // Choosing an amount without a number is refused.
        assertEquals("请输入固话号码", toast());
        type(tel, R.id.et_tel_phone, "057688001234");
        tap(row(items, " 100元"));
        // As with water, the first tap with a number only asks for a check, and the second tap
        // makes the order.
        assertEquals("请再次检查填写的固话号码", toast());
        tap(row(items, " 100元"));
        // The 100元 item of the picked city is ordered as item F02 and costs 99.5.
        assertEquals("F02", ordered(tel, 0).getString("ItemId"));
        payScreen(tel, "99.5");
    }

    /** Game: a game, its first class's amounts, two of one, the account. */
    @Test
    public void gameRecharge() {
        MainActivity main = launchReturning(1);
        GameRechargeListActivity games = grid(main, "游戏充值");
        RecyclerView list = games.findViewById(R.id.rv);
        waitUntil("games", () -> list.getAdapter().getItemCount() == 2);
        tap(row(list, "王者荣耀"));
        GameGoodsActivity goods = follow(games);
        RecyclerView values = goods.findViewById(R.id.rv_goods_price_items);
        waitUntil("values", () -> values.getAdapter().getItemCount() == 2);
        // The first class's first amount is preselected at 6.00; the shown price keeps a trailing
        // space.
        assertEquals("6.00 ", text(goods, R.id.tv_gamegoods_price));
        tap(row(values, "30.0元"));
        tap(goods, R.id.iv_gamegoods_plus);
        // Picking 30.0元 and pressing plus once gives 2 × 30.00 = 60.00.
        assertEquals("60.00 ", text(goods, R.id.tv_gamegoods_price));
        tap(goods, R.id.btn_gamegoods_sure);
        // Confirming without a game account is refused.
        assertEquals("请输入游戏账号", toast());
        type(goods, R.id.et_gamegoods_account, "88661234");
        screenshot(goods, "w-game");
        tap(goods, R.id.btn_gamegoods_sure);
        // The order carries the picked item I112, and the pay screen shows the total as 60.0.
        assertEquals("I112", ordered(goods, 0).getString("ItemId"));
        payScreen(goods, "60.0");
    }

    /** Car bills: a city of a province, the car's numbers (a wrong engine number first), its violations. */
    @Test
    public void carBills() {
        MainActivity main = launchReturning(1);
        CarBillSearchActivity search = grid(main, "违章查询");
        tap(search, R.id.btn_sure);
        // Searching before a city is picked is refused.
        assertEquals("请先选择城市", toast());
        pickCarCity(search, "杭州");
        type(search, R.id.et_car_bill_plate, "A12345");
        type(search, R.id.et_car_bill_car_id, "654321");
        type(search, R.id.et_car_bill_car_engine_id, "E000000");
        tap(search, R.id.btn_sure);
        // The wrong engine number E000000 is refused with the server's message and code.
        waitUntil("refused", () -> "车辆信息有误 203603".equals(toast()));
        type(search, R.id.et_car_bill_car_engine_id, "E123456");
        tap(search, R.id.btn_sure);
        waitUntil("violations", () -> shadowOf(search).peekNextStartedActivity() != null);
        CarBilllListActivity bills = follow(search);
        RecyclerView list = bills.findViewById(R.id.rv_car_bill_list);
        // The right engine number finds two violations, one of them a red-light offence.
        assertEquals(2, list.getAdapter().getItemCount());
        assertNotNull(row(list, "违章行为：闯红灯"));
        screenshot(bills, "w-carbills");

        // 宁波 asks no engine number: its field is hidden and may stay empty.
        Server.db().list("cars").add(new JSONObject().fluentPut("city", "330200").fluentPut("carnun", "浙B12345")
                .fluentPut("enginenum", "654321").fluentPut("lists", new JSONArray()));
        // The car added above has no violations, so the search only answers with a toast.
        pickCarCity(search, "宁波");
        type(search, R.id.et_car_bill_plate, "B12345");
        // The engine number is cleared; 宁波's search must still go through without it.
        type(search, R.id.et_car_bill_car_engine_id, "");
        tap(search, R.id.btn_sure);
        waitUntil("the 宁波 car's answer", () -> "没有查到违章数据".equals(toast()));
    }

    /**
     * Opens the car city picker, picks the province 浙江 and then the city, and returns the choice
     * to the search screen.
     */
    void pickCarCity(CarBillSearchActivity search, String city) {
        tap(search, R.id.rll_pick_city);
        CarBillPickCityActivity pick = follow(search);
        tap(row(pick.findViewById(R.id.rv_pick_province), "浙江"));
        RecyclerView cities = pick.findViewById(R.id.rv_pick_city);
        // 浙江 lists two cities, which loads after the province is tapped.
        waitUntil("cities", () -> cities.getAdapter().getItemCount() == 2);
        tap(row(cities, city));
        giveResult(search, pick);
    }
}
