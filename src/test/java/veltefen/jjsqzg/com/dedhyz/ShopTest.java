/*
 * Robolectric tests of the shop tab and the screens it leads to, run against the test server,
 * whose Db is read back for cart lines, orders and groups. The helpers build up the navigation:
 * shopTab logs in, opens tab 3 and feeds a position fix, store opens a shop from the tab's list,
 * product and service open a menu entry of that shop, and link starts the app from a share URL.
 * Views are found by their shown text through texts, find and shown. SKU choices go through
 * pickSku for the dialog fragment and pickInWindow for the popup window. Several tests rebuild a
 * screen with restore to check what its saved state keeps.
 */
package veltefen.jjsqzg.com.dedhyz;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Looper;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.lzy.ninegrid.ImageInfo;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Scanner;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import server.Db;
import server.Server;
import veltefen.jjsqzg.com.dedhyz.Controller.Conf.Constants;
import veltefen.jjsqzg.com.dedhyz.Controller.Wiget.SkuSelectDialogFragment.SkuSelectDialogFragment;
import veltefen.jjsqzg.com.dedhyz.View.Activity.Main.MainActivity;
import veltefen.jjsqzg.com.dedhyz.View.Activity.RunStart.RunStartActivity;
import veltefen.jjsqzg.com.dedhyz.View.Activity.Shop.Goods.GoodClassActivity;
import veltefen.jjsqzg.com.dedhyz.View.Activity.Shop.Groupon.GroupProductDetailActivity;
import veltefen.jjsqzg.com.dedhyz.View.Activity.Shop.Groupon.GrouponBuyActivity;
import veltefen.jjsqzg.com.dedhyz.View.Activity.Shop.Groupon.GrouponListActivity;
import veltefen.jjsqzg.com.dedhyz.View.Activity.Shop.NaviWeb.NaviWebActivity;
import veltefen.jjsqzg.com.dedhyz.View.Activity.Shop.Order.OrderSureInfoActivity;
import veltefen.jjsqzg.com.dedhyz.View.Activity.Shop.ProductDiscount.ProductDiscountActivity;
import veltefen.jjsqzg.com.dedhyz.View.Activity.Shop.Store.ProductEvalutateActivity;
import veltefen.jjsqzg.com.dedhyz.View.Activity.Shop.Store.StoreDetailActivity;
import veltefen.jjsqzg.com.dedhyz.View.Activity.Shop.Store.StoreProductDetailActivity;
import veltefen.jjsqzg.com.dedhyz.View.Activity.Shop.Store.StoreSearchAcitity;
import veltefen.jjsqzg.com.dedhyz.View.Activity.Shop.Store.StoreServerBuyActivity;
import veltefen.jjsqzg.com.dedhyz.View.Activity.Shop.Store.StoreServerDetailActivity;
import veltefen.jjsqzg.com.dedhyz.View.Activity.User.List.Cart.ShoppingCartActivity;
import veltefen.jjsqzg.com.dedhyz.View.Activity.User.List.Order.OrderPayActivity;
import veltefen.jjsqzg.com.dedhyz.View.Fragment.Index.Shop.Detail.StoreDetailFragment;
import veltefen.jjsqzg.com.dedhyz.View.Fragment.Index.Shop.main.StoreMapFragment;
import veltefen.jjsqzg.com.dedhyz.View.Fragment.Main.ShopFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The shop tab and what it opens: stores around and by class, store, product, service, search, groupon, discounts. */
public class ShopTest extends AppTest {

    /** The texts shown under a view, in order. */
    static List<String> texts(View v) {
        // Walks the tree depth first, adding a shown TextView's text before its children's, so
        // list order follows layout order and hidden views add nothing to the index comparisons.
        List<String> out = new ArrayList<>();
        if (v instanceof TextView && v.isShown()) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.addAll(texts(((ViewGroup) v).getChildAt(i)));
        return out;
    }

    /** The shown view with the text, or its nearest clickable parent; null when none. */
    static View find(View v, String text) {
        // Unlike PropertyTest's find, only shown views match, so text in hidden tabs or rows is
        // skipped.
        return clickable(shown(v, text));
    }

    @SuppressWarnings("unchecked")
    static <T extends Fragment> T fragment(FragmentActivity a, Class<T> c) {
        // Returns the first fragment of the class among those the support manager holds at top
        // level; child fragments are not searched, and when none matches the test fails.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) if (c.isInstance(f)) return (T) f;
        throw new AssertionError("no " + c.getSimpleName());
    }

    /** The app started by a user who logs in and opens the shop tab, which gets the phone's position. */
    MainActivity shopTab(String user) {
        MainActivity main = loggedIn(user);
        tab(main, 3);
        // The shop list is asked for only after a position arrives, so the fix is handed straight
        // to the fragment's listener.
        fragment(main, ShopFragment.class).onLocationChanged(fix());
        return main;
    }

    @Test
    public void storesAroundNearestFirstAndByClassOnListAndMap() throws Exception {
        MainActivity main = shopTab(USER);
        RecyclerView around = main.findViewById(R.id.shop_list);
        // More than two items are needed so that position 2 exists before scrolling to it.
        waitUntil("the shops around", () -> around.getAdapter().getItemCount() > 2);
        around.scrollToPosition(2);
        // Rows are laid out lazily, so the later shop's text only shows up in texts after the
        // scroll.
        waitUntil("the second shop's row laid out", () -> texts(around).contains("邻家家政"));
        List<String> t = texts(around);
        // Nearest first; 城西超市 lies 4.6 km off, beyond the 3 km the tab asks.
        assertTrue(t.toString(), t.indexOf("鲜果园") < t.indexOf("邻家家政") && !t.contains("城西超市"));
        screenshot(main, "shop-tab");

        waitUntil("the menus", () -> find(root(main), "生鲜水果") != null);
        tap(find(root(main), "生鲜水果"));
        GoodClassActivity good = follow(main);
        // The class screen asks for a position of its own, so it gets its own fix before its list
        // loads.
        good.onLocationChanged(fix());
        idle();
        RecyclerView list = good.findViewById(R.id.store_list);
        waitUntil("the class's shops", () -> list.getAdapter().getItemCount() == 1 && texts(list).contains("鲜果园"));
        screenshot(good, "good-class-list");

        StoreMapFragment map = fragment(good, StoreMapFragment.class);
        // The map fragment listens separately and places its marker only after its own fix.
        map.onLocationChanged(fix());
        MapView view = good.findViewById(R.id.store_map);
        waitUntil("the shop's marker", () -> view.getMap().getMapScreenMarkers().size() == 1);
        // good_class_map_or_list switches the screen from the list to the map.
        tap(good, R.id.good_class_map_or_list);
        waitUntil("the map", () -> view.isShown());
        screenshot(good, "good-class-map");
        Marker marker = view.getMap().getMapScreenMarkers().get(0);
        Method toScreen = MapView.class.getDeclaredMethod("toScreen", LatLng.class);
        toScreen.setAccessible(true);
        // MapView's private toScreen, called through reflection with setAccessible, turns the
        // marker's LatLng into view pixels.
        android.graphics.PointF p = (android.graphics.PointF) toScreen.invoke(view, marker.getPosition());
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, p.x, p.y - 5, 0));
        // A down at time 0 and an up 10 ms later, 5 px above the marker's point, act as a tap that
        // opens the marker's dialog; dialog_into then opens the shop.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, p.x, p.y - 5, 0));
        idle();
        tap(good, R.id.dialog_into);
        StoreDetailActivity store = follow(good);
        // The shop 鲜果园 is passed on as shopid 1.
        assertEquals(1, store.getIntent().getIntExtra("shopid", 0));
        // Built again from the state it saved, the list keeps its class.
        RecyclerView again = restore(good).findViewById(R.id.store_list);
        waitUntil("the class's shops again", () -> again.getAdapter().getItemCount() == 1 && texts(again).contains("鲜果园"));
        // A load-more lost to the network is asked for again by the next one.
        failNext = true;
        // Dragging the list's parent up by 600 px pulls for the next page.
        drag((View) again.getParent(), 0, -600);
        waitUntil("the lost load-more", () -> !failNext);
        int before = sent.size();
        drag((View) again.getParent(), 0, -600);
        waitUntil("the next load-more", () -> sent.size() > before);
        // The new request still asks for pagenum 2, because the page lost to the failure was not
        // counted as loaded.
        assertEquals("2", sentWith("classid").queryParameter("pagenum"));
    }

    /** The shop tab's shop with the name, opened from its row. */
    StoreDetailActivity store(String user, String name) {
        MainActivity main = shopTab(user);
        RecyclerView around = main.findViewById(R.id.shop_list);
        waitUntil("the shops around", () -> around.getAdapter().getItemCount() > 2);
        tap(row(around, name));
        StoreDetailActivity store = follow(main);
        // The title matches the name only once the shop's data has loaded.
        waitUntil("the shop", () -> text(store, R.id.store_detail_title).equals(name));
        return store;
    }

    @Test
    public void storeMenuByClassInfoAndComments() {
        StoreDetailActivity store = store(USER, "鲜果园");
        DialogFragment notice = (DialogFragment) store.getSupportFragmentManager().findFragmentByTag("NoticeDialogFragment");
        // The shop opens with a notice dialog tagged NoticeDialogFragment, which shows the
        // delivery minimum.
        assertTrue(texts(notice.getDialog().getWindow().getDecorView()).contains("满30元起送"));
        List<String> menu = texts(store.findViewById(R.id.activity_main));
        // containsAll accepts the class names and goods in any order and among other texts.
        assertTrue(menu.toString(), menu.containsAll(Arrays.asList("水果", "蔬菜", "红富士苹果", "海南香蕉", "有机蔬菜礼盒")));
        screenshot(store, "store-menu");

        tap(find(root(store), "评价"));
        RecyclerView types = store.findViewById(R.id.comment_type);
        waitUntil("the comment kinds", () -> texts(types).contains("全部(2)"));
        // The totals read 2 in all, 1 good, 0 middling and 1 bad, and the kinds add up to 全部(2).
        assertEquals("[全部(2), 好评(1), 中评(0), 差评(1)]", texts(types).toString());
        tap(find(types, "差评(1)"));
        RecyclerView comments = store.findViewById(R.id.comment_list);
        assertTrue(texts(comments).contains("水果新鲜，送货快。"));
        // Right after the tap the old list still shows the good comment; the wait ends when the
        // filtered list has replaced it.
        waitUntil("the bad comments alone", () -> !texts(comments).contains("水果新鲜，送货快。"));
        assertTrue(texts(comments).contains("苹果有两个坏的。"));
        screenshot(store, "store-comments");

        tap(find(root(store), "店铺"));
        assertEquals("翠苑一区南门商铺3号", text(store, R.id.store_detail_address));
        assertEquals("08:00 至 21:00", text(store, R.id.store_detail_time));
        screenshot(store, "store-info");
        tap(store, R.id.rll_see_shop_pic);
        waitUntil("the shop's picture", () -> shadowOf(store).peekNextStartedActivity() != null);
        List<?> pictures = (List<?>) shadowOf(store).getNextStartedActivity().getSerializableExtra("IMAGE_INFO");
        // The picture viewer receives IMAGE_INFO as a serializable list of ImageInfo, and its
        // first bigImageUrl is the shop's first picture.
        assertEquals("http://shop.api.sample.example/img/shop_1_a.png", ((ImageInfo) pictures.get(0)).bigImageUrl);
        // The route's start comes from the phone's position, so the detail fragment gets a fix
        // before the address is tapped.
        fragment(store, StoreDetailFragment.class).onLocationChanged(fix());
        tap(store, R.id.store_detail_address_box);
        tapItem(shown(store, "网页地图"));
        NaviWebActivity navi = follow(store);
        String url = shadowOf((WebView) navi.findViewById(R.id.navi_webView)).getLastLoadedUrl();
        // from= carries the fix 120.136,30.28 and to= the shop 120.1365,30.2795, each followed by
        // further values after the comma.
        assertTrue(url, url.contains("from=120.136,30.28,") && url.contains("to=120.1365,30.2795,"));
        // Built again from the state it saved, the shop keeps its menu and its info.
        StoreDetailActivity again = restore(store);
        assertTrue(texts(again.findViewById(R.id.activity_main)).contains("红富士苹果"));
        assertEquals("翠苑一区南门商铺3号", text(again, R.id.store_detail_address));
    }

    /** The user's cart line of the SKU, or null. */
    static JSONObject cartLine(int memberId, int skuId) {
        // Scans every cartLines row and returns the first whose MemberID and skuid both match;
        // callers use null to prove that nothing was added.
        for (Object o : Server.db().list("cartLines")) {
            JSONObject l = (JSONObject) o;
            if (l.getIntValue("MemberID") == memberId && l.getIntValue("skuid") == skuId) return l;
        }
        return null;
    }

    /** Picks the value in the shown SKU dialog and submits it. */
    void pickSku(FragmentActivity a, String value) {
        DialogFragment d = (DialogFragment) a.getSupportFragmentManager().findFragmentByTag(SkuSelectDialogFragment.TAG);
        View dialog = d.getDialog().getWindow().getDecorView();
        // The value is tapped before good_submit, because submitting with nothing chosen is
        // refused with 请选择规格.
        tap(find(dialog, value));
        tap(dialog.findViewById(R.id.good_submit));
    }

    /** The product 红富士苹果 of the shop 鲜果园, opened from its menu. */
    StoreProductDetailActivity product(String user) {
        StoreDetailActivity store = store(user, "鲜果园");
        tap(find(store.findViewById(R.id.listview_right), "红富士苹果"));
        StoreProductDetailActivity product = follow(store);
        waitUntil("the product", () -> text(product, R.id.product_name).equals("红富士苹果"));
        return product;
    }

    @Test
    public void productSkuToCartBuyNowAndShare() throws Exception {
        StoreProductDetailActivity product = product(USER);
        assertEquals("29.9~55.0", text(product, R.id.product_price));
        assertEquals("1条评论", text(product, R.id.product_comment_size));
        assertEquals("很甜，下次还买。", text(product, R.id.comment_content));
        screenshot(product, "product");

        tap(product, R.id.store_server_cart);
        DialogFragment sku = (DialogFragment) product.getSupportFragmentManager().findFragmentByTag(SkuSelectDialogFragment.TAG);
        tap(sku.getDialog().findViewById(R.id.good_submit));
        assertEquals("请选择规格", toast());
        pickSku(product, "5kg");
        waitUntil("the cart line", () -> "成功加入购物车".equals(toast()));
        // The 5kg choice is stored as skuid 2 with num 1, and the product screen then starts
        // ShoppingCartActivity.
        assertEquals(1, cartLine(1, 2).getIntValue("num"));
        assertEquals(ShoppingCartActivity.class.getName(), shadowOf(product).getNextStartedActivity().getComponent().getClassName());
        tap(product, R.id.store_server_buy);
        pickSku(product, "2.5kg");
        // Buying now with 2.5kg goes through the cart: the wait reads num on the skuid 1 line
        // rather than looking for an order.
        waitUntil("the line's number", () -> cartLine(1, 1).getIntValue("num") == 3);

        ComponentName qq = new ComponentName("com.tencent.mobileqq", "com.tencent.mobileqq.Share");
        shadowOf(app().getPackageManager()).addActivityIfNotPresent(qq);
        IntentFilter send = new IntentFilter(Intent.ACTION_SEND, "*/*");
        send.addCategory(Intent.CATEGORY_DEFAULT);
        // A QQ share activity that takes ACTION_SEND for any type is registered with the package
        // manager, so the share menu can offer it and start it.
        shadowOf(app().getPackageManager()).addIntentFilterForActivity(qq, send);
        tap(product, R.id.top_share);
        tapItem(shown(product, "QQ"));
        Intent sent;
        // Activities started earlier are skipped until the ACTION_SEND intent is reached.
        do sent = shadowOf(app()).getNextStartedActivity(); while (!Intent.ACTION_SEND.equals(sent.getAction()));
        String text = sent.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.startsWith("红富士苹果\n¥29.9~55.0 原价¥ 39.9/箱\n山东烟台红富士") && text.contains("ProductDetails.html?id=1&token="));
        assertEquals("分享成功!", toast());
        // Built again from the state it saved, the screen shows the open size dialog again.
        tap(product, R.id.store_server_cart);
        // The size dialog is opened before restore, so the rebuilt activity's fragment manager
        // holds it again under the same tag.
        DialogFragment shown = (DialogFragment) restore(product).getSupportFragmentManager().findFragmentByTag(SkuSelectDialogFragment.TAG);
        assertEquals("红富士苹果", ((TextView) shown.getDialog().findViewById(R.id.good_title)).getText().toString());
    }

    /** A product's password (集口令), copied by its sharer, opens the product for another user who starts the app. */
    @Test
    public void productPasswordOpensTheProduct() throws Exception {
        StoreProductDetailActivity product = product(USER);
        tap(product, R.id.top_share);
        tapItem(shown(product, "集口令"));
        // The text goes to another phone (the clipboard stays): a new run of the app there.
        fresh();
        MainActivity main = loggedIn(USER2);
        // When the app starts with the password on the clipboard, the main screen shows
        // StorePasswordDialogFragment, and tv_open opens the product it names.
        DialogFragment d = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("StorePasswordDialogFragment");
        tap(d.getDialog().findViewById(R.id.tv_open));
        StoreProductDetailActivity opened = follow(main);
        waitUntil("the product", () -> text(opened, R.id.product_name).equals("红富士苹果"));

        // Text that names the app but holds no password opens nothing.
        ClipboardManager clipboard = (ClipboardManager) app().getSystemService(Context.CLIPBOARD_SERVICE);
        // The clipboard now holds only the app's name, with no password after it.
        clipboard.setPrimaryClip(ClipData.newPlainText("word", "集集社区"));
        fresh();
        assertNull(loggedIn(USER2).getSupportFragmentManager().findFragmentByTag("StorePasswordDialogFragment"));
    }

    /** The service of the shop 邻家家政 (store(user, "邻家家政")), opened from its menu. */
    StoreServerDetailActivity service(StoreDetailActivity store) {
        // 日常保洁 is the menu entry of 邻家家政 that opens a service rather than a product.
        tap(find(store.findViewById(R.id.listview_right), "日常保洁"));
        StoreServerDetailActivity service = follow(store);
        waitUntil("the service", () -> text(service, R.id.store_server_name).equals("日常保洁"));
        return service;
    }

    @Test
    public void serviceCommentsAndBoughtAtOnce() {
        StoreServerDetailActivity service = service(store(USER, "邻家家政"));
        // 90 折 means 90% of the price, which is how a price of 80 becomes the ¥72.00 checked on
        // the buy screen.
        assertEquals("该商品 90 折", text(service, R.id.store_product_detail_discount_num));
        tap(service, R.id.store_server_evalutate);
        ProductEvalutateActivity comments = follow(service);
        RecyclerView list = comments.findViewById(R.id.evaluate_list);
        waitUntil("the comments", () -> texts(list).contains("打扫得很仔细。"));
        List<String> t = texts(list);
        assertTrue(t.toString(), t.indexOf("厨房油污都清掉了。") < t.indexOf("打扫得很仔细。"));
        screenshot(comments, "service-comments");

        tap(service, R.id.store_server_buy);
        StoreServerBuyActivity buy = follow(service);
        // The buy screen fills in the user's default address, 张三, and the money once both have
        // loaded.
        waitUntil("the address and the money", () -> text(buy, R.id.server_buy_name).equals("张三") && text(buy, R.id.server_buy_pay_money).equals("¥72.00"));
        screenshot(buy, "service-buy");
        type(buy, R.id.et_order_sure_leave_meaasge, "上午九点");
        tap(buy, R.id.server_buy_pay_action);
        waitUntil("the pay screen", buy::isFinishing);
        // The buy screen finishes once the order exists, then starts OrderPayActivity with the
        // orderid and money extras.
        Intent pay = shadowOf(buy).getNextStartedActivity();
        assertEquals(OrderPayActivity.class.getName(), pay.getComponent().getClassName());
        JSONObject order = Server.db().find("orders", "id", pay.getStringExtra("orderid"));
        assertEquals(72.0, pay.getDoubleExtra("money", 0), 0.001);
        // The order holds amount 72.00, the message, States 1, product 3 and skuid 0: the service
        // has no SKU, so it is ordered with skuid 0.
        assertEquals("[72.00, 上午九点, 1, 3, 0]", Arrays.asList(order.get("amount"), order.get("CM_Remarks"), order.get("States"),
                order.getJSONArray("TB_Details").getJSONObject(0).get("pid"), order.getJSONArray("TB_Details").getJSONObject(0).get("skuid")).toString());
    }

    @Test
    public void serviceToCartAndOrderedFromIt() {
        StoreDetailActivity store = store(USER, "邻家家政");
        StoreServerDetailActivity service = service(store);
        tap(service, R.id.store_server_cart);
        waitUntil("the cart line", () -> "成功加入购物车".equals(toast()));
        tap(service, R.id.store_server_cart);
        // Adding the same service twice raises the num of one line to 2 rather than adding a
        // second line.
        waitUntil("its number", () -> cartLine(1, 0).getIntValue("num") == 2);
        tap(store, R.id.store_good_buy);
        ShoppingCartActivity cart = follow(store);
        RecyclerView shops = cart.findViewById(R.id.rv_shopping_trolley);
        // The cart lists two shops; row 1 holds two lines, and its select-all picks them both.
        waitUntil("the cart", () -> shops.getAdapter().getItemCount() == 2);
        assertEquals(2, ((RecyclerView) row(shops, 1).findViewById(R.id.rv_shopping_cart)).getAdapter().getItemCount());
        tap(row(shops, 1).findViewById(R.id.cb_shopping_cart_select_all));
        // 2 × 80 at 90% is 144, and with the other line's 72 that gives 216.00.
        waitUntil("72 + 2 × 80 at 90%", () -> text(cart, R.id.tv_shopping_trolley_account).equals("合计:¥ 216.00"));
        tap(cart, R.id.tv_shopping_trolley_sure);
        OrderSureInfoActivity sure = follow(cart);
        waitUntil("the address", () -> text(sure, R.id.tv_order_sure_name).equals("张三"));
        tap(sure, R.id.tv_order_sure_pay_action);
        waitUntil("the order", sure::isFinishing);
        JSONObject order = Server.db().find("orders", "id", follow(sure).getIntent().getStringExtra("orderid"));
        JSONObject line = order.getJSONArray("TB_Details").getJSONObject(1);
        // The service is the second line of TB_Details, with price 72 and number 2, and ordering
        // removes it from the cart.
        assertEquals("[216.00, 3, 0, 72, 2]", Arrays.asList(order.get("amount"), line.get("pid"), line.get("skuid"), line.get("pcice"), line.get("number")).toString());
        assertNull(cartLine(1, 0));
    }

    @Test
    public void serviceWithoutAddressIsNotOrdered() {
        // USER2 is the user this test expects to have no address.
        StoreServerDetailActivity service = service(store(USER2, "邻家家政"));
        tap(service, R.id.store_server_buy);
        StoreServerBuyActivity buy = follow(service);
        waitUntil("the money", () -> text(buy, R.id.server_buy_pay_money).equals("¥72.00"));
        // settle lets pending work finish before the tap, so the refusal is not due to loading,
        // and again afterwards, so a late finish of the screen would be seen.
        settle();
        tap(buy, R.id.server_buy_pay_action);
        assertEquals("地址选择有误", toast());
        settle();
        assertFalse(buy.isFinishing());
        // No order is stored for MemberID 2.
        assertTrue(Db.where(Server.db().list("orders"), "MemberID", 2).isEmpty());
    }

    /** Taps the button with the id in the list row that shows the text. */
    void tapInRow(View list, String text, int id) {
        View row = shown(list, text);
        while (row.findViewById(id) == null) row = (View) row.getParent();
        tap(row.findViewById(id));
    }

    /** Picks the values in the SKU window shown last and submits it. */
    void pickInWindow(String... values) {
        View w = popup();
        // popup gives the window shown last, and each value is tapped in turn, one per SKU
        // attribute.
        for (String v : values) tap(find(w, v));
        tap(w.findViewById(R.id.good_submit));
    }

    @Test
    public void addingBeyondTheStockIsRefused() {
        // With Stock 0 on the first SKU of product 4, the server refuses the add with 库存不足, and
        // the app shows 加入购物车失败.
        Server.db().product(4).getJSONArray("TB_SKU").getJSONObject(0).put("Stock", 0);
        StoreDetailActivity store = store(USER, "鲜果园");
        tapInRow(store.findViewById(R.id.listview_right), "有机蔬菜礼盒", R.id.good_item_cart);
        pickInWindow("标准装");
        waitUntil("the answer", () -> "加入购物车失败".equals(toast()));
        assertTrue(ShadowToast.showedToast("库存不足"));
        assertNull(cartLine(1, 6));
    }

    @Test
    public void searchGoodsAndShopsButNotNothing() {
        MainActivity main = shopTab(USER);
        tap(main, R.id.good_class_search);
        StoreSearchAcitity search = follow(main);
        tap(search, R.id.store_search);
        // Searching with an empty box is refused before any request is made.
        assertEquals("请输入关键字", toast());
        type(search, R.id.store_edit, "苹果");
        tap(search, R.id.store_search);
        RecyclerView found = search.findViewById(R.id.rv_search_list);
        waitUntil("the goods found", () -> texts(found).contains("红富士苹果"));
        // Each search word is saved followed by a comma, so one search leaves 苹果,.
        assertEquals("苹果,", Constants.sharedStorage.getSearchHistory());
        screenshot(search, "search-goods");
        tap(find(found, "红富士苹果"));
        assertEquals(1, shadowOf(search).getNextStartedActivity().getIntExtra("productid", 0));

        type(search, R.id.store_edit, "家");
        tap(search, R.id.tv_search_shop);
        // tv_search_shop searches shops with the text already in the box; shop names appear here
        // with a trailing space.
        waitUntil("the shops found", () -> texts(found).contains("邻家家政 "));
        assertFalse(texts(found).contains("鲜果园 "));
        screenshot(search, "search-shops");
        tap(find(found, "邻家家政 "));
        Intent store = shadowOf(search).getNextStartedActivity();
        // The shop result passes shopid 2 and type 2.
        assertEquals("[2, 2]", Arrays.asList(store.getIntExtra("shopid", 0), store.getIntExtra("type", 0)).toString());
    }

    @Test
    public void discountBandOfTheShopPage() throws Exception {
        MainActivity main = shopTab(USER);
        ShopFragment shop = fragment(main, ShopFragment.class);
        String url = shadowOf((WebView) main.findViewById(R.id.shop_activity_webView)).getLastLoadedUrl();
        // The page is fetched from the URL the web view loaded, and Scanner with the \A delimiter
        // reads the whole stream as one token.
        String page = new Scanner(new URL(url).openStream(), "UTF-8").useDelimiter("\\A").next();
        // The regex takes the quoted argument of the Android.ad call on the link whose text begins
        // 八至九折.
        Matcher band = Pattern.compile("Android\\.ad\\('([^']*)'\\)\">八至九折").matcher(page);
        assertTrue(page, band.find());
        // &quot; is turned back into quotes before the argument is handed to ad, as the page's
        // script would hand it.
        shop.ad(band.group(1).replace("&quot;", "\""));
        ProductDiscountActivity discount = follow(main);
        RecyclerView list = discount.findViewById(R.id.discount_list);
        waitUntil("the discounted goods", () -> texts(list).contains("日常保洁"));
        List<String> t = texts(list);
        // In this band 海南香蕉 is listed before 日常保洁, and 红富士苹果 is not discounted.
        assertTrue(t.toString(), t.indexOf("海南香蕉") < t.indexOf("日常保洁") && !t.contains("红富士苹果"));
        screenshot(discount, "discount");
        tapInRow(list, "海南香蕉", R.id.good_item_cart);
        pickInWindow("1把");
        // Adding 1把 leaves the skuid 3 line at num 2.
        waitUntil("the cart line", () -> cartLine(1, 3).getIntValue("num") == 2);
    }

    /** The app opened by a share page's link for a user logged in before; the screen the link names. */
    <T extends Activity> T link(String query) {
        loggedIn(USER);
        // RunStartActivity handles the ACTION_VIEW of the share URL, whose query names the screen
        // type and id.
        Activity start = Robolectric.buildActivity(RunStartActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse("http://shop.api.sample.example/share.html?" + query))).setup().get();
        // Two seconds of main-looper time let the start screen's delayed hand-off run.
        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS);
        Intent next;
        // MainActivity starts are skipped to reach the screen the link names, which open then
        // builds.
        do next = shadowOf(start).getNextStartedActivity(); while (next.getComponent().getClassName().equals(MainActivity.class.getName()));
        return open(next);
    }

    @Test
    public void grouponListDetailAndBuy() {
        loggedIn(USER);
        // Nothing in the app starts the list; it is opened as its screen would be.
        GrouponListActivity groups = open(new Intent(app(), GrouponListActivity.class));
        RecyclerView list = groups.findViewById(R.id.grouponList);
        waitUntil("the groups", () -> texts(list).contains("海南香蕉"));
        // 红富士苹果 is missing from the list; its group G0 has ended, as endedGrouponIsNotJoined
        // shows.
        assertFalse(texts(list).contains("红富士苹果"));
        screenshot(groups, "groupon-list");
        tap(find(list, "日常保洁"));
        GroupProductDetailActivity detail = follow(groups);
        waitUntil("the group", () -> text(detail, R.id.product_name).equals("日常保洁"));
        assertEquals("60.00 - 120.00", text(detail, R.id.product_money));
        screenshot(detail, "groupon-detail");
        tap(detail, R.id.groupon_buy);
        // Both attributes are chosen, 4小时 and 1人, before GrouponBuyActivity opens.
        pickInWindow("4小时", "1人");
        GrouponBuyActivity buy = follow(detail);
        waitUntil("the address", () -> text(buy, R.id.product_buy_name).equals("张三"));
        assertEquals("¥120.0", text(buy, R.id.product_buy_pay_money));
        screenshot(buy, "groupon-buy");
        tap(buy, R.id.product_buy_pay_action);
        waitUntil("the pay screen", buy::isFinishing);
        Intent pay = shadowOf(buy).getNextStartedActivity();
        JSONObject order = Server.db().find("orders", "id", pay.getStringExtra("orderid")), g = Server.db().find("groups", "ID", "G1");
        // The order names group G1 with amount 120.0, skuid 5 and number 1, and the purchase
        // leaves G1 at HaveSaledNum 9 and GuestNumReal 2.
        assertEquals("[G1, 120.0, 5, 1, 9, 2]", Arrays.asList(order.get("groupid"), order.get("amount"), order.getJSONArray("TB_Details").getJSONObject(0).get("skuid"),
                order.getJSONArray("TB_Details").getJSONObject(0).get("number"), g.get("HaveSaledNum"), g.get("GuestNumReal")).toString());
    }

    @Test
    public void endedGrouponIsNotJoined() {
        // type=2 in the link opens a group product, here the group G0.
        GroupProductDetailActivity detail = link("type=2&id=G0");
        waitUntil("the group", () -> text(detail, R.id.product_name).equals("红富士苹果"));
        assertEquals("团购已结束", text(detail, R.id.notify_text));
        tap(detail, R.id.groupon_buy);
        // With no values given, the window is submitted as it stands.
        pickInWindow();
        GrouponBuyActivity buy = follow(detail);
        waitUntil("the address", () -> text(buy, R.id.product_buy_name).equals("张三"));
        tap(buy, R.id.product_buy_pay_action);
        waitUntil("the refusal", () -> "该活动不存在或已删除".equals(toast()));
        assertFalse(buy.isFinishing());
        // The server refuses to join G0, the buy screen stays open and HaveSaledNum stays at 10.
        assertEquals(10, Server.db().find("groups", "ID", "G0").getIntValue("HaveSaledNum"));
    }
}
