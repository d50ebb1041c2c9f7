/*
 * Shows one shop's details (address, description, opening hours) from the serialized result passed
 * in its arguments, and lets the user call the shop, view its picture or pick a map app to
 * navigate there. When the view is created it reads the arguments, fills the text views and starts
 * a single high-accuracy location request. The location callback stores the fix in the shared
 * Constants.location and only then builds the map-choice dialog, so tapping the address does
 * nothing until a usable fix has arrived. The picture row fetches the shop page again on each tap,
 * and onDestroyView stops the location client and releases the bound views.
 */
package veltefen.jjsqzg.com.dedhyz.View.Fragment.Index.Shop.Detail;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.lzy.ninegrid.ImageInfo;
import com.lzy.ninegrid.preview.ImagePreviewActivity;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnItemClickListener;

import veltefen.jjsqzg.com.dedhyz.Controller.Common.Comm;
import veltefen.jjsqzg.com.dedhyz.Controller.Common.okgo.OkClient;
import veltefen.jjsqzg.com.dedhyz.Controller.Conf.Constants;
import veltefen.jjsqzg.com.dedhyz.Controller.UiView.UiAlertDialog;
import veltefen.jjsqzg.com.dedhyz.Controller.Util.Logger;
import veltefen.jjsqzg.com.dedhyz.Controller.Util.MapUtils;
import veltefen.jjsqzg.com.dedhyz.Controller.Util.TextUtil;
import veltefen.jjsqzg.com.dedhyz.Field.LocalLocation;
import veltefen.jjsqzg.com.dedhyz.Field.ShopDetial;
import veltefen.jjsqzg.com.dedhyz.R;
import veltefen.jjsqzg.com.dedhyz.View.Activity.Shop.NaviWeb.NaviWebActivity;
import veltefen.jjsqzg.com.dedhyz.View.Adapter.ListItemAdapter;
import veltefen.jjsqzg.com.dedhyz.View.Fragment.Base.BaseFragment;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@SuppressLint("ValidFragment")
public class StoreDetailFragment extends BaseFragment implements AMapLocationListener {

    @BindView(R.id.store_detail_address)
    TextView mStoreDetailAddress;
    @BindView(R.id.store_detail_time)
    TextView mStoreDetailTime;
    @BindView(R.id.store_detial_content)
    TextView mStoreDetialContent;
    /**
     * Set by ButterKnife.bind in onCreateView and released in onDestroyView; a second unbind
     * throws.
     */
    Unbinder unbinder;
    @BindView(R.id.rll_see_shop_pic)
    RelativeLayout rllSeeShopPic;

    public AMapLocationClientOption mLocationOption = null;
    public AMapLocationClient mlocationClient = null;

    /**
     * Restored from the arguments in onCreateView, so it is not null only if the creator passed a
     * shop.
     */
    private ShopDetial.ResultBean body;

    private int shopid = 0;

    /**
     * Stays null until onLocationChanged receives a non-zero fix, and is rebuilt on each such fix.
     */
    private DialogPlus mapDialog;

    private List<String> mapList;

    private String phone;

    /**
     * Reused across taps; seeShopPic clears it first so the preview only ever holds the one
     * picture just fetched.
     */
    private List<ImageInfo> imageInfo = new ArrayList<>();

    public StoreDetailFragment() {
    }

    /** The shop goes into the arguments, which the system hands back when it recreates this fragment. */
    public StoreDetailFragment(int shopId, ShopDetial.ResultBean body) {
        Bundle args = new Bundle();
        args.putInt("shopid", shopId);
        args.putSerializable("body", body);
        setArguments(args);
    }


    public static StoreDetailFragment newInstance(int shopId, ShopDetial.ResultBean body) {
        StoreDetailFragment fragment = new StoreDetailFragment(shopId, body);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reading the arguments here rather than relying on the constructor keeps the shop
        // available after the system recreates the fragment with the no-argument constructor.
        shopid = getArguments().getInt("shopid");
        body = (ShopDetial.ResultBean) getArguments().getSerializable("body");
        View rootView = inflater.inflate(R.layout.fragment_store_detail, container, false);
        unbinder = ButterKnife.bind(this, rootView);

        // initView needs the bound text views, so it must run after ButterKnife.bind.
        initView();
        setLocation();

        return rootView;
    }


    private void initView() {
        String address = body.getAddress();
        // Empty values leave the layout's default text in place instead of blanking it.
        if (TextUtil.isNotEmpty(address)) {
            mStoreDetailAddress.setText(address);
        }
        String note = body.getNote();
        if (TextUtil.isNotEmpty(note))
            mStoreDetialContent.setText("\t\t\t\t" + TextUtil.htmlToText(note));
        String startTime = body.getWorktimeBegin();
        String endTime = body.getWorktimeEnd();
        if (TextUtil.isNotEmpty(startTime) && TextUtil.isNotEmpty(endTime)) {
            // Both ends must be present; with only one, the hours line keeps its layout default.
            mStoreDetailTime.setText(startTime + " 至 " + endTime);
        }
        // Kept for callPhone, which shows and dials this number later.
        phone = body.getContactPhone();
    }

    private void initDialog() {
        // The list is rebuilt from scratch, so a repeated fix does not duplicate entries.
        mapList = new ArrayList<>();

        if (MapUtils.isBaiduMapExist(mActivity)) {
            mapList.add("百度地图");
        }
        if (MapUtils.isGaodeMapExist(mActivity)) {
            mapList.add("高德地图");
        }
        if (MapUtils.isTencentMapExist(mActivity)) {
            mapList.add("腾讯地图");
        }
        // The web entry is added unconditionally, so the dialog always offers at least one choice
        // even with no map app installed.
        mapList.add("网页地图");

        ListItemAdapter adapter = new ListItemAdapter();
        adapter.setData(mapList, mActivity);

        mapDialog = DialogPlus.newDialog(getActivity())
                .setGravity(Gravity.CENTER)
                .setAdapter(adapter)
                .setFooter(R.layout.dialog_footer)
                .setOnClickListener(new com.orhanobut.dialogplus.OnClickListener() {
                    @Override
                    public void onClick(DialogPlus dialog, View view) {
                        if (view.getId() == R.id.dialog_cancel) {
                            dialog.dismiss();
                        }
                    }
                })
                .setOnItemClickListener(new OnItemClickListener() {

                    @Override
                    public void onItemClick(DialogPlus dialog, Object item, View view, int position) {
                        // The shop's Y position is used as latitude and X as longitude.
                        double lat = body.getPositionY();
                        double lon = body.getPositionX();
                        // Dispatch is by the label text, so each case must match the string added
                        // to mapList exactly; an unmatched label just closes the dialog.
                        switch ("" + item) {
                            case "百度地图":
                                // The shop coordinates are converted from GCJ-02 to BD-09 before
                                // being handed to the first app, which is given no start point.
                                double[] latlon = MapUtils.gcj02_To_Bd09(lat, lon);
                                MapUtils.startNaviWithBaidu(mActivity, latlon[0], latlon[1]);
                                break;
                            case "高德地图":
                                // Constants.location is non-null here because this dialog is only
                                // created after onLocationChanged has filled it.
                                MapUtils.startNaviWithGaode(mActivity, Constants.location.getLatitude(), Constants.location.getLongitude(), lat, lon);
                                break;
                            case "腾讯地图":
                                MapUtils.startNaviWithTencent(mActivity, Constants.location.getLatitude(), Constants.location.getLongitude(), lat, lon);
                                break;
                            case "网页地图":
                                Intent intent = new Intent(mActivity, NaviWebActivity.class);
                                String url = MapUtils.getWebUrlWithGaode(Constants.location.getLatitude(), Constants.location.getLongitude(), lat, lon);
                                intent.putExtra("url", url);
                                startActivity(intent);
                                break;
                        }
                        dialog.dismiss();
                    }
                })
                .create();
    }


    private void setLocation() {
        mlocationClient = new AMapLocationClient(mActivity);
        mLocationOption = new AMapLocationClientOption();

        // 设置定位监听
        mlocationClient.setLocationListener(this);
        // 设置高精度定位模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // With once-location set, the client delivers a single result, so the two-second interval
        // has no repeating effect here.
        mLocationOption.setInterval(2000);
        mLocationOption.setOnceLocation(true);
        mlocationClient.setLocationOption(mLocationOption);
        mlocationClient.startLocation();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check and reset make a second call harmless and stop a destroyed client from
        // being reused.
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
            mlocationClient = null;
        }
        unbinder.unbind();
    }

    @OnClick(R.id.store_detail_phone)
    public void callPhone() {
        Comm.AlertTip(mActivity, "是否拨打：" + phone, new UiAlertDialog.UiAlertDialogLinster() {
            @Override
            public void Click(int type) {
                if (type == UiAlertDialog.ALERT_OK) {
                    // ACTION_DIAL only opens the dialer with the number filled in; the user still
                    // places the call.
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
                    // Needed because the dialer is started from outside the fragment's own task
                    // flow via the activity reference.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mActivity.startActivity(intent);
                }
            }
        });
    }

    @OnClick(R.id.store_detail_address_box)
    public void searchAddress() {
        // Before the first valid fix the dialog does not exist and the tap is ignored.
        if (mapDialog != null) {
            mapDialog.show();
        }
    }


    @OnClick(R.id.rll_see_shop_pic)
    public void seeShopPic() {
        imageInfo.clear();
        HttpParams params = OkClient.getParamsInstance()
                .put("shopid", shopid)
                .getParams();
        OkClient.getInstance().get("http://shop.api.storefront.example/api/Page/ShopPage", params, new OkClient.EntityCallBack<ShopDetial>(mActivity, ShopDetial.class) {
            @Override
            public void onSuccess(Response<ShopDetial> response) {
                super.onSuccess(response);
                try {
                    String img = response.body().getResult().getOtherimg();
                    // Pictures are separated by '|' and only the first is shown; for example
                    // "a.jpg|b.jpg" gives "a.jpg", and a value with no '|' is used whole.
                    String[] imgs = img.split("\\|");
                    if (imgs.length > 0) {
                        img = imgs[0];
                    }

                    ImageInfo info = new ImageInfo();
                    info.bigImageUrl = img;
                    info.thumbnailUrl = img;
                    imageInfo.add(info);

                    Intent intent = new Intent(mActivity, ImagePreviewActivity.class);
                    Bundle bundle = new Bundle();
                    // The preview activity reads its images and start index from these two keys.
                    bundle.putSerializable("IMAGE_INFO", (Serializable) imageInfo);
                    bundle.putInt("CURRENT_ITEM", 0);
                    intent.putExtras(bundle);
                    mActivity.startActivity(intent);

                } catch (Exception e) {
                    // Any failure, such as a missing result or picture field, is only printed and
                    // no preview opens.
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response<ShopDetial> response) {
                super.onError(response);
            }
        });
    }


    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (aMapLocation != null) {
            Logger.i("location", aMapLocation.getLatitude() + "    " + aMapLocation.getLongitude());
            if (Constants.location == null) {
                Constants.location = new LocalLocation();
            }
            // A latitude or longitude of exactly zero is treated as no fix, so nothing is stored
            // and the dialog is not built.
            if (aMapLocation.getLatitude() != 0 && aMapLocation.getLongitude() != 0) {
                Constants.location.setLatitude(aMapLocation.getLatitude());
                Constants.location.setLongitude(aMapLocation.getLongitude());
                // Street name and number are joined with no separator.
                Constants.location.setAddress(aMapLocation.getStreet() + aMapLocation.getStreetNum());
                initDialog();
            }
        }
    }
}
