/*
 * Collects a handling opinion and an optional star rating for one record and posts them with
 * act=work, cmd=save. dataid and isend come from the intent opened by RecordDetailActivity, and
 * isend 0 hides the rating box. A status-1 reply posts RepairScoreEvent so the detail screen
 * refreshes, then this screen closes. The request carries the OKGO_SUBMIT tag, which onDestroy
 * cancels.
 */
package veltefen.jjsqzg.com.dedhyz.View.Activity.Index.RepairReport;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import veltefen.jjsqzg.com.dedhyz.Controller.Common.okgo.EncriptCallback;
import veltefen.jjsqzg.com.dedhyz.Controller.Conf.ApiUrl;
import veltefen.jjsqzg.com.dedhyz.Controller.Event.RepairScoreEvent;
import veltefen.jjsqzg.com.dedhyz.Controller.UiView.StarBar;
import veltefen.jjsqzg.com.dedhyz.Controller.Util.DialogFactory;
import veltefen.jjsqzg.com.dedhyz.Controller.Util.ToastUtils;
import veltefen.jjsqzg.com.dedhyz.Field.BackResult;
import veltefen.jjsqzg.com.dedhyz.R;
import veltefen.jjsqzg.com.dedhyz.View.Activity.Base.BaseActivity;

import org.greenrobot.eventbus.EventBus;

public class RecordMsgActivity extends BaseActivity {


    @BindView(R.id.record_pfen)
    StarBar recordPfen;
    @BindView(R.id.repair_editmore)
    EditText repairEditmore;
    @BindView(R.id.top_title)
    TextView topTitle;
    @BindView(R.id.score_box)
    LinearLayout mScoreBox;

    /**
     * Set to 1 by the agree button and 0 by disagree; it defaults to 0 when the extra is missing.
     * It is sent to the server unchanged.
     */
    private int isend;

    String dataid;

    private String OKGO_SUBMIT = "OKGO_SUBMIT";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_record_msg);
        ButterKnife.bind(this);

        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels a submit still in flight, matched by its tag, when the screen goes away.
        OkGo.getInstance().cancelTag(OKGO_SUBMIT);
    }

    private void initView() {
        topTitle.setText("处理意见");
        dataid = getIntent().getStringExtra("dataid");
        isend = getIntent().getIntExtra("isend", 0);
        if (isend == 0) {
            mScoreBox.setVisibility(View.GONE);
        }
        recordPfen.setIntegerMark(true);
    }

    @OnClick({R.id.top_prev, R.id.record_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_prev:
                this.finish();
                break;
            case R.id.record_submit:
                Submit();
                break;
        }
    }

    private void Submit() {
        String EditTextStr = repairEditmore.getText().toString();
        // Only an exactly empty text is rejected; text made of spaces passes.
        if (EditTextStr.equals("")) {
            ToastUtils.notify("请输入评价内容");
            return;
        }

        DialogFactory.showRequestDialog(mContext, "评论提交中");
        String SeverWyUrl = ApiUrl.SeverWyUrl;
        PostRequest<String> request = OkGo.<String>post(SeverWyUrl)//
                .tag(OKGO_SUBMIT);
        // No score parameter is sent when the mark is 0.
        if (recordPfen.getStarMark() > 0) {
            // Multiplying by 10 and dividing by 10.0 leaves the mark as it was, and the int cast
            // then truncates it: 3.5 gives 35 / 10.0 = 3.5, sent as 3.
            request.params("score", (int) (recordPfen.getStarMark() * 10 / 10.0f), new boolean[0]);
        }
        request.params("act", "work", new boolean[0]) //
                .params("cmd", "save", new boolean[0]) //
                .params("dataid", dataid, new boolean[0]) //
                .params("isend", isend, new boolean[0]) //
                .params("content", EditTextStr, new boolean[0]) //
                .execute(new EncriptCallback(mContext) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        super.onSuccess(response);
                        DialogFactory.hideRequestDialog();

                        BackResult result = JSON.parseObject(response.body(), BackResult.class);
                        // Status 1 means the save succeeded. The event must be posted before
                        // finishing so the detail screen can refresh.
                        if (result.getStatus() == 1) {
                            EventBus.getDefault().post(new RepairScoreEvent());
                            RecordMsgActivity.this.finish();
                        } else {
                            ToastUtils.error(result.getMsg());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // On a network error only the dialog is hidden; the screen stays open with
                        // the text kept, so the user can submit again.
                        DialogFactory.hideRequestDialog();
                    }
                });


    }

}
