/*
 * Confirms a wallet payment. It reads "type" (default 1) and a QrStringEntity "obj" from the
 * launching Intent, shows the amount and shop, and asks for a pay password in an
 * InputPwdDialogFragment. The dialog's finish listener routes the password by type: 1 goes to
 * doWalletPay, 2 goes to doHelpPay. Both requests treat error code 0 or 10000 as success. On
 * success they store a non-empty returned result as the new vToken in both Constants.vToken and
 * sharedStorage, then toast and finish.
 */
package veltefen.jjsqzg.com.dedhyz.View.Activity.User.List.Wallet;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import veltefen.jjsqzg.com.dedhyz.Controller.Common.okgo.OkClient;
import veltefen.jjsqzg.com.dedhyz.Controller.Conf.Constants;
import veltefen.jjsqzg.com.dedhyz.Controller.Util.DialogFactory;
import veltefen.jjsqzg.com.dedhyz.Controller.Util.ImagUtil;
import veltefen.jjsqzg.com.dedhyz.Controller.Util.StringUtil;
import veltefen.jjsqzg.com.dedhyz.Controller.Util.ToastUtils;
import veltefen.jjsqzg.com.dedhyz.Controller.Wiget.InputPwdDialogFragment;
import veltefen.jjsqzg.com.dedhyz.Field.QrStringEntity;
import veltefen.jjsqzg.com.dedhyz.Field.WalletScanPayInfo;
import veltefen.jjsqzg.com.dedhyz.R;
import veltefen.jjsqzg.com.dedhyz.View.Activity.Base.BaseActivity;

public class WallerPayActivity extends BaseActivity {

    @BindView(R.id.top_prev)
    LinearLayout topPrev;
    @BindView(R.id.top_title)
    TextView topTitle;
    @BindView(R.id.top_action)
    TextView topAction;
    @BindView(R.id.tv_input_sure)
    TextView tvSure;
    @BindView(R.id.iv_wallet_pay_shop_log)
    ImageView ivWalletPayShopLog;
    @BindView(R.id.tv_wallet_pay_shop_name)
    TextView tvWalletPayShopName;
    @BindView(R.id.tv_wallet_pay_money)
    TextView tvWalletPayMoney;

    /**
     * Taken from the Intent extra "obj" and dereferenced without a null check in initView and in
     * both requests, so the launcher must supply it.
     */
    private QrStringEntity entity;
    /**
     * 1 means wallet scan pay and 2 means the help-pay path. Any other value shows no amount, and
     * an entered password triggers no request.
     */
    private int type;
    private InputPwdDialogFragment inputPwdDialogFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_waller_pay);
        ButterKnife.bind(this);
        type=   getIntent().getIntExtra("type",1);
        entity = getIntent().getParcelableExtra("obj");
        initView();
    }

    private void initView() {
        topTitle.setText("钱包支付");
        if(type ==1){
            // Type 1 shows getMoney and loads the shop logo as a circle. Type 2 shows getSendmonty
            // and leaves the logo unset.
            tvWalletPayMoney.setText("¥"+entity.getResult().getMoney());
            ImagUtil.setCircle(mContext,""+entity.getResult().getShoplogo(),ivWalletPayShopLog);
        }else if (type ==2){
            tvWalletPayMoney.setText("¥"+entity.getResult().getSendmonty());
        }
     // The shop name is set for every type, with a trailing space.
     tvWalletPayShopName.setText(entity.getResult().getShopname()+" ");
        /**
         * 根据type区分是互助还是钱包支付
         */

        inputPwdDialogFragment = new InputPwdDialogFragment();
        // The listener is attached once here. The dialog itself is shown only from the confirm tap
        // in onViewClicked.
        inputPwdDialogFragment.setOnEditFinishListener(new InputPwdDialogFragment.EditFinishListener() {
            @Override
            public void onEditFinishListener(String password) {
                if(type ==1){
                    doWalletPay(password);
                }else if (type == 2){
                    doHelpPay(password);
                }



            }
        });
    }

    /**
     * Sends the vToken as token, the entity's getMoney value as taskid, and the password. Unlike
     * doWalletPay it shows no request dialog, and it uses hideLoadView in both callbacks.
     */
    private void doHelpPay(String password) {
        HttpParams params = new HttpParams();
        params.put("token", Constants.vToken);
        params.put("taskid", entity.getResult().getMoney());
        params.put("paypassword", password);
        OkClient.getInstance().get("https://shop.api.example/api/Wallet_User/Pay_App_Task", params, new OkClient.EntityCallBack<WalletScanPayInfo>(mContext, WalletScanPayInfo.class) {
            @Override
            public void onSuccess(Response<WalletScanPayInfo> response) {
                super.onSuccess(response);
                hideLoadView();
                // Codes 10000 and 0 both count as success, and response.body() is assumed
                // non-null. Other codes neither toast nor finish here.
                if(response.body().getErrorCode()==10000||response.body().getErrorCode()==0){      //请求成功
                    // A non-empty result replaces the vToken both in persistent storage and in the
                    // static field, so later requests use it. An empty result keeps the old token.
                    String vtoken = response.body().getResult();
                    if(!StringUtil.isEmptyandnull(vtoken)){
                        Constants.sharedStorage.setvToken(vtoken);
                        Constants.vToken = vtoken;
                    }
                    ToastUtils.success("支付成功");
                    finish();
                }
            }

            @Override
            public void onError(Response<WalletScanPayInfo> response) {
                super.onError(response);
                hideLoadView();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Shows the request dialog before sending. Both callbacks hide it. The request carries Token
     * and vToken together, with order id, money, mchid (from getMachid) and the password.
     */
    private void doWalletPay(String code) {
        DialogFactory.showRequestDialog(mContext);
        HttpParams params = new HttpParams();
        params.put("token", Constants.Token);
        params.put("vtoken", Constants.vToken);
        params.put("orderid", entity.getResult().getOrders());
        params.put("money", entity.getResult().getMoney());
        params.put("mchid", entity.getResult().getMachid());
        params.put("paypassword", code);
        OkClient.getInstance().get("https://shop.api.example/api/Wallet_User/Pay_Scan", params, new OkClient.EntityCallBack<WalletScanPayInfo>(mContext, WalletScanPayInfo.class) {
            @Override
            public void onSuccess(Response<WalletScanPayInfo> response) {
                super.onSuccess(response);
                DialogFactory.hideRequestDialog();
                if (response.body().getErrorCode() == 10000 || response.body().getErrorCode() == 0) {      //请求成功
                    String vtoken = response.body().getResult();
                    if (!StringUtil.isEmptyandnull(vtoken)) {
                        Constants.sharedStorage.setvToken(vtoken);
                        Constants.vToken = vtoken;
                    }
                    ToastUtils.success("支付成功");
                    finish();

                }

            }

            @Override
            public void onError(Response<WalletScanPayInfo> response) {
                super.onError(response);
                DialogFactory.hideRequestDialog();
            }
        });
    }

    @OnClick({R.id.top_prev, R.id.tv_input_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_prev:
                finish();
                break;
            case R.id.tv_input_sure:
                // Each tap shows the same dialog instance under the tag "input".
                inputPwdDialogFragment.show(getSupportFragmentManager(), "input");
                break;
        }
    }
}
