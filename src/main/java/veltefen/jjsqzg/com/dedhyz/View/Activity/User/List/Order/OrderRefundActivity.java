/*
 * Shows a refund request form for one order. onCreate reads the order id and a type from the
 * intent and requests the order details. Only once they arrive does initView fill in the product
 * summary, the refund amount, the photo grid and the reason and way dialogs. The click handler,
 * the photo-picker result and submit all share the fields returnType, imageCount and adapter.
 * submit checks the dialog choices, then on a new thread compresses the picked photos, adds them
 * to the parameters and posts the refund; on success it posts a RefreshOrderListEvent carrying the
 * intent type and closes the screen.
 */
package veltefen.jjsqzg.com.dedhyz.View.Activity.User.List.Order;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.orhanobut.dialogplus.DialogPlus;

import veltefen.jjsqzg.com.dedhyz.Controller.Common.okgo.OkClient;
import veltefen.jjsqzg.com.dedhyz.Controller.Conf.AppConstant;
import veltefen.jjsqzg.com.dedhyz.Controller.Conf.Constants;
import veltefen.jjsqzg.com.dedhyz.Controller.Event.RefreshOrderListEvent;
import veltefen.jjsqzg.com.dedhyz.Controller.Util.DialogFactory;
import veltefen.jjsqzg.com.dedhyz.Controller.Util.GlideUtils;
import veltefen.jjsqzg.com.dedhyz.Controller.Util.ImageUtil;
import veltefen.jjsqzg.com.dedhyz.Controller.Util.Logger;
import veltefen.jjsqzg.com.dedhyz.Controller.Util.TextUtil;
import veltefen.jjsqzg.com.dedhyz.Controller.Util.ToastUtils;
import veltefen.jjsqzg.com.dedhyz.Controller.Wiget.LayoutManager.WrapGridLayoutManager;
import veltefen.jjsqzg.com.dedhyz.Field.BaseEntity;
import veltefen.jjsqzg.com.dedhyz.Field.OrderDetails;
import veltefen.jjsqzg.com.dedhyz.Field.RecoredPhone;
import veltefen.jjsqzg.com.dedhyz.R;
import veltefen.jjsqzg.com.dedhyz.View.Activity.Base.BaseActivity;
import veltefen.jjsqzg.com.dedhyz.View.Adapter.ListItemAdapter;
import veltefen.jjsqzg.com.dedhyz.View.Adapter.RecordPhoneApapter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.iwf.photopicker.PhotoPicker;

import org.greenrobot.eventbus.EventBus;

/*
*
* 订单退款
*
* */

public class OrderRefundActivity extends BaseActivity {

    @BindView(R.id.top_title)
    TextView mTopTitle;
    @BindView(R.id.refund_product_img)
    ImageView mRefundProductImg;
    @BindView(R.id.refund_product_name)
    TextView mRefundProductName;
    @BindView(R.id.refund_reason_text)
    TextView mRefundReasonText;
    @BindView(R.id.refund_product_money)
    TextView mRefundProductMoney;
    @BindView(R.id.refund_more)
    EditText mRefundMore;
    @BindView(R.id.refund_img_box)
    RecyclerView mRefundImgBox;
    @BindView(R.id.refund_way_text)
    TextView mRefundWayText;
    @BindView(R.id.refund_way)
    LinearLayout mRefundWay;
    @BindView(R.id.refund_product_num)
    TextView mRefundProductNum;
    @BindView(R.id.return_more_text)
    TextView mReturnMoreText;

    private ListItemAdapter listAdapter;
    private ListItemAdapter wayAdapter;
    private DialogPlus reasonDialog;
    private DialogPlus wayDialog;
    private List<String> returnList;

    /**
     * Remaining photo slots, starting at 3. It drops by one for each photo returned by the picker
     * and rises by one when a photo is deleted, and it is passed to the picker as the most photos
     * it may select.
     */
    private int imageCount = 3;
    private RecordPhoneApapter adapter;

    /**
     * Set only in getData's success callback; initView reads it throughout, so initView must only
     * run after the details have loaded.
     */
    private OrderDetails.ResultBean orderinfo;
    /**
     * State codes compared with orderinfo.getStates() in initView: 10 sets returnType to 1 and 20
     * sets it to 2, and both hide the return-way row.
     */
    private int type_wait_comment = 20, type_wait_send = 10;
    private int orderStates;
    /**
     * Stays 0 until a case is chosen. A value of 1 or 2 selects the reason list the reason dialog
     * shows, and submit sends it as the "type" parameter. In other states the way dialog sets it
     * to position + 1, so the first entry of AppConstant.RETURN_WAY gives 1.
     */
    private int returnType = 0;

    private String orderid;

    /**
     * Not used to build this screen; it is only passed into RefreshOrderListEvent after a
     * successful submit, and it is 0 when the intent has no such extra.
     */
    private int type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_refund);
        ButterKnife.bind(this);

        orderid = getIntent().getStringExtra("orderid");
        type = getIntent().getIntExtra("type", 0);

        initData();
    }

    private void initData() {
        mTopTitle.setText("退款申请");
        // Either callback in getData hides this loading dialog, so it does not stay up on failure.
        DialogFactory.showRequestDialog(mContext);
        getData();
    }

    /**
     * 拉数据
     */
    private void getData() {
        HttpParams params = OkClient.getParamsInstance()
                .put("token", Constants.Token)
                .put("orderid", orderid)
                .getParams();
        // A body is used only if it is non-null and has error code 0. Otherwise initView never
        // runs, so returnList and wayDialog stay null and the reason and way rows do nothing when
        // clicked.
        OkClient.getInstance()
                .get("https://shop.api.store-app.example/api/User/QueryOrderDetails", params,
                        new OkClient.EntityCallBack<OrderDetails>(mContext, OrderDetails.class) {
                            @Override
                            public void onSuccess(Response<OrderDetails> response) {
                                super.onSuccess(response);
                                DialogFactory.hideRequestDialog();
                                OrderDetails body = response.body();
                                if (body != null && body.getErrorCode() == 0) {
                                    orderinfo = body.getResult();
                                    initView();
                                }
                            }

                            @Override
                            public void onError(Response<OrderDetails> response) {
                                super.onError(response);
                                DialogFactory.hideRequestDialog();
                            }
                        });
    }

    private void initView() {
        List<OrderDetails.ResultBean.TBDetailsBean> productList = orderinfo.getTB_Details();
        // The count is the number of detail entries in the order, not the sum of their quantities.
        mRefundProductNum.setText("共" + productList.size() + "件商品");

        /**
         * 设置第一张图片
         */
        if (!TextUtil.isEmptyList(productList)) {
            // Only the first product's first main image is shown; if that product has no images,
            // an empty string is loaded.
            String icon = "";
            if (!TextUtil.isEmptyList(productList.get(0).getMainimg())) {
                icon = productList.get(0).getMainimg().get(0).getImgserver();
            }
            GlideUtils.loadRoundImage(mContext, "" + icon, mRefundProductImg);

            // Names are joined one per line and trim then drops the trailing newline, so products
            // A and B give "A\nB\n" and then "A\nB".
            String name = "";
            for (OrderDetails.ResultBean.TBDetailsBean product : productList) {
                name += product.getProductName() + "\n";
            }

            if (isNotEmpty(name)) {
                mRefundProductName.setText(name.trim());
            }
        } else {
            GlideUtils.loadRoundImage(mContext, "", mRefundProductImg);
        }

        // The refund is the order amount minus the shipping charge: an amount of 100 with
        // CM_SendMoney 8 shows 92 here and in the breakdown line below.
        mRefundProductMoney.setText("¥ " + (orderinfo.getAmount() - orderinfo.getCM_SendMoney()));
        mReturnMoreText.setText("(总价) ¥" + orderinfo.getAmount() +
                "  -  (运费) ¥" + orderinfo.getCM_SendMoney() + "" +
                "   =   (退款) ¥" + (orderinfo.getAmount() - orderinfo.getCM_SendMoney()));

        // Four-column photo grid. A blank RecoredPhone is appended as the cell that opens the
        // picker, because the click handler opens the picker for items of type 0 and deletes items
        // of type 1.
        mRefundImgBox.setLayoutManager(new WrapGridLayoutManager(mContext, 4));
        adapter = new RecordPhoneApapter(mContext);
        adapter.setType(0);
        adapter.Add(new RecoredPhone());
        mRefundImgBox.setAdapter(adapter);
        adapter.setOnRecyclerClick(new RecordPhoneApapter.OnRecyclerClick() {
            @Override
            public void OnItemClick(RecoredPhone o) {
                /**
                 * 打开图片选择器
                 * 添加图片
                 */
                if (o.getType() == 0) {
                    // The picker may return at most the remaining slots. Request code 233 is the
                    // one onActivityResult handles.
                    if (imageCount > 0) {
                        PhotoPicker.builder()
                                .setPhotoCount(imageCount)
                                .setShowCamera(true)
                                .setShowGif(false)
                                .setPreviewEnabled(false)
                                .start(OrderRefundActivity.this, 233);
                    } else {
                        ToastUtils.notify("最多上传3张");
                    }
                }

                /**
                 * 删除图片
                 */
                if (o.getType() == 1) {
                    // Deleting a picked photo frees one slot for the next picker call.
                    adapter.Del(o);
                    imageCount++;
                    adapter.notifyDataSetChanged();
                }
            }
        });

        /*
        * 退款原因Dialog
        * */
        returnList = new ArrayList<>();
        listAdapter = new ListItemAdapter();
        reasonDialog = DialogPlus.newDialog(mContext)
                .setAdapter(listAdapter)
                .setFooter(R.layout.dialog_footer)
                .setGravity(Gravity.BOTTOM)
                .setOnClickListener(new com.orhanobut.dialogplus.OnClickListener() {

                    @Override
                    public void onClick(DialogPlus dialog, View view) {
                        if (view.getId() == R.id.dialog_cancel) {
                            dialog.dismiss();
                        }
                    }
                })
                .setOnItemClickListener(new com.orhanobut.dialogplus.OnItemClickListener() {

                    @Override
                    public void onItemClick(DialogPlus dialog, Object item, View view, int position) {
                        // The chosen reason lives only in this TextView; submit reads it back from
                        // here.
                        mRefundReasonText.setText("" + item);
                        dialog.dismiss();
                    }
                }).create();

        // The order state decides whether the user must choose a return way or whether returnType
        // is fixed now.
        orderStates = orderinfo.getStates();

        if (orderStates == type_wait_send) {//等于待发货
            returnType = 1;

            /**
             * 设置退回方式
             */
            mRefundWay.setVisibility(View.GONE);
        } else if (orderStates == type_wait_comment) {//等于待评价
            returnType = 2;

            /**
             * 设置退回方式
             */
            mRefundWay.setVisibility(View.GONE);
        } else {
            /*
            * 退回方式Dialog
            * */
            List<String> wayList = new ArrayList<>();
            // The way dialog is built only for states other than 10 and 20, so wayDialog is null
            // for those.
            for (int i = 0; i < AppConstant.RETURN_WAY.length; i++) {
                wayList.add(AppConstant.RETURN_WAY[i]);
            }
            wayAdapter = new ListItemAdapter();
            wayAdapter.setData(wayList, mContext);
            wayDialog = DialogPlus.newDialog(mContext)
                    .setAdapter(wayAdapter)
                    .setFooter(R.layout.dialog_footer)
                    .setGravity(Gravity.BOTTOM)
                    .setOnClickListener(new com.orhanobut.dialogplus.OnClickListener() {

                        @Override
                        public void onClick(DialogPlus dialog, View view) {
                            if (view.getId() == R.id.dialog_cancel) {
                                dialog.dismiss();
                            }
                        }
                    })
                    .setOnItemClickListener(new com.orhanobut.dialogplus.OnItemClickListener() {

                        @Override
                        public void onItemClick(DialogPlus dialog, Object item, View view, int position) {
                            mRefundWayText.setText("" + item);
                            // position is zero-based, so adding 1 keeps 0 meaning that no way has
                            // been chosen yet.
                            returnType = position + 1;
                            dialog.dismiss();
                        }
                    }).create();
        }
    }

    @OnClick({R.id.top_prev, R.id.refund_reason, R.id.refund_way,
            R.id.refund_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_prev:
                finish();
                break;

            case R.id.refund_reason:
                // returnList is null until the order details load, so clicks before then are
                // ignored.
                if (returnList == null) {
                    break;
                }
                returnList.clear();
                if (returnType == 1) {//待发货
                    for (int i = 0; i < AppConstant.RETURN_REASON_NO_PRODUCT.length; i++) {
                        returnList.add(AppConstant.RETURN_REASON_NO_PRODUCT[i]);
                    }
                    listAdapter.setData(returnList, mContext);
                    reasonDialog.show();
                } else if (returnType == 2) {//已签收
                    for (int i = 0; i < AppConstant.RETURN_REASON_WITH_PRODUCT.length; i++) {
                        returnList.add(AppConstant.RETURN_REASON_WITH_PRODUCT[i]);
                    }
                    listAdapter.setData(returnList, mContext);
                    reasonDialog.show();
                } else {
                    // Reached while returnType is still 0, i.e. no return way has been chosen yet.
                    ToastUtils.notify("请选择货物状态");
                }
                break;

            case R.id.refund_way:
                // refund_way is the row hidden for states 10 and 20. wayDialog is built only once
                // the order details have loaded.
                if (wayDialog != null) {
                    wayDialog.show();
                }
                break;

            case R.id.refund_submit:
                submit();
                break;
        }
    }

    private void submit() {
        // Both checks treat the text "..." as no choice made. The way check applies only while the
        // way row is visible, because for states 10 and 20 returnType is already fixed.
        if (mRefundWay.getVisibility() == View.VISIBLE && "...".equals(mRefundWayText.getText().toString())) {
            ToastUtils.notify("请选择货物状态");
        } else if ("...".equals(mRefundReasonText.getText().toString())) {
            ToastUtils.notify("请选择退款原因");
        } else {
            DialogFactory.showRequestDialog(mContext, "提交中");
            // The chosen reason and the free text are each trimmed and joined by one space; for
            // reason "X" and empty extra text this gives "X ".
            String reason = mRefundReasonText.getText().toString().trim() + " " + mRefundMore.getText().toString().trim();
            final HttpParams params = OkClient.getParamsInstance()
                    .put("token", Constants.Token)
                    .put("orderid", orderid)
                    .put("type", returnType)
                    .put("reason", reason)
                    .getParams();
            Logger.i("info", orderid + "\t" + returnType + "\t" + reason);
            /**
             * 只上传 type 为 1 的图片
             */
            final List<RecoredPhone> imgLilst = adapter.getItemAll();
            // Image compression and the request both start on this new thread rather than on the
            // main thread; each compressed file is put under the same "file" key.
            new Thread() {
                @Override
                public void run() {
                    for (RecoredPhone record : imgLilst) {
                        if (record.getType() == 1) {
                            String filePath = ImageUtil.getCompressedImgPath(mContext, record.getImg());
                            params.put("file", new File(filePath));
                        }
                    }

                    OkClient.getInstance()
                            .post("https://shop.api.store-app.example/api/User/Refund", params,
                                    new OkClient.EntityCallBack<BaseEntity>(mContext, BaseEntity.class) {
                                        @Override
                                        public void onSuccess(Response<BaseEntity> response) {
                                            super.onSuccess(response);
                                            DialogFactory.hideRequestDialog();
                                            BaseEntity body = response.body();
                                            if (body != null && body.getErrorCode() == 0) {
                                                ToastUtils.success("售后申请已提交");
                                                // Screens listening for RefreshOrderListEvent
                                                // receive the type passed in by the intent before
                                                // this screen closes.
                                                EventBus.getDefault().post(new RefreshOrderListEvent(type));
                                                finish();
                                            }
                                        }

                                        @Override
                                        public void onError(Response<BaseEntity> response) {
                                            // Unlike getData's error handler, this one does not
                                            // call super and shows its own error toast.
                                            DialogFactory.hideRequestDialog();
                                            ToastUtils.error("信息提交出错");
                                        }
                                    });
                }
            }.start();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled picker returns without RESULT_OK, so nothing in the grid changes.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 233:
                    ArrayList<String> photos =
                            data.getStringArrayListExtra("SELECTED_PHOTOS");
                    if (adapter != null) {
                        // Delatst runs on the adapter before the new photos are added, and a blank
                        // add cell is appended after them.
                        adapter.Delatst();
                        if (photos != null && photos.size() > 0) {
                            for (String v : photos) {
                                RecoredPhone r = new RecoredPhone();
                                r.setImg(v);
                                r.setType(1);
                                adapter.Add(r);
                                // Each returned photo uses one slot: picking 2 of 3 leaves
                                // imageCount at 1, so the next picker call allows one photo.
                                --imageCount;
                            }
                            adapter.Add(new RecoredPhone());
                            adapter.notifyDataSetChanged();
                        }
                    }
                    break;
            }
        }
    }

}
