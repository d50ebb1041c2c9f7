package veltefen.jjsqzg.com.dedhyz;

import android.app.Activity;
import android.app.Dialog;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.view.View;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import veltefen.jjsqzg.com.dedhyz.View.Activity.Main.MainActivity;
import veltefen.jjsqzg.com.dedhyz.View.Activity.Reg.LoginActivity;

/**
 * The README's start command (not a test: `mvn -B test -Dtest=StartApp`): the app from its launcher
 * screen as a first run, with the server in-process, through the guide, the city and community
 * choice and each tab of the main screen, saving a screenshot of each screen to screens/.
 */
public class StartApp extends AppTest {

    @Test
    public void start() {
        Activity a = launch();
        for (int page = 0; page < 3; page++) {
            ((ViewPager) a.findViewById(R.id.welcome_page)).setCurrentItem(page, false);
            idle();
            screenshot(a, "01-welcome-" + (page + 1));
        }
        tap(lastGuidePage(a));
        // The city: province, city, area (SelectCityActivity), then the community (LocationCityActivity).
        String[][] steps = {{"02-province", "浙江省"}, {"03-city", "杭州市"}, {"04-area", "西湖区"}, {"05-community", "翠苑一区"}};
        for (String[] step : steps) {
            a = follow(a);
            pick(a, step[0], step[1]);
        }
        // Choosing a community needs a user: the log-in screen opens first, then the choice goes on.
        LoginActivity login = follow(a);
        type(login, R.id.edit_text_mobile, USER);
        type(login, R.id.edit_text_password, PASSWORD);
        screenshot(login, "06-login");
        tap(login, R.id.login_button);
        waitUntil("log-in", login::isFinishing);
        pick(a, "07-community-again", steps[3][1]);
        MainActivity main = follow(a);
        String[] tabs = {"08-home", "09-neighbours", "10-lock", "11-shop", "12-mine"};
        for (int i = 0; i < tabs.length; i++) {
            tab(main, i);
            settle();
            screenshot(main, tabs[i]);
            if (i == 0) {
                View products = main.findViewById(R.id.rll_seconds_kill);
                ((NestedScrollView) products.getParent().getParent()).scrollTo(0, products.getTop());
                idle();
                screenshot(main, "08-home-products");
            }
            Dialog lock = ShadowDialog.getLatestDialog();
            if (i == 2 && lock != null && lock.isShowing()) {
                screenshot(lock.getWindow().getDecorView(), "10-lock-dialog");
                lock.dismiss();
            }
        }
    }

    /** Waits for the list row with the text, saves the screen, and taps the row. */
    private void pick(Activity a, String screen, String text) {
        waitUntil(text + " on " + screen, () -> shown(a, text) != null);
        screenshot(a, screen);
        tapText(a, text);
    }
}
