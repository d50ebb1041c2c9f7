/*
 * Lists the user's sub-accounts in a pull-to-refresh RecyclerView and lets the user delete one
 * from its swipe menu after confirming. The list loads on create behind a request dialog, on pull
 * to refresh, after a successful delete, and whenever a KidAccountEvent arrives, such as the one
 * UserAccountAddActivity posts after an add. Each successful load replaces the adapter's whole
 * contents. The activity registers with EventBus in onCreate and unregisters in onDestroy, where
 * it also cancels list requests tagged OKGO_ADDRESS.
 */
package veltefen.jjsqzg.com.dedhyz.View.Activity.User.List.Zzhanghao;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.guanaj.easyswipemenulibrary.EasySwipeMenuLayout;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import veltefen.jjsqzg.com.dedhyz.Controller.Common.Comm;
import veltefen.jjsqzg.com.dedhyz.Controller.Common.okgo.EncriptCallback;
import veltefen.jjsqzg.com.dedhyz.Controller.Conf.ApiUrl;
import veltefen.jjsqzg.com.dedhyz.Controller.Event.KidAccountEvent;
import veltefen.jjsqzg.com.dedhyz.Controller.UiView.UiAlertDialog;
import veltefen.jjsqzg.com.dedhyz.Controller.Util.DialogFactory;
import veltefen.jjsqzg.com.dedhyz.Controller.Util.Logger;
import veltefen.jjsqzg.com.dedhyz.Controller.Util.ToastUtils;
import veltefen.jjsqzg.com.dedhyz.Field.BackResult;
import veltefen.jjsqzg.com.dedhyz.Field.KidAccount;
import veltefen.jjsqzg.com.dedhyz.R;
import veltefen.jjsqzg.com.dedhyz.View.Activity.Base.BaseActivity;
import veltefen.jjsqzg.com.dedhyz.View.Adapter.RecyclerKidAccountAdapter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 子账户
 */
public class UserKidAccountActivity extends BaseActivity {

    @BindView(R.id.rootView)
    RelativeLayout mRootView;
    @BindView(R.id.top_title)
    TextView mTopTitle;
    @BindView(R.id.kid_account_recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    private RecyclerKidAccountAdapter adapter;
    /**
     * Tag used only by list requests; the delete request has no tag, so onDestroy does not cancel
     * it.
     */
    private String OKGO_ADDRESS = "OKGO_ADDRESS";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_kid_account);
        ButterKnife.bind(this);
        // Registration is paired with unregister in onDestroy; without it onEvent would never
        // receive KidAccountEvent.
        EventBus.getDefault().register(this);
        initView();
        // getData's success and error callbacks both hide this request dialog.
        DialogFactory.showRequestDialog(mContext);
        getData(0);

    }

    EasySwipeMenuLayout swip;

    private void initView() {
        mTopTitle.setText("子账号");
        adapter = new RecyclerKidAccountAdapter(mContext);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(adapter);

        // Load-more is turned off, so the list only changes through pull to refresh or a full
        // reload.
        mRefreshLayout.setEnableLoadmore(false);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                getData(1);
            }
        });


        adapter.setOnDelClickListener(new RecyclerKidAccountAdapter.DelClickListener() {
            @Override
            public void setOnDelClickListener(String id, final EasySwipeMenuLayout swipeMenuLayout) {
                // The id is kept in dataId because delAccount reads that field instead of taking a
                // parameter, and a second delete tap before confirming replaces it.
                dataId = id;

                Comm.AlertTip(mContext, "确认删除该子账号?", new UiAlertDialog.UiAlertDialogLinster() {
                    @Override
                    public void Click(int Type) {
                        if (Type == UiAlertDialog.ALERT_OK) {

                            // The swipe menu closes as soon as the user confirms, before the
                            // delete request starts.
                            swipeMenuLayout.resetStatus();

                            delAccount();
                        }
                    }
                });

            }
        });
    }

    private String dataId;

    /**
     * 删除子账号
     */
    private void delAccount() {
        // This request dialog is hidden in both delete callbacks.
        DialogFactory.showRequestDialog(mContext, "删除中");
        OkGo.<String>post(ApiUrl.SeverUserUrl)
                .params("act", "user")
                .params("cmd", "child")
                .params("cact", "del")
                .params("dataid", dataId)
                .execute(new EncriptCallback(mContext) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        super.onSuccess(response);
                        Logger.i("delAccount", response.body());
                        DialogFactory.hideRequestDialog();

                        BackResult backResult = JSON.parseObject(response.body(), BackResult.class);

                        // On status 1 the list is reloaded from the server rather than the row
                        // being removed locally.
                        if (backResult.getStatus() == 1) {

                            ToastUtils.success("删除成功");

                            getData(1);
                        } else {
                            ToastUtils.error(backResult.getMsg());
                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        // On error the dialog is hidden and a fixed failure toast is shown; the
                        // list stays unchanged.
                        DialogFactory.hideRequestDialog();
                        ToastUtils.error("删除失败");

                    }
                });


    }


    @Subscribe
    public void onEvent(KidAccountEvent event) {

        // Triggered by UserAccountAddActivity after a successful add, so the new sub-account
        // appears on return.
        getData(0);

    }


    /**
     * 获取子账号列表
     */
    private void getData(int Type) {

        OkGo.<String>post(ApiUrl.SeverUserUrl)
                .tag(OKGO_ADDRESS)
                .params("act", "user")
                .params("cmd", "child")
                .params("cact", "list")
                .execute(new EncriptCallback(mContext) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        super.onSuccess(response);

                        // Both callbacks stop the request dialog and the refresh indicator, so
                        // neither stays on screen whichever caller started the load.
                        DialogFactory.hideRequestDialog();
                        mRefreshLayout.finishRefresh();


                        KidAccount kid = JSON.parseObject(response.body(), KidAccount.class);
                        // A status other than 1 leaves the current list as it is and shows no
                        // message.
                        if (kid.getStatus() == 1) {
                            List<KidAccount.DataBean> data = kid.getData();
                            // Clearing before addAll replaces the whole list, so repeated loads
                            // never duplicate rows.
                            adapter.clear();
                            adapter.addAll(data);

                        }


                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);

                        DialogFactory.hideRequestDialog();
                        mRefreshLayout.finishRefresh();

                    }
                });
    }


    @OnClick({R.id.top_prev, R.id.kid_account_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_prev:
                finish();
                break;
            case R.id.kid_account_add:
                // The add screen posts a KidAccountEvent on success, which reloads this list
                // through onEvent.
                startActivity(new Intent(UserKidAccountActivity.this, UserAccountAddActivity.class));
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Cancels any pending list request so its callbacks do not touch this activity's views
        // after it is destroyed.
        OkGo.getInstance().cancelTag(OKGO_ADDRESS);
    }
}
