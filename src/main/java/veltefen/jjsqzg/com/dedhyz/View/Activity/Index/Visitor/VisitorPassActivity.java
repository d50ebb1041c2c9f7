/*
 * Collects a visitor's details (name, sex, an optional car plate, a visit window and a single-use
 * flag) and posts them to the property server to create a visitor pass. The prefix list is built
 * first, and initView then builds a bottom picker dialog from it. A single date picker fills
 * either the start or the end time, depending on the type field set by the click that opened it.
 * The car and single-use toggles keep boolean flags in step with their check icons. On submit, the
 * inputs are validated in order, a tagged request is sent, and success opens
 * VisitorPassShowActivity with the returned data; onDestroy cancels any pending request.
 */
package veltefen.jjsqzg.com.dedhyz.View.Activity.Index.Visitor;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.GridHolder;
import com.orhanobut.dialogplus.OnClickListener;
import com.orhanobut.dialogplus.OnItemClickListener;

import veltefen.jjsqzg.com.dedhyz.Controller.Common.Comm;
import veltefen.jjsqzg.com.dedhyz.Controller.Common.okgo.EncriptCallback;
import veltefen.jjsqzg.com.dedhyz.Controller.Conf.ApiUrl;
import veltefen.jjsqzg.com.dedhyz.Controller.Conf.AppConstant;
import veltefen.jjsqzg.com.dedhyz.Controller.Conf.Constants;
import veltefen.jjsqzg.com.dedhyz.Controller.Util.DialogFactory;
import veltefen.jjsqzg.com.dedhyz.Controller.Util.ToastUtils;
import veltefen.jjsqzg.com.dedhyz.Controller.Wiget.DateDialog.CustomDatePicker;
import veltefen.jjsqzg.com.dedhyz.Field.BackResult;
import veltefen.jjsqzg.com.dedhyz.R;
import veltefen.jjsqzg.com.dedhyz.View.Activity.Base.BaseFragmentActivity;
import veltefen.jjsqzg.com.dedhyz.View.Adapter.ListItemAdapter;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class VisitorPassActivity extends BaseFragmentActivity {
    @BindView(R.id.top_title)
    TextView mTopTitle;
    @BindView(R.id.visitor_name)
    EditText mVisitorName;
    @BindView(R.id.visitor_sex)
    RadioGroup mVisitorSex;
    @BindView(R.id.visitor_sex_male)
    RadioButton visitorSexMale;
    @BindView(R.id.visitor_car)
    ImageView mVisitorCar;
    @BindView(R.id.visitor_cityName)
    TextView mVisitorCityName;
    @BindView(R.id.visitor_carNum)
    EditText mVisitorCarNum;
    @BindView(R.id.visitor_carInfo)
    RelativeLayout mVisitorCarInfo;
    @BindView(R.id.visitor_time_content)
    TextView mVisitorTimeContent;
    @BindView(R.id.visitor_time)
    RelativeLayout mVisitorTime;
    @BindView(R.id.visitor_end_time_content)
    TextView mVisitorEndTimeContent;
    @BindView(R.id.visitor_root)
    ScrollView mVisitorRoot;
    @BindView(R.id.visitor_city)
    LinearLayout mVisitorCity;
    @BindView(R.id.visitor_one)
    ImageView mVisitorOneImg;
    /**
     * When true, the car info section is visible, a plate number is required and carno is sent;
     * otherwise carno stays null.
     */
    private boolean isCarDrive = false;
    /**
     * When true, the request sends frequency "1"; otherwise the frequency value is null.
     */
    private boolean isOnylOne = false;
    /**
     * Entries from AppConstant.CITY shown in the grid dialog; the chosen one becomes the prefix of
     * the plate.
     */
    private List<String> cityList = new ArrayList<>();
    private List<String> timeList = new ArrayList<>();
    private ListItemAdapter carAdapter;
    private CustomDatePicker datePicker;
    /**
     * Tells the shared date picker which field its next result fills; it is set to Type_start or
     * Type_end just before each show().
     */
    private int type;
    public final static int Type_start = 1;
    public final static int Type_end = 2;
    private DialogPlus cityDialog;
    /**
     * Request tag that onDestroy uses to cancel a pass request still pending.
     */
    private String OKGO_CAR="OKGO_CAR";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_visitor_pass);
        ButterKnife.bind(this);
        // initData must run before initView, because the dialog is built with carAdapter, which
        // initData creates and fills.
        initData();
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        OkGo.getInstance().cancelTag(OKGO_CAR);
    }

    private void initData() {
        // Copies every entry in order, so dialog positions match AppConstant.CITY indexes.
        for (int i = 0; i < AppConstant.CITY.length; i++) {
            cityList.add(AppConstant.CITY[i]);
        }
        carAdapter = new ListItemAdapter();
        carAdapter.setData(cityList, this);
    }

    private void initView() {
        initPopupWindow();
    }

    /**
     * 初始化弹出框
     */
    private void initPopupWindow() {
        // The dialog sits at the bottom, shows the entries in an 8-column grid, and has a footer
        // whose cancel button dismisses it without changing the selection.
        cityDialog = DialogPlus.newDialog(mContext)
                .setGravity(Gravity.BOTTOM)
                .setFooter(R.layout.dialog_footer)
                .setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(DialogPlus dialog, View view) {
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
                        // The chosen entry's text replaces the prefix shown beside the plate
                        // input; SubmitData later prepends this text to the plate number.
                        mVisitorCityName.setText("" + item);
                        dialog.dismiss();
                    }
                })
                .create();

        // 365 days in milliseconds: the cast makes 365 a long before multiplying, so 365 ×
        // 86,400,000 = 31,536,000,000 does not overflow int, whose maximum is about 2.1 billion.
        long yearMillis = (long) 365 * 86400000;
        long start = new Date().getTime();
        // The picker range runs from now to five 365-day years ahead: now + 5 × 31,536,000,000 ms;
        // leap days are not counted.
        long end = new Date().getTime() + 5 * yearMillis;
        datePicker = new CustomDatePicker(mContext, start, end, new CustomDatePicker.ResultCallBack() {
            @Override
            public void getTime(String value) {
                // Appends ":00" to the picked value, and the result is both displayed and later
                // sent as the time string.
                String time = value + ":00";
                // Any type other than Type_start fills the end field, so the type must be set
                // before each show().
                if (type == Type_start) {
                    mVisitorTimeContent.setText(time);
                } else {
                    mVisitorEndTimeContent.setText(time);
                }
            }
        });
        // 允许循环滚动
        datePicker.setIsLoop(true);
        // 显示时和分
        datePicker.showSpecificTime(true);

    }


    @OnClick({R.id.top_prev, R.id.visitor_car, R.id.visitor_city, R.id.visitor_one, R.id.visitor_create, R.id.visitor_time, R.id.visitor_end_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_prev:
                finish();
                break;
            case R.id.visitor_car:        //显示车辆信息
                // Each tap flips the flag and updates both the section visibility and the icon,
                // keeping all three in step.
                if (isCarDrive) {
                    mVisitorCarInfo.setVisibility(View.GONE);
                    isCarDrive = false;
                    mVisitorCar.setImageResource(R.mipmap.icon_fk_check_no);
                } else {
                    mVisitorCarInfo.setVisibility(View.VISIBLE);
                    isCarDrive = true;
                    mVisitorCar.setImageResource(R.mipmap.icon_fk_check_ok);
                }
                break;
            case R.id.visitor_city:     //选择城市

                // Only opens the dialog; its item listener writes the selection.
                cityDialog.show();
                break;
            case R.id.visitor_create:     //生成通行证
                SubmitData();
                break;
            case R.id.visitor_time:      //设置到访时间
                type = Type_start;
                datePicker.show();
                break;
            case R.id.visitor_end_time:
                type = Type_end;
                datePicker.show();
                break;
            case R.id.visitor_one:
                if (isOnylOne) {
                    isOnylOne = false;
                    mVisitorOneImg.setImageResource(R.mipmap.icon_fk_check_no);
                } else {
                    isOnylOne = true;
                    mVisitorOneImg.setImageResource(R.mipmap.icon_fk_check_ok);
                }
        }
    }

    /**
     * 提交数据
     */
    private void SubmitData() {
        // Reads every input first, then runs the checks in order; the first failing check shows
        // its toast and nothing is sent.
        String Name = mVisitorName.getText().toString();
        String Sex = null;
        String CartName = null;
        // Female is sent whenever the male button is not checked, including when neither button is
        // checked.
        if (visitorSexMale.isChecked()) {
            Sex = "男";
        } else {
            Sex = "女";
        }
        if (isCarDrive) {
            // The plate is the shown prefix followed by the typed number; without a car it stays
            // null.
            CartName = mVisitorCityName.getText() + mVisitorCarNum.getText().toString();
        }
        String startTime = mVisitorTimeContent.getText().toString();
        String endTime = mVisitorEndTimeContent.getText().toString();
        // Checks run in order: name, then the plate (only when driving), then start time, end time
        // and their ordering. For example, an empty name together with empty times shows only the
        // name message.
        if (Name.equals("")) {
            ToastUtils.notify("请输入访客人姓名");
        } else if (isCarDrive && mVisitorCarNum.getText().toString().equals("")) {
            ToastUtils.notify("请输入车牌号");
        } else if (startTime.equals("")) {
            ToastUtils.notify("请输入到访时间");
        } else if (endTime.equals("")) {
            ToastUtils.notify("请输入截至时间");
        } else if (Comm.formatDate(startTime).getTime() > Comm.formatDate(endTime).getTime()) {
            ToastUtils.notify("截止时间或到访时间有误");
        } else {
            String onlyOne = null;
            if (isOnylOne) {
                onlyOne = "1";
            }
            DialogFactory.showRequestDialog(mContext, "正在生成访客通行证");
            // The chain reads Constants.userInfo and its house info without null checks, so both
            // must be loaded before a pass can be submitted.
            OkGo.<String>post(ApiUrl.SeverWyUrl)
                    .tag(OKGO_CAR)
                    .params("carno",CartName)
                    .params("houseid", String.valueOf(Constants.userInfo.getHouseInfo().getHouseID()))
                    .params("act", "visitors")
                    .params("cmd", "add")
                    .params("name", Name)
                    .params("sex", Sex)
                    .params("starttime", startTime)
                    .params("endtime", endTime)
                    .params("frequency", onlyOne)
                    .execute(new EncriptCallback(mContext) {
                        @Override
                        public void onSuccess(Response<String> response) {
                            super.onSuccess(response);
                            // The dialog is hidden before the status check, so it closes in both
                            // branches.
                            DialogFactory.hideRequestDialog();
                            BackResult result = JSON.parseObject(response.body(), BackResult.class);
                            // On status 1, the returned data goes to the pass screen under the key
                            // "vistior_data", which the reading screen must use exactly. This
                            // screen stays open underneath.
                            if (result.getStatus() == 1) {
                                Intent intent = new Intent(mContext, VisitorPassShowActivity.class);
                                intent.putExtra("vistior_data", result.getData());
                                startActivity(intent);
                            } else {
                                ToastUtils.error(result.getMsg());
                            }
                        }

                        @Override
                        public void onError(Response<String> response) {
                            // After the base callback's own handling, this only hides the progress
                            // dialog, so the form stays filled for another try.
                            super.onError(response);
                            DialogFactory.hideRequestDialog();
                        }
                    });
        }


    }
}
