/*
 * Builds a help-task form and submits it as a new task, or as an update to an existing one. The
 * form holds title, content, reward, service time, address, service category and up to nine
 * photos, and a one-shot AMap location fix supplies latitude and longitude. onCreate binds the
 * views, pre-fills the form from a parcelable "data" extra when one is present, and starts
 * location. The address, category and photo picker screens report back through onActivityResult.
 * On submit, prepareData validates the form, turns the photos into files and calls sendData, which
 * posts the request and finishes the activity on success.
 */
package veltefen.jjsqzg.com.dedhyz.View.Activity.Index.Live.LiveHelp;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.socks.library.KLog;

import veltefen.jjsqzg.com.dedhyz.Controller.Common.okgo.OkClient;
import veltefen.jjsqzg.com.dedhyz.Controller.Conf.Constants;
import veltefen.jjsqzg.com.dedhyz.Controller.Util.ClickUtils;
import veltefen.jjsqzg.com.dedhyz.Controller.Util.FileUtil;
import veltefen.jjsqzg.com.dedhyz.Controller.Util.ImageUtil;
import veltefen.jjsqzg.com.dedhyz.Controller.Util.ToastUtils;
import veltefen.jjsqzg.com.dedhyz.Controller.Wiget.DateDialog.CustomDatePicker;
import veltefen.jjsqzg.com.dedhyz.Field.Address;
import veltefen.jjsqzg.com.dedhyz.Field.BaseEntity;
import veltefen.jjsqzg.com.dedhyz.Field.MyHelpOrderInfoEntity;
import veltefen.jjsqzg.com.dedhyz.Field.RecoredPhone;
import veltefen.jjsqzg.com.dedhyz.R;
import veltefen.jjsqzg.com.dedhyz.View.Activity.Base.BaseActivity;
import veltefen.jjsqzg.com.dedhyz.View.Activity.User.List.Address.UserAddressActivity;
import veltefen.jjsqzg.com.dedhyz.View.Adapter.RecordPhoneApapter;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import me.iwf.photopicker.PhotoPicker;

/**
 * Implements AMapLocationListener so that onLocationChanged receives the fixes from the
 * mLocationClient that initlocation starts.
 */
public class HelpReleaseActivity extends BaseActivity implements AMapLocationListener {
    private String url;
    private final int REQUEST_CODE_ADDRESS = 1;
    private final int REQUEST_SHOP_TYPE = 33;
    public AMapLocationClient mLocationClient = null;
    public AMapLocationClientOption mLocationOption = null;
    /**
     * Photo slots left. It starts at 9, drops by one for each pre-filled or picked photo, rises by
     * one for each deletion, and is passed to the picker as its maximum count.
     */
    private int PageCount = 9;
    /**
     * Zero means nothing has been chosen yet; prepareData rejects a submit while addressId or
     * classid is 0.
     */
    private int addressId = 0;
    private int classid = 0;
    private int smallclassid = 0;
    private RecordPhoneApapter recordAdapter;
    /**
     * Cleared and refilled on every submit, possibly on a background thread, then sent as the
     * "files" upload by sendData.
     */
    private List<File> files = new ArrayList<>();
    private CustomDatePicker timePicker;
    /**
     * tasktime is set only by the time picker callback, so every submit needs a time picked in
     * this session, even in edit mode.
     */
    private String subclassid, tasktime, title, content, phone,class_name,class_name_sub;
    /**
     * x is latitude and y is longitude. Both stay null until the first successful fix, and
     * prepareData will not send while either is null.
     */
    private Double reward, x, y;
    private MyHelpOrderInfoEntity.ResultBean entity;


    @BindView(R.id.tv_help_time)
    TextView mTvHelpTime;
    @BindView(R.id.rv_photos_list)
    RecyclerView mRvPhotosList;
    @BindView(R.id.tv_help_address)
    TextView mTvHelpAddress;
    @BindView(R.id.tv_help_cancel)
    TextView tvHelpCancel;
    @BindView(R.id.tv_help_submit)
    TextView tvHelpSubmit;
    @BindView(R.id.et_help_title)
    EditText etHelpTitle;
    @BindView(R.id.et_help_reward)
    EditText etHelpReward;
    @BindView(R.id.et_task_content)
    EditText etTaskContent;
    @BindView(R.id.select_text)
    TextView selectText;
    @BindView(R.id.tv_help_work)
    TextView tvHelpWork;
    @BindView(R.id.rl_help_work)
    RelativeLayout rlHelpWork;
    @BindView(R.id.select_text2)
    TextView selectText2;
    @BindView(R.id.rl_help_reward)
    RelativeLayout rlHelpReward;
    @BindView(R.id.select_text3)
    TextView selectText3;
    @BindView(R.id.rl_help_time)
    RelativeLayout rlHelpTime;
    @BindView(R.id.select_text4)
    TextView selectText4;
    @BindView(R.id.rl_help_address)
    RelativeLayout rlHelpAddress;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help_release);
        ButterKnife.bind(this);
        // A null entity means create mode. A non-null entity makes initView pre-fill the form and
        // makes sendData call the update endpoint with taskid.
        entity = getIntent().getParcelableExtra("data");
        initialize();
        // mLocationClient is created only here, and onDestroy calls it unconditionally.
        initlocation();
    }

    /**
     * 高德定位
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the client before destroying it.
        mLocationClient.stopLocation();
        mLocationClient.onDestroy();
    }

    private void initialize() {
        initView();
    }

    private void initlocation() {
        //初始化client
        mLocationClient = new AMapLocationClient(this.getApplicationContext());
        //设置定位监听
        mLocationClient.setLocationListener(this);
        //设置定位参数
        mLocationOption = new AMapLocationClientOption();
        // 设置是否只定位一次,默认为false
        mLocationOption.setOnceLocation(true);
        mLocationOption.setOnceLocationLatest(true);
        // 设置是否返回地址信息（默认返回地址信息）
        mLocationOption.setNeedAddress(true);
        // 设置定位模式为高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        //启动定位
        mLocationClient.startLocation();
    }

    private void initView() {
        recordAdapter = new RecordPhoneApapter(mActivity);
        // Shows the photos in a four-column grid; the add cell is the last item.
        mRvPhotosList.setLayoutManager(new GridLayoutManager(mActivity, 4));
        mRvPhotosList.setAdapter(recordAdapter);
        recordAdapter.setOnRecyclerClick(new RecordPhoneApapter.OnRecyclerClick() {
            @Override
            public void OnItemClick(final RecoredPhone item) {
                // Type 0 is the add cell, which opens the picker while slots remain. Type 1 is a
                // photo; tapping it removes the photo and frees a slot.
                if (item.getType() == 0) {
                    if (PageCount > 0) {
                        // Request code 233 is matched in onActivityResult to receive the picked
                        // paths.
                        PhotoPicker.builder()
                                .setPhotoCount(PageCount)
                                .setShowCamera(true)
                                .setShowGif(true)
                                .setPreviewEnabled(false)
                                .start(mActivity, 233);
                    } else {
                        ToastUtils.warning("最多上传9张");
                    }
                }
                if (item.getType() == 1) {
                    recordAdapter.Del(item);
                    PageCount++;
                    recordAdapter.notifyDataSetChanged();
                }
            }
        });

        if (entity != null) {
            etHelpTitle.setText(entity.getCM_Title()+" ");
            etTaskContent.setText(entity.getCM_Content()+" ");
            tvHelpWork.setText(entity.getCM_ClassName()+"-"+entity.getCM_SubClassName());
            etHelpReward.setText(entity.getCM_Bounty()+" ");
            mTvHelpAddress.setText(entity.getCM_Address()+" ");
            phone=entity.getCM_Phone();
            addressId= (int) entity.getCM_AddressId();
            classid=entity.getCM_ClassId();
            smallclassid=entity.getCM_SubClassId();
            class_name=entity.getCM_ClassName();
            class_name_sub=entity.getCM_SubClassName();

            String CM_Path = entity.getCM_Path();
            // The stored paths are split only when they contain "|". For example, "a.png|b.png"
            // gives two photos and takes PageCount from 9 to 7, while a single path with no "|"
            // adds no photo.
            if (CM_Path.contains("|")) {
                String pics[] = CM_Path.split("\\|");
                for (String path : pics) {
                    RecoredPhone photo = new RecoredPhone();
                    photo.setImg(path);
                    photo.setType(1);
                    recordAdapter.Add(photo);
                    PageCount--;
                }
            }
        }

        // The add cell is appended after any pre-filled photos so that it stays last.
        recordAdapter.Add(new RecoredPhone());
        recordAdapter.notifyDataSetChanged();

    }


    @OnClick({R.id.rl_help_address, R.id.rl_help_time, R.id.rl_help_work, R.id.tv_help_cancel, R.id.tv_help_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_help_address:
                selectAddress();
                break;
            case R.id.rl_help_time:
                selectTime();
                break;
            case R.id.rl_help_work:
                Intent intent = new Intent(mContext, CheckShopTypeActivity.class);
                startActivityForResult(intent, REQUEST_SHOP_TYPE);
                break;
            case R.id.tv_help_cancel:
                finish();
                break;
            case R.id.tv_help_submit:
                // Suppresses rapid repeated taps so that one press does not start two submissions.
                if (ClickUtils.isNotFastClick()) {
                    prepareData();
                }
                break;
        }
    }

    private void prepareData() {
        // Trimming removes the trailing space that pre-fill appends, and it makes whitespace-only
        // input count as empty.
        title = etHelpTitle.getText().toString().trim();
        content = etTaskContent.getText().toString().trim();

        // Checks run in this order: title/content, address, time, service type, location. Only
        // the first failure is shown, and nothing is sent.
        if (isEmpty(title)||isEmpty(content)){
            ToastUtils.error("标题和内容不能为空");
        }else {
            if (isEmpty(phone)||addressId==0) {
                ToastUtils.error("请先选择地址");
            } else {
                if (isEmpty(tasktime)) {
                    ToastUtils.error("请选择服务时间");
                } else {
                    if (classid == 0) {
                        ToastUtils.error("请选择服务行业");
                    } else if (x == null || y == null) {
                        // Restarts the one-shot fix so that a later tap can find x and y set.
                        mLocationClient.startLocation();
                        ToastUtils.error("正在定位，请稍后再试");
                    } else {
                        showLoadView();
                        reward = transToDouble(etHelpReward.getText().toString().trim());
                        // 避免重新提交时重复上传上一次的图片
                        files.clear();
                        // When photo paths exist, they are converted on a new thread and sendData
                        // runs on that thread after the loop. Paths containing "http" (pre-filled
                        // remote images) are downloaded and saved as PNG files named by the
                        // current time. Local paths are compressed first.
                        if (recordAdapter.getPhotoPathAll().size() > 0) {
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    for (String recoredPhone : recordAdapter.getPhotoPathAll()) {
                                        if (!isEmpty(recoredPhone)) {
                                            if (recoredPhone.contains("http")) {
                                                Bitmap bitmap = FileUtil.returnBitMap(recoredPhone);
                                                String imageName = System.currentTimeMillis() + ".png";
                                                try {
                                                    File file = FileUtil.saveFile(bitmap, imageName);
                                                    files.add(file);
                                                } catch (IOException e) {
                                                    e.printStackTrace();
                                                }
                                            } else {
                                                String path_compress = ImageUtil.getCompressedImgPath(mActivity, recoredPhone);
                                                files.add(new File(path_compress));
                                            }
                                        }
                                    }
                                    sendData();
                                }
                            }).start();

                        } else {
                            sendData();
                        }
                    }
                }

            }
        }

    }

    private void selectTime() {
        // The picker is built once and reused, so its range is fixed at the first open.
        if (timePicker == null) {
            // 365*24*60*60 = 31,536,000 fits in an int, and the final 1000L makes the product the
            // long 31,536,000,000 ms. That allows picks from now to one year ahead.
            long perYear = 365 * 24 * 60 * 60 * 1000L;
            long begintimes = new Date().getTime();
            long endtimes = new Date().getTime() + perYear;
            timePicker = new CustomDatePicker(mContext, begintimes, endtimes, new CustomDatePicker.ResultCallBack() {
                @Override
                public void getTime(String input) {
                    // An empty result leaves the previous tasktime and label unchanged.
                    if (isNotEmpty(input)) {
                        tasktime = input;
                        mTvHelpTime.setText(input);
                    }
                }
            });

            timePicker.setIsLoop(true);
            // 显示时和分
            timePicker.showSpecificTime(true);
        }
        timePicker.show();

    }

    private void selectAddress() {
        // The chosen address comes back in onActivityResult under REQUEST_CODE_ADDRESS.
        startActivityWithRequest(UserAddressActivity.class, REQUEST_CODE_ADDRESS);
    }

    private void sendData() {
        HttpParams httpParams = OkClient.getParamsInstance().getParams();
        httpParams.put("token", Constants.Token);
        httpParams.put("addressid", addressId);
        httpParams.put("title", title);
        httpParams.put("content", content);
        httpParams.put("classid", classid);
        // The smallclassid field holds the subcategory and is sent as "subclassid". The
        // "smallclassid" key is always 0, and "smallname" is always a single space.
        httpParams.put("subclassid", smallclassid);
        httpParams.put("smallclassid", 0);
        // Unboxing is safe here only because prepareData refuses to call sendData while x or y is
        // null.
        httpParams.put("lat", x.doubleValue());//x为纬度 lat
        httpParams.put("lon", y.doubleValue());//y为经度 lon
        httpParams.put("phone", phone);
        httpParams.put("classname", class_name);
        httpParams.put("subname", class_name_sub);
        httpParams.put("smallname", " ");
        httpParams.put("reward", reward.doubleValue());
        httpParams.put("tasktime", tasktime);
        httpParams.putFileParams("files", files);
        // Edit mode posts to the update endpoint with the existing task id; otherwise the request
        // creates a task.
        if (entity!=null){
            /**
             * 编辑
             */
            url="https://shop.api.example/api/Task_User/UpdateTask";
            httpParams.put("taskid", entity.getCM_TaskId());
        }else {
            /**
             * 创建
             */
            url="https://shop.api.example/api/Task_User/CreateTask";
        }
        KLog.e(classid + " " + smallclassid + " " + class_name + " " + class_name_sub);
        OkClient.getInstance().post(url, httpParams, new OkClient.EntityCallBack<BaseEntity>(mContext, BaseEntity.class) {
            @Override
            public void onError(Response<BaseEntity> response) {
                // On error the activity stays open, so the user can retry. The next submit clears
                // files before rebuilding the upload.
                super.onError(response);
                hideLoadView();
            }

            @Override
            public void onSuccess(Response<BaseEntity> response) {
                super.onSuccess(response);
                hideLoadView();
                finish();

            }
        });
    }


    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // Error code 0 means success. The coordinates are also copied into the shared
        // Constants.location.
        if (aMapLocation.getErrorCode() == 0) {
            //解析定位结果
            x = aMapLocation.getLatitude();
            y = aMapLocation.getLongitude();
            Constants.location.setLatitude(x);
            Constants.location.setLongitude(y);
        } else {
            KLog.e("location Error, ErrCode:"
                    + aMapLocation.getErrorCode() + ", errInfo:"
                    + aMapLocation.getErrorInfo());
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled, so a cancelled picker leaves every field as it was.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_ADDRESS:
                    //收货地址
                    Address.DataBean address = (Address.DataBean) data.getSerializableExtra("address");
                    addressId = address.getDeliveryAddressID();
                    String detailAddress = address.getDetailAddress();
                    // The contact phone replaces any earlier value; prepareData requires it
                    // together with a non-zero addressId.
                    phone = address.getContactPhone();
                    if (isNotEmpty(detailAddress)) {
                        mTvHelpAddress.setText(detailAddress);
                    }
                    break;

                case REQUEST_SHOP_TYPE:
                    //服务类型
                    classid = data.getIntExtra("type_id", 0);
                    smallclassid = data.getIntExtra("type_id_sub", 0);
                    class_name = data.getStringExtra("type_name");
                    class_name_sub = data.getStringExtra("type_name_sub");
                    // Only the subcategory name is shown here, while pre-fill shows
                    // "class-subclass".
                    tvHelpWork.setText(class_name_sub);
                    break;
                case 233:
                    ArrayList<String> photos =
                            data.getStringArrayListExtra("SELECTED_PHOTOS");
                    // Delatst runs before the picks are added, and a new add cell is appended
                    // after them so that the add cell stays last.
                    recordAdapter.Delatst();
                    for (String path : photos) {
                        RecoredPhone photo = new RecoredPhone();
                        photo.setImg(path);
                        photo.setType(1);
                        recordAdapter.Add(photo);
                        // Each pick uses one slot. For example, with 2 photos PageCount is 7, and
                        // picking 3 more leaves 4. The picker was already capped at PageCount when
                        // it opened.
                        PageCount--;
                    }
                    recordAdapter.Add(new RecoredPhone());

                    recordAdapter.notifyDataSetChanged();
                    break;
            }
        }
    }


}
