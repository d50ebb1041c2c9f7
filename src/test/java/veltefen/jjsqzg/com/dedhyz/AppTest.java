package veltefen.jjsqzg.com.dedhyz;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.amap.api.location.AMapLocation;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import me.iwf.photopicker.PhotoPicker;
import me.iwf.photopicker.PhotoPickerActivity;
import server.Server;
import veltefen.jjsqzg.com.dedhyz.Controller.Conf.Constants;
import veltefen.jjsqzg.com.dedhyz.Controller.Util.ClickUtils;
import veltefen.jjsqzg.com.dedhyz.View.Activity.Main.MainActivity;
import veltefen.jjsqzg.com.dedhyz.View.Activity.Reg.LoginActivity;
import veltefen.jjsqzg.com.dedhyz.View.Activity.RunStart.RunStartActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the app's tests: the server (stubs/server) answers in-process, fresh from its data file
 * for each test, and the app starts as a phone starts it, from RunStartActivity. The helpers below
 * follow the screens the app opens, type, tap and wait for the server's answers.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class AppTest {

    /** A user of the data file whose house is authenticated; the other one, USER2, is not. */
    protected static final String USER = "13800000001";
    protected static final String USER2 = "13800000002";
    protected static final String PASSWORD = "123456";

    @BeforeClass
    public static void server() {
        Server.start();
    }

    /** The addresses of the requests that the app sent in this test, in order. */
    protected static final java.util.List<okhttp3.HttpUrl> sent = new java.util.concurrent.CopyOnWriteArrayList<>();
    /** When set, the app's next request fails as on a lost network. */
    protected static volatile boolean failNext;
    private static okhttp3.OkHttpClient client;

    /** What crashed in any thread during the test (the app's own handler would end the process). */
    private final java.util.List<Throwable> crashes = new java.util.concurrent.CopyOnWriteArrayList<>();

    @Before
    public void fresh() throws Exception {
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> {
            e.printStackTrace(System.out);
            crashes.add(e);
        });
        Server.reset();
        // The app keeps its state in static fields (the cart screen its list); a new run of the app starts without it.
        for (Field f : Constants.class.getDeclaredFields()) {
            if (Modifier.isStatic(f.getModifiers()) && !Modifier.isFinal(f.getModifiers())) {
                f.setAccessible(true);
                f.set(null, f.getType() == boolean.class ? (Object) false : f.getType() == int.class ? (Object) 0 : null);
            }
        }
        veltefen.jjsqzg.com.dedhyz.View.Activity.User.List.Cart.ShoppingCartActivity.list_order = new java.util.ArrayList<>();
        pastClickGuard();
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        // The user answers the permission requests with "allow".
        shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.CALL_PHONE, Manifest.permission.CAMERA, Manifest.permission.READ_CONTACTS,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.RECORD_AUDIO);
        // SysApplication.onCreate has read the (empty) storage already: read it again.
        Constants.sharedStorage = new veltefen.jjsqzg.com.dedhyz.Controller.Sys.SharedStorage.SharedStorage(app());
        Constants.location = new veltefen.jjsqzg.com.dedhyz.Field.LocalLocation();
        sent.clear();
        failNext = false;
        if (client == null) client = com.lzy.okgo.OkGo.getInstance().getOkHttpClient();
        Field okHttp = com.lzy.okgo.OkGo.class.getDeclaredField("okHttpClient");
        okHttp.setAccessible(true);
        okHttp.set(com.lzy.okgo.OkGo.getInstance(), client.newBuilder().addInterceptor(chain -> {
            sent.add(chain.request().url());
            if (failNext) {
                failNext = false;
                throw new java.io.IOException("network lost");
            }
            return chain.proceed(chain.request());
        }).build());
    }

    /** The last request that sent the parameter. */
    protected static okhttp3.HttpUrl sentWith(String parameter) {
        for (int i = sent.size() - 1; i >= 0; i--) {
            if (sent.get(i).queryParameter(parameter) != null) return sent.get(i);
        }
        throw new AssertionError("no request sent " + parameter);
    }

    @After
    public void noCrash() {
        // The app is gone: what it still waits for must not answer into the next test.
        com.lzy.okgo.OkGo.getInstance().cancelAll();
        if (!crashes.isEmpty()) throw new AssertionError("crashed", crashes.get(0));
    }

    protected static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Starts the app from its launcher screen and returns the screen it goes on to. */
    protected Activity launch() {
        Activity start = Robolectric.buildActivity(RunStartActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        return follow(start);
    }

    /**
     * Starts the app as a user who has run it before in the given community (what the first run
     * stores: not first run, the district and the community picked), and returns MainActivity.
     */
    protected MainActivity launchReturning(int communityId) {
        JSONObject community = Server.db().community(String.valueOf(communityId));
        assertNotNull("community " + communityId + " in seed.json", community);
        Constants.sharedStorage.setFirstRun(false);
        Constants.sharedStorage.setCommunity(JSON.toJSONString(community));
        Constants.sharedStorage.setUserCity(JSON.toJSONString(Server.db().find("regions", "Id", community.get("AreaID"))));
        Constants.community = JSON.parseObject(JSON.toJSONString(community),
                veltefen.jjsqzg.com.dedhyz.Field.Community.DataBean.class);
        Activity next = launch();
        assertTrue("the app went on to " + next, next instanceof MainActivity);
        idle();
        return (MainActivity) next;
    }

    /** Builds the screen that {@code from} started last, with the intent it was started with. */
    @SuppressWarnings("unchecked")
    protected <T extends Activity> T follow(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull(from.getClass().getSimpleName() + " started no screen", next);
        return open(next);
    }

    /** Builds and shows the screen an intent names, as the system does when it is started. */
    @SuppressWarnings("unchecked")
    protected <T extends Activity> T open(Intent intent) {
        try {
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            T a = (T) Robolectric.buildActivity(cls, intent).setup().get();
            idle();
            return a;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The screen as the system builds it again from the state it saved, after the app's process was ended in the background. */
    @SuppressWarnings("unchecked")
    protected <T extends Activity> T restore(T a) {
        android.os.Bundle state = new android.os.Bundle();
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnSaveInstanceState(a, state);
        T again = (T) Robolectric.buildActivity(a.getClass(), a.getIntent()).setup(state).get();
        idle();
        return again;
    }

    /** Hands the result that {@code child} finished with back to {@code parent}, which started it for a result. */
    protected void giveResult(Activity parent, Activity child) {
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        idle();
    }

    /** Runs what is due on the main thread, the server's answers that have come in included. */
    protected void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the app work (its requests go to the server on other threads) until the condition holds. */
    protected void waitUntil(String what, Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 15000;
        try {
            while (true) {
                shadowOf(Looper.getMainLooper()).idle();
                if (condition.call()) return;
                if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for " + what);
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS);
            }
        } catch (AssertionError e) {
            throw e;
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Waits a little for answers that the test does not look for (a list that stays empty). */
    protected void settle() {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Taps a view. */
    protected void tap(View v) {
        assertNotNull(v);
        assertTrue(v + " is not tappable", v.performClick());
        idle();
    }

    /** Taps the view with the id in the activity. */
    protected void tap(Activity a, int id) {
        tap(a.findViewById(id));
    }

    /** Types into a text field, replacing its text. */
    protected void type(Activity a, int id, String text) {
        EditText e = a.findViewById(id);
        assertNotNull(e);
        e.setText(text);
        idle();
    }

    protected String text(Activity a, int id) {
        TextView t = a.findViewById(id);
        return t.getText().toString();
    }

    /** The text of the toast shown last, or null. */
    protected String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Taps the bottom tab at the index (0 home, 1 neighbours, 2 lock, 3 shop, 4 mine). */
    protected void tab(MainActivity main, int index) {
        ViewGroup tabs = (ViewGroup) ((ViewGroup) main.findViewById(R.id.uiview_navigtionTab)).getChildAt(1);
        tap(tabs.getChildAt(index));
        idle();
    }

    /** Logs in through the app's log-in screen, as the app opens it for a user who is not logged in. */
    protected void login(String phone, String password) {
        LoginActivity login = open(new Intent(app(), LoginActivity.class));
        type(login, R.id.edit_text_mobile, phone);
        type(login, R.id.edit_text_password, password);
        tap(login, R.id.login_button);
        waitUntil("log-in", () -> Constants.userInfo != null || login.isFinishing());
    }

    /** Saves a picture of the activity's window to the build folder's screens/NAME.png. */
    protected void screenshot(Activity a, String name) {
        screenshot(root(a), name);
    }

    /** Saves a picture of a window (an activity's or a dialog's) to the build folder's screens/NAME.png. */
    protected static void screenshot(View root, String name) {
        if (root.getWidth() == 0) return;
        Bitmap b = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(b));
        File dir = new File(System.getProperty("screens.dir"));
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    // ---------------------------------------------------------------- what the areas' tests share

    /** The app started at community 1 by the user, logged in. */
    protected MainActivity loggedIn(String user) {
        MainActivity main = launchReturning(1);
        login(user, PASSWORD);
        return main;
    }

    /** The app started by the user, logged in, on the user tab. */
    protected MainActivity userTab(String user) {
        MainActivity main = loggedIn(user);
        tab(main, 4);
        return main;
    }

    /** Taps the user tab's row that reads {@code name}; returns the screen it opens. */
    protected <T extends Activity> T userRow(MainActivity main, String name) {
        tap(clickable(shown(main, name)));
        return follow(main);
    }

    /** Taps the home tab's grid item that reads {@code name}, once it shows; returns the screen it opens. */
    protected <T extends Activity> T grid(MainActivity main, String name) {
        waitUntil(name, () -> shown(main, name) != null);
        tap(clickable(shown(main, name)));
        return follow(main);
    }

    /** Opens the page of the neighbours tab (0 help, 1 posts, 2 activities). */
    protected void neighbours(MainActivity main, int page) {
        tab(main, 1);
        TabLayout tabs = main.findViewById(R.id.commonTabLayout);
        tap(((ViewGroup) tabs.getChildAt(0)).getChildAt(page));
    }

    /** The guide's last page, the one that leads on. */
    protected static View lastGuidePage(Activity welcome) {
        ViewPager pager = welcome.findViewById(R.id.welcome_page);
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).hasOnClickListeners()) return pager.getChildAt(i);
        }
        throw new AssertionError("no last page");
    }

    protected static View root(Activity a) {
        return a.getWindow().getDecorView();
    }

    /** The first text view at or below v with the text, shown or not; null when none. */
    protected static TextView withText(View v, String text) {
        return first(v, text, false);
    }

    /** The first shown text view at or below v with the text; null when none. */
    protected static TextView shown(View v, String text) {
        return first(v, text, true);
    }

    protected static TextView shown(Activity a, String text) {
        return shown(root(a), text);
    }

    private static TextView first(View v, String text, boolean shownOnly) {
        if (v instanceof TextView && (!shownOnly || v.isShown()) && text.equals(((TextView) v).getText().toString())) return (TextView) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            TextView t = first(((ViewGroup) v).getChildAt(i), text, shownOnly);
            if (t != null) return t;
        }
        return null;
    }

    /** v or its nearest clickable parent; null for null. */
    protected static View clickable(View v) {
        while (v != null && !v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        return v;
    }

    /** The text of the view with the id at or below v. */
    protected static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /** The list's row at the position, scrolled to and laid out. */
    protected View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        layOut(list);
        if (list.findViewHolderForAdapterPosition(position) == null) {
            waitUntil("row " + position, () -> list.findViewHolderForAdapterPosition(position) != null);
        }
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The row of the list that shows the text (its clickable part), scrolled to; null when no row does. */
    protected static View row(RecyclerView list, String text) {
        for (int p = 0; ; p++) {
            TextView t = withText(list, text);
            if (t != null) return clickable(t);
            if (p >= list.getAdapter().getItemCount()) return null;
            list.scrollToPosition(p);
            layOut(list);
        }
    }

    /** Lays the list out again in its place, as the next frame would. */
    private static void layOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
    }

    /** Waits for the text on the screen, then taps the view that holds it and listens for taps. */
    protected void tapText(Activity a, String text) {
        waitUntil(text, () -> shown(a, text) != null);
        View v = shown(a, text);
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        tap(v);
    }

    /** Taps the row of a list view (a dialog's list) that holds the view. */
    protected void tapItem(View v) {
        View row = v;
        while (!(row.getParent() instanceof AdapterView)) row = (View) row.getParent();
        AdapterView<?> list = (AdapterView<?>) row.getParent();
        list.performItemClick(row, list.getPositionForView(row), 0);
        idle();
    }

    /** Answers the alert dialog shown last: OK or no. */
    protected void answer(boolean ok) {
        tap(ShadowDialog.getLatestDialog().findViewById(ok ? R.id.alert_ok : R.id.alert_no));
    }

    /** Confirms the dialog shown last (a picker's) by its 确定. */
    protected void confirm() {
        tap(clickable(withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定")));
    }

    /** The popup window shown last. */
    protected static View popup() {
        return shadowOf(app()).getLatestPopupWindow().getContentView();
    }

    /** Types a pay password on the keypad of the InputPwdDialogFragment that the screen shows. */
    protected void payPassword(FragmentActivity a, String password) {
        DialogFragment d = (DialogFragment) a.getSupportFragmentManager().findFragmentByTag("input");
        RecyclerView keys = d.getDialog().findViewById(R.id.input_pwd_keyboard);
        for (char c : password.toCharArray()) {
            for (int i = 0; i < keys.getChildCount(); i++) {
                if (Integer.valueOf(c - '0').equals(keys.getChildAt(i).getTag())) {
                    tap(keys.getChildAt(i));
                    break;
                }
            }
        }
    }

    /** A pull of the view by dx, dy pixels, as a finger makes it. */
    protected void drag(View v, float dx, float dy) {
        long t = SystemClock.uptimeMillis();
        float x = v.getWidth() / 2f, y = v.getHeight() / 2f;
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 4; i++) v.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, MotionEvent.ACTION_MOVE, x + dx * i / 4, y + dy * i / 4, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, x + dx, y + dy, 0));
        idle();
    }

    /** Lets the next tap past ClickUtils' guard against double taps, as a second's wait does. */
    protected static void pastClickGuard() {
        try {
            Field last = ClickUtils.class.getDeclaredField("lastClickTime");
            last.setAccessible(true);
            last.set(null, 0L);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** A picture file of one colour, as the photo picker hands back. */
    protected static String picture(String name, int color) {
        File f = new File(app().getCacheDir(), name + ".png");
        Bitmap b = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        b.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        return f.getPath();
    }

    /** The photo picker that the screen started last answers with the pictures. */
    protected void pickPhotos(Activity a, String... paths) {
        Intent picker = shadowOf(a).getNextStartedActivity();
        assertEquals(PhotoPickerActivity.class.getName(), picker.getComponent().getClassName());
        shadowOf(a).receiveResult(picker, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra(PhotoPicker.KEY_SELECTED_PHOTOS, new ArrayList<>(Arrays.asList(paths))));
        idle();
    }

    /** The phone's position (community 1), as the location service hands it to a listener. */
    protected static AMapLocation fix() {
        AMapLocation l = new AMapLocation("gps");
        l.setLatitude(30.2800);
        l.setLongitude(120.1360);
        l.setErrorCode(0);
        return l;
    }

    /** The wallet of a member in the server's state. */
    protected static JSONObject wallet(int member) {
        return Server.db().find("wallets", "MemberID", member);
    }
}
