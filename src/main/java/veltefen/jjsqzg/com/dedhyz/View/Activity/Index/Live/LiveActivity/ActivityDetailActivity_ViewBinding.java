// Generated code from Butter Knife. Do not modify!
package veltefen.jjsqzg.com.dedhyz.View.Activity.Index.Live.LiveActivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.google.android.flexbox.FlexboxLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;
import java.lang.IllegalStateException;
import java.lang.Override;
import veltefen.jjsqzg.com.dedhyz.R;

/**
 * Binds ActivityDetailActivity's page: a banner, detail and vote texts, a participant flexbox, a
 * comment list, a refresh layout and two root layouts. Eight click sources all reach one
 * onViewClicked(View), which has to branch on the clicked view's id.
 */
public class ActivityDetailActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, which then refuses a second call.
   */
  private ActivityDetailActivity target;

  /**
   * One field per clickable view, each kept only so unbind can remove that view's listener.
   */
  private View view2131296592;

  private View view2131296295;

  private View view2131297060;

  private View view2131297061;

  private View view2131296596;

  private View view2131297062;

  private View view2131296297;

  private View view2131296812;

  @UiThread
  public ActivityDetailActivity_ViewBinding(ActivityDetailActivity target) {
    // Searches from the window's decor view, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityDetailActivity_ViewBinding(final ActivityDetailActivity target, View source) {
    this.target = target;

    View view;
    // mRootView comes from rootView, while mMainRoot later comes from activity_detail_rootView;
    // they are two different views.
    target.mRootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'mRootView'", RelativeLayout.class);
    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'mTopTitle'", TextView.class);
    // A Banner from the youth banner library; castView throws if the layout element has another
    // class.
    target.mLogoBanner = Utils.findRequiredViewAsType(source, R.id.live_activity_logo, "field 'mLogoBanner'", Banner.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.live_activity_title, "field 'mTitle'", TextView.class);
    target.mAddress = Utils.findRequiredViewAsType(source, R.id.live_activity_addresstext, "field 'mAddress'", TextView.class);
    target.mOrganizer = Utils.findRequiredViewAsType(source, R.id.live_activity_organizer, "field 'mOrganizer'", TextView.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.live_activity_time, "field 'mTime'", TextView.class);
    target.mContent = Utils.findRequiredViewAsType(source, R.id.live_activity_content, "field 'mContent'", TextView.class);
    // The "more" text is both a field and a click source.
    view = Utils.findRequiredView(source, R.id.live_activity_content_more, "field 'mContentMore' and method 'onViewClicked'");
    target.mContentMore = Utils.castView(view, R.id.live_activity_content_more, "field 'mContentMore'", TextView.class);
    view2131296592 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // mVotetext (live_activity_votetext) and mVoteText (live_activity_vote_text) differ only by
    // one letter's case and point at two separate views.
    target.mVotetext = Utils.findRequiredViewAsType(source, R.id.live_activity_votetext, "field 'mVotetext'", TextView.class);
    target.mVoteText = Utils.findRequiredViewAsType(source, R.id.live_activity_vote_text, "field 'mVoteText'", TextView.class);
    target.mVoteNum = Utils.findRequiredViewAsType(source, R.id.live_activity_vote_num, "field 'mVoteNum'", TextView.class);
    target.mApplyNum = Utils.findRequiredViewAsType(source, R.id.live_activity_apply_num, "field 'mApplyNum'", TextView.class);
    // The binder only finds the FlexboxLayout; it adds no children to it.
    target.mPersonBox = Utils.findRequiredViewAsType(source, R.id.live_activity_person_box, "field 'mPersonBox'", FlexboxLayout.class);
    // The comment RecyclerView gets no layout manager or adapter here.
    target.mCommentRecyclerView = Utils.findRequiredViewAsType(source, R.id.activity_detail_commentList, "field 'mCommentRecyclerView'", RecyclerView.class);
    // The id is spelled activity_demail_voteBtn and must be used as it stands; the view is both
    // the mVoteBtn field and a click source.
    view = Utils.findRequiredView(source, R.id.activity_demail_voteBtn, "field 'mVoteBtn' and method 'onViewClicked'");
    target.mVoteBtn = Utils.castView(view, R.id.activity_demail_voteBtn, "field 'mVoteBtn'", Button.class);
    view2131296295 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The SmartRefreshLayout is bound with no refresh or load listener set here.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mMainRoot = Utils.findRequiredViewAsType(source, R.id.activity_detail_rootView, "field 'mMainRoot'", LinearLayout.class);
    // mCommentList is a LinearLayout from activity_demail_comment, separate from the
    // mCommentRecyclerView list.
    target.mCommentList = Utils.findRequiredViewAsType(source, R.id.activity_demail_comment, "field 'mCommentList'", LinearLayout.class);
    // The complain icon is both an ImageView field and a click source.
    view = Utils.findRequiredView(source, R.id.top_complain, "field 'topComplain' and method 'onViewClicked'");
    target.topComplain = Utils.castView(view, R.id.top_complain, "field 'topComplain'", ImageView.class);
    view2131297060 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // top_prev, live_activity_person_show, top_share, activity_detail_iComment and
    // live_activity_address get listeners but no fields.
    view = Utils.findRequiredView(source, R.id.top_prev, "method 'onViewClicked'");
    view2131297061 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.live_activity_person_show, "method 'onViewClicked'");
    view2131296596 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.top_share, "method 'onViewClicked'");
    view2131297062 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_detail_iComment, "method 'onViewClicked'");
    view2131296297 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Taps are taken on live_activity_address, while the address text field mAddress comes from
    // live_activity_addresstext.
    view = Utils.findRequiredView(source, R.id.live_activity_address, "method 'onViewClicked'");
    view2131296812 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityDetailActivity target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears all twenty view fields so the activity no longer holds the page's views.
    target.mRootView = null;
    target.mTopTitle = null;
    target.mLogoBanner = null;
    target.mTitle = null;
    target.mAddress = null;
    target.mOrganizer = null;
    target.mTime = null;
    target.mContent = null;
    target.mContentMore = null;
    target.mVotetext = null;
    target.mVoteText = null;
    target.mVoteNum = null;
    target.mApplyNum = null;
    target.mPersonBox = null;
    target.mCommentRecyclerView = null;
    target.mVoteBtn = null;
    target.mRefreshLayout = null;
    target.mMainRoot = null;
    target.mCommentList = null;
    target.topComplain = null;

    // Removes the eight listeners, one per clickable view, including the five with no field on the
    // activity.
    view2131296592.setOnClickListener(null);
    view2131296592 = null;
    view2131296295.setOnClickListener(null);
    view2131296295 = null;
    view2131297060.setOnClickListener(null);
    view2131297060 = null;
    view2131297061.setOnClickListener(null);
    view2131297061 = null;
    view2131296596.setOnClickListener(null);
    view2131296596 = null;
    view2131297062.setOnClickListener(null);
    view2131297062 = null;
    view2131296297.setOnClickListener(null);
    view2131296297 = null;
    view2131296812.setOnClickListener(null);
    view2131296812 = null;
  }
}
