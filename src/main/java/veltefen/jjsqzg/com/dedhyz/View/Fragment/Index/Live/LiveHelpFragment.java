/*
 * Hosts three help task list pages (nearest, highest reward, newest) in a ViewPager with a
 * TabLayout, under one SmartRefreshLayout that all pages share. A pull-to-refresh or load-more is
 * sent to the page of the selected tab. The tab position plus one becomes that page's sort type.
 * Because the layout holds one load-more switch for all pages, it is set from the shown page's
 * loadMore flag whenever the page changes. Each page loads its own first page when it initializes;
 * this fragment only sends the later refresh and load-more calls.
 */
package veltefen.jjsqzg.com.dedhyz.View.Fragment.Index.Live;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import veltefen.jjsqzg.com.dedhyz.R;
import veltefen.jjsqzg.com.dedhyz.View.Adapter.BaseFragmentPagerAdapter;
import veltefen.jjsqzg.com.dedhyz.View.Fragment.Base.BaseFragment;
import veltefen.jjsqzg.com.dedhyz.View.Fragment.Index.Live.LiveHelp.LiveHelpListFragment;

import java.util.ArrayList;
import java.util.List;

public class LiveHelpFragment extends BaseFragment {
    Unbinder unbinder;
    @BindView(R.id.iv_help_top)
    ImageView mIvHelpTop;
    @BindView(R.id.tl_help_tab)
    TabLayout mTlHelpTab;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.vp_help_container)
    ViewPager mVpHelpContainer;

    BaseFragmentPagerAdapter adapter;

    /**
     * The same instances that are given to the pager adapter, kept so the refresh listeners can
     * call them directly.
     */
    private LiveHelpListFragment helpDistanceFragment, helpRewardFragment, helpLeastFragment;
    private LiveHelpListFragment.loadFinishListener listener, listener_more;

    public static LiveHelpFragment newInstance() {
        return new LiveHelpFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_live_help, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initialize() {
        initView();

    }

    private void initView() {
        mTlHelpTab.setupWithViewPager(mVpHelpContainer);
        // Title order matches the order the fragments are added and their sort values "1", "2" and
        // "3".
        String[] titles = {"距离最近", "赏金最高", "最新发布"};
        adapter = new BaseFragmentPagerAdapter(getChildFragmentManager());
        List<Fragment> fragments = new ArrayList<>();
        helpDistanceFragment = LiveHelpListFragment.newInstance("1");
        fragments.add(helpDistanceFragment);
        helpRewardFragment = LiveHelpListFragment.newInstance("2");
        fragments.add(helpRewardFragment);
        helpLeastFragment = LiveHelpListFragment.newInstance("3");
        fragments.add(helpLeastFragment);
        adapter.setData(fragments, titles);
        mVpHelpContainer.setAdapter(adapter);
        // With a limit of three pages on each side of the current one, all three pages stay alive,
        // so their rows and loadMore flags survive tab switches.
        mVpHelpContainer.setOffscreenPageLimit(titles.length);
        // Load-more is shared by the pages, so a page that is shown gets its own state back.
        mVpHelpContainer.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // The cast relies on the adapter returning the page fragment at this position, and
                // each page added above is a LiveHelpListFragment.
                mRefreshLayout.setEnableLoadmore(((LiveHelpListFragment) adapter.getItem(position)).loadMore);
            }
        });

        // The selected tab (1-based) is also the sort type passed to the list
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // For example, the second tab has position 1, giving index 2, which refreshes the
                // reward page with sort "2". With no tab selected the position is -1, giving index
                // 0, which falls to default and leaves the spinner running.
                int index = mTlHelpTab.getSelectedTabPosition() + 1;
                switch (index) {
                    case 1:
                        helpDistanceFragment.setDataRefresh(refreshlayout, index);
                        break;

                    case 2:
                        helpRewardFragment.setDataRefresh(refreshlayout, index);
                        break;

                    case 3:
                        helpLeastFragment.setDataRefresh(refreshlayout, index);
                        break;

                    default:
                        break;
                }
            }
        });
        mRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The index is worked out as for refresh: tab position plus one picks the page and
                // becomes its sort.
                int index = mTlHelpTab.getSelectedTabPosition() + 1;
                switch (index) {
                    case 1:
                        helpDistanceFragment.setDataLoadMore(refreshlayout, index);
                        break;

                    case 2:
                        helpRewardFragment.setDataLoadMore(refreshlayout, index);
                        break;

                    case 3:
                        helpLeastFragment.setDataLoadMore(refreshlayout, index);
                        break;

                    default:
                        break;
                }
            }
        });

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the four views bound in onCreateView.
        unbinder.unbind();
    }
}
