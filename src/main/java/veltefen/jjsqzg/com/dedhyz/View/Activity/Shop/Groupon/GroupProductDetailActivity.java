/*
 * Shows one group-buy product: it fetches the details for the group id passed in the launching
 * Intent, then fills a banner, a single price or a price range, a start or end countdown and the
 * first review. Tapping buy opens a bottom popup in which the user picks up to two attribute
 * values and a quantity. The matching detail id and price are then packed into a GrouponProduct
 * and handed to GrouponBuyActivity. The field `detail` is set only by a successful fetch, and
 * sharing, buying and submitting all read it. Each buy tap calls initSkuWindow and then
 * setGoodWindow, in that order, to rebuild and fill the popup.
 */
package veltefen.jjsqzg.com.dedhyz.View.Activity.Shop.Groupon;

import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Base64;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.ninegrid.ImageInfo;
import com.lzy.ninegrid.preview.ImagePreviewActivity;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.orhanobut.dialogplus.DialogPlus;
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
import veltefen.jjsqzg.com.dedhyz.Controller.Util.TextUtil;
import veltefen.jjsqzg.com.dedhyz.Controller.Util.TimeUtils;
import veltefen.jjsqzg.com.dedhyz.Controller.Util.ToastUtils;
import veltefen.jjsqzg.com.dedhyz.Controller.Wiget.CircleRelativeLayout;
import veltefen.jjsqzg.com.dedhyz.Controller.Wiget.CountDownTimerView;
import veltefen.jjsqzg.com.dedhyz.Controller.Wiget.GlideTransform.GlideCircleTransform;
import veltefen.jjsqzg.com.dedhyz.Controller.Wiget.GlideTransform.GlideImageLoader;
import veltefen.jjsqzg.com.dedhyz.Field.GrouponProduct;
import veltefen.jjsqzg.com.dedhyz.Field.GrouponProductDetail;
import veltefen.jjsqzg.com.dedhyz.Field.ProductIDBean;
import veltefen.jjsqzg.com.dedhyz.Field.ProductShareDetailBean;
import veltefen.jjsqzg.com.dedhyz.Field.ShopDetial;
import veltefen.jjsqzg.com.dedhyz.R;
import veltefen.jjsqzg.com.dedhyz.View.Activity.Base.BaseActivity;
import veltefen.jjsqzg.com.dedhyz.View.Activity.Shop.Store.ProductEvalutateActivity;
import veltefen.jjsqzg.com.dedhyz.View.Adapter.RecyclerSkuOneAdapter;
import veltefen.jjsqzg.com.dedhyz.View.Adapter.RecyclerSkuTwoAdapter;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import qiu.niorgai.StatusBarCompat;

public class GroupProductDetailActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.back_pre)
    CircleRelativeLayout mBackPre;
    @BindView(R.id.product_name)
    TextView mProductName;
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
    @BindView(R.id.groupon_phone)
    RelativeLayout mGrouponPhone;
    @BindView(R.id.groupon_evalutate)
    LinearLayout mGrouponEvalutate;
    @BindView(R.id.groupon_buy)
    TextView mGrouponBuy;
    @BindView(R.id.store_server_comment_size)
    TextView mCommentSize;
    @BindView(R.id.notify_text)
    TextView mNotifyText;
    @BindView(R.id.countDown)
    CountDownTimerView mCountDown;
    @BindView(R.id.rootView)
    RelativeLayout mRootView;
    @BindView(R.id.product_banner)
    Banner mProductBanner;
    @BindView(R.id.product_money)
    TextView mProductMoney;

    @BindView(R.id.product_money_cost)
    TextView productMoneyCost;
    @BindView(R.id.tv_product_unit)
    TextView tvProductUnit;

    /**
     * Holds the banner image URLs. setMainData rebuilds it, and the banner preview and the share
     * payload read it.
     */
    List<String> imgList = new ArrayList<>();
    /**
     * Scratch list that is rebuilt from imgList on every banner tap before the preview screen
     * opens.
     */
    private List<ImageInfo> imageInfo = new ArrayList<>();
    /**
     * Group id from the Intent extra "id". It is sent as the "groupid" query parameter and written
     * into the share token. It is null if the extra is absent, a case showShare checks for.
     */
    private String id;
    /**
     * Stays null until a response arrives with a non-null body and error code 0. The share, review
     * and buy paths test it before use.
     */
    private GrouponProductDetail.ResultBean detail;
    /**
     * Contact number taken from the loaded detail and offered in the dial prompt. It is null
     * before data arrives.
     */
    private String phone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_detail);
        // Binding has to come after setContentView so the annotated views can be found in the
        // inflated layout. initialize relies on them.
        ButterKnife.bind(this);
        StatusBarCompat.translucentStatusBar(this);
        id = getIntent().getStringExtra("id");
        initialize();
    }

    private void initialize() {
        // The views are configured first so that the asynchronous data callback finds the banner
        // loader and timer listener already set.
        initView();
        initData();
    }


    private void initView() {
        // When the countdown to the start reaches zero, the countdown to the end begins. Otherwise
        // the page shows the group as ended and hides the timer.
        mCountDown.setTimerFinishListener(new CountDownTimerView.TimerFinishListener() {
            @Override
            public void onTimerFinish() {
                long nowTime = System.currentTimeMillis();
                // detail is non-null here because the timer is only ever started from setMainData,
                // which runs after detail is assigned.
                long endTime = TextUtil.formatTimeToLong(detail.getTimeEnd());
                if (endTime > nowTime) {
                    mNotifyText.setText("距离团购结束");
                    // For example, if the end lies 3,600,000 ms after now, a one-hour countdown
                    // starts and the label switches to the "until end" text.
                    mCountDown.start(endTime - nowTime);
                    return;
                }
                ToastUtils.notify("团购时间结束！！！");
                mNotifyText.setText("团购已结束");
                mCountDown.setVisibility(View.GONE);
            }
        });

        //设置图片加载器
        mProductBanner.setImageLoader(new GlideImageLoader());
        //设置banner样式
        mProductBanner.setBannerStyle(1);
        //设置轮播时间
        mProductBanner.setDelayTime(4000);
        // Tapping a banner page opens a full-screen preview of every banner image, starting at the
        // tapped index. With no images the tap does nothing.
        mProductBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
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
                    // The list goes in as a Serializable under IMAGE_INFO, and the tapped position
                    // goes under CURRENT_ITEM. These are the keys the preview activity is given.
                    bundle.putSerializable("IMAGE_INFO", (Serializable) imageInfo);
                    bundle.putInt("CURRENT_ITEM", position);
                    intent.putExtras(bundle);
                    mActivity.startActivity(intent);
                }
            }
        });
    }

    /**
     * Requests the group details with the single parameter "groupid". Only a non-null body with
     * error code 0 fills the page. Any other outcome leaves the page empty and detail null, and
     * onError only defers to the base callback.
     */
    private void initData() {
        HttpParams param = new HttpParams();
        param.put("groupid", id);
        OkClient.getInstance().get("http://shop.api.example/api/Page/QueryGroupProductDetails", param, new OkClient.EntityCallBack<GrouponProductDetail>(mContext,GrouponProductDetail.class) {
            @Override
            public void onError(Response<GrouponProductDetail> response) {
                super.onError(response);
            }

            @Override
            public void onSuccess(Response<GrouponProductDetail> response) {
                super.onSuccess(response);
                GrouponProductDetail body = response.body();
                if(body!=null && body.getErrorCode()==0){
                    detail = body.getResult();
                    setMainData(detail);
                }
            }
        });
    }

    /**
     * Fills every page section from one result and starts the right countdown. Times are parsed
     * with TextUtil.formatTimeToLong and compared to the device clock. For example, a start
     * 1,800,000 ms after now shows the "until start" label with a 30-minute timer. When that
     * finishes, the listener set in initView moves on to the end countdown.
     */
    private void setMainData(GrouponProductDetail.ResultBean body) {
        phone = body.getContactPhone();
        long startTime = TextUtil.formatTimeToLong(body.getTimeStar());
        long nowTime = System.currentTimeMillis();
        long endTime = TextUtil.formatTimeToLong(body.getTimeEnd());
        // Logs the three parsed times, which helps when the server time format does not parse as
        // expected.
        Logger.i("time", startTime, nowTime, endTime);
        //还未到团购时间
        if (startTime > nowTime) {
            mNotifyText.setText("距离团购开始");
            long timeleft = startTime - nowTime;
            mCountDown.start(timeleft);
        } else if (nowTime > endTime) {
            mNotifyText.setText("团购已结束");
            mCountDown.setVisibility(View.GONE);
        } else {
            long timeleft = endTime - nowTime;
            mCountDown.start(timeleft);
        }
        // The bounds start outside any real price, so the first SKU price replaces both. For
        // prices 12.5, 9.9 and 20, min becomes 9.9 and max becomes 20, and both are formatted by
        // keepTwoDouble.
        double moneyMin = Integer.MAX_VALUE;
        double moneyMax = -1;
        boolean has_sku = false;
        //banner setting
        imgList.clear();
        // Concatenating with "" turns a null image URL into the text "null" rather than a null
        // entry. imageUrl ends up as the last URL, and showShare uses it as the share image.
        for (GrouponProductDetail.ResultBean.MainImgBean mainImgBean : body.getMainImg()) {
            imgList.add("" + mainImgBean.getImgserver());
            imageUrl = "" + mainImgBean.getImgserver();
        }
        //团购商品详情列表
        List<GrouponProductDetail.ResultBean.TBActivityListGroupBuyProductBean> tb_details = body.getTB_ActivityListGroupBuy_Product();
        if (isNotEmptyList(tb_details)) {
            //skuID为0的商品直接显示价格，否则统计sku价格区间
            for (GrouponProductDetail.ResultBean.TBActivityListGroupBuyProductBean detail : tb_details) {
                // Rows with skuID 0 set the price text directly. Other rows only widen the range.
                // has_sku is reassigned on every row, so after the loop it reflects the last row
                // alone.
                if (detail.getSkuID() == 0) {
                    has_sku = false;
                    // The struck-through old price shows only when it differs exactly from the
                    // activity price. Equal values hide it.
                    if (detail.getPriceOld() == detail.getActivityPrice()) {
                        productMoneyCost.setVisibility(View.GONE);
                    } else {
                        productMoneyCost.setVisibility(View.VISIBLE);
                        // OR-ing the flag keeps the paint's existing flags and adds the
                        // strike-through.
                        productMoneyCost.getPaint().setFlags(productMoneyCost.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);//设置中划线
                        productMoneyCost.setText(detail.getPriceOld() +" ");
                    }
                    mProductMoney.setText("" + detail.getActivityPrice());
                } else {
                    has_sku = true;
                    double activityPrice = detail.getActivityPrice();
                    if (activityPrice > moneyMax) moneyMax = activityPrice;
                    if (activityPrice < moneyMin) moneyMin = activityPrice;
                }
            }
            // When the last row carries a SKU, the range replaces any single price set earlier and
            // the old price is hidden.
            if (has_sku) {
                productMoneyCost.setVisibility(View.GONE);
                mProductMoney.setText(TextUtil.keepTwoDouble(moneyMin) + " - " + TextUtil.keepTwoDouble(moneyMax));
            }
        }

        // The banner gets the rebuilt list before start so it renders the current images.
        mProductBanner.setImages(imgList);
        mProductBanner.start();
        // The unit is shown after two spaces and a slash, for example "  /kg". showShare later
        // reads this text back and trims it to "/kg".
        tvProductUnit.setText("  /"+ body.getUnit());
        //商品详情
        if (isNotEmpty(body.getProductName())) {
            mProductName.setText(body.getProductName());
        }

        //商品评论
        if (body.getEvaluateCount() == 0) {
            // With no reviews, the preview box is hidden and the reviews row stops taking clicks.
            mCommentBox.setVisibility(View.GONE);
            mGrouponEvalutate.setClickable(false);
        } else {
            // Any exception in this block is swallowed, leaving the review fields as far as they
            // got. Examples are a null evaluate object, malformed CM_Json or an unparseable time.
            try {
                GrouponProductDetail.ResultBean.TBEvaluatesBean tb_evaluates = body.getTB_Evaluates();
                //评论人昵称
                if (isNotEmpty(tb_evaluates.getNickName())) {
                    mCommentName.setText(tb_evaluates.getNickName());
                }
                //评论人头像
                Glide.with(mContext).load("" + tb_evaluates.getHeadImageUrl())
                        .transform(new GlideCircleTransform(mContext), new CenterCrop(mContext)).into(mCommentIcon);
                //评论json
                String evaluateJson = tb_evaluates.getCM_Json();
                // The review body arrives as a JSON string inside the response and is parsed with
                // fastjson. Only the first entry in its list is shown.
                GrouponProductDetail.ResultBean.TBEvaluatesBean.Evaluate evaluate = JSON.parseObject(evaluateJson, GrouponProductDetail.ResultBean.TBEvaluatesBean.Evaluate.class);
                //评论实体列表
                List<GrouponProductDetail.ResultBean.TBEvaluatesBean.Evaluate.EvaluateBean> evaluateList = evaluate.getEvaluate();
                if (!TextUtil.isEmptyList(evaluateList)) {
                    GrouponProductDetail.ResultBean.TBEvaluatesBean.Evaluate.EvaluateBean evaluateBean = evaluateList.get(0);
                    //评论内容
                    if (isNotEmpty(evaluateBean.getContent())) {
                        mCommentContent.setText(evaluateBean.getContent());
                    }
                    //星级评定
                    mCommentStar.setVisibility(View.GONE);
                    //评论时间
                    DateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.getDefault());
                    // The regex cuts fractional seconds down to three digits so the SSS pattern
                    // can parse them. For example, ".1234567+0800" becomes ".123+0800". The parsed
                    // millis are then reformatted with TimeUtils.DEFAULT_FORMAT.
                    String time = TimeUtils.millis2String(TimeUtils.string2Millis(evaluateBean.getTime().replaceFirst("(\\.\\d{3})\\d+", "$1"), format), TimeUtils.DEFAULT_FORMAT);
                    if (isNotEmpty(time)) {
                        mCommentTime.setText(time);
                    }
                }
            } catch (Exception e) {
            }
        }
        // The count text is always set, so zero reviews reads "0条评论".
        mCommentSize.setText(body.getEvaluateCount() + "条评论");


    }

    @Override
    protected void onStart() {
        super.onStart();
        // Banner autoplay follows the activity's visibility: it starts in onStart and stops in
        // onStop.
        mProductBanner.startAutoPlay();
    }

    @Override
    protected void onStop() {
        super.onStop();
        mProductBanner.stopAutoPlay();
    }

    @Override
    protected void onDestroy() {
        // The countdown is torn down before the base class finishes destruction.
        mCountDown.destroy();
        super.onDestroy();
    }

    /**
     * Handles the page buttons. Share needs a login check, the phone button asks before dialling,
     * the reviews button opens the review list, and buy opens the popup.
     */
    @OnClick({R.id.groupon_buy, R.id.top_share, R.id.back_pre, R.id.groupon_phone, R.id.groupon_evalutate})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_pre:
                finish();
                break;
            case R.id.top_share:
                if(Comm.isLogin(mActivity)){
                    showShare();
                }
                break;
            case R.id.groupon_phone:
                // The confirm prompt shows the number. Only the OK result launches ACTION_DIAL,
                // which opens the dialer with the number filled in rather than placing the call.
                Comm.AlertTip(mContext, "是否拨打：" + phone, new UiAlertDialog.UiAlertDialogLinster() {
                    @Override
                    public void Click(int type) {
                        if (type == UiAlertDialog.ALERT_OK) {
                            mContext.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
                        }
                    }
                });
                break;
            case R.id.groupon_evalutate:
                Intent intent = new Intent(mContext, ProductEvalutateActivity.class);
                // If details have not loaded, the review screen opens without a "productid" extra.
                if(detail!=null){
                    intent.putExtra("productid",detail.getProductid());
                }
                startActivity(intent);
                break;

            case R.id.groupon_buy:
                buy();
                break;

        }
    }
    /**
     * Opens the SKU popup only for a logged-in user, with loaded details and at least one group
     * product row. The popup view is inflated again on every tap.
     */
    private void buy() {
        if(Comm.isLogin(mContext) && detail != null){
            List<GrouponProductDetail.ResultBean.TBActivityListGroupBuyProductBean> groupList = detail.getTB_ActivityListGroupBuy_Product();
            if (!TextUtil.isEmptyList(groupList)) {
                initSkuWindow();
                setGoodWindow();
            }
        }
    }



    /**
     * URL of the last main image, set in setMainData and used as the share image.
     */
    private String imageUrl;
    private DialogPlus shareDialog;
    /**
     * Builds the share text and payload from the visible page texts. This means it reflects
     * whatever setMainData last displayed, including the price range text.
     */
    private void showShare() {
        if(isEmpty(id) || detail == null){
            ToastUtils.error("无法获取团购商品,请重新获取");
        }else {
            String cost = "" ;
            // When the old price is visible, cost becomes " 原价¥" plus its trimmed text, and the
            // unit is appended after. For example, "20.0 " and "  /kg" give " 原价¥20.0/kg".
            if(View.VISIBLE==productMoneyCost.getVisibility()){
                cost = " 原价¥"+productMoneyCost.getText().toString().trim();
            }
            cost = cost + tvProductUnit.getText().toString().trim();
            //分享id与类型
            ProductIDBean idBean = new ProductIDBean();
            idBean.setProductid(detail.getProductid());
            idBean.setGroupid(id);
            idBean.setType(3);
            idBean.setShareid(Constants.userInfo.getMemberID());
            // The id bean is turned into JSON and then URL-safe Base64 to form the token placed in
            // the share text. If the charset conversion throws, the token stays null and is
            // written as "null".
            JSONObject jsonObject = (JSONObject) JSON.toJSON(idBean);
            String encodeString = null;
            try {
                encodeString = new String(Base64.encode(jsonObject.toString().getBytes(), Base64.URL_SAFE),"utf-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            //分享描述
            String codeContent;
            String price;
            // The visible old price decides between the two-line and one-line price block.
            if(View.VISIBLE==productMoneyCost.getVisibility()){
                price = "【在售价】 ¥ " +mProductMoney.getText().toString()+tvProductUnit.getText().toString()+"\n"+
                        "【折后价】 ¥ " +mProductMoney.getText().toString()+tvProductUnit.getText().toString();
            }else {
                price = "【折后价】 ¥ " +mProductMoney.getText().toString()+tvProductUnit.getText().toString();
            }
            codeContent = mProductName.getText().toString()+"\n"+
                    price+"\n"+
                    "-----------------------\n"+
                    "复·制这段描述，\u20AC"+encodeString+"\u20AC，咑閞"+"【集集社区】即可查看";
            ProductShareDetailBean shareDetailBean = new ProductShareDetailBean();
            shareDetailBean.setTitle(detail.getProductName());
            shareDetailBean.setMdetails(detail.getMdetails());
            shareDetailBean.setCodeContent(codeContent);
            shareDetailBean.setPriceContent("¥"+mProductMoney.getText().toString().trim()+cost);
            shareDetailBean.setImgUrl(imageUrl);
            shareDetailBean.setShareUrl(Api.getGroupnShareUrl(id));
            // An empty image list is sent as null rather than an empty array.
            shareDetailBean.setImgList(isEmptyList(imgList)?null:imgList.toArray(new String[imgList.size()]));
            ShareUtils.showShareHtml(mContext, shareDetailBean);

        }
    }






    /*
     * sku选择
     * */

    private String detailid;
    /**
     * Group id copied from the details in setGoodWindow and passed on in submit.
     */
    private String groupid;
    /**
     * Price of the chosen SKU, set by the attribute clicks or by the single-product path.
     */
    private double productprice;//商品的价格
    private String productIcon;//对应sku商品的图标
    /**
     * Remaining stock, which caps the quantity in onClick.
     */
    private int productLeftNum;//商品剩余数量
    /**
     * First main image URL, used as the popup icon when a SKU row has no images of its own.
     */
    private String mainImage;//商品主图

    private PopupWindow skuWindow;

    //sku弹窗控件
    private ImageView goodIcon;
    private TextView goodTitle;
    private TextView goodPrice;
    private TextView goodSelect;
    private ImageView goodClose;

    private TextView skuOneType;
    private RecyclerView skuOneList;

    private TextView skuTwoType;
    private RecyclerView skuTwoList;

    private TextView goodSubmit;
    private View goodSpace;

    private ImageView goodAdd;
    private ImageView goodReduce;
    private TextView goodNum;
    private ScrollView goodSkuContainer;

    //适配器
    private RecyclerSkuOneAdapter skuOneAdapter;
    private RecyclerSkuTwoAdapter skuTwoAdapter;

    //数据
    private List<ShopDetial.ResultBean.TBCLASSBean.TBProductBean.TBSKUBean> tbskuList = new ArrayList<>();
    private List<String> dataOneList;
    private List<String> dataTwoList;

    /**
     * These flags record whether the first and second attribute lists have any values. They decide
     * which matching path the item clicks and getDetailid take. Dismissal resets both to true.
     */
    private boolean skuOneExit = true;
    private boolean skuTwoExit = true;

    /**
     * Quantity in the popup. It never goes below 1, is capped by productLeftNum and is reset to 1
     * on dismiss.
     */
    private int buyNum = 1;

    /**
     * Inflates the popup, looks up its views, attaches adapters and click handlers, and sets the
     * dismiss reset. setGoodWindow must run afterwards to fill it with data and show it.
     */
    private void initSkuWindow() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.grouponskuwindow, null, false);
        // Both -1 sizes mean MATCH_PARENT, and true makes the popup focusable.
        skuWindow = new PopupWindow(view, -1, -1, true);
        // With a background drawable set and outside touch enabled, a tap outside the content
        // dismisses the popup.
        skuWindow.setBackgroundDrawable(new BitmapDrawable());
        skuWindow.setOutsideTouchable(true);


        goodIcon = (ImageView) Comm.getView(view, R.id.good_icon);
        goodTitle = (TextView) Comm.getView(view, R.id.good_title);
        goodPrice = (TextView) Comm.getView(view, R.id.good_price);
        goodSelect = (TextView) Comm.getView(view, R.id.good_select);
        goodClose = (ImageView) Comm.getView(view, R.id.good_close);

        skuOneType = (TextView) Comm.getView(view, R.id.sku_one_type);
        skuOneList = (RecyclerView) Comm.getView(view, R.id.sku_one_list);

        skuTwoType = (TextView) Comm.getView(view, R.id.sku_two_type);
        skuTwoList = (RecyclerView) Comm.getView(view, R.id.sku_two_list);

        goodSubmit = (TextView) Comm.getView(view, R.id.good_submit);
        goodSpace = Comm.getView(view, R.id.good_space);

        goodAdd = (ImageView) Comm.getView(view, R.id.good_add);
        goodReduce = (ImageView) Comm.getView(view, R.id.good_reduce);
        goodNum = (TextView) Comm.getView(view, R.id.good_num);

        goodSkuContainer = (ScrollView) Comm.getView(view, R.id.sku_list_container);

        //recyclerview
        skuOneList.setLayoutManager(new GridLayoutManager(mContext, 4));
        skuTwoList.setLayoutManager(new GridLayoutManager(mContext, 4));

        //adapter
        skuOneAdapter = new RecyclerSkuOneAdapter();
        skuTwoAdapter = new RecyclerSkuTwoAdapter();
        skuOneList.setAdapter(skuOneAdapter);
        skuTwoList.setAdapter(skuTwoAdapter);

        //click
        goodReduce.setOnClickListener(this);
        goodAdd.setOnClickListener(this);
        goodClose.setOnClickListener(this);
        goodSpace.setOnClickListener(this);
        goodSubmit.setOnClickListener(this);

        // A tap on a first-attribute value marks it selected. With no second attribute, the first
        // SKU row whose first value matches sets the price and icon. Otherwise the second adapter
        // is told of the change, and a price is shown only once both values are chosen.
        skuOneAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                String sku = dataOneList.get(position);
                skuOneAdapter.setSelectSKU(sku);
                if (!skuTwoExit) {
                    String skuOneSelect = skuOneAdapter.getSelectSku();
                    Logger.i("skuselect", "skuone:" + skuOneSelect);
                    goodSelect.setText(skuOneSelect);
                    for (ShopDetial.ResultBean.TBCLASSBean.TBProductBean.TBSKUBean tbSku : tbskuList) {
                        if (skuOneSelect.equals(tbSku.getSKuONname())) {
                            productprice = tbSku.getPrice();
                            goodPrice.setText("¥ " + productprice);
                            // The icon uses the row's first image, or mainImage when the row has
                            // none.
                            if (!TextUtil.isEmptyList(tbSku.getTB_Imgs())) {
                                productIcon = "" + tbSku.getTB_Imgs().get(0).getImgserver();
                                GlideUtils.loadRoundImage(mContext, productIcon, goodIcon);
                            } else {
                                productIcon = mainImage;
                                GlideUtils.loadRoundImage(mContext, mainImage, goodIcon);
                            }
                            break;
                        }
                    }
                } else {
                    // With both attributes present, the second adapter is told of the new first
                    // value before the two selections are read.
                    skuTwoAdapter.setChangeSku(sku);
                    String skuOneSelect = skuOneAdapter.getSelectSku();
                    String skuTwoSelect = skuTwoAdapter.getSelectSku();
                    Logger.i("skuselect", "skuone:" + skuOneSelect + "\tskutwo:" + skuTwoSelect);
                    if (!TextUtil.isEmpty(skuTwoSelect)) {
                        goodSelect.setText(skuOneSelect + "+" + skuTwoSelect);
                        for (ShopDetial.ResultBean.TBCLASSBean.TBProductBean.TBSKUBean tbSku : tbskuList) {
                            if (skuOneSelect.equals(tbSku.getSKuONname()) && skuTwoSelect.equals(tbSku.getSkuTNname())) {
                                productprice = tbSku.getPrice();
                                goodPrice.setText("¥ " + productprice);
                                if (!TextUtil.isEmptyList(tbSku.getTB_Imgs())) {
                                    productIcon = "" + tbSku.getTB_Imgs().get(0).getImgserver();
                                    GlideUtils.loadRoundImage(mContext, productIcon, goodIcon);
                                } else {
                                    productIcon = mainImage;
                                    GlideUtils.loadRoundImage(mContext, mainImage, goodIcon);
                                }
                                break;
                            }
                        }
                    } else {
                        goodSelect.setText(skuOneSelect);
                        goodPrice.setText("...");
                    }
                }

            }
        });


        // Mirrors the first-attribute handler with the roles of the two attributes swapped.
        skuTwoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                String sku = dataTwoList.get(position);
                skuTwoAdapter.setSelectSKU(sku);

                if (!skuOneExit) {
                    String skuTwoSelect = skuTwoAdapter.getSelectSku();
                    Logger.i("skuselect", "skutwo:" + skuTwoSelect);
                    goodSelect.setText(skuTwoSelect);
                    for (ShopDetial.ResultBean.TBCLASSBean.TBProductBean.TBSKUBean tbSku : tbskuList) {
                        if (skuTwoSelect.equals(tbSku.getSkuTNname())) {
                            productprice = tbSku.getPrice();
                            goodPrice.setText("¥ " + productprice);
                            if (!TextUtil.isEmptyList(tbSku.getTB_Imgs())) {
                                productIcon = "" + tbSku.getTB_Imgs().get(0).getImgserver();
                                GlideUtils.loadRoundImage(mContext, productIcon, goodIcon);
                            } else {
                                productIcon = mainImage;
                                GlideUtils.loadRoundImage(mContext, mainImage, goodIcon);
                            }
                            break;
                        }
                    }

                } else {
                    // The first adapter is told of the new second value before both selections are
                    // read.
                    skuOneAdapter.setChangeSku(sku);
                    String skuOneSelect = skuOneAdapter.getSelectSku();
                    String skuTwoSelect = skuTwoAdapter.getSelectSku();
                    Logger.i("skuselect", "skuone:" + skuOneSelect + "\tskutwo:" + skuTwoSelect);
                    if (!TextUtil.isEmpty(skuOneSelect)) {
                        goodSelect.setText(skuOneSelect + "+" + skuTwoSelect);
                        for (ShopDetial.ResultBean.TBCLASSBean.TBProductBean.TBSKUBean tbSku : tbskuList) {
                            if (skuOneSelect.equals(tbSku.getSKuONname()) && skuTwoSelect.equals(tbSku.getSkuTNname())) {
                                productprice = tbSku.getPrice();
                                goodPrice.setText("¥ " + productprice);
                                if (!TextUtil.isEmptyList(tbSku.getTB_Imgs())) {
                                    productIcon = "" + tbSku.getTB_Imgs().get(0).getImgserver();
                                    GlideUtils.loadRoundImage(mContext, productIcon, goodIcon);
                                } else {
                                    productIcon = mainImage;
                                    GlideUtils.loadRoundImage(mContext, mainImage, goodIcon);
                                }
                                break;
                            }
                        }
                    } else {
                        goodSelect.setText(skuTwoSelect);
                        goodPrice.setText("...");
                    }
                }
            }
        });


        // Closing the popup clears both selections, sets both flags back to true, resets the
        // quantity to 1 and blanks the price and selection texts.
        skuWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                skuOneAdapter.clear();
                skuTwoAdapter.clear();
                skuOneExit = true;
                skuTwoExit = true;
                buyNum = 1;
                goodPrice.setText("...");
                goodSelect.setText("...");
            }
        });
    }


    /**
     * Copies the group rows into tbskuList, collects the distinct values of each attribute, shows
     * or hides each attribute grid, and shows the popup at the bottom. Stock is total sale count
     * minus real guests, so 50 and 45 give 5.
     */
    private void setGoodWindow() {
        productLeftNum = detail.getSaleToNum() - detail.getGuestNumReal();
        if (isNotEmpty(detail.getProductName())) goodTitle.setText(detail.getProductName());
        List<GrouponProductDetail.ResultBean.TBActivityListGroupBuyProductBean> productList = detail.getTB_ActivityListGroupBuy_Product();
        groupid = detail.getID();
        // Indexing row 0 depends on buy having checked that the list is not empty.
        Logger.i("data", productList.get(0).getSkuAttrName1());
        for (GrouponProductDetail.ResultBean.TBActivityListGroupBuyProductBean product : productList) {
            // Each group row is mapped onto the shop SKU bean. The first and second attribute
            // values and names, the activity price, the ids and the images carry over.
            ShopDetial.ResultBean.TBCLASSBean.TBProductBean.TBSKUBean tbskuBean = new ShopDetial.ResultBean.TBCLASSBean.TBProductBean.TBSKUBean();
            tbskuBean.setSKuONname(product.getSkuAttrValue1());
            tbskuBean.setSkuOAname(product.getSkuAttrName1());
            tbskuBean.setSkuTNname(product.getSkuAttrValue2());
            tbskuBean.setSkuTAname(product.getSkuAttrName2());
            tbskuBean.setPrice(product.getActivityPrice());
            tbskuBean.setGroupid(product.getActivityID());
            tbskuBean.setDetailid(product.getID());
            tbskuBean.setTB_Imgs(product.getMainImg());

            tbskuList.add(tbskuBean);
        }
        Logger.i("data", tbskuList.get(0).getSKuONname(), tbskuList.get(0).getSkuTNname());
        // With no main images, an empty URL is loaded and mainImage keeps its previous value.
        if (!TextUtil.isEmptyList(detail.getMainImg())) {
            mainImage = "" + detail.getMainImg().get(0).getImgserver();
            GlideUtils.loadRoundImage(mContext, mainImage, goodIcon);
        } else {
            GlideUtils.loadRoundImage(mContext, "", goodIcon);
        }
        if (isNotEmpty(detail.getProductName())) goodTitle.setText(detail.getProductName());
        dataOneList = new ArrayList<>();
        dataTwoList = new ArrayList<>();
        for (ShopDetial.ResultBean.TBCLASSBean.TBProductBean.TBSKUBean sku : tbskuList) {
            String sKuONname = sku.getSKuONname();
            String skuTNname = sku.getSkuTNname();
            Logger.i("data_name", sku.getSKuONname(), skuTNname);
            // Empty values are skipped and duplicates are dropped in first-seen order. Rows
            // (red,S), (red,M) and (blue,S) give first values [red, blue] and second values [S,
            // M].
            if (!TextUtil.isEmpty(sKuONname) && !dataOneList.contains(sKuONname)) {
                dataOneList.add(sKuONname);
            }
            if (!TextUtil.isEmpty(skuTNname) && !dataTwoList.contains(skuTNname)) {
                dataTwoList.add(skuTNname);
            }
        }

        Logger.i("data", dataOneList.size(), dataTwoList.size());
        if (dataOneList != null && dataOneList.size() != 0) {
            skuOneExit = true;
            skuOneType.setVisibility(View.VISIBLE);
            // The caption for each attribute grid comes from the first row's attribute name.
            if (isNotEmpty(tbskuList.get(0).getSkuOAname())) {
                skuOneType.setText(tbskuList.get(0).getSkuOAname());
            }
            skuOneList.setVisibility(View.VISIBLE);
            skuOneAdapter.setData(dataOneList, tbskuList);
        } else {
            skuOneExit = false;
            skuOneType.setVisibility(View.GONE);
            skuOneList.setVisibility(View.GONE);
        }

        if (dataTwoList != null && dataTwoList.size() != 0) {
            skuTwoExit = true;
            skuTwoType.setVisibility(View.VISIBLE);
            if (isNotEmpty(tbskuList.get(0).getSkuTAname())) {
                skuTwoType.setText(tbskuList.get(0).getSkuTAname());
            }
            skuTwoList.setVisibility(View.VISIBLE);
            skuTwoAdapter.setData(dataTwoList, tbskuList);
        } else {
            skuTwoExit = false;
            skuTwoType.setVisibility(View.GONE);
            skuTwoList.setVisibility(View.GONE);
        }

        //如果只有一个子商品
        if (detail.getTB_ActivityListGroupBuy_Product().size() == 1) {
            goodSkuContainer.setVisibility(View.GONE);
            GrouponProductDetail.ResultBean.TBActivityListGroupBuyProductBean group = detail.getTB_ActivityListGroupBuy_Product().get(0);
            goodPrice.setText("¥ " + TextUtil.keepTwoDouble(group.getActivityPrice()));
            goodSelect.setText(group.getSkuAttrValue1() + " " + group.getSkuAttrValue2());
            productprice = group.getActivityPrice();
            if (TextUtil.isNotEmptyList(group.getMainImg())) {
                productIcon = "" + group.getMainImg().get(0).getImgserver();
            }
        }
        // The popup is anchored to the bottom of the root view.
        skuWindow.showAtLocation(mRootView, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Handles the popup's buttons: close, outside space, plus, minus and submit.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.good_close:
            case R.id.good_space://关闭
                skuWindow.dismiss();
                break;
            case R.id.good_add://加
                // Quantity rises only while the next value stays within productLeftNum.
                // With productLeftNum 5, the count stops at 5 and the next tap shows the stock
                // toast.
                if ((buyNum + 1) <= productLeftNum) {
                    goodNum.setText("" + ++buyNum);
                } else {
                    ToastUtils.notify("库存不足");
                }
                break;
            case R.id.good_reduce://减
                // Minus stops at 1 and rewrites "1" instead of going lower.
                if (buyNum == 1) {
                    goodNum.setText("1");
                } else {
                    goodNum.setText("" + --buyNum);
                }
                break;
            case R.id.good_submit://选好了
                // The selection is resolved first, and a single product row always overrides it
                // with its own id.
                detailid = getDetailid();
                if (detail.getTB_ActivityListGroupBuy_Product().size() == 1) {
                    detailid = detail.getTB_ActivityListGroupBuy_Product().get(0).getID();
                }
                Logger.i("detailid", detailid);
                // Without a detail id nothing is submitted and the popup stays open.
                if (!TextUtil.isEmpty(detailid)) {
                    submit();
                    skuWindow.dismiss();
                }
                break;
        }
    }

    /**
     * Resolves the detail id of the SKU row matching the current selection. The flags pick
     * matching on the first value, the second value, or both. It returns null when nothing matches
     * or both flags are false.
     */
    private String getDetailid() {
        String detailid;
        for (ShopDetial.ResultBean.TBCLASSBean.TBProductBean.TBSKUBean tbSku : tbskuList) {
            if (skuOneExit && !skuTwoExit) {
                String skuOne = skuOneAdapter.getSelectSku();
                if (skuOne != null && skuOne.equals(tbSku.getSKuONname())) {
                    Logger.i("addToCart", "加入购物车:\t" + "skuone--->" + skuOne + "\tskuid--->" + tbSku.getSkuid());
                    detailid = tbSku.getDetailid();
                    return detailid;
                }
            } else if (!skuOneExit && skuTwoExit) {
                String skuTwo = skuTwoAdapter.getSelectSku();
                if (skuTwo != null && skuTwo.equals(tbSku.getSkuTNname())) {
                    Logger.i("addToCart", "加入购物车:\t" + "skuTwo-->" + skuTwo + "\tskuid--->" + tbSku.getSkuid());
                    detailid = tbSku.getDetailid();
                    return detailid;
                }
            } else if (skuOneExit && skuTwoExit) {
                String skuOne = skuOneAdapter.getSelectSku();
                String skuTwo = skuTwoAdapter.getSelectSku();
                // If either selection is missing, the user is asked to choose a spec, and the loop
                // exits to return null.
                if (skuOne == null || skuTwo == null) {
                    ToastUtils.notify("请选择规格");
                    break;
                }

                if (skuOne.equals(tbSku.getSKuONname()) && skuTwo.equals(tbSku.getSkuTNname())) {
                    Logger.i("addToCart", "加入购物车:\t" + "skuone--->" + skuOne + "\tskutwo--->" + skuTwo + "\tskuid--->" + tbSku.getSkuid());
                    detailid = tbSku.getDetailid();
                    return detailid;
                }
            }
        }
        return null;
    }

    /**
     * Packs the group id, detail id, name, price, icon, delivery fee and quantity into a
     * GrouponProduct. This is passed as the "product" extra to the buy screen.
     */
    private void submit() {
        Logger.i("group", groupid, detailid, detail.getProductName(), productprice, productIcon, detail.getDefaultSendMoney(), buyNum);
        GrouponProduct p = new GrouponProduct();
        p.setGroupid(groupid);
        p.setDetailid(detailid);
        p.setProductName(detail.getProductName());
        p.setProductPrice(productprice);
        p.setProductIcon(productIcon);
        p.setProductSendMoney(detail.getDefaultSendMoney());
        p.setProductCount(buyNum);
        Intent intent = new Intent(mContext, GrouponBuyActivity.class);
        intent.putExtra("product",p);
        startActivity(intent);
    }


}
