package veltefen.jjsqzg.com.dedhyz;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

import veltefen.jjsqzg.com.dedhyz.View.Activity.Main.MainActivity;
import veltefen.jjsqzg.com.dedhyz.View.Activity.Reg.LoginActivity;
import veltefen.jjsqzg.com.dedhyz.View.Activity.Welcome.WelcomeActivity;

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
        tap(lastGuidePage((WelcomeActivity) a));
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
                draw(lock.getWindow().getDecorView(), "10-lock-dialog");
                lock.dismiss();
            }
        }
    }

    /** Waits for the list row with the text, saves the screen, and taps the row. */
    private void pick(Activity a, String screen, String text) {
        View root = a.getWindow().getDecorView();
        waitUntil(text + " on " + screen, () -> find(root, text) != null);
        screenshot(a, screen);
        View row = find(root, text);
        while (!row.hasOnClickListeners()) row = (View) row.getParent();
        tap(row);
    }

    private static View find(View v, String text) {
        if (v instanceof TextView && v.isShown() && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }

    private static View lastGuidePage(WelcomeActivity a) {
        ViewPager pager = a.findViewById(R.id.welcome_page);
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).hasOnClickListeners()) return pager.getChildAt(i);
        }
        throw new AssertionError("no last page");
    }

    /** Saves a picture of a dialog's window, beside the screens. */
    private static void draw(View root, String name) {
        Bitmap b = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(b));
        try (FileOutputStream out = new FileOutputStream(new File(System.getProperty("screens.dir"), name + ".png"))) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
