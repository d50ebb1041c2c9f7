/*
 * Shows the user's cart grouped by shop, lets goods be ticked per shop or all at once, and
 * computes the payable total before opening the order confirmation screen. initData fetches the
 * cart, drops goods whose onSale() is 0 and gives the list to the adapter. Check changes arrive
 * either from the select-all button or as a ShopCartCheckEvent, and both paths end in a
 * ShopCartCaculateEvent that runs CaculatePrice. CaculatePrice rebuilds the shown total and the
 * cartids list that the confirm button joins and sends on. The static list_order is the state all
 * of these read and change, and the EventBus registration made in onCreate is undone in onDestroy.
 */
package veltefen.jjsqzg.com.dedhyz.View.Activity.User.List.Cart;

import android.animation.Animator;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.animation.BaseAnimation;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.socks.library.KLog;

import veltefen.jjsqzg.com.dedhyz.Controller.Common.okgo.OkClient;
import veltefen.jjsqzg.com.dedhyz.Controller.Conf.Constants;
import veltefen.jjsqzg.com.dedhyz.Controller.Event.RefreshShopCartEvent;
import veltefen.jjsqzg.com.dedhyz.Controller.Event.ShopCartCaculateEvent;
import veltefen.jjsqzg.com.dedhyz.Controller.Event.ShopCartCheckEvent;
import veltefen.jjsqzg.com.dedhyz.Controller.Util.DialogFactory;
import veltefen.jjsqzg.com.dedhyz.Controller.Util.StringUtil;
import veltefen.jjsqzg.com.dedhyz.Controller.Util.TextUtil;
import veltefen.jjsqzg.com.dedhyz.Controller.Util.ToastUtils;
import veltefen.jjsqzg.com.dedhyz.Field.ShopCartEntity;
import veltefen.jjsqzg.com.dedhyz.Field.ShopCartTempEntity;
import veltefen.jjsqzg.com.dedhyz.R;
import veltefen.jjsqzg.com.dedhyz.View.Activity.Base.BaseActivity;
import veltefen.jjsqzg.com.dedhyz.View.Activity.Shop.Order.OrderSureInfoActivity;
import veltefen.jjsqzg.com.dedhyz.View.Activity.Shop.Store.StoreDetailActivity;
import veltefen.jjsqzg.com.dedhyz.View.Adapter.ShoppingTrolleyListAdapter;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ShoppingCartActivity extends BaseActivity {

    @BindView(R.id.rootView)
    RelativeLayout mRootView;
    @BindView(R.id.top_prev)
    LinearLayout topPrev;
    @BindView(R.id.top_title)
    TextView topTitle;
    @BindView(R.id.top_action)
    TextView topAction;
    @BindView(R.id.ck_shopping_trolley_select_all)
    Button ckShoppingTrolleySelectAll;
    @BindView(R.id.tv_shopping_trolley_account)
    TextView tvShoppingTrolleyAccount;
    @BindView(R.id.tv_shopping_trolley_sure)
    TextView tvShoppingTrolleySure;
    @BindView(R.id.rv_shopping_trolley)
    RecyclerView rvShoppingTrolley;
    @BindView(R.id.srl_shopping_trolley)
    SmartRefreshLayout srlShoppingTrolley;

    /**
     * Static and public, so every instance of this screen shares one list; onSuccess replaces the
     * reference and re-hands it to the adapter with setNewData, and onDestroy sets it to null, so
     * any handler running after that would fail on it.
     */
    public static List<ShopCartEntity.ResultBean> list_order = new ArrayList<>();
    private List<ShopCartTempEntity.ResultBean> list_order_temp = new ArrayList<>();
    /**
     * Set to 0 here and to 1 by pull-to-refresh; onSuccess only applies the response when it is 0
     * or 1.
     */
    private int date_type = 0;
    private int pagenum = 1;
    /**
     * Load-more is disabled and pagenum is only reset to 1, so a single request of up to 100 shops
     * is all this screen ever loads.
     */
    private int pagesize = 100;
    private ShoppingTrolleyListAdapter adapter;
    /**
     * Global select-all state; flipped by the select-all button and forced to false when a single
     * shop ends up partly ticked.
     */
    private boolean is_select_all = false;
    private double price_one_good;
    private double price_total;
    private String price_total_str;
    private int NotifyCartRquestCode = 998;
    @BindView(R.id.tv_shopping_trolley_has_freight)
    TextView tvShoppingTrolleyHasFreight;
    private String cart_ids = "";
    /**
     * Distinct CM_CartId values of shops that have at least one ticked item; cleared and refilled
     * by every CaculatePrice run, and cleared on refresh.
     */
    private List<String> cartids = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shopping_trolley);
        // Registered before any view or data is set up, so events posted while the first request
        // is pending are already delivered here.
        EventBus.getDefault().register(this);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initView() {
        topTitle.setText("购物车");
        // Only pull-to-refresh is on; the refresh layout's spinner is stopped in both callbacks of
        // initData.
        srlShoppingTrolley.setEnableRefresh(true);
        srlShoppingTrolley.setEnableLoadmore(false);
        srlShoppingTrolley.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A refresh reloads the first page and clears the selection, because the new list
                // arrives with no ticks and the old cart ids would be stale.
                date_type = 1;
                pagenum = 1;
                initData();
                cartids.clear();
                tvShoppingTrolleyAccount.setText("合计:¥ 0.00");
            }
        });
        // The adapter starts with the list object held at this moment; later data comes in through
        // setNewData in onSuccess.
        adapter = new ShoppingTrolleyListAdapter(R.layout.item_shopping_trolley, list_order);
        rvShoppingTrolley.setLayoutManager(new GridLayoutManager(mContext, 1));     // 设置recycleview为网格布局
        adapter.bindToRecyclerView(rvShoppingTrolley);                             // 设置recycleview绑定适配器
        // A load animation that returns no animators, so items appear without motion.
        adapter.openLoadAnimation(new BaseAnimation() {
            @Override
            public Animator[] getAnimators(View view) {
                return new Animator[0];
            }
        });
        rvShoppingTrolley.setAdapter(adapter);
        ((SimpleItemAnimator) rvShoppingTrolley.getItemAnimator()).setSupportsChangeAnimations(false);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_shopping_cart_edit:
                        // Toggles the shop row between show types 0 and 1; any other value is left
                        // unchanged, and the whole list is redrawn.
                        if (list_order.get(position).getShowtype() == 0) {
                            list_order.get(position).setShowtype(1);
                        } else if (list_order.get(position).getShowtype() == 1) {
                            list_order.get(position).setShowtype(0);
                        }
                        adapter.notifyDataSetChanged();
                        break;
                    // Tapping the shop name opens that shop's detail screen with its id and
                    // service type.
                    case R.id.tv_shopping_cart_name:
                        Intent intent = new Intent(mContext, StoreDetailActivity.class);
                        intent.putExtra("shopid", list_order.get(position).getCM_ShopId());
                        intent.putExtra("type", list_order.get(position).getServiceType());
                        startActivity(intent);
                        break;
                }
            }
        });
        ckShoppingTrolleySelectAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With an empty or missing list the tap does nothing and the select-all state does
                // not flip.
                if (isNotEmptyList(list_order)) {
                    // Selecting all marks each shop with checked_type 1 and ticks every detail;
                    // deselecting uses checked_type 2 and unticks every detail. The button icon is
                    // set inside the loop, so its last setting matches the new state.
                    is_select_all = !is_select_all;
                    for (int i = 0; i < list_order.size(); i++) {
                        if (is_select_all) {
                            list_order.get(i).setChecked_type(1);
                            for (int j = 0; j < list_order.get(i).getTB_CartDetails().size(); j++) {
                                list_order.get(i).getTB_CartDetails().get(j).setIs_checked(true);
                            }
                            list_order.get(i).setChecked_all_change(true);
                            ckShoppingTrolleySelectAll.setBackgroundResource(R.mipmap.icon_check_ok);
                        } else {
                            list_order.get(i).setChecked_type(2);
                            for (int j = 0; j < list_order.get(i).getTB_CartDetails().size(); j++) {
                                list_order.get(i).getTB_CartDetails().get(j).setIs_checked(false);
                            }
                            list_order.get(i).setChecked_all_change(false);
                            ckShoppingTrolleySelectAll.setBackgroundResource(R.mipmap.icon_check);
                        }

                    }
                    // The redraw runs after 200 ms and the total is recomputed after 400 ms, so
                    // the adapter shows the new ticks before CaculatePrice reads them from the
                    // same list.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            adapter.notifyDataSetChanged();
                        }
                    }, 200);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            EventBus.getDefault().post(new ShopCartCaculateEvent(1));
                        }
                    }, 400);
                }
            }
        });
    }

    private void initData() {
        DialogFactory.showRequestDialog(mContext);
        HttpParams params = new HttpParams();
        params.put("token", Constants.Token);
        // Always the first page, with pagesize 100, authenticated by the token in Constants.
        params.put("pagenum", pagenum);
        params.put("pagesize", pagesize);
        OkClient
                .getInstance()
                .get("http://shop.api.example/api/User/QueryMyCart", params, new OkClient.EntityCallBack<ShopCartEntity>(mContext, ShopCartEntity.class) {
                    @Override
                    public void onSuccess(Response<ShopCartEntity> response) {
                        super.onSuccess(response);
                        KLog.json(response.body().toString());
                        // The spinner and the request dialog are closed before the body is
                        // processed, on success as on error.
                        srlShoppingTrolley.finishRefresh();
                        DialogFactory.hideRequestDialog();
                        if (response.body() != null && (date_type == 0 || date_type == 1)) {
                            // The response list replaces list_order outright, so ticks, show types
                            // and the old total basis are all reset by a reload.
                            list_order = response.body().getResult();
                            if (list_order != null) {
                                // Drop goods that are no longer on sale, removing from the highest index down
                                for (int i = list_order.size() - 1; i >= 0; i--) {
                                    // Indices are collected per shop from the last detail to the
                                    // first, so the list holds them in descending order; e.g.
                                    // off-sale items at 1 and 3 give [3, 1].
                                    List<Integer> list_not_sale_id = new ArrayList<>();
                                    for (int j = list_order.get(i).getTB_CartDetails().size() - 1; j >= 0; j--) {
                                        if (list_order.get(i).getTB_CartDetails().get(j).onSale() == 0) {
                                            KLog.e(list_order.get(i).getTB_CartDetails().get(j).getProductName() + " " + j);
                                            list_not_sale_id.add(j);
                                        }
                                    }
                                    for (int k = 0; k < list_not_sale_id.size(); k++) {
                                        try {
                                            // Unboxing into an int makes remove use the index
                                            // rather than the object; removing 3 before 1 keeps
                                            // index 1 pointing at the same item. A failed removal
                                            // is only printed and the loop goes on.
                                            int position = list_not_sale_id.get(k);
                                            list_order.get(i).getTB_CartDetails().remove(position);
                                            KLog.e(" " + i + " " + String.valueOf(list_not_sale_id.get(k)));
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }
                            }
                            // The empty layout is installed only when there are no shops;
                            // setNewData then shows either it or the filtered list.
                            if (TextUtil.isEmptyList(list_order)) {
                                adapter.setEmptyView(R.layout.empty_view);
                            }
                            adapter.setNewData(list_order);
                        }
                    }

                    @Override
                    public void onError(Response<ShopCartEntity> response) {
                        DialogFactory.hideRequestDialog();
                        srlShoppingTrolley.finishRefresh();
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing the static list here means any delayed Handler task from this screen that runs
        // afterwards would meet a null list.
        list_order = null;
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.top_prev, R.id.tv_shopping_trolley_sure, R.id.tv_shopping_trolley_has_freight})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_prev:
                finish();
                break;
            case R.id.tv_shopping_trolley_sure:
                // Builds the ids as "|12|15" and then drops the first character, giving "12|15";
                // with no ids the string stays empty and the toast below stops the flow.
                cart_ids = "";
                if (cartids.size() > 0) {
                    for (int i = 0; i < cartids.size(); i++) {
                        cart_ids = cart_ids + "|" + cartids.get(i);
                    }
                    cart_ids = cart_ids.substring(1, cart_ids.length());
                    KLog.e(cart_ids);
                }
                if (StringUtil.isEmptyandnull(cart_ids)) {
                    ToastUtils.notify("请选择至少一件商品");
                    return;
                }
                Intent intent = new Intent(mContext, OrderSureInfoActivity.class);
                intent.putExtra("cart_ids", cart_ids);
                intent.putExtra("price_total_str", price_total_str);
                List<ShopCartEntity.ResultBean> list = new ArrayList<>();
                list = list_order;
                // The whole list_order is sent, including shops with nothing ticked; the cast
                // needs the list to be an ArrayList of Parcelable items.
                intent.putParcelableArrayListExtra("goods_list", (ArrayList<? extends Parcelable>) list);
                startActivity(intent);
                break;
            case R.id.tv_shopping_trolley_has_freight:
                break;
        }
    }

    /**
     * For each shop, sums ticked details, takes the best full-cut reduction reached by the
     * eligible part, and adds shop subtotal minus reduction to price_total; also rebuilds cartids
     * and writes the total label.
     */
    private void CaculatePrice() {
        price_total = 0;
        double price_count = 0;
        double price_count_onfullcut = 0;
        cartids.clear();
        for (int i = 0; i < list_order.size(); i++) {
            price_count = 0;
            price_count_onfullcut = 0;
            double price_reduce_num = 0;  //满减优惠价格
            // Only ticked details count; a shop's cart id is added to cartids once, however many
            // of its details are ticked.
            for (int j = 0; j < list_order.get(i).getTB_CartDetails().size(); j++) {
                if (list_order.get(i).getTB_CartDetails().get(j).isIs_checked()) {
                    KLog.e(list_order.get(i).getTB_CartDetails().get(j).getProductName());
                    boolean has_cartid = false;
                    if (cartids.size() > 0) {
                        for (int k = 0; k < cartids.size(); k++) {
                            if (cartids.get(k).equals(list_order.get(i).getCM_CartId())) {
                                has_cartid = true;
                            }
                        }
                        if (!has_cartid) {
                            cartids.add(list_order.get(i).getCM_CartId());
                        }
                    } else {
                        cartids.add(list_order.get(i).getCM_CartId());
                    }
                    // Unit price is skuprice when non-zero, else sales; a non-zero discount is a
                    // percentage, then the count multiplies. E.g. skuprice 0, sales 50, discount
                    // 80, count 2 gives 50 × 0.8 × 2 = 80.
                    price_one_good = list_order.get(i).getTB_CartDetails().get(j).getSkuprice() != 0 ? list_order.get(i).getTB_CartDetails().get(j).getSkuprice() : list_order.get(i).getTB_CartDetails().get(j).getSales();
                    if (list_order.get(i).getTB_CartDetails().get(j).getDiscount() != 0) {
                        price_one_good = price_one_good * (list_order.get(i).getTB_CartDetails().get(j).getDiscount() / 100.0);
                        price_one_good = price_one_good * list_order.get(i).getTB_CartDetails().get(j).getCount();
                    } else {
                        price_one_good = price_one_good * list_order.get(i).getTB_CartDetails().get(j).getCount();
                    }
                    price_count = price_count + price_one_good;
                    // Details with OnFullCuts 1 are priced the same way a second time into a
                    // separate subtotal, which is the only amount compared against full-cut
                    // thresholds.
                    if (list_order.get(i).getTB_CartDetails().get(j).getOnFullCuts() == 1) {  //参与满减计算
                        price_one_good = list_order.get(i).getTB_CartDetails().get(j).getSkuprice() != 0 ? list_order.get(i).getTB_CartDetails().get(j).getSkuprice() : list_order.get(i).getTB_CartDetails().get(j).getSales();
                        if (list_order.get(i).getTB_CartDetails().get(j).getDiscount() != 0) {
                            price_one_good = price_one_good * (list_order.get(i).getTB_CartDetails().get(j).getDiscount() / 100.0);
                            price_one_good = price_one_good * list_order.get(i).getTB_CartDetails().get(j).getCount();
                        } else {
                            price_one_good = price_one_good * list_order.get(i).getTB_CartDetails().get(j).getCount();
                        }
                        price_count_onfullcut = price_count_onfullcut + price_one_good;
                    }
                }
            }
            if (list_order.get(i).getTB_FullCuts() != null) {
                if (list_order.get(i).getTB_FullCuts().getTB_FullCuts() != null) {
                    for (int j = 0; j < list_order.get(i).getTB_CartDetails().size(); j++) {
                        // Tiers are read from last to first and the first one whose CM_Reduce is
                        // not above the eligible subtotal sets the reduction. E.g. tiers {100 →
                        // 10, 200 → 30} with subtotal 150: 150 < 200, then 150 ≥ 100, so 10 is
                        // taken.
                        for (int k = list_order.get(i).getTB_FullCuts().getTB_FullCuts().size() - 1; k >= 0; k--) {
                            if (price_count_onfullcut >= list_order.get(i).getTB_FullCuts().getTB_FullCuts().get(k).getCM_Reduce()) {
                                price_reduce_num = list_order.get(i).getTB_FullCuts().getTB_FullCuts().get(k).getCM_Money();
                                break;
                            }
                        }
                    }
                }
            }
            // The reduction is taken off the whole shop subtotal, including goods that are not
            // full-cut eligible.
            price_total = price_total + (price_count - price_reduce_num);
        }
        // A total driven negative by reductions is shown as zero.
        if (price_total < 0) {
            price_total = 0;
        }
        // Rounded half-up to two places through BigDecimal, e.g. 12.345 becomes "12.35"; the same
        // string is passed on to the order screen.
        BigDecimal bd = BigDecimal.valueOf(price_total);
        price_total_str = bd.setScale(2, BigDecimal.ROUND_HALF_UP).toString();
        if (price_total_str.startsWith(".")) {
            price_total_str = "0" + price_total_str;
        }
        tvShoppingTrolleyAccount.setText("合计:¥ " + price_total_str);
    }

    @Subscribe
    public void onEvent(ShopCartCheckEvent event) {
        int goods_checked_num = 0;
        for (int i = 0; i < list_order.size(); i++) {
            // Only the shop at the event's position is re-examined; it gets checked_type 0, which
            // differs from the 1 and 2 set by the select-all button.
            if (i == event.getPosition()) {
                list_order.get(i).setChecked_type(0);
                goods_checked_num = 0;
                for (int j = 0; j < list_order.get(i).getTB_CartDetails().size(); j++) {
                    if (list_order.get(i).getTB_CartDetails().get(j).isIs_checked()) {
                        goods_checked_num++;
                    }
                }
                KLog.e(goods_checked_num + " " + list_order.get(i).getTB_CartDetails().size());
                // All details ticked marks the shop fully checked, e.g. 3 of 3; 2 of 3 clears it
                // and also clears the global select-all flag and icon. A fully ticked shop does
                // not set the global flag back on.
                if (goods_checked_num == list_order.get(i).getTB_CartDetails().size()) {
                    KLog.e("相等");
                    list_order.get(i).setChecked_all_change(true);
                } else {
                    KLog.e("不相等");
                    list_order.get(i).setChecked_all_change(false);
                    is_select_all = false;
                    ckShoppingTrolleySelectAll.setBackgroundResource(R.mipmap.icon_check);
                }

            }
        }
        // After 300 ms the list is redrawn and a recompute is posted, so the total reflects the
        // new ticks.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                adapter.notifyDataSetChanged();
                EventBus.getDefault().post(new ShopCartCaculateEvent(1));
            }
        }, 300);
    }

    @Subscribe
    public void onEvent(ShopCartCaculateEvent event) {
        // Every check change, from select-all or from a single shop, ends here.
        CaculatePrice();
    }

    @Subscribe
    public void onEvent(RefreshShopCartEvent event) {
        // Reloads the cart and resets the selection and total label, but leaves date_type and
        // pagenum as they are.
        initData();
        cartids.clear();
        tvShoppingTrolleyAccount.setText("合计:¥ 0.00");
    }
}
