/*
 * Lets the user enter a shipment tracking number for a service record and send it to the server,
 * either by typing it or by scanning a code. The serviceid is read from the launching Intent in
 * onCreate. The scan button starts CaptureActivity for a result, and onActivityResult copies the
 * returned "result" text into the input field. On submit, the field's current text goes out with
 * the token, serviceid, type 1 and logisticsid 0 in a GET request. Only a response with error code
 * 0 returns RESULT_OK to the caller and closes the screen.
 */
package veltefen.jjsqzg.com.dedhyz.View.Activity.User.List.Order;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import veltefen.jjsqzg.com.dedhyz.Controller.Common.okgo.OkClient;
import veltefen.jjsqzg.com.dedhyz.Controller.Conf.Constants;
import veltefen.jjsqzg.com.dedhyz.Controller.Util.Logger;
import veltefen.jjsqzg.com.dedhyz.Controller.Util.ToastUtils;
import veltefen.jjsqzg.com.dedhyz.Field.BaseEntity;
import veltefen.jjsqzg.com.dedhyz.R;
import veltefen.jjsqzg.com.dedhyz.View.Activity.Base.BaseActivity;

import io.github.xudaojie.qrcodelib.CaptureActivity;

/**
 * 订单填写快递单号页面
 */
public class OrderEditNumActivity extends BaseActivity {

    @BindView(R.id.top_title)
    TextView mTopTitle;
    @BindView(R.id.et_deliver_code)
    EditText mEtDeliverCode;
    /**
     * Request code used both to start the scanner and to recognise its reply in onActivityResult,
     * so the two uses must stay equal.
     */
    private int ZXingCode = 1;
    private String code;
    private String serviceid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_edit_num);
        ButterKnife.bind(this);
        // Read once here and reused by every submit; if the caller left out the extra, it stays
        // null.
        serviceid = getIntent().getStringExtra("serviceid");
        initView();
    }

    private void initView() {
        mTopTitle.setText("填写运单");
    }

    @OnClick({R.id.scan, R.id.top_prev, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.scan:
                scan();
                break;
            case R.id.top_prev:
                finish();
                break;
            case R.id.btn_submit:
                submit();
                break;
        }
    }

    private void scan() {
        Intent intent = new Intent(mContext, CaptureActivity.class);
        startActivityForResult(intent, ZXingCode);
    }

    private void submit() {
        // The waybill number is the field's text, whether typed or filled in by a scan.
        code = mEtDeliverCode.getText().toString();
        Logger.i("param", serviceid + "\n" + code + "\n");
        HttpParams params = OkClient.getParamsInstance()
                .put("token", Constants.Token)
                .put("serviceid", serviceid).put("type", 1).put("logisticsnum", code)
                .put("logisticsid", 0)
                .getParams();
        OkClient.getInstance().get("https://shop.api.example/api/User/SendProduct", params, new OkClient.EntityCallBack<BaseEntity>(mContext, BaseEntity.class) {
            @Override
            public void onSuccess(Response<BaseEntity> response) {
                super.onSuccess(response);
                BaseEntity baseEntity = response.body();
                // A null body or a nonzero error code leaves the screen open, and this override
                // shows no message for it.
                if (baseEntity != null && baseEntity.getErrorCode() == 0) {
                    ToastUtils.success("提交成功");
                    finishWithCode();
                }
            }

            @Override
            public void onError(Response<BaseEntity> response) {
                ToastUtils.error("提交失败");
            }
        });

    }

    /**
     * 设置返回结果
     */
    private void finishWithCode() {
        Intent intent = new Intent();
        // The Intent carries no data, so the caller only learns that the submit succeeded.
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //扫描二维码
        if (resultCode == RESULT_OK && requestCode == ZXingCode) {
            if (data != null) {
                code = data.getStringExtra("result");
                // An empty scan result does not overwrite a number the user already typed.
                if (isNotEmpty(code))
                    mEtDeliverCode.setText(code);
            }
        }
    }
}
