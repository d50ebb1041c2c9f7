/*
 * Collects a homeowner's name, phone, community, building, unit and room, plus up to two photos,
 * and posts them as an owner certification request. onCreate registers with EventBus, reads an
 * optional UserAuthEntity extra to prefill the fields, binds the views and wires up the photo
 * grid. The region is chosen in SelectCityActivity, which answers through a SelectCityEvent caught
 * by onEvent, and sendAuthInfo refuses to submit until that event has arrived. The photo grid and
 * PageCount move together: PhotoPicker results in onActivityResult add items and lower the count,
 * and deleting an item raises it again.
 */
package veltefen.jjsqzg.com.dedhyz.View.Activity.User.List.UserInfo;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import veltefen.jjsqzg.com.dedhyz.Controller.Common.okgo.OkClient;
import veltefen.jjsqzg.com.dedhyz.Controller.Conf.Constants;
import veltefen.jjsqzg.com.dedhyz.Controller.Event.SelectCityEvent;
import veltefen.jjsqzg.com.dedhyz.Controller.Util.ImageUtil;
import veltefen.jjsqzg.com.dedhyz.Controller.Util.ToastUtils;
import veltefen.jjsqzg.com.dedhyz.Field.BaseEntity;
import veltefen.jjsqzg.com.dedhyz.Field.RecoredPhone;
import veltefen.jjsqzg.com.dedhyz.Field.UserAuth.UserAuthEntity;
import veltefen.jjsqzg.com.dedhyz.R;
import veltefen.jjsqzg.com.dedhyz.View.Activity.Base.BaseActivity;
import veltefen.jjsqzg.com.dedhyz.View.Activity.City.SelectCityActivity;
import veltefen.jjsqzg.com.dedhyz.View.Adapter.RecordPhoneApapter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.iwf.photopicker.PhotoPicker;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class UserCommitAuthActivity extends BaseActivity {

    @BindView(R.id.top_prev)
    LinearLayout topPrev;
    @BindView(R.id.top_title)
    TextView topTitle;
    @BindView(R.id.top_action)
    TextView topAction;
    @BindView(R.id.record_img)
    RecyclerView recordImg;
    @BindView(R.id.et_auth_user_phone)
    EditText etAuthUserPhone;
    @BindView(R.id.et_auth_user_name)
    EditText etAuthUserName;
    @BindView(R.id.et_auth_community)
    EditText etAuthCommunity;
    @BindView(R.id.et_auth_room_detail)
    EditText etAuthRoomDetail;
    @BindView(R.id.btn_auth_commit)
    Button btnAuthCommit;
    @BindView(R.id.tv_auth_community_addr)
    TextView tvAuthCommunityAddr;
    @BindView(R.id.rll_auth_community_addr)
    RelativeLayout rllAuthCommunityAddr;
    @BindView(R.id.et_auth_room_unit)
    EditText etAuthRoomUnit;
    @BindView(R.id.et_auth_room_id)
    EditText etAuthRoomId;
    /**
     * Adapter for the photo grid. Items of type 1 hold a picked image path, and an item of type 0
     * is the tap target that opens the picker.
     */
    private RecordPhoneApapter recordPhone;
    /**
     * Photo slots still free, starting at 2. The picker is asked for at most this many; the count
     * drops by one per picked photo and rises by one per deletion.
     */
    int PageCount = 2;
    /**
     * Last region picked. It stays null until onEvent runs, and sendAuthInfo blocks submission
     * while it is null.
     */
    private SelectCityEvent selectCityEvent;
    /**
     * Optional prefill data passed under the "data" extra; may be null, in which case the fields
     * start blank.
     */
    private UserAuthEntity entity;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {  //页面生成之前前执行
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_usercommitauth);
        // Registered here and unregistered in onDestroy so that onEvent can receive the region
        // chosen in SelectCityActivity.
        EventBus.getDefault().register(this);
        entity = getIntent().getParcelableExtra("data");
        ButterKnife.bind(this);
        // initView must run after bind because it uses the bound views. It must also run before
        // initListener, because initListener attaches to the adapter that initView creates.
        initView();
        initListener();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void initView() {
        topTitle.setText("业主认证");
        recordPhone = new RecordPhoneApapter(mActivity);
        recordImg.setLayoutManager(new GridLayoutManager(mActivity, 3));
        // The grid starts with one blank item, which serves as the button for adding photos.
        recordPhone.Add(new RecoredPhone());
        recordImg.setAdapter(recordPhone);
        if(entity!=null
                &&entity.getResult()!=null){
            // Each prefilled value gets a trailing space, which sendAuthInfo trims away before
            // sending.
            etAuthUserPhone.setText(entity.getResult().getMobile()+" ");
            etAuthUserName.setText(entity.getResult().getHouseOwnerName()+" ");
            etAuthCommunity.setText(entity.getResult().getCommunityName()+" ");
            etAuthRoomDetail.setText(entity.getResult().getBuildingNo() + " ");
            etAuthRoomUnit.setText(entity.getResult().getFloorNo() + " ");
            etAuthRoomId.setText(entity.getResult().getHouseNo() + " ");

        }
    }

    public void initListener() { //点击事件监听
        recordPhone.setOnRecyclerClick(new RecordPhoneApapter.OnRecyclerClick() {
            @Override
            public void OnItemClick(RecoredPhone o) {
                // A type 0 item opens the picker, limited to the free slots. Once PageCount
                // reaches 0, a toast reports the two-photo limit instead.
                if (o.getType() == 0) {
                    if (PageCount > 0) {
                        PhotoPicker.builder()
                                .setPhotoCount(PageCount)
                                .setShowCamera(true)
                                .setShowGif(true)
                                .setPreviewEnabled(false)
                                .start(mActivity, PhotoPicker.REQUEST_CODE);
                    } else {
                        ToastUtils.notify("最多上传2张");
                    }
                }
                // A type 1 item removes the picked photo and returns its slot, so the next picker
                // call may select one more.
                if (o.getType() == 1) {
                    recordPhone.Del(o);
                    PageCount++;
                    recordPhone.notifyDataSetChanged();
                }
            }
        });
    }

    @OnClick({R.id.top_prev, R.id.btn_auth_commit, R.id.rll_auth_community_addr})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_prev:
                finish();
                break;
            case R.id.btn_auth_commit:
                sendAuthInfo();
                break;
            // The chosen region is not read from an activity result here; it comes back through
            // the SelectCityEvent handled in onEvent.
            case R.id.rll_auth_community_addr:
                Intent intent1 = new Intent(mContext, SelectCityActivity.class);
                startActivity(intent1);
                break;
        }
    }

    /**
     * Ids of the chosen region, copied from selectCityEvent at submit time and sent as province,
     * city and area.
     */
    private String privince;
    private String city;
    private String area;

    /**
     * Checks, in order, that a region is chosen, then name, phone and community, and finally
     * building, unit and room together. The first failure is shown as an error toast. Only when
     * every check passes does it build the request and post it. Fields are trimmed first, so input
     * made only of spaces counts as empty.
     */
    private void sendAuthInfo() {
        String name = etAuthUserName.getText().toString().trim();
        String phone = etAuthUserPhone.getText().toString().trim();
        String communityName = etAuthCommunity.getText().toString().trim();
        String buiding = etAuthRoomDetail.getText().toString().trim();
        String unit = etAuthRoomUnit.getText().toString().trim();
        String roomid = etAuthRoomId.getText().toString().trim();
        if (selectCityEvent != null) {
            privince = selectCityEvent.getProvinces().getId();
            city = selectCityEvent.getCcity().getId();
            area = selectCityEvent.getArea().getId();
            if (isEmpty(name)) {
                ToastUtils.error("业主名字不能为空");
            } else if (isEmpty(phone)) {
                ToastUtils.error("业主电话不能为空");
            } else if (isEmpty(communityName)) {
                ToastUtils.error("社区名字不能为空");
            } else if (isEmpty(buiding) || isEmpty(unit) || isEmpty(roomid)) {
                ToastUtils.error("住房信息不能为空");
            } else {
                HttpParams httpParams = new HttpParams();
                httpParams.put("token", Constants.Token);
                httpParams.put("name", name);
                httpParams.put("phone", phone);
                httpParams.put("building", buiding);
                httpParams.put("unitnum", unit);
                httpParams.put("roomnum", roomid);
                httpParams.put("community", communityName);
                httpParams.put("province", privince);
                httpParams.put("city", city);
                httpParams.put("area", area);
                // cardnum and size are always sent as empty strings.
                httpParams.put("cardnum", "");
                httpParams.put("size", "");
                // The loading view shown here is hidden in both onSuccess and onError.
                showLoadView();

                List<RecoredPhone> itemAll = recordPhone.getItemAll();
                // Only type 1 items carry an image; each one is compressed first and then attached
                // under the key file.
                for (RecoredPhone r : itemAll) {
                    if (r.getType() == 1) {
                        String compressedImgPath = ImageUtil.getCompressedImgPath(mActivity, r.getImg());
                        httpParams.put("file", new File(compressedImgPath));
                    }
                }

                OkClient.getInstance().
                        post("https://shop.api.example/api/User/OwnerCertification", httpParams, new OkClient.EntityCallBack<BaseEntity>(mContext, BaseEntity.class) {
                            @Override
                            public void onSuccess(Response<BaseEntity> response) {
                                super.onSuccess(response);
                                hideLoadView();
                                BaseEntity data = response.body();
                                // Only errorCode 0 shows success and closes the screen; any other
                                // code hides the loader and leaves the screen open without a
                                // message.
                                if (data != null && data.getErrorCode() == 0) {
                                    ToastUtils.success("提交成功");
                                    finish();
                                }

                            }

                            @Override
                            public void onError(Response<BaseEntity> response) {
                                hideLoadView();
                                ToastUtils.error("提交失败");
                            }
                        });

            }
        } else {
            ToastUtils.error("请先选择地区");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PhotoPicker.REQUEST_CODE:
                    ArrayList<String> photos = data.getStringArrayListExtra(PhotoPicker.KEY_SELECTED_PHOTOS);
                    if (recordPhone != null) {
                        // Delatst runs before the new photos are appended, and a fresh blank item
                        // is added after them, so the add button stays last. Example: with
                        // PageCount 2 and one photo picked, the grid becomes photo then blank, and
                        // PageCount drops to 1.
                        recordPhone.Delatst();
                        if (photos != null && photos.size() > 0) {
                            for (String v : photos) {
                                RecoredPhone r = new RecoredPhone();
                                r.setImg(v);
                                r.setType(1);
                                recordPhone.Add(r);
                                PageCount--;
                            }
                            recordPhone.Add(new RecoredPhone());
                            recordPhone.notifyDataSetChanged();
                        }
                    }
                    break;
            }
        }
    }

    @Subscribe
    public void onEvent(SelectCityEvent event) {
        String StrTel;
        // The label joins the province, city and area names with single spaces. Only the names are
        // shown here; sendAuthInfo reads the ids later from the stored event.
        StrTel = "" + event.getProvinces().getName() + " " + event.getCcity().getName() + " " + event.getArea().getName();
        selectCityEvent = event;

        if (isNotEmpty(StrTel)) {
            tvAuthCommunityAddr.setText(StrTel);
        }

    }
}
