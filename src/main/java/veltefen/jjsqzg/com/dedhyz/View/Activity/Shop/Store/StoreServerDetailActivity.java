/*
 * Shows the detail page of a store service product and lets the user dial the shop, add the item
 * to the cart, buy it, read reviews or share it. onCreate configures the views, then getData
 * fetches the details for the product id from the launching intent, and setData fills the price,
 * promotion rows, description, image banner and first review. setData also stores the shop id,
 * product, phone and last image URL, which the click handler reads later. The share path builds
 * its text from what setData rendered into the TextViews, so it reflects the loaded data. Banner
 * autoplay runs between onResume and onStop.
 */
package veltefen.jjsqzg.com.dedhyz.View.Activity.Shop.Store;

import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lzy.ninegrid.ImageInfo;
import com.lzy.ninegrid.preview.ImagePreviewActivity;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.listener.OnBannerListener;

import veltefen.jjsqzg.com.dedhyz.Controller.Common.Comm;
import veltefen.jjsqzg.com.dedhyz.Controller.Common.okgo.OkClient;
import veltefen.jjsqzg.com.dedhyz.Controller.Conf.Api;
import veltefen.jjsqzg.com.dedhyz.Controller.Conf.Constants;
import veltefen.jjsqzg.com.dedhyz.Controller.UiView.StarBar;
import veltefen.jjsqzg.com.dedhyz.Controller.UiView.UiAlertDialog;
import veltefen.jjsqzg.com.dedhyz.Controller.Util.DialogFactory;
import veltefen.jjsqzg.com.dedhyz.Controller.Util.GlideUtils;
import veltefen.jjsqzg.com.dedhyz.Controller.Util.Logger;
import veltefen.jjsqzg.com.dedhyz.Controller.Util.ShareUtils;
import veltefen.jjsqzg.com.dedhyz.Controller.Util.TimeUtils;
import veltefen.jjsqzg.com.dedhyz.Controller.Util.ToastUtils;
import veltefen.jjsqzg.com.dedhyz.Controller.Wiget.GlideTransform.GlideImageLoader;
import veltefen.jjsqzg.com.dedhyz.Field.AddToShopCartResult;
import veltefen.jjsqzg.com.dedhyz.Field.CartSku;
import veltefen.jjsqzg.com.dedhyz.Field.ProductDetail;
import veltefen.jjsqzg.com.dedhyz.Field.ProductIDBean;
import veltefen.jjsqzg.com.dedhyz.Field.ProductShareDetailBean;
import veltefen.jjsqzg.com.dedhyz.Field.TBProductBean;
import veltefen.jjsqzg.com.dedhyz.R;
import veltefen.jjsqzg.com.dedhyz.View.Activity.Base.BaseActivity;
import veltefen.jjsqzg.com.dedhyz.View.Activity.User.List.Coupon.StoreCouponActivity;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import qiu.niorgai.StatusBarCompat;

public class StoreServerDetailActivity extends BaseActivity {

    @BindView(R.id.store_server_banner)
    Banner mStoreServerBanner;
    @BindView(R.id.store_server_price)
    TextView mStoreServerPrice;
    @BindView(R.id.store_server_name)
    TextView mStoreServerName;
    @BindView(R.id.store_server_describe)
    TextView mStoreServerDescribe;
    @BindView(R.id.store_server_comment_size)
    TextView mStoreServerCommentSize;
    @BindView(R.id.comment_icon)
    ImageView mCommentIcon;
    @BindView(R.id.comment_name)
    TextView mCommentName;
    @BindView(R.id.comment_star)
    StarBar mCommentStar;
    @BindView(R.id.comment_time)
    TextView mCommentTime;
    @BindView(R.id.comment_content)
    TextView mCommentContent;
    @BindView(R.id.comment_box)
    LinearLayout mCommentBox;
    @BindView(R.id.product_unit)
    TextView productUnit;
    @BindView(R.id.store_product_detail_discount)
    LinearLayout storeProductDetailDiscount;
    @BindView(R.id.store_product_detail_discount_num)
    TextView storeProductDetailDiscountNum;
    @BindView(R.id.store_product_detail_fullcut)
    LinearLayout storeProductDetailFullcut;
    @BindView(R.id.store_product_detail_fullcut_num)
    TextView storeProductDetailFullcutNum;
    @BindView(R.id.store_product_detail_coupons)
    LinearLayout storeProductDetailCoupons;
    @BindView(R.id.store_product_detail_coupons_num)
    TextView storeProductDetailCouponsNum;
    @BindView(R.id.store_server_price_cost)
    TextView storeServerPriceCost;
    /**
     * banner加载的图片对象
     **/
    List<String> imgList = new ArrayList<>();
    /**
     * Read from the intent in getData, defaulting to 2 when the extra is absent; used for the cart
     * request, the review screen and the share payload.
     */
    private int productid;
    /**
     * Starts as the intent's "shopid" extra (default 0) and is replaced by the shop id from the
     * loaded details once setData runs.
     */
    private int shopid;
    /**
     * Null until details load; the dial action shows a toast instead of a dialog while it is
     * empty.
     */
    private String phone;
    /**
     * Set only by setData, so it stays null until a successful response; the share action checks
     * this before building anything.
     */
    private ProductDetail.ResultBean product;
    /**
     * After setData's image loop this holds the URL of the last main image, which the share action
     * uses as the share picture.
     */
    private String imageUrl;


    /**
     * setContentView must run before ButterKnife.bind so the bound views exist, and initView runs
     * before initData so the banner is configured before setData hands it images.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_server);
        StatusBarCompat.translucentStatusBar(this);
        ButterKnife.bind(this);

        initView();
        initData();
    }

    private void initView() {
        mStoreServerBanner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
        mStoreServerBanner.setIndicatorGravity(BannerConfig.CENTER);
        mStoreServerBanner.setImageLoader(new GlideImageLoader());
        mStoreServerBanner.setDelayTime(4000);
        mStoreServerBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {

                // Each click rebuilds the shared imageInfo list from imgList, clearing it first so
                // repeated clicks don't pile up duplicates; the clicked position opens the preview
                // at that image.
                if (imgList.size() > 0) {
                    imageInfo.clear();
                    for (String url : imgList) {
                        ImageInfo info = new ImageInfo();
                        info.bigImageUrl = url;
                        info.thumbnailUrl = url;
                        imageInfo.add(info);
                    }
                    Intent intent = new Intent(mActivity, ImagePreviewActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("IMAGE_INFO", (Serializable) imageInfo);
                    bundle.putInt("CURRENT_ITEM", position);//图片下标（即选中第几个图片）
                    intent.putExtras(bundle);
                    mActivity.startActivity(intent);
                }
            }
        });
        // Hidden until setData finds a non-zero review count.
        mCommentBox.setVisibility(View.GONE);
        // OR-ing keeps the paint's existing flags while adding strike-through, so the original
        // price is drawn crossed out.
        storeServerPriceCost.getPaint().setFlags(storeServerPriceCost.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //中划线
    }

    /**
     * The loading dialog shown here is hidden in both onSuccess and onError of getData's request.
     */
    private void initData() {
        DialogFactory.showRequestDialog(mContext);
        getData();
    }


    private void getData() {
        shopid = getIntent().getIntExtra("shopid", 0);
        productid = getIntent().getIntExtra("productid", 2);
        final HttpParams params = OkClient.getParamsInstance()
                .put("productid", productid)
                .getParams();
        OkClient.getInstance()
                .get("http://shop.api.example/api/Page/QueryProductDetails", params, new OkClient.EntityCallBack<ProductDetail>(mContext, ProductDetail.class) {
                    @Override
                    public void onError(Response<ProductDetail> response) {
                        super.onError(response);
                        DialogFactory.hideRequestDialog();
                    }

                    @Override
                    public void onSuccess(Response<ProductDetail> response) {
                        super.onSuccess(response);
                        DialogFactory.hideRequestDialog();
                        ProductDetail body = response.body();
                        if (body != null) {
                            // A non-zero error code hides the dialog but leaves every view at its
                            // layout default.
                            if (body.getErrorCode() == 0) {
                                setData(body.getResult());
                            }
                        }
                    }
                });
    }


    /**
     * Each promotion row (discount, full-cut, coupon) stays visible only when its list is
     * non-empty and is hidden otherwise.
     */
    private void setData(final ProductDetail.ResultBean body) {
        if (body != null) {
            if (body.getTB_Discount().size() > 0) {
                // Only the first discount entry is shown.
                storeProductDetailDiscountNum.setText("该商品 " + body.getTB_Discount().get(0).getCM_Discount() + " 折");
            } else {
                storeProductDetailDiscount.setVisibility(View.GONE);
            }
            if (body.getTB_FullCuts().size() > 0) {
                String fullCutStr = "";
                for (TBProductBean.TBFullCutBean tbFullCutBean : body.getTB_FullCuts()) {
                    // Every full-cut entry is appended with two trailing spaces; for example
                    // getCM_Reduce 100 and getCM_Money 20 append "满100减20  ".
                    fullCutStr += "满" + tbFullCutBean.getCM_Reduce() + "减" + tbFullCutBean.getCM_Money() + "  ";
                }
                storeProductDetailFullcutNum.setText(fullCutStr);
            } else {
                storeProductDetailFullcut.setVisibility(View.GONE);
            }
            if (body.getTB_Coupons().size() > 0) {
                // Tapping the coupon count opens the coupon list for this product's shop, with the
                // "store" flag set to true.
                storeProductDetailCouponsNum.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, StoreCouponActivity.class);
                        intent.putExtra("shopid", body.getShopid());
                        intent.putExtra("store", true);
                        startActivity(intent);
                    }
                });
            } else {
                storeProductDetailCoupons.setVisibility(View.GONE);
            }
            this.shopid = body.getShopid();
            this.product = body;
            if (isNotEmpty(body.getProductName()))
                mStoreServerName.setText(body.getProductName());
            mStoreServerPrice.setText("" + body.getSKUprice_Min());
            // The struck-through cost is shown only when sales and cost differ; the share action
            // later checks this view's visibility to decide whether to mention the original price.
            if (body.getSales() != body.getCost())
                storeServerPriceCost.setText("¥ " + body.getCost());
            else
                storeServerPriceCost.setVisibility(View.GONE);
            if (isNotEmpty(body.getMdetails()))
                mStoreServerDescribe.setText(Html.fromHtml(body.getMdetails()));
            this.phone = body.getContactPhone();
            int evaluateCount = body.getEvaluateCount();
            mStoreServerCommentSize.setText(evaluateCount + "条评论");
            // Cleared first so a repeated call does not append the same images again to the banner
            // list.
            imgList.clear();
            List<TBProductBean.MainImgBean> imgs = body.getMainImg();
            if (imgs != null) {
                if (imgs.size() > 0) {
                    for (TBProductBean.MainImgBean mainImgBean : imgs) {
                        imageUrl = "" + mainImgBean.getImgserver();
                        imgList.add(imageUrl);
                    }
                }
            }
            // The banner is given the list even when it is empty.
            mStoreServerBanner.setImages(imgList);
            mStoreServerBanner.start();
            productUnit.setText("  /" + body.getUnit());

            // Only the first review from getTB_Evaluates is displayed; the star bar is hidden
            // whenever the review box is shown.
            if (evaluateCount != 0) {
                mCommentBox.setVisibility(View.VISIBLE);
                TBProductBean.TBEvaluatesBean tb_evaluates = body.getTB_Evaluates();
                String firstContent = tb_evaluates.getFirstContent();
                if (isNotEmpty(firstContent))
                    mCommentContent.setText(firstContent);
                mCommentStar.setVisibility(View.GONE);
                GlideUtils.loadAvatar(mContext, "" + tb_evaluates.getHeadImageUrl(), mCommentIcon);
                String nickName = tb_evaluates.getNickName();
                if (isNotEmpty(nickName))
                    mCommentName.setText(nickName);
                String createTime = tb_evaluates.getCM_CreateTime();
                // The raw time is parsed with the pattern yyyy-MM-dd'T'HH:mm:ss.SSS into
                // milliseconds, then reformatted by TimeUtils, and shown only if the result is
                // non-empty.
                createTime = TimeUtils.millis2String(TimeUtils.string2Millis(createTime,
                        new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.getDefault())));
                if (isNotEmpty(createTime))
                    mCommentTime.setText(createTime);
            }

        }
    }


    @Override
    protected void onResume() {
        // Autoplay restarts on every resume and is stopped in onStop, so the banner does not
        // rotate while the screen is not visible.
        super.onResume();
        //开始轮播
        mStoreServerBanner.startAutoPlay();
    }

    @Override
    protected void onStop() {
        super.onStop();
        //结束轮播
        mStoreServerBanner.stopAutoPlay();
    }

    @OnClick({R.id.back_pre, R.id.store_server_service, R.id.store_server_cart, R.id.store_server_buy
            , R.id.store_server_evalutate, R.id.top_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_pre:
                finish();
                break;
            // With a number present, a confirmation dialog is shown, and only the OK button opens
            // the dialer via ACTION_DIAL, which pre-fills the number without placing the call.
            case R.id.store_server_service:
                //联系店铺
                if (TextUtils.isEmpty(phone))
                    ToastUtils.notify("暂无号码");
                else
                    Comm.AlertTip(mContext, "是否拨打：" + phone, new UiAlertDialog.UiAlertDialogLinster() {
                        @Override
                        public void Click(int type) {
                            if (type == UiAlertDialog.ALERT_OK) {
                                mContext.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
                            }
                        }
                    });
                break;
            case R.id.store_server_cart:
                //加入购物车
                addToCart();
                break;
            case R.id.store_server_buy:
                //立即购买
                if (Comm.isLogin(mContext)) {
                    Intent intent = new Intent(mContext, StoreServerBuyActivity.class);
                    intent.putExtra("shopid", shopid);
                    intent.putExtra("product", product);
                    startActivity(intent);
                }

                break;
            case R.id.store_server_evalutate:
                // The review screen receives the product id taken from the intent, not one from
                // the loaded details.
                Intent intent = new Intent(mContext, ProductEvalutateActivity.class);
                intent.putExtra("productid", productid);
                startActivity(intent);
                break;
            case R.id.top_share:
                // Sharing needs a logged-in user and loaded details, since the text below reads
                // the product and the rendered price views.
                if (Comm.isLogin(mActivity) && product != null) {
                    // cost becomes a price suffix: with the cost view showing "¥ 50" and the unit
                    // view "  /hour", the trimmed texts give " 原价¥ 50/hour"; without a visible
                    // cost it is just "/hour".
                    String cost = "";
                    if (storeServerPriceCost.getVisibility() == View.VISIBLE) {
                        cost = " 原价" + storeServerPriceCost.getText().toString().trim();
                    }
                    cost += productUnit.getText().toString().trim();
                    // The share payload is the product id, type 2 and the current member's id,
                    // converted to JSON and Base64-encoded URL-safe; encodeString stays null if
                    // the UTF-8 decoding throws.
                    ProductIDBean idBean = new ProductIDBean();
                    idBean.setProductid(productid);
                    idBean.setType(2);
                    idBean.setShareid(Constants.userInfo.getMemberID());
                    JSONObject jsonObject = (JSONObject) JSON.toJSON(idBean);
                    String encodeString = null;
                    try {
                        encodeString = new String(Base64.encode(jsonObject.toString().getBytes(), Base64.URL_SAFE), "utf-8");
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                    String price = "";
                    // With the original price visible the text has two lines, original and
                    // discounted, each followed by the unit text; otherwise only the discounted
                    // line appears. The discounted figure is the minimum SKU price setData wrote.
                    if (storeServerPriceCost.getVisibility() == View.VISIBLE) {
                        price = "【在售价】 " + storeServerPriceCost.getText().toString()
                                + productUnit.getText().toString() +
                                "\n" + "【折后价】 ¥ " + mStoreServerPrice.getText().toString()
                                + productUnit.getText().toString();
                    } else
                        price = "【折后价】 ¥ " + mStoreServerPrice.getText().toString()
                                + productUnit.getText().toString();

                    // The copyable text is the product name, the price lines, a dashed separator,
                    // then the encoded payload placed between two fixed text segments.
                    String codeContent = "" + product.getProductName() + "\n" + price +
                            "\n-----------------------\n" + "\u5fa9\u00b7\u5236\u8fd9\u6bb5\u63cf\u8ff0\uff0c\u20ac"
                            + encodeString
                            + "\u20ac\uff0c\u5491\u959e\u3010\u96c6\u96c6\u793e\u533a\u3011\u5373\u53ef\u67e5\u770b";
                    ProductShareDetailBean shareDetailBean = new ProductShareDetailBean();
                    shareDetailBean.setTitle(product.getProductName());
                    shareDetailBean.setMdetails(product.getMdetails());
                    shareDetailBean.setCodeContent(codeContent);
                    // The short price text is "¥", the trimmed minimum price and the cost suffix
                    // built above.
                    shareDetailBean.setPriceContent("¥"+mStoreServerPrice.getText().toString().trim()+cost);
                    shareDetailBean.setImgUrl(imageUrl);
                    shareDetailBean.setShareUrl(Api.getProductShareUrl("" + product.getProductid()));
                    // The banner image URLs are passed as an array, or null when there are none.
                    shareDetailBean.setImgList(isEmptyList(imgList) ? null : imgList.toArray(new String[imgList.size()]));
                    ShareUtils.showShareHtml(mContext, shareDetailBean);
                }
                break;
        }
    }

    /**
     * Reused by the banner click listener, which clears and refills it before each preview.
     */
    private List<ImageInfo> imageInfo = new ArrayList<>(); //图片对象，用于图片预览

    /**
     * The cart entry is always one unit with issku "0". It is marked shared with the stored share
     * token only when the saved share entity's product id, compared as a string, equals this
     * product id; otherwise isshare is "0" and the token empty.
     */
    private void addToCart() {
        DialogFactory.showRequestDialog(mContext);
        CartSku cartSku = new CartSku();
        cartSku.setProductid("" + productid);
        cartSku.setCount("" + 1);
        cartSku.setIssku("0");
        if (Constants.shareEntity != null && isNotEmpty(Constants.shareEntity.getServeProductId())
                && TextUtils.equals("" + productid, Constants.shareEntity.getServeProductId())) {
            cartSku.setIsshare("1");
            cartSku.setStoken(Constants.shareEntity.getToken());
        } else {
            cartSku.setIsshare("0");
            cartSku.setStoken("");
        }
        String jsonstr = JSON.toJSONString(cartSku);
        Logger.i("jsonstr", jsonstr);
        // The login token and the JSON-encoded cart entry go as separate request parameters.
        HttpParams params = OkClient.getParamsInstance()
                .put("token", Constants.Token)
                .put("json", jsonstr)
                .getParams();
        OkClient.getInstance()
                .get("http://shop.api.example/api/User/AddToShopCart", params, new OkClient.EntityCallBack<AddToShopCartResult>(mContext, AddToShopCartResult.class) {
                    @Override
                    public void onSuccess(Response<AddToShopCartResult> response) {
                        super.onSuccess(response);
                        DialogFactory.hideRequestDialog();
                        AddToShopCartResult body = response.body();
                        // Success is reported only when a body arrived and its error code is 0;
                        // any other response shows the failure toast.
                        if (body != null && body.getErrorCode() == 0) {
                            ToastUtils.success("成功加入购物车");
                        } else {
                            ToastUtils.error("加入购物车失败");
                        }
                    }

                    @Override
                    public void onError(Response<AddToShopCartResult> response) {
                        ToastUtils.error("加入购物车失败");
                        DialogFactory.hideRequestDialog();
                    }
                });
    }

}
