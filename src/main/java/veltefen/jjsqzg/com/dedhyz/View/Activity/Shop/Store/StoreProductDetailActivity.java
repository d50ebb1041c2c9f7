/*
 * Shows one shop product, whose id comes from the launching intent, and lets the user add it to
 * the cart, buy it, call the seller, open its reviews or share it. onCreate binds the views,
 * initView sets up the banner and the struck-through cost, then initData requests the details.
 * setData fills the screen and stores product, shopId, phone, the image list and the SKU dialog,
 * which the click handlers read later. For products with SKUs, both cart and buy open the dialog,
 * whose submit sets skuId and buyCount and then calls addToCart; otherwise addToCart sends skuId 0
 * and buyCount 1.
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
import com.youth.banner.listener.OnBannerListener;

import veltefen.jjsqzg.com.dedhyz.Controller.Common.Comm;
import veltefen.jjsqzg.com.dedhyz.Controller.Common.okgo.OkClient;
import veltefen.jjsqzg.com.dedhyz.Controller.Conf.Api;
import veltefen.jjsqzg.com.dedhyz.Controller.Conf.Constants;
import veltefen.jjsqzg.com.dedhyz.Controller.UiView.StarBar;
import veltefen.jjsqzg.com.dedhyz.Controller.UiView.UiAlertDialog;
import veltefen.jjsqzg.com.dedhyz.Controller.Util.GlideUtils;
import veltefen.jjsqzg.com.dedhyz.Controller.Util.Logger;
import veltefen.jjsqzg.com.dedhyz.Controller.Util.ShareUtils;
import veltefen.jjsqzg.com.dedhyz.Controller.Util.TimeUtils;
import veltefen.jjsqzg.com.dedhyz.Controller.Util.ToastUtils;
import veltefen.jjsqzg.com.dedhyz.Controller.Wiget.GlideTransform.GlideImageLoader;
import veltefen.jjsqzg.com.dedhyz.Controller.Wiget.SkuSelectDialogFragment.SkuSelectDialogFragment;
import veltefen.jjsqzg.com.dedhyz.Field.AddToShopCartResult;
import veltefen.jjsqzg.com.dedhyz.Field.BaseEntity;
import veltefen.jjsqzg.com.dedhyz.Field.CartSku;
import veltefen.jjsqzg.com.dedhyz.Field.ProductDetail;
import veltefen.jjsqzg.com.dedhyz.Field.ProductIDBean;
import veltefen.jjsqzg.com.dedhyz.Field.ProductShareDetailBean;
import veltefen.jjsqzg.com.dedhyz.Field.TBProductBean;
import veltefen.jjsqzg.com.dedhyz.R;
import veltefen.jjsqzg.com.dedhyz.View.Activity.Base.BaseActivity;
import veltefen.jjsqzg.com.dedhyz.View.Activity.User.List.Cart.ShoppingCartActivity;
import veltefen.jjsqzg.com.dedhyz.View.Activity.User.List.Coupon.StoreCouponActivity;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import qiu.niorgai.StatusBarCompat;

public class StoreProductDetailActivity extends BaseActivity {

    @BindView(R.id.product_banner)
    Banner mProductBanner;
    @BindView(R.id.product_name)
    TextView mProductName;
    @BindView(R.id.product_price_cost)
    TextView productPriceCost;
    @BindView(R.id.comment_star)
    StarBar mCommentStar;
    @BindView(R.id.product_price)
    TextView mProductPrice;
    @BindView(R.id.product_unit)
    TextView productUnit;
    @BindView(R.id.product_comment_size)
    TextView mProductCommentSize;
    @BindView(R.id.product_describe)
    TextView mProductDescribe;
    @BindView(R.id.store_product_detail_discount_num)
    TextView storeProductDetailDiscountNum;
    @BindView(R.id.store_product_detail_discount)
    LinearLayout storeProductDetailDiscount;
    @BindView(R.id.store_product_detail_fullcut_num)
    TextView storeProductDetailFullcutNum;
    @BindView(R.id.store_product_detail_fullcut)
    LinearLayout storeProductDetailFullcut;
    @BindView(R.id.store_product_detail_coupons_num)
    TextView storeProductDetailCouponsNum;
    @BindView(R.id.store_product_detail_coupons)
    LinearLayout storeProductDetailCoupons;
    @BindView(R.id.comment_box)
    LinearLayout mCommentBox;
    @BindView(R.id.comment_icon)
    ImageView mCommentIcon;
    @BindView(R.id.comment_name)
    TextView mCommentName;
    @BindView(R.id.comment_time)
    TextView mCommentTime;
    @BindView(R.id.comment_content)
    TextView mCommentContent;

    /**
     * Contact number copied from the details; when it is empty or null, the service button shows a
     * warning instead of offering to dial.
     */
    private String phone;
    /**
     * Set to -1 when the intent carries no "productid" extra; sent with the details request and
     * placed in the cart and share payloads.
     */
    private int productid;
    /**
     * Main image URLs, rebuilt on each setData call; they feed the banner, the full-screen preview
     * and the share image list.
     */
    List<String> imgList = new ArrayList<>();
    /**
     * Ends up holding the last main image URL from setData and is used as the share image; stays
     * null when the product has no images.
     */
    private String imageurl;
    /**
     * Set to true only when the details contain a non-empty SKU list; it decides whether cart and
     * buy open the SKU dialog or act directly.
     */
    private boolean skuExist;
    /**
     * Null until the details load; the buy and share handlers check this before using it.
     */
    private ProductDetail.ResultBean product;
    private SkuSelectDialogFragment skuDialog;
    /**
     * Zero means no SKU was chosen, and addToCart then sends a non-SKU order; only the SKU
     * dialog's submit changes it.
     */
    private int skuId = 0;
    /**
     * Stays 1 for direct adds; the SKU dialog's submit replaces it with the chosen quantity.
     */
    private int buyCount = 1;
    /**
     * The same object as product, kept under its TBProductBean type for the SKU dialog and the
     * share URL.
     */
    private TBProductBean tbProduct;
    private int shopId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_product_detail);
        StatusBarCompat.translucentStatusBar(this);
        ButterKnife.bind(this);
        productid = getIntent().getIntExtra("productid",-1);
        initView();
        initData();
    }
    /**
     * Reused on every banner click: cleared and rebuilt from imgList, so it always matches the
     * current images.
     */
    private List<ImageInfo> imageInfo = new ArrayList<>();
    private void initView() {
        //设置banner图属性
        mProductBanner.setBannerStyle(1);
        mProductBanner.setIndicatorGravity(6);
        mProductBanner.setImageLoader(new GlideImageLoader());
        mProductBanner.setDelayTime(4000);
        mProductBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // With no images there is nothing to preview, so a click does nothing.
                if(imgList.size()>0){
                    imageInfo.clear();
                    for (String str:imgList){
                        ImageInfo info = new ImageInfo();
                        info.bigImageUrl = str;
                        info.thumbnailUrl = str;
                        imageInfo.add(info);
                    }
                    Intent intent = new Intent(mActivity, ImagePreviewActivity.class);
                    Bundle bundle = new Bundle();
                    // The cast is needed because the field is declared as List; the ArrayList
                    // behind it can be put into the bundle.
                    bundle.putSerializable(ImagePreviewActivity.IMAGE_INFO, (Serializable) imageInfo);
                    // The tapped banner position becomes the preview's starting page, so the
                    // preview opens on the image that was clicked.
                    bundle.putInt(ImagePreviewActivity.CURRENT_ITEM, position);
                    intent.putExtras(bundle);
                    mActivity.startActivity(intent);
                }
            }
        });
        // Hidden until setData finds at least one review.
        mCommentBox.setVisibility(View.GONE);
        // ORs the strike-through flag into the existing paint flags so the other flags stay set;
        // this marks the cost as a crossed-out original price.
        productPriceCost.getPaint().setFlags(productPriceCost.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
    }

    private void initData() {
        // The loading view is hidden in onFinish, which runs whether the request succeeds or
        // fails.
        showLoadView();
        HttpParams params = OkClient.getParamsInstance()
                .put("productid", productid)
                .getParams();
        OkClient.getInstance().get("https://shop.api.example/api/Page/QueryProductDetails", params, new OkClient.EntityCallBack<ProductDetail>(mContext, ProductDetail.class) {
            @Override
            public void onFinish() {
                hideLoadView();
            }

            @Override
            public void onSuccess(Response<ProductDetail> response) {
                super.onSuccess(response);
                ProductDetail body = response.body();
                if (body != null) {
                    // Only error code 0 fills the screen; any other code leaves the views empty
                    // and shows no message here.
                    if (body.getErrorCode() == 0) {
                        setData(body.getResult());
                    }
                }
            }
        });
    }

    private void setData(final ProductDetail.ResultBean result) {
        if (result != null) {
            product = result;
            shopId = result.getShopid();
            // Only the first discount entry is shown; for example a first CM_Discount of 8.5 gives
            // "该商品 8.5 折".
            if (result.getTB_Discount().size() > 0) {
                storeProductDetailDiscountNum.setText("该商品" + " " + result.getTB_Discount().get(0).getCM_Discount() + " 折");
            } else {
                storeProductDetailDiscount.setVisibility(View.GONE);
            }
            if (result.getTB_FullCuts().size() > 0) {
                String str = "";
                // Every full-cut rule is appended with two trailing spaces; for example, reduce
                // 100 and money 20 give "满100减20  ".
                for (TBProductBean.TBFullCutBean tbFullCutBean : result.getTB_FullCuts()) {
                    str += "满" + tbFullCutBean.getCM_Reduce() + "减"+tbFullCutBean.getCM_Money()+"  ";
                }
                storeProductDetailFullcutNum.setText(str);
            } else {
                storeProductDetailFullcut.setVisibility(View.GONE);
            }
            if(result.getTB_Coupons().size()>0){
                // The listener is attached only when coupons exist; the coupon screen opens for
                // this shop only when Comm.isLogin returns true.
                storeProductDetailCouponsNum.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (Comm.isLogin(mContext)) {
                            Intent intent = new Intent(mContext,StoreCouponActivity.class);
                            intent.putExtra("shopid",shopId);
                            intent.putExtra("store",true);
                            startActivity(intent);
                        }
                    }
                });
            }else{
                storeProductDetailCoupons.setVisibility(View.GONE);
            }
            // Kept for the SKU dialog and the share URL; result serves both as ResultBean and as
            // TBProductBean.
            tbProduct = result;
            imgList.clear();
            List<TBProductBean.MainImgBean> imgs = result.getMainImg();
            if (isNotEmptyList(imgs)) {
                for (TBProductBean.MainImgBean img : imgs) {
                    // Concatenating with "" turns a null server path into the text "null" instead
                    // of adding a null entry.
                    imgList.add("" + img.getImgserver());
                    imageurl = ""+img.getImgserver();
                }
            }
            // The banner is given the list even when it is empty, so images from an earlier load
            // do not remain.
            mProductBanner.setImages(imgList);
            mProductBanner.start();

            String productName = result.getProductName();
            if (isNotEmpty(productName)) {
                mProductName.setText(productName);
            }
            // The cost is shown struck through only when it differs from the sales price; when
            // they are equal the cost view is hidden, and the share text relies on that
            // visibility.
            if(result.getSales()!=result.getCost()){
                productPriceCost.setText("¥ "+result.getCost());
            }else{
                productPriceCost.setVisibility(View.GONE);
            }

            int evaluateCount = result.getEvaluateCount();
            mProductCommentSize.setText(evaluateCount + "条评论");
            if (isNotEmpty(result.getMdetails())) {
                mProductDescribe.setText(Html.fromHtml(result.getMdetails()));
            }
            phone = result.getContactPhone();
            productUnit.setText(" /"+result.getUnit());
            // A nonzero count shows the first review, read from TB_Evaluates, which is then
            // expected to be non-null.
            if (evaluateCount != 0) {
                mCommentBox.setVisibility(View.VISIBLE);
                TBProductBean.TBEvaluatesBean tb_evaluates = result.getTB_Evaluates();
                String firstContent = tb_evaluates.getFirstContent();
                if (isNotEmpty(firstContent)) {
                    mCommentContent.setText(firstContent);
                }
                mCommentStar.setVisibility(View.GONE);
                GlideUtils.loadAvatar(mContext,""+tb_evaluates.getHeadImageUrl(),mCommentIcon);
                String nickName = tb_evaluates.getNickName();
                if (isNotEmpty(nickName)) {
                    mCommentName.setText(nickName);
                }
                String createTime = tb_evaluates.getCM_CreateTime();
                // The server time is parsed with a pattern of date, a literal T, then time with
                // milliseconds, and is then reformatted by TimeUtils.millis2String.
                long l = TimeUtils.string2Millis(createTime, new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.getDefault()));
                createTime = TimeUtils.millis2String(l);
                if (isNotEmpty(createTime)) {
                    mCommentTime.setText(createTime);
                }
            }
            if (isNotEmptyList(result.getTB_SKU())) {
                skuExist = true;
                skuDialog = new SkuSelectDialogFragment();
                // The submit path always ends in addToCart, so in SKU mode the buy button also
                // adds to the cart.
                skuDialog.setOnSubmitListener(new SkuSelectDialogFragment.SubmitListener() {
                    @Override
                    public void setOnSubmitListener(TBProductBean.TBSKUBean tbskuBean, int buyNum) {
                        skuId = tbskuBean.getSkuid();
                        buyCount = buyNum;
                        addToCart();
                    }
                });
                // Equal bounds show one price, while different bounds show a range; for example,
                // 10 and 25 give "10~25".
                if (result.getSKUprice_Min() == result.getSKUprice_Max()) {
                    mProductPrice.setText(result.getSKUprice_Min() + " ");
                } else {
                    mProductPrice.setText(result.getSKUprice_Min() + "~" + result.getSKUprice_Max());
                }
            } else {
                // Without SKUs, the minimum SKU price field is still the one that holds the
                // displayed price.
                mProductPrice.setText(""+result.getSKUprice_Min());
            }
        }
    }

    /**
     * Builds a CartSku, serializes it with fastjson and sends it with the login token; skuId 0
     * selects a non-SKU entry with no skus list, and otherwise exactly one SkusBean carries the
     * chosen SKU and count.
     */
    private void addToCart(){
        showLoadView("加入购物车");
        CartSku cartSku = new CartSku();
        cartSku.setProductid("" + productid);
        cartSku.setCount(""+buyCount);
        if(skuId==0){
            cartSku.setIssku("0");
            // Marks the add as shared only when the stored share entity points at this product;
            // for example, productid 42 matches a stored id of "42", which sends isshare "1" with
            // the share token, while any mismatch sends "0" and an empty token.
            if(Constants.shareEntity!=null&&isNotEmpty(Constants.shareEntity.getStoreProductId())&&TextUtils.equals(""+productid,Constants.shareEntity.getStoreProductId())){
                cartSku.setIsshare("1");
                cartSku.setStoken(Constants.shareEntity.getToken());
            }else{
                cartSku.setIsshare("0");
                cartSku.setStoken("");
            }
        }else{
            cartSku.setIssku("1");
            List<CartSku.SkusBean> list = new ArrayList<>();
            CartSku.SkusBean skusBean = new CartSku.SkusBean();
            skusBean.setCount(""+buyCount);
            skusBean.setSkuid(""+skuId);
            // Same share check as the non-SKU branch, applied to the SKU entry.
            if(Constants.shareEntity!=null&&isNotEmpty(Constants.shareEntity.getStoreProductId())&&TextUtils.equals(""+productid,Constants.shareEntity.getStoreProductId())){
                cartSku.setIsshare("1");
                cartSku.setStoken(Constants.shareEntity.getToken());
            }else{
                cartSku.setIsshare("0");
                cartSku.setStoken("");
            }
            list.add(skusBean);
            cartSku.setSkus(list);
        }
        String jsonStr = JSON.toJSONString(cartSku);
        Logger.i("jsonstr",jsonStr);
        // The whole cart payload travels as one "json" parameter next to the token.
        HttpParams params = OkClient.getParamsInstance()
                .put("token", Constants.Token)
                .put("json", jsonStr)
                .getParams();
        OkClient.getInstance().get("https://shop.api.example/api/User/AddToShopCart", params, new OkClient.EntityCallBack<AddToShopCartResult>(mContext, AddToShopCartResult.class) {
            @Override
            public void onError(Response<AddToShopCartResult> response) {
                // A failed request hides the loading view and reports the failure, matching the
                // handling for a null body or a nonzero code in onSuccess.
                hideLoadView();
                ToastUtils.error("加入购物车失败");
            }

            @Override
            public void onSuccess(Response<AddToShopCartResult> response) {
                super.onSuccess(response);
                hideLoadView();
                BaseEntity body = response.body();
                if (body != null) {
                    if (body.getErrorCode() == 0) {
                        ToastUtils.success("成功加入购物车");
                        // Only SKU-mode adds go on to open the cart screen; direct adds just show
                        // the toast.
                        if(skuExist){
                            startActivity(new Intent(mActivity, ShoppingCartActivity.class));
                        }
                    } else {
                        ToastUtils.error("加入购物车失败");
                    }
                } else {
                    ToastUtils.error("加入购物车失败");
                }
            }
        });
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Autoplay runs only while the screen is resumed and is stopped again in onStop.
        mProductBanner.startAutoPlay();
    }

    @Override
    protected void onStop() {
        super.onStop();
        mProductBanner.stopAutoPlay();
    }

    @OnClick({R.id.back_pre,R.id.store_server_cart, R.id.store_server_buy, R.id.store_server_service, R.id.store_server_evalutate, R.id.top_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_pre:
                finish();
                break;
            case R.id.store_server_cart:
                if(skuExist){
                    // skuDialog is non-null here because setData creates it in the same branch
                    // that sets skuExist.
                    skuDialog.show(getSupportFragmentManager(), tbProduct);
                }else{
                    addToCart();
                }
                break;
            case R.id.store_server_buy:
                // Buying requires login; without SKUs it opens the buy screen with the loaded
                // product and shop id, and it does nothing until the details have arrived.
                if(Comm.isLogin(mContext)) {
                    if(skuExist){
                        skuDialog.show(getSupportFragmentManager(), tbProduct);
                    }else{
                        if(product!=null){
                            Intent intent = new Intent(mContext,StoreServerBuyActivity.class);
                            intent.putExtra("shopid",shopId);
                            intent.putExtra("product",product);
                            startActivity(intent);
                        }
                    }
                }
                break;
            case R.id.store_server_service:
                if(isNotEmpty(phone)){
                    // Asks for confirmation first; ACTION_DIAL only opens the dialer with the
                    // number filled in and does not place the call.
                    Comm.AlertTip(mContext, "是否拨打：" + phone, new UiAlertDialog.UiAlertDialogLinster() {
                        @Override
                        public void Click(int type) {
                            if (type == UiAlertDialog.ALERT_OK)
                                mContext.startActivity(new Intent(Intent.ACTION_DIAL,
                                        Uri.parse("tel:" + phone)));
                        }
                    });
                }else{
                    ToastUtils.warning("暂无号码");
                }
                break;
            case R.id.store_server_evalutate:
                // Opens the reviews for this product id even before the details load.
                Intent intent = new Intent(mContext,ProductEvalutateActivity.class);
                intent.putExtra("productid",productid);
                startActivity(intent);
                break;
            case R.id.top_share:
                // Sharing needs a login and loaded details; if either is missing, the tap does
                // nothing.
                if(Comm.isLogin(mActivity) && product != null){
                    String cost = "";
                    // Visibility of the cost view tells whether there is a separate original price
                    // to mention.
                    if(productPriceCost.getVisibility()==View.VISIBLE){
                        cost = " 原价"+productPriceCost.getText().toString().trim();
                    }
                    // The unit text, such as " /kg" after trimming, is appended whether or not the
                    // original price was added.
                    cost = cost+productUnit.getText().toString().trim();
                    ProductIDBean idBean = new ProductIDBean();
                    idBean.setProductid(productid);
                    idBean.setType(1);
                    idBean.setShareid(Constants.userInfo.getMemberID());
                    // The product id, type 1 and the sharer's member id are turned into JSON, then
                    // Base64-encoded with the URL-safe alphabet for the copyable text.
                    JSONObject jsonObject = (JSONObject) JSON.toJSON(idBean);
                    String encodeString = null;
                    try {
                        // If the encoding throws, encodeString stays null and the share text
                        // contains "null" between the markers.
                        encodeString = new String(Base64.encode(jsonObject.toString().getBytes(), Base64.URL_SAFE), "utf-8");
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                    String price = "";
                    // With a visible cost, the text lists both the on-sale and discounted prices,
                    // each followed by the unit; otherwise only the discounted price appears.
                    if(productPriceCost.getVisibility()==View.VISIBLE){
                        price = "【在售价】 "+productPriceCost.getText().toString()+productUnit.getText().toString()+"\n【折后价】 ¥ "+mProductPrice.getText().toString()+productUnit.getText().toString();
                    }else{
                        price = "【折后价】 ¥ "+mProductPrice.getText().toString()+productUnit.getText().toString();
                    }

                    String codeContent = product.getProductName()+"\n"+price+"\n-----------------------\n"+"復·制这段描述，"+"€"+encodeString+"€"+"，咑閞【集集社区】即可查看";
                    ProductShareDetailBean shareDetailBean = new ProductShareDetailBean();
                    shareDetailBean.setTitle(product.getProductName());
                    shareDetailBean.setMdetails(product.getMdetails());
                    shareDetailBean.setCodeContent(codeContent);
                    // Combines the displayed price with the optional original price and the unit
                    // built above.
                    shareDetailBean.setPriceContent("¥"+mProductPrice.getText().toString().trim()+cost);
                    shareDetailBean.setImgUrl(imageurl);
                    shareDetailBean.setShareUrl(Api.getProductShareUrl(""+tbProduct.getProductid()));
                    // Passes null instead of an empty array when there are no images.
                    shareDetailBean.setImgList(isEmptyList(imgList)?null:imgList.toArray(new String[imgList.size()]));
                    ShareUtils.showShareHtml(mContext,shareDetailBean);
                }
                break;
        }
    }
}
