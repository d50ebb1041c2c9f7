/*
 * Base fragment that optionally logs each lifecycle callback, caches the class name, host activity
 * and the activity's support FragmentManager, and runs a one-shot lazy initialize() once the view
 * exists and the page has been reported visible. It also offers string and list emptiness helpers
 * and activity-start shortcuts. On destroy it registers the fragment with the application's leak
 * watcher and cancels every OkGo request tagged with this fragment. mActivity is only assigned in
 * onCreate, so helpers that use it must not run before then.
 */
package veltefen.jjsqzg.com.dedhyz.View.Fragment.Base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.View;

import com.lzy.okgo.OkGo;
import com.squareup.leakcanary.RefWatcher;

import veltefen.jjsqzg.com.dedhyz.Controller.Sys.Application.SysApplication;
import veltefen.jjsqzg.com.dedhyz.Controller.Util.Logger;

import java.util.List;

/**
 * Fragment基类
 */

public abstract class BaseFragment extends Fragment {

    /**
     * 判断Fragment是否已经准备好
     */
    private boolean isViewCreated;

    /**
     * Fragment的UI界面是否对用户可见
     */
    private boolean isUIVisible;

    /**
     * Null until onAttach fills it with the simple class name, so onAttach's own log line cannot
     * use it.
     */
    protected String TAG;

    /**
     * Fragment生命周期运行状态反馈
     */
    protected boolean isShowFragmentLifecycle = false;
    protected Activity mActivity;
    protected FragmentManager mFragmentManager;

    protected View rootView;

    @Override
    public void onAttach(Context context) {
        if (isShowFragmentLifecycle) Logger.i("onAttach");
        super.onAttach(context);
        TAG = getClass().getSimpleName();
        // This is the host activity's manager, not the child manager, so transactions on it affect
        // activity-level fragments.
        mFragmentManager = getActivity().getSupportFragmentManager();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (isShowFragmentLifecycle) Logger.i(TAG, "onCreate");
        super.onCreate(savedInstanceState);
        // Set here rather than in onAttach, so it is still null during onAttach and only usable
        // from onCreate onward.
        mActivity = getActivity();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (isShowFragmentLifecycle) Logger.i(TAG, "onActivityCreated");
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Marking the view ready and retrying covers the order where setUserVisibleHint(true)
        // arrived before the view existed.
        isViewCreated = true;
        lazyLoad();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A pager adapter can call this before or after the view is created, which is why both
        // paths funnel into lazyLoad.
        if (isVisibleToUser) {
            isUIVisible = true;
            lazyLoad();
        } else {
            isUIVisible = false;
        }
    }

    /**
     * 如果UI页面没有准备好或不可见，则不自动加载数据
     */
    private void lazyLoad() {
        // Both flags must be true, and isUIVisible only becomes true through
        // setUserVisibleHint(true); a fragment never given that hint never runs initialize().
        if (!isViewCreated || !isUIVisible) return;
        initialize();
        // Resetting both flags makes the load one-shot: after hint true then view created,
        // initialize runs once, and a later hint false then true sets only isUIVisible, so nothing
        // reloads until a new view is created.
        isViewCreated = false;
        isUIVisible = false;
    }

    /**
     * 子类可以初始化自己的特有方法
     */
    protected void initialize() {
    }

    /**
     * 跳转到下一个Activity并有动画效果
     *
     * @param intent
     * @param nextEnterAnim 下一个Activity的进入动画
     * @param thisExitAnim  这个Activity的退出动画
     */
    protected void startActivityWithAnim(Intent intent, int nextEnterAnim, int thisExitAnim) {
        startActivity(intent);
        // The transition override must follow startActivity to apply to that launch; it uses
        // mActivity, so it needs onCreate to have run.
        mActivity.overridePendingTransition(nextEnterAnim, thisExitAnim);
    }

    public void startActivity(Class<? extends Activity> clazz) {
        // Builds an explicit intent from mActivity, so calling this before onCreate fails on the
        // null context.
        super.startActivity(new Intent(mActivity, clazz));
    }

    /**
     * view find 兼容低版本
     *
     * @param id
     * @param <T>
     * @return
     */
    protected <T extends View> T findView(View rootView, @IdRes int id) {
        // T is inferred from the call site, so asking for the wrong view type fails there with a
        // ClassCastException.
        return rootView.findViewById(id);
    }

    /**
     * Empty
     *
     * @param source source
     */
    public boolean isEmpty(@Nullable String source) {
        if (source == null) {
            return true;
        }
        String text = source.trim();
        // Input is trimmed and the literal text "null" in any case counts as empty, e.g. " NULL "
        // returns true, as do "" and "   ".
        return TextUtils.isEmpty(text) || TextUtils.equals(text.toLowerCase(), "null");
    }

    /**
     * Not empty
     *
     * @param source source
     */
    public boolean isNotEmpty(@Nullable String source) {
        return !isEmpty(source);
    }

    /**
     * List isEmpty
     *
     * @param list list
     * @return true - isEmpty, false - isNotEmpty
     */
    public boolean isEmptyList(@Nullable List list) {
        // A null list and a zero-size list are both treated as empty.
        return (null == list) || (0 == list.size());
    }

    /**
     * List isNotEmpty
     *
     * @param list list
     * @return true - isNotEmpty, false - isEmpty
     */
    public boolean isNotEmptyList(@Nullable List list) {
        return !isEmptyList(list);
    }


    @Override
    public void onStart() {
        if (isShowFragmentLifecycle) Logger.i(TAG, "onStart");
        super.onStart();
    }

    @Override
    public void onResume() {
        if (isShowFragmentLifecycle) Logger.i(TAG, "onResume");
        super.onResume();
    }

    @Override
    public void onPause() {
        if (isShowFragmentLifecycle) Logger.i(TAG, "onPause");
        super.onPause();
    }

    @Override
    public void onStop() {
        if (isShowFragmentLifecycle) Logger.i(TAG, "onStop");
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        if (isShowFragmentLifecycle) Logger.i(TAG, "onDestroyView");
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        if (isShowFragmentLifecycle) Logger.i(TAG, "onDestroy");
        RefWatcher refWatcher = SysApplication.getRefWatcher(getActivity());
        // The watcher is fetched via getActivity(), so this relies on the activity still being
        // attached during onDestroy.
        refWatcher.watch(this);
        // Cancels requests created with tag(this), such as the grid request in MainGridFragment,
        // so their callbacks do not run after destruction.
        OkGo.getInstance().cancelTag(this);
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        if (isShowFragmentLifecycle) Logger.i(TAG, "onDetach");
        super.onDetach();
    }
}
