/*
 * Shows the details of one help task: it reads a task id and a distance from the launching intent,
 * requests the task from the server and fills the bound views when the response arrives. The
 * fields stay unset until that asynchronous success callback runs, so the click handlers must cope
 * with a screen that has not loaded yet. One click handler drives all actions: going back, calling
 * the poster, dialling a fixed service number, opening a separate app to take the task, and filing
 * a complaint.
 */
package veltefen.jjsqzg.com.dedhyz.View.Activity.Index.Live.LiveHelp;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lzy.ninegrid.ImageInfo;
import com.lzy.ninegrid.NineGridView;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import veltefen.jjsqzg.com.dedhyz.Controller.Common.Comm;
import veltefen.jjsqzg.com.dedhyz.Controller.Common.okgo.OkClient;
import veltefen.jjsqzg.com.dedhyz.Controller.UiView.UiAlertDialog;
import veltefen.jjsqzg.com.dedhyz.Controller.Util.AppUtils;
import veltefen.jjsqzg.com.dedhyz.Controller.Util.ImagUtil;
import veltefen.jjsqzg.com.dedhyz.Controller.Util.StringUtil;
import veltefen.jjsqzg.com.dedhyz.Controller.Util.TimeUtils;
import veltefen.jjsqzg.com.dedhyz.Controller.Util.ToastUtils;
import veltefen.jjsqzg.com.dedhyz.Field.MyHelpOrderInfoEntity;
import veltefen.jjsqzg.com.dedhyz.R;
import veltefen.jjsqzg.com.dedhyz.View.Activity.Base.BaseActivity;
import veltefen.jjsqzg.com.dedhyz.View.Activity.Complaint.ComplaintActivity;
import veltefen.jjsqzg.com.dedhyz.View.Adapter.NineGridViewClickAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class HelpDetailActivity extends BaseActivity {


    @BindView(R.id.ngv_detail_image)
    NineGridView mNgvDetailImage;

    @BindView(R.id.top_title)
    TextView mTopTitle;
    @BindView(R.id.top_prev)
    LinearLayout topPrev;
    @BindView(R.id.top_action)
    TextView topAction;
    @BindView(R.id.iv_detail_icon)
    ImageView ivDetailIcon;
    @BindView(R.id.tv_detail_name)
    TextView tvDetailName;
    @BindView(R.id.tv_detail_auth)
    TextView tvDetailAuth;
    @BindView(R.id.tv_detail_address)
    TextView tvDetailAddress;
    @BindView(R.id.iv_detail_phone)
    ImageView ivDetailPhone;
    @BindView(R.id.tv_detail_reward)
    TextView tvDetailReward;
    @BindView(R.id.ll_detail_reward_container)
    LinearLayout llDetailRewardContainer;
    @BindView(R.id.tv_detail_time)
    TextView tvDetailTime;
    @BindView(R.id.tv_detail_title)
    TextView tvDetailTitle;
    @BindView(R.id.tv_detail_content)
    TextView tvDetailContent;
    @BindView(R.id.tv_help_detail_industry)
    TextView tvHelpDetailIndustry;
    @BindView(R.id.tv_help_detail_distance)
    TextView tvHelpDetailDistance;
    @BindView(R.id.iv_detail_connect)
    ImageView ivDetailConnect;
    @BindView(R.id.tv_detail_help)
    TextView tvDetailHelp;
    @BindView(R.id.iv_complain)
    ImageView ivComplain;

    /**
     * Result of the detail request; null until a successful response with a non-null result
     * arrives, and read again by the phone click.
     */
    private MyHelpOrderInfoEntity.ResultBean entity;
    /**
     * Stays 0 when the intent carries no "task_id" extra; it is sent as "taskid" in the request
     * and passed on to the complaint screen.
     */
    private int task_id=0;
    /**
     * Comes only from the intent, never from the server response; it is used only for the distance
     * label.
     */
    private double distance=0;
    /**
     * Copied from the entity on success; the phone click tests this field, so a click before
     * loading finishes only shows a toast.
     */
    private String phone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help_detail);
        ButterKnife.bind(this);
        // Passing the current value as the default keeps 0 when the extra is missing.
        task_id=getIntent().getIntExtra("task_id",task_id);
        distance=getIntent().getDoubleExtra("distance",0.0);
        initialize();
    }

    private void initialize() {
        // The title is set before the request starts, so it shows even if loading fails.
        initView();
        initData();
    }

    private void initView() {
        mTopTitle.setText("任务详情");
    }

    private void initData() {
        HttpParams params = OkClient.getParamsInstance().getParams();
        params.put("token", "");
        params.put("taskid", task_id);
        // The request is asynchronous; every view below is filled later in onSuccess, not when
        // initData returns.
        OkClient.getInstance()
                .get("http://shop.api.example/api/Task_Store/QueryTaskDetails",
                        params, new OkClient.EntityCallBack<MyHelpOrderInfoEntity>(mContext, MyHelpOrderInfoEntity.class) {
                    @Override
                    public void onError(Response<MyHelpOrderInfoEntity> response) {
                        // Only delegates to the superclass: the screen keeps its layout defaults
                        // and entity and phone stay null.
                        super.onError(response);
                    }

                    @Override
                    public void onSuccess(Response<MyHelpOrderInfoEntity> response) {
                        super.onSuccess(response);
                        entity = response.body().getResult();
                        // A response without a result shows an error toast and leaves every view,
                        // including the distance label, untouched.
                        if (entity == null) {
                            ToastUtils.error("数据加载失败");
                        } else {
                            phone=entity.getCM_Phone();
                            ImagUtil.set(mContext,entity.getHeadImageUrl(),ivDetailIcon);
                            tvDetailName.setText(StringUtil.isEmptyandnull(entity.getNickName())?"姓名未知":entity.getNickName());
                            // 0 selects the "not verified" label; any other value selects
                            // "verified".
                            tvDetailAuth.setText(entity.getIsAuth()==0?"未认证":"已认证");

                            tvDetailAddress.setText(entity.getCM_Address() + " ");
                            tvDetailReward.setText(entity.getCM_Bounty()+"元");

                            // The creation time is converted first, then shown as a span relative
                            // to now with a "ago" suffix appended.
                            String time = StringUtil.getTimeFormat(entity.getCM_CreateTime());
                            tvDetailTime.setText(TimeUtils.getFitTimeSpanByNow(time, 3) + "前");
                            tvDetailTitle.setText(entity.getCM_Title() + " ");
                            tvDetailContent.setText(entity.getCM_Content() + " ");
                            tvHelpDetailIndustry.setText(entity.getCM_ClassName() + " ");
                            String imgs_offer_path = entity.getCM_Path();
                            // Images are shown only when the path holds a "|" separator; for
                            // example "a.jpg|b.jpg" becomes two entries, each using the same URL
                            // for the big image and the thumbnail.
                            if (imgs_offer_path.contains("|")) {
                                // The bar is escaped because split takes a regex, where a bare "|"
                                // would split between every character; trailing empty pieces are
                                // dropped, so "a.jpg|" gives one entry.
                                List<String> imgs = Arrays.asList(imgs_offer_path.split("\\|"));
                                List<String> imgs_new = new ArrayList<String>(imgs);
                                ArrayList<ImageInfo> imgList = new ArrayList<>();
                                for (String s : imgs_new) {
                                    ImageInfo imageInfo = new ImageInfo();
                                    imageInfo.setBigImageUrl(s);
                                    imageInfo.setThumbnailUrl(s);
                                    imgList.add(imageInfo);
                                }
                                mNgvDetailImage.setAdapter(new NineGridViewClickAdapter(mContext, imgList));
                            }
                            // Written only on success, so a failed load leaves the distance label
                            // at its layout default.
                            tvHelpDetailDistance.setText("距离：" + StringUtil.getDoubleTo3String(distance)+"km");
                        }
                    }
                });
    }

    /**
     * One handler serves all five views; iv_complain also has the no-argument handler below, and
     * the binding calls both.
     */
    @OnClick({R.id.top_prev, R.id.iv_detail_phone, R.id.iv_detail_connect, R.id.tv_detail_help, R.id.iv_complain})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.top_prev:
                finish();
                break;
            case R.id.iv_detail_phone:
                // A non-empty phone was set in the same callback as entity, so entity is non-null
                // in the else branch.
                if (StringUtil.isEmptyandnull(phone)) {
                    ToastUtils.error("暂无联系方式");
                } else {
                    AppUtils.callPhone(mContext, entity.getCM_Phone());
                }
                break;
            case R.id.iv_detail_connect:
                // ACTION_DIAL only opens the dialer with the number filled in; the user still has
                // to place the call.
                mContext.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:4001234567")));
                break;
            case R.id.tv_detail_help:
                // Taking the task happens in another app found by package name: if it is missing,
                // an alert is shown whose OK button opens a download page in the browser;
                // otherwise that app is launched.
                if (!AppUtils.isAppExist(mContext,"com.jitu.shop")) {
                    Comm.AlertTip(mContext, "您暂未安装示例商家,无法接单。", new UiAlertDialog.UiAlertDialogLinster() {
                        @Override
                        public void Click(int type) {
                            // Any other button type closes the alert without doing anything.
                            if (type == UiAlertDialog.ALERT_OK) {
                                Uri uri = Uri.parse("http://www.example/download2017.html");
                                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                startActivity(intent);
                            }
                        }
                    });
                } else {
                    AppUtils.openApp(mContext,"com.jitu.shop");
                }
                break;
            case R.id.iv_complain:
                intent = new Intent(mContext, ComplaintActivity.class);
                // The complaint screen receives type 4 and the task id as a string; with no extra
                // given, the id sent is "0".
                intent.putExtra("type", 4);
                intent.putExtra("id", String.valueOf(task_id));
                startActivity(intent);
                break;

        }
    }

    /**
     * Its empty body means a complaint click starts the complaint screen once, through the handler
     * above.
     */
    @OnClick(R.id.iv_complain)
    public void onViewClicked() {
    }
}
