/*
 * Exercises the community activities of the neighbours tab against the test Server: the list and
 * its paging, the detail screen, publishing, voting, signing up and comments. Every test begins
 * with activities(), which logs in as USER, opens the activities page and waits for the three
 * activities the server starts with. Tests act by tapping and typing, move to the screens that
 * open with follow, and check both the views and the records in Server.db(). Some tests change
 * those records before acting, adding activities or vote records, to steer what the server
 * answers.
 */
package veltefen.jjsqzg.com.dedhyz;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import server.Db;
import server.Server;
import veltefen.jjsqzg.com.dedhyz.View.Activity.Index.Live.LiveActivity.ActivityDetailActivity;
import veltefen.jjsqzg.com.dedhyz.View.Activity.Index.Live.LiveActivity.ActivityReleaseActivity;
import veltefen.jjsqzg.com.dedhyz.View.Activity.Index.Live.LiveActivity.ActivityVoteActivity;
import veltefen.jjsqzg.com.dedhyz.View.Activity.Index.Live.LiveActivity.AddressActivity;
import veltefen.jjsqzg.com.dedhyz.View.Activity.Index.Live.LiveActivity.PersonParticipateActivity;
import veltefen.jjsqzg.com.dedhyz.View.Activity.Index.Live.LiveActivity.VoteCommentActivity;
import veltefen.jjsqzg.com.dedhyz.View.Activity.Main.MainActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The community activities of the neighbours tab, from the app's start, with the server answering. */
public class ActivitiesTest extends AppTest {

    // ---------------------------------------------------------------- helpers

    /** The app started as USER, on the neighbours tab's activities page, with its three activities listed. */
    private MainActivity activities() {
        // Logs in as USER and opens the neighbours tab's page at index 2, the activities page.
        MainActivity main = loggedIn(USER);
        neighbours(main, 2);
        waitUntil("the activities", () -> list(main).getAdapter().getItemCount() == 3);
        settle(); // the page loads twice (a load and a refresh): each activity still shows once
        // Checked again after settling, so a page that loaded twice and listed some activity twice
        // would fail here.
        assertEquals(3, list(main).getAdapter().getItemCount());
        return main;
    }

    private static RecyclerView list(Activity a) {
        return a.findViewById(R.id.live_activity_xRecyclerView);
    }

    /** The text of the view with the id in the list's row at the position. */
    private String cell(RecyclerView list, int position, int id) {
        return text(row(list, position), id);
    }

    /** Opens the activity of the list's row with the title, by its picture, and waits for its detail. */
    private ActivityDetailActivity detail(MainActivity main, String title) {
        RecyclerView list = list(main);
        // Only rows attached to the list are searched, so the wanted row must be on screen;
        // otherwise an AssertionError names the title.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (title.equals(text(row, R.id.recycler_live_activity_title))) {
                tap(row.findViewById(R.id.recycler_live_activity_img));
                ActivityDetailActivity d = follow(main);
                // The detail fills in from the server, so the wait lasts until it shows the same
                // title.
                waitUntil("the detail", () -> title.equals(text(d, R.id.live_activity_title)));
                return d;
            }
        }
        throw new AssertionError("no row " + title);
    }

    /** Picks the day `days` after the one the date dialog of the row starts at, and confirms it. */
    private void pick(Activity a, int row, int days) {
        // The row is the id of the view that opens the date dialog; the dialog's pickers are taken
        // in layout order as year, month and day.
        tap(a, row);
        Dialog dialog = ShadowDialog.getLatestDialog();
        List<NumberPicker> wheels = new ArrayList<>();
        collect(dialog.getWindow().getDecorView(), wheels);
        Calendar c = Calendar.getInstance();
        // clear() drops the time fields. The month wheel counts from 1 and Calendar from 0, and
        // adding days through Calendar carries over month and year ends: 30 January plus 3 gives
        // month wheel 2, day 2.
        c.clear();
        c.set(wheels.get(0).getValue(), wheels.get(1).getValue() - 1, wheels.get(2).getValue());
        c.add(Calendar.DAY_OF_MONTH, days);
        wheels.get(0).setValue(c.get(Calendar.YEAR));
        wheels.get(1).setValue(c.get(Calendar.MONTH) + 1);
        wheels.get(2).setValue(c.get(Calendar.DAY_OF_MONTH));
        confirm();
    }

    /**
     * Depth-first, so the pickers are collected in the order they appear in the layout.
     */
    private static void collect(View v, List<NumberPicker> out) {
        if (v instanceof NumberPicker) out.add((NumberPicker) v);
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
    }

    private static JSONObject activity(int id) {
        // Null when the server holds no activity with that id.
        return Server.db().find("liveActivities", "id", id);
    }

    // ---------------------------------------------------------------- jobs

    @Test
    public void listRefreshesAndLoadsMore() {
        MainActivity main = activities();
        RecyclerView list = list(main);
        screenshot(main, "a-list");
        // the community's activities, the newest first, each with the phase it is in
        assertEquals("最美庭院评选", cell(list, 2, R.id.recycler_live_activity_title));
        assertEquals("投票中...", cell(list, 2, R.id.recycler_live_activity_name));
        assertEquals("中秋晚会节目征集", cell(list, 0, R.id.recycler_live_activity_title));
        assertEquals("报名中...", cell(list, 0, R.id.recycler_live_activity_name));

        // 21 more on the server: a pull shows the first page of 20, the list's end the next page
        JSONArray all = Server.db().list("liveActivities");
        // Adds 21 copies of activity 1 with ids 10 to 30 and titles 活动0 to 活动20, giving 24 in all;
        // the pull must list the newest 20 with 活动20 first, and scrolling to the end loads the
        // last 4, ending with the oldest original.
        for (int i = 0; i < 21; i++) all.add(Db.copy(activity(1)).fluentPut("id", 10 + i).fluentPut("title", "活动" + i));
        drag((View) list.getParent(), 0, 600);
        waitUntil("the first page", () -> list.getAdapter().getItemCount() == 20);
        assertEquals("活动20", cell(list, 0, R.id.recycler_live_activity_title));
        list.scrollBy(0, 100000);
        waitUntil("the next page", () -> list.getAdapter().getItemCount() == 24);
        assertEquals("最美庭院评选", cell(list, 23, R.id.recycler_live_activity_title));
    }

    @Test
    public void detailShowsPicturesContentAndParticipants() {
        MainActivity main = activities();
        ActivityDetailActivity d = detail(main, "最美庭院评选");
        screenshot(d, "a-detail");
        assertEquals("翠苑一区中心花园", text(d, R.id.live_activity_addresstext));
        assertEquals("主办方:翠苑一区业委会", text(d, R.id.live_activity_organizer));
        assertEquals("我要投票", text(d, R.id.activity_demail_voteBtn));
        // The voting activity starts with one vote, and so with one participant picture in the
        // box.
        assertEquals("1", text(d, R.id.live_activity_vote_num));
        assertEquals(1, ((ViewGroup) d.findViewById(R.id.live_activity_person_box)).getChildCount());
        assertEquals(View.VISIBLE, d.findViewById(R.id.activity_demail_comment).getVisibility());

        // the pictures: the banner holds both, a tap previews them
        ViewPager pages = (ViewPager) ((ViewGroup) d.findViewById(R.id.live_activity_logo)).getChildAt(0);
        assertEquals(2, pages.getAdapter().getCount());
        tap(pages.getChildAt(0));
        Intent preview = shadowOf(d).getNextStartedActivity();
        assertEquals(2, ((List<?>) preview.getSerializableExtra("IMAGE_INFO")).size());

        // the content opens in full and closes to four lines
        TextView content = d.findViewById(R.id.live_activity_content);
        tap(d, R.id.live_activity_content_more);
        assertEquals("缩回", text(d, R.id.live_activity_content_more));
        // The more button toggles between 100 lines, shown as 缩回, and 4 lines, shown as 展开.
        assertEquals(100, content.getMaxLines());
        screenshot(d, "a-detail-open");
        tap(d, R.id.live_activity_content_more);
        assertEquals("展开", text(d, R.id.live_activity_content_more));
        assertEquals(4, content.getMaxLines());

        // the place (the view with id 2131296812) opens the map
        tap(d, 2131296812);
        Activity map = follow(d);
        assertTrue(map instanceof AddressActivity);
        assertEquals("位置", text(map, R.id.top_title));

        // the participants
        tap(d, R.id.live_activity_person_show);
        PersonParticipateActivity people = follow(d);
        screenshot(people, "a-people");
        assertEquals("投票", text(people, R.id.top_title));
        assertEquals(1, ((RecyclerView) people.findViewById(R.id.person_recyclerview)).getAdapter().getItemCount());
        assertTrue(withText(root(people), "王五") != null);
    }

    @Test
    public void releaseNeedsTitleAndShowsInList() {
        MainActivity main = activities();
        tap(main, R.id.live_camera);
        ActivityReleaseActivity release = follow(main);
        // Submitting without a title is refused, and the server's count of activities stays the
        // same.
        int before = Server.db().list("liveActivities").size();
        tap(release, R.id.activity_release_submit);
        assertEquals("请输入主题", toast());
        assertEquals(before, Server.db().list("liveActivities").size());

        type(release, R.id.activity_release_theme, "楼道清洁日");
        type(release, R.id.activity_release_address, "翠苑一区3幢");
        type(release, R.id.activity_release_sponsor, "3幢楼长");
        type(release, R.id.activity_release_content, "选出大家方便的清洁日。");
        type(release, R.id.vote_new_item_editOne, "周六");
        type(release, R.id.vote_new_item_editTwo, "周日");
        // The vote starts on the dialog's first day, ends 3 days later, and the activity starts 5
        // days after that first day.
        pick(release, R.id.activity_release_vote_start, 0);
        pick(release, R.id.activity_release_vote_end, 3);
        pick(release, R.id.activity_release_activity_start, 5);
        screenshot(release, "a-release");
        pastClickGuard(); // past ClickUtils' fast-click guard of the first tap
        tap(release, R.id.activity_release_submit);
        waitUntil("the release", release::isFinishing);

        // The new record is looked up by id before + 1, so with the three starting activities it
        // is id 4.
        JSONObject made = activity(before + 1);
        assertEquals("楼道清洁日", made.getString("title"));
        assertEquals(1, made.getIntValue("typeid"));
        assertEquals(2, made.getJSONArray("voteItemList").size());
        assertEquals("3幢楼长", made.getJSONArray("orgList").getJSONObject(0).getString("name"));
        // the list refreshes and shows it first
        waitUntil("the new activity listed", () -> "楼道清洁日".equals(cell(list(main), 0, R.id.recycler_live_activity_title)));
        screenshot(main, "a-list-released");
    }

    @Test
    public void voteCountsAndListsTheVoter() {
        MainActivity main = activities();
        ActivityDetailActivity d = detail(main, "最美庭院评选");
        tap(d, R.id.activity_demail_voteBtn);
        ActivityVoteActivity vote = follow(d);
        RecyclerView options = vote.findViewById(R.id.vote_comment_list);
        waitUntil("the options", () -> options.getChildCount() == 2);
        // Before voting, option one has 0 of the single vote and option two all of it; after this
        // user votes for option one, it shows 1 of 2 votes, that is 1票 50%.
        assertEquals("0票 0%", text(options.getChildAt(0), R.id.vote_add_num));
        assertEquals("1票 100%", text(options.getChildAt(1), R.id.vote_add_num));
        tap(vote, R.id.vote_submit);
        assertEquals("请选择投票选项", toast());

        tap(options.getChildAt(0));
        tap(vote, R.id.vote_submit);
        waitUntil("the new count", () -> options.getChildCount() == 2 && "1票 50%".equals(text(options.getChildAt(0), R.id.vote_add_num)));
        screenshot(vote, "a-vote");
        // The new record is the second in voteRecordList and holds item 1 and USER's name.
        JSONObject record = activity(1).getJSONArray("voteRecordList").getJSONObject(1);
        assertEquals(1, record.getIntValue("itemid"));
        assertEquals(USER, record.getString("username"));

        // back on the detail: two voters, both listed
        tap(vote, R.id.top_prev);
        // giveResult hands the vote screen's result back, which makes the detail reload its count
        // to 2.
        giveResult(d, vote);
        waitUntil("the detail's count", () -> "2".equals(text(d, R.id.live_activity_vote_num)));
        tap(d, R.id.live_activity_person_show);
        PersonParticipateActivity people = follow(d);
        assertEquals(2, ((RecyclerView) people.findViewById(R.id.person_recyclerview)).getAdapter().getItemCount());
        assertTrue(withText(root(people), "张三") != null);
    }

    /** Activity 3 votes first; its vote is over, so the detail offers the sign-up. */
    @Test
    public void signUpAfterTheVote() {
        MainActivity main = activities();
        ActivityDetailActivity d = detail(main, "中秋晚会节目征集");
        // The vote of this activity is over, so the button and label switch to signing up, and the
        // count starts at 0.
        assertEquals("我要报名", text(d, R.id.activity_demail_voteBtn));
        assertEquals("报名人数", text(d, R.id.live_activity_votetext));
        assertEquals("0", text(d, R.id.live_activity_vote_num));
        tap(d, R.id.activity_demail_voteBtn);
        ActivityVoteActivity sign = follow(d);
        RecyclerView options = sign.findViewById(R.id.vote_comment_list);
        waitUntil("the sign-up options", () -> options.getChildCount() == 1);
        assertEquals("我要报名", text(sign, R.id.top_title));
        tap(options.getChildAt(0));
        tap(sign, R.id.vote_submit);
        // Signing up stores one record in singRecordList, and the detail then shows one person
        // under the 报名 title.
        waitUntil("the sign-up", () -> "提交成功".equals(toast()));
        assertEquals(1, activity(3).getJSONArray("singRecordList").size());
        screenshot(sign, "a-sign");
        tap(sign, R.id.top_prev);
        giveResult(d, sign);
        waitUntil("the detail's count", () -> "1".equals(text(d, R.id.live_activity_vote_num)));
        tap(d, R.id.live_activity_person_show);
        PersonParticipateActivity people = follow(d);
        assertEquals("报名", text(people, R.id.top_title));
        assertTrue(withText(root(people), "张三") != null);
    }

    /** A vote that went through leaves with RESULT_OK; one the server refused leaves without it. */
    @Test
    public void refusedVoteReturnsNoResult() {
        MainActivity main = activities();
        JSONObject a = activity(1);
        // Puts a vote record for member 1, dated at the vote's start, into the server before
        // opening the detail, so the server answers that this user has already voted.
        a.getJSONArray("voteRecordList").add(new JSONObject().fluentPut("MemberID", 1).fluentPut("itemid", 1).fluentPut("creattime", a.getString("voteStartTime")));
        ActivityDetailActivity d = detail(main, "最美庭院评选");
        tap(d, R.id.activity_demail_voteBtn);
        ActivityVoteActivity vote = follow(d);
        RecyclerView options = vote.findViewById(R.id.vote_comment_list);
        waitUntil("the options", () -> options.getChildCount() == 2);
        tap(options.getChildAt(1));
        tap(vote, R.id.vote_submit);
        waitUntil("the refusal", () -> "已投票".equals(toast()));
        // The refused vote adds nothing: only the record already there and the one added above
        // remain.
        assertEquals(2, a.getJSONArray("voteRecordList").size());
        tap(vote, R.id.top_prev);
        // Without a successful vote the screen sets no result, so it leaves with RESULT_CANCELED.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(vote).getResultCode());
    }

    @Test
    public void commentsAddTwoAndReply() {
        MainActivity main = activities();
        ActivityDetailActivity d = detail(main, "最美庭院评选");
        tap(d, R.id.activity_detail_iComment);
        VoteCommentActivity comments = follow(d);
        RecyclerView rows = comments.findViewById(R.id.vote_comment_xRecyclerView);
        waitUntil("the comments", () -> rows.getChildCount() == 1);
        // Sending an empty comment is refused with a toast.
        tap(comments, R.id.vote_comment_send);
        assertEquals("评论内容不能为空", toast());

        type(comments, R.id.vote_comment_edit, "第一条");
        tap(comments, R.id.vote_comment_send);
        waitUntil("the first", () -> rows.getChildCount() == 2);
        type(comments, R.id.vote_comment_edit, "第二条");
        tap(comments, R.id.vote_comment_send);
        waitUntil("the second", () -> rows.getChildCount() == 3);
        // The newest comment comes first, so the second one sent sits above the first.
        assertEquals("第二条", text(rows.getChildAt(0), R.id.vote_content));
        assertEquals("第一条", text(rows.getChildAt(1), R.id.vote_content));
        // Counts the server's comment records whose voteid is 1.
        assertEquals(4, Db.where(Server.db().list("activityComments"), "voteid", 1).size());

        // a reply to the first one shows under it
        tap(rows.getChildAt(1));
        assertEquals("回复 张三:", ((TextView) comments.findViewById(R.id.vote_comment_edit)).getHint().toString());
        type(comments, R.id.vote_comment_edit, "收到");
        tap(comments, R.id.vote_comment_send);
        // A reply adds no row; it shows in the reply box of the comment it answers, so the row
        // count stays 3.
        waitUntil("the reply", () -> rows.getChildCount() == 3 && rows.getChildAt(1).findViewById(R.id.reply_box).getVisibility() == View.VISIBLE);
        screenshot(comments, "a-comments");
        assertNull(withText(rows.getChildAt(0), "收到"));
        // The reply line begins with three full-width spaces, then the author's name and the
        // reply.
        assertTrue(withText(rows.getChildAt(1), "　　　张三: 收到") != null);

        // the detail's preview was told of the new comments
        RecyclerView preview = d.findViewById(R.id.activity_detail_commentList);
        // The detail's comment preview was refreshed and lists the newest comment first.
        waitUntil("the preview", () -> preview.getChildCount() == 3 && "第二条".equals(text(preview.getChildAt(0), R.id.vote_content)));
        ((android.support.v4.widget.NestedScrollView) d.findViewById(R.id.activity_demail_comment).getParent().getParent()).scrollTo(0, 10000);
        // Runs the main looper so the scroll is drawn before the screenshot.
        idle();
        screenshot(d, "a-detail-comments");
    }
}
