/*
 * Shows the signed-in user's profile header, a grouped menu list and badges with order counts per
 * status. onCreateView binds the views, adds four menu groups to the TableListView, fills the
 * header from the global state in Constants when a user exists, and fetches order counts. It then
 * registers on EventBus, whose login, user-info, community, authentication and product events
 * later refresh or clear the header and badges. onResume fetches the invite code again. Menu and
 * button clicks return early unless Comm.isLogin passes, then open the matching activity.
 */
package veltefen.jjsqzg.com.dedhyz.View.Fragment.Main;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.signature.StringSignature;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import veltefen.jjsqzg.com.dedhyz.Controller.Common.Comm;
import veltefen.jjsqzg.com.dedhyz.Controller.Common.okgo.OkClient;
import veltefen.jjsqzg.com.dedhyz.Controller.Conf.Constants;
import veltefen.jjsqzg.com.dedhyz.Controller.Event.CommunityEvent;
import veltefen.jjsqzg.com.dedhyz.Controller.Event.LoginEvent;
import veltefen.jjsqzg.com.dedhyz.Controller.Event.NotifyProductEvent;
import veltefen.jjsqzg.com.dedhyz.Controller.Event.UserAutheEvent;
import veltefen.jjsqzg.com.dedhyz.Controller.Event.UserInfoEvent;
import veltefen.jjsqzg.com.dedhyz.Controller.UiView.TableListView;
import veltefen.jjsqzg.com.dedhyz.Controller.Util.LogUtils;
import veltefen.jjsqzg.com.dedhyz.Controller.Util.Logger;
import veltefen.jjsqzg.com.dedhyz.Controller.Util.PhoneUtil;
import veltefen.jjsqzg.com.dedhyz.Controller.Util.ToastUtils;
import veltefen.jjsqzg.com.dedhyz.Controller.Wiget.GlideTransform.GlideCircleTransform;
import veltefen.jjsqzg.com.dedhyz.Field.AuthenFan;
import veltefen.jjsqzg.com.dedhyz.Field.OrderStateNum;
import veltefen.jjsqzg.com.dedhyz.Field.ShareCode;
import veltefen.jjsqzg.com.dedhyz.Field.TableList;
import veltefen.jjsqzg.com.dedhyz.R;
import veltefen.jjsqzg.com.dedhyz.View.Activity.Index.Collect.CollectionActivity;
import veltefen.jjsqzg.com.dedhyz.View.Activity.Index.Style.StyleActivity;
import veltefen.jjsqzg.com.dedhyz.View.Activity.User.List.Address.UserAddressActivity;
import veltefen.jjsqzg.com.dedhyz.View.Activity.User.List.Auth.UserAutheActivity;
import veltefen.jjsqzg.com.dedhyz.View.Activity.User.List.Cart.ShoppingCartActivity;
import veltefen.jjsqzg.com.dedhyz.View.Activity.User.List.Coupon.CouponActivity;
import veltefen.jjsqzg.com.dedhyz.View.Activity.User.List.Dividend.DividendActivity;
import veltefen.jjsqzg.com.dedhyz.View.Activity.User.List.LiveHelp.UserLiveHelpActivity;
import veltefen.jjsqzg.com.dedhyz.View.Activity.User.List.Order.QueryRefundOrderActivity;
import veltefen.jjsqzg.com.dedhyz.View.Activity.User.List.Order.UserOrderActivity;
import veltefen.jjsqzg.com.dedhyz.View.Activity.User.List.Setting.UserSetingActivity;
import veltefen.jjsqzg.com.dedhyz.View.Activity.User.List.UserInfo.UserInfoActivity;
import veltefen.jjsqzg.com.dedhyz.View.Activity.User.List.Wallet.WalletActivity;
import veltefen.jjsqzg.com.dedhyz.View.Activity.User.List.Zzhanghao.UserKidAccountActivity;
import veltefen.jjsqzg.com.dedhyz.View.Fragment.Base.BaseFragment;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 用户中心
 *
 */


public class UserFragment extends BaseFragment {

    /**
     * ButterKnife fills these view fields in onCreateView and releases them in onDestroyView, so
     * they may only be touched between those two calls.
     */
    @BindView(R.id.user_avatar)
    ImageView userAvatar;
    @BindView(R.id.user_title)
    TextView userTitle;
    @BindView(R.id.user_authen)
    Button userAuthen;
    @BindView(R.id.user_community)
    TextView userCommunity;
    @BindView(R.id.user_invitecode)
    TextView userInvitecode;
    @BindView(R.id.user_house)
    TextView userHouse;
    /**
     * The four order-count badges are shown only for a non-zero count and hidden otherwise, both
     * by getData and by setEmptyUserInfo.
     */
    @BindView(R.id.user_for_pay_num)
    TextView mUserForPayNum;
    @BindView(R.id.user_for_send_num)
    TextView mUserForSendNum;
    @BindView(R.id.user_for_good_num)
    TextView mUserForGoodNum;
    @BindView(R.id.user_for_evaluate_num)
    TextView mUserForEvaluateNum;
    @BindView(R.id.user_list)
    TableListView userList;
    /**
     * Holds the binding made in onCreateView so that onDestroyView can unbind the views.
     */
    Unbinder unbinder;

    public UserFragment() {
        // Required empty public constructor
    }

    /**
     * The type argument is not used; the fragment is returned with no arguments set.
     */
    public static UserFragment newInstance(int type) {
        UserFragment fragment = new UserFragment();

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // rootView is an inherited field; it is assigned here and also returned from this method.
        rootView = inflater.inflate(R.layout.fragment_user, container, false);
        // Binding must come before initView, because initView and the menu builders use userList
        // and the header views at once.
        unbinder = ButterKnife.bind(this, rootView);

        initView();
        initListener();
        // Registers only after the views are bound. EventBus delivers a stored sticky
        // CommunityEvent during register, and that handler writes to the views.
        EventBus.getDefault().register(this);
        return rootView;
    }

    /**
     * Menu groups are added in call order, which sets their order on screen. The header and the
     * order counts are loaded only when Constants.userInfo is set.
     */
    public  void initView() {
        List01();
        List02();
        List03();
        List04();
        // Called only after all four groups have been added to the list.
        userList.initialse();

        if (Constants.userInfo!=null) {
            setUserInfo();

        }

        if (Constants.userInfo!=null) {

            // The request sends Constants.Token, so it is made only when a user is present.
            getData();
        }
    }

    public void initListener(){
        // Each case string must match a code set in List01 to List04. "order" and "invitecode" do
        // nothing, and any unmatched code falls through with no action.
        userList.setTableListClickListener(new TableListView.TableListClickListener() {
            @Override
            public void Click(TableList list) {
                // A click on any menu item is ignored unless the login check passes.
                if(!Comm.isLogin(mActivity))
                    return;
                switch (list.getCode()) {
                    case "wallet":
                        startActivity(WalletActivity.class);
                        break;
                    case "order":
                        break;
                    case "cart":
                        startActivity(ShoppingCartActivity.class);
                        break;
                    case "child":
                        // Child accounts need a known house with both isAuth and isOwner equal to
                        // 1. For example, isAuth 1 with isOwner 0 only shows the toast.
                        if(Constants.house!=null&&Constants.house.getIsAuth()==1&&Constants.house.getIsOwner()==1) {
                            startActivity(UserKidAccountActivity.class);
                        }else{
                            ToastUtils.error("您不是业主,没有子账号权限");
                        }
                        break;
                    case "collection":
                        startActivity(CollectionActivity.class);
                        break;
                    case "address":
                        // Opens the address list with the "click" extra set to false.
                        startActivity(new Intent(mActivity, UserAddressActivity.class).putExtra("click", false));
                        break;
                    case "partner":
                        // Opens StyleActivity with the "type" extra set to 1.
                        startActivity(new Intent(mActivity, StyleActivity.class).putExtra("type", 1));
                        break;
                    case "coupon":
                        startActivity(CouponActivity.class);
                        break;
                    case "liveHelp":
                        startActivity(UserLiveHelpActivity.class);
                        break;
                    case "dividend":
                        startActivity(DividendActivity.class);
                        break;
                    case "invitecode":
                        break;
                }
            }
        });
    }




    /**
     * First group of four items: wallet, dividend, cart and coupon, shown in the order they are
     * added. Each code is what the click listener switches on.
     */
    private void List01() {
        ArrayList<TableList> tables = new ArrayList<>();

        TableList qbTable = new TableList();
        qbTable.setCode("wallet");
        qbTable.setName("我的钱包");
        qbTable.setRes(R.mipmap.user_monery);

        TableList fhTable = new TableList();
        fhTable.setCode("dividend");
        fhTable.setName("我的分红");
        fhTable.setRes(R.mipmap.user_dividend);

        TableList cartTable = new TableList();
        cartTable.setCode("cart");
        cartTable.setName("我的购物车");
        cartTable.setRes(R.mipmap.user_cart);

        TableList youqjTable = new TableList();
        youqjTable.setName("我的优惠券");
        youqjTable.setCode("coupon");
        youqjTable.setRes(R.mipmap.user_coupon);



        tables.add(qbTable);
        tables.add(fhTable);
        tables.add(cartTable);
        tables.add(youqjTable);

        userList.addTableList(tables);
    }


    /**
     * Single-item group whose "liveHelp" code opens UserLiveHelpActivity.
     */
    private void List02() {
        ArrayList<TableList> tables = new ArrayList<>();

        TableList fbTable = new TableList();
        fbTable.setName("我的发布");
        fbTable.setCode("liveHelp");
        fbTable.setRes(R.mipmap.user_friend);

        tables.add(fbTable);

        userList.addTableList(tables);
    }
    /**
     * Single-item group whose "partner" code opens StyleActivity; it uses the same icon as the
     * liveHelp item.
     */
    private void List03() {
        ArrayList<TableList> tables = new ArrayList<>();


        TableList jiamenTable = new TableList();
        jiamenTable.setName("我要加盟");
        jiamenTable.setCode("partner");
        jiamenTable.setRes(R.mipmap.user_friend);

        tables.add(jiamenTable);

        userList.addTableList(tables);
    }
    /**
     * Single-item group whose "child" code opens child-account management, subject to the owner
     * check in the listener.
     */
    private void List04() {
        ArrayList<TableList> tables = new ArrayList<>();



        TableList childAccountTable = new TableList();
        childAccountTable.setName("子账号管理");
        childAccountTable.setCode("child");
        childAccountTable.setRes(R.mipmap.user_zhangh);

        tables.add(childAccountTable);

        userList.addTableList(tables);
    }



    /**
     * 设置用户信息
     */
    private void setUserInfo() {
        // Requires Constants.userInfo to be non-null, since it is read without a check. It starts
        // the invite-code request first and then fills the title, avatar and auth state.
        getInvitation();
        // The title uses the nickname, or the username when the nickname is empty. Either one is
        // passed through getPhoneLastReplace when it looks like a phone number.
        String nick = Constants.userInfo.getNickName();
        if (TextUtils.isEmpty(nick)) {
            nick = Constants.userInfo.getUserName();
            if (PhoneUtil.isPhoneNum(nick))
                nick = PhoneUtil.getPhoneLastReplace(nick);
            userTitle.setText(nick);
        } else {
            if(PhoneUtil.isPhoneNum(nick))
                nick = PhoneUtil.getPhoneLastReplace(nick);
            userTitle.setText(nick);
        }

        // headCount is reloaded from storage and used as the Glide signature. With headCount 3 the
        // signature is "3", and raising it makes Glide load the same URL as a new image instead of
        // reusing its cache.
        Constants.headCount = Constants.sharedStorage.getHeadCount();
        Glide.with(mActivity)
                .load(Constants.userInfo.getHeadImageUrl())
                .signature(new StringSignature(""+ Constants.headCount))
                .placeholder(R.mipmap.user_avatar)
                .error(R.mipmap.user_avatar)
                .transform(new GlideCircleTransform(mActivity))
                .into(userAvatar);
        // In this branch Constants.house is read without a null check, so it must be set whenever
        // Constants.isAuth is true.
        if (Constants.isAuth) {
            userAuthen.setText("已认证");
            userAuthen.setBackgroundResource(R.drawable.button_blue);
            userCommunity.setText(Constants.house.getCommunityName());
            userHouse.setText(Constants.house.getBuiName() + " " + Constants.house.getFloorName() + " " + Constants.house.getHouseName());
        } else {
            userAuthen.setText("未认证");
            userAuthen.setBackgroundResource(R.drawable.button_gray);
            // When not authenticated, Constants.house is used first and the house info on userInfo
            // second. If both are null, the community and house texts keep what they held.
            if(Constants.house!=null) {
                userCommunity.setText(Constants.house.getCommunityName());
                userHouse.setText(Constants.house.getBuiName()+" "+Constants.house.getFloorName()+" "+Constants.house.getHouseName());
            }else if (Constants.userInfo.getHouseInfo()!=null){
                userCommunity.setText(Constants.userInfo.getHouseInfo().getCommunityName());
                String buildingNo = Constants.userInfo.getHouseInfo().getBuildingNo();
                String floorNo = Constants.userInfo.getHouseInfo().getFloorNo();
                String houseNo = Constants.userInfo.getHouseInfo().getHouseNo();
                userHouse.setText(buildingNo+" "+floorNo+" "+houseNo);
            }
        }

    }
    /**
     * Fetches per-status order counts using the login token. onError is empty, so a failed request
     * leaves the badges as they were.
     */
    private void getData() {

        HttpParams params = new HttpParams();
        params.put("token", Constants.Token, new boolean[0]);
        OkClient.getInstance().get("http://shop.api.example/api/User/QueryOrderStateNum", params, new OkClient.EntityCallBack<OrderStateNum>(mActivity, OrderStateNum.class) {

            @Override
            public void onError(Response<OrderStateNum> response) {

            }

            @Override
            public void onSuccess(Response<OrderStateNum> response) {
                super.onSuccess(response);
                OrderStateNum body = response.body();
                if(body!=null) {
                    LogUtils.i("body="+body.getErrorCode());
                }
                // An errorCode of 0 marks success, and the counts are applied only when the result
                // object is also present.
                if(body!=null&&body.getErrorCode()==0){
                    OrderStateNum.ResultBean result = body.getResult();
                    if(result!=null){
                        result.getAll();
                        // Each of the four counts follows the same rule. Unpaid 2 shows the badge
                        // with "2", and unpaid 0 hides it while still setting its text to "0".
                        int unpaid = result.getUnpaid();
                        if(unpaid!=0){
                            mUserForPayNum.setVisibility(View.VISIBLE);
                            mUserForPayNum.setText(unpaid+"");
                        }else{
                            mUserForPayNum.setVisibility(View.GONE);
                            mUserForPayNum.setText(unpaid+"");
                        }
                        int notShipped = result.getNotShipped();
                        if(notShipped!=0){
                            mUserForSendNum.setVisibility(View.VISIBLE);
                            mUserForSendNum.setText(notShipped+"");
                        }else{
                            mUserForSendNum.setVisibility(View.GONE);
                            mUserForSendNum.setText(notShipped+"");
                        }
                        int shipped = result.getShipped();
                        if(shipped!=0){
                            mUserForGoodNum.setVisibility(View.VISIBLE);
                            mUserForGoodNum.setText(shipped+"");
                        }else{
                            mUserForGoodNum.setVisibility(View.GONE);
                            mUserForGoodNum.setText(shipped+"");
                        }
                        int notEvaluated = result.getNotEvaluated();
                        if(notEvaluated!=0){
                            mUserForEvaluateNum.setVisibility(View.VISIBLE);
                            mUserForEvaluateNum.setText(notEvaluated+"");
                        }else{
                            mUserForEvaluateNum.setVisibility(View.GONE);
                            mUserForEvaluateNum.setText(notEvaluated+"");
                        }

                    }
                }
            }
        });
    }

    /**
     * Fetches the share code for the current member id, which is sent as "userid". It stops early
     * when the login check fails.
     */
    private void getInvitation() {
        // 判断是否登录
        if (!Comm.isLogin(mActivity))
            return;
        HttpParams params = new HttpParams();
        params.put("userid", Constants.userInfo.getMemberID(), new boolean[0]);
        // 获取数据
        OkClient.getInstance().get("http://shop.api.example/api/Home/QueryShareCode", params, new OkClient.EntityCallBack<ShareCode>(mActivity, ShareCode.class) {
            @Override
            public void onFinish() {
            }

            @Override
            public void onSuccess(Response<ShareCode> response) {
                super.onSuccess(response);
                ShareCode body = response.body();
                // On success the label is made visible, but its text is set only when the code is
                // shorter than 10 characters. A code such as "AB12" shows as "邀请码：AB12"; a longer
                // one leaves the label visible with its previous text.
                if (body != null && body.getErrorCode() == 0) {
                    userInvitecode.setVisibility(View.VISIBLE);
                    if(body.getResult().length()<10){
                        userInvitecode.setText("邀请码：" + body.getResult());
                    }
                } else {
                    // A null body or a non-zero errorCode hides the invite label.
                    userInvitecode.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Fetches the invite code again each time the fragment resumes while a user is present. The
     * order counts are not refreshed here.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (Constants.userInfo!=null) {
            getInvitation();
        }
    }

    /**
     * Unregisters before unbinding so that no event handler runs against released views.
     * onCreateView registers again when the view is recreated.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
    }

    /**
     * A second unregister covers the end of the fragment's life.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * A product notification reloads the order-count badges.
     */
    @Subscribe
    public void onEvent(NotifyProductEvent messageEvent) {
       getData();
    }
    /**
     * Sticky, so it also receives the last CommunityEvent posted before registration.
     * Authenticated users see Constants.house; others see the event's community name with a "..."
     * house placeholder.
     */
    @Subscribe(sticky = true)
    public void onEvent(CommunityEvent event) {
        LogUtils.i("CommunityEvent"+event);
        if (Constants.isAuth) {
            userCommunity.setText(Constants.house.getCommunityName());
            userHouse.setText(Constants.house.getBuiName() + " " + Constants.house.getFloorName() + " " + Constants.house.getHouseName());
            userAuthen.setText("已认证");
            userAuthen.setBackgroundResource(R.drawable.button_blue);
        } else {
            userCommunity.setText(event.getCommunity().getCommunityName());
            userHouse.setText("...");
            userAuthen.setText("未认证");
            userAuthen.setBackgroundResource(R.drawable.button_gray);
        }
    }

    /**
     * The community name comes from the event's house, but building, floor and house names come
     * from Constants.house, so that must already be set. Comm.initJpush runs after the header is
     * updated.
     */
    @Subscribe
    public void onEvent(UserAutheEvent event) {
        AuthenFan.DataBean house =event.getHouse();
        userCommunity.setText(house.getCommunityName());
        userHouse.setText(Constants.house.getBuiName() + " " + Constants.house.getFloorName() + " " + Constants.house.getHouseName());
        userAuthen.setText("已认证");
        userAuthen.setBackgroundResource(R.drawable.button_blue);
        Comm.initJpush(mActivity);
    }
    /**
     * Rebuilds the header from Constants.userInfo, which also fetches the invite code again.
     */
    @Subscribe
    public void onEvent(UserInfoEvent event) {
        setUserInfo();
    }
    @Subscribe
    public void onEvent(LoginEvent event) {
        Logger.i("loginevent", "用户状态" + event.getType());
        // Type 1 refreshes the header from the current user, type 0 resets it to the logged-out
        // look, and any other type is ignored.
        if (event.getType() == 1) { // 更新用户信息
            setUserInfo();
        } else if (event.getType() == 0) {
            setEmptyUserInfo();
        }
    }

    /**
     * 用户推出登录，清空用户信息
     */
    private void setEmptyUserInfo() {
        userTitle.setText("点击登陆或注册");
        userAvatar.setImageResource(R.mipmap.user_avatar);
        userAuthen.setText("未认证");
        userAuthen.setBackgroundResource(R.drawable.button_gray);
        userCommunity.setText("...");
        userHouse.setText("...");
        userInvitecode.setVisibility(View.GONE);
        mUserForPayNum.setVisibility(View.GONE);
        mUserForSendNum.setVisibility(View.GONE);
        mUserForGoodNum.setVisibility(View.GONE);
        mUserForEvaluateNum.setVisibility(View.GONE);
    }
    /**
     * Handles the header and order-shortcut buttons, all of which are ignored unless the login
     * check passes. The status shortcuts open the order list with a "page" extra of 1 to 4 for
     * pay, send, good and evaluate. user_order sends no extra, and user_for_after opens the refund
     * query instead.
     */
    @OnClick({R.id.user_info, R.id.user_authen, R.id.user_seting, R.id.user_order, R.id.user_for_pay,
            R.id.user_for_send, R.id.user_for_good, R.id.user_for_after, R.id.user_for_evaluate})
    public void onViewClicked(View view) {
        if (!Comm.isLogin(mActivity)) // 没有登录直接返回
            return;

        Intent intent;
        switch (view.getId()) {
            case R.id.user_info:
                startActivity(new Intent(mActivity, UserInfoActivity.class));
                break;
            case R.id.user_authen:
                startActivity(new Intent(mActivity, UserAutheActivity.class));
                break;
            case R.id.user_seting:
                startActivity(new Intent(mActivity, UserSetingActivity.class));
                break;
            case R.id.user_order:
                intent = new Intent(mActivity, UserOrderActivity.class);
                startActivity(intent);
                break;
            case R.id.user_for_pay:
                intent = new Intent(mActivity, UserOrderActivity.class);
                intent.putExtra("page", 1);
                startActivity(intent);
                break;
            case R.id.user_for_send:
                intent = new Intent(mActivity, UserOrderActivity.class);
                intent.putExtra("page", 2);
                startActivity(intent);
                break;
            case R.id.user_for_good:
                intent = new Intent(mActivity, UserOrderActivity.class);
                intent.putExtra("page", 3);
                startActivity(intent);
                break;
            case R.id.user_for_evaluate:
                intent = new Intent(mActivity, UserOrderActivity.class);
                intent.putExtra("page", 4);
                startActivity(intent);
                break;
            case R.id.user_for_after:
               intent = new Intent(mActivity, QueryRefundOrderActivity.class);
                startActivity(intent);
                break;


        }
    }
}
