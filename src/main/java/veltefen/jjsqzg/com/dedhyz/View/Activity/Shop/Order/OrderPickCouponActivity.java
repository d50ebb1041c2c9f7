/*
 * Lets the user choose coupons from the "list_coupon" extra, showing only coupons whose start time
 * has passed. Each tap toggles one coupon and unchecks others according to CM_ShopId. Submit
 * returns the CM_ID of every checked coupon as "list_picked_coupon" with RESULT_OK. Selection
 * lives in each bean's Is_checked flag, which the click handler writes and the adapter and the
 * submit loop read.
 */
package veltefen.jjsqzg.com.dedhyz.View.Activity.Shop.Order;

import android.animation.Animator;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.animation.BaseAnimation;

import veltefen.jjsqzg.com.dedhyz.Controller.Common.Comm;
import veltefen.jjsqzg.com.dedhyz.Field.OrderSureCouponEntity;
import veltefen.jjsqzg.com.dedhyz.R;
import veltefen.jjsqzg.com.dedhyz.View.Activity.Base.BaseActivity;
import veltefen.jjsqzg.com.dedhyz.View.Adapter.OrderPickCouponAdapter;

import java.util.ArrayList;

public class OrderPickCouponActivity extends BaseActivity {
    @BindView(R.id.top_prev)
    LinearLayout topPrev;
    @BindView(R.id.top_title)
    TextView topTitle;
    @BindView(R.id.top_action)
    TextView topAction;
    @BindView(R.id.rv_order_sure_pickcoupon)
    RecyclerView rvOrderSurePickcoupon;
    private ArrayList<OrderSureCouponEntity.ResultBean.PlatformCouponsBean> list_coupon = new ArrayList<>();
    /**
     * Filtered subset actually shown. Adapter positions index into this list, not into
     * list_coupon.
     */
    private ArrayList<OrderSureCouponEntity.ResultBean.PlatformCouponsBean> list_coupon_can_use = new ArrayList<>();
    /**
     * Filled only at submit time, in the order the checked coupons appear in list_coupon_can_use.
     */
    private ArrayList<Integer> list_coupon_id = new ArrayList<>();
    private OrderPickCouponAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_pickcoupon);
        ButterKnife.bind(this);
        list_coupon = getIntent().getParcelableArrayListExtra("list_coupon");
        initView();
    }

    private void initView() {
        topTitle.setText("选择优惠券");
        topAction.setVisibility(View.VISIBLE);
        topAction.setText("提交");
        for (int i = 0; i < list_coupon.size(); i++) {
            String time_start = list_coupon.get(i).getCM_StartTime();
            // The parsed CM_StartTime is compared with the current epoch time in milliseconds, so
            // a coupon starting later than now is left out; no end time is checked here.
            if (System.currentTimeMillis() >= Comm.formatTimes(time_start)) {
                list_coupon_can_use.add(list_coupon.get(i));
            }
        }
        // The adapter wraps list_coupon_can_use itself, so flag changes on its beans appear after
        // notifyDataSetChanged.
        adapter = new OrderPickCouponAdapter(R.layout.item_order_sure_pick_coupon, list_coupon_can_use);
        rvOrderSurePickcoupon.setLayoutManager(new GridLayoutManager(mContext, 1));
        adapter.bindToRecyclerView(rvOrderSurePickcoupon);
        adapter.openLoadAnimation(new BaseAnimation() {
            @Override
            public Animator[] getAnimators(View view) {
                return new Animator[0];
            }
        });
        rvOrderSurePickcoupon.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The loop below clears other selections based on the tapped coupon's shop id. A
                // nonzero id unchecks same-shop coupons and all shop-0 coupons, leaving other
                // shops' coupons alone. A zero id unchecks every other coupon. The tapped coupon's
                // own flag is kept so the toggle below reads its prior state.
                int shop_id = list_coupon_can_use.get(position).getCM_ShopId();
                for (int i = 0; i < list_coupon_can_use.size(); i++) {
                    if (shop_id != 0) {
                        if (shop_id == list_coupon_can_use.get(i).getCM_ShopId()) {
                            if (i != position) {
                                list_coupon_can_use.get(i).setIs_checked(false);
                            } else {
                                list_coupon_can_use.get(i).setIs_checked(list_coupon_can_use.get(i).isIs_checked());
                            }
                        }
                        if (list_coupon_can_use.get(i).getCM_ShopId() == 0) {
                            list_coupon_can_use.get(i).setIs_checked(false);
                        }
                    } else if (shop_id == 0) {
                        if (list_coupon_can_use.get(i).getCM_ShopId() != 0) {
                            list_coupon_can_use.get(i).setIs_checked(false);
                        }
                        if (list_coupon_can_use.get(i).getCM_ShopId() == 0) {
                            if (i != position) {
                                list_coupon_can_use.get(i).setIs_checked(false);
                            } else {
                                list_coupon_can_use.get(i).setIs_checked(list_coupon_can_use.get(i).isIs_checked());
                            }
                        }
                    }
                }
                // Flips the tapped coupon. For example, with A (shop 5) and B (shop 7) checked,
                // tapping unchecked C (shop 0) clears A and B and checks C. Tapping B afterwards
                // clears C and checks B.
                if (!list_coupon_can_use.get(position).isIs_checked()) {
                    // The tapped view's background changes at once, then notifyDataSetChanged
                    // rebinds every row from the flags.
                    view.setBackgroundResource(R.mipmap.icon_check_ok);
                    list_coupon_can_use.get(position).setIs_checked(true);
                } else {
                    view.setBackgroundResource(R.mipmap.icon_check);
                    list_coupon_can_use.get(position).setIs_checked(false);
                }
                adapter.notifyDataSetChanged();
            }
        });
    }

    @OnClick({R.id.top_prev, R.id.top_action})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_prev:
                finish();
                break;
            case R.id.top_action:
                // Only the shown list is scanned, so coupons filtered out by start time can never
                // be returned.
                for (OrderSureCouponEntity.ResultBean.PlatformCouponsBean platformCouponsBean : list_coupon_can_use) {
                    if (platformCouponsBean.isIs_checked()) {
                        list_coupon_id.add(platformCouponsBean.getCM_ID());
                    }
                }
                Intent intent = new Intent();
                intent.putIntegerArrayListExtra("list_picked_coupon", list_coupon_id);
                setResult(Activity.RESULT_OK, intent);
                finish();
                break;
        }
    }
}
