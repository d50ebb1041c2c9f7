/*
 * Shows a two-column grid of complaint reasons loaded from the server and submits the reason the
 * user ticks. initData replaces the shared list with the server's reasons. Tapping an item makes
 * it the only checked entry. The confirm button sends the checked entry's title, content and id,
 * together with the intent's "type" and "id" as typeid and dataid. The screen closes when the
 * server answers with status 1.
 */
package veltefen.jjsqzg.com.dedhyz.View.Activity.Complaint;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import veltefen.jjsqzg.com.dedhyz.Controller.Common.okgo.EncriptCallback;
import veltefen.jjsqzg.com.dedhyz.Controller.Conf.ApiUrl;
import veltefen.jjsqzg.com.dedhyz.Controller.Util.Logger;
import veltefen.jjsqzg.com.dedhyz.Controller.Util.ToastUtils;
import veltefen.jjsqzg.com.dedhyz.Field.Complain.ComplainEntity;
import veltefen.jjsqzg.com.dedhyz.R;
import veltefen.jjsqzg.com.dedhyz.View.Activity.Base.BaseActivity;
import veltefen.jjsqzg.com.dedhyz.View.Adapter.ComlplainAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 投诉
 * type,id
 */
public class ComplaintActivity extends BaseActivity {
    @BindView(R.id.top_prev)
    LinearLayout topPrev;
    @BindView(R.id.top_title)
    TextView topTitle;
    @BindView(R.id.top_action)
    TextView topAction;
    @BindView(R.id.rv_complain)
    RecyclerView rvComplain;
    @BindView(R.id.btn_sure)
    Button btnSure;
    /**
     * -1 when the intent has no "type" extra.
     */
    private int type;
    private String id;
    private BaseQuickAdapter adapter;
    /**
     * Starts empty and is replaced by the server's list once loaded. The entries' is_checked flags
     * record the selection.
     */
    private List<ComplainEntity.DataBean> list = new ArrayList<>();
    /**
     * title, content and contentid are filled by sendComplain from the checked entry. If nothing
     * is checked, they keep the values from a previous send, or null and 0 on the first send.
     */
    String title;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_complaint);
        ButterKnife.bind(this);
        type = getIntent().getIntExtra("type", -1);
        id = getIntent().getStringExtra("id");
        initView();
        initData();
    }

    private void initView() {
        topTitle.setText("投诉");
        rvComplain.setLayoutManager(new GridLayoutManager(mContext, 2));
        adapter = new ComlplainAdapter(list);
        adapter.bindToRecyclerView(rvComplain);
        rvComplain.setAdapter(adapter);
        // Single selection: clears every flag, sets the tapped one, then gives the same list back
        // to the adapter to redraw.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                for (ComplainEntity.DataBean d : list) {
                    d.setIs_checked(false);
                }
                list.get(position).setIs_checked(true);
                adapter.setNewData(list);
            }
        });
    }

    private void initData() {
        // The loading view is hidden in both callbacks.
        showLoadView();
        OkGo.<String>post(ApiUrl.SeverUserUrl)
                .params("act", "report",new boolean[0])
                .params("act1", "common", new boolean[0])
                .execute(new EncriptCallback(mActivity) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        super.onSuccess(response);
                        Logger.i("complaininfo",response.body());
                        hideLoadView();
                        try {
                            ComplainEntity complainEntity = JSON.parseObject(response.body(), ComplainEntity.class);
                            // Only status 1 fills the grid. Other statuses or a parse failure
                            // leave it empty with no message.
                            if (complainEntity.getStatus() == 1) {
                                list = complainEntity.getData();
                                adapter.setNewData(list);
                            }
                        } catch (Exception e) {
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        hideLoadView();
                    }
                });
    }

    @OnClick({R.id.top_prev, R.id.btn_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_prev:
                finish();
                break;
            case R.id.btn_sure:
                sendComplain();
                break;
        }
    }

    String content;
    int contentid;
    private void sendComplain() {
        // Nothing is sent until the reasons have loaded.
        if (list.size() > 0) {
            for (ComplainEntity.DataBean dataBean : list) {
                // If several entries were checked, the last one wins. The item click handler keeps
                // at most one checked.
                if (dataBean.is_checked() == true) {
                     title = dataBean.getTitle();
                    content = dataBean.getContent();
                    contentid = dataBean.getId();
                }
            }
            showLoadView();
            OkGo.<String>post(ApiUrl.SeverUserUrl)
                    .params("act", "report",new boolean[0])
                    .params("act1", "add", new boolean[0])
                    .params("typeid",type, new boolean[0])
                    .params("title",title, new boolean[0])
                    .params("content",content, new boolean[0])
                    .params("contentid",contentid, new boolean[0])
                    .params("dataid",id, new boolean[0])
                    .execute(new EncriptCallback(mActivity) {
                        @Override
                        public void onSuccess(Response<String> response) {
                            super.onSuccess(response);
                            Logger.i("complaininfo",response.body());
                            hideLoadView();
                            // Status 1 shows success and closes the screen. Any other status shows
                            // the server's msg, and a parse failure asks the user to retry.
                            try {
                                ComplainEntity complainEntity = JSON.parseObject(response.body(), ComplainEntity.class);
                                if (complainEntity.getStatus() == 1) {
                                    ToastUtils.success("投诉成功！");
                                    finish();
                                } else {
                                    ToastUtils.success(complainEntity.getMsg());
                                }
                            } catch (Exception e) {
                                ToastUtils.success("提交失败，请重试");
                            }
                        }

                        @Override
                        public void onError(Response<String> response) {
                            // Shows the response's message and hides the loading view, leaving the
                            // screen open for another attempt.
                            ToastUtils.success(response.message());
                            hideLoadView();
                        }
                    });
        }
    }
}
