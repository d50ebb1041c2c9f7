/*
 * Shows an order's shipment tracking: a header with carrier name, tracking number and phone, plus
 * a list of tracking entries. The tracking body either arrives ready-made in the "data" Intent
 * extra or, when that is absent, is fetched from the logistics query endpoint using the
 * "courierNo" extra and parsed out of the response's result JSON. onCreate binds views, builds the
 * list and its adapter, then loads data. setMainData is the one place that fills the views, so
 * both data and the adapter must be set before it runs.
 */
package veltefen.jjsqzg.com.dedhyz.View.Activity.User.List.Order;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import veltefen.jjsqzg.com.dedhyz.Controller.Common.okgo.OkClient;
import veltefen.jjsqzg.com.dedhyz.Controller.Util.DialogFactory;
import veltefen.jjsqzg.com.dedhyz.Controller.Util.GlideUtils;
import veltefen.jjsqzg.com.dedhyz.Controller.Util.StringUtil;
import veltefen.jjsqzg.com.dedhyz.Controller.Util.ToastUtils;
import veltefen.jjsqzg.com.dedhyz.Field.LogisticsEntity;
import veltefen.jjsqzg.com.dedhyz.R;
import veltefen.jjsqzg.com.dedhyz.View.Activity.Base.BaseActivity;
import veltefen.jjsqzg.com.dedhyz.View.Adapter.RecyclerLogisticsAdapter;

/**
 * 查看物流页面
 */
public class OrderLogisticsActivity extends BaseActivity {

    @BindView(R.id.top_title)
    TextView mTopTitle;

    @BindView(R.id.Logistics_list)
    RecyclerView mLogisticsList;

    @BindView(R.id.loginstic_company)
    TextView company;

    @BindView(R.id.loginstic_num)
    TextView num;

    @BindView(R.id.loginstic_phone)
    TextView phone;

    private RecyclerLogisticsAdapter adapter;

    @BindView(R.id.loginstic_icon)
    ImageView icon;

    /**
     * Tracking body shown on screen; null until it is supplied by the Intent or by a successful
     * query.
     */
    private LogisticsEntity.Loginst.ShowapiResBodyBean data;

    private String image;

    private String courierNo;  //物流编号


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_logistics);
        ButterKnife.bind(this);
        data = (LogisticsEntity.Loginst.ShowapiResBodyBean) getIntent().getSerializableExtra("data");
        image = getIntent().getStringExtra("image");
        initView();
        initData();
    }

    private void initView() {
        mTopTitle.setText("物流详情");
        // Appending an empty string turns a missing image extra into the text "null" instead of a
        // null reference.
        GlideUtils.loadRoundImage(mContext, image + "", icon);
        mLogisticsList.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new RecyclerLogisticsAdapter();
        mLogisticsList.setAdapter(adapter);
    }

    /**
     * The request dialog opened here is closed on every path of getData: the empty-number early
     * return, the local-data branch, and both network callbacks.
     */
    private void initData() {
        DialogFactory.showRequestDialog(mContext);
        getData();
    }

    private void getData() {

        // A non-null "data" extra skips the network entirely and goes straight to setMainData.
        if (data == null) {
            courierNo = getIntent().getStringExtra("courierNo");
            if (StringUtil.isEmptyandnull(courierNo)) {
                DialogFactory.hideRequestDialog();
                ToastUtils.error("暂无物流信息");
                return;
            }
            HttpParams params = OkClient.getParamsInstance()
                    .put("num", courierNo) //物流编号
                    .getParams();
            OkClient
                    .getInstance()
                    .get("http://shop.api.example/api/Tool/QueryLogistics", params, new OkClient.EntityCallBack<LogisticsEntity>(mContext, LogisticsEntity.class) {

                        @Override
                        public void onSuccess(Response<LogisticsEntity> response) {
                            super.onSuccess(response);
                            DialogFactory.hideRequestDialog();
                            LogisticsEntity body = response.body();
                            // Only errorCode 0 is handled; any other code, or a null body, closes
                            // the dialog but leaves the header and list empty.
                            if (body != null && body.getErrorCode() == 0) {
                                // getResult holds a JSON string, so it is parsed a second time to
                                // reach the response body that carries the tracking fields.
                                LogisticsEntity.Loginst loginst = JSON.parseObject(body.getResult(), LogisticsEntity.Loginst.class);
                                data = loginst.getShowapi_res_body();
                                setMainData();
                            }
                        }

                        @Override
                        public void onError(Response<LogisticsEntity> response) {
                            super.onError(response);
                            DialogFactory.hideRequestDialog();

                        }
                    });
        } else {
            DialogFactory.hideRequestDialog();
            setMainData();
        }


    }

    /**
     * Fills the list and the three header lines from data; needs initView to have created the
     * adapter and data to be non-null.
     */
    private void setMainData() {
        adapter.setNewData(data.getData());
        company.setText("物流公司：" + data.getExpTextName());
        num.setText("快递单号：" + data.getMailNo());
        phone.setText("官方电话：" + data.getTel());
    }

    @OnClick(R.id.top_prev)
    public void onViewClicked() {
        finish();
    }
}
