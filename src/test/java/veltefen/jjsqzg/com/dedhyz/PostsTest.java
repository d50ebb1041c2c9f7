/*
 * Robolectric tests of the community posts page on the neighbours tab: the list with refresh and
 * paging, praise, releasing a post with pictures, a scope or a video, the detail screen's comments
 * and replies, the owner page and the picture browser. Most tests start through posts(), which
 * logs a user in and waits for the three posts that user may see, then act by taps and typing.
 * Results are checked on screen and in the server's livePosts and postReplies collections. The
 * last tests cover a user without a house and a logged-out start.
 */
package veltefen.jjsqzg.com.dedhyz;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lzy.ninegrid.NineGridView;

import org.junit.Test;

import java.io.FileOutputStream;

import server.Db;
import server.Server;
import veltefen.jjsqzg.com.dedhyz.View.Activity.Index.Live.LiveDyn.ImageBrowserActivity;
import veltefen.jjsqzg.com.dedhyz.View.Activity.Index.Live.LiveDyn.MessageAddressSelectActivity;
import veltefen.jjsqzg.com.dedhyz.View.Activity.Index.Live.LiveDyn.MessageDetailActivity;
import veltefen.jjsqzg.com.dedhyz.View.Activity.Index.Live.LiveDyn.MessageLookSelectActivity;
import veltefen.jjsqzg.com.dedhyz.View.Activity.Index.Live.LiveDyn.MessageReleaseActivity;
import veltefen.jjsqzg.com.dedhyz.View.Activity.Index.Live.LiveDyn.OwnerMainActivity;
import veltefen.jjsqzg.com.dedhyz.View.Activity.Main.MainActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The community posts of the neighbours tab, from the app's start, with the server answering. */
public class PostsTest extends AppTest {

    // ---------------------------------------------------------------- helpers

    /** The app started by the user, on the neighbours tab's posts page, with three posts listed. */
    private MainActivity posts(String phone) {
        MainActivity main = loggedIn(phone);
        neighbours(main, 1);
        // USER sees three of the four stored posts; waiting for them makes sure the first load has
        // finished before any test acts.
        waitUntil("the posts", () -> list(main).getAdapter().getItemCount() == 3);
        return main;
    }

    private static RecyclerView list(Activity a) {
        return a.findViewById(R.id.xrecycler_dyn);
    }

    private String content(RecyclerView list, int position) {
        return text(row(list, position), R.id.live_dyn_content);
    }

    private static JSONObject post(int id) {
        // Null when no stored post has that id.
        return Server.db().find("livePosts", "id", id);
    }

    /** The posts page's release button, then "photo" in the pop-up it shows. */
    private MessageReleaseActivity release(MainActivity main) {
        tap(main, R.id.live_camera);
        // The release button only opens a pop-up; its photo entry starts the release screen.
        tap(popup().findViewById(R.id.pop_photo));
        return follow(main);
    }

    // ---------------------------------------------------------------- jobs

    @Test
    public void listRefreshesAndLoadsMore() {
        MainActivity main = posts(USER);
        RecyclerView list = list(main);
        screenshot(main, "p-list");
        // the newest first, with author, place, praises and replies
        View first = row(list, 0);
        assertEquals("3幢门口的快递柜坏了，已报物业。", text(first, R.id.live_dyn_content));
        assertEquals("张三", text(first, R.id.live_dyn_name));
        assertEquals("翠苑一区 1幢", text(first, R.id.live_dyn_address));
        View last = row(list, 2);
        assertEquals("楼下的桂花开了，满院都香。", text(last, R.id.live_dyn_content));
        // The oldest of the three posts has one praise and one reply.
        assertEquals("1", text(last, R.id.live_dyn_loveNum));
        assertEquals("1", text(last, R.id.live_dyn_commentNum));

        // 20 more on the server: a pull shows the first page of 20, the list's end the next page
        JSONArray all = Server.db().list("livePosts");
        // Twenty copies of post 2, with ids 10 to 29 and contents 动态0 to 动态19, join the four
        // stored posts.
        for (int i = 0; i < 20; i++) all.add(Db.copy(post(2)).fluentPut("id", 10 + i).fluentPut("Content", "动态" + i));
        row(list, 0);
        // Dragging the list's parent down by 600 pulls to refresh.
        drag((View) list.getParent(), 0, 600);
        // The first page holds 20 rows, so only the new posts show, the last one added first.
        waitUntil("the first page", () -> list.getAdapter().getItemCount() == 20);
        assertEquals("动态19", content(list, 0));
        // Scrolling far past the end makes the list ask for the next page, which adds the three
        // older posts: 20 + 3 = 23.
        list.scrollBy(0, 100000);
        waitUntil("the next page", () -> list.getAdapter().getItemCount() == 23);
        assertEquals("楼下的桂花开了，满院都香。", content(list, 22));
    }

    @Test
    public void praiseAndTakeItBack() {
        MainActivity main = posts(USER);
        // Row 2 is post 1, which already holds one praise, from user 2.
        View row = row(list(main), 2);
        tap(row.findViewById(R.id.live_dy_love));
        waitUntil("the praise", () -> "点赞成功".equals(toast()));
        // The row's count rises from 1 to 2, and post 1 now holds two praises.
        assertEquals("2", text(row, R.id.live_dyn_loveNum));
        assertEquals(2, post(1).getJSONArray("zan").size());
        screenshot(main, "p-praised");

        tap(row.findViewById(R.id.live_dy_love));
        waitUntil("the praise taken back", () -> "取消点赞".equals(toast()));
        assertEquals("1", text(row, R.id.live_dyn_loveNum));
        // Taking the praise back removes only USER's, leaving user 2's.
        assertEquals(2, post(1).getJSONArray("zan").getJSONObject(0).getIntValue("Userid"));
        assertEquals(1, post(1).getJSONArray("zan").size());
    }

    @Test
    public void releaseWithPicturesAndScope() throws Exception {
        MainActivity main = posts(USER);
        MessageReleaseActivity release = release(main);
        tap(release, R.id.message_send);
        // Sending with no text is refused.
        assertEquals("请输入内容", toast());

        // who sees it: the users of the community
        tap(release, R.id.message_look_box);
        MessageLookSelectActivity look = follow(release);
        // Picking the community scope finishes the look screen and writes its name back on the
        // release screen; the post later stores it as userscope 2.
        tap(look, R.id.look_estate);
        tap(look, R.id.address_select);
        assertTrue(look.isFinishing());
        assertEquals("本小区内", text(release, R.id.message_look));
        // its place: the screen lists nothing to pick and goes back
        tap(release, R.id.message_address_box);
        MessageAddressSelectActivity place = follow(release);
        tap(place, R.id.address_cancel);
        assertTrue(place.isFinishing());

        // two pictures from the picker
        RecyclerView pictures = release.findViewById(R.id.record_img);
        // The first cell of the picture list opens the picker.
        tap(pictures.getChildAt(0));
        pickPhotos(release, picture("photo0", 0xff3366cc), picture("photo1", 0xffcc6633));
        // The two pictures plus the cell that opens the picker make three.
        assertEquals(3, pictures.getAdapter().getItemCount());
        type(release, R.id.message_edit, "新来的邻居，请多关照。");
        screenshot(release, "p-release");
        pastClickGuard(); // a second tap within a second is taken for a double tap
        tap(release, R.id.message_send);
        waitUntil("the release", release::isFinishing);

        // The new post gets id 5, after the four stored posts, and its author is user 1, the
        // logged-in USER.
        JSONObject made = post(5);
        assertEquals("新来的邻居，请多关照。", made.getString("Content"));
        assertEquals(2, made.getIntValue("userscope"));
        assertEquals(1, made.getIntValue("userid"));
        assertEquals(2, made.getJSONArray("pics").size());
        // the list reloads and shows it first, with its pictures
        RecyclerView list = list(main);
        // The page reloads with four posts and shows the new one first.
        waitUntil("the new post listed", () -> list.getAdapter().getItemCount() == 4 && "新来的邻居，请多关照。".equals(content(list, 0)));
        // The nine-grid holds one view per uploaded picture.
        assertEquals(2, ((NineGridView) row(list, 0).findViewById(R.id.live_dyn_nine_grid_view)).getChildCount());
        screenshot(main, "p-list-released");
    }

    @Test
    public void detailRepliesTwice() {
        MainActivity main = posts(USER);
        tap(row(list(main), 2));
        MessageDetailActivity d = follow(main);
        RecyclerView replies = d.findViewById(R.id.message_detail_commentlist);
        // Waits for both the content and the one stored reply to show.
        waitUntil("the detail", () -> "楼下的桂花开了，满院都香。".equals(text(d, R.id.message_detail_content)) && replies.getChildCount() == 1);
        assertEquals("张三", text(d, R.id.live_dyn_name));
        assertEquals("翠苑一区 1幢", text(d, R.id.message_detail_address));
        assertEquals(1, ((ViewGroup) d.findViewById(R.id.message_detail_loveBox)).getChildCount());
        tap(d, R.id.message_detail_submit);
        // An empty comment is refused before any request.
        assertEquals("输入内容不能为空", toast());

        type(d, R.id.message_detail_edit, "一起去闻闻");
        tap(d, R.id.message_detail_submit);
        waitUntil("the comment", () -> replies.getChildCount() == 2);
        assertEquals("评论成功", toast());
        // a reply to 李四's
        tap(replies.getChildAt(0));
        // Tapping the existing reply makes the next message a reply to its author, shown in the
        // edit's hint.
        assertEquals("回复李四:", ((TextView) d.findViewById(R.id.message_detail_edit)).getHint().toString());
        type(d, R.id.message_detail_edit, "谢谢");
        tap(d, R.id.message_detail_submit);
        waitUntil("the reply", () -> replies.getChildCount() == 3);
        assertEquals("回复成功", toast());
        View reply = replies.getChildAt(2);
        assertEquals("谢谢", text(reply, R.id.message_reply_content));
        // Only the reply shows its parent box; the plain comment above it hides it.
        assertEquals(View.VISIBLE, reply.findViewById(R.id.message_reply_box).getVisibility());
        assertEquals("李四:", text(reply, R.id.message_reply_parent));
        assertEquals(View.GONE, replies.getChildAt(1).findViewById(R.id.message_reply_box).getVisibility());
        screenshot(d, "p-detail");
        JSONArray stored = Server.db().list("postReplies");
        assertEquals(3, stored.size());
        // The third stored reply points at reply 1, the one tapped.
        assertEquals(1, stored.getJSONObject(2).getIntValue("replyid"));
    }

    @Test
    public void ownerPageListsTheOwnersPosts() {
        MainActivity main = posts(USER);
        // Tapping the author's icon on the first post opens that author's page.
        tap(row(list(main), 0).findViewById(R.id.live_dyn_icon));
        OwnerMainActivity owner = follow(main);
        RecyclerView rows = owner.findViewById(R.id.owner_xRecyclerView);
        waitUntil("the owner's posts", () -> rows.getAdapter().getItemCount() == 2);
        screenshot(owner, "p-owner");
        assertEquals("个人主页", text(owner, R.id.top_title));
        assertEquals("3幢门口的快递柜坏了，已报物业。", content(rows, 0));
        assertEquals("楼下的桂花开了，满院都香。", content(rows, 1));
    }

    @Test
    public void imageBrowserPagesThroughPictures() {
        MainActivity main = posts(USER);
        NineGridView grid = row(list(main), 2).findViewById(R.id.live_dyn_nine_grid_view);
        // Post 1 has three pictures; tapping the second opens the browser at position 1.
        assertEquals(3, grid.getChildCount());
        tap(grid.getChildAt(1));
        ImageBrowserActivity browser = follow(main);
        ViewPager pages = browser.findViewById(R.id.banner);
        ViewGroup dots = browser.findViewById(R.id.indicatorBox);
        assertEquals(3, pages.getAdapter().getCount());
        assertEquals(1, pages.getCurrentItem());
        assertEquals(3, dots.getChildCount());
        // The dot of the current page uses bg_lg_the_selected.
        assertEquals(R.mipmap.bg_lg_the_selected, shadowOf(((ImageView) dots.getChildAt(1)).getDrawable()).getCreatedFromResId());
        // Dragging left by 80% of the width turns to the next page, and the selected dot moves
        // from 1 to 2.
        drag(pages, -pages.getWidth() * 0.8f, 0);
        waitUntil("the next picture", () -> pages.getCurrentItem() == 2);
        screenshot(browser, "p-browser");
        assertEquals(R.mipmap.bg_lg_the_selected, shadowOf(((ImageView) dots.getChildAt(2)).getDrawable()).getCreatedFromResId());
        assertEquals(R.mipmap.bg_lg_uncheck, shadowOf(((ImageView) dots.getChildAt(1)).getDrawable()).getCreatedFromResId());
    }

    // ---------------------------------------------------------------- rules and errors

    /** USER2 has no house: sees the public posts and the own private one, not the community's own; cannot post. */
    @Test
    public void userWithoutHouseSeesPublicPostsAndCannotPost() throws Exception {
        MainActivity main = posts(USER2);
        RecyclerView list = list(main);
        // USER2's three visible posts, in the order the list shows them.
        assertEquals("记得周五交停车费", content(list, 0));
        assertEquals("周末有一起打羽毛球的邻居吗？", content(list, 1));
        assertEquals("楼下的桂花开了，满院都香。", content(list, 2));

        MessageReleaseActivity release = release(main);
        type(release, R.id.message_edit, "大家好");
        tap(release, R.id.message_send);
        // The release is refused and nothing is stored: the four posts remain.
        waitUntil("the refusal", () -> "请先绑定房屋".equals(toast()));
        assertFalse(release.isFinishing());
        assertEquals(4, Server.db().list("livePosts").size());
    }

    /** Not logged in: no posts and no release; logging in loads them. */
    @Test
    public void loggedOutShowsNothingUntilLogIn() {
        MainActivity main = launchReturning(1);
        neighbours(main, 1);
        settle();
        // Logged out, the list stays empty even after settling, and the release button only shows
        // a toast.
        assertEquals(0, list(main).getAdapter().getItemCount());
        tap(main, R.id.live_camera);
        assertEquals("未登录", toast());
        login(USER, PASSWORD);
        // Logging in loads the posts into the same main screen without starting it again.
        waitUntil("the posts", () -> list(main).getAdapter().getItemCount() == 3);
    }

    /** The video recorder: a recording goes to the release screen and shows in the list as a video. */
    @Test
    public void recordedVideoIsReleased() throws Exception {
        MainActivity main = posts(USER);
        tap(main, R.id.live_camera);
        tap(popup().findViewById(R.id.pop_video));
        // The video entry of the pop-up starts the recorder.
        Activity recorder = follow(main);
        // the system makes the preview's surface, the camera records into the file
        SurfaceView surface = recorder.findViewById(R.id.video_recorder_surface);
        // Robolectric does not create the preview surface itself, so each registered callback is
        // told it exists before recording can start.
        for (SurfaceHolder.Callback c : shadowOf(surface).getFakeSurfaceHolder().getCallbacks()) c.surfaceCreated(surface.getHolder());
        tap(recorder, R.id.video_recorder_record);
        // The first tap starts recording and relabels the button to stop; the second stops it and
        // starts the release screen.
        assertEquals("停止", text(recorder, R.id.video_recorder_record));
        tap(recorder, R.id.video_recorder_record);
        MessageReleaseActivity release = follow(recorder);
        // The release screen gets the recording's path in the "video" extra; writing a few bytes
        // there gives the file content to upload.
        try (FileOutputStream out = new FileOutputStream(release.getIntent().getStringExtra("video"))) {
            out.write(new byte[]{0, 0, 0, 24});
        }
        type(release, R.id.message_edit, "小区的早晨");
        tap(release, R.id.message_send);
        waitUntil("the release", release::isFinishing);
        // The post's first media entry is the uploaded .mp4.
        assertTrue(post(5).getJSONArray("pics").getString(0).endsWith(".mp4"));
        RecyclerView list = list(main);
        waitUntil("the new post listed", () -> list.getAdapter().getItemCount() == 4);
        View row = row(list, 0);
        // A video post shows the video container and hides the picture grid.
        assertEquals(View.VISIBLE, row.findViewById(R.id.live_dyn_video_container).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.live_dyn_nine_grid_view).getVisibility());
        screenshot(main, "p-list-video");
    }
}
