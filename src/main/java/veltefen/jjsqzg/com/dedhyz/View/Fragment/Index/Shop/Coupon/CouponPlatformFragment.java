/*
 * Shows platform coupons in a pull-to-refresh list and lets the user claim one by tapping it.
 * onCreateView binds the views and sets up the adapter and refresh listener. It then calls
 * initData, which shows a dialog and runs getData. getData requests the coupon groups, and setData
 * flattens each group's coupons into Coupon objects stored in couponList and handed to the
 * adapter. Tapping an unclaimed row calls getCoupon. On success, getCoupon marks that entry
 * claimed in couponList and in the adapter, then changes the row's background. Rows are addressed
 * by adapter position, which indexes couponList directly.
 */
package veltefen.jjsqzg.com.dedhyz.View.Fragment.Index.Shop.Coupon;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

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
import veltefen.jjsqzg.com.dedhyz.Field.PlatformCoupon;
import veltefen.jjsqzg.com.dedhyz.R;
import veltefen.jjsqzg.com.dedhyz.View.Adapter.RecyclerCouponAdapter;
import veltefen.jjsqzg.com.dedhyz.View.Fragment.Base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class CouponPlatformFragment extends BaseFragment {
  @BindView(R.id.coupon_list) RecyclerView mCouponList;
  @BindView(R.id.refreshLayout) SmartRefreshLayout mRefreshLayout;
  Unbinder unbinder;
  private RecyclerCouponAdapter adapter;
  /**
   * Filled only by setData, in the same order as the adapter's data, so a tap position picks the
   * matching coupon.
   */
  private ArrayList<Coupon> couponList;

  public static CouponPlatformFragment newInstance() {
    CouponPlatformFragment fragment = new CouponPlatformFragment();

    return fragment;
  }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_coupon, container, false);
    // Binding must come before initView, which uses the bound list and refresh layout.
    unbinder = ButterKnife.bind(this, view);
    initView();
    initData();
    return view;
  }

  private void initView() {
    adapter = new RecyclerCouponAdapter();
    mCouponList.setLayoutManager(new LinearLayoutManager(mActivity));
    mCouponList.setAdapter(adapter);
    adapter.setOnItemClickListener(
        new BaseQuickAdapter.OnItemClickListener() {
          @Override
          public void onItemClick(BaseQuickAdapter adapter, View view,
              int position) {
            Coupon coupon = couponList.get(position);

            // Taps on coupons already marked as claimed do nothing.
            if (!coupon.getHave()) {
              String couponId = coupon.getCouponId();
              getCoupon(couponId, position);
            }
          }
        });
    // The list loads in a single request with no paging, so only pull-to-refresh is enabled.
    mRefreshLayout.setEnableLoadmore(false);
    mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
      @Override public void onRefresh(RefreshLayout refreshlayout) {
        getData();
      }
    });
  }

  private void getCoupon(String couponId, final int position) {
    // The progress dialog opened here is closed in both the success and the error callback.
    DialogFactory.showRequestDialog(mActivity, "领取中");
    HttpParams params = OkClient.getParamsInstance().put("token", Constants.Token)
        .put("couponid", couponId)
        .getParams();
    Logger.i("couponid", couponId);
    OkClient.getInstance()
        .get("http://shop.api.example/api/User/ObtainCoupons", params,
            new OkClient.EntityCallBack<ObtainCouponResult>(mActivity, ObtainCouponResult.class) {
              @Override public void onSuccess(Response<ObtainCouponResult> response) {
                super.onSuccess(response);
                DialogFactory.hideRequestDialog();
                if (mRefreshLayout != null) mRefreshLayout.finishRefresh();
                DialogFactory.hideRequestDialog();
                ObtainCouponResult body = response.body();
                // Only an errorCode of 0 counts as success. Any other result closes the dialog and
                // leaves the list unchanged.
                if (body != null && body.getErrorCode() == 0) {
                  ToastUtils.success("领取成功");

                  //更新实体数据
                  couponList.get(position).setHave(true);
                  // The adapter tracks claimed state separately from couponList, so both are
                  // updated to keep the data and later row rebinds in agreement.
                  adapter.setCouponGeted(position);
                  //更新UI
                  if (mCouponList == null) return;
                  // Finds the claimed row's item_view through the adapter, so the new background
                  // shows at once without reloading the list.
                  View itemView = adapter.getViewByPosition(mCouponList, position, R.id.item_view);

                  itemView.setBackgroundResource(R.mipmap.ticket_geted);
                }
              }

              @Override public void onError(Response<ObtainCouponResult> response) {
                super.onError(response);
                DialogFactory.hideRequestDialog();
                if (mRefreshLayout != null) mRefreshLayout.finishRefresh();
              }
            });
  }

  private void initData() {
    // The blocking dialog is shown only for the first load. Later loads come from pull-to-refresh,
    // which shows its own header instead.
    DialogFactory.showRequestDialog(mActivity);
    getData();
  }

  private void getData() {
    // The type and shop id are fixed, so every refresh asks for the same list.
    HttpParams params = OkClient.getParamsInstance().put("token", Constants.Token)
        .put("type", 1)
        .put("shopid", 0)
        .getParams();
    OkClient.getInstance()
        .get("http://shop.api.example/api/Page/QueryCoupons", params,
            new OkClient.EntityCallBack<PlatformCoupon>(mActivity, PlatformCoupon.class) {
              @Override public void onSuccess(Response<PlatformCoupon> response) {
                super.onSuccess(response);
                DialogFactory.hideRequestDialog();

                // Bound fields are nulled by unbind in onDestroyView, so a response that arrives
                // after the view is gone must not touch them.
                if (mRefreshLayout != null) mRefreshLayout.finishRefresh();

                PlatformCoupon body = response.body();
                // A failed or non-zero result keeps whatever list was shown before.
                if (body != null && body.getErrorCode() == 0) {

                  setData(body.getResult());
                }
              }

              @Override public void onError(Response<PlatformCoupon> response) {
                super.onError(response);
                DialogFactory.hideRequestDialog();
                if (mRefreshLayout != null) mRefreshLayout.finishRefresh();
              }
            });
  }

  private void setData(List<PlatformCoupon.ResultBean> result) {
    // A new list is built on every successful load, so a refresh replaces the entries instead of
    // appending to them.
    couponList = new ArrayList<>();
    for (PlatformCoupon.ResultBean body : result) {
      // The end time belongs to the group and is copied onto each of its coupons. For example, a
      // group holding 3 coupons yields 3 Coupon entries with the same end time.
      String endTime = body.getCM_EndTime();

      List<PlatformCoupon.ResultBean.TBCouponsBean> tb_coupons = body.getTB_Coupons();
      for (PlatformCoupon.ResultBean.TBCouponsBean tbCoupon : tb_coupons) {
        String name = tbCoupon.getShopName();
        // Money and id are turned into strings by concatenating them with an empty string.
        String money = tbCoupon.getCM_Money() + "";
        String couponId = tbCoupon.getCM_CouponId() + "";
        String have = tbCoupon.getCM_IsHave() + "";
        Logger.i("isHave", have);
        boolean isHave = TextUtil.isEmpty(have) ? false : true;
        Coupon coupon = new Coupon();
        coupon.setName(name);
        coupon.setEndTime(endTime);
        coupon.setMoney(money);
        coupon.setCouponId(couponId);
        coupon.setHave(isHave);

        couponList.add(coupon);
      }
    }

    // setNewData replaces the adapter's whole data set with the rebuilt list.
    adapter.setNewData(couponList);
  }

  @Override public void onDestroyView() {
    super.onDestroyView();
    // unbind nulls the bound views, which is what the null checks in the network callbacks rely
    // on.
    unbinder.unbind();
  }
}
