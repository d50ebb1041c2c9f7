/*
 * Collects a review for an order and posts it in one request. The review has star marks for
 * logistics and service, a shop comment, and for each product a comment plus up to three photos.
 * The OrderInfoDetail comes from the Intent. countList holds, for each product position, how many
 * more photos may be picked; it starts at 3, drops as photos come back from the picker (request
 * 233) and rises when a photo is removed. imgAdapter and imgIndex remember which product row
 * opened the picker, so onActivityResult updates that row. On submit, the text and image paths are
 * read from the rows. The images are compressed on a background thread and attached under each
 * product's detail id before the post. Success posts refresh events and closes the screen.
 */
package veltefen.jjsqzg.com.dedhyz.View.Activity.User.List.Order;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.socks.library.KLog;

import veltefen.jjsqzg.com.dedhyz.Controller.Common.okgo.OkClient;
import veltefen.jjsqzg.com.dedhyz.Controller.Conf.Constants;
import veltefen.jjsqzg.com.dedhyz.Controller.Event.NotifyProductEvent;
import veltefen.jjsqzg.com.dedhyz.Controller.Event.RefreshOrderListEvent;
import veltefen.jjsqzg.com.dedhyz.Controller.UiView.StarBar;
import veltefen.jjsqzg.com.dedhyz.Controller.Util.DialogFactory;
import veltefen.jjsqzg.com.dedhyz.Controller.Util.GlideUtils;
import veltefen.jjsqzg.com.dedhyz.Controller.Util.ImageUtil;
import veltefen.jjsqzg.com.dedhyz.Controller.Util.Logger;
import veltefen.jjsqzg.com.dedhyz.Controller.Util.TextUtil;
import veltefen.jjsqzg.com.dedhyz.Controller.Util.ToastUtils;
import veltefen.jjsqzg.com.dedhyz.Controller.Wiget.LayoutManager.WrapLinearLayoutManager;
import veltefen.jjsqzg.com.dedhyz.Field.BaseEntity;
import veltefen.jjsqzg.com.dedhyz.Field.EvaluateJson;
import veltefen.jjsqzg.com.dedhyz.Field.OrderInfoDetail;
import veltefen.jjsqzg.com.dedhyz.Field.RecoredPhone;
import veltefen.jjsqzg.com.dedhyz.R;
import veltefen.jjsqzg.com.dedhyz.View.Activity.Base.BaseActivity;
import veltefen.jjsqzg.com.dedhyz.View.Adapter.RecordPhoneApapter;
import veltefen.jjsqzg.com.dedhyz.View.Adapter.RecyclerOrderProductAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.iwf.photopicker.PhotoPicker;

import org.greenrobot.eventbus.EventBus;

/**
 * 评价
 */
public class OrderEvaluateActivity extends BaseActivity {

    /**
     * Passed in under "orderinfo"; initView reads its product list straight away, so the extra
     * must be present.
     */
    private OrderInfoDetail orderinfo;
    @BindView(R.id.top_title)
    TextView mTopTitle;
    @BindView(R.id.store_icon)
    ImageView mStoreIcon;
    @BindView(R.id.store_product_describe)
    TextView mStoreProductDescribe;
    @BindView(R.id.store_evaluate)
    EditText mStoreEvaluate;
    @BindView(R.id.star_server)
    StarBar mStarServer;
    @BindView(R.id.star_post)
    StarBar mStarPost;
    @BindView(R.id.order_product_list)
    RecyclerView mOrderProductList;
    private RecyclerOrderProductAdapter adapter;
    private RecordPhoneApapter imgAdapter;
    /**
     * Position of the product row whose image list last opened the picker; set in the click
     * listener and read in onActivityResult.
     */
    private int imgIndex;
    /**
     * Remaining photo slots for each product, indexed like the product list.
     */
    private List<Integer> countList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_evaluate);
        ButterKnife.bind(this);
        orderinfo = (OrderInfoDetail) getIntent().getSerializableExtra("orderinfo");
        initView();
    }

    private void initView() {
        mTopTitle.setText("评价");
        // One slot counter per product, each starting at 3 to match the "最多上传3张" limit message.
        int size = orderinfo.getProductList().size();
        for (int i = 0; i < size; i++) {
            countList.add(3);
        }
        mStarPost.setIntegerMark(true);
        mStarServer.setIntegerMark(true);
        // The string concatenation turns a null icon value into the text "null" rather than
        // passing null.
        GlideUtils.loadRoundImage(mContext, "" + orderinfo.getShopIcon(), mStoreIcon);
        if (isNotEmpty(orderinfo.getShopName()))
            mStoreProductDescribe.setText(orderinfo.getShopName());
        //加载商品
        mOrderProductList.setNestedScrollingEnabled(false);
        mOrderProductList.setLayoutManager(new WrapLinearLayoutManager(mContext));
        adapter = new RecyclerOrderProductAdapter();
        adapter.setNewData(orderinfo.getProductList());
        mOrderProductList.setAdapter(adapter);
        adapter.addOnImageItemClickListener(new RecyclerOrderProductAdapter.onImageItemClickListener() {
            @Override
            public void setOnImageItemClick(RecoredPhone recoredPhone, RecordPhoneApapter rpapter, int position) {
                imgAdapter = rpapter;
                imgIndex = position;
                // Type 0 items open the picker, while photos added in onActivityResult get type 1,
                // so tapping one of those removes it.
                if (recoredPhone.getType() == 0) {
                    if (countList.get(position) > 0) {
                        // The picker is capped at the row's remaining slots; for example, after 2
                        // picks the counter is 1, so only one more can be chosen.
                        PhotoPicker.builder()
                                .setPhotoCount(countList.get(position))
                                .setShowCamera(true)
                                .setShowGif(false)
                                .setPreviewEnabled(false)
                                .start(OrderEvaluateActivity.this, 233);
                    } else {
                        ToastUtils.notify("最多上传3张");
                    }
                }
                if (recoredPhone.getType() == 1) {
                    // Removing a picked photo gives its slot back; for example, 0 remaining
                    // becomes 1.
                    rpapter.Del(recoredPhone);
                    Integer integer = countList.get(position);
                    integer++;
                    countList.set(position, integer);
                    rpapter.notifyDataSetChanged();
                }
            }
        });
    }

    @OnClick({R.id.top_prev, R.id.submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_prev:
                finish();
                break;
            case R.id.submit:
                submit();
                break;
        }
    }

    private void submit() {
        final float starPost = mStarPost.getStarMark();
        final float starServer = mStarServer.getStarMark();
        // A mark of 0 means that bar was not rated, and submit stops before reading anything else.
        if (starPost == 0) {
            ToastUtils.notify("请对物流进行评分");
            return;
        }
        if (starServer == 0) {
            ToastUtils.notify("请对服务进行评分");
            return;
        }
        String shopEvaluate = mStoreEvaluate.getText().toString();
        // This one count drives both loops and indexes productList, relying on the adapter holding
        // orderinfo's product list as set in initView.
        final int count = adapter.getItemCount();
        List<String> commentList = new ArrayList<>();
        final List<List<String>> imageList = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            // Comment text and image lists are read straight from each row's views, so what is
            // sent is what the row shows.
            EditText mTVaddress = (EditText) adapter.getViewByPosition(mOrderProductList, i, R.id.product_comment);
            RecyclerView mRVaddress = (RecyclerView) adapter.getViewByPosition(mOrderProductList, i, R.id.product_img_list);
            // This local adapter hides the activity's product adapter field within the loop body.
            RecordPhoneApapter adapter = (RecordPhoneApapter) mRVaddress.getAdapter();
            List<RecoredPhone> recoredPhones = adapter.getItemAll();
            List<String> imgs = new ArrayList<>();
            // Every item's path is collected, including the type 0 item's; empty paths are skipped
            // later by the TextUtil.isEmpty check in the upload thread.
            for (RecoredPhone recoredPhone : recoredPhones) {
                imgs.add(recoredPhone.getImg());
            }
            imageList.add(imgs);
            commentList.add(mTVaddress.getText().toString() + "");
        }

        // The JSON carries only the order id and a detailsid/content pair per product, in list
        // order; images travel as separate file parameters.
        EvaluateJson evaluateJson = new EvaluateJson();
        evaluateJson.setOrderid(orderinfo.getOrderid());
        List<EvaluateJson.ProductevaBean> productevaBeans = new ArrayList<>();
        final List<OrderInfoDetail.Product> productList = orderinfo.getProductList();
        for (int i = 0; i < count; i++) {
            OrderInfoDetail.Product product = productList.get(i);
            EvaluateJson.ProductevaBean productevaBean = new EvaluateJson.ProductevaBean();
            productevaBean.setDetailsid(product.getDetailsId());
            productevaBean.setContent(commentList.get(i));
            productevaBeans.add(productevaBean);
        }
        evaluateJson.setProducteva(productevaBeans);
        final String json = JSON.toJSONString(evaluateJson);
        //组装数据

        final HttpParams params = new HttpParams();
        params.put("token", Constants.Token);
        params.put("json", json);
        Logger.i("json", json);
        params.put("shopeva", shopEvaluate);
        Logger.i("shopeva", shopEvaluate);
        params.put("logisticsstore", starPost);
        Logger.i("logisticsstore", starPost);
        params.put("attitudestore", starServer);
        Logger.i("attitudestore", starServer);
        // Shown before the background work starts and hidden in both the success and error
        // callbacks.
        DialogFactory.showRequestDialog(mContext);
        // Compression reads and writes image files, so it runs off the UI thread before the post
        // starts.
        new Thread() {
            @Override
            public void run() {
                // 开始压缩
                for (int i = 0; i < count; i++) {//获取所有图片
                    // Every file of a product is put under that product's detail id as the
                    // parameter name.
                    String s = "" + productList.get(i).getDetailsId();
                    List<String> imgs = imageList.get(i);
                    for (String img : imgs) {
                        if (!TextUtil.isEmpty(img)) {
                            String targetPath = ImageUtil.getCompressedImgPath(mContext, img);
                            File file = new File(targetPath);
                            // The logged size is whole kilobytes by integer division; for example,
                            // 2,500,000 bytes logs as 2441KB.
                            KLog.i(s, targetPath + "  大小：" + file.length() / 1024 + "KB");
                            params.put(s, file);
                        }
                    }
                }
                OkClient.getInstance().post("https://shop.api.example/api/User/EvaluateOrder", params, new OkClient.EntityCallBack<BaseEntity>(mContext, BaseEntity.class) {
                    @Override
                    public void onSuccess(Response<BaseEntity> response) {
                        super.onSuccess(response);
                        DialogFactory.hideRequestDialog();
                        BaseEntity baseEntity = response.body();
                        if (baseEntity != null && baseEntity.getErrorCode() == 0) {
                            ToastUtils.success("评论成功");
                            // Three events are posted before the screen finishes, so subscribers
                            // elsewhere can react to the new review.
                            EventBus.getDefault().post(new NotifyProductEvent());
                            EventBus.getDefault().post(new RefreshOrderListEvent(25));
                            EventBus.getDefault().post(new RefreshOrderListEvent(0));
                            OrderEvaluateActivity.this.finish();
                        }
                    }

                    @Override
                    public void onError(Response<BaseEntity> response) {
                        DialogFactory.hideRequestDialog();
                        ToastUtils.error("评论失败");
                    }
                });
            }
        }.start();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only OK results are handled, so a cancelled picker leaves the row as it was.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 233: {
                    ArrayList<String> photos =
                            data.getStringArrayListExtra("SELECTED_PHOTOS");
                    if (imgAdapter != null) {
                        // Together with the Add(new RecoredPhone()) below, the new photos are
                        // followed by a fresh trailing type 0 item.
                        imgAdapter.Delatst();
                        if (photos != null && photos.size() > 0) {
                            for (String photo : photos) {
                                RecoredPhone recoredPhone = new RecoredPhone();
                                recoredPhone.setImg(photo);
                                recoredPhone.setType(1);
                                imgAdapter.Add(recoredPhone);
                                // Each returned photo uses one slot of that row; for example,
                                // picking 3 with 3 remaining leaves 0, and the next type 0 tap
                                // shows the limit message.
                                Integer integer = countList.get(imgIndex);
                                integer--;
                                countList.set(imgIndex, integer);
                            }
                            imgAdapter.Add(new RecoredPhone());
                            imgAdapter.notifyDataSetChanged();
                        }
                    }
                }
                break;
            }
        }
    }
}
