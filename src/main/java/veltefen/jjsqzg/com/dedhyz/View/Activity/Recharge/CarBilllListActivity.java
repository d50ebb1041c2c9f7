/*
 * Shows a list of car violation bills passed in through the launching intent. onCreate binds the
 * views, reads the list extra and hands it to initView, which puts it in a single-column
 * RecyclerView with an empty-state layout. The back area finishes the activity.
 */
package veltefen.jjsqzg.com.dedhyz.View.Activity.Recharge;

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

import veltefen.jjsqzg.com.dedhyz.Field.CarBillItemEntity;
import veltefen.jjsqzg.com.dedhyz.R;
import veltefen.jjsqzg.com.dedhyz.View.Activity.Base.BaseActivity;
import veltefen.jjsqzg.com.dedhyz.View.Adapter.CarBillListAdapter;

import java.util.ArrayList;

public class CarBilllListActivity extends BaseActivity {
    @BindView(R.id.top_prev)
    LinearLayout topPrev;
    @BindView(R.id.top_title)
    TextView topTitle;
    @BindView(R.id.top_action)
    TextView topAction;
    @BindView(R.id.rv_car_bill_list)
    RecyclerView rvCarBillList;

    private BaseQuickAdapter adapter;
    private ArrayList<CarBillItemEntity.ResultBean.ListsBean> list_bill = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_bill_list);
        ButterKnife.bind(this);

        // Replaces the list created at the field. The extra must be a parcelable ArrayList under
        // the key list, and if it is missing the result is null.
        list_bill = getIntent().getParcelableArrayListExtra("list");

        initView();
    }


    private void initView() {
        topTitle.setText("违章列表");
        adapter = new CarBillListAdapter(R.layout.item_car_bill_list, list_bill);
        // A grid with one span lays the items out as a plain single-column list.
        rvCarBillList.setLayoutManager(new GridLayoutManager(mContext, 1));
        //请求成功后数据为 空 则显示该布局（自定义）
        adapter.bindToRecyclerView(rvCarBillList);
        // The empty layout is inflated for the RecyclerView bound just above, so this call has to
        // follow bindToRecyclerView.
        adapter.setEmptyView(R.layout.empty_view);
        rvCarBillList.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
    }

    /**
     * Both ids are routed here through the view binding; only top_prev has an effect.
     */
    @OnClick({R.id.top_prev, R.id.top_title})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_prev:
                finish();
                break;
            case R.id.top_title:
                break;
        }
    }
}
