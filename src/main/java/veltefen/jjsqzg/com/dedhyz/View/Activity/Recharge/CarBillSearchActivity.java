/*
 * Collects a plate number, a frame number and, for some cities, an engine number, then queries
 * traffic violations for the chosen city. A bottom grid dialog built from AppConstant.CITY sets
 * the plate prefix. CarBillPickCityActivity supplies the city code and two settings through
 * onActivityResult; these settings change a hint and show or hide the engine field. The confirm
 * button validates the inputs, sends them in a GET request and parses the nested JSON reply. A
 * non-empty violation list opens CarBilllListActivity, while an empty list or an error code ends
 * in a toast.
 */
package veltefen.jjsqzg.com.dedhyz.View.Activity.Recharge;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.GridHolder;
import com.orhanobut.dialogplus.OnClickListener;
import com.orhanobut.dialogplus.OnItemClickListener;

import veltefen.jjsqzg.com.dedhyz.Controller.Common.okgo.OkClient;
import veltefen.jjsqzg.com.dedhyz.Controller.Conf.AppConstant;
import veltefen.jjsqzg.com.dedhyz.Controller.Util.DialogFactory;
import veltefen.jjsqzg.com.dedhyz.Controller.Util.PlantUtil;
import veltefen.jjsqzg.com.dedhyz.Controller.Util.StringUtil;
import veltefen.jjsqzg.com.dedhyz.Controller.Util.ToastUtils;
import veltefen.jjsqzg.com.dedhyz.Field.CarBillItemEntity;
import veltefen.jjsqzg.com.dedhyz.Field.ResultStringEntity;
import veltefen.jjsqzg.com.dedhyz.R;
import veltefen.jjsqzg.com.dedhyz.View.Activity.Base.BaseActivity;
import veltefen.jjsqzg.com.dedhyz.View.Adapter.ListItemAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 全国违章查询
 */
public class CarBillSearchActivity extends BaseActivity {

    @BindView(R.id.top_prev)
    LinearLayout topPrev;
    @BindView(R.id.top_title)
    TextView topTitle;
    @BindView(R.id.top_action)
    TextView topAction;
    @BindView(R.id.visitor_cityName)
    TextView mVisitorCityName;
    @BindView(R.id.et_car_bill_plate)
    EditText etCarBillPlate;
    @BindView(R.id.et_car_bill_car_id)
    EditText etCarBillCarId;
    @BindView(R.id.tv_car_bill_car_id)
    TextView tvCarBillCarId;
    @BindView(R.id.et_car_bill_car_engine_id)
    EditText etCarBillCarEngineId;
    @BindView(R.id.btn_sure)
    Button btnSure;
    @BindView(R.id.rll_pick_city)
    LinearLayout rllPickCity;
    @BindView(R.id.tv_city_name)
    TextView tvCityName;


    /**
     * Feeds the prefix grid; it must be created in initData before initPopupWindow hands it to the
     * dialog.
     */
    private ListItemAdapter carAdapter;//车牌号码分类

    private DialogPlus cityDialog;//选择城市
    private List<String> cityList = new ArrayList<>();
    /**
     * Null until the picker returns a city; the confirm button refuses to query while it is empty.
     */
    private String city_code;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_bill_pay);
        ButterKnife.bind(this);
        initView();
    }

    private void initData() {
        // Copies every AppConstant.CITY entry in order, and each entry becomes one cell in the
        // prefix grid.
        for (int i = 0, length = AppConstant.CITY.length; i < length; i++) {
            cityList.add(AppConstant.CITY[i]);
        }
        carAdapter = new ListItemAdapter();
        carAdapter.setData(cityList, this);
    }

    private void initView() {
        topTitle.setText("违章查询");
        etCarBillPlate.setTransformationMethod(new PlantUtil());
        // initData runs first because initPopupWindow passes carAdapter to the dialog, which would
        // otherwise receive null.
        initData();
        initPopupWindow();
    }

    @OnClick({R.id.top_prev, R.id.btn_sure, R.id.visitor_city, R.id.rll_pick_city})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_sure:
                //  确定行为
                DialogFactory.showRequestDialog(mContext);
                String mPlant = etCarBillPlate.getText().toString().trim();
                // The prefix chosen in the dialog is put in front of the typed plate. For example,
                // prefix X and input 12345 give X12345.
                mPlant = mVisitorCityName.getText().toString().trim() + mPlant;
                String mCarId = etCarBillCarId.getText().toString().trim();//车架号
                String mCarEngineId = etCarBillCarEngineId.getText().toString().trim();//发动机号
                // The progress dialog is already showing at this point, so each rejecting branch
                // must hide it before warning.
                if (StringUtil.isEmptyandnull(city_code)) {
                    DialogFactory.hideRequestDialog();
                    ToastUtils.notify("请先选择城市");
                } else if ((etCarBillCarEngineId.getVisibility() == View.VISIBLE && StringUtil.isEmptyandnull(mCarEngineId)) || StringUtil.isEmptyandnull(mCarId)) {
                    // The engine number is required only while its field is visible, which
                    // onActivityResult controls through classa; the frame number is always
                    // required.
                    DialogFactory.hideRequestDialog();
                    ToastUtils.notify("请把信息填写完整");
                } else {
                    HttpParams params = new HttpParams();
                    params.put("city", city_code);//城市代码
                    params.put("carnun", mPlant);//车牌
                    params.put("vinnum", mCarEngineId);//车架号
                    params.put("enginenum", mCarId);//发动机号
                    OkClient.getInstance().get("http://shop.api.example/api/Tool/QueryIllegal", params, new OkClient.EntityCallBack<ResultStringEntity>(mContext, ResultStringEntity.class) {
                        @Override
                        public void onSuccess(Response<ResultStringEntity> response) {
                            DialogFactory.hideRequestDialog();
                            super.onSuccess(response);
                            ResultStringEntity entity = response.body();
                            String result = entity.getResult();
                            // result is a JSON string inside the outer entity, so it is parsed
                            // again, and resultcode is compared with the string "200".
                            CarBillItemEntity bean = JSONObject.parseObject(result, CarBillItemEntity.class);//查询违章记录
                            if (bean.getResultcode().equals("200")) {
                                list_bill = bean.getResult().getLists();
                                // An empty list still counts as a successful query and gets a
                                // notice, not an error.
                                if (list_bill.size() == 0) {
                                    ToastUtils.success("没有查到违章数据");
                                } else {
                                    Intent intent = new Intent(mContext, CarBilllListActivity.class);
                                    // The cast needs the parsed list to be an ArrayList of
                                    // Parcelable elements; the list screen reads it under the key
                                    // "list".
                                    intent.putParcelableArrayListExtra("list",(ArrayList<? extends Parcelable>)list_bill);
                                    startActivity(intent);
                                }
                            } else {
                                // Any other code shows the reply's reason followed by its error
                                // code.
                                ToastUtils.error(bean.getReason() + " " + bean.getError_code());
                            }
                        }

                        @Override
                        public void onError(Response<ResultStringEntity> response) {
                            super.onError(response);
                            DialogFactory.hideRequestDialog();
                        }
                    });
                }

                break;
            case R.id.top_prev:
                finish();
                break;
            case R.id.visitor_city:
                // Opens the plate-prefix grid built in initPopupWindow.
                cityDialog.show();
                break;
            case R.id.rll_pick_city:

                Intent intent = new Intent(mContext, CarBillPickCityActivity.class);
                // The picked city comes back in onActivityResult.
                startActivityForResult(intent, REQUESTCITYCODE);

                break;
        }
    }

    private void initPopupWindow() {//车牌前缀选择弹窗
        cityDialog = DialogPlus.newDialog(mContext)
                .setGravity(Gravity.BOTTOM)
                .setFooter(R.layout.dialog_footer)
                .setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(DialogPlus dialog, View view) {
                        // The footer's cancel view closes the dialog; other footer clicks are
                        // ignored.
                        if (view.getId() == R.id.dialog_cancel) {
                            dialog.dismiss();
                        }
                    }
                })
                .setContentHolder(new GridHolder(8))
                .setAdapter(carAdapter)
                .setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(DialogPlus dialog, Object item, View view, int position) {
                        // The tapped cell's text becomes the plate prefix shown beside the input.
                        mVisitorCityName.setText(item + "");
                        dialog.dismiss();
                    }
                })
                .create();
    }

    /**
     * Request code for the city picker, the only activity this class starts for a result.
     */
    private int REQUESTCITYCODE = 2;

    /**
     * Holds the last query's violations so they can be handed to the list screen.
     */
    private List<CarBillItemEntity.ResultBean.ListsBean> list_bill = new ArrayList<>();

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // requestCode is not checked because the picker is the only launch that returns a result;
        // a cancelled picker leaves city_code and the form unchanged.
        if (resultCode == Activity.RESULT_OK) {
            city_code = data.getStringExtra("city_code");
            try {
                String engine_no = data.getStringExtra("engine_no");//发动机
                // engine_no sets the hint of the frame-number field: "0" asks for the whole
                // number, while for example "6" asks for its last 6 characters.
                if (engine_no.equals("0")) {
                    etCarBillCarId.setHint("请输入车架号号");
                } else {
                    etCarBillCarId.setHint("请输入车架号后" + engine_no + "位");
                }

                //判断是否需要隐藏车架号提示
                String classa = data.getStringExtra("classa");
                // classa "0" hides the engine field and its label, so the confirm button stops
                // requiring it; "1" shows both, and any other value leaves them as they were.
                if (classa.equals("0")) {
                    etCarBillCarEngineId.setVisibility(View.GONE);
                    tvCarBillCarId.setVisibility(View.GONE);

                } else if (classa.equals("1")) {
                    etCarBillCarEngineId.setVisibility(View.VISIBLE);
                    tvCarBillCarId.setVisibility(View.VISIBLE);
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            // The returned city name is shown with a trailing space added.
            tvCityName.setText(data.getStringExtra("city_name") + " ");//设置城市名称
        }
    }
}
