/*
 * Two-level category picker: the left list holds top-level industries (type 1, parentid 0), and
 * the right list holds the children of the selected parent (type 2, parentid set to that parent's
 * id). When the parents load, the first one is selected and its children are fetched. Tapping a
 * parent highlights it and fetches its children. Tapping a child returns the parent name, a
 * combined "parent - child" name and both ids to the caller, then closes the screen. classid and
 * shop_type_name1 hold the current parent and are read by the child click and by the
 * stale-response check in initdate_2.
 */
package veltefen.jjsqzg.com.dedhyz.View.Activity.Index.Live.LiveHelp;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import veltefen.jjsqzg.com.dedhyz.Controller.Common.okgo.OkClient;
import veltefen.jjsqzg.com.dedhyz.Field.ShopTypeEntity;
import veltefen.jjsqzg.com.dedhyz.R;
import veltefen.jjsqzg.com.dedhyz.View.Activity.Base.BaseActivity;
import veltefen.jjsqzg.com.dedhyz.View.Adapter.ShopTypeAdapter;

import java.util.ArrayList;
import java.util.List;

public class CheckShopTypeActivity extends BaseActivity {
    @BindView(R.id.top_prev)
    LinearLayout topPrev;
    @BindView(R.id.top_title)
    TextView topTitle;
    @BindView(R.id.top_action)
    TextView topAction;
    @BindView(R.id.rv_shop_type_left)
    RecyclerView rvShopTypeLeft;
    @BindView(R.id.rv_shop_type_right)
    RecyclerView rvShopTypeRight;

    /**
     * Top-level entries. initdate_1 replaces the list with the server result, and the item click
     * indexes into that same list.
     */
    private List<ShopTypeEntity.ResultBean> list = new ArrayList<>();

    private BaseQuickAdapter adapter_parent;

    /**
     * Children of the current parent. initdate_2 replaces it and hands it to adapter_sub, and the
     * child click indexes into it.
     */
    private List<ShopTypeEntity.ResultBean> list_sub = new ArrayList<>();

    private BaseQuickAdapter adapter_sub;

    /**
     * Name of the selected parent, returned alone as "type_name" and used as the prefix of
     * "type_name_sub".
     */
    private String shop_type_name1 = "";
    private String class_name;
    /**
     * Id of the selected parent, 0 until the parents load. initdate_2 compares each response's
     * parent id against it.
     */
    private int classid = 0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.layoutactivity_check_shop_type);
        ButterKnife.bind(this);

        initview();
        initdate_1();
    }

    private void initview() {
        topTitle.setText("类目选择");
        adapter_parent = new ShopTypeAdapter(R.layout.item_shop_type, list);
        rvShopTypeLeft.setLayoutManager(new GridLayoutManager(mContext, 1));
        adapter_parent.openLoadAnimation();
        // Setting an empty view by layout id needs a bound RecyclerView, so bindToRecyclerView
        // must come before setEmptyView.
        adapter_parent.bindToRecyclerView(rvShopTypeLeft);
        adapter_parent.setEmptyView(R.layout.empty_view);
        rvShopTypeLeft.setAdapter(adapter_parent);

        rvShopTypeLeft.smoothScrollToPosition(0);
        adapter_parent.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Every highlight is cleared before the tapped one is set, so show_line is true
                // for only one parent.
                for (int i = 0; i < list.size(); i++) {
                    list.get(i).setShow_line(false);
                }
                class_name = list.get(position).getName();
                // classid must change before initdate_2 runs, so that the reply for this parent
                // passes the pid check there.
                classid = list.get(position).getId();
                list.get(position).setShow_line(true);
                adapter_parent.notifyDataSetChanged();

                initdate_2(list.get(position).getId());

                shop_type_name1 = list.get(position).getName();
            }
        });

        adapter_sub = new ShopTypeAdapter(R.layout.item_shop_type, list_sub);
        rvShopTypeRight.setLayoutManager(new GridLayoutManager(mContext, 1));
        adapter_sub.openLoadAnimation();
        adapter_sub.bindToRecyclerView(rvShopTypeRight);
        adapter_sub.setEmptyView(R.layout.empty_view);
        rvShopTypeRight.setAdapter(adapter_sub);

        rvShopTypeRight.smoothScrollToPosition(0);
        adapter_sub.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Moves the single highlight to the tapped child before returning.
                for (int i = 0; i < list_sub.size(); i++) {
                    list_sub.get(i).setShow_line(false);
                }
                list_sub.get(position).setShow_line(true);
                adapter_sub.notifyDataSetChanged();

                Intent intent = new Intent();
                // For parent "A" and child "B" this gives "A - B".
                String sub_type_name = shop_type_name1 + " - " + list_sub.get(position).getName();
                intent.putExtra("type_name", shop_type_name1);
                intent.putExtra("type_name_sub", sub_type_name);
                intent.putExtra("type_id", classid);
                intent.putExtra("type_id_sub", list_sub.get(position).getId());
                // RESULT_OK with these extras goes back to the activity that started this screen
                // for a result.
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    //选择行业
    private void initdate_1() {
        showLoadView();
        HttpParams params = new HttpParams();
        params.put("type", "1", new boolean[0]);
        params.put("parentid", "0", new boolean[0]);
        OkClient.getInstance().get("http://shop.api.community.example/api/Task_Store/QueryIndustry", params, new OkClient.EntityCallBack<ShopTypeEntity>(mContext, ShopTypeEntity.class) {
            @Override
            public void onSuccess(Response<ShopTypeEntity> response) {
                super.onSuccess(response);
                hideLoadView();
                // Takes the server's parent list as the new backing list; setNewData below gives
                // the adapter the same list.
                list = response.body().getResult();
                if (list.size() > 0) {
                    // Selects the first parent the same way a tap would, so the right list fills
                    // without user input.
                    shop_type_name1 = list.get(0).getName();
                    classid = list.get(0).getId();
                    list.get(0).setShow_line(true);
                    initdate_2(list.get(0).getId());
                }
                adapter_parent.setNewData(list);
            }

            @Override
            public void onError(Response<ShopTypeEntity> response) {
                super.onError(response);
                hideLoadView();
            }
        });
    }

    /**
     * Clears the child list and loads the children of parent pid. Only the reply for the parent
     * that is still selected is shown.
     */
    private void initdate_2(final int pid) {
        showLoadView();
        // The previous parent's children go at once, so none of them can be picked for this parent.
        list_sub = new ArrayList<>();
        adapter_sub.setNewData(list_sub);
        HttpParams params = new HttpParams();
        params.put("type", "2", new boolean[0]);
        params.put("parentid", pid, new boolean[0]);

        OkClient.getInstance().get("http://shop.api.community.example/api/Task_Store/QueryIndustry", params, new OkClient.EntityCallBack<ShopTypeEntity>(mContext, ShopTypeEntity.class) {
            @Override
            public void onSuccess(Response<ShopTypeEntity> response) {
                super.onSuccess(response);
                hideLoadView();
                // If another parent was picked while this request ran, classid no longer equals
                // pid and the late reply is dropped. For example, tap parent 5 and then 7: a late
                // reply for 5 is ignored, and only the reply for 7 fills the right list.
                if (pid != classid) {
                    return;
                }
                list_sub = response.body().getResult();
                if (list_sub.size() > 0) {
                    // The first child is highlighted but not chosen; only a tap returns a result.
                    list_sub.get(0).setShow_line(true);
                }
                adapter_sub.setNewData(list_sub);
            }

            @Override
            public void onError(Response<ShopTypeEntity> response) {
                super.onError(response);
                hideLoadView();
            }
        });
    }

    @OnClick(R.id.top_prev)
    public void onViewClicked(View view) {
        // Only the back view is bound to this handler, so the single case closes the screen.
        switch (view.getId()) {
            case R.id.top_prev:
                finish();
                break;
        }
    }
}
