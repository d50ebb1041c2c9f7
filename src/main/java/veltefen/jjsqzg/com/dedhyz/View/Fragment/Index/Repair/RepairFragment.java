/*
 * A repair-request form that loads repair categories for the type id passed in its arguments, lets
 * the user pick one from a bottom dialog, add up to 500 characters of text and up to 9 photos, and
 * record a voice note by pressing and holding. Submission posts the category, text, compressed
 * photos and audio to the same server URL on a background thread, then resets the form and posts a
 * RepairRecordEvent on EventBus. SelectWorkIndex indexes into workClassList, PageCount tracks the
 * photo slots left, and audioFilePath is non-null only once a recording has been saved.
 */
package veltefen.jjsqzg.com.dedhyz.View.Fragment.Index.Repair;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Environment;
import android.os.SystemClock;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnClickListener;
import com.orhanobut.dialogplus.OnItemClickListener;

import veltefen.jjsqzg.com.dedhyz.Controller.Common.okgo.EncriptCallback;
import veltefen.jjsqzg.com.dedhyz.Controller.Conf.ApiUrl;
import veltefen.jjsqzg.com.dedhyz.Controller.Conf.Constants;
import veltefen.jjsqzg.com.dedhyz.Controller.Event.RepairRecordEvent;
import veltefen.jjsqzg.com.dedhyz.Controller.Util.AudioAndVideo.MediaUtils;
import veltefen.jjsqzg.com.dedhyz.Controller.Util.ClickUtils;
import veltefen.jjsqzg.com.dedhyz.Controller.Util.DialogFactory;
import veltefen.jjsqzg.com.dedhyz.Controller.Util.ImageUtil;
import veltefen.jjsqzg.com.dedhyz.Controller.Util.Logger;
import veltefen.jjsqzg.com.dedhyz.Controller.Util.PermissionUtils;
import veltefen.jjsqzg.com.dedhyz.Controller.Util.TimeUtils;
import veltefen.jjsqzg.com.dedhyz.Controller.Util.ToastUtils;
import veltefen.jjsqzg.com.dedhyz.Field.BackResult;
import veltefen.jjsqzg.com.dedhyz.Field.RecoredPhone;
import veltefen.jjsqzg.com.dedhyz.Field.WorkClass;
import veltefen.jjsqzg.com.dedhyz.R;
import veltefen.jjsqzg.com.dedhyz.View.Adapter.PopRepairAdapter;
import veltefen.jjsqzg.com.dedhyz.View.Adapter.RecordPhoneApapter;
import veltefen.jjsqzg.com.dedhyz.View.Fragment.Base.BaseFragment;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import me.iwf.photopicker.PhotoPicker;

import org.greenrobot.eventbus.EventBus;

/**
 * 报修Fragment
 */
public class RepairFragment extends BaseFragment {

    /**
     * Argument key under which newInstance stores the type id that onCreate reads back into
     * TypeId.
     */
    private static final String PARAM_ID = "PARAM_ID";
    @BindView(R.id.repair_say)
    TextView mRepairSay;
    @BindView(R.id.repair_listener)
    TextView mRepairListener;
    @BindView(R.id.record_img)
    RecyclerView recordImg;
    @BindView(R.id.mic_icon)
    ImageView mMicIcon;
    @BindView(R.id.tv_info)
    TextView mTvInfo;
    @BindView(R.id.time_display)
    Chronometer mTimeDisplay;
    @BindView(R.id.audio_layout)
    RelativeLayout mAudioLayout;
    @BindView(R.id.rootView)
    RelativeLayout mRootView;
    @BindView(R.id.repair_item_text)
    TextView mRepairItemText;
    /**
     * Categories returned by the getclass request; dialog positions are used directly as indices
     * into this list, so it must stay in the same order as the adapter's data.
     */
    private List<WorkClass.DataBean> workClassList;

    /**
     * 类型Id
     */
    private String TypeId;

    /**
     * 下拉列表视图
     */
    private DialogPlus itemDialog;
    private PopRepairAdapter itemAdapter;
    /**
     * 当前选中的选择项,默认为-1
     */
    private int SelectWorkIndex = -1;


    /**
     * 录音文件路径
     */
    private String audioFilePath;
    /**
     * 录音实现工具
     */
    private MediaUtils mediaUtils;
    /**
     * 是否取消录音发送
     */
    private boolean isCancel;
    /**
     * 多媒体播放器
     */
    private MediaPlayer mediaPlayer;
    @BindView(R.id.repair_text_num)
    TextView mRepairTextNum;
    @BindView(R.id.repair_editmore)
    EditText mRepairEditmore;
    private RecordPhoneApapter recordPhone;
    Unbinder unbinder;

    /**
     * Photo slots remaining out of 9: decremented for each photo returned by the picker,
     * incremented when a photo is deleted, reset to 9 after a successful submit, and passed to the
     * picker as its maximum count.
     */
    int PageCount = 9;

    /**
     * Use this factory rather than the constructor so the id survives fragment re-creation through
     * the arguments Bundle.
     */
    public static RepairFragment newInstance(String Id) {
        RepairFragment fragment = new RepairFragment();
        Bundle args = new Bundle();
        args.putString(PARAM_ID, Id);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * TypeId stays null when no arguments were set, and is then sent as the typeid parameter of
     * both requests.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            TypeId = getArguments().getString(PARAM_ID);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_repair, container, false);
        // Views must be bound before initView, which uses them; initListener runs after initView
        // because it needs the recordPhone adapter that initView creates.
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        initListener();
        return rootView;
    }

    /**
     * Stops playback when the fragment is reported as not visible, so a voice note does not keep
     * playing once the user leaves the page.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (!isVisibleToUser) {
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
        }
    }


    /**
     * Starts the photo grid with one blank RecoredPhone as its only item, builds the category
     * dialog, requests the categories, then sets up the recorder and touch handling.
     */
    public void initView() {
        recordPhone = new RecordPhoneApapter(mActivity);
        recordImg.setLayoutManager(new GridLayoutManager(mActivity, 4));
        recordPhone.Add(new RecoredPhone());
        recordImg.setAdapter(recordPhone);
        initPopupWindow();
        getDataClass();
        initSayListen();
    }

    /**
     * 初始化语音录音
     */
    private void initSayListen() {
        //隐藏录音Dialog
        mAudioLayout.setVisibility(View.GONE);
        // Recordings go to a JJCommunity folder under the external storage root, created if
        // absent.
        mediaUtils = new MediaUtils(mActivity);
        //设置录音文件类型
        mediaUtils.setRecorderType(0);
        //录音文件属性
        String SavePath = Environment.getExternalStorageDirectory()
                .getPath() + File.separator + "JJCommunity";
        File SaveFile = new File(SavePath);
        //创建文件夹
        if (!SaveFile.exists()) {
            SaveFile.mkdirs();
        }
        //创建文件,文件名为当前的时间
        mediaUtils.setTargetDir(SaveFile);
        // The file name is fixed here from the time the view was created, so every recording made
        // while this view exists is given the same target name.
        String mAudioName = TimeUtils.millis2String(System.currentTimeMillis(),
                new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss", Locale.getDefault()));
        mediaUtils.setTargetName("JJCommunity_" + mAudioName + ".mp3");
        mRepairSay.setOnTouchListener(touchListener);
        mTimeDisplay.setOnChronometerTickListener(tickListener);
    }

    /**
     * Bottom sheet listing the categories; its footer has a cancel button that only dismisses.
     */
    private void initPopupWindow() {
        itemAdapter = new PopRepairAdapter();
        // Dialog List
        itemDialog = DialogPlus.newDialog(mActivity)
                .setGravity(Gravity.BOTTOM)
                .setAdapter(itemAdapter)
                .setFooter(R.layout.dialog_footer)
                .setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(DialogPlus dialog, View view) {
                        if (view.getId() == R.id.dialog_cancel) {
                            dialog.dismiss();
                        }
                    }
                })
                .setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(DialogPlus dialog, Object item, View view, int position) {
                        // Remembers the chosen position for repairButton, which looks up the class
                        // id with it; the label keeps its old text if the category name is empty.
                        SelectWorkIndex = position;
                        mRepairItemText.setTextColor(getResources().getColor(R.color.text_select));
                        if (isNotEmpty(workClassList.get(position).getRepairClassName())) {
                            mRepairItemText.setText(workClassList.get(position).getRepairClassName());
                        }
                        dialog.dismiss();
                    }
                })
                .create();
    }

    /**
     * Photo grid taps and the live character limit for the description field.
     */
    public void initListener() {
        recordPhone.setOnRecyclerClick(new RecordPhoneApapter.OnRecyclerClick() {
            @Override
            public void OnItemClick(RecoredPhone o) {
                //点击事件
                if (o.getType() == 0) {
                    // Type 0 items open the picker with the remaining slot count, e.g. after 3
                    // photos it allows 6 more; with no slots left only a notice is shown.
                    if (PageCount > 0) {
                        PhotoPicker.builder()
                                .setPhotoCount(PageCount)
                                .setShowCamera(true)
                                .setShowGif(true)
                                .setPreviewEnabled(false)
                                .start(mActivity, 233);
                    } else {
                        ToastUtils.notify("最多上传9张");
                    }
                }
                // Type 1 items are selected photos: tapping one removes it and frees a slot.
                if (o.getType() == 1) {
                    recordPhone.Del(o);
                    PageCount++;
                    recordPhone.notifyDataSetChanged();
                }
            }
        });

        //Edit长度
        mRepairEditmore.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Text beyond 500 characters is cut and the cursor moved to the end; the setText
                // call triggers this watcher again, but then the length is exactly 500, so it does
                // not loop.
                int num = mRepairEditmore.getText().toString().length();
                if (num > 500) {
                    String newStr = mRepairEditmore.getText().toString().substring(0, 500);
                    mRepairEditmore.setText(newStr);
                    mRepairEditmore.setSelection(500);
                    num = 500;
                }
                // Shows the characters left, e.g. 120 typed gives 380.
                mRepairTextNum.setText("您还可以输入" + (500 - num) + "个字");
            }
        });
    }

    /**
     * 获取维修分类
     */
    private void getDataClass() {
        //执行Post请求
        if (Constants.userInfo == null) {
            // Categories are only requested when Constants.userInfo is set; otherwise the list
            // stays null and repairItemSelect refuses to open the dialog.
            ToastUtils.notify("未登录");
        } else {
            DialogFactory.showRequestDialog(mActivity);
            OkGo.<String>post(ApiUrl.SeverWyUrl)
                    .tag(this)
                    .params("act", "work")
                    .params("cmd", "getclass")
                    .params("typeid", TypeId)
                    .execute(new EncriptCallback(mActivity) {
                        @Override
                        public void onSuccess(Response<String> response) {
                            super.onSuccess(response);
                            DialogFactory.hideRequestDialog();
                            WorkClass work = JSON.parseObject(response.body(), WorkClass.class);
                            // A status of 1 means success; only then are the list and the dialog
                            // adapter filled, from the same list.
                            if (work.getStatus() == 1) {
                                workClassList = work.getData();
                                itemAdapter.setData(workClassList, mActivity);
                            } else {
                                ToastUtils.error(work.getMsg());
                            }
                        }

                        @Override
                        public void onError(Response<String> response) {
                            super.onError(response);
                            DialogFactory.hideRequestDialog();
                        }
                    });
        }
    }

    /**
     * 报修内容提交
     */
    private void repairButton() {
        // Checks run in order: a category must be chosen, then at least one of the trimmed text or
        // a saved recording must be present; photos alone are not enough.
        if (SelectWorkIndex == -1) {
            ToastUtils.notify("请选择维修内容");
        } else {
            String InfoMsg = mRepairEditmore.getText().toString().trim();
            if (isEmpty(audioFilePath) && isEmpty(InfoMsg)) {
                ToastUtils.notify("请输入补充说明或语音留言");
            } else {
                DialogFactory.showRequestDialog(mActivity, "数据提交中");
                //新线程提交数据
                new Thread() {
                    @Override
                    public void run() {
                        super.run();
                        //执行Post请求
                        HttpParams params = new HttpParams();
                        // Same act as the category request but cmd add, with classid taken from
                        // the category at SelectWorkIndex.
                        params.put("act", "work");
                        params.put("cmd", "add");
                        params.put("typeid", TypeId);
                        params.put("classid", workClassList.get(SelectWorkIndex).getRepairClassID());
                        params.put("content", InfoMsg);
                        // Only type 1 items are photos; each is compressed first and its
                        // compressed path is added under the files key.
                        if (recordPhone.mActionList.size() > 0) {
                            for (RecoredPhone obj : recordPhone.mActionList) {
                                if (obj.getType() == 1) {
                                    String filePath = ImageUtil.getCompressedImgPath(
                                            mActivity,
                                            obj.getImg());
                                    params.put("files", new File(filePath));
                                }
                            }
                        }
                        // The voice note, if one was saved, is added under the same files key as
                        // the photos.
                        if (isNotEmpty(audioFilePath)) {
                            params.put("files", new File(audioFilePath));
                            Logger.i("audio_file", audioFilePath);
                        }
                        OkGo.<String>post(ApiUrl.SeverWyUrl)
                                .tag(this)
                                .params(params)
                                .execute(new EncriptCallback(mActivity) {
                                    @Override
                                    public void onSuccess(Response<String> response) {
                                        super.onSuccess(response);
                                        BackResult result = JSON.parseObject(response.body(), BackResult.class);
                                        // On success the counters are reset before touching any
                                        // view, so they are correct even if the view is already
                                        // gone.
                                        if (result.getStatus() == 1) {
                                            //清空数据
                                            PageCount = 9;
                                            ToastUtils.success("内容提交成功！");
                                            SelectWorkIndex = -1;
                                            // With the view destroyed the bound widgets can't be
                                            // touched, so only the audio path is cleared and the
                                            // event still posted.
                                            if (getView() == null) {
                                                audioFilePath = null;
                                                EventBus.getDefault().post(new RepairRecordEvent());
                                                return;
                                            }
                                            mRepairItemText.setText("请选择相关分类");
                                            mRepairItemText.setTextColor(getResources().getColor(R.color.text_nomal));
                                            mRepairEditmore.setText("");
                                            // The grid is rebuilt to its starting state of a
                                            // single blank item.
                                            recordPhone.clear();
                                            recordPhone.Add(new RecoredPhone());
                                            recordPhone.notifyDataSetChanged();
                                            audioFilePath = null;
                                            mRepairListener.setText("播放");
                                            mRepairListener.setTextColor(Color.WHITE);
                                            //语音按钮状态重置
                                            mRepairSay.setText("按住说话");
                                            mRepairSay.setTextColor(Color.BLACK);
                                            //发送报修记录事件
                                            EventBus.getDefault().post(new RepairRecordEvent());
                                        } else {
                                            // Any status other than 1 shows the server message and
                                            // leaves the form filled so the user can retry.
                                            ToastUtils.error(result.getMsg());
                                        }
                                    }

                                    @Override
                                    public void onFinish() {
                                        // Runs on success and on error, so the progress dialog
                                        // opened before the thread started is always hidden.
                                        DialogFactory.hideRequestDialog();
                                    }
                                });
                    }
                }.start();
            }
        }
    }

    /**
     * Opens the category dialog only once categories have loaded and the list is non-empty.
     */
    private void repairItemSelect() {
        if (isEmptyList(workClassList)) {
            ToastUtils.notify("分类数据不存在");
        } else {
            itemDialog.show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // 233 matches the request code used when starting the photo picker.
                case 233:
                    ArrayList<String> photos =
                            data.getStringArrayListExtra("SELECTED_PHOTOS");
                    if (recordPhone != null) {
                        // Delatst is called before the new photos are appended; a fresh blank item
                        // is then added after them so it stays last in the grid.
                        recordPhone.Delatst();
                        if (photos != null && photos.size() > 0) {
                            for (String v : photos) {
                                RecoredPhone r = new RecoredPhone();
                                r.setImg(v);
                                r.setType(1);
                                recordPhone.Add(r);
                                // Each returned photo uses one slot, e.g. 9 slots and 4 photos
                                // leaves 5.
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

    @Override
    public void onStop() {
        super.onStop();
        // Playback is stopped but the player kept, so it can be reused after the fragment returns.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The player is released and nulled here so a new one is created lazily on the next play
        // tap.
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            mediaPlayer.release();
            mediaPlayer = null;
        }
        // Unbinding last, after the player is dealt with, releases the view references bound in
        // onCreateView.
        unbinder.unbind();
    }

    @OnClick({R.id.repair_listener, R.id.repair_button, R.id.repair_item})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.repair_item:
                //分类选择
                repairItemSelect();
                break;
            case R.id.repair_button:
                //报修信息提交
                if (ClickUtils.isNotFastClick()) {
                    repairButton();
                }
                break;
            case R.id.repair_listener:
                //音频播放
                if (isNotEmpty(audioFilePath)) {
                    // The player is created on first use and reused afterwards.
                    if (mediaPlayer == null) {
                        mediaPlayer = new MediaPlayer();
                    }
                    if (mediaPlayer.isPlaying()) {
                        mediaPlayer.stop();
                    }
                    try {
                        // reset returns the player to its idle state, which setDataSource
                        // requires; without it a second play on a used player would fail. prepare
                        // is synchronous, so start follows directly.
                        mediaPlayer.reset();
                        mediaPlayer.setDataSource(audioFilePath);
                        mediaPlayer.prepare();
                        mediaPlayer.start();
                        mRepairListener.setText("重播");
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else {
                    ToastUtils.warning("请先开始录音");
                }
                break;
        }
    }

    /**
     * 语音按钮长按事件监听
     */
    private View.OnTouchListener touchListener = new View.OnTouchListener() {
        // Y position where the current press began, used to detect an upward swipe.
        private float startY;

        @SuppressLint("ClickableViewAccessibility")
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Without audio permission the touch is not handled and nothing is recorded.
            if (!PermissionUtils.RECORD_AUDIO(mActivity)) {
                return false;
            }
            //起始位置坐标
            float Y = startY;
            switch (v.getId()) {
                case R.id.repair_say:
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            //开始录音并计时,显示录音的开始标识
                            startY = event.getY();
                            // Passing true restarts the chronometer from zero along with showing
                            // the recording overlay.
                            startAnim(true);
                            mediaUtils.record();
                            // Returning true on ACTION_DOWN is what makes the view keep receiving
                            // the MOVE and UP events of this press.
                            return true;
                        case MotionEvent.ACTION_MOVE:
                            //录音的逻辑有一个上滑距离,超过则认为是取消录音
                            float newY = event.getY();
                            // Positive when the finger moved up: starting at 300 and moving to 285
                            // gives 15, which is over 10 and switches to cancel mode; moving back
                            // below that restores the normal overlay without restarting the timer.
                            float offY = Y - newY;
                            if (offY > 10) {
                                moveAnim();  //开始取消的标识
                                isCancel = true;
                            } else {
                                isCancel = false;
                                startAnim(false);
                            }
                            break;
                        // A system-cancelled gesture discards the recording and clears the cancel
                        // flag.
                        case MotionEvent.ACTION_CANCEL:
                            stopAnim();
                            isCancel = false;
                            mediaUtils.stopRecordUnSave();
                            break;
                        case MotionEvent.ACTION_UP:
                            //录音结束,结束标识,停止计时
                            stopAnim();
                            // An upward swipe at release discards the recording instead of saving
                            // it.
                            if (isCancel) {
                                //录音被取消
                                isCancel = false;
                                mediaUtils.stopRecordUnSave();
                                ToastUtils.notify("取消保存");
                            } else {
                                // The chronometer text decides the outcome: -2 (under one second)
                                // discards, -1 (a minute or more) does nothing here, since the
                                // tick listener already stops and saves at one minute; any other
                                // value saves and stores the file path.
                                int d = getDuration(mTimeDisplay.getText().toString());
                                switch (d) {
                                    case -1:
                                        break;
                                    case -2:
                                        //时间太短,提示录音时间太短,不保存
                                        mediaUtils.stopRecordUnSave();
                                        ToastUtils.warning("时间太短");
                                        break;
                                    default:
                                        //正常录制时长,提示发送,保存
                                        mediaUtils.stopRecordSave();
                                        audioFilePath = mediaUtils.getTargetFilePath();
                                        ToastUtils.notify("录音已保存:" + audioFilePath);
                                        // The button label changes so the user knows a new press
                                        // replaces the current recording.
                                        mRepairSay.setText("重录");
                                        break;
                                }
                            }
                            break;

                    }
                    break;
            }
            return false;
        }
    };

    /**
     * 传入一个时间字符串,将其转换成int.
     * -1无效
     * -2短时间
     *
     * @param time 字符串转int
     * @return -1 无效
     */
    private int getDuration(String time) {

        // Expects the chronometer's MM:SS text: characters 0 and 1 are minute digits, 3 is the
        // tens of seconds and 4 onward the units.
        String d1 = time.substring(0, 1);
        String d2 = time.substring(1, 2);
        String s1 = time.substring(3, 4);
        String s2 = time.substring(4);
        // Any non-zero minute digit returns -1; e.g. 01:00 gives -1.
        if (d1.equals("0") && d2.equals("0")) {
            //没有分钟
            if (s1.equals("0") && Integer.valueOf(s2) < 1) {
                //时长小于1,返回-2
                return -2;
            } else {
                // Traces: 00:00 gives -2; 00:05 gives 5 here; 00:01 fails both tests and falls
                // through to parse 01, giving 1; 00:12 has a tens digit of 1 and parses 12.
                if (s1.equals("0") && Integer.valueOf(s2) > 1) {
                    //不足1分钟
                    return Integer.valueOf(s2);
                } else {
                    return Integer.valueOf(s1 + s2);
                }
            }
        } else {
            //大于一分钟
            return -1;
        }

    }

    /**
     * Chronometer计时监听
     */
    Chronometer.OnChronometerTickListener tickListener = new Chronometer.OnChronometerTickListener() {
        @Override
        public void onChronometerTick(Chronometer chronometer) {
            // Once more than 60000 ms have passed since the base set in startAnim, the recording
            // is stopped and saved; stopAnim stops the chronometer, so this fires only once per
            // recording.
            if (SystemClock.elapsedRealtime() - chronometer.getBase() > 1000 * 60) {
                //超时,超过1分钟的录音提示,并自动停止录音,保存
                stopAnim();
                mediaUtils.stopRecordSave();
                ToastUtils.warning("录音超时,已停止录音");
                audioFilePath = mediaUtils.getTargetFilePath();
                ToastUtils.notify("录音已保存:" + audioFilePath);
                mRepairSay.setText("重录");
            }
        }
    };

    /**
     * 初始化动画
     */
    private void startAnim(boolean isStart) {
        //可见控件
        mAudioLayout.setVisibility(View.VISIBLE);
        mTvInfo.setText("上滑取消");
        mRepairSay.setBackgroundResource(R.color.line_space);
        mMicIcon.setBackgroundResource(R.drawable.ic_mic_white_24dp);
        // Only a fresh press resets the base and starts timing; the false path from ACTION_MOVE
        // just restores the overlay text and icon.
        if (isStart) {
            mTimeDisplay.setBase(SystemClock.elapsedRealtime());
            mTimeDisplay.setFormat("%S");
            mTimeDisplay.start();
        }
    }

    /**
     * 结束动画
     */
    private void stopAnim() {
        // Hides the overlay and stops the chronometer, which also ends the tick-based one-minute
        // check.
        mRepairSay.setBackgroundResource(R.color.white);
        mAudioLayout.setVisibility(View.GONE);
        mTimeDisplay.stop();
    }

    /**
     * 开始取消时候
     */
    private void moveAnim() {
        // Shown while the finger is more than 10 pixels above where it started, warning that
        // releasing will discard the recording.
        mTvInfo.setText("松手取消");
        mMicIcon.setBackgroundResource(R.drawable.ic_undo_black_24dp);
    }
}
