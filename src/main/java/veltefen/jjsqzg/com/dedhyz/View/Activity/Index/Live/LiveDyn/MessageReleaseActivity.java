/*
 * Lets the user compose and publish a post made of text, attached photos or a video, and a
 * visibility level. RecordPhoneApapter holds the attachment tiles, and each tile's type decides
 * what a tap does: 0 opens the photo picker, 1 and 3 preview photos, 2 plays the video. PageCount
 * counts the photo slots that are still free and moves up and down as photos are added or removed.
 * The visibility level arrives as a MessageInfoEvent from MessageLookSelectActivity. Sending
 * builds a multipart POST on a background thread. On success it posts ActionEvent(1) and closes
 * the screen.
 */
package veltefen.jjsqzg.com.dedhyz.View.Activity.Index.Live.LiveDyn;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.lzy.ninegrid.ImageInfo;
import com.lzy.ninegrid.preview.ImagePreviewActivity;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.socks.library.KLog;

import veltefen.jjsqzg.com.dedhyz.Controller.Common.okgo.EncriptCallback;
import veltefen.jjsqzg.com.dedhyz.Controller.Conf.ApiUrl;
import veltefen.jjsqzg.com.dedhyz.Controller.Event.ActionEvent;
import veltefen.jjsqzg.com.dedhyz.Controller.Event.MessageInfoEvent;
import veltefen.jjsqzg.com.dedhyz.Controller.Util.ClickUtils;
import veltefen.jjsqzg.com.dedhyz.Controller.Util.DataCleanManager;
import veltefen.jjsqzg.com.dedhyz.Controller.Util.DialogFactory;
import veltefen.jjsqzg.com.dedhyz.Controller.Util.ImageUtil;
import veltefen.jjsqzg.com.dedhyz.Controller.Util.Logger;
import veltefen.jjsqzg.com.dedhyz.Controller.Util.StringUtil;
import veltefen.jjsqzg.com.dedhyz.Controller.Util.ToastUtils;
import veltefen.jjsqzg.com.dedhyz.Field.BackResult;
import veltefen.jjsqzg.com.dedhyz.Field.RecoredPhone;
import veltefen.jjsqzg.com.dedhyz.R;
import veltefen.jjsqzg.com.dedhyz.View.Activity.Base.BaseFragmentActivity;
import veltefen.jjsqzg.com.dedhyz.View.Adapter.RecordPhoneApapter;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import me.iwf.photopicker.PhotoPicker;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MessageReleaseActivity extends BaseFragmentActivity {
    int spanCount = 2;
    int spacing = 5;
    boolean includeEdge = true;

    /**
     * Photo slots left out of 9. It is passed to the picker as the maximum and goes down for each
     * photo added and up for each photo removed.
     */
    int PageCount = 9;
    @BindView(R.id.message_edit)
    EditText mMessageEdit;
    @BindView(R.id.record_img)
    RecyclerView mRecordImg;
    @BindView(R.id.message_address)
    TextView mMessageAddress;
    @BindView(R.id.message_look)
    TextView mMessageLook;
    @BindView(R.id.message_send)
    TextView mMessageSend;
    @BindView(R.id.rootView)
    RelativeLayout mRootView;
    @BindView(R.id.image1)
    ImageView mimage;

    private RecordPhoneApapter recordPhone;
    private int lookType = 0;
    /**
     * Request tag, so onDestroy can cancel an upload that is still running.
     */
    private String OKGO_SUBMIT = "OKGO_SUBMIT";
    private String video, video_pic, video_photo;
    /**
     * Intent "type" extra: "1" (the default) is text and photos, "2" is a recorded video with
     * "video" and "pic" paths, and "3" is a single photo passed in as "pic".
     */
    private String type = "1";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_release);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        initView();
        initListener();
    }

    private void initView() {
        recordPhone = new RecordPhoneApapter(this);
        // Four tiles per row in the attachment grid.
        mRecordImg.setLayoutManager(new GridLayoutManager(this, 4));
        mRecordImg.setAdapter(recordPhone);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            type = bundle.getString("type", "1");
        }

        // In video mode only the video tile is added, with no empty add tile, so no photos can be
        // picked alongside the video.
        if (type.equals("2")) {
            video = bundle.getString("video");
            video_pic = bundle.getString("pic");
            RecoredPhone recoredPhone = new RecoredPhone();
            recoredPhone.setImg(video_pic);
            recoredPhone.setType(2);
            recoredPhone.setVideo_url(video);
            recordPhone.Add(recoredPhone);

        }else if(type.equals("3")){
            video_photo = bundle.getString("pic");
            RecoredPhone recoredPhone = new RecoredPhone();
            recoredPhone.setImg(video_photo);
            recoredPhone.setType(3);
            recordPhone.Add(recoredPhone);
            recordPhone.Add(new RecoredPhone());
            PageCount--;
        } else {
            // In plain mode the grid starts with just the empty trailing item that acts as the add
            // tile.
            recordPhone.Add(new RecoredPhone());
        }
        recordPhone.notifyDataSetChanged();

    }

    private void initListener() {

        recordPhone.setOnRecyclerClick(new RecordPhoneApapter.OnRecyclerClick() {
            @Override
            public void OnItemClick(RecoredPhone o) {
                KLog.e("OnItemClick");
                if (o.getType() == 0) {
                    //显示选择图片
                    if (PageCount>0){
                        PhotoPicker.builder()
                                .setPhotoCount(PageCount)
                                .setShowCamera(true)
                                .setShowGif(true)
                                .setPreviewEnabled(false)
                                .start(MessageReleaseActivity.this, 233);
                    }else {
                        ToastUtils.notify("一次最多上传9张");
                    }
                } else if (o.getType() == 1||o.getType() ==3) {

                    //预览图片
                    List<RecoredPhone> list = recordPhone.getItemAll();
                    // Items without an image path, such as the empty add tile, are left out of the
                    // preview list.
                    List<ImageInfo> list_ing = new ArrayList<>();
                    for (RecoredPhone recoredPhone : list) {
                        ImageInfo imgInfo = new ImageInfo();
                        if (!StringUtil.isEmptyandnull(recoredPhone.getImg())) {
                            imgInfo.setThumbnailUrl(recoredPhone.getImg());
                            imgInfo.setBigImageUrl(recoredPhone.getImg());
                            list_ing.add(imgInfo);
                        }
                    }


                    Intent intent = new Intent(mContext, ImagePreviewActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("IMAGE_INFO", (Serializable) list_ing);
                    bundle.putInt("CURRENT_ITEM", o.getPosition());
                    intent.putExtras(bundle);
                    mContext.startActivity(intent);

                } else if (o.getType() == 2) {
                    //预览视频
                    Uri uri = Uri.parse(o.getVideo_url());
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setDataAndType(uri, "video/*");
                    startActivity(intent);
                }
            }
        });

        recordPhone.setOnRecyclerLongClick(new RecordPhoneApapter.OnRecyclerLongClick() {
            @Override
            public void OnItemLongClick(RecoredPhone o) {
                KLog.e("OnItemLongClick" + o.getImg() + " " + o.getType());
                // Long-pressing removes a photo (type 1 or 3) and frees its slot. Long-pressing
                // the add tile or a video does nothing.
                if (o.getType() == 0) {
                } else if (o.getType() == 1||o.getType() ==3) {
                    //删除对应的对象
                    recordPhone.Del(o);
                    recordPhone.notifyDataSetChanged();
                    PageCount++;
                } else if (o.getType() == 2) {

                }

            }
        });

    }

    @Subscribe
    public void onEvent(MessageInfoEvent event) {
        // The stored lookType is sent as "userscope" on submit, and the label shows the matching
        // choice.
        lookType = event.getLookType();
        switch (lookType) {
            case 0:
                mMessageLook.setText("公开");
                break;
            case 1:
                mMessageLook.setText("私密");
                break;
            case 2:
                mMessageLook.setText("本小区内");
                break;
        }
    }

    @OnClick({R.id.message_address_box, R.id.message_look_box, R.id.message_cancel, R.id.message_send})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.message_address_box:  //地址选取
                startActivity(new Intent(this, MessageAddressSelectActivity.class));
                break;
            case R.id.message_look_box:    //可见选取

                startActivity(new Intent(this, MessageLookSelectActivity.class));

                break;
            case R.id.message_cancel:   //取消
                finish();
                break;
            case R.id.message_send:     //发表
                // Disabling the button together with the fast-click check keeps a double tap from
                // sending twice.
                if (ClickUtils.isNotFastClick()) {
                    mMessageSend.setClickable(false); //禁止点击
                    submit();
                }
                break;
        }
    }

    private void submit() {

        final String content = mMessageEdit.getText().toString();   //内容

        // Empty text re-enables the button and stops before any dialog or request.
        if (TextUtils.isEmpty(content)) {
            ToastUtils.notify("请输入内容");
            mMessageSend.setClickable(true);
            return;
        }

        DialogFactory.showRequestDialog(mContext, "发表中");
        mMessageSend.setClickable(true);
        // Image compression and request setup run on a separate thread, not on the UI thread.
        new Thread(new Runnable() {
            @Override
            public void run() {

                PostRequest<String> request = OkGo.<String>post(ApiUrl.ServerBbsUrl)
                        .tag(OKGO_SUBMIT)
                        .params("act", "thems")
                        .params("cmd", "add")
                        .params("content", content)
                        .params("userscope", lookType);

                // Every attachment is sent under the same repeated "files" parameter. Photos of
                // type 1 and 3 are compressed first, and in video mode the video file is added
                // from its stored path.
                if (recordPhone.mActionList.size() > 0) {  //上传文件


                    for (RecoredPhone obj : recordPhone.mActionList) {

                        if (obj.getType() == 1||obj.getType()==3) {
                            String filePath = ImageUtil.getCompressedImgPath(mContext, obj.getImg());
                            request.params("files", new File(filePath));
                        }
                    }

                    if (type.equals("2") && !StringUtil.isEmptyandnull(video)) {  //视频格式 加上视频参数
                        request.params("files", new File(video));
                    }
                }
                request.execute(new EncriptCallback(mContext) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        super.onSuccess(response);
                        DialogFactory.hideRequestDialog();
                        Logger.i("messageRelease", response.body());

                        BackResult result = JSON.parseObject(response.body(), BackResult.class);

                        // A status of 1 counts as success: ActionEvent(1) is posted and the screen
                        // closes. Any other status shows the server's message.
                        if (result.getStatus()==1){
                            EventBus.getDefault().post(new ActionEvent(1));
                            MessageReleaseActivity.this.finish();
                        }else {
                            ToastUtils.error(result.getMsg());
                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        DialogFactory.hideRequestDialog();
                    }
                });

            }
        }).start();


    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 233:
                    // The picker returns the selection from this pick. After
                    // recordPhone.Delatst(), each path becomes a type 1 tile and uses up one slot,
                    // and an empty add tile is appended again. For example, picking 3 photos with
                    // 9 slots free leaves PageCount at 6.
                    ArrayList<String> photos = data.getStringArrayListExtra("SELECTED_PHOTOS");
                    recordPhone.Delatst();
                    for (String photo : photos) {
                        RecoredPhone item = new RecoredPhone();
                        item.setImg(photo);
                        item.setType(1);
                        recordPhone.Add(item);
                        PageCount--;
                    }
                    recordPhone.Add(new RecoredPhone());
                    recordPhone.notifyDataSetChanged();

                    break;
            }
        }

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops event delivery, cancels any upload tagged OKGO_SUBMIT, and deletes the file at the
        // video thumbnail path.
        EventBus.getDefault().unregister(this);
        OkGo.getInstance().cancelTag(OKGO_SUBMIT);
        DataCleanManager.deleteFile(video_pic);
    }


}
