/*
 * Settings screen that builds a grouped table of rows (clear cache, feedback, about, check update,
 * log out) and routes each tap by the row's code string. The update check and the logout each post
 * act/cmd parameters to ApiUrl.SeverUserUrl. Each shows a request dialog first and hides it on
 * both success and error. When the server reports a newer version, confirming the update dialog
 * starts DownLoadService with the download URL. A successful logout clears the saved login and the
 * session fields in Constants, calls Comm.clearJpush, posts a LoginEvent(0), and finishes the
 * activity.
 */
package veltefen.jjsqzg.com.dedhyz.View.Activity.User.List.Setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import veltefen.jjsqzg.com.dedhyz.Controller.Common.Comm;
import veltefen.jjsqzg.com.dedhyz.Controller.Common.okgo.EncriptCallback;
import veltefen.jjsqzg.com.dedhyz.Controller.Common.okgo.NormalCallback;
import veltefen.jjsqzg.com.dedhyz.Controller.Conf.ApiUrl;
import veltefen.jjsqzg.com.dedhyz.Controller.Conf.Constants;
import veltefen.jjsqzg.com.dedhyz.Controller.Event.LoginEvent;
import veltefen.jjsqzg.com.dedhyz.Controller.Sys.Service.DownLoadService;
import veltefen.jjsqzg.com.dedhyz.Controller.UiView.TableListView;
import veltefen.jjsqzg.com.dedhyz.Controller.UiView.UiAlertDialog;
import veltefen.jjsqzg.com.dedhyz.Controller.Util.DataCleanManager;
import veltefen.jjsqzg.com.dedhyz.Controller.Util.DialogFactory;
import veltefen.jjsqzg.com.dedhyz.Controller.Util.Logger;
import veltefen.jjsqzg.com.dedhyz.Controller.Util.ToastUtils;
import veltefen.jjsqzg.com.dedhyz.Controller.Wiget.UpdateDialog;
import veltefen.jjsqzg.com.dedhyz.Field.BackResult;
import veltefen.jjsqzg.com.dedhyz.Field.TableList;
import veltefen.jjsqzg.com.dedhyz.Field.Update;
import veltefen.jjsqzg.com.dedhyz.R;
import veltefen.jjsqzg.com.dedhyz.View.Activity.Base.BaseActivity;
import veltefen.jjsqzg.com.dedhyz.View.Activity.Index.Style.StyleActivity;
import veltefen.jjsqzg.com.dedhyz.View.Activity.User.List.FeedBack.UserFeedbackActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class UserSetingActivity extends BaseActivity {
    @BindView(R.id.user_seting_list)
    TableListView userSetingList;
    @BindView(R.id.top_title)
    TextView topTitle;
    @BindView(R.id.rootView)
    RelativeLayout mRootView;


    /**
     * Tags attached to the update-check and logout requests so each request can be identified by
     * tag in OkGo.
     */
    private String OKGO_CHECK = "OKGO_CHECK";
    private String OKGO_OUT = "OKGO_OUT";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_seting);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        topTitle.setText("设置");
        initTableList();
    }

    /**
     * Rows are added in two groups by separate addTableList calls: four settings rows, then the
     * logout row alone. initialse runs after both groups are added and before the click listener
     * is set. Each row's code is the key matched in tableListClickListener, so the strings must
     * agree.
     */
    private void initTableList() {
        ArrayList<TableList> tables = new ArrayList<>();
        TableList table = new TableList();
        table.setName("清除缓存");
        table.setCode("cache");
        // The cache size shown in the tag is computed once, when the table is built.
        table.setTag(DataCleanManager.getTotalCacheSize(mContext));
        tables.add(table);

        table = new TableList();
        table.setName("意见反馈");
        table.setCode("feedback");
        tables.add(table);

        table = new TableList();
        table.setName("关于我们");
        table.setCode("about");
        tables.add(table);

        table = new TableList();
        table.setName("检测更新");
        table.setCode("update");
        // Shows the installed version name beside the update row.
        table.setTag("版本: " + Comm.getVersionName(mContext));
        tables.add(table);

        userSetingList.addTableList(tables);

        tables = new ArrayList<>();
        table = new TableList();
        table.setName("退出账号");
        table.setCode("loginout");
        tables.add(table);
        userSetingList.addTableList(tables);

        userSetingList.initialse();
        userSetingList.setTableListClickListener(tableListClickListener);
    }

    private TableListView.TableListClickListener tableListClickListener = new TableListView.TableListClickListener() {
        @Override
        public void Click(TableList list) {
            Intent intent;
            // Codes that match no case do nothing. getCode() must not be null, since a switch on a
            // null String throws NullPointerException.
            switch (list.getCode()) {
                case "cache":
                    // The row's displayed size is reset first, then the cache is cleared, and the
                    // success toast follows.
                    userSetingList.notifyDataAfterClearCache(0, 0);
                    DataCleanManager.clearAllCache(mContext);
                    ToastUtils.success("缓存清除成功");
                    break;
                case "feedback":
                    intent = new Intent(mContext, UserFeedbackActivity.class);
                    startActivity(intent);
                    break;
                case "about":
                    startActivity(new Intent(mContext, StyleActivity.class).putExtra("type", -1));
                    break;
                case "update":
                    checkUpdate();
                    break;
                case "loginout":
                    // Logout runs only when the dialog reports ALERT_OK; any other button type
                    // leaves the session untouched.
                    Comm.AlertTip(mContext, "是否退出登录?", new UiAlertDialog.UiAlertDialogLinster() {
                        @Override
                        public void Click(int Type) {
                            if (Type == UiAlertDialog.ALERT_OK)
                                LoginOut();
                        }
                    });
                    break;
            }
        }
    };

    private void checkUpdate() {
        DialogFactory.showRequestDialog(mContext, "检查更新");
        OkGo.<String>post(ApiUrl.SeverUserUrl)
                .tag(OKGO_CHECK)
                .params("act", "base")
                .params("cmd", "version")
                .execute(new NormalCallback(mContext) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        DialogFactory.hideRequestDialog();
                        Logger.i("version",response.body());
                        // The body is parsed as Update. Its data field is itself a JSON string
                        // that is parsed a second time into Update.Data when status is 1.
                        final Update update = JSON.parseObject(response.body(), Update.class);

                        if(update.getStatus()==1){

                            Update.Data da = JSON.parseObject(update.getData(), Update.Data.class);
                            final String url = da.getUrl();
                            List<String> strings = da.getContent();
                            int version = da.getVersion();

                            // Compares the server's integer version with the local version code.
                            // Equal or lower means the app is current: a server version of 12 with
                            // a local version of 12 shows the toast and no dialog.
                            if (version <= Comm.getVersionCode(mContext)) {
                                ToastUtils.notify("已经是最新版本了");
                                Logger.i("version",version+"   "+Comm.getVersionCode(mContext));
                                return;
                            }

                            final UpdateDialog mUpdateDialog = new UpdateDialog(mContext);
                            mUpdateDialog.setTitle("集集社区更新啦");
                            String msg = "";
                            // Joins the content lines with newlines and no trailing newline: ["a",
                            // "b"] gives "a\nb", and an empty list gives an empty message.
                            for(int i=0,l = strings.size();i<l;i++){
                                if(i==0){
                                    msg += strings.get(i);
                                }else {
                                    msg += "\n"+strings.get(i);
                                }
                            }
                            mUpdateDialog.setMessage(msg);
                            // url is final so the listener can capture it; the download itself
                            // runs in DownLoadService, not in this activity.
                            mUpdateDialog.setOnSureListener(null, new UpdateDialog.onSureListener() {
                                @Override
                                public void onSureClick() {
                                    Intent intent = new Intent(mContext, DownLoadService.class);
                                    intent.putExtra("url", url);
                                    startService(intent);
                                }
                            });
                            // The response can arrive after the user has left the screen, so the
                            // dialog is shown only while the activity still exists and is not
                            // finishing.
                            if (mActivity != null && !mActivity.isFinishing()) {
                                mUpdateDialog.show();
                            }
                        }else {
                            ToastUtils.error(update.getMsg());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // The base callback's error handling runs first, and then the dialog is
                        // hidden so it does not stay up after a failed request.
                        super.onError(response);
                        DialogFactory.hideRequestDialog();
                    }
                });
    }


    /**
     * Sets the whole window's alpha, where 0 is fully transparent and 1 is opaque.
     */
    private void setWindowAlpha(final float alpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = alpha;
        getWindow().setAttributes(lp);
    }


    private void LoginOut() {
        DialogFactory.showRequestDialog(mContext, "正在请求退出");
        OkGo.<String>post(ApiUrl.SeverUserUrl)
                .tag(OKGO_OUT)
                .params("act", "user")
                .params("cmd", "logout")
                .execute(new EncriptCallback(mContext) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Unlike the update check, this handler calls super.onSuccess before
                        // parsing the body.
                        super.onSuccess(response);
                        DialogFactory.hideRequestDialog();
                        BackResult result = JSON.parseObject(response.body(), BackResult.class);
                        if (result.getStatus() == 1) {
                            // Clears the persisted login first, then the in-memory session fields.
                            // Token becomes an empty string rather than null.
                            Constants.sharedStorage.loginOut();
                            Constants.userInfo = null;
                            Constants.community = null;
                            Constants.house = null;
                            Constants.isAuth = false;
                            Constants.Token = "";

                            Comm.clearJpush(mContext);

                            // The event is posted before finish so EventBus subscribers can react
                            // to the logout while this screen closes.
                            EventBus.getDefault().post(new LoginEvent(0));
                            finish();
                        } else {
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


    @OnClick(R.id.top_prev)
    public void onViewClicked() {
        finish();
    }
}
