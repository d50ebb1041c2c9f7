/*
 * Robolectric tests of the app's start: the first-run guide pager and its dots, the main screen's
 * tabs on a later run, the permission request that comes before the start goes on, and links that
 * route through RunStartActivity. Each test drives the app through AppTest helpers such as launch,
 * launchReturning, tab, tap and idle, then reads what the shadows recorded: started intents,
 * toasts, dialogs and requested permissions. getNextStartedActivity removes each intent it
 * returns, so the order of those reads decides which screen each assertion sees.
 */
package veltefen.jjsqzg.com.dedhyz;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.concurrent.TimeUnit;

import veltefen.jjsqzg.com.dedhyz.Controller.Conf.AppConstant;
import veltefen.jjsqzg.com.dedhyz.Controller.Conf.Constants;
import veltefen.jjsqzg.com.dedhyz.Controller.UiView.MainLockDialog;
import veltefen.jjsqzg.com.dedhyz.View.Activity.City.SelectCityActivity;
import veltefen.jjsqzg.com.dedhyz.View.Activity.Index.Live.LiveActivity.ActivityDetailActivity;
import veltefen.jjsqzg.com.dedhyz.View.Activity.Main.MainActivity;
import veltefen.jjsqzg.com.dedhyz.View.Activity.RunStart.RunStartActivity;
import veltefen.jjsqzg.com.dedhyz.View.Activity.Shop.Groupon.GroupProductDetailActivity;
import veltefen.jjsqzg.com.dedhyz.View.Activity.Shop.Store.StoreServerDetailActivity;
import veltefen.jjsqzg.com.dedhyz.View.Activity.Welcome.WelcomeActivity;
import veltefen.jjsqzg.com.dedhyz.View.Fragment.Main.HomeFragment;
import veltefen.jjsqzg.com.dedhyz.View.Fragment.Main.LiveFragment;
import veltefen.jjsqzg.com.dedhyz.View.Fragment.Main.ShopFragment;
import veltefen.jjsqzg.com.dedhyz.View.Fragment.Main.UserFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start, RunStartActivity to the guide (first run) or MainActivity and its tabs, and the
 * link route; a change the app sends stays in the server.
 */
public class StartTest extends AppTest {

    @Test
    public void firstRunShowsTheGuideWhoseLastPageLeadsToTheCity() {
        WelcomeActivity welcome = (WelcomeActivity) launch();
        // Launching the first time must already have created the .nomedia marker in the app's
        // directory.
        assertTrue(new File(AppConstant.JJCommunity, ".nomedia").exists());
        ViewPager pager = welcome.findViewById(R.id.welcome_page);
        LinearLayout dots = welcome.findViewById(R.id.welcome_page_potion);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(3, dots.getChildCount());
        for (int page = 0; page < 3; page++) {
            pager.setCurrentItem(page);
            idle();
            for (int d = 0; d < 3; d++) {
                // getCreatedFromResId gives the mipmap each dot's drawable was built from, so the
                // check sees which dot is lit rather than how it looks.
                int dot = shadowOf(((ImageView) dots.getChildAt(d)).getDrawable()).getCreatedFromResId();
                // Exactly one dot is on per page: on page 1, dot 0 must be guilde_option_on and
                // dots 1 and 2 guilde_option.
                assertEquals(d == page ? R.mipmap.guilde_option_on : R.mipmap.guilde_option, dot);
            }
        }
        View last = null;
        // Of the pager's attached children, only one may carry a click listener; a second one
        // fails the assertNull before it is stored.
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            if (page.hasOnClickListeners()) {
                assertNull("only the last page leads on", last);
                last = page;
            }
        }
        tap(last);
        // Tapping the last page must start the city choice and close the guide, so the back key
        // cannot return to it.
        assertEquals(SelectCityActivity.class.getName(), shadowOf(welcome).getNextStartedActivity().getComponent().getClassName());
        assertTrue(welcome.isFinishing());
    }

    @Test
    public void laterRunShowsMainWithFourTabsAndTheLockAsksForAuthentication() {
        MainActivity main = launchReturning(1);
        // The null entry marks index 2, the lock tab, which opens no fragment.
        Class<?>[] shown = {HomeFragment.class, LiveFragment.class, null, ShopFragment.class, UserFragment.class};
        for (int i = 0; i < shown.length; i++) {
            tab(main, i);
            if (shown[i] == null) {
                // Without authentication the lock tab only shows this toast and must not show the
                // lock dialog.
                assertEquals("请认证后操作", toast());
                assertFalse(ShadowDialog.getLatestDialog() instanceof MainLockDialog);
                continue;
            }
            Fragment visible = null;
            // More than one fragment may be attached; the visible one is the tab's, and the last
            // visible one wins.
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                if (f.isVisible()) visible = f;
            }
            assertEquals(shown[i], visible.getClass());
        }
    }

    @Test
    public void permissionsAskedFirstThenTheStartGoesOn() {
        String[] asked = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION};
        // With the permissions denied, the start has to ask for them before it goes anywhere.
        shadowOf(app()).denyPermissions(asked);
        RunStartActivity start = Robolectric.buildActivity(RunStartActivity.class).setup().get();
        // Two seconds of looper time run any delayed start work, so the check below would see a
        // screen that opened despite the missing permissions.
        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS);
        // The system's permission dialog, and nothing else, is what started.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(start).getNextStartedActivity().getAction());
        // A second started intent would mean the start went on without waiting for the answer.
        assertNull(shadowOf(start).getNextStartedActivity());
        assertEquals(3, shadowOf(start).getLastRequestedPermission().requestedPermissions.length);
        shadowOf(app()).grantPermissions(asked);
        // The result is handed in directly, with the request code the activity is expected to use,
        // since no real system dialog answers.
        start.onRequestPermissionsResult(998, asked, new int[]{PackageManager.PERMISSION_GRANTED,
                PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        idle();
        assertEquals(WelcomeActivity.class.getName(), shadowOf(start).getNextStartedActivity().getComponent().getClassName());
    }

    /** A link with type, id and token opens MainActivity, then the screen its type names. */
    @Test
    public void linkOpensTheScreenItsTypeNames() {
        // Each row holds the link's query, the screen it must open, the extra's key and its value;
        // the value's type matters, so 15 and 9 must arrive as ints and "7" as a string.
        Object[][] links = {
                {"type=1&servicetype=2&id=15", StoreServerDetailActivity.class, "productid", 15},
                {"type=2&id=7", GroupProductDetailActivity.class, "id", "7"},
                {"type=3&id=9", ActivityDetailActivity.class, "id", 9},
        };
        for (Object[] link : links) {
            Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse("http://userwy.api.sample.example/APPIndexAdvPage/De_VoteDetail.html?" + link[0] + "&token=tk"))
                    .addCategory(Intent.CATEGORY_BROWSABLE).setPackage(app().getPackageName());
            // The manifest's intent filter must route the browsable link to RunStartActivity.
            assertEquals(RunStartActivity.class.getName(),
                    app().getPackageManager().resolveActivity(view, 0).activityInfo.name);
            RunStartActivity start = Robolectric.buildActivity(RunStartActivity.class, view).setup().get();
            // 1300 ms lets the delayed routing run before the started intents are read.
            shadowOf(Looper.getMainLooper()).idleFor(1300, TimeUnit.MILLISECONDS);
            // The screens started, the last one first.
            Intent detail = shadowOf(start).getNextStartedActivity();
            assertEquals(((Class<?>) link[1]).getName(), detail.getComponent().getClassName());
            // assertEquals compares the boxed value, so an Integer 7 would not equal the string
            // "7".
            assertEquals(link[3], detail.getExtras().get((String) link[2]));
            assertEquals(MainActivity.class.getName(), shadowOf(start).getNextStartedActivity().getComponent().getClassName());
            // The link's token=tk must be stored as the session token.
            assertEquals("tk", Constants.shareEntity.getToken());
        }
    }
}
