/*
 * Shows one type of the user's orders as a paged, pull-to-refresh list loaded from the shop API,
 * and turns each row's buttons into either a screen launch (detail, payment, refund, logistics,
 * review, dialer) or an order request (cancel, delete, remind shipment, confirm receipt).
 * onCreateView reads the type, binds the views, registers with EventBus, builds the list and may
 * start the first refresh. The refresh and load-more listeners set pagenum and isRefresh, and then
 * getData replaces or extends orderList and gives it to the adapter. A successful state-changing
 * request posts events and refreshes the list again, and a RefreshOrderListEvent whose type
 * matches this fragment's type also triggers a refresh.
 */
package veltefen.jjsqzg.com.dedhyz.View.Fragment.Index.Shop.Order;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import veltefen.jjsqzg.com.dedhyz.Controller.Common.Comm;
import veltefen.jjsqzg.com.dedhyz.Controller.Common.okgo.OkClient;
import veltefen.jjsqzg.com.dedhyz.Controller.Conf.Constants;
import veltefen.jjsqzg.com.dedhyz.Controller.Event.NotifyProductEvent;
import veltefen.jjsqzg.com.dedhyz.Controller.Event.RefreshOrderListEvent;
import veltefen.jjsqzg.com.dedhyz.Controller.UiView.UiAlertDialog;
import veltefen.jjsqzg.com.dedhyz.Controller.Util.DialogFactory;
import veltefen.jjsqzg.com.dedhyz.Controller.Util.TextUtil;
import veltefen.jjsqzg.com.dedhyz.Controller.Util.ToastUtils;
import veltefen.jjsqzg.com.dedhyz.Controller.Wiget.RecyclerDecoration.DividerItemDecoration;
import veltefen.jjsqzg.com.dedhyz.Field.BaseEntity;
import veltefen.jjsqzg.com.dedhyz.Field.OrderInfo;
import veltefen.jjsqzg.com.dedhyz.Field.OrderInfoDetail;
import veltefen.jjsqzg.com.dedhyz.R;
import veltefen.jjsqzg.com.dedhyz.View.Activity.User.List.LiveHelp.UserHelpOrderDetailActivity;
import veltefen.jjsqzg.com.dedhyz.View.Activity.User.List.Order.OrderEvaluateActivity;
import veltefen.jjsqzg.com.dedhyz.View.Activity.User.List.Order.OrderInfoActivity;
import veltefen.jjsqzg.com.dedhyz.View.Activity.User.List.Order.OrderLogisticsActivity;
import veltefen.jjsqzg.com.dedhyz.View.Activity.User.List.Order.OrderPayActivity;
import veltefen.jjsqzg.com.dedhyz.View.Activity.User.List.Order.OrderRefundActivity;
import veltefen.jjsqzg.com.dedhyz.View.Activity.User.List.Order.OrderRefundInfoActivity;
import veltefen.jjsqzg.com.dedhyz.View.Adapter.RecyclerOrderAdapter;
import veltefen.jjsqzg.com.dedhyz.View.Fragment.Base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Lint's fragment-constructor check is turned off because a private constructor exists beside the
 * public no-argument one. The private constructor only fills the arguments bundle, so a fragment
 * recreated through the no-argument constructor still finds its type.
 */
@SuppressLint("ValidFragment")
public class OrderFragment extends BaseFragment {
    @BindView(R.id.order_list)
    RecyclerView mOrderList;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    Unbinder unbinder;

    private RecyclerOrderAdapter adapter;
    /**
     * When true, the next successful getData replaces orderList instead of appending to it.
     * onRefresh and SureOrder set it, and a successful load clears it.
     */
    private boolean isRefresh = false;//是否为刷新
    /**
     * One-based page number sent to the server. A refresh resets it to 1 and each load-more adds
     * one before the request.
     */
    private int pagenum = 1;//页数
    /**
     * Read from the arguments in onCreateView. It is sent as the query's type, passed on to the
     * refund and detail screens, and compared with incoming RefreshOrderListEvent types.
     */
    private int type; //订单类型
    /**
     * Set after the first successful load. Once true, setUserVisibleHint no longer auto-refreshes,
     * so going back to this page keeps the loaded list and scroll position.
     */
    private boolean isDataAdded = false;  //是否加载过  fragment复用是是否进行刷新标记
    /**
     * The list the adapter displays. Click positions from the adapter index straight into it. A
     * refresh swaps in the list object returned by the server.
     */
    private List<OrderInfo.ResultBean> orderList = new ArrayList<>();

    public OrderFragment() {
    }

    /** The type goes into the arguments, which the system hands back when it recreates this fragment. */
    private OrderFragment(int type) {
        Bundle args = new Bundle();
        args.putInt("type", type);
        setArguments(args);
    }

    /**
     * Use this factory rather than the public constructor, because onCreateView reads the type
     * from the arguments it sets.
     */
    public static OrderFragment newInstance(int type) {
        OrderFragment fragment = new OrderFragment(type);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Must run before initView and init, because the first getData sends this type.
        type = getArguments().getInt("type");
        View view = inflater.inflate(R.layout.fragment_order, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Paired with unregister in onDestroyView, so events are delivered only while the view and
        // its bound fields exist.
        EventBus.getDefault().register(this);
        initView();
        // Runs after initView because autoRefresh fires the refresh listener that initView
        // installs.
        init();
        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The pager can deliver this hint before the view is created, so the null checks skip that
        // case. In that case init starts the first load once the view exists.
        if (isVisibleToUser && isVisible()) {
            if (mOrderList != null && mRefreshLayout != null && adapter != null) {
                if (isDataAdded) {
                    return;
                }
                mOrderList.scrollToPosition(0);
                mRefreshLayout.autoRefresh(0);
            }
        }
    }

    private void init() {
        // Covers a fragment that is already the visible page when its view is created, since
        // setUserVisibleHint fired earlier with the views still null.
        if (getUserVisibleHint()) {
            mOrderList.scrollToPosition(0);
            mRefreshLayout.autoRefresh(0);
        }
    }

    public void initView() {
        mOrderList.setLayoutManager(new LinearLayoutManager(mActivity));
        mOrderList.addItemDecoration(new DividerItemDecoration(mActivity, 0, 5, getResources().getColor(R.color.line_space)));
        adapter = new RecyclerOrderAdapter();
        mOrderList.setAdapter(adapter);
        // Blocks touches on the list while a refresh or load-more is running, so clicks can't
        // index into a list that is about to change.
        mRefreshLayout.setDisableContentWhenLoading(true);
        mRefreshLayout.setDisableContentWhenRefresh(true);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Load-more is turned off during a refresh, and refresh during a load-more, so two
                // getData calls never run together over the shared pagenum and isRefresh.
                // LoadingFinish turns both back on.
                mRefreshLayout.setEnableLoadmore(false);
                mOrderList.scrollToPosition(0);
                isRefresh = true;
                pagenum = 1;
                getData();
            }
        });
        mRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                mRefreshLayout.setEnableRefresh(false);
                // Example: after pages 1 and 2 are shown, this sends pagenum 3, and with isRefresh
                // false the ten or fewer results are appended to orderList.
                pagenum++;
                getData();
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Order type 4 opens the help-task detail screen instead of the order detail. Its
                // CM_ServiceId must be a decimal integer string, or parseInt throws
                // NumberFormatException.
                if (orderList.get(position).getCM_OrderType() == 4) {
                    Intent intent = new Intent(mActivity, UserHelpOrderDetailActivity.class);
                    intent.putExtra("task_id", Integer.parseInt(orderList.get(position).getCM_ServiceId()));
                    startActivity(intent);
                } else {
                    InfoOrder(position);
                }

            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Captured as final locals so the confirmation dialog callbacks below can still
                // use them after this click handler returns.
                final OrderInfo.ResultBean order = orderList.get(position);
                final String orderId = order.getId();
                switch (view.getId()) {
                    case R.id.order_after:
                        AfterOrder(order);
                        break;
                    case R.id.good_list_info://查看订单
                        InfoOrder(position);
                        break;
                    case R.id.order_after_info: //售后详情
                        AfterOrderInfo(order);
                        break;
                    case R.id.order_pay: //支付
                        PayOrder(order);
                        break;
                    case R.id.order_cancel: //取消订单
                        // Cancel, delete, confirm receipt and dialing act only when the dialog
                        // reports ALERT_OK, and any other choice does nothing. The callback's type
                        // parameter shadows the field of the same name.
                        Comm.AlertTip(mActivity, "确定取消订单？", new UiAlertDialog.UiAlertDialogLinster() {
                            @Override
                            public void Click(int type) {
                                if (type == UiAlertDialog.ALERT_OK) {
                                    CancelOrder(orderId);
                                }
                            }
                        });
                        break;
                    case R.id.order_notify://提醒发货
                        NotifyOrder(orderId);
                        break;
                    case R.id.order_sure://确认收货
                        Comm.AlertTip(mActivity, "确定收货？", new UiAlertDialog.UiAlertDialogLinster() {
                            @Override
                            public void Click(int type) {
                                if (type == UiAlertDialog.ALERT_OK) {
                                    SureOrder(orderId);
                                }
                            }
                        });
                        break;
                    case R.id.order_comment://评价晒图
                        commentOrder(order);
                        break;
                    case R.id.order_find://查找物流
                        FindOrder(order);
                        break;
                    case R.id.order_delete: //删除订单
                        Comm.AlertTip(mActivity, "确定删除订单？", new UiAlertDialog.UiAlertDialogLinster() {
                            @Override
                            public void Click(int type) {
                                if (type == UiAlertDialog.ALERT_OK) {
                                    DeleteOrder(orderId);
                                }
                            }
                        });
                        break;
                    case R.id.order_connect://联系商家
                        // The phone number is shown in the prompt so the user can check it before
                        // the dialer opens.
                        final String phone = order.getContactPhone();
                        Comm.AlertTip(mActivity, "确定拨打号码：" + phone, new UiAlertDialog.UiAlertDialogLinster() {
                            @Override
                            public void Click(int type) {
                                if (type == UiAlertDialog.ALERT_OK) {
                                    ConnectStore(phone);
                                }
                            }
                        });
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * 获取数据
     */
    private void getData() {
        // Query sent on every page: the session token, this fragment's order type, a fixed page
        // size of 10, and the current pagenum.
        HttpParams params = OkClient.getParamsInstance()
                .put("token", Constants.Token)
                .put("type", type)
                .put("pagesize", 10)
                .put("pagenum", pagenum)
                .getParams();
        OkClient.getInstance().get("http://shop.api.example/api/User/QueryMyOrders", params, new OkClient.EntityCallBack<OrderInfo>(mActivity, OrderInfo.class) {
            @Override
            public void onSuccess(Response<OrderInfo> response) {
                super.onSuccess(response);
                // Both spinners are stopped as soon as any HTTP response arrives, even when the
                // body later turns out to carry a nonzero error code.
                LoadingFinish(true);
                OrderInfo rep = response.body();
                // A null body or a nonzero error code leaves orderList and the adapter unchanged.
                if (rep != null && rep.getErrorCode() == 0) {
                    if (isRefresh) {
                        // The reference is replaced rather than cleared and refilled, so later
                        // appends and click lookups work on the server's new list.
                        orderList = rep.getResult();
                        isRefresh = false;
                    } else {
                        orderList.addAll(rep.getResult());
                    }
                    // setNewData is called on both paths, so the adapter always points at the
                    // current orderList object.
                    adapter.setNewData(orderList);
                    isDataAdded = true;
                }

            }

            @Override
            public void onError(Response<OrderInfo> response) {
                super.onError(response);
                // Both indicators finish as failed, and both gestures are turned back on for a
                // retry.
                LoadingFinish(false);
            }

        });
    }

    /**
     * 联系商家
     */
    private void ConnectStore(String phone) {
        // ACTION_DIAL only opens the dialer with the number filled in. The user still places the
        // call, so no call permission is needed.
        Intent dialog = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        startActivity(dialog);
    }

    /**
     * 取消订单
     */
    private void CancelOrder(String orderId) {
        // The blocking request dialog is hidden again in both onSuccess and onError.
        DialogFactory.showRequestDialog(mActivity);
        HttpParams params = OkClient.getParamsInstance()
                .put("token", Constants.Token)
                .put("orderid", orderId)
                .getParams();


        OkClient.getInstance().get("http://shop.api.example/api/User/CancelOrder", params, new OkClient.EntityCallBack<BaseEntity>(mActivity, BaseEntity.class) {
            @Override
            public void onSuccess(Response<BaseEntity> response) {
                super.onSuccess(response);
                DialogFactory.hideRequestDialog();
                BaseEntity rep = response.body();
                if (rep != null && rep.getErrorCode() == 0) {
                    ToastUtils.success("订单已取消");
                    // After the cancel succeeds, NotifyProductEvent is posted for other
                    // subscribers. autoRefresh then runs onRefresh, which resets pagenum to 1 and
                    // sets isRefresh, so the list reloads from the first page.
                    EventBus.getDefault().post(new NotifyProductEvent());
                    mRefreshLayout.autoRefresh(0);
                }

            }

            @Override
            public void onError(Response<BaseEntity> response) {
                // Unlike getData's error handler, this one does not call super.onError. It only
                // shows its own toast and closes the dialog.
                ToastUtils.error("网络异常，取消失败");
                DialogFactory.hideRequestDialog();
            }

        });
    }

    /**
     * 删除订单
     */
    private void DeleteOrder(String orderId) {
        DialogFactory.showRequestDialog(mActivity);
        HttpParams params = OkClient.getParamsInstance()
                .put("token", Constants.Token)
                .put("orderid", orderId)
                .getParams();


        OkClient.getInstance().get("http://shop.api.example/api/User/DelOrder", params, new OkClient.EntityCallBack<BaseEntity>(mActivity, BaseEntity.class) {
            @Override
            public void onSuccess(Response<BaseEntity> response) {
                super.onSuccess(response);
                DialogFactory.hideRequestDialog();
                BaseEntity rep = response.body();
                if (rep != null && rep.getErrorCode() == 0) {
                    ToastUtils.success("删除成功");
                    // Event type 0 makes any OrderFragment whose type is 0 reload, including this
                    // one if its type is 0, in addition to the autoRefresh below.
                    EventBus.getDefault().post(new RefreshOrderListEvent(0));
                    mRefreshLayout.autoRefresh(0);
                }

            }

            @Override
            public void onError(Response<BaseEntity> response) {
                DialogFactory.hideRequestDialog();
                ToastUtils.error("网络异常，删除失败");
            }

        });
    }

    /**
     * 获取订单物流
     */
    private void FindOrder(OrderInfo.ResultBean order) {
        Intent intent = new Intent(mActivity, OrderLogisticsActivity.class);
        intent.putExtra("courierNo", order.getCourierNo());

        // The image extra is added only when the order has at least one product and that product
        // has at least one image. The first image of the first product is used.
        if (!TextUtil.isEmptyList(order.getTB_List()) &&
                !TextUtil.isEmptyList(order.getTB_List().get(0).getMainImg())) {
            intent.putExtra("image", order.getTB_List().get(0).getMainImg().get(0).getImgserver());
        }

        startActivity(intent);
    }

    /**
     * 申请售后
     */
    private void AfterOrder(OrderInfo.ResultBean detail) {
        Intent intent = new Intent(mActivity, OrderRefundActivity.class);
        intent.putExtra("orderid", detail.getId());
        // The fragment's order type goes along with the order id, so the refund screen knows which
        // list the order came from.
        intent.putExtra("type",type);
        startActivity(intent);
    }

    /**
     * 售后详情
     */
    private void AfterOrderInfo(OrderInfo.ResultBean order) {
        Intent intent = new Intent(mActivity, OrderRefundInfoActivity.class);
        intent.putExtra("serviceId", order.getCM_ServiceId());
        startActivity(intent);
    }

    /**
     * 支付订单
     */
    private void PayOrder(OrderInfo.ResultBean order) {
        Intent intent = new Intent(mActivity, OrderPayActivity.class);
        intent.putExtra("orderid", order.getId());
        // The payment screen gets the order id and the amount taken directly from the list row.
        intent.putExtra("money", order.getAmount());
        startActivity(intent);
    }

    /**
     * 提醒发货
     */
    private void NotifyOrder(String orderId) {
        DialogFactory.showRequestDialog(mActivity);
        HttpParams params = OkClient.getParamsInstance()
                .put("token", Constants.Token)
                .put("orderid", orderId)
                .getParams();


        // On success this only shows a notice. The list is not reloaded and no event is posted.
        OkClient.getInstance().get("http://shop.api.example/api/User/RemindShipment", params, new OkClient.EntityCallBack<BaseEntity>(mActivity, BaseEntity.class) {
            @Override
            public void onSuccess(Response<BaseEntity> response) {
                super.onSuccess(response);
                DialogFactory.hideRequestDialog();
                BaseEntity rep = response.body();
                if (rep != null && rep.getErrorCode() == 0) {
                    ToastUtils.notify("已提醒卖家发货");
                }

            }

            @Override
            public void onError(Response<BaseEntity> response) {
                DialogFactory.hideRequestDialog();
                ToastUtils.error("网络异常，提醒失败");
            }

        });
    }

    /**
     * 确认收货
     */
    private void SureOrder(String orderId) {
        DialogFactory.showRequestDialog(mActivity);
        HttpParams params = OkClient.getParamsInstance()
                .put("token", Constants.Token)
                .put("orderid", orderId)
                .getParams();


        OkClient.getInstance().get("http://shop.api.example/api/User/ConfirmOrder", params, new OkClient.EntityCallBack<BaseEntity>(mActivity, BaseEntity.class) {
            @Override
            public void onSuccess(Response<BaseEntity> response) {
                super.onSuccess(response);
                DialogFactory.hideRequestDialog();
                BaseEntity rep = response.body();
                if (rep != null && rep.getErrorCode() == 0) {
                    ToastUtils.success("已确认收货");
                    EventBus.getDefault().post(new NotifyProductEvent());
                    // Besides this list, the fragments whose types are 25 and 0 are also told to
                    // reload.
                    EventBus.getDefault().post(new RefreshOrderListEvent(25));
                    EventBus.getDefault().post(new RefreshOrderListEvent(0));
                    // onRefresh also sets these, since autoRefresh goes through it. They are
                    // repeated here before the reload starts.
                    isRefresh = true;
                    mOrderList.scrollToPosition(0);
                    mRefreshLayout.autoRefresh(0);
                }

            }

            @Override
            public void onError(Response<BaseEntity> response) {
                DialogFactory.hideRequestDialog();
                ToastUtils.error("网络异常，确认收货失败");
            }

        });
    }

    /**
     * 评价晒图
     */
    private void commentOrder(OrderInfo.ResultBean detail) {
        Intent intent = new Intent();
        intent.setClass(mActivity, OrderEvaluateActivity.class);
        // Copies shop and product fields from the list row into an OrderInfoDetail for the review
        // screen, with one Product per TB_List entry. A product with no images is left without an
        // icon.
        OrderInfoDetail order = new OrderInfoDetail();
        order.setOrderid(detail.getId());
        order.setShopName(detail.getShopName());
        order.setShopIcon(detail.getLogo());
        order.setShopId(detail.getShopid());
        List<OrderInfoDetail.Product> list = new ArrayList<>();
        List<OrderInfo.ResultBean.TBListBean> tb_list = detail.getTB_List();
        for (OrderInfo.ResultBean.TBListBean tb_detail : tb_list) {
            OrderInfoDetail.Product product = new OrderInfoDetail.Product();
            product.setProductName(tb_detail.getPname());
            product.setProductDescribe(tb_detail.getMdetails());
            if (!TextUtil.isEmptyList(tb_detail.getMainImg())) {
                product.setProductIcon(tb_detail.getMainImg().get(0).getImgserver());
            }
            product.setDetailsId(tb_detail.getDetailsid());
            list.add(product);
        }
        order.setProductList(list);
        intent.putExtra("orderinfo", order);
        startActivity(intent);
    }

    /**
     * 查看订单详情
     */
    private void InfoOrder(int position) {
        Intent intent = new Intent();
        intent.setClass(mActivity, OrderInfoActivity.class);
        // position comes from the adapter click, so it indexes the same orderList the adapter was
        // last given.
        OrderInfo.ResultBean detail = orderList.get(position);
        intent.putExtra("order", detail);
        intent.putExtra("type", type);
        startActivity(intent);
    }

    /**
     * 结束刷新和加载
     */
    private void LoadingFinish(boolean isSuccess) {
        // A response can arrive after onDestroyView has unbound the views, and unbinding nulls the
        // ButterKnife fields, so this check avoids touching a destroyed layout.
        if (mRefreshLayout != null) {
            // Both are finished because callers don't record whether a refresh or a load-more
            // started the request.
            mRefreshLayout.finishRefresh(isSuccess);
            mRefreshLayout.finishLoadmore(isSuccess);
            mRefreshLayout.setEnableRefresh(true);
            mRefreshLayout.setEnableLoadmore(true);
        }


    }

    @Subscribe
    public void onEvent(RefreshOrderListEvent event) {
        // Events for other order types are ignored. Example: RefreshOrderListEvent(25) reloads
        // only the fragment created with type 25.
        if (event.getType() == type) {
            mRefreshLayout.autoRefresh(0);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistered before unbinding so no event handler can reach the views once they are
        // released.
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
    }
}
