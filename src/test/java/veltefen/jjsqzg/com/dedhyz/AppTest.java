package veltefen.jjsqzg.com.dedhyz;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import server.Server;
import veltefen.jjsqzg.com.dedhyz.Controller.Conf.Constants;
import veltefen.jjsqzg.com.dedhyz.Controller.Util.ClickUtils;
import veltefen.jjsqzg.com.dedhyz.View.Activity.Main.MainActivity;
import veltefen.jjsqzg.com.dedhyz.View.Activity.Reg.LoginActivity;
import veltefen.jjsqzg.com.dedhyz.View.Activity.RunStart.RunStartActivity;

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

    /** What crashed in any thread during the test (the app's own handler would end the process). */
    private final java.util.List<Throwable> crashes = new java.util.concurrent.CopyOnWriteArrayList<>();

    @Before
    public void fresh() throws Exception {
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> {
            e.printStackTrace(System.out);
            crashes.add(e);
        });
        Server.reset();
        // The app keeps its state in static fields; a new run of the app starts without it.
        for (Field f : Constants.class.getDeclaredFields()) {
            if (Modifier.isStatic(f.getModifiers()) && !Modifier.isFinal(f.getModifiers())) {
                f.setAccessible(true);
                f.set(null, f.getType() == boolean.class ? (Object) false : f.getType() == int.class ? (Object) 0 : null);
            }
        }
        Field last = ClickUtils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.set(null, 0L);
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
        View root = a.getWindow().getDecorView();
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
}
