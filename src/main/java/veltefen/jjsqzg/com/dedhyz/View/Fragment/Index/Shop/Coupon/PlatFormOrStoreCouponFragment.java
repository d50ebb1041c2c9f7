/*
 * Shows the current user's coupons in a pull-to-refresh list, and opens a store detail screen when
 * a store coupon is tapped. newInstance puts an int type into the arguments, onCreate reads it
 * back, and getData sends it as the query type along with the token and a shop id of "0".
 * onCreateView binds the views, then initView sets up the adapter and listeners, and then initData
 * shows a loading dialog and fetches. Each successful response rebuilds couponList, which the
 * adapter displays and the click listener indexes by position.
 */
package veltefen.jjsqzg.com.dedhyz.View.Fragment.Index.Shop.Coupon;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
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
import veltefen.jjsqzg.com.dedhyz.Field.Coupon;
import veltefen.jjsqzg.com.dedhyz.Field.MyCouponEntity;
import veltefen.jjsqzg.com.dedhyz.R;
import veltefen.jjsqzg.com.dedhyz.View.Activity.Shop.Store.StoreDetailActivity;
import veltefen.jjsqzg.com.dedhyz.View.Activity.User.List.Coupon.CouponMoreActivity;
import veltefen.jjsqzg.com.dedhyz.View.Adapter.RecyclerCouponAdapter;
import veltefen.jjsqzg.com.dedhyz.View.Fragment.Base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("ValidFragment")
public class PlatFormOrStoreCouponFragment extends BaseFragment {
    Unbinder unbinder;
    /**
     * Carries type in the argument Bundle so that it is still there when the system recreates the
     * fragment through the empty constructor.
     */
    public static PlatFormOrStoreCouponFragment newInstance(int type) {
        /*1. Bundle 绑定参数2. Fragment. setArguments(Bundle) */
        PlatFormOrStoreCouponFragment fragment = new PlatFormOrStoreCouponFragment();
        Bundle args = new Bundle();
        args.putInt(PARAM_TYPE, type);
        fragment.setArguments(args);
        return fragment;
    }

    private static final String PARAM_TYPE = "PARAM_TYPE";

    @BindView(R.id.coupon_list)
    RecyclerView mCouponList;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;


    /**
     * Compared with a coupon's type string; only TYPE_STORE coupons react to a tap.
     */
    private String TYPE_PLATFORM = "1";
    private String TYPE_STORE = "2";

    /**
     * Compared with a coupon's shop type to choose the "type" extra, 1 or 2, that is passed to the
     * store detail screen.
     */
    private String TYPE_STORE_GOODS = "1";
    private String TYPE_STORE_SERVER = "2";

    /**
     * Stays 0 when no arguments were set.
     */
    private int type;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            type = getArguments().getInt(PARAM_TYPE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder is assigned in onCreateView, so it is set only if the view was created.
        unbinder.unbind();
    }

    public PlatFormOrStoreCouponFragment() {

    }

    private RecyclerCouponAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_plat_form_or_store_coupon, container, false);
        unbinder = ButterKnife.bind(this,view);


        // initView must run before initData, because the response handler writes into adapter.
        initView();
        initData();

        return view;
    }

    private void initView() {
        mCouponList.setLayoutManager(new LinearLayoutManager(mActivity));
        adapter = new RecyclerCouponAdapter();
        mCouponList.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads couponList instead of the adapter; setData hands couponList itself to the
                // adapter, so the positions line up.
                Coupon coupon = (Coupon) couponList.get(position);
                if (TYPE_STORE.equals(coupon.getType())){
                    Intent intent = new Intent(mActivity,StoreDetailActivity.class);
                    // The shop id is stored as a string in setData and must parse as an int here.
                    int shopid = Integer.valueOf(coupon.getShopId());
                    intent.putExtra("shopid",shopid);


                    // A shop type other than "1" or "2" opens nothing.
                    if (TYPE_STORE_SERVER.equals(coupon.getShopType())){
                        int type = 2;
                        intent.putExtra("type",type);
                        startActivity(intent);
                    }else if (TYPE_STORE_GOODS.equals(coupon.getShopType())){
                        int type = 1;
                        intent.putExtra("type",type);
                        startActivity(intent);
                    }
                }
            }
        });
        // Only pull-down refresh is allowed; each refresh reloads the whole list.
        mRefreshLayout.setEnableLoadmore(false);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                getData();
            }
        });
    }

    private void initData() {
        // The dialog is shown only on the first load, and both callbacks hide it.
        DialogFactory.showRequestDialog(mActivity);
        getData();
    }

    private void getData() {
        HttpParams params = OkClient.getParamsInstance().put("token", Constants.Token)
                .put("type",type).put("shopid", "0").getParams();
        Logger.i("params",String.valueOf(type));
        OkClient.getInstance().get("http://shop.api.mallapp.example/api/User/QueryMyCoupons", params, new OkClient.EntityCallBack<MyCouponEntity>(mActivity, MyCouponEntity.class) {
            @Override
            public void onSuccess(Response<MyCouponEntity> response) {
                super.onSuccess(response);
                DialogFactory.hideRequestDialog();
                // The view may already be destroyed and unbound when the response arrives, so the
                // refresh layout can be null.
                if (mRefreshLayout!=null){
                    mRefreshLayout.finishRefresh();
                }
                MyCouponEntity body = response.body();
                // A null body or a nonzero error code leaves the current list unchanged.
                if (body!=null && body.getErrorCode() == 0){
                    setData(body.getResult());
                }
            }

            @Override
            public void onError(Response<MyCouponEntity> response) {
                super.onError(response);
                DialogFactory.hideRequestDialog();
                if (mRefreshLayout!=null){
                    mRefreshLayout.finishRefresh();
                }
            }
        });
    }

    /**
     * Cleared and refilled in place on every load; the adapter and the click listener both read
     * this same list.
     */
    private List<Coupon> couponList = new ArrayList<Coupon>();
    private void setData(List<MyCouponEntity.ResultBean> result) {
        couponList.clear();
        for (MyCouponEntity.ResultBean body : result) {
            String name = body.getShopName();
            // Numeric fields become strings by concatenation with "", so a money value of 5
            // becomes "5".
            String money = body.getCM_Money()+"";
            String couponid = body.getCM_Id()+"";
            String endTime = body.getCM_EndTime();
            String shopid = body.getCM_ShopId()+"";
            String type = body.getCM_Type()+"";
            String shopType = body.getServiceType()+"";
            Coupon coupon = new Coupon();
            coupon.setName(name);
            // Every coupon loaded here is marked as held.
            coupon.setHave(true);
            coupon.setMoney(money);
            coupon.setCouponId(couponid);
            coupon.setEndTime(endTime);
            coupon.setType(type);
            coupon.setShopType(shopType);
            coupon.setShopId(shopid);

            couponList.add(coupon);
        }
        adapter.setNewData(couponList);
    }


    @OnClick(R.id.more)
    public void onViewClicked() {
        // The "more" link opens the full coupon list screen.
        startActivity(new Intent(mActivity, CouponMoreActivity.class));
    }
}
