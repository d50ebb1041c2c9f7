/*
 * Shows one after-sales request. onCreate reads the service id from the launching intent, getData
 * fetches the request from the server, and setMainData writes the state texts and picks which of
 * the edit and cancel buttons to show. The fetched result is kept in refundInfo. The click handler
 * reads it for the store phone and for the service id it passes to the waybill screen. A
 * successful cancel ends the activity with RESULT_OK, and a RESULT_OK from the waybill screen
 * triggers a new getData, so both flows hand control back through activity results.
 */
package veltefen.jjsqzg.com.dedhyz.View.Activity.User.List.Order;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import veltefen.jjsqzg.com.dedhyz.Controller.Common.Comm;
import veltefen.jjsqzg.com.dedhyz.Controller.Common.okgo.OkClient;
import veltefen.jjsqzg.com.dedhyz.Controller.Conf.Constants;
import veltefen.jjsqzg.com.dedhyz.Controller.UiView.UiAlertDialog;
import veltefen.jjsqzg.com.dedhyz.Controller.Util.DialogFactory;
import veltefen.jjsqzg.com.dedhyz.Controller.Util.TextUtil;
import veltefen.jjsqzg.com.dedhyz.Controller.Util.ToastUtils;
import veltefen.jjsqzg.com.dedhyz.Field.BaseEntity;
import veltefen.jjsqzg.com.dedhyz.Field.RefundInfo;
import veltefen.jjsqzg.com.dedhyz.R;
import veltefen.jjsqzg.com.dedhyz.View.Activity.Base.BaseActivity;

public class OrderRefundInfoActivity extends BaseActivity {
    @BindView(R.id.top_title)
    TextView mTopTitle;
    @BindView(R.id.refund_shop_info)
    TextView mRefundShopInfo;
    @BindView(R.id.refund_shop_time)
    TextView mRefundShopTime;
    @BindView(R.id.refund_info_state)
    TextView mRefundInfoState;
    @BindView(R.id.refund_edit)
    Button mRefundEdit;
    @BindView(R.id.refund_product_img)
    ImageView mRefundProductImg;
    @BindView(R.id.refund_product_size)
    TextView mRefundProductSize;
    @BindView(R.id.refund_product_name)
    TextView mRefundProductName;
    @BindView(R.id.refund_reason)
    TextView mRefundReason;
    @BindView(R.id.refund_money)
    TextView mRefundMoney;
    @BindView(R.id.refund_time)
    TextView mRefundTime;
    @BindView(R.id.refund_cancel)
    Button mRefundCancel;
    /**
     * Read from the "serviceId" extra and sent as the "serviceid" parameter, both when loading and
     * when cancelling. It is null if the caller passed no such extra.
     */
    private String serviceId;
    /**
     * Null until the first successful load. A failed or rejected load leaves it at its previous
     * value, so the store phone click checks it before use.
     */
    private RefundInfo.ResultBean refundInfo;
    /**
     * Request code for the waybill screen; onActivityResult reloads only for this code together
     * with RESULT_OK.
     */
    private static final int REQUEST_CODE_EDIT = 1;

    /**
     * 0：等待卖家处理
     * 1：商家拒绝申请
     * 2：商家同意处理
     * 3：退货中
     * 4：用户自己取消
     * 6：售后流程结束
     */
    private static final int type_wait = 0;
    private static final int type_store_cancel = 1;
    private static final int type_agree = 2;
    private static final int type_returning = 3;
    private static final int type_user_cancel = 4;
    /**
     * There is no constant for 5. For a state without a case, setMainData leaves the state texts
     * as the layout defines them and hides the buttons.
     */
    private static final int type_complete = 6;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_refund_info);
        ButterKnife.bind(this);

        serviceId = getIntent().getStringExtra("serviceId");
        initView();
        getData();
    }

    private void initView() {
        mTopTitle.setText("售后详情");
    }

    /**
     * Shows the request dialog, then sends the query. Both callbacks hide the dialog, so it closes
     * whether the request answers or fails.
     */
    private void getData() {
        DialogFactory.showRequestDialog(mContext);

        HttpParams params = OkClient.getParamsInstance()
                .put("token", Constants.Token)
                .put("serviceid", serviceId)
                .getParams();
        OkClient.getInstance().get("https://shop.api.example/api/User/QueryAfterSalesProcess", params, new OkClient.EntityCallBack<RefundInfo>(mContext, RefundInfo.class) {
            @Override
            public void onSuccess(Response<RefundInfo> response) {
                super.onSuccess(response);
                RefundInfo body = response.body();
                DialogFactory.hideRequestDialog();
                // A body with a nonzero error code is ignored: the dialog closes, but the views
                // keep their previous content and refundInfo is not replaced.
                if (body != null && body.getErrorCode() == 0) {
                    refundInfo = body.getResult();
                    setMainData();
                }
            }

            @Override
            public void onError(Response<RefundInfo> response) {
                DialogFactory.hideRequestDialog();
            }
        });
    }

    /**
     * This method hides both buttons first and then shows those the current state allows, so a
     * reload does not keep a button from an earlier state.
     */
    private void setMainData() {
        mRefundEdit.setVisibility(View.GONE);
        mRefundCancel.setVisibility(View.GONE);
        // The creation time comes from the response and is formatted by TextUtil before display.
        mRefundShopTime.setText(TextUtil.timeFormat(refundInfo.getCM_CreateTime()));
        // Compares the state with the constants above. For example, state 0 gives the waiting
        // texts and only the cancel button, while states 1, 3, 4 and 6 set their texts and leave
        // both buttons hidden.
        switch (refundInfo.getCM_State()) {
            case type_wait://等待卖家处理
                mRefundShopInfo.setText("请耐心等待商家处理");
                mRefundInfoState.setText("您已成功发起申请,请耐心等待商家处理");
                mRefundCancel.setVisibility(View.VISIBLE);
                break;
            case type_store_cancel://商家拒绝
                mRefundShopInfo.setText("商家拒绝申请");
                mRefundInfoState.setText("商家拒绝申请,您可以重新提交申请");
                break;
            case type_agree://商家同意
                mRefundShopInfo.setText("商家同意申请");

                // The edit button depends on a second field. With state 2 and type 2 the text asks
                // for a waybill and both edit and cancel show; with state 2 and any other type
                // only cancel shows.
                if (refundInfo.getCM_Type() == type_agree) {
                    mRefundInfoState.setText("您的申请已同意,请填写运单");
                    mRefundEdit.setVisibility(View.VISIBLE);
                } else {
                    mRefundInfoState.setText("您的申请已同意");
                }
                mRefundCancel.setVisibility(View.VISIBLE);
                break;
            case type_returning://退货中
                mRefundShopInfo.setText("退货中");
                mRefundInfoState.setText("退货中");
                break;
            case type_user_cancel://用户自己取消
                mRefundShopInfo.setText("申请取消");
                mRefundInfoState.setText("您的申请已取消,您可以重新申请");
                break;
            case type_complete://售后流程结束
                mRefundShopInfo.setText("售后流程已结束");
                mRefundInfoState.setText("申请结束,感谢你的支持");
                break;
        }
    }

    /**
     * One handler for five views, chosen by id. The ViewBinding also routes top_prev here, in
     * addition to the parameterless onViewClicked.
     */
    @OnClick({R.id.top_prev, R.id.refund_edit, R.id.refund_store_phone, R.id.refund_cancel, R.id.refund_platform_phone})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_prev:
                finish();
                break;
            case R.id.refund_store_phone:
                // Nothing happens until a load has succeeded, because both the dialog text and the
                // dial intent read the contact phone from refundInfo.
                if (refundInfo == null) {
                    break;
                }
                Comm.AlertTip(mContext, "是否拨打号码：" + refundInfo.getContactPhone(), new UiAlertDialog.UiAlertDialogLinster() {
                    @Override
                    public void Click(int i) {
                        if (i == UiAlertDialog.ALERT_OK) {
                            // ACTION_DIAL only opens the dialler with the number filled in; the
                            // user still places the call.
                            mContext.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + refundInfo.getContactPhone())));
                        }
                    }
                });
                break;
            case R.id.refund_edit:
                // This case reads refundInfo directly. The edit button becomes visible only in
                // setMainData, which runs after refundInfo is assigned.
                Intent intent = new Intent(mContext, OrderEditNumActivity.class);
                intent.putExtra("serviceid", refundInfo.getCM_ServiceId());
                startActivityForResult(intent, REQUEST_CODE_EDIT);
                break;
            case R.id.refund_cancel:
                // The cancel request is sent only after the user confirms with the OK choice of
                // the dialog.
                Comm.AlertTip(mContext, "是否取消申请？", new UiAlertDialog.UiAlertDialogLinster() {
                    @Override
                    public void Click(int i) {
                        if (i == UiAlertDialog.ALERT_OK) {
                            cancelRefund();
                        }
                    }
                });
                break;
            case R.id.refund_platform_phone:
                Comm.AlertTip(mContext, "是否拨打号码：4000000000", new UiAlertDialog.UiAlertDialogLinster() {
                    @Override
                    public void Click(int i) {
                        if (i == UiAlertDialog.ALERT_OK) {
                            mContext.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:4000000000")));
                        }
                    }
                });
                break;
        }
    }

    /**
     * Sends the cancel for the same serviceId that was used to load. On success it notifies the
     * user and ends with RESULT_OK so the caller can refresh. On error it only hides the dialog,
     * and the screen stays open.
     */
    private void cancelRefund() {
        DialogFactory.showRequestDialog(mContext);
        HttpParams params = OkClient.getParamsInstance()
                .put("token", Constants.Token)
                .put("serviceid", serviceId)
                .getParams();
        OkClient.getInstance().get("https://shop.api.example/api/User/FinishService", params, new OkClient.EntityCallBack<BaseEntity>(mContext, BaseEntity.class) {
            @Override
            public void onSuccess(Response<BaseEntity> response) {
                super.onSuccess(response);
                BaseEntity body = response.body();
                DialogFactory.hideRequestDialog();
                if (body != null && body.getErrorCode() == 0) {
                    ToastUtils.notify("取消成功");
                    finishWithCode();
                }
            }

            @Override
            public void onError(Response<BaseEntity> response) {
                super.onError(response);
                DialogFactory.hideRequestDialog();
            }
        });
    }

    @OnClick(R.id.top_prev)
    public void onViewClicked() {
        finish();
    }


    /**
     * The empty intent carries no data; the caller only inspects the result code.
     */
    private void finishWithCode() {
        Intent intent = new Intent();
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result code, such as the user backing out of the waybill screen, leaves the
        // shown data unchanged.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_EDIT:
                    getData();
                    break;
            }
        }
    }
}
