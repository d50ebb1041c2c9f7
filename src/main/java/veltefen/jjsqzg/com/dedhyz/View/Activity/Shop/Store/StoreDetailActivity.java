/*
 * Loads one shop's page by shopid and fills a header with its name, description and round logo. If
 * the shop has a buyer notice, it is shown first in a dialog. It then builds three tabs (menu,
 * evaluations, shop details) in a ViewPager linked to a TabLayout. The tabs are created only after
 * a successful response with error code 0, so a failed load leaves the pager empty. The shopid and
 * type taken from the intent are passed on to the menu tab and to the coupon screen.
 */
package veltefen.jjsqzg.com.dedhyz.View.Activity.Shop.Store;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import veltefen.jjsqzg.com.dedhyz.Controller.Common.okgo.OkClient;
import veltefen.jjsqzg.com.dedhyz.Controller.Util.DialogFactory;
import veltefen.jjsqzg.com.dedhyz.Controller.Util.Logger;
import veltefen.jjsqzg.com.dedhyz.Controller.Util.TextUtil;
import veltefen.jjsqzg.com.dedhyz.Controller.Wiget.GlideTransform.GlideCircleTransform;
import veltefen.jjsqzg.com.dedhyz.Controller.Wiget.NoticeDialogFragment;
import veltefen.jjsqzg.com.dedhyz.Field.ShopDetial;
import veltefen.jjsqzg.com.dedhyz.R;
import veltefen.jjsqzg.com.dedhyz.View.Activity.Base.BaseFragmentActivity;
import veltefen.jjsqzg.com.dedhyz.View.Activity.User.List.Coupon.StoreCouponActivity;
import veltefen.jjsqzg.com.dedhyz.View.Adapter.BaseFragmentPagerAdapter;
import veltefen.jjsqzg.com.dedhyz.View.Fragment.Index.Shop.Detail.StoreCommentFragment;
import veltefen.jjsqzg.com.dedhyz.View.Fragment.Index.Shop.Detail.StoreDetailFragment;
import veltefen.jjsqzg.com.dedhyz.View.Fragment.Index.Shop.Detail.StoreMenuFragment;

import java.util.ArrayList;
import java.util.List;

public class StoreDetailActivity extends BaseFragmentActivity {

    private BaseFragmentPagerAdapter adapter;

    /**
     * Filled in setMainData() with the three tab fragments, in the same order as the titles array
     * there.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    /**
     * Taken from the intent (default 1) and passed on unchanged to the menu fragment and to the
     * coupon screen.
     */
    private int type;

    @BindView(R.id.top_title)
    TextView mTopTitle;
    @BindView(R.id.rootView)
    RelativeLayout mRootView;
    @BindView(R.id.store_detail_icon)
    ImageView mStoreDetailIcon;
    @BindView(R.id.store_detail_title)
    TextView mStoreDetailTitle;
    @BindView(R.id.store_detail_content)
    TextView mStoreDetailContent;

    @BindView(R.id.store_detail_tabLayout)
    TabLayout mStoreDetailTabLayout;
    @BindView(R.id.store_detail_viewPager)
    ViewPager mStoreDetailViewPager;
    private int shopid;
    private NoticeDialogFragment noticeDialogFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_detail);
        ButterKnife.bind(this);
        // The defaults apply when the caller leaves out the extras: shopid 2, type 1.
        shopid = getIntent().getIntExtra("shopid", 2);
        type = getIntent().getIntExtra("type", 1);
        initData();
    }

    private void initData() {
        DialogFactory.showRequestDialog(mContext);
        HttpParams params = OkClient.getParamsInstance()
                .put("shopid", shopid)
                .getParams();
        OkClient.getInstance().get("http://shop.api.example/api/Page/ShopPage", params, new OkClient.EntityCallBack<ShopDetial>(mContext, ShopDetial.class) {
            @Override
            public void onError(Response<ShopDetial> response) {
                super.onError(response);
                // The dialog is hidden in both callbacks, so it closes whether or not the request
                // succeeds.
                DialogFactory.hideRequestDialog();
            }

            @Override
            public void onSuccess(Response<ShopDetial> response) {
                super.onSuccess(response);
                DialogFactory.hideRequestDialog();
                ShopDetial body = response.body();
                if (body != null) {
                    // A non-zero error code, or a null result, leaves the header blank and builds
                    // no tabs.
                    if (body.getErrorCode() == 0) {
                        setMainData(body.getResult());
                    }
                }
            }
        });
    }

    private void setMainData(ShopDetial.ResultBean body) {
        if (body != null) {
            String shopName = body.getShopName();
            String buyerAlert = body.getBuyerAlert();
            // The notice is trimmed and shown before the header and tabs are filled in. It is
            // skipped when TextUtil reports it empty.
            if (TextUtil.isNotEmpty(buyerAlert)) {
                showNoticeDialog(buyerAlert.trim());
            }
            if (shopName != null) {
                mStoreDetailTitle.setText(shopName);
                mTopTitle.setText(shopName);
            }
            // The note takes priority: it is converted from HTML to plain text, and the address is
            // shown only when the note is empty.
            if (TextUtil.isNotEmpty(body.getNote())) {
                String note = TextUtil.htmlToText(body.getNote());
                Logger.i(note);
                mStoreDetailContent.setText(note);
            } else if (body.getAddress() != null) {
                mStoreDetailContent.setText(body.getAddress());
            }

            // Concatenation turns a null logo into the string "null" rather than passing null to
            // Glide. The error drawable covers any load that fails.
            String logo = "" + body.getLogo();
            if (mStoreDetailIcon != null && mContext != null) {
                Glide.with(mContext)
                        .load(logo)
                        .transform(new GlideCircleTransform(mContext))
                        .error(R.mipmap.jjcommunity)
                        .into(mStoreDetailIcon);
            }

            // Titles are matched to fragments by position, so this order has to follow the three
            // add() calls below.
            String[] titles = {"菜单", "评价", "店铺"};

            fragmentList.add(StoreMenuFragment.newInstance(shopid, type, body));
            fragmentList.add(StoreCommentFragment.newInstance(shopid));
            fragmentList.add(StoreDetailFragment.newInstance(shopid, body));

            // With exactly three pages, a limit of 3 keeps every tab's fragment alive when the
            // user switches tabs.
            mStoreDetailViewPager.setOffscreenPageLimit(3);
            adapter = new BaseFragmentPagerAdapter(getSupportFragmentManager());
            adapter.setData(fragmentList, titles);
            mStoreDetailViewPager.setAdapter(adapter);
            // TabLayout builds its tabs from the adapter's page titles and keeps tab selection and
            // pager position in sync.
            mStoreDetailTabLayout.setupWithViewPager(mStoreDetailViewPager);
        }
    }

    /**
     * Reuses one dialog fragment across calls. The message is passed as the fragment tag argument
     * of show().
     */
    public void showNoticeDialog(String message) {
        if (noticeDialogFragment == null)
            noticeDialogFragment = new NoticeDialogFragment();
        noticeDialogFragment.show(getSupportFragmentManager(), message);
    }

    /**
     * tv_search is registered for clicks but has no case in the switch, so clicking it does
     * nothing here.
     */
    @OnClick({R.id.top_prev, R.id.store_coupon, R.id.tv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_prev:
                finish();
                break;
            case R.id.store_coupon:
                // The coupon screen receives this shop's id and type, plus store=true.
                Intent intent = new Intent(mContext, StoreCouponActivity.class);
                intent.putExtra("shopid", shopid);
                intent.putExtra("type", type);
                intent.putExtra("store", true);
                startActivity(intent);
                break;
        }
    }
}
