/*
 * Shows a list of common phone numbers fetched from the property server. onCreate binds the views,
 * sets up the list and pull-to-refresh, then shows a loading dialog and sends the first request.
 * Each refresh repeats the same POST, adding the current community when one is known. The JSON
 * reply either fills the adapter or shows the server's message. Requests carry a tag so that
 * onDestroy can cancel any that are still pending.
 */
package veltefen.jjsqzg.com.dedhyz.View.Activity.Index.Telphone;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import veltefen.jjsqzg.com.dedhyz.Controller.Common.okgo.NormalCallback;
import veltefen.jjsqzg.com.dedhyz.Controller.Conf.ApiUrl;
import veltefen.jjsqzg.com.dedhyz.Controller.Conf.Constants;
import veltefen.jjsqzg.com.dedhyz.Controller.Util.DialogFactory;
import veltefen.jjsqzg.com.dedhyz.Controller.Util.ToastUtils;
import veltefen.jjsqzg.com.dedhyz.Field.Telephone;
import veltefen.jjsqzg.com.dedhyz.R;
import veltefen.jjsqzg.com.dedhyz.View.Activity.Base.BaseFragmentActivity;
import veltefen.jjsqzg.com.dedhyz.View.Adapter.RecyclerTelAdapter;

public class TelActivity extends BaseFragmentActivity {
  @BindView(R.id.top_title)
  TextView mTopTitle;
  @BindView(R.id.tel_recyclerView)
  RecyclerView mTelRecyclerView;
  @BindView(R.id.refreshLayout)
  SmartRefreshLayout mRefreshLayout;
  @BindView(R.id.rootView)
  RelativeLayout mRootView;

  private RecyclerTelAdapter adapter;
  private String communityid;
  /**
   * Tag shared by every request from this screen; onDestroy cancels by this value.
   */
  private String OKGO_PHONE = "OKGO_PHONE";

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_tel);
    ButterKnife.bind(this);
    // initView must run before initData, because getData's callbacks use the adapter and refresh
    // layout that initView sets up.
    initView();
    initData();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    OkGo.getInstance().cancelTag(OKGO_PHONE);
  }

  private void initView() {
    mTopTitle.setText("常用电话");
    // Only pull-down refresh is offered, and each reply replaces the whole list through setData.
    mRefreshLayout.setEnableLoadmore(false);
    adapter = new RecyclerTelAdapter(mContext);
    mTelRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    mTelRecyclerView.setAdapter(adapter);
    mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
      @Override public void onRefresh(RefreshLayout refreshlayout) {
        getData();
      }
    });
  }

  private void initData() {
    // The blocking dialog is shown only for the first load; later loads come from pull-to-refresh,
    // which has its own indicator.
    DialogFactory.showRequestDialog(mContext);
    getData();
  }

  /**
   * 获取数据
   */
  private void getData() {
    PostRequest<String> request = OkGo.<String>post(ApiUrl.SeverWyUrl)
        .tag(OKGO_PHONE)
        .params("act", "phone")
        .params("cmd", "class");
    // Without a community or its ID, the request omits CommunityID, and communityid keeps whatever
    // value it had before.
    if (Constants.community != null && Constants.community.getCommunityID() != null) {
      communityid = Constants.community.getCommunityID();
      //加入小区
      request.params("CommunityID", communityid);
    }
    request.execute(new NormalCallback(mContext) {
      @Override public void onSuccess(Response<String> response) {
        // Both callbacks hide the dialog and end the refresh animation, so neither keeps spinning
        // whatever the outcome.
        DialogFactory.hideRequestDialog();
        mRefreshLayout.finishRefresh();
        Telephone tel = JSON.parseObject(response.body(), Telephone.class);
        // Status 1 means success; any other status shows the server's message and leaves the
        // current list unchanged.
        if (tel.getStatus() == 1) {
          adapter.setData(tel.getData());
        } else {
          ToastUtils.error(tel.getMsg());
        }
      }

      @Override public void onError(Response<String> response) {
        // After the base callback's own error handling, this clears the same UI state as the
        // success path.
        super.onError(response);
        mRefreshLayout.finishRefresh();
        DialogFactory.hideRequestDialog();
      }
    });
  }

  @OnClick(R.id.top_prev)
  public void onViewClicked() {
    // Closing the screen leads to onDestroy, which cancels a request still in flight.
    finish();
  }
}
