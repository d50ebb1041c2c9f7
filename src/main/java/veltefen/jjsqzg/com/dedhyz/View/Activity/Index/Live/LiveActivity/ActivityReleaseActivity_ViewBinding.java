/*
 * Looks up the widgets of the activity-release screen by resource ID, stores them into fields of
 * an ActivityReleaseActivity, and attaches debounced click listeners that forward to that
 * activity's onViewClicked or add methods. The constructor does every lookup and every listener
 * attachment in one pass, and unbind later reverses it by nulling each target field and detaching
 * each listener. The binding keeps the target plus nine View references of its own, one per
 * clickable view, because unbind needs them to clear the listeners. Construction must come first,
 * and unbind may run only once per instance.
 */
package veltefen.jjsqzg.com.dedhyz.View.Activity.Index.Live.LiveActivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import veltefen.jjsqzg.com.dedhyz.R;

/**
 * Implements Butter Knife's Unbinder, so whoever holds this object can release the bound views and
 * listeners through a single unbind call.
 */
public class ActivityReleaseActivity_ViewBinding implements Unbinder {
    /**
     * The activity being populated; it is null after unbind, which is how a repeated unbind is
     * detected.
     */
    private ActivityReleaseActivity target;

    /**
     * These clickable views are kept only so unbind can remove their listeners. Three of them
     * (top_prev, submit and activity_start) have no matching field on the target, so these are the
     * only references to them.
     */
    private View voteStartView;
    private View voteEndView;
    private View applyStartView;
    private View applyEndView;
    private View addVoteView;
    private View addApplyView;
    private View topPrevView;
    private View submitView;
    private View activityStartView;

    @UiThread
    public ActivityReleaseActivity_ViewBinding(ActivityReleaseActivity target) {
        // Uses the window's decor view as the search root, so IDs are resolved across the whole
        // window content. The window must already hold the inflated layout, e.g. after
        // setContentView, or the first required lookup fails.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ActivityReleaseActivity_ViewBinding(final ActivityReleaseActivity target, View source) {
        // The target is stored first so unbind can find it. Every assignment below writes straight
        // into the activity's fields, which therefore cannot be private.
        this.target = target;

        // Each required lookup throws IllegalStateException, quoting the description string, when
        // the ID is absent from source. It also throws if the view is not of the given class. A
        // layout change that drops or retypes any of these IDs therefore fails here at bind time
        // rather than later as a null field.
        target.mTheme = Utils.findRequiredViewAsType(source, R.id.activity_release_theme, "field 'mTheme'", EditText.class);
        target.mAddress = Utils.findRequiredViewAsType(source, R.id.activity_release_address, "field 'mAddress'", EditText.class);
        target.mSponsor = Utils.findRequiredViewAsType(source, R.id.activity_release_sponsor, "field 'mSponsor'", EditText.class);
        target.mContent = Utils.findRequiredViewAsType(source, R.id.activity_release_content, "field 'mContent'", EditText.class);
        target.mCommentNum = Utils.findRequiredViewAsType(source, R.id.activity_comment_num, "field 'mCommentNum'", TextView.class);
        target.mVoteStartTime = Utils.findRequiredViewAsType(source, R.id.activity_release_vote_start_time, "field 'mVoteStartTime'", TextView.class);
        target.mVoteEndTime = Utils.findRequiredViewAsType(source, R.id.activity_release_vote_end_time, "field 'mVoteEndTime'", TextView.class);
        target.mApplyStartTime = Utils.findRequiredViewAsType(source, R.id.activity_release_apply_start_time, "field 'mApplyStartTime'", TextView.class);
        target.mApplyEndTime = Utils.findRequiredViewAsType(source, R.id.activity_release_apply_end_time, "field 'mApplyEndTime'", TextView.class);
        target.mActivityStartTime = Utils.findRequiredViewAsType(source, R.id.activity_release_activity_start_time, "field 'mActivityStartTime'", TextView.class);
        target.mRootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'mRootView'", RelativeLayout.class);
        target.mVoteNewItemEditOne = Utils.findRequiredViewAsType(source, R.id.vote_new_item_editOne, "field 'mVoteNewItemEditOne'", EditText.class);
        target.mVoteNewItemClearOne = Utils.findRequiredViewAsType(source, R.id.vote_new_item_clearOne, "field 'mVoteNewItemClearOne'", ImageView.class);
        target.mVoteNewItemEditTwo = Utils.findRequiredViewAsType(source, R.id.vote_new_item_editTwo, "field 'mVoteNewItemEditTwo'", EditText.class);
        target.mVoteNewItemClearTwo = Utils.findRequiredViewAsType(source, R.id.vote_new_item_clearTwo, "field 'mVoteNewItemClearTwo'", ImageView.class);
        target.mVoteBox = Utils.findRequiredViewAsType(source, R.id.vote_box, "field 'mVoteBox'", LinearLayout.class);
        target.mApplyNewItemEditOne = Utils.findRequiredViewAsType(source, R.id.apply_new_item_editOne, "field 'mApplyNewItemEditOne'", EditText.class);
        target.mApplyNewItemClearOne = Utils.findRequiredViewAsType(source, R.id.apply_new_item_clearOne, "field 'mApplyNewItemClearOne'", ImageView.class);
        target.mApplyNewItemEditTwo = Utils.findRequiredViewAsType(source, R.id.apply_new_item_editTwo, "field 'mApplyNewItemEditTwo'", EditText.class);
        target.mApplyNewItemClearTwo = Utils.findRequiredViewAsType(source, R.id.apply_new_item_clearTwo, "field 'mApplyNewItemClearTwo'", ImageView.class);
        target.mApplyBox = Utils.findRequiredViewAsType(source, R.id.apply_box, "field 'mApplyBox'", LinearLayout.class);
        target.mSpinner = Utils.findRequiredViewAsType(source, R.id.activity_release_spinner, "field 'mSpinner'", Spinner.class);
        target.mSpinnerUserTyle = Utils.findRequiredViewAsType(source, R.id.activity_release_usertype, "field 'mSpinnerUserTyle'", Spinner.class);
        target.mSpinnerIsOnce = Utils.findRequiredViewAsType(source, R.id.activity_release_isonce, "field 'mSpinnerIsOnce'", Spinner.class);
        // Views that both fill a field and take a click are fetched untyped, cast separately, then
        // kept in a binding field. The local view variable is reused for each one, so its listener
        // has to be attached before the next lookup overwrites it.
        View view = Utils.findRequiredView(source, R.id.activity_release_vote_start, "field 'mVoteStartBox' and method 'onViewClicked'");
        target.mVoteStartBox = Utils.castView(view, R.id.activity_release_vote_start, "field 'mVoteStartBox'", RelativeLayout.class);
        voteStartView = view;
        // DebouncingOnClickListener ignores a click while an earlier one is still pending, using
        // one flag shared by all instances that is reset on the next main-thread pass. A quick
        // double tap across any two of these views yields only one call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The four date boxes and the three field-less views below all call the same
                // onViewClicked, so the activity can tell them apart only by the ID of p0. The
                // captured final target keeps the activity reachable from the view until unbind
                // removes this listener.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_release_vote_end, "field 'mVoteEndBox' and method 'onViewClicked'");
        target.mVoteEndBox = Utils.castView(view, R.id.activity_release_vote_end, "field 'mVoteEndBox'", RelativeLayout.class);
        voteEndView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_release_apply_start, "field 'mApplyStartBox' and method 'onViewClicked'");
        target.mApplyStartBox = Utils.castView(view, R.id.activity_release_apply_start, "field 'mApplyStartBox'", RelativeLayout.class);
        applyStartView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_release_apply_end, "field 'mApplyEndBox' and method 'onViewClicked'");
        target.mApplyEndBox = Utils.castView(view, R.id.activity_release_apply_end, "field 'mApplyEndBox'", RelativeLayout.class);
        applyEndView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Plain lookups resume between the click-wired groups. Their order only decides which
        // missing ID is reported first.
        target.mVoteItem = Utils.findRequiredViewAsType(source, R.id.vote_item, "field 'mVoteItem'", LinearLayout.class);
        target.mApplyItem = Utils.findRequiredViewAsType(source, R.id.apply_item, "field 'mApplyItem'", LinearLayout.class);
        target.mScroll = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'mScroll'", ScrollView.class);
        target.mVoteStartText = Utils.findRequiredViewAsType(source, R.id.voteStartText, "field 'mVoteStartText'", TextView.class);
        target.mVoteEndText = Utils.findRequiredViewAsType(source, R.id.voteEndText, "field 'mVoteEndText'", TextView.class);
        target.mApplyStartText = Utils.findRequiredViewAsType(source, R.id.applyStartText, "field 'mApplyStartText'", TextView.class);
        target.mApplyEndText = Utils.findRequiredViewAsType(source, R.id.applyEndText, "field 'mApplyEndText'", TextView.class);
        // Both add buttons go to the same add method, so any distinction between the vote list and
        // the apply list has to come from p0.
        view = Utils.findRequiredView(source, R.id.activity_release_addVote, "field 'mActivityReleaseAddVote' and method 'add'");
        target.mActivityReleaseAddVote = Utils.castView(view, R.id.activity_release_addVote, "field 'mActivityReleaseAddVote'", TextView.class);
        addVoteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.add(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_release_addApply, "field 'mActivityReleaseAddApply' and method 'add'");
        target.mActivityReleaseAddApply = Utils.castView(view, R.id.activity_release_addApply, "field 'mActivityReleaseAddApply'", TextView.class);
        addApplyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.add(p0);
            }
        });
        target.mActivityImageContainer = Utils.findRequiredViewAsType(source, R.id.activity_image_container, "field 'mActivityImageContainer'", RecyclerView.class);
        target.mEtApplyMinPerson = Utils.findRequiredViewAsType(source, R.id.et_apply_min_person, "field 'mEtApplyMinPerson'", EditText.class);
        target.mRlActivityApplyMinPerson = Utils.findRequiredViewAsType(source, R.id.rl_activity_apply_min_person, "field 'mRlActivityApplyMinPerson'", RelativeLayout.class);
        target.mEtApplyMaxPerson = Utils.findRequiredViewAsType(source, R.id.et_apply_max_person, "field 'mEtApplyMaxPerson'", EditText.class);
        target.mRlActivityApplyMaxPerson = Utils.findRequiredViewAsType(source, R.id.rl_activity_apply_max_person, "field 'mRlActivityApplyMaxPerson'", RelativeLayout.class);
        // These three IDs are bound for their click handler only. No castView is needed because no
        // typed field receives them.
        view = Utils.findRequiredView(source, R.id.top_prev, "method 'onViewClicked'");
        topPrevView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_release_submit, "method 'onViewClicked'");
        submitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_release_activity_start, "method 'onViewClicked'");
        activityStartView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * A subclass overriding unbind must call this version, otherwise the fields and listeners
     * below stay bound.
     */
    @Override
    @CallSuper
    public void unbind() {
        // Copies target to a local and nulls the field before anything else, so a second call
        // throws at the check even if this one fails partway through.
        ActivityReleaseActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the view fields stops the activity from holding widgets after unbind. Code in
        // the activity that reads any of these fields afterwards gets null.
        target.mTheme = null;
        target.mAddress = null;
        target.mSponsor = null;
        target.mContent = null;
        target.mCommentNum = null;
        target.mVoteStartTime = null;
        target.mVoteEndTime = null;
        target.mApplyStartTime = null;
        target.mApplyEndTime = null;
        target.mActivityStartTime = null;
        target.mRootView = null;
        target.mVoteNewItemEditOne = null;
        target.mVoteNewItemClearOne = null;
        target.mVoteNewItemEditTwo = null;
        target.mVoteNewItemClearTwo = null;
        target.mVoteBox = null;
        target.mApplyNewItemEditOne = null;
        target.mApplyNewItemClearOne = null;
        target.mApplyNewItemEditTwo = null;
        target.mApplyNewItemClearTwo = null;
        target.mApplyBox = null;
        target.mSpinner = null;
        target.mSpinnerUserTyle = null;
        target.mSpinnerIsOnce = null;
        target.mVoteStartBox = null;
        target.mVoteEndBox = null;
        target.mApplyStartBox = null;
        target.mApplyEndBox = null;
        target.mVoteItem = null;
        target.mApplyItem = null;
        target.mScroll = null;
        target.mVoteStartText = null;
        target.mVoteEndText = null;
        target.mApplyStartText = null;
        target.mApplyEndText = null;
        target.mActivityReleaseAddVote = null;
        target.mActivityReleaseAddApply = null;
        target.mActivityImageContainer = null;
        target.mEtApplyMinPerson = null;
        target.mRlActivityApplyMinPerson = null;
        target.mEtApplyMaxPerson = null;
        target.mRlActivityApplyMaxPerson = null;

        // Removing each listener breaks the reference from the view back to the activity through
        // the anonymous class. None of these nine fields can be null here, because the constructor
        // either set all of them or threw before an instance existed.
        voteStartView.setOnClickListener(null);
        voteStartView = null;
        voteEndView.setOnClickListener(null);
        voteEndView = null;
        applyStartView.setOnClickListener(null);
        applyStartView = null;
        applyEndView.setOnClickListener(null);
        applyEndView = null;
        addVoteView.setOnClickListener(null);
        addVoteView = null;
        addApplyView.setOnClickListener(null);
        addApplyView = null;
        topPrevView.setOnClickListener(null);
        topPrevView = null;
        submitView.setOnClickListener(null);
        submitView = null;
        activityStartView.setOnClickListener(null);
        activityStartView = null;
    }
}
