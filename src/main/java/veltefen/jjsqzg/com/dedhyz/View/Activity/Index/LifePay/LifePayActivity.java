/*
 * Shows the user's unpaid bills and lets them pick some to pay. On start it fills the location
 * labels from `Constants.house` and requests the list of institutions. That response builds a grid
 * with an "all" cell plus one cell per institution, then loads the unfiltered bill list. Tapping a
 * cell reloads the list for that institution. Tapping a bill row toggles it, updating
 * `positionList` and the running `sum` together. Paying collects the checked bills, hands them to
 * `PayActivity` through a sticky `PayEvent` and clears the selection. A successful return reloads
 * the bills with the last filter.
 */
package veltefen.jjsqzg.com.dedhyz.View.Activity.Index.LifePay;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import veltefen.jjsqzg.com.dedhyz.Controller.Common.Comm;
import veltefen.jjsqzg.com.dedhyz.Controller.Common.okgo.EncriptCallback;
import veltefen.jjsqzg.com.dedhyz.Controller.Conf.ApiUrl;
import veltefen.jjsqzg.com.dedhyz.Controller.Conf.Constants;
import veltefen.jjsqzg.com.dedhyz.Controller.Event.PayEvent;
import veltefen.jjsqzg.com.dedhyz.Controller.UiView.JiuGridView;
import veltefen.jjsqzg.com.dedhyz.Controller.Util.DialogFactory;
import veltefen.jjsqzg.com.dedhyz.Controller.Util.Logger;
import veltefen.jjsqzg.com.dedhyz.Controller.Util.ToastUtils;
import veltefen.jjsqzg.com.dedhyz.Field.HomeGrid;
import veltefen.jjsqzg.com.dedhyz.Field.LifePay;
import veltefen.jjsqzg.com.dedhyz.Field.LifePayClass;
import veltefen.jjsqzg.com.dedhyz.R;
import veltefen.jjsqzg.com.dedhyz.View.Activity.Base.BaseActivity;
import veltefen.jjsqzg.com.dedhyz.View.Adapter.LifeGridAdapter;
import veltefen.jjsqzg.com.dedhyz.View.Adapter.RecyclerLifeQdAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class LifePayActivity extends BaseActivity {

    @BindView(R.id.life_list)
    JiuGridView lifeList;
    @BindView(R.id.nrong_list)
    RecyclerView recyclerView;
    @BindView(R.id.lifepay_total)
    TextView totalPrice;
    @BindView(R.id.life_city)
    TextView mLifeCity;
    @BindView(R.id.life_community)
    TextView mLifeCommunity;
    @BindView(R.id.rootView)
    RelativeLayout mRootView;

    /**
     * Request code used by `pay`; `onActivityResult` reloads only when this code comes back with
     * `RESULT_OK` and a non-null `Intent`.
     */
    private static final int REQUEST_CODE_PAY = 1;
    @BindView(R.id.empty_text)
    TextView mEmptyText;
    /**
     * Bills from the latest successful list request; the positions in `positionList` index into
     * it, so the selection must be cleared whenever this list is replaced.
     */
    private List<LifePay.DataBean> lifePayList;
    /**
     * Adapter positions of the checked bills, kept in tap order as `Integer` objects and removed
     * by value.
     */
    private List<Integer> positionList = new ArrayList<>();
    /**
     * Sent as the `ispay` parameter of every list request; nothing in this class changes it from
     * 0.
     */
    private int ispay = 0; //未缴费
    /**
     * Running total of the checked bills' amounts, kept in step with `positionList` by the row
     * click handler.
     */
    private double sum = 0;
    private String OKGO_ORDER = "okgo_order";
    private String OKGO_NINE = "okgo_nine";
    /**
     * Institution id of the last grid filter, or null for the "all" cell, so the reload after
     * payment keeps the same filter.
     */
    private String insid;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_life_pay);
        ButterKnife.bind(this);

        initView();
    }


    /**
     * The recycler and `lifeQdAdapter` are set up here in the same pass, before the class response
     * can be delivered, because that response leads to `getData`, whose callback writes into
     * `lifeQdAdapter`.
     */
    private void initView() {
        initData();
        getQdData();
        qingDanView();
    }


    private void initData() {
        // `Constants.house` is shared static state; when it is null both labels keep their layout
        // text and only a toast is shown.
        if(Constants.house != null){
            if(isNotEmpty(Constants.house.getCommunityName())){
                mLifeCity.setText(Constants.house.getCommunityName());
            }
            if(isNotEmpty(Constants.house.getBuiName(),Constants.house.getFloorName(),Constants.house.getHouseName())){
                // Joins the building, floor and house names with single spaces.
                mLifeCommunity.setText(Constants.house.getBuiName()+" "+Constants.house.getFloorName()+" "+Constants.house.getHouseName());
            }
        }
        else {
            ToastUtils.notify("未获取到当前认证房号，请重新认证");
        }
    }

    /**
     * 获取缴费机构，初始化分类表格
     */
    private void getQdData() {
        DialogFactory.showRequestDialog(mContext);
        OkGo.<String>post(ApiUrl.SeverUserUrl)
                .tag(OKGO_ORDER)
                .params("act", "order")
                .params("cmd", "class")
                .execute(new EncriptCallback(mContext){
                    @Override
                    public void onSuccess(Response<String> response) {
                        super.onSuccess(response);
                        DialogFactory.hideRequestDialog();
                        Logger.i("lifepay",response.body());
                        // Its data list, which may be null or empty, decides whether the grid or
                        // the empty text is shown.
                        LifePayClass lifePay = JSON.parseObject(response.body(),LifePayClass.class);
                        initClassGrid(lifePay.getData());
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        DialogFactory.hideRequestDialog();
                    }
                });
    }


    LifeGridAdapter lifeAdapter;
    RecyclerLifeQdAdapter lifeQdAdapter;

    private void qingDanView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        lifeQdAdapter = new RecyclerLifeQdAdapter(mContext);
        recyclerView.setAdapter(lifeQdAdapter);
        lifeQdAdapter.setOnItemClickListener(new RecyclerLifeQdAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                // The check icon's tag carries the row's checked state; the cast needs the adapter
                // to have stored a `Boolean` there.
                ImageView img = Comm.getView(view, R.id.qd_check);
                boolean isCheck = (boolean) img.getTag();
                if (isCheck) {
                    img.setImageResource(R.mipmap.icon_check);
                    img.setTag(false);
                    try {
                        // Example: checking rows with amounts "12.5" and "30" gives a sum of 42.5,
                        // and unchecking the first leaves 30. An amount that does not parse is
                        // only logged, leaving the sum and total unchanged, yet the position is
                        // still added or removed below.
                        sum -= Double.parseDouble(lifePayList.get(position).getAmount());
                        totalPrice.setText("￥" + Comm.formatDouble(sum));
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                    // Boxing the position makes `List.remove(Object)` drop that value, so [0, 3]
                    // minus 3 gives [0]; passing the int would remove by index instead.
                    positionList.remove(new Integer(position));
                } else {
                    img.setImageResource(R.mipmap.icon_check_ok);
                    img.setTag(true);
                    try {
                        sum += Double.parseDouble(lifePayList.get(position).getAmount());
                        totalPrice.setText("￥" + Comm.formatDouble(sum));
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                    positionList.add(new Integer(position));
                }
            }
        });
    }

    private void initClassGrid(final List<LifePayClass.DataBean> payClassList) {
        // With no institutions the empty text is shown and no bill list is requested at all.
        if(payClassList == null || payClassList.size() == 0){
            mEmptyText.setVisibility(View.VISIBLE);
            return;
        }
        mEmptyText.setVisibility(View.GONE);
        lifeAdapter = new LifeGridAdapter(mContext);

        int size = payClassList.size();
        if(size>0){
            // The first cell is the "all" entry with code "all"; each institution cell uses its
            // `insName` as both label and code, which the click handler matches against.
            lifeAdapter.addItem("全部",R.mipmap.lift_all,"all");
        }
        for (int i = 0; i < size; i++) {
            LifePayClass.DataBean lifePayClass = payClassList.get(i);
            lifeAdapter.addItem(lifePayClass.getInsName(), R.mipmap.lift_all,lifePayClass.getInsName());
        }


        lifeList.setAdapter(lifeAdapter);
        lifeAdapter.notifyData();
        lifeAdapter.setOnItemClickListener(new LifeGridAdapter.LifeGridItemClickLinstener() {
            @Override
            public void Click(HomeGrid homeGrid, int position) {
                // Compares each institution's name with the tapped cell's code. Every match resets
                // the selection and total, stores that `insid` and requests its bills. For the
                // "all" cell the first non-matching pass clears the filter, loads unfiltered bills
                // and stops the loop.
                int length = payClassList.size();
                for (int i = 0; i < length; i++) {
                    LifePayClass.DataBean lifePayClass = payClassList.get(i);
                    if (lifePayClass.getInsName().equals(homeGrid.getCode())) {
                        positionList.clear();
                        sum = 0;
                        totalPrice.setText("￥" + sum);
                        insid = lifePayClass.getInsid();
                        getData(insid);
                    }
                    else if ("all".equals(homeGrid.getCode())) {
                        positionList.clear();
                        sum = 0;
                        totalPrice.setText("￥" + sum);
                        // "all" shows every institution, so no insid filter
                        insid = null;
                        getData(null);
                        break;
                    }
                }
            }
        });
        // The first load is unfiltered, matching the "all" cell, while the `insid` field is still
        // null.
        getData(null);
    }


    /**
     * Posts the list request with the given institution id (null for all) and the `ispay` flag.
     */
    private void getData(String insid) {
        DialogFactory.showRequestDialog(mContext);
        OkGo.<String>post(ApiUrl.SeverUserUrl)
                .tag(OKGO_NINE)
                .params("act", "order")
                .params("cmd", "list")
                .params("insid", insid)
                .params("ispay", ispay)
                .execute(new EncriptCallback(mContext){
                    @Override
                    public void onSuccess(Response<String> response) {
                        super.onSuccess(response);
                        DialogFactory.hideRequestDialog();
                        LifePay lifePay = JSON.parseObject(response.body(),LifePay.class);
                        // Status 1 replaces `lifePayList` and the adapter data; any other status
                        // shows the server's message. Callers clear `positionList` and `sum`
                        // before reloading, because stored positions would otherwise point into
                        // the new list.
                        if (lifePay.getStatus() == 1) {
                            lifePayList = lifePay.getData();
                            lifeQdAdapter.setData(lifePayList);
                        } else {
                            ToastUtils.error(lifePay.getMsg());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        DialogFactory.hideRequestDialog();
                    }
                });
    }

    @OnClick({R.id.life_prve, R.id.life_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.life_prve:
                finish();
                break;
            // The `life_more` button is bound but does nothing.
            case R.id.life_more:
                break;
            default:
                break;
        }

    }

    @OnClick(R.id.lifepay_pay)
    public void pay() {

        if (isEmptyList(positionList)) {
            ToastUtils.notify("请选择缴费项目");
        } else {
            // Sorting puts the chosen bills in list order, e.g. taps on rows 4 then 1 send rows 1
            // then 4.
            Collections.sort(positionList);
            List<LifePay.DataBean> list = new ArrayList<>();
            int size = positionList.size();
            for (int i = 0; i < size; i++) {
                list.add(lifePayList.get(positionList.get(i)));
            }
            // Posted sticky so `PayActivity` can pick the event up once it starts; it carries the
            // total from before the reset below.
            EventBus.getDefault().postSticky(new PayEvent(list, sum));
            Intent intent = new Intent(this, PayActivity.class);
            startActivityForResult(intent, REQUEST_CODE_PAY);

            // 清空已选择的列表
            sum = 0;
            // The selection is reset at once, before the payment outcome is known, and the adapter
            // is asked to redraw its rows.
            totalPrice.setText("￥" + Comm.formatDouble(sum));
            positionList.clear();

            lifeQdAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_PAY && resultCode == RESULT_OK && data != null) {
            Logger.i("支付返回");
            // Reloads with the remembered `insid`, so the same institution filter stays applied.
            getData(insid);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels any still-running list and institution requests by their tags.
        OkGo.getInstance().cancelTag(OKGO_NINE);
        OkGo.getInstance().cancelTag(OKGO_ORDER);
    }
}
