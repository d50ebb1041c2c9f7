/*
 * Lists coupon-offering shops in pages, with pull-to-refresh and load-more. Tapping a shop opens
 * StoreCouponActivity with that shop's id. Both gestures call getData, which requests page pagenum
 * of size pagesize. isRefresh tells the callback whether to replace StoreList or append to it.
 * While a request is running, the other gesture is turned off, and either callback turns both back
 * on. If a load-more fails, its page increment is undone.
 */
package veltefen.jjsqzg.com.dedhyz.View.Fragment.Index.Shop.Coupon;

import android.content.Intent;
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
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import veltefen.jjsqzg.com.dedhyz.Controller.Common.okgo.OkClient;
import veltefen.jjsqzg.com.dedhyz.Controller.Util.DialogFactory;
import veltefen.jjsqzg.com.dedhyz.Field.CouponStoreListEntity;
import veltefen.jjsqzg.com.dedhyz.R;
import veltefen.jjsqzg.com.dedhyz.View.Activity.User.List.Coupon.StoreCouponActivity;
import veltefen.jjsqzg.com.dedhyz.View.Adapter.RecyclerCouponStoreAdapter;
import veltefen.jjsqzg.com.dedhyz.View.Fragment.Base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Paged list of shops offering coupons
 */
public class CouponStoreListFragment extends BaseFragment {
  /**
   * Pages are numbered from 1.
   */
  private int pagenum = 1;
  private int pagesize = 10;

  @BindView(R.id.coupon_list) RecyclerView mCouponList;
  @BindView(R.id.refreshLayout) SmartRefreshLayout mRefreshLayout;
  Unbinder unbinder;

  private RecyclerCouponStoreAdapter adapter;
  private boolean isRefresh = false;
  /**
   * Kept in adapter order, so a tap position indexes it directly. On refresh it is replaced by the
   * response's own list.
   */
  private List<CouponStoreListEntity.ResultBean>  StoreList = new ArrayList<>();
  public static CouponStoreListFragment newInstance() {

    CouponStoreListFragment fragment = new CouponStoreListFragment();
    return fragment;
  }


  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_platform, container, false);
    unbinder = ButterKnife.bind(this, view);
    initView();
    initData();
    return view;
  }
  private void initView() {
    mCouponList.setLayoutManager(new LinearLayoutManager(mActivity));
    adapter = new RecyclerCouponStoreAdapter();
    mCouponList.setAdapter(adapter);
    adapter.setOnItemClickListener(
        new BaseQuickAdapter.OnItemClickListener() {
          @Override
          public void onItemClick(BaseQuickAdapter adapter, View view,
              int position) {
          // The shop id is sent as an Intent extra named shopid for the opened activity to read.
          int shopid = StoreList.get(position).getShopid();
            Intent intent = new Intent(mActivity, StoreCouponActivity.class);
            intent.putExtra("shopid",shopid);
            startActivity(intent);
          }
        });
    mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
      @Override public void onRefresh(RefreshLayout refreshlayout) {
        // Refresh restarts at page 1. Load-more is turned off until the response arrives, so
        // pagenum cannot change while this request is running.
        pagenum = 1;
        isRefresh = true;
        mRefreshLayout.setEnableLoadmore(false);
        getData();
      }
    });
    mRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
      @Override public void onLoadmore(RefreshLayout refreshlayout) {
        // Refresh is turned off during load-more so a refresh cannot reset pagenum while this
        // request is running.
        pagenum++;
        isRefresh = false;
        mRefreshLayout.setEnableRefresh(false);
        getData();
      }
    });
  }
  private void initData() {
    // isRefresh starts false, so the first page is appended to the empty StoreList.
    DialogFactory.showRequestDialog(mActivity);
    getData();
  }

  private void getData() {

    HttpParams params = OkClient.getParamsInstance()
        .put("pagenum",pagenum)
        .put("pagesize",pagesize)
        .getParams();
    OkClient.getInstance()
        .get("http://shop.api.example/api/Page/QueryCouponShops", params, new OkClient.EntityCallBack<CouponStoreListEntity>(mActivity, CouponStoreListEntity.class) {
          @Override
          public void onSuccess(Response<CouponStoreListEntity> response) {
            super.onSuccess(response);
            DialogFactory.hideRequestDialog();

            // If the view was destroyed, the callback returns before reading the body, so a late
            // response is dropped.
            if (mRefreshLayout == null) return;
            mRefreshLayout.finishRefresh();
            mRefreshLayout.finishLoadmore();
            mRefreshLayout.setEnableRefresh(true);
            mRefreshLayout.setEnableLoadmore(true);

            CouponStoreListEntity body = response.body();
            if (body != null && body.getErrorCode() == 0) {
              // isRefresh is cleared after use, so the next response is appended unless another
              // refresh sets it again.
              if (isRefresh){
                StoreList = body.getResult();
                adapter.setData(StoreList);
                isRefresh = false;
              }else {
                StoreList.addAll(body.getResult());
                adapter.setData(StoreList);
              }
            }
          }

          @Override
          public void onError(Response<CouponStoreListEntity> response) {
            super.onError(response);
            DialogFactory.hideRequestDialog();
            // Undoes the load-more increment so the same page is asked for next time. For example,
            // a failed request for page 3 sets pagenum back to 2, and the next load-more asks for
            // 3 again. Page 1 is never lowered.
            if (pagenum > 1) pagenum--;

            if (mRefreshLayout == null) return;
            // Passing false ends the header and footer animations in their failed state.
            mRefreshLayout.finishRefresh(false);
            mRefreshLayout.finishLoadmore(false);
            mRefreshLayout.setEnableRefresh(true);
            mRefreshLayout.setEnableLoadmore(true);
          }
        });

  }
    @Override public void onDestroyView() {
    super.onDestroyView();
    // Nulls the bound views, which stops the network callbacks from using a destroyed layout.
    unbinder.unbind();
  }
}
