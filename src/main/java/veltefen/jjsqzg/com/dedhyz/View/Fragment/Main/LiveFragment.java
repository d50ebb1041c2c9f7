/*
 * Builds a three-page tabbed screen. onCreateView inflates the layout, binds the views and fills a
 * ViewPager with help, dynamic and activity sub-fragments. It then replaces each tab with an
 * icon-and-title view and prepares a full-screen chooser popup. The camera button uses the current
 * page index to decide what to open, so the page order in initViewPager must stay aligned with
 * titles, mIcons and the switch in onViewClicked. onDestroyView releases the view bindings.
 */
package veltefen.jjsqzg.com.dedhyz.View.Fragment.Main;

import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import veltefen.jjsqzg.com.dedhyz.Controller.Common.Comm;
import veltefen.jjsqzg.com.dedhyz.Controller.Conf.Constants;
import veltefen.jjsqzg.com.dedhyz.Controller.Util.Logger;
import veltefen.jjsqzg.com.dedhyz.Controller.Util.PermissionUtils;
import veltefen.jjsqzg.com.dedhyz.Controller.Util.ToastUtils;
import veltefen.jjsqzg.com.dedhyz.R;
import veltefen.jjsqzg.com.dedhyz.View.Activity.Index.Live.LiveActivity.ActivityReleaseActivity;
import veltefen.jjsqzg.com.dedhyz.View.Activity.Index.Live.LiveDyn.MessageReleaseActivity;
import veltefen.jjsqzg.com.dedhyz.View.Activity.Index.Live.LiveDyn.VideoRecorderActivity;
import veltefen.jjsqzg.com.dedhyz.View.Activity.Index.Live.LiveHelp.HelpReleaseActivity;
import veltefen.jjsqzg.com.dedhyz.View.Adapter.BaseFragmentPagerAdapter;
import veltefen.jjsqzg.com.dedhyz.View.Fragment.Base.BaseFragment;
import veltefen.jjsqzg.com.dedhyz.View.Fragment.Index.Live.LiveActivityFragment;
import veltefen.jjsqzg.com.dedhyz.View.Fragment.Index.Live.LiveDynFragment;
import veltefen.jjsqzg.com.dedhyz.View.Fragment.Index.Live.LiveHelpFragment;

import java.util.ArrayList;
import java.util.List;

public class LiveFragment extends BaseFragment {
    @BindView(R.id.live_frame)
    ViewPager mLiveFrame;
    @BindView(R.id.commonTabLayout)
    TabLayout mCommonTabLayout;
    /**
     * Page i of the pager is fragmentList.get(i): index 0 is the help page, 1 the dynamic page and
     * 2 the activity page.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    BaseFragmentPagerAdapter adapter;
    Unbinder unbinder;
    @BindView(R.id.select_linear)
    RelativeLayout selectLinear;
    private PopupWindow avatarPop;
    /**
     * Indexed by tab position in initTab, so it needs at least as many entries as there are tabs,
     * which is three here.
     */
    private int[] mIcons = {
            R.mipmap.live_llq,
            R.mipmap.live_hdong,
            R.mipmap.live_llq
    };
    private String[] titles = {"邻里帮", "邻里互动", "活动"};



    public static LiveFragment newInstance() {
        return new LiveFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_live, container, false);
        // Binding must come before initView, which reads mLiveFrame and mCommonTabLayout straight
        // away.
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        // The popup is built once per view creation and reused on every camera tap while page 1 is
        // showing.
        AvatarPop();

        return rootView;
    }

    public void initView() {
        initViewPager();
        initTab();
    }

    private void initViewPager() {
        fragmentList.add(LiveHelpFragment.newInstance());
        fragmentList.add(LiveDynFragment.newInstance());
        fragmentList.add(LiveActivityFragment.newInstance());
        adapter = new BaseFragmentPagerAdapter(getChildFragmentManager());
        adapter.setData(fragmentList, titles);
        mLiveFrame.setAdapter(adapter);
        // With a limit of 3 and only 3 pages, every page stays within the offscreen range of
        // whichever page is selected, so switching tabs never tears down a sub-fragment's view.
        mLiveFrame.setOffscreenPageLimit(titles.length);
    }

    private void initTab() {
        // setupWithViewPager rebuilds the tabs from the adapter, one per page, so count is 3 here.
        // The custom views must be set after this call, or the rebuild would discard them.
        mCommonTabLayout.setupWithViewPager(mLiveFrame);
        int count = mCommonTabLayout.getTabCount();
        Logger.i("tab", "123：" + count);
        for (int i = 0; i < count; i++) {
            // Inflated with a null parent, so the tab supplies the layout parameters when it takes
            // the view.
            View view = LayoutInflater.from(mActivity).inflate(R.layout.live_top_item, null, false);
            ImageView icon = Comm.getView(view, R.id.home_grid_img);
            icon.setImageResource(mIcons[i]);
            TextView title = Comm.getView(view, R.id.home_grid_text);
            title.setTextColor(Color.WHITE);
            title.setText(titles[i]);
            // getTabAt(i) returns a tab here because i is always below getTabCount().
            mCommonTabLayout.getTabAt(i).setCustomView(view);
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound fields and detaches the camera listener; a second call would throw.
        unbinder.unbind();
    }

    @OnClick(R.id.live_camera)
    public void onViewClicked() {
        // With no userInfo, only a toast is shown and no screen opens.
        if (Constants.userInfo == null) {
            ToastUtils.notify("未登录");
        } else {
            // For example, on the second tab (index 1) the chooser popup opens centred over
            // selectLinear instead of a release screen; an index outside 0..2 does nothing.
            switch (mLiveFrame.getCurrentItem()) {
                case 0:
                    startActivity(HelpReleaseActivity.class);
                    break;
                case 1:

                    avatarPop.showAtLocation(selectLinear, Gravity.CENTER, 0, 0);
                    break;
                case 2:
                    startActivity(ActivityReleaseActivity.class);
                    break;
            }
        }
    }

    private void AvatarPop() {
        View userView = getLayoutInflater().inflate(R.layout.pop_circle_message_type, null);
        // A width and height of -1 mean MATCH_PARENT, so the popup covers the window; true makes
        // it focusable, so it takes touches and the back key.
        avatarPop = new PopupWindow(userView, -1, -1, true);
        LinearLayout popFile = Comm.getView(userView, R.id.pop_video);
        popFile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The non-short-circuit & calls both permission checks even when the first returns
                // false. The recorder opens, and the popup closes, only when both checks return
                // true.
                if (PermissionUtils.CAMERA(mActivity) & PermissionUtils.RECORD_AUDIO(mActivity)) {
                    startActivity(VideoRecorderActivity.class);
                    avatarPop.dismiss();
                }
            }
        });
        LinearLayout popCamera = Comm.getView(userView, R.id.pop_photo);
        popCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Photo posting opens with no permission check and closes the popup afterwards.
                startActivity(MessageReleaseActivity.class);
                avatarPop.dismiss();
            }
        });
        LinearLayout popCancel = Comm.getView(userView, R.id.pop_cancel);
        popCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                avatarPop.dismiss();
            }
        });
    }

}
