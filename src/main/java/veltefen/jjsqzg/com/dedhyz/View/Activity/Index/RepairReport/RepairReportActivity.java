/*
 * Two-tab screen for one of three record types, chosen by the "type" extra. The first tab is a
 * RepairFragment and the second a RecordFragment, both created with that type. The top title and
 * tab titles are picked from the matching title pair. The "message" extra opens the second tab
 * directly. Activity results are passed to the first fragment.
 */
package veltefen.jjsqzg.com.dedhyz.View.Activity.Index.RepairReport;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import veltefen.jjsqzg.com.dedhyz.R;
import veltefen.jjsqzg.com.dedhyz.View.Activity.Base.BaseFragmentActivity;
import veltefen.jjsqzg.com.dedhyz.View.Adapter.BaseFragmentPagerAdapter;
import veltefen.jjsqzg.com.dedhyz.View.Fragment.Index.Repair.RecordFragment;
import veltefen.jjsqzg.com.dedhyz.View.Fragment.Index.Repair.RepairFragment;

import java.util.ArrayList;
import java.util.List;

public class RepairReportActivity extends BaseFragmentActivity {

    @BindView(R.id.top_title)
    TextView mTopTitle;
    @BindView(R.id.repair_viewPager)
    ViewPager mRepairViewPager;
    @BindView(R.id.repair_main)
    RelativeLayout mRepairMain;
    @BindView(R.id.repair_tabLayout)
    TabLayout mRepairSlidingTabLayout;

    /**
     * Tab titles for types "1", "2" and "3", in the same order as the fragments in mFragmentList.
     */
    String[] title_1 = {"投诉建议", "投诉建议详情"};
    String[] title_2 = {"报事报修", "报事报修详情"};
    String[] title_3 = {"环境卫生", "环境卫生详情"};


    private List<Fragment> mFragmentList;
    private BaseFragmentPagerAdapter adapter;
    private String TypeStr; //1-投诉建议 2-报事报修 3-环境卫生

    private boolean isFromMessage; // 是否从消息跳转过来

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_repair_report);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        TypeStr = getIntent().getStringExtra("type");
        isFromMessage = getIntent().getBooleanExtra("message", false);
        mFragmentList = new ArrayList<>();
        // The order matters: onActivityResult forwards results to index 0, which must be the
        // RepairFragment.
        mFragmentList.add(RepairFragment.newInstance(TypeStr));
        mFragmentList.add(RecordFragment.newInstance(TypeStr));

        adapter = new BaseFragmentPagerAdapter(getSupportFragmentManager());

        // Calling equals on the literal avoids a NullPointerException when the extra is missing.
        // For any value other than "1", "2" or "3", neither the title nor the adapter's data is
        // set.
        if ("1".equals(TypeStr)) {
            mTopTitle.setText("投诉建议");
            adapter.setData(mFragmentList, title_1);
        }

        if ("2".equals(TypeStr)) {
            mTopTitle.setText("报事报修");
            adapter.setData(mFragmentList, title_2);
        }

        if ("3".equals(TypeStr)) {
            mTopTitle.setText("环境卫生");
            adapter.setData(mFragmentList, title_3);
        }

        mRepairViewPager.setAdapter(adapter);
        // The tabs are built from the pager adapter, so this must come after setAdapter.
        mRepairSlidingTabLayout.setupWithViewPager(mRepairViewPager);

        if(isFromMessage){
            // Called after the adapter is attached so that page 1 exists.
            mRepairViewPager.setCurrentItem(1);
        }


    }


    @OnClick(R.id.top_prev)
    public void prev(View view) {
        this.finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // RepairFragment starts the photo picker from this activity: its result goes on to it
        mFragmentList.get(0).onActivityResult(requestCode, resultCode, data);
    }

}
