/*
 * Wallet home screen: it shows the current balance and opens the related wallet screens. The
 * balance is fetched in onResume rather than onCreate, so returning from RechargeActivity or any
 * other launched screen refreshes it. Clicks map each view id to an activity to start, and the
 * back control finishes.
 */
package veltefen.jjsqzg.com.dedhyz.View.Activity.User.List.Wallet;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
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
import veltefen.jjsqzg.com.dedhyz.Field.WalletBalance;
import veltefen.jjsqzg.com.dedhyz.R;
import veltefen.jjsqzg.com.dedhyz.View.Activity.Base.BaseActivity;

public class WalletActivity extends BaseActivity {

    @BindView(R.id.top_prev)
    LinearLayout topPrev;
    @BindView(R.id.top_title)
    TextView topTitle;
    @BindView(R.id.top_action)
    TextView topAction;
    @BindView(R.id.tv_wallet_money)
    TextView tvWalletMoney;
    @BindView(R.id.btn_wallet_recharge)
    Button btnWalletRecharge;

    @BindView(R.id.iv_wallet_explain)
    ImageView ivWalletExplain;
    @BindView(R.id.iv_wallet_history)
    ImageView ivWalletHistory;
    @BindView(R.id.rll_wallet_pass_setting)
    RelativeLayout rllWalletPassSetting;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet);
        ButterKnife.bind(this);
        initView();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume so a completed recharge or payment is reflected when the user comes
        // back.
        initData();
    }

    private void initData() {

        HttpParams httpParams = new HttpParams();
        // Only the vToken is sent.
        httpParams.put("token", Constants.vToken);

        OkClient.getInstance().get("http://shop.api.example/api/Wallet_User/QueryBalance", httpParams, new OkClient.EntityCallBack<WalletBalance>(mContext, WalletBalance.class) {
            @Override
            public void onSuccess(Response<WalletBalance> response) {
                super.onSuccess(response);
                // The result is converted with String.valueOf and shown with a trailing space. The
                // body is assumed non-null.
                String money = String.valueOf(response.body().getResult());
                tvWalletMoney.setText(money + " ");
            }


            @Override
            public void onError(Response<WalletBalance> response) {
                // Only delegates, so the previously shown balance stays on screen.
                super.onError(response);
            }
        });
    }

    private void initView() {
        topTitle.setText("我的钱包");

    }


    /**
     * top_prev finishes this screen. Every other id starts a new activity and leaves this one on
     * the back stack.
     */
    @OnClick({R.id.top_prev, R.id.btn_wallet_recharge, R.id.iv_wallet_explain, R.id.iv_wallet_history, R.id.rll_wallet_pass_setting})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_prev:
                finish();
                break;
            case R.id.btn_wallet_recharge:
                Intent intent = new Intent(mContext, RechargeActivity.class);
                startActivity(intent);
                break;
            case R.id.iv_wallet_explain:
                Intent intent_explain = new Intent(mContext, WalletExplainActivity.class);
                startActivity(intent_explain);
                break;
            case R.id.iv_wallet_history:
                Intent intent_history = new Intent(mContext, WalletBillActivity.class);
                startActivity(intent_history);
                break;
            case R.id.rll_wallet_pass_setting:
                // The password setting row opens a phone verification screen first rather than a
                // password screen.
                Intent intent_passSetting = new Intent(mContext, WalletPhoneVerifyActivity.class);
                startActivity(intent_passSetting);
                break;
        }
    }
}
