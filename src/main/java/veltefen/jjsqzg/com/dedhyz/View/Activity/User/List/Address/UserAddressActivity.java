/*
 * Shows the user's delivery addresses in a pull-to-refresh list filled from a POST with cact
 * "list", and handles delete, edit, toggle-default and pick actions on its rows. When the "click"
 * intent extra is true (the default), tapping a row returns that address to the caller as the
 * "address" result and closes the screen. Adding and editing both open UserAddressAddActivity. The
 * list is reloaded whenever an AddressEvent arrives on EventBus; the activity registers in
 * onCreate and unregisters in onDestroy.
 */
package veltefen.jjsqzg.com.dedhyz.View.Activity.User.List.Address;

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
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import veltefen.jjsqzg.com.dedhyz.Controller.Common.Comm;
import veltefen.jjsqzg.com.dedhyz.Controller.Common.okgo.EncriptCallback;
import veltefen.jjsqzg.com.dedhyz.Controller.Conf.ApiUrl;
import veltefen.jjsqzg.com.dedhyz.Controller.Event.AddressEvent;
import veltefen.jjsqzg.com.dedhyz.Controller.UiView.UiAlertDialog;
import veltefen.jjsqzg.com.dedhyz.Controller.Util.DialogFactory;
import veltefen.jjsqzg.com.dedhyz.Controller.Util.ToastUtils;
import veltefen.jjsqzg.com.dedhyz.Field.Address;
import veltefen.jjsqzg.com.dedhyz.Field.BackResult;
import veltefen.jjsqzg.com.dedhyz.R;
import veltefen.jjsqzg.com.dedhyz.View.Activity.Base.BaseActivity;
import veltefen.jjsqzg.com.dedhyz.View.Adapter.RecyclerAddressAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/*
 * 用户收货地址
 * */

public class UserAddressActivity extends BaseActivity {

    /*
     * 地址列表
     * */
    @BindView(R.id.address_list)
    RecyclerView addressList;
    /*
     * 地址列表适配期
     * */
    RecyclerAddressAdapter adapter;
    @BindView(R.id.rootView)
    RelativeLayout mRootView;
    @BindView(R.id.top_title)
    TextView topTitle;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    /**
     * Request tags, one for each kind of call: delete, default toggle and list load.
     */
    private String OKGO_ADDRESS = "OKGO_ADDRESS";
    private String OKGO_DEFAULT = "OKGO_DEFAULT";
    private String OKGO_DATA = "OKGO_DATA";
    UiAlertDialog uiAlertDialog;
    /**
     * The last list loaded from the server. A row click reads from it by adapter position, so its
     * order must match what the adapter shows. It is replaced as a whole on every successful load.
     */
    private List<Address.DataBean> data = new ArrayList<>();
    /**
     * Read from the "click" extra and defaults to true. When false, rows can be managed but not
     * picked.
     */
    private boolean isClickAble;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_address);
        ButterKnife.bind(this);
        // Registers before the first load so that no AddressEvent is missed; onDestroy
        // unregisters.
        EventBus.getDefault().register(this);
        isClickAble = getIntent().getBooleanExtra("click", true);
        initView();
    }

    private void initView() {
        topTitle.setText("收货地址");
        adapter = new RecyclerAddressAdapter(mContext);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        addressList.setLayoutManager(layoutManager);
        addressList.setAdapter(adapter);

        // Load-more is turned off because the list request returns the entire list in one
        // response.
        mRefreshLayout.setEnableLoadmore(false);
        // This listener is set again near the end of initView with one that calls getData(0).
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                getData(1);
            }
        });

        adapter.addOnItemClickListener(new RecyclerAddressAdapter.AddressItemClickLister() {
            @Override
            public void OnItemClick(int position) {
                if (isClickAble) {
                    Intent intent = new Intent();
                    Address.DataBean address = data.get(position);
                    // Hands the chosen address back through setResult with RESULT_OK, and finish
                    // closes the screen.
                    intent.putExtra("address", address);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });
        adapter.addAddressObjectLister(new RecyclerAddressAdapter.AddressObjectLister() {
            @Override
            public void Delete(Address.DataBean c) {
                // The dialog is kept in a field so the network callback below can dismiss it.
                uiAlertDialog = Comm.AlertTip(mContext, "您确定要删除吗?", new UiAlertDialog.UiAlertDialogLinster() {
                    @Override
                    public void Click(int Type) {
                        // NO only closes the dialog. After OK the dialog stays open until the
                        // server reports status 1; any other status shows the message as a toast
                        // and leaves the dialog open.
                        if (Type == UiAlertDialog.ALERT_NO) {
                            uiAlertDialog.dismiss();
                        }
                        if (Type == UiAlertDialog.ALERT_OK) {
                            OkGo.<String>post(ApiUrl.ServerUserTestUrl)
                                    .tag(OKGO_ADDRESS)
                                    .params("act", "user")
                                    .params("cmd", "addr")
                                    .params("cact", "del")
                                    .params("dataid", c.getDeliveryAddressID())
                                    .execute(new EncriptCallback(mContext) {
                                        @Override
                                        public void onSuccess(Response<String> response) {
                                            super.onSuccess(response);
                                            BackResult result
                                                    = JSON.parseObject(response.body(), BackResult.class);
                                            if (result.getStatus() == 1) {
                                                uiAlertDialog.dismiss();
                                                // Removes the row from the adapter by address ID
                                                // instead of reloading the whole list.
                                                adapter.removeId(c.getDeliveryAddressID());
                                            } else {
                                                ToastUtils.error(result.getMsg());
                                            }
                                        }

                                    });
                        }
                    }
                });

            }

            @Override
            public void Update(Address.DataBean c) {
                Intent intent = new Intent(mContext, UserAddressAddActivity.class);
                // The whole address is passed as a JSON string under "data"; the add button
                // further down opens the same screen without this extra.
                intent.putExtra("data", JSON.toJSONString(c));
                startActivity(intent);
            }

            @Override
            public void Defulat(Address.DataBean c) {
                // The progress dialog is hidden in both onSuccess and onError, so a failed request
                // does not leave it showing.
                DialogFactory.showRequestDialog(mContext, "设置中");
                // Flips the flag. Example: an address with isDefault 1 sends 0, which unsets it;
                // an address with isDefault 0 sends 1.
                final int isDefault = c.getIsDefault() == 1 ? 0 : 1;
                // Re-saves every field of the address under its existing dataid; only isdefault
                // differs from the stored values.
                OkGo.<String>post(ApiUrl.ServerUserTestUrl)
                        .tag(OKGO_DEFAULT)
                        .params("act", "user")
                        .params("cmd", "addr")
                        .params("cact", "save")
                        .params("dataid", c.getDeliveryAddressID())
                        .params("address", c.getAddress())
                        .params("area", c.getArea())
                        .params("city", c.getCity())
                        .params("phone", c.getContactPhone())
                        .params("user", c.getContactUser())
                        .params("isdefault", isDefault)
                        .params("province", c.getProvince())
                        .execute(new EncriptCallback(mContext) {
                            @Override
                            public void onSuccess(Response<String> response) {
                                super.onSuccess(response);
                                DialogFactory.hideRequestDialog();
                                BackResult result
                                        = JSON.parseObject(response.body(), BackResult.class);
                                if (result.getStatus() == 1) {
                                    ToastUtils.success("操作成功");
                                    // Updates the local rows so at most one stays default, without
                                    // a reload. Example: A has isDefault 1 and B has 0, and the
                                    // user toggles B. Then isDefault is 1, so B is set to 1 and A
                                    // to 0. Toggling A instead sends 0, and every row ends at 0.
                                    for (int i = 0; i < adapter.addresses.size(); i++) {
                                        if (c.getDeliveryAddressID()
                                                == adapter.addresses.get(i).getDeliveryAddressID()) {
                                            adapter.addresses.get(i).setIsDefault(isDefault);
                                        } else {
                                            adapter.addresses.get(i).setIsDefault(0);
                                        }
                                    }
                                    adapter.notifyDataSetChanged();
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
        });
        // Shows the progress dialog for the first load; both callbacks in getData hide it.
        DialogFactory.showRequestDialog(mContext);
        getData(0);
        mRefreshLayout.setEnableLoadmore(false);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                getData(0);
            }
        });
    }

    /**
     * Posts the list request. On status 1 the adapter is cleared and refilled from the response;
     * on any other status the server message is shown as a toast. Both success and error stop the
     * refresh animation and hide the progress dialog.
     */
    private void getData(int type) {
        OkGo.<String>post(ApiUrl.ServerUserTestUrl)
                .tag(OKGO_DATA)
                .params("act", "user")
                .params("cmd", "addr")
                .params("cact", "list")
                .execute(new EncriptCallback(mContext) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        super.onSuccess(response);
                        DialogFactory.hideRequestDialog();
                        // Also called when the load was not started by a pull, such as the first
                        // load or an event-driven reload.
                        mRefreshLayout.finishRefresh();
                        Address address = JSON.parseObject(response.body(), Address.class);
                        if (address.getStatus() == 1) {
                            // data and the adapter are filled from the same list, so a row
                            // position indexes the matching entry in data.
                            data = address.getData();
                            adapter.clear();
                            adapter.addAll(data);
                        } else {
                            ToastUtils.error(address.getMsg());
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

    /**
     * Both ids go to one handler, which picks the action by the clicked view's id.
     */
    @OnClick({R.id.address_add, R.id.top_prev})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.address_add:
                // Opens the editor without a "data" extra, unlike Update above.
                Intent intent = new Intent(mContext, UserAddressAddActivity.class);
                startActivity(intent);
                break;
            case R.id.top_prev:
                finish();
                break;
        }
    }

    /**
     * Any AddressEvent triggers a full reload, with the progress dialog shown until getData's
     * callback hides it.
     */
    @Subscribe
    public void onEvent(AddressEvent event) {
        DialogFactory.showRequestDialog(mContext);
        getData(0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here stops EventBus from delivering AddressEvent to the activity after it
        // has been destroyed.
        EventBus.getDefault().unregister(this);
    }
}
