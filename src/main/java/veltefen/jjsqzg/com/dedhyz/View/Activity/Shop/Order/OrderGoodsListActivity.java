/*
 * Shows a read-only list of cart items received as the "list_goods" parcelable extra, one item per
 * row. The extra is read before initDate builds the adapter, so the adapter is created over the
 * passed list. Row animations are fully suppressed. The back control closes the activity.
 */
package veltefen.jjsqzg.com.dedhyz.View.Activity.Shop.Order;

import android.animation.Animator;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.animation.BaseAnimation;

import veltefen.jjsqzg.com.dedhyz.Field.ShopCartEntity;
import veltefen.jjsqzg.com.dedhyz.R;
import veltefen.jjsqzg.com.dedhyz.View.Activity.Base.BaseActivity;
import veltefen.jjsqzg.com.dedhyz.View.Adapter.ShoppingTrolleyGoodsListAdapter;

import java.util.ArrayList;

public class OrderGoodsListActivity extends BaseActivity {
    @BindView(R.id.top_prev)
    LinearLayout topPrev;
    @BindView(R.id.top_title)
    TextView topTitle;
    @BindView(R.id.top_action)
    TextView topAction;
    @BindView(R.id.rv_order_goods_list)
    RecyclerView rvOrderGoodsList;
    /**
     * The empty list assigned here is replaced in onCreate by the list from the intent.
     */
    private ArrayList<ShopCartEntity.ResultBean.TBCartDetailsBean> list_goods = new ArrayList<>();
    private ShoppingTrolleyGoodsListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_goodslist);
        ButterKnife.bind(this);
        list_goods = getIntent().getParcelableArrayListExtra("list_goods");
        initView();
        // Must run after the extra is read; otherwise the adapter would wrap the empty initial
        // list.
        initDate();
    }

    private void initDate() {
        adapter = new ShoppingTrolleyGoodsListAdapter(R.layout.item_shopping_trolley_goods_list, list_goods);
        // A GridLayoutManager with a span count of 1 lays rows out as a single vertical column.
        rvOrderGoodsList.setLayoutManager(new GridLayoutManager(mContext, 1));
        adapter.bindToRecyclerView(rvOrderGoodsList);
        // A BaseAnimation that returns an empty Animator array enables the adapter's load
        // animation with nothing to play, so rows appear without animating.
        adapter.openLoadAnimation(new BaseAnimation() {
            @Override
            public Animator[] getAnimators(View view) {
                return new Animator[0];
            }
        });
        rvOrderGoodsList.setAdapter(adapter);
        ((SimpleItemAnimator) rvOrderGoodsList.getItemAnimator()).setSupportsChangeAnimations(false);
    }

    private void initView() {
        topTitle.setText("商品清单");
    }

    @OnClick({R.id.top_prev, R.id.top_action})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_prev:
                finish();
                break;
        }
    }
}
