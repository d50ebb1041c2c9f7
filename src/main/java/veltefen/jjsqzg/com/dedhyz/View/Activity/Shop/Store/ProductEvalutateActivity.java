/*
 * Lists the evaluations of one product, 20 per page, in a RecyclerView with pull-to-refresh and
 * load-more. The product id comes from the intent. Every request goes through getData(), which
 * sends the current pagenum. A successful response either replaces the list, when isRefresh is
 * set, or appends to it. Each gesture disables the other while its request runs, and
 * loadComplete() turns both back on and finishes both indicators, whatever the outcome.
 */
package veltefen.jjsqzg.com.dedhyz.View.Activity.Shop.Store;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import veltefen.jjsqzg.com.dedhyz.Controller.Common.okgo.OkClient;
import veltefen.jjsqzg.com.dedhyz.Controller.Util.DialogFactory;
import veltefen.jjsqzg.com.dedhyz.Controller.Util.ToastUtils;
import veltefen.jjsqzg.com.dedhyz.Controller.Wiget.RecyclerDecoration.DividerItemDecoration;
import veltefen.jjsqzg.com.dedhyz.Field.ProductEvalutateInfo;
import veltefen.jjsqzg.com.dedhyz.R;
import veltefen.jjsqzg.com.dedhyz.View.Activity.Base.BaseActivity;
import veltefen.jjsqzg.com.dedhyz.View.Adapter.RecyclerProductEvalutateAdapter;

import java.util.List;

public class ProductEvalutateActivity extends BaseActivity {

    @BindView(R.id.top_title)
    TextView mTopTitle;
    @BindView(R.id.evaluate_list)
    RecyclerView mEvaluateList;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    /**
     * Read from the intent extra "productid"; it is 0 when the extra is missing.
     */
    private int productid;

    /**
     * One-based page index. It is raised before a load-more request and lowered again when that
     * request fails or returns a non-zero error code.
     */
    private int pagenum = 1;

    private RecyclerProductEvalutateAdapter adapter;

    private List<ProductEvalutateInfo.ResultBean> list;

    /**
     * Starts true, so the first load replaces the list. It is cleared after the first successful
     * replace and set again only by pull-to-refresh.
     */
    private boolean isRefresh = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_evalutate);
        ButterKnife.bind(this);
        // Read before initData(), so the very first request already carries the product id.
        productid = getIntent().getIntExtra("productid", 0);
        initView();
        initData();
    }

    private void initView() {
        mTopTitle.setText("商品评价");

        mEvaluateList.setLayoutManager(new LinearLayoutManager(mContext));
        mEvaluateList.addItemDecoration(new DividerItemDecoration(mContext, 0));
        adapter = new RecyclerProductEvalutateAdapter();
        mEvaluateList.setAdapter(adapter);

        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Load-more is switched off so that a refresh and a page append can't run at once
                // and mix their results; loadComplete() turns it back on.
                mRefreshLayout.setEnableLoadmore(false);
                isRefresh = true;
                pagenum = 1;
                getData();
            }
        });

        mRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                mRefreshLayout.setEnableRefresh(false);
                // Example: with page 1 shown, this requests page 2; if that fails, pagenum goes
                // back to 1, and the next load-more asks for page 2 again.
                pagenum++;
                getData();
            }
        });
    }

    private void initData() {
        // The blocking dialog appears only for the initial load. The gesture-driven loads rely on
        // the layout's own indicators, and loadComplete() hides the dialog either way.
        DialogFactory.showRequestDialog(mContext);
        getData();
    }

    private void getData() {
        HttpParams params = OkClient.getParamsInstance()
                .put("productid", productid)
                .put("pagesize", 20)
                .put("pagenum", pagenum)
                .getParams();
        OkClient.getInstance().get("http://shop.api.example/api/Page/QueryProductEvaluates", params, new OkClient.EntityCallBack<ProductEvalutateInfo>(mContext, ProductEvalutateInfo.class) {
            @Override
            public void onSuccess(Response<ProductEvalutateInfo> response) {
                super.onSuccess(response);
                // Called before the body is checked, so the indicators stop and the dialog closes
                // even when the server reports an error code.
                loadComplete(true);
                ProductEvalutateInfo body = response.body();
                if (body != null) {
                    if (body.getErrorCode() == 0) {
                        if (isRefresh) {
                            isRefresh = false;
                            // Keeps the list object from this response; later pages are appended
                            // into it, and the adapter is given it again.
                            list = body.getResult();
                        } else {
                            list.addAll(body.getResult());
                        }
                        adapter.setNewData(list);
                    } else {
                        // Undoes the load-more increment so the same page is asked for next time.
                        // For example, a failed request for page 3 leaves pagenum at 2.
                        pagenum--;
                    }
                }
            }

            @Override
            public void onError(Response<ProductEvalutateInfo> response) {
                ToastUtils.error("加载失败");
                // A failed refresh keeps isRefresh and leaves pagenum at 0, so the next load-more
                // asks for page 1 again and replaces the list.
                pagenum--;
                loadComplete(false);
            }
        });
    }

    /**
     * Finishes both load-more and refresh, because it does not track which gesture started the
     * request. The flag passed in marks the load as succeeded or failed.
     */
    private void loadComplete(boolean isComplete) {
        DialogFactory.hideRequestDialog();
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.setEnableLoadmore(true);
        mRefreshLayout.finishLoadmore(isComplete);
        mRefreshLayout.finishRefresh(isComplete);
    }

    @OnClick(R.id.top_prev)
    public void onViewClicked() {
        finish();
    }
}
