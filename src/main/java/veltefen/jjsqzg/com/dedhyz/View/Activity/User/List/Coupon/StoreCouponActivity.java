/*
 * Lists a shop's coupons. A click claims an unheld coupon, or opens the shop for one already held.
 * onCreate reads shopid, type and the store flag from the intent, sets up the list and
 * pull-to-refresh, then loads data behind a progress dialog. getData fetches the coupons, and
 * setData flattens the nested result into Coupon objects kept in couponList and shown by the
 * adapter. obtainCoupon claims one coupon by its list position and updates that row in place.
 */
package veltefen.jjsqzg.com.dedhyz.View.Activity.User.List.Coupon;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import veltefen.jjsqzg.com.dedhyz.Controller.Common.okgo.OkClient;
import veltefen.jjsqzg.com.dedhyz.Controller.Conf.Constants;
import veltefen.jjsqzg.com.dedhyz.Controller.Util.DialogFactory;
import veltefen.jjsqzg.com.dedhyz.Controller.Util.Logger;
import veltefen.jjsqzg.com.dedhyz.Controller.Util.TextUtil;
import veltefen.jjsqzg.com.dedhyz.Controller.Util.ToastUtils;
import veltefen.jjsqzg.com.dedhyz.Field.Coupon;
import veltefen.jjsqzg.com.dedhyz.Field.ObtainCouponResult;
import veltefen.jjsqzg.com.dedhyz.Field.StoreCoupon;
import veltefen.jjsqzg.com.dedhyz.R;
import veltefen.jjsqzg.com.dedhyz.View.Activity.Base.BaseActivity;
import veltefen.jjsqzg.com.dedhyz.View.Activity.Shop.Store.StoreDetailActivity;
import veltefen.jjsqzg.com.dedhyz.View.Adapter.RecyclerCouponAdapter;

import java.util.ArrayList;
import java.util.List;

public class StoreCouponActivity extends BaseActivity {
    @BindView(R.id.coupon_list)
    RecyclerView mCouponList;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.top_title)
    TextView mTopTitle;
    @BindView(R.id.top_prev)
    LinearLayout mTopPrev;

    private RecyclerCouponAdapter adapter;
    /**
     * Defaults to 0 when the intent has no shopid extra. It is sent with every query and copied
     * into each Coupon.
     */
    private int        shopid;
    /**
     * True when the intent carries store=true. A click on a held coupon then just closes this
     * screen instead of opening StoreDetailActivity.
     */
    private boolean    fromStore;
    private int        type;
    /**
     * Rebuilt on each successful load. The same list is given to the adapter, so its indices equal
     * the item positions.
     */
    private ArrayList<Coupon> couponList;
    /**
     * Compared with each coupon's shopType string to choose the type extra passed to
     * StoreDetailActivity.
     */
    private String TYPE_STORE_GOODS = "1";
    private String TYPE_STORE_SERVER = "2";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_coupon);
        ButterKnife.bind(this);
        shopid = getIntent().getIntExtra("shopid", 0);
        type = getIntent().getIntExtra("type", 1);
        fromStore = getIntent().getBooleanExtra("store", false);
        initView();
        initData();
    }

    private void initView() {
        mTopTitle.setText("领取优惠卷");
        mCouponList.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new RecyclerCouponAdapter();
        mCouponList.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // couponList is only set by setData, and rows exist only after it runs, so the
                // position maps straight to an entry.
                Coupon coupon = couponList.get(position);
                Boolean isHave = coupon.getHave();
                // 已领取的券进入店铺，未领取的券直接领取
                if (isHave) {
                    if (fromStore) {
                        finish();
                    } else {
                        Intent intent = new Intent(mContext,StoreDetailActivity.class);
                        intent.putExtra("shopid",shopid);
                        // A shopType of "2" opens the shop with type 2 and "1" with type 1. Any
                        // other value starts nothing, so the click has no effect.
                        if(TYPE_STORE_SERVER.equals(coupon.getShopType())){
                            intent.putExtra("type",2);
                            startActivity(intent);
                        }else if(TYPE_STORE_GOODS.equals(coupon.getShopType())){
                            intent.putExtra("type",1);
                            startActivity(intent);
                        }
                    }
                } else {
                    // An unheld coupon is claimed in place, without leaving the screen.
                    obtainCoupon(position);
                }
            }
        });

        // Only pull-to-refresh is enabled, since getData loads the whole list in one request.
        mRefreshLayout.setEnableLoadmore(false);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refreshing reloads without the progress dialog. The dialog is shown only by
                // initData.
                getData();
            }
        });
    }

    /**
     * The position is captured at click time and read again in the callback against whatever
     * couponList holds when the response arrives.
     */
    private void obtainCoupon(final int position) {
        String couponId = couponList.get(position).getCouponId();
        DialogFactory.showRequestDialog(mContext,"领取中");
        HttpParams params =
                OkClient.getParamsInstance()
                        .put("token", Constants.Token)
                        .put("couponid", couponId)
                        .getParams();
        Logger.i("couponid",couponId);
        OkClient.getInstance().get("http://shop.api.mall.example/api/User/ObtainCoupons", params, new OkClient.EntityCallBack<ObtainCouponResult>(mContext, ObtainCouponResult.class) {
            @Override
            public void onSuccess(Response<ObtainCouponResult> response) {
                super.onSuccess(response);
                DialogFactory.hideRequestDialog();
                // Also stops a pull-to-refresh spinner in case a refresh was running when the
                // claim started.
                mRefreshLayout.finishRefresh();
                DialogFactory.hideRequestDialog();
                ObtainCouponResult body = response.body();
                // Only a non-null body with error code 0 counts as a claim. Any other result
                // leaves the row unchanged.
                if (body != null && body.getErrorCode() == 0) {
                    ToastUtils.success("领取成功");
                    // Marking the model as held makes a later click on this row take the open-shop
                    // branch instead of claiming again.
                    couponList.get(position).setHave(true);
                    adapter.setCouponGeted(position);
                    // getViewByPosition returns null for a row that is not currently bound, such
                    // as one scrolled off screen. The background is then left to the adapter state
                    // set just above.
                    View itemView = adapter.getViewByPosition(mCouponList, position, R.id.item_view);
                    if (itemView != null) {
                        itemView.setBackgroundResource(R.mipmap.ticket_use);
                    }
                }
            }

            @Override
            public void onError(Response<ObtainCouponResult> response) {
                // The error path also dismisses the dialog and the spinner so the screen is not
                // left blocked.
                super.onError(response);
                DialogFactory.hideRequestDialog();
                mRefreshLayout.finishRefresh();
            }
        });
    }

    /**
     * The first load shows a blocking dialog, which the callbacks in getData dismiss.
     */
    private void initData() {
        DialogFactory.showRequestDialog(mContext);
        getData();
    }

    private void getData() {
        HttpParams params =
                OkClient.getParamsInstance()
                        .put("token", Constants.Token)
                        .put("type", 2)
                        .put("shopid",shopid)
                        .getParams();
        OkClient.getInstance().get("http://shop.api.mall.example/api/Page/QueryCoupons", params, new OkClient.EntityCallBack<StoreCoupon>(mContext, StoreCoupon.class) {
            @Override
            public void onSuccess(Response<StoreCoupon> response) {
                super.onSuccess(response);
                DialogFactory.hideRequestDialog();
                mRefreshLayout.finishRefresh();
                StoreCoupon body = response.body();
                // On a null body or a non-zero error code the list keeps its previous contents.
                if (body != null && body.getErrorCode() == 0) {
                    setData(body.getResult());
                }
            }

            @Override
            public void onError(Response<StoreCoupon> response) {
                super.onError(response);
                DialogFactory.hideRequestDialog();
                mRefreshLayout.finishRefresh();
            }
        });
    }

    /**
     * Flattens groups into one list. Each result group carries one end time that all its coupons
     * share. For example, groups holding 2 and 1 coupons give 3 Coupon entries, in group order.
     */
    private void setData(List<StoreCoupon.ResultBean> result) {
        couponList = new ArrayList<>();
        for (StoreCoupon.ResultBean body : result) {
            String endTime = body.getCM_EndTime();
            List<StoreCoupon.ResultBean.TBCouponsBean> tb_coupons = body.getTB_Coupons();
            for (StoreCoupon.ResultBean.TBCouponsBean bean : tb_coupons) {
                String name = bean.getShopName();
                // Appending "" turns the numeric fields into strings for Coupon's setters.
                String couponid = bean.getCM_CouponId() + "";
                String money = bean.getCM_Money() + "";
                String shopType = bean.getServiceType()+"";
                boolean isHave = true;
                // A coupon counts as held unless TextUtil.isEmpty reports the text form of
                // CM_IsHave as empty.
                if (TextUtil.isEmpty(bean.getCM_IsHave() + "")) {
                    isHave = false;
                }
                Coupon coupon = new Coupon();
                coupon.setName(name);
                coupon.setEndTime(endTime);
                coupon.setCouponId(couponid);
                coupon.setMoney(money);
                coupon.setHave(isHave);
                // The shop id comes from the intent, not from the response bean.
                coupon.setShopId(shopid+"");
                coupon.setShopType(shopType);
                couponList.add(coupon);
            }
        }
        // Passes the same list object to the adapter, which keeps the click handlers' couponList
        // lookups aligned with the rows.
        adapter.setNewData(couponList);
    }

    @OnClick(R.id.top_prev)
    public void onViewClicked() {
        finish();
    }
}
