/*
 * Shows one help task that the current user posted, and lets them pick a shop, pay, cancel, call
 * or repost it. The task id arrives as an intent extra. initData loads the task into entity and
 * fills the shared detail views. It then shows different panels and bottom bars depending on the
 * task's state code. checkStore reloads through initData, so the screen moves to the next state
 * the server reports. The bottom button and doWalletPay read entity, so they depend on a load
 * having finished.
 */
package veltefen.jjsqzg.com.dedhyz.View.Activity.User.List.LiveHelp;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.ninegrid.ImageInfo;
import com.lzy.ninegrid.NineGridView;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import veltefen.jjsqzg.com.dedhyz.Controller.Common.Comm;
import veltefen.jjsqzg.com.dedhyz.Controller.Common.okgo.OkClient;
import veltefen.jjsqzg.com.dedhyz.Controller.Conf.Constants;
import veltefen.jjsqzg.com.dedhyz.Controller.UiView.CircleImageView;
import veltefen.jjsqzg.com.dedhyz.Controller.UiView.UiAlertDialog;
import veltefen.jjsqzg.com.dedhyz.Controller.Util.AppUtils;
import veltefen.jjsqzg.com.dedhyz.Controller.Util.GlideUtils;
import veltefen.jjsqzg.com.dedhyz.Controller.Util.StringUtil;
import veltefen.jjsqzg.com.dedhyz.Controller.Util.TimeUtils;
import veltefen.jjsqzg.com.dedhyz.Controller.Util.ToastUtils;
import veltefen.jjsqzg.com.dedhyz.Controller.Wiget.InputPwdDialogFragment;
import veltefen.jjsqzg.com.dedhyz.Field.BaseEntity;
import veltefen.jjsqzg.com.dedhyz.Field.MyHelpOrderInfoEntity;
import veltefen.jjsqzg.com.dedhyz.Field.WalletScanPayInfo;
import veltefen.jjsqzg.com.dedhyz.R;
import veltefen.jjsqzg.com.dedhyz.View.Activity.Base.BaseActivity;
import veltefen.jjsqzg.com.dedhyz.View.Activity.Index.Live.LiveHelp.HelpReleaseActivity;
import veltefen.jjsqzg.com.dedhyz.View.Adapter.HelpDeatilQuoteListAdapter;
import veltefen.jjsqzg.com.dedhyz.View.Adapter.NineGridViewClickAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class UserHelpOrderDetailActivity extends BaseActivity {

    /**
     * Read from the "task_id" intent extra, defaulting to 0 when absent. It is sent as "taskid" to
     * the detail and cancel requests.
     */
    private int taskId = 0;

    /**
     * Overwritten from entity's CM_State on every load and used only to pick the layout branch in
     * initData.
     */
    private int state = 0;

    //商家被选中时的
    @BindView(R.id.rv_shop_selected_pics)
    NineGridView rvShopSelectedPics;
    /**
     * Set only by hasChoseShop from the offer whose CM_State is 3. It stays null until then, so
     * the call-shop button shows a toast instead of dialing.
     */
    private String storeContactPhone;

    @BindView(R.id.rll_state_selected)
    LinearLayout rllStateSelected;
    @BindView(R.id.iv_shop_selected_pic)
    CircleImageView ivShopSelectedPic;
    @BindView(R.id.tv_shop_selected_name)
    TextView tvShopSelectedName;
    @BindView(R.id.tv_shop_selected_isauth)
    TextView tvShopSelectedIsauth;
    @BindView(R.id.tv_shop_selected_intro)
    TextView tvShopSelectedIntro;
    @BindView(R.id.tv_shop_selected_quoteprice)
    TextView tvShopSelectedQuoteprice;
    @BindView(R.id.tv_shop_selected_quote_time)
    TextView tvShopSelectedQuoteTime;
    @BindView(R.id.tv_shop_selected_content)
    TextView tvShopSelectedContent;
    //未选择商家时的报价列表
    @BindView(R.id.rv_shop_unselected_quote_list)
    RecyclerView rvShopUnselectedQuoteList;
    @BindView(R.id.tv_help_detail_offer_num)
    TextView tvHelpDetailOffeNum;
    @BindView(R.id.rll_state_unselect)
    LinearLayout rllStateUnselect;

    //任务详情

    @BindView(R.id.tv_detail_reward)
    TextView tvDetailReward;
    @BindView(R.id.tv_detail_time)
    TextView tvDetailTime;
    @BindView(R.id.ll_detail_reward_container)
    LinearLayout llDetailRewardContainer;
    @BindView(R.id.tv_detail_title)
    TextView tvDetailTitle;
    @BindView(R.id.tv_detail_content)
    TextView tvDetailContent;

    @BindView(R.id.ngv_detail_image)
    NineGridView ngvDetailImage;
    @BindView(R.id.ll_service_call)
    LinearLayout llServiceCall;
    @BindView(R.id.ll_done_call)
    LinearLayout llDoneCall;
    @BindView(R.id.ll_undone_action)
    LinearLayout llUndoneAction;
    @BindView(R.id.ll_undo_action_call_shop)
    LinearLayout llUndoActionCallShop;

    /**
     * Created only in the state 1 branch, where the user still has to choose among offers.
     */
    private BaseQuickAdapter adapter_offers;

    /**
     * Holds the result of the latest successful load and is replaced on each reload. The click
     * handler, the repost button and doWalletPay all read it.
     */
    private MyHelpOrderInfoEntity.ResultBean entity;

    /**
     * Created once in initView and reused. The bottom-button handler replaces its listener before
     * every show.
     */
    private InputPwdDialogFragment inputPwdDialogFragment;

    //取消或者付款
    @BindView(R.id.tv_undo_action_cancle)
    TextView tvUndoActionCancle;

    //标题右侧
    @BindView(R.id.top_action)
    TextView topAction;
    @BindView(R.id.top_prev)
    LinearLayout topPrev;
    @BindView(R.id.top_title)
    TextView topTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind must run before initView, which writes to topTitle.
        setContentView(R.layout.activity_user_help_select);
        ButterKnife.bind(this);
        // taskId must be read before initData, because the detail request sends it.
        taskId = getIntent().getIntExtra("task_id", 0);
        initView();
        initData();
    }

    private void initView() {
        topTitle.setText("订单详情");
        inputPwdDialogFragment = new InputPwdDialogFragment();
    }

    private void initData() {
        // Takes its params from OkClient's params instance with Constants.Token. The other
        // requests here build a fresh HttpParams with the token from Constants.sharedStorage.
        HttpParams params = OkClient.getParamsInstance().getParams();
        params.put("token", Constants.Token);
        params.put("taskid", taskId);
        OkClient.getInstance().get("http://api.service.example/api/Task_User/QueryTaskDetails", params, new OkClient.EntityCallBack<MyHelpOrderInfoEntity>(mContext, MyHelpOrderInfoEntity.class) {
            @Override
            public void onSuccess(Response<MyHelpOrderInfoEntity> response) {
                super.onSuccess(response);
                entity = response.body().getResult();
                if (entity == null) {
                    ToastUtils.error("数据加载失败");
                } else {

                    // The amount is followed by the currency suffix, e.g. bounty 20 shows "20元".
                    tvDetailReward.setText(entity.getCM_Bounty() + "元");
                    String time = StringUtil.getTimeFormat(entity.getCM_CreateTime());
                    // The create time is formatted by StringUtil, turned into a span relative to
                    // now by TimeUtils, and suffixed with "前".
                    tvDetailTime.setText(TimeUtils.getFitTimeSpanByNow(time, 3) + "前");

                    tvDetailTitle.setText(entity.getCM_Title() + " ");
                    tvDetailContent.setText(entity.getCM_Content() + " ");
                    //任务详情图片
                    String imgs_offer_path = entity.getCM_Path();
                    // Only a path string containing "|" fills the grid. For example, "a.jpg|b.jpg"
                    // gives two ImageInfo items, each using the same URL for thumbnail and full
                    // size. A value with no "|" leaves the grid without an adapter.
                    if (imgs_offer_path.contains("|")) {
                        List<String> imgs = Arrays.asList(imgs_offer_path.split("\\|"));
                        List<String> imgs_new = new ArrayList<String>(imgs);//构造一个List集合，并将它初始化为一个数组的列表视图
                        final ArrayList<ImageInfo> imgList = new ArrayList<>();
                        for (String s : imgs_new) {
                            ImageInfo imageInfo = new ImageInfo();
                            imageInfo.setBigImageUrl(s);
                            imageInfo.setThumbnailUrl(s);
                            imgList.add(imageInfo);
                        }
                        ngvDetailImage.setAdapter(new NineGridViewClickAdapter(mContext, imgList));
                    }

                    // The state code chooses which panel and bottom bar are shown. Codes other
                    // than 1, 3, 4 and 5 fall through to the chosen-shop layout.
                    state = entity.getCM_State();
                    // State 1: no shop chosen yet. The offer list is shown, with the cancel/pay
                    // bar but no call-shop button.
                    if (state == 1) {
                        //当前被人没选中
                        rllStateUnselect.setVisibility(View.VISIBLE);
                        rllStateSelected.setVisibility(View.GONE);
                        //底部第二个按钮也没出现
                        llUndoneAction.setVisibility(View.VISIBLE);
                        llDoneCall.setVisibility(View.GONE);
                        llUndoActionCallShop.setVisibility(View.GONE);
                        // For example, an offer count of 3 reads "商家报价(已有3人报价)".
                        tvHelpDetailOffeNum.setText("商家报价(已有" + entity.getCM_OfferCount() + "人报价)");
                        adapter_offers = new HelpDeatilQuoteListAdapter(entity.getTB_Offer());
                        // A GridLayoutManager with span 1 lays the offers out as a single column.
                        rvShopUnselectedQuoteList.setLayoutManager(new GridLayoutManager(mContext, 1));
                        adapter_offers.bindToRecyclerView(rvShopUnselectedQuoteList);
                        rvShopUnselectedQuoteList.setAdapter(adapter_offers);
                        // The same TB_Offer list is given to the adapter, so the tapped position
                        // indexes it directly. After the user confirms with OK, that offer's id
                        // goes to checkStore.
                        adapter_offers.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                            @Override
                            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                                Comm.AlertTip(mContext, "确定选择 " + entity.getTB_Offer().get(position).getShopName() + " ?", new UiAlertDialog.UiAlertDialogLinster() {
                                    @Override
                                    public void Click(int type) {
                                        if (type == UiAlertDialog.ALERT_OK)
                                        checkStore(entity.getTB_Offer().get(position).getCM_OfferId());
                                    }
                                });

                            }
                        });


                    } else if (state == 3) {
                        // State 3: a shop is chosen and payment is due. hasChoseShop fills the
                        // panel first; then the price label is overwritten with the service fee.
                        // The bottom button shows fee plus bounty, e.g. money 50 and bounty 20
                        // give "实付¥70.0".
                        hasChoseShop();
                        tvShopSelectedQuoteprice.setText("服务费：" + entity.getCM_Money() + "元");
                        double price = entity.getCM_Money() + entity.getCM_Bounty();
                        tvUndoActionCancle.setText("实付¥" + price);
                    } else if (state == 4) {
                        // State 4: hasChoseShop shows the selected shop, then the cancel/pay bar
                        // is swapped for the done-call bar.
                        hasChoseShop();
                        rllStateUnselect.setVisibility(View.GONE);
                        rllStateSelected.setVisibility(View.VISIBLE);
                        llUndoneAction.setVisibility(View.GONE);
                        llDoneCall.setVisibility(View.VISIBLE);
                    } else if (state == 5) {
                        // State 5: both shop panels are hidden. A title action "重新发布" passes
                        // entity to HelpReleaseActivity under "data" and closes this screen.
                        rllStateUnselect.setVisibility(View.GONE);
                        rllStateSelected.setVisibility(View.GONE);
                        llUndoneAction.setVisibility(View.GONE);
                        llDoneCall.setVisibility(View.VISIBLE);
                        topAction.setVisibility(View.VISIBLE);
                        topAction.setText("重新发布");
                        topAction.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent intent = new Intent(mContext, HelpReleaseActivity.class);
                                intent.putExtra("data", entity);
                                startActivity(intent);
                                finish();
                            }
                        });
                    } else {
                        // Any other state reuses the chosen-shop layout with no extra overrides.
                        hasChoseShop();
                    }
                }

            }

            @Override
            public void onError(Response<MyHelpOrderInfoEntity> response) {
                // Only the base callback runs on error, so the views keep whatever they showed
                // before.
                super.onError(response);

            }
        });

    }

    /**
     * Shows the selected-shop panel and the cancel/pay bar with the call-shop button, then fills
     * the panel from the offer whose CM_State is 3. If several offers match, the last one wins. If
     * none match, the panel and storeContactPhone keep their previous values. It requires entity
     * and its offer list to be non-null.
     */
    private void hasChoseShop() {
        rllStateUnselect.setVisibility(View.GONE);
        rllStateSelected.setVisibility(View.VISIBLE);
        llUndoneAction.setVisibility(View.VISIBLE);
        llDoneCall.setVisibility(View.GONE);
        llUndoActionCallShop.setVisibility(View.VISIBLE);

        // Walks the whole list rather than stopping at the first match, so each matching offer
        // overwrites the previous one's values.
        for (MyHelpOrderInfoEntity.ResultBean.TBOfferBean tbOfferBean : entity.getTB_Offer()) {
            if (tbOfferBean.getCM_State() == 3) {
                storeContactPhone = tbOfferBean.getContactPhone();
                GlideUtils.loadAvatar(mContext, tbOfferBean.getLogo(), ivShopSelectedPic);
                tvShopSelectedName.setText(tbOfferBean.getShopName() + " ");
                // Only an Ispass value of 2 reads as "已认证"; every other value shows "未认证".
                tvShopSelectedIsauth.setText(tbOfferBean.getIspass() == 2 ? "已认证" : "未认证");
                tvShopSelectedIntro.setText(tbOfferBean.getNote() + " ");
                // In state 3 this label is overwritten afterwards by the service-fee text.
                tvShopSelectedQuoteprice.setText("报价：" + tbOfferBean.getCM_Price() + "元");
                tvShopSelectedQuoteTime.setText(TimeUtils.getFitTimeSpanByNow(StringUtil.getTimeFormat(tbOfferBean.getCM_CreateTime()), 3) + "前");
                tvShopSelectedContent.setText(tbOfferBean.getCM_Content() + " ");
                String imgs_offer = tbOfferBean.getCM_Path();
                // Same "|" rule as the task images: a path without a separator leaves the shop
                // picture grid unset.
                if (imgs_offer.contains("|")) {
                    List<String> imgs = Arrays.asList(imgs_offer.split("\\|"));
                    List<String> imgs_new = new ArrayList<String>(imgs);//构造一个List集合，并将它初始化为一个数组的列表视图
                    final ArrayList<ImageInfo> imgList = new ArrayList<>();
                    for (String s : imgs_new) {
                        ImageInfo imageInfo = new ImageInfo();
                        imageInfo.setBigImageUrl(s);
                        imageInfo.setThumbnailUrl(s);
                        imgList.add(imageInfo);
                    }
                    rvShopSelectedPics.setAdapter(new NineGridViewClickAdapter(mContext, imgList));
                }
            }
        }
    }

    /**
     * Sends the chosen offer id. On errorCode 0 it shows a toast and reloads through initData, so
     * the layout follows the state the server now returns. Any other code only hides the loading
     * overlay.
     */
    private void checkStore(int offerid) {
        showLoadView();
        HttpParams params = new HttpParams();
        params.put("token", Constants.sharedStorage.getToken());
        params.put("offerid", offerid);
        OkClient.getInstance().get("http://api.service.example/api/Task_User/CheckedStore", params, new OkClient.EntityCallBack<BaseEntity>(mContext, BaseEntity.class) {
            @Override
            public void onSuccess(Response<BaseEntity> response) {
                super.onSuccess(response);
                // The overlay is hidden before the error code is checked, so it closes whether or
                // not the selection succeeded.
                hideLoadView();
                if (response.body().getErrorCode() == 0) {
                    ToastUtils.success("选择商家成功");
                    initData();
                }
            }

            @Override
            public void onError(Response<BaseEntity> response) {
                super.onError(response);
                hideLoadView();

            }
        });
    }

    /**
     * Cancels the task identified by taskId. On errorCode 0 it shows a toast and closes the
     * screen; otherwise only the loading overlay is hidden.
     */
    private void cancleTask() {
        showLoadView();
        HttpParams params = new HttpParams();
        params.put("token", Constants.sharedStorage.getToken());
        params.put("taskid", taskId);
        OkClient.getInstance().get("http://api.service.example/api/Task_User/CancelTask", params, new OkClient.EntityCallBack<BaseEntity>(mContext, BaseEntity.class) {
            @Override
            public void onSuccess(Response<BaseEntity> response) {
                super.onSuccess(response);
                hideLoadView();
                if (response.body().getErrorCode() == 0) {
                    ToastUtils.success("取消订单成功");
                    finish();
                }
            }

            @Override
            public void onError(Response<BaseEntity> response) {
                super.onError(response);
                hideLoadView();
            }
        });
    }

    /**
     * Pays with the wallet token Constants.vToken, the task id taken from entity rather than the
     * intent field, and the entered password.
     */
    private void doWalletPay(String password) {
        showLoadView();
        HttpParams params = new HttpParams();
        params.put("token", Constants.vToken);
        params.put("taskid", entity.getCM_TaskId());
        params.put("paypassword", password);
        OkClient.getInstance().get("https://api.service.example/api/Wallet_User/Pay_App_Task", params, new OkClient.EntityCallBack<WalletScanPayInfo>(mContext, WalletScanPayInfo.class) {

            @Override
            public void onSuccess(Response<WalletScanPayInfo> response) {
                super.onSuccess(response);
                hideLoadView();
                //支付成功
                if (response.body().getErrorCode() == 10000 || response.body().getErrorCode() == 0) {
                    String vtoken = response.body().getResult();
                    // A non-empty token in the result replaces the stored one, both in
                    // sharedStorage and in Constants.vToken. The next payment request then sends
                    // the new token.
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
                hideLoadView();

            }
        });
    }

    /**
     * One handler serves five views. The service and done-call buttons dial the same number, and
     * top_prev closes the screen.
     */
    @OnClick({R.id.ll_done_call, R.id.ll_service_call, R.id.ll_undo_action_call_shop, R.id.top_prev, R.id.tv_undo_action_cancle})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_service_call:
                AppUtils.callPhone(mContext, "4000000000");
                break;
            case R.id.ll_undo_action_call_shop:
                // The toast appears when the phone is null or empty, which includes the case where
                // hasChoseShop never found a chosen offer.
                if (StringUtil.isEmptyandnull(storeContactPhone)) {
                    ToastUtils.success("商家电话为空");
                } else {
                    AppUtils.callPhone(mContext, storeContactPhone);
                }
                break;
            case R.id.ll_done_call:
                AppUtils.callPhone(mContext, "4000000000");
                break;
            case R.id.top_prev:
                finish();
                break;
            case R.id.tv_undo_action_cancle:
                // Decides from the loaded entity's state. In state 3 the button reads "实付¥…" and
                // asks for the pay password; in every other state it offers to delete the order.
                if (entity.getCM_State() == 3) {
                    inputPwdDialogFragment.setOnEditFinishListener(new InputPwdDialogFragment.EditFinishListener() {
                        @Override
                        public void onEditFinishListener(String password) {
                            // The password from the dialog goes straight to doWalletPay. Closing
                            // the screen happens only if the payment succeeds.
                            doWalletPay(password);
                        }
                    });
                    inputPwdDialogFragment.show(getSupportFragmentManager(), "input");
                } else {
                    // Needs an explicit OK in the confirmation alert before cancleTask runs. Any
                    // other button type leaves the task untouched.
                    Comm.AlertTip(mContext, "确定删除订单？", new UiAlertDialog.UiAlertDialogLinster() {
                        @Override
                        public void Click(int type) {
                            if (type == UiAlertDialog.ALERT_OK)
                            cancleTask();
                        }
                    });
                }
                break;
        }
    }
}
