/*
 * Adds a sub-account under the current house. The user types a phone number and a password and
 * picks a relation from a bottom dialog filled from AppConstant.RELATION. submit checks the input
 * and posts it, with the house id, to the user server. On status 1 it posts a KidAccountEvent, so
 * a subscribed list screen reloads, and then closes; otherwise it shows the server's message. The
 * request is tagged OKGO_ADD so onDestroy can cancel it if the screen closes first.
 */
package veltefen.jjsqzg.com.dedhyz.View.Activity.User.List.Zzhanghao;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnClickListener;
import com.orhanobut.dialogplus.OnItemClickListener;

import veltefen.jjsqzg.com.dedhyz.Controller.Common.Comm;
import veltefen.jjsqzg.com.dedhyz.Controller.Common.okgo.EncriptCallback;
import veltefen.jjsqzg.com.dedhyz.Controller.Conf.ApiUrl;
import veltefen.jjsqzg.com.dedhyz.Controller.Conf.AppConstant;
import veltefen.jjsqzg.com.dedhyz.Controller.Conf.Constants;
import veltefen.jjsqzg.com.dedhyz.Controller.Event.KidAccountEvent;
import veltefen.jjsqzg.com.dedhyz.Controller.Util.ToastUtils;
import veltefen.jjsqzg.com.dedhyz.Field.BackResult;
import veltefen.jjsqzg.com.dedhyz.R;
import veltefen.jjsqzg.com.dedhyz.View.Activity.Base.BaseActivity;
import veltefen.jjsqzg.com.dedhyz.View.Adapter.ListItemAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 新增子账号
 */
public class UserAccountAddActivity extends BaseActivity {

    /**
     * Relation labels copied from AppConstant.RELATION in array order, so a dialog item's position
     * matches its index in that array.
     */
    private List<String> list = new ArrayList<>();

    @BindView(R.id.rootView)
    RelativeLayout mRootView;
    @BindView(R.id.top_title)
    TextView mTopTitle;
    @BindView(R.id.kid_account_add_phone)
    EditText mPhone;
    @BindView(R.id.kid_account_add_pwd)
    EditText mPwd;
    @BindView(R.id.kid_account_add_relation)
    TextView mRelation;
    private DialogPlus relationDialog;
    private ListItemAdapter adapter;
    /**
     * Tag on the add request, used by onDestroy to cancel it if it is still pending.
     */
    private String OKGO_ADD = "OKGO_ADD";
    /**
     * A value of -1 means no relation has been picked yet; submit refuses to send while it stays
     * -1.
     */
    private int rentalId = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_account_add);
        ButterKnife.bind(this);

        initView();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        OkGo.getInstance().cancelTag(OKGO_ADD);
    }

    private void initView() {
        mTopTitle.setText("新增子账号");

        initPopupWindow();

    }

    /**
     * 初始化弹出框
     */
    private void initPopupWindow() {
        adapter = new ListItemAdapter();

        for (int i = 0; i < AppConstant.RELATION.length; i++) {
            list.add(AppConstant.RELATION[i]);
        }
        adapter.setData(list, this);
        relationDialog = DialogPlus.newDialog(mContext)
                .setAdapter(adapter)
                .setGravity(Gravity.BOTTOM)
                .setFooter(R.layout.dialog_footer)
                .setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(DialogPlus dialog, View view) {
                        // Only the footer's cancel button closes the dialog; other footer clicks
                        // are ignored.
                        if (view.getId() == R.id.dialog_cancel) {
                            dialog.dismiss();
                        }
                    }
                })
                .setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(DialogPlus dialog, Object item, View view, int position) {

                        // Concatenating with "" turns the selected item into its label text.
                        mRelation.setText(item + "");
                        // The value sent is the position plus two: picking the first relation
                        // (position 0) sends 2, and picking the third sends 4.
                        rentalId = position + 2;


                        dialog.dismiss();
                    }
                })
                .create();
    }

    @OnClick({R.id.top_prev, R.id.kid_account_add_submit, R.id.kid_account_add_relationBox})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_prev:
                finish();
                break;
            case R.id.kid_account_add_submit:
                submit();
                break;
            case R.id.kid_account_add_relationBox:
                relationDialog.show();
                break;
        }
    }

    /**
     * 提交
     */
    private void submit() {

        // A null Constants.house stops the submit before anything else, since its house id is
        // needed for the dataid parameter.
        if (Constants.house == null) {
            ToastUtils.notify("请认证后操作");
            return;
        }

        String phone = mPhone.getText().toString().trim();
        String passWord = mPwd.getText().toString().trim();

        // The phone must pass Comm.IsMoblie, while the password only has to be non-empty after
        // trimming.
        if (!Comm.IsMoblie(phone)) {
            ToastUtils.notify("请输入正确手机号");
            return;
        }
        if (passWord.equals("")) {
            ToastUtils.notify("请输入密码");
            return;
        }

        if (rentalId == -1) {
            ToastUtils.notify("请选择子账号与您的关系");
            return;
        }


        // Each callback below hides this loading view, so it never stays on screen.
        showLoadView();
        OkGo.<String>post(ApiUrl.SeverUserUrl)
                .tag(OKGO_ADD)
                .params("act", "user")
                .params("cmd", "child")
                .params("cact", "save")
                .params("dataid", Constants.house.getHouseID())
                .params("mobile", phone)
                .params("password", passWord)
                .params("rental", rentalId)
                .execute(new EncriptCallback(mContext) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        super.onSuccess(response);

                        hideLoadView();

                        // The body is parsed into BackResult, and status 1 means the server saved
                        // the sub-account.
                        BackResult result = JSON.parseObject(response.body(), BackResult.class);

                        if (result.getStatus() == 1) {
                            // The event is posted before finish, so the sub-account list reloads
                            // while this screen closes.
                            EventBus.getDefault().post(new KidAccountEvent());
                            ToastUtils.success("新增子账号成功");
                            finish();
                        } else {
                            ToastUtils.error(result.getMsg());
                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // On error only the loading view is hidden; the form keeps its input so
                        // the user can try again.
                        hideLoadView();
                    }
                });
    }
}
