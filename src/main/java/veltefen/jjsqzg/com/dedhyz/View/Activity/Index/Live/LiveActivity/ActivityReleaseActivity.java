/*
 * Publishes a community activity that collects votes, sign-ups, or both in either order, and posts
 * it to the server. The type spinner sets typeid (1 vote, 2 sign-up, 3 vote then sign-up, 4
 * sign-up then vote). It shows or hides the matching time rows, option lists and head-count rows,
 * and clears any times already picked. All date rows share one CustomDatePicker, whose callback
 * writes into whichever time field the last click stored in type. Submit checks the fields that
 * typeid needs and builds HttpParams, then on a background thread compresses the picked photos,
 * attaches them and posts the request, finishing the screen on status 1.
 */
package veltefen.jjsqzg.com.dedhyz.View.Activity.Index.Live.LiveActivity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.socks.library.KLog;

import veltefen.jjsqzg.com.dedhyz.Controller.Common.Comm;
import veltefen.jjsqzg.com.dedhyz.Controller.Common.okgo.EncriptCallback;
import veltefen.jjsqzg.com.dedhyz.Controller.Conf.ApiUrl;
import veltefen.jjsqzg.com.dedhyz.Controller.Event.ActionEvent;
import veltefen.jjsqzg.com.dedhyz.Controller.Util.ClickUtils;
import veltefen.jjsqzg.com.dedhyz.Controller.Util.ImageUtil;
import veltefen.jjsqzg.com.dedhyz.Controller.Util.TimeUtils;
import veltefen.jjsqzg.com.dedhyz.Controller.Util.ToastUtils;
import veltefen.jjsqzg.com.dedhyz.Controller.Wiget.DateDialog.CustomDatePicker;
import veltefen.jjsqzg.com.dedhyz.Field.BackResult;
import veltefen.jjsqzg.com.dedhyz.Field.RecoredPhone;
import veltefen.jjsqzg.com.dedhyz.Field.SingItem;
import veltefen.jjsqzg.com.dedhyz.Field.VoteItem;
import veltefen.jjsqzg.com.dedhyz.R;
import veltefen.jjsqzg.com.dedhyz.View.Activity.Base.BaseActivity;
import veltefen.jjsqzg.com.dedhyz.View.Adapter.RecordPhoneApapter;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import me.iwf.photopicker.PhotoPicker;

import org.greenrobot.eventbus.EventBus;

/**
 * Form state lives in fields shared across callbacks: the five time strings hold the picked times,
 * typeid and isSingThenVote describe the mode, and four parallel lists track the option rows,
 * which can grow and shrink.
 */
public class ActivityReleaseActivity extends BaseActivity {


    @BindView(R.id.activity_release_sponsor)
    EditText mSponsor;
    @BindView(R.id.activity_release_content)
    EditText mContent;
    @BindView(R.id.activity_comment_num)
    TextView mCommentNum;
    @BindView(R.id.activity_release_theme)
    EditText mTheme;

    @BindView(R.id.activity_release_address)
    EditText mAddress;
    @BindView(R.id.et_apply_min_person)
    EditText mEtApplyMinPerson;
    @BindView(R.id.rl_activity_apply_min_person)
    RelativeLayout mRlActivityApplyMinPerson;
    @BindView(R.id.et_apply_max_person)
    EditText mEtApplyMaxPerson;
    @BindView(R.id.rl_activity_apply_max_person)
    RelativeLayout mRlActivityApplyMaxPerson;

    private final int THEME_CODE = 998;
    /**
     * theme, address and sponsor are read from their fields only inside submit, while content is
     * kept up to date by the text watcher, so it stays null until the user edits the detail box.
     */
    private String theme, content, address, sponsor;

    @BindView(R.id.activity_image_container)
    RecyclerView mActivityImageContainer;

    /**
     * Holds the picked photos as type 1 entries followed by one blank RecoredPhone; the click
     * handler opens the picker for entries of type 0 and removes entries of type 1.
     */
    private RecordPhoneApapter recordImgAdapter;

    /**
     * Tells the shared date-picker callback which time field to fill; onViewClicked stores one of
     * these in type before the picker is used.
     */
    private final int TYPE_VOTESTART = 1;
    private final int TYPE_VOTEEND = 2;
    private final int TYPE_APPLYSTART = 3;
    private final int TYPE_APPLYEND = 4;
    private final int TYPE_ACTIVITYSTART = 5;

    @BindView(R.id.activity_release_spinner)
    Spinner mSpinner;
    int spanCount = 2, spacing = 5;
    boolean includeEdge = true;
    /**
     * Photo slots left out of 9, passed to the picker as its limit; each photo added from the
     * picker takes one slot and each removal gives one back. Example: picking 3 photos leaves 6,
     * so the next picker run allows at most 6.
     */
    int PageCount = 9;
    @BindView(R.id.vote_new_item_editOne)
    EditText mVoteNewItemEditOne;
    @BindView(R.id.vote_new_item_clearOne)
    ImageView mVoteNewItemClearOne;
    @BindView(R.id.vote_new_item_editTwo)
    EditText mVoteNewItemEditTwo;
    @BindView(R.id.vote_new_item_clearTwo)
    ImageView mVoteNewItemClearTwo;
    /**
     * voteEditList and voteClearList are parallel: index i in each is the text box and the clear
     * icon of the same option row, and the first two entries are the fixed rows bound from the
     * layout.
     */
    List<EditText> voteEditList = new ArrayList<>();

    @BindView(R.id.apply_new_item_editOne)
    EditText mApplyNewItemEditOne;
    @BindView(R.id.apply_new_item_clearOne)
    ImageView mApplyNewItemClearOne;
    @BindView(R.id.apply_new_item_editTwo)
    EditText mApplyNewItemEditTwo;
    @BindView(R.id.apply_new_item_clearTwo)
    ImageView mApplyNewItemClearTwo;
    /**
     * Parallel to applyClearList in the same way as the vote lists, for the rows inside mApplyBox.
     */
    List<EditText> applyEditList = new ArrayList<>();
    @BindView(R.id.vote_box)
    LinearLayout mVoteBox;
    @BindView(R.id.apply_box)
    LinearLayout mApplyBox;
    List<ImageView> voteClearList = new ArrayList<>();
    List<ImageView> applyClearList = new ArrayList<>();

    private CustomDatePicker datePicker;

    private int type;

    /**
     * Activity mode sent to the server as typeid: spinner position plus one, so 1 vote, 2 sign-up,
     * 3 vote then sign-up, 4 sign-up then vote.
     */
    int typeid = 1;

    @BindView(R.id.voteStartText)
    TextView mVoteStartText;
    @BindView(R.id.activity_release_vote_start_time)
    TextView mVoteStartTime;
    @BindView(R.id.voteEndText)
    TextView mVoteEndText;
    @BindView(R.id.activity_release_vote_end_time)
    TextView mVoteEndTime;
    @BindView(R.id.applyStartText)
    TextView mApplyStartText;
    @BindView(R.id.activity_release_apply_start_time)
    TextView mApplyStartTime;

    @BindView(R.id.applyEndText)
    TextView mApplyEndText;
    @BindView(R.id.activity_release_apply_end_time)
    TextView mApplyEndTime;

    @BindView(R.id.activity_release_activity_start_time)
    TextView mActivityStartTime;

    /**
     * Picked times as returned by the picker; an empty string means not chosen, which is what
     * submit checks, while the TextViews show a placeholder text instead.
     */
    private String voteStartTime = "", voteEndTime = "", applyStartTime = "", applyEndTime = "", activityStartTime = "";
    @BindView(R.id.activity_release_usertype)
    Spinner mSpinnerUserTyle;
    @BindView(R.id.activity_release_isonce)
    Spinner mSpinnerIsOnce;
    @BindView(R.id.activity_release_vote_start)
    RelativeLayout mVoteStartBox;
    @BindView(R.id.activity_release_vote_end)
    RelativeLayout mVoteEndBox;
    @BindView(R.id.activity_release_apply_start)
    RelativeLayout mApplyStartBox;
    @BindView(R.id.activity_release_apply_end)
    RelativeLayout mApplyEndBox;
    @BindView(R.id.vote_item)
    LinearLayout mVoteItem;
    @BindView(R.id.apply_item)
    LinearLayout mApplyItem;

    /**
     * True only in mode 4, where the rows named vote hold sign-up data and the rows named apply
     * hold vote data; submit uses it to read both sets crosswise.
     */
    private boolean isSingThenVote = false;
    /**
     * One 365-day year in milliseconds, 31,536,000,000; the 1000L keeps the product in long
     * arithmetic, because the value is beyond the int range.
     */
    private long YearTimeMillis = 1000L * 60 * 60 * 24 * 365;
    @BindView(R.id.activity_release_addVote)
    TextView mActivityReleaseAddVote;
    @BindView(R.id.activity_release_addApply)
    TextView mActivityReleaseAddApply;
    @BindView(R.id.scroll)
    ScrollView mScroll;
    @BindView(R.id.rootView)
    RelativeLayout mRootView;
    /**
     * Sent as wayType and voteWay; each becomes spinner position plus one once its selection
     * callback runs.
     */
    private int user_type = 3;
    private int user_is_once = 1;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_release_activity);
        // Views must be bound before initView and initListener touch them.
        ButterKnife.bind(this);
        initView();
        initListener();
    }

    private void initView() {
        initImageContainer();
        initAdd();
        initSpinner();
        initSpinerUserTye();
        initSpinerIsOnce();
        initDatePicker();
    }

    private void initImageContainer() {
        // Four thumbnails per row; the adapter starts with one blank entry so the grid has a tile
        // to tap before any photo is picked.
        mActivityImageContainer.setLayoutManager(new GridLayoutManager(mActivity, 4));
        recordImgAdapter = new RecordPhoneApapter(mActivity);
        recordImgAdapter.Add(new RecoredPhone());
        mActivityImageContainer.setAdapter(recordImgAdapter);

        recordImgAdapter.setOnRecyclerClick(new RecordPhoneApapter.OnRecyclerClick() {
            @Override
            public void OnItemClick(RecoredPhone bean) {
                // Entries of type 0 open the picker, limited to the slots left in PageCount; with
                // no slots left only a toast is shown.
                if (bean.getType() == 0) {
                    if (PageCount > 0) {
                        PhotoPicker.builder()
                                .setPhotoCount(PageCount)
                                .setShowCamera(true)
                                .setShowGif(true)
                                .setPreviewEnabled(false)
                                .start(mActivity, PhotoPicker.REQUEST_CODE);
                    } else {
                        ToastUtils.notify("最多上传9张");
                    }
                }

                // Entries of type 1 are picked photos: tapping one removes it and returns its slot
                // to PageCount.
                if (bean.getType() == 1) {
                    recordImgAdapter.Del(bean);
                    PageCount++;
                    recordImgAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    private void initSpinner() {
        final List list = new ArrayList();
        list.clear();
        list.add("投票");
        list.add("报名");
        list.add("先投票后报名");
        list.add("先报名后投票");

        // Matches the starting layout to mode 1, where the sign-up rows are hidden.
        hideActivityApplyLayout();

        ArrayAdapter adapter = new ArrayAdapter(this, R.layout.spinner, list);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mSpinner.setAdapter(adapter);
        mSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Every mode change resets both the shown and the stored times, so a time picked
                // under one meaning, say vote start, cannot carry over after mode 4 relabels that
                // row as sign-up start.
                typeid = position + 1;
                mVoteStartTime.setText("0000-00-00 00:00");
                mVoteEndTime.setText("0000-00-00 00:00");
                mApplyStartTime.setText("0000-00-00 00:00");
                mApplyEndTime.setText("0000-00-00 00:00");
                mActivityStartTime.setText("0000-00-00 00:00");
                voteStartTime = voteEndTime = applyStartTime = applyEndTime = activityStartTime = "";
                // Restores the default labels, which mode 4 swaps below.
                if (typeid != 4) {
                    mVoteStartText.setText("投票开始时间:");
                    mVoteEndText.setText("投票结束时间:");
                    mApplyStartText.setText("报名开始时间:");
                    mApplyEndText.setText("报名结束时间:");
                    mActivityReleaseAddApply.setText("+新增报名选项");
                    mActivityReleaseAddVote.setText("+新增投票选项");
                }
                switch (typeid) {
                    case 1:
                        isSingThenVote = false;
                        hideActivityApplyLayout();
                        mVoteStartBox.setVisibility(View.VISIBLE);
                        mVoteEndBox.setVisibility(View.VISIBLE);
                        mVoteItem.setVisibility(View.VISIBLE);
                        break;
                    case 2:
                        isSingThenVote = false;
                        showActivityApplyLayout();
                        mVoteStartBox.setVisibility(View.GONE);
                        mVoteEndBox.setVisibility(View.GONE);
                        mVoteItem.setVisibility(View.GONE);
                        break;
                    case 3:
                        isSingThenVote = false;
                        showActivityApplyLayout();
                        mVoteStartBox.setVisibility(View.VISIBLE);
                        mVoteEndBox.setVisibility(View.VISIBLE);
                        mVoteItem.setVisibility(View.VISIBLE);
                        break;
                    // Mode 4 reuses the same rows with swapped labels: the vote rows become
                    // sign-up rows and the apply rows become vote rows, and isSingThenVote tells
                    // submit to read them crosswise.
                    default:
                        isSingThenVote = true;
                        mVoteStartText.setText("报名开始时间:");
                        mVoteEndText.setText("报名结束时间:");
                        mApplyStartText.setText("投票开始时间:");
                        mApplyEndText.setText("投票结束时间:");
                        mActivityReleaseAddApply.setText("+新增投票选项");
                        mActivityReleaseAddVote.setText("+新增报名选项");
                        showActivityApplyLayout();
                        mVoteStartBox.setVisibility(View.VISIBLE);
                        mVoteEndBox.setVisibility(View.VISIBLE);
                        mVoteItem.setVisibility(View.VISIBLE);
                        break;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }

        });
    }


    /**
     * 报名人员类型
     */
    private void initSpinerUserTye() {
        final List list = new ArrayList();
        list.clear();
        list.add("本小区业主");
        list.add("本小区认证用户");
        list.add("本小区用户");
        ArrayAdapter adapter = new ArrayAdapter(this, R.layout.spinner, list);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mSpinnerUserTyle.setAdapter(adapter);
        mSpinnerUserTyle.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Positions 0 to 2 map to 1 to 3: owners, verified users, and all users of this
                // community.
                user_type = position + 1;

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }

        });
    }

    /**
     * 是否仅能投票一次
     */
    private void initSpinerIsOnce() {
        final List list = new ArrayList();
        list.clear();
        list.add("每天");
        list.add("仅一次");
        ArrayAdapter adapter = new ArrayAdapter(this, R.layout.spinner, list);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mSpinnerIsOnce.setAdapter(adapter);
        mSpinnerIsOnce.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 (daily) gives 1 and position 1 (only once) gives 2.
                user_is_once = position + 1;

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }

        });
    }

    /**
     * Registers the two fixed option rows of each list as indices 0 and 1, which the clear
     * handlers never remove, then binds their clear listeners.
     */
    private void initAdd() {
        voteEditList.add(mVoteNewItemEditOne);
        voteEditList.add(mVoteNewItemEditTwo);
        voteClearList.add(mVoteNewItemClearOne);
        voteClearList.add(mVoteNewItemClearTwo);

        applyEditList.add(mApplyNewItemEditOne);
        applyEditList.add(mApplyNewItemEditTwo);
        applyClearList.add(mApplyNewItemClearOne);
        applyClearList.add(mApplyNewItemClearTwo);
        setVoteListener();
        setApplyListener();
    }

    private void initDatePicker() {
        // Pickable dates run from now to five 365-day years ahead.
        long beginTimestamp = TimeUtils.getNowMills();
        long endTimestamp = beginTimestamp + 5 * YearTimeMillis;

        // 通过时间戳初始化日期，毫秒级别
        datePicker = new CustomDatePicker(this, beginTimestamp, endTimestamp, new CustomDatePicker.ResultCallBack() {
            @Override
            public void getTime(String time) {
                // Fills whichever field the last clicked row stored in type; an empty result
                // leaves every field as it was.
                if (isNotEmpty(time)) {
                    switch (type) {
                        case TYPE_VOTESTART:
                            mVoteStartTime.setText(time);
                            voteStartTime = time;
                            break;
                        case TYPE_VOTEEND:
                            mVoteEndTime.setText(time);
                            voteEndTime = time;
                            break;
                        case TYPE_APPLYSTART:
                            mApplyStartTime.setText(time);
                            applyStartTime = time;
                            break;
                        case TYPE_APPLYEND:
                            mApplyEndTime.setText(time);
                            applyEndTime = time;
                            break;
                        case TYPE_ACTIVITYSTART:
                            mActivityStartTime.setText(time);
                            activityStartTime = time;
                            break;
                    }

                }
            }
        });
        // 显示具体时间
        datePicker.showSpecificTime(true);
        // 允许循环滚动
        datePicker.setIsLoop(true);
    }

    private void initListener() {
        mContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {

            }

            @Override
            public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {

            }

            @Override
            public void afterTextChanged(final Editable s) {
                // Caps content at 2500 characters: a paste that yields 2600 is cut to 2500 and the
                // cursor is moved to its end. The setText here fires this watcher again, but the
                // text is then exactly 2500 long, so the cut does not repeat.
                content = mContent.getText().toString();
                final int length = content.length();
                if (length > 2500) {
                    content = content.substring(0, 2500);
                    if (isNotEmpty(content)) {
                        mContent.setText(content);
                    }
                    mContent.setSelection(2500);
                }
                // Shows the current length over the cap, for example 120/2500.
                mCommentNum.setText(content.length() + "/2500");
            }
        });
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful picker result changes the grid; a cancelled picker keeps the current
        // photos.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PhotoPicker.REQUEST_CODE:
                    final ArrayList<String> GalleryPhoto = data.getStringArrayListExtra(PhotoPicker.KEY_SELECTED_PHOTOS);
                    if (recordImgAdapter != null) {
                        recordImgAdapter.Delatst();
                        if (GalleryPhoto != null && GalleryPhoto.size() > 0) {
                            // Each picked path becomes a type 1 entry and takes one slot, then a
                            // fresh blank entry is appended so the add tile follows the photos.
                            // Example: with 9 slots, picking 2 photos leaves PageCount at 7.
                            for (String v : GalleryPhoto) {
                                final RecoredPhone r = new RecoredPhone();
                                r.setImg(v);
                                r.setType(1);
                                recordImgAdapter.Add(r);
                                PageCount--;
                            }
                            recordImgAdapter.Add(new RecoredPhone());
                            recordImgAdapter.notifyDataSetChanged();
                        }
                    }
                    break;
            }
        }
    }

    @OnClick({R.id.activity_release_vote_end, R.id.activity_release_vote_start, R.id.activity_release_apply_start, R.id.activity_release_apply_end, R.id.activity_release_submit, R.id.top_prev, R.id.activity_release_activity_start})
    public void onViewClicked(final View view) {
        switch (view.getId()) {
            // Each time row records in type which field the picker callback should fill.
            case R.id.activity_release_vote_end:
                showTimeWindow();
                type = TYPE_VOTEEND;
                break;
            case R.id.activity_release_vote_start:
                type = TYPE_VOTESTART;
                showTimeWindow();
                break;
            case R.id.activity_release_apply_start:
                showTimeWindow();
                type = TYPE_APPLYSTART;
                break;
            case R.id.activity_release_apply_end:
                showTimeWindow();
                type = TYPE_APPLYEND;
                break;
            case R.id.activity_release_activity_start:
                type = TYPE_ACTIVITYSTART;
                showTimeWindow();
                break;
            case R.id.activity_release_submit:
                // submit runs only when ClickUtils.isNotFastClick() returns true.
                if (ClickUtils.isNotFastClick()) {
                    submit();
                }
                break;
            case R.id.top_prev:
                finish();
                break;
        }
    }


    /**
     * Checks fields in a fixed order and stops at the first gap with a toast: theme, photos,
     * address, the times and head counts the mode needs, then the activity start time. Option
     * lists, plus the sponsor and detail text in modes 2 to 4, are checked while params are built,
     * so an early return there posts nothing.
     */
    private void submit() {
        theme = mTheme.getText().toString().trim();
        address = mAddress.getText().toString().trim();
        sponsor = mSponsor.getText().toString().trim();
        String minPerson = mEtApplyMinPerson.getText().toString().trim();
        String maxPerson = mEtApplyMaxPerson.getText().toString().trim();

        if (TextUtils.isEmpty(theme)) {
            ToastUtils.notify("请输入主题");
            return;
        } else if (isEmptyList(recordImgAdapter.getItemAll())) {
            ToastUtils.notify("请输入主题图片");
            return;
        } else if (TextUtils.isEmpty(address)) {
            ToastUtils.notify("请输入活动地址");
            return;
        } else {
            // Mode 1 needs only vote times; head counts are not checked and are sent as typed,
            // possibly empty.
            if (typeid == 1) {
                if (TextUtils.isEmpty(voteStartTime)) {
                    ToastUtils.notify("请输入投票开始时间");
                    return;
                } else if (TextUtils.isEmpty(voteEndTime)) {
                    ToastUtils.notify("请输入投票结束时间");
                    return;
                }
            } else if (typeid == 2) {
                if (TextUtils.isEmpty(applyStartTime)) {
                    ToastUtils.notify("请输入报名开始时间");
                    return;
                } else if (TextUtils.isEmpty(applyEndTime)) {
                    ToastUtils.notify("请输入报名结束时间");
                    return;
                } else if (TextUtils.isEmpty(minPerson)) {
                    ToastUtils.notify("请输入报名最少人数");
                    return;
                } else if (TextUtils.isEmpty(maxPerson)) {
                    ToastUtils.notify("请输入报名最多人数");
                    return;
                }
            } else if (typeid == 3) {
                if (TextUtils.isEmpty(voteStartTime)) {
                    ToastUtils.notify("请输入投票开始时间");
                    return;
                } else if (TextUtils.isEmpty(voteEndTime)) {
                    ToastUtils.notify("请输入投票结束时间");
                    return;
                } else if (TextUtils.isEmpty(applyStartTime)) {
                    ToastUtils.notify("请输入报名开始时间");
                    return;
                } else if (TextUtils.isEmpty(applyEndTime)) {
                    ToastUtils.notify("请输入报名结束时间");
                    return;
                } else if (TextUtils.isEmpty(minPerson)) {
                    ToastUtils.notify("请输入报名最少人数");
                    return;
                } else if (TextUtils.isEmpty(maxPerson)) {
                    ToastUtils.notify("请输入报名最多人数");
                    return;
                }
            } else {
                if (TextUtils.isEmpty(voteStartTime)) {
                    ToastUtils.notify("请输入报名开始时间");
                    return;
                } else if (TextUtils.isEmpty(voteEndTime)) {
                    ToastUtils.notify("请输入报名结束时间");
                    return;
                } else if (TextUtils.isEmpty(minPerson)) {
                    ToastUtils.notify("请输入报名最少人数");
                    return;
                } else if (TextUtils.isEmpty(maxPerson)) {
                    ToastUtils.notify("请输入报名最多人数");
                    return;
                } else if (TextUtils.isEmpty(applyStartTime)) {
                    ToastUtils.notify("请输入投票开始时间");
                    return;
                } else if (TextUtils.isEmpty(applyEndTime)) {
                    ToastUtils.notify("请输入投票结束时间");
                    return;
                }
            }

            // The activity start time is required in every mode and is checked after the
            // mode-specific times.
            if (TextUtils.isEmpty(activityStartTime)) {
                ToastUtils.notify("请输入活动开始时间");
            } else {
                final HttpParams params = new HttpParams();
                // Today's date, as year-month-day with an unpadded month, is stamped on every
                // option item sent below.
                final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-M-dd");
                final String time = sdf.format(System.currentTimeMillis());
                final List<VoteItem> voteList = new ArrayList<>();
                final List<SingItem> singList = new ArrayList<>();
                // Every mode but 2 sends vote options; in mode 4 they come from the apply rows,
                // matching the swapped labels. Blank rows are skipped, and if no row has text the
                // submit stops with a toast.
                if (typeid != 2) {
                    if (isSingThenVote) {
                        int size = applyEditList.size();
                        for (int i = 0; i < size; i++) {
                            final String s = applyEditList.get(i).getText().toString();
                            if (!TextUtils.isEmpty(s)) {
                                final VoteItem voteItem = new VoteItem(time, s);
                                voteList.add(voteItem);
                            }
                        }
                    } else {
                        int size = voteEditList.size();
                        for (int i = 0; i < size; i++) {
                            final String s = voteEditList.get(i).getText().toString();
                            if (!TextUtils.isEmpty(s)) {
                                final VoteItem voteItem = new VoteItem(time, s);
                                voteList.add(voteItem);
                            }
                        }
                    }

                    if (voteList.size() <= 0) {
                        ToastUtils.notify("请输入投票或报名选项");
                        return;
                    }
                    // Vote options go out as a JSON array of VoteItem built with fastjson.
                    final String voteJson = JSON.toJSONString(voteList);
                    params.put("itemlist", voteJson);
                    // The vote window comes from whichever pair of rows carries the vote label in
                    // this mode.
                    if (isSingThenVote) {
                        params.put("vstarttime", applyStartTime);
                        params.put("vendtime", applyEndTime);
                    } else {
                        params.put("vstarttime", voteStartTime);
                        params.put("vendtime", voteEndTime);
                    }

                }
                // Every mode but 1 sends sign-up options, read from the vote rows in mode 4 and
                // from the apply rows otherwise.
                if (typeid != 1) {
                    if (isSingThenVote) {
                        int size = voteEditList.size();
                        for (int i = 0; i < size; i++) {
                            final String s = voteEditList.get(i).getText().toString();
                            if (!TextUtils.isEmpty(s)) {
                                final SingItem singItem = new SingItem(time, s);
                                singList.add(singItem);
                            }
                        }
                    } else {
                        int size = applyEditList.size();
                        for (int i = 0; i < size; i++) {
                            final String s = applyEditList.get(i).getText().toString();
                            if (!TextUtils.isEmpty(s)) {
                                final SingItem singItem = new SingItem(time, s);
                                singList.add(singItem);
                            }
                        }
                    }

                    if (singList.size() <= 0) {
                        ToastUtils.notify("请输入投票或报名选项");
                        return;
                    }
                    final String singJson = JSON.toJSONString(singList);
                    params.put("singlist", singJson);
                    // Sponsor and detail text are required only in modes with sign-up; mode 1
                    // sends them as they are, even if blank.
                    if (TextUtils.isEmpty(sponsor)) {
                        ToastUtils.notify("请输入主办方");
                        return;
                    } else if (TextUtils.isEmpty(content)) {
                        ToastUtils.notify("请输入活动详情");
                        return;
                    }
                    // The sign-up window comes from whichever pair of rows carries the sign-up
                    // label in this mode.
                    if (isSingThenVote) {
                        params.put("sstarttime", voteStartTime);
                        params.put("sendtime", voteEndTime);
                    } else {
                        params.put("sstarttime", applyStartTime);
                        params.put("sendtime", applyEndTime);
                    }
                }
                // These fields are sent in every mode; minsing and maxsing are included even in
                // mode 1, where their rows are hidden.
                params.put("act", "vote");
                params.put("cmd", "add");
                params.put("title", theme);
                params.put("addr", address);
                params.put("content", content);
                params.put("typeid", typeid);
                params.put("orglist", sponsor);
                params.put("ActionStartTime", activityStartTime);

                params.put("wayType", user_type);
                params.put("voteWay", user_is_once);

                params.put("minsing", minPerson);
                params.put("maxsing", maxPerson);
                KLog.e(user_type);
                // Image compression and the post run on a new thread; both callbacks close the
                // loading view.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        final List<RecoredPhone> itemAll = recordImgAdapter.getItemAll();
                        for (RecoredPhone x : itemAll) {
                            if (x.getType() == 1) {
                                // Only type 1 entries are photos, so the blank add tile is never
                                // uploaded; each photo is compressed and added to params under the
                                // key file.
                                final String filePath = ImageUtil.getCompressedImgPath(mActivity, x.getImg());
                                params.put("file", new File(filePath));
                            }
                        }
                        // Inside the anonymous Runnable, this refers to the Runnable, so that
                        // object is the tag on the request.
                        OkGo.<String>post(ApiUrl.ServerBbsUrl).tag(this)
                                .params(params).execute(new EncriptCallback(mContext) {
                            @Override
                            public void onSuccess(Response<String> response) {
                                super.onSuccess(response);
                                ActivityReleaseActivity.this.hideLoadView();
                                final BackResult result = JSON.parseObject(response.body(), BackResult.class);
                                // Status 1 means success: ActionEvent(2) is posted on EventBus and
                                // the screen closes; any other status shows the server message.
                                if (result.getStatus() == 1) {
                                    EventBus.getDefault().post(new ActionEvent(2));
                                    ActivityReleaseActivity.this.finish();
                                } else {
                                    ToastUtils.error(result.getMsg());
                                }
                            }

                            @Override
                            public void onError(Response<String> response) {
                                super.onError(response);
                                ActivityReleaseActivity.this.hideLoadView();
                            }
                        });
                    }
                }).start();
            }
        }


    }

    // 显示时间选择框
    private void showTimeWindow() {
        datePicker.show();
    }

    @OnClick({R.id.activity_release_addVote, R.id.activity_release_addApply})
    public void add(final View view) {
        // Inflates one option row and appends it to the vote or apply box. The row's edit and
        // clear views are added at the end of the matching lists, and then all clear listeners are
        // rebound so the new row gets its own.
        final View v = LayoutInflater.from(mContext).inflate(R.layout.vote_new_item, null);
        switch (view.getId()) {
            case R.id.activity_release_addVote:
                mVoteBox.addView(v);
                EditText editText = (EditText) Comm.getView(v, R.id.item_edit);
                ImageView img = (ImageView) Comm.getView(v, R.id.item_clear);
                voteEditList.add(editText);
                voteClearList.add(img);
                setVoteListener();
                break;
            case R.id.activity_release_addApply:
                mApplyBox.addView(v);
                EditText editText2 = (EditText) Comm.getView(v, R.id.item_edit);
                ImageView img2 = (ImageView) Comm.getView(v, R.id.item_clear);
                applyEditList.add(editText2);
                applyClearList.add(img2);
                setApplyListener();
                break;
        }

    }

    /**
     * Rebinds every clear icon with its current index. Tapping clear on an added row (index 2 or
     * more) that is already empty removes it from the box and both lists; any other tap just
     * empties the text, so the two fixed rows are never removed. Removal shifts later rows down,
     * hence the rebind: with rows 0 to 4, removing row 3 makes the old row 4 index 3.
     */
    private void setVoteListener() {
        final int size = voteClearList.size();
        for (int i = 0; i < size; i++) {
            final int finalI = i;
            voteClearList.get(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (finalI > 1 && TextUtils.isEmpty(voteEditList.get(finalI).getText().toString())) {
                        // The list index is used as the child index, so the children of mVoteBox
                        // must stay in the same order and count as voteEditList.
                        mVoteBox.removeViewAt(finalI);
                        voteEditList.remove(finalI);
                        voteClearList.remove(finalI);
                        setVoteListener();
                    } else {
                        voteEditList.get(finalI).setText("");
                    }
                }
            });
        }
    }

    /**
     * Same rules as setVoteListener, applied to the sign-up option rows and mApplyBox.
     */
    private void setApplyListener() {
        final int size = applyClearList.size();
        for (int i = 0; i < size; i++) {
            final int finalI = i;
            applyClearList.get(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (finalI > 1 && TextUtils.isEmpty(applyEditList.get(finalI).getText().toString())) {
                        mApplyBox.removeViewAt(finalI);
                        applyEditList.remove(finalI);
                        applyClearList.remove(finalI);
                        setApplyListener();
                    } else {
                        applyEditList.get(finalI).setText("");
                    }
                }
            });
        }
    }

    /**
     * Hides the sign-up time, head-count and option rows, as in mode 1.
     */
    private void hideActivityApplyLayout() {
        mApplyStartBox.setVisibility(View.GONE);
        mApplyEndBox.setVisibility(View.GONE);
        mRlActivityApplyMinPerson.setVisibility(View.GONE);
        mRlActivityApplyMaxPerson.setVisibility(View.GONE);
        mApplyItem.setVisibility(View.GONE);
    }

    /**
     * Shows the sign-up time, head-count and option rows, used by modes 2 to 4.
     */
    private void showActivityApplyLayout() {
        mApplyStartBox.setVisibility(View.VISIBLE);
        mApplyEndBox.setVisibility(View.VISIBLE);
        mRlActivityApplyMinPerson.setVisibility(View.VISIBLE);
        mRlActivityApplyMaxPerson.setVisibility(View.VISIBLE);
        mApplyItem.setVisibility(View.VISIBLE);
    }

}
