/*
 * Lets the user choose a game recharge class and a denomination, set a count, enter a game account
 * and request payment orders. onCreate reads gameId and gameName from the intent, initView builds
 * two three-column grids, and initData loads the class list; choosing a class, or the first class
 * by default, calls queryGoodsInfoItem to load its denominations, and the first one becomes the
 * default selection. The choice lives in shared fields (game_item, good_itemId, good_money,
 * good_number) that showAmount multiplies into good_money_amount. Submitting calls
 * aliRechargePhoneMoney, which on success chains weChatRechargePhoneMoney with the same arguments,
 * and WecPayActivity opens only when both calls return order strings.
 */
package veltefen.jjsqzg.com.dedhyz.View.Activity.Recharge;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.socks.library.KLog;

import veltefen.jjsqzg.com.dedhyz.Controller.Common.okgo.OkClient;
import veltefen.jjsqzg.com.dedhyz.Controller.Util.DialogFactory;
import veltefen.jjsqzg.com.dedhyz.Controller.Util.StringUtil;
import veltefen.jjsqzg.com.dedhyz.Controller.Util.ToastUtils;
import veltefen.jjsqzg.com.dedhyz.Field.GameGoodInfoEntity;
import veltefen.jjsqzg.com.dedhyz.Field.GameGoodsEntity;
import veltefen.jjsqzg.com.dedhyz.Field.PhoneRechargePreEntity;
import veltefen.jjsqzg.com.dedhyz.R;
import veltefen.jjsqzg.com.dedhyz.View.Activity.Base.BaseActivity;
import veltefen.jjsqzg.com.dedhyz.View.Activity.Index.HydroelectricCoal.WecPayActivity;
import veltefen.jjsqzg.com.dedhyz.View.Adapter.GameGoodInfoListAdapter;
import veltefen.jjsqzg.com.dedhyz.View.Adapter.GameGoodsListAdapter;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 游戏充值
 */
public class GameGoodsActivity extends BaseActivity {

    @BindView(R.id.top_prev)
    LinearLayout topPrev;
    @BindView(R.id.top_title)
    TextView topTitle;
    @BindView(R.id.top_action)
    TextView topAction;
    @BindView(R.id.tv_game_name)
    TextView tvGameName;
    @BindView(R.id.et_gamegoods_account)
    EditText etGamegoodsAccount;
    @BindView(R.id.rv_goods_items)
    RecyclerView rvGoodsItems;
    @BindView(R.id.rv_goods_price_items)
    RecyclerView rvGoodsPriceItems;
    @BindView(R.id.iv_gamegoods_sub)
    ImageView ivGamegoodsSub;
    @BindView(R.id.tv_gamegoods_num)
    TextView tvGamegoodsNum;
    @BindView(R.id.iv_gamegoods_plus)
    ImageView ivGamegoodsPlus;
    @BindView(R.id.tv_gamegoods_price)
    TextView tvGamegoodsPrice;
    @BindView(R.id.btn_gamegoods_sure)
    Button btnGamegoodsSure;

    /**
     * Grid adapter for the recharge classes; initData replaces its backing list list_goods with
     * the server's list.
     */
    private BaseQuickAdapter adapter_goods;
    private List<GameGoodsEntity.GameClassesListResponseBean.ClassesBean.ClazzBean> list_goods = new ArrayList<>();
    private List<GameGoodInfoEntity.GameItemsListResponseBean.ItemsBean.ItemBean> list_good_info = new ArrayList<>();
    private BaseQuickAdapter adapter_good_info;
    private String gameId;
    private String gameName;
    /**
     * Purchase count; it starts at 1 and the minus button never takes it below 1.
     */
    private int good_number = 1;
    /**
     * Empty means no denomination is chosen; while it is empty the plus, minus and submit buttons
     * only show a toast.
     */
    private String good_itemId = "";
    /**
     * Class id later sent as classid; it is set to the first class on load and to the tapped class
     * on each class tap.
     */
    private String game_item = "";
    /**
     * Face price of the chosen denomination; showAmount multiplies it by good_number into
     * good_money_amount.
     */
    private double good_money = 0;
    private double good_money_amount = 0;
    /**
     * Order strings from the two payment requests; the payment screen needs both to be non-empty.
     */
    private String ali_order_str, wechat_order_str;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gamegoods);
        ButterKnife.bind(this);
        gameId = getIntent().getStringExtra("gameId");
        gameName = getIntent().getStringExtra("gameName");
        // initView must run before initData so that both adapters exist when the network callbacks
        // call setNewData.
        initView();
        initData();
    }

    private void initView() {
        topTitle.setText("游戏充值");
        tvGameName.setText(gameName + " ");
        adapter_goods = new GameGoodsListAdapter(R.layout.recycler_game_grid_list, list_goods);
        rvGoodsItems.setLayoutManager(new GridLayoutManager(mContext, 3));
        adapter_goods.bindToRecyclerView(rvGoodsItems);
        rvGoodsItems.setAdapter(adapter_goods);
        ((SimpleItemAnimator) rvGoodsItems.getItemAnimator()).setSupportsChangeAnimations(false);
        adapter_goods.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Loads the tapped class's denominations and records its id; the loop then leaves
                // only the tapped cell checked, so exactly one class is selected.
                queryGoodsInfoItem(list_goods.get(position).getClassId());
                game_item = list_goods.get(position).getClassId();
                for (int i = 0; i < list_goods.size(); i++) {
                    if (i == position) {
                        list_goods.get(i).setChecked(true);
                    } else {
                        list_goods.get(i).setChecked(false);
                    }
                }
                adapter.notifyDataSetChanged();
            }
        });


        adapter_good_info = new GameGoodInfoListAdapter(R.layout.recycler_game_grid_list, list_good_info);
        rvGoodsPriceItems.setLayoutManager(new GridLayoutManager(mContext, 3));
        adapter_good_info.bindToRecyclerView(rvGoodsPriceItems);
        rvGoodsPriceItems.setAdapter(adapter_good_info);
        ((SimpleItemAnimator) rvGoodsPriceItems.getItemAnimator()).setSupportsChangeAnimations(false);
        adapter_good_info.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Records the tapped denomination's id and face price and recomputes the total
                // with the current count, e.g. price 10 and count 2 show 20.00; the loop keeps a
                // single checked cell.
                ToastUtils.notify(list_good_info.get(position).getItemName());
                good_itemId = list_good_info.get(position).getItemId();
                good_money = list_good_info.get(position).getFacePriceValue();
                showAmount();
                for (int i = 0; i < list_good_info.size(); i++) {
                    if (i == position) {
                        list_good_info.get(i).setChecked(true);
                    } else {
                        list_good_info.get(i).setChecked(false);
                    }
                }
                adapter.notifyDataSetChanged();
            }
        });
    }

    private void initData() {
        HttpParams params = new HttpParams();
        params.put("gameid", gameId);
        OkClient.getInstance().get("http://backend.example/api/Recharge/QeuryGameGoods", params, new OkClient.EntityCallBack<GameGoodsEntity>(mContext, GameGoodsEntity.class) {
            @Override
            public void onSuccess(Response<GameGoodsEntity> response) {
                super.onSuccess(response);
                String json = response.body().getResult();
                try {
                    GameGoodsEntity entity = JSON.parseObject(json, GameGoodsEntity.class);
                    // Defaults game_item to the first class id when the response has at least one
                    // class.
                    if (entity.getGame_classes_list_response().getClasses() != null && entity.getGame_classes_list_response().getClasses().getClazz().size() > 0) {
                        game_item = entity.getGame_classes_list_response().getClasses().getClazz().get(0).getClassId();
                    }
                    // The field is replaced by the parsed list, so the click handlers, which index
                    // list_goods, read the same list the adapter shows.
                    list_goods = entity.getGame_classes_list_response().getClasses().getClazz();
                    adapter_goods.setNewData(list_goods);
                    if (list_goods.size() > 0) {
                        list_goods.get(0).setChecked(true);
                    }

                    // Auto-loads the first class's denominations only when none are loaded yet, so
                    // the price grid fills without a tap.
                    if (list_good_info.size() == 0) {
                        String classid = list_goods.get(0).getClassId();
                        queryGoodsInfoItem(classid);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.error("请求出错，请重试");
                }
            }

            @Override
            public void onError(Response<GameGoodsEntity> response) {
                super.onError(response);
            }
        });
    }

    private void queryGoodsInfoItem(String classid) {
        // The request dialog is hidden in both onSuccess and onError.
        DialogFactory.showRequestDialog(mContext);
        HttpParams params = new HttpParams();
        params.put("classid", classid);
        OkClient.getInstance().get("http://backend.example/api/Recharge/QueryGameValue", params, new OkClient.EntityCallBack<GameGoodInfoEntity>(mContext, GameGoodInfoEntity.class) {
            @Override
            public void onSuccess(Response<GameGoodInfoEntity> response) {
                super.onSuccess(response);
                DialogFactory.hideRequestDialog();
                String json = response.body().getResult();
                try {
                    GameGoodInfoEntity entity = JSON.parseObject(json, GameGoodInfoEntity.class);
                    // Cleared before parsing, so a class with no items, or a failed parse, leaves
                    // no denomination chosen and the guarded buttons stay blocked.
                    good_itemId = "";
                    if (entity.getGame_items_list_response().getItems() != null && entity.getGame_items_list_response().getItems().getItem().size() > 0) {
                        // The first item becomes the default choice; good_number is not reset, so
                        // with count 3 and a price of 5 the total shows 15.00.
                        good_itemId = entity.getGame_items_list_response().getItems().getItem().get(0).getItemId();
                        good_money = entity.getGame_items_list_response().getItems().getItem().get(0).getFacePriceValue();
                        showAmount();
                    }
                    list_good_info = entity.getGame_items_list_response().getItems().getItem();
                } catch (Exception e) {
                    e.printStackTrace();
                    good_itemId = "";
                    list_good_info = new ArrayList<>();
                }
                // Runs outside the try so the price grid always gets the new list, which is empty
                // after a failure.
                adapter_good_info.setNewData(list_good_info);
            }

            @Override
            public void onError(Response<GameGoodInfoEntity> response) {
                super.onError(response);
                DialogFactory.hideRequestDialog();
            }
        });
    }

    /**
     * One handler serves the back button, plus, minus and submit.
     */
    @OnClick({R.id.top_prev, R.id.iv_gamegoods_plus, R.id.iv_gamegoods_sub, R.id.btn_gamegoods_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_prev:
                finish();
                break;
            case R.id.iv_gamegoods_plus:
                if (StringUtil.isEmptyandnull(good_itemId)) {
                    ToastUtils.notify("请选择面额");
                    return;
                }
                // Each step writes the count to the label with a trailing space and recomputes the
                // total.
                good_number++;
                tvGamegoodsNum.setText(good_number + " ");
                showAmount();
                break;
            case R.id.iv_gamegoods_sub:
                // At 1 the tap does nothing, not even the denomination toast, because this check
                // comes first.
                if (good_number == 1) {
                    return;
                }
                if (StringUtil.isEmptyandnull(good_itemId)) {
                    ToastUtils.notify("请选择面额");
                    return;
                }
                good_number--;
                tvGamegoodsNum.setText(good_number + " ");
                showAmount();
                break;
            case R.id.btn_gamegoods_sure:
                if (StringUtil.isEmptyandnull(good_itemId)) {
                    ToastUtils.notify("请选择面额");
                    return;
                }
                String account = etGamegoodsAccount.getText().toString().trim();
                if (StringUtil.isEmptyandnull(account)) {
                    ToastUtils.notify("请输入游戏账号");
                    return;
                }
                // The count is read back from the label; trim strips the trailing space that
                // parseInt would reject, e.g. "3 " gives 3.
                int number = Integer.parseInt(tvGamegoodsNum.getText().toString().trim());
                if (StringUtil.isEmptyandnull(game_item) || StringUtil.isEmptyandnull(good_itemId)) {
                    ToastUtils.notify("请选择充值方式和面额");
                    return;
                }
                KLog.e(game_item, good_itemId, number, account, good_money_amount);
                // The amount is rounded half-up to 2 places before sending, e.g. 0.1 × 3 =
                // 0.30000000000000004 is sent as 0.3.
                aliRechargePhoneMoney(game_item, good_itemId, number, account, new BigDecimal(good_money_amount).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue());
                break;
        }
    }


    /**
     * Sends the order request; only with errorCode 0 and a non-empty result does it store
     * ali_order_str and start the second request with the same arguments, while a non-zero
     * errorCode does nothing further here.
     */
    public void aliRechargePhoneMoney(String classid, String itemid, int count, String account, double money) {
        HttpParams params = new HttpParams();
        params.put("classid", classid);
        params.put("itemid", itemid);
        params.put("count", count);
        params.put("account", account);
        params.put("money", money);
        OkClient.getInstance().get("http://backend.example/api/RechargePay/AliPay_GameFee", params, new OkClient.EntityCallBack<PhoneRechargePreEntity>(mContext, PhoneRechargePreEntity.class) {
            @Override
            public void onSuccess(Response<PhoneRechargePreEntity> response) {
                super.onSuccess(response);
                if (response.body().getErrorCode() == 0) {
                    if (!StringUtil.isEmptyandnull(response.body().getResult())) {
                        ali_order_str = response.body().getResult();
                        weChatRechargePhoneMoney(classid, itemid, count, account, money);
                    } else {
                        ToastUtils.error("请求出错，请重试");
                    }
                }
            }

            @Override
            public void onError(Response<PhoneRechargePreEntity> response) {
                super.onError(response);
            }
        });


    }

    /**
     * Sends the second order request with the same parameters; with errorCode 0 and a non-empty
     * result it stores wechat_order_str and opens WecPayActivity.
     */
    public void weChatRechargePhoneMoney(String classid, String itemid, int count, String account, double money) {
        HttpParams params = new HttpParams();
        params.put("classid", classid);
        params.put("itemid", itemid);
        params.put("count", count);
        params.put("account", account);
        params.put("money", money);
        OkClient.getInstance().get("http://backend.example/api/RechargePay/WechatPay_GameFee", params, new OkClient.EntityCallBack<PhoneRechargePreEntity>(mContext, PhoneRechargePreEntity.class) {
            @Override
            public void onSuccess(Response<PhoneRechargePreEntity> response) {
                super.onSuccess(response);
                if (response.body().getErrorCode() == 0) {
                    if (!StringUtil.isEmptyandnull(response.body().getResult())) {
                        wechat_order_str = response.body().getResult();
                        // ali_order_str is a field, so it is checked again before both strings are
                        // passed on.
                        if (!StringUtil.isEmptyandnull(ali_order_str) && !StringUtil.isEmptyandnull(wechat_order_str)) {
                            Intent intent = new Intent(mContext, WecPayActivity.class);
                            // The amount travels as String.valueOf(double), e.g. 30.0 becomes
                            // "30.0".
                            intent.putExtra("money", String.valueOf(money));
                            intent.putExtra("aliOrder", ali_order_str);
                            intent.putExtra("wechatOrder", wechat_order_str);
                            startActivity(intent);
                        } else {
                            ToastUtils.error("请求出错，请重试");
                        }
                    }
                }
            }

            @Override
            public void onError(Response<PhoneRechargePreEntity> response) {
                super.onError(response);
            }
        });
    }

    /** good_money_amount is the face value times the count, shown rounded half-up to 2 places. */
    private void showAmount() {
        // new BigDecimal(double) keeps the exact binary value, e.g. 0.1 × 3 gives
        // 0.30000000000000004, and the scale-2 rounding turns it into "0.30" for display.
        good_money_amount = good_money * good_number;
        BigDecimal bd = new BigDecimal(good_money_amount);
        bd = bd.setScale(2, BigDecimal.ROUND_HALF_UP);
        tvGamegoodsPrice.setText(bd.toString() + " ");
    }
}
