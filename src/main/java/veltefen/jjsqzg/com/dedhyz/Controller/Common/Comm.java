/*
 * Static helpers shared across the app: view lookup and pixel conversion, prompt dialogs, input
 * checks and MD5, a persistent device id, login gating with JPush alias and tag registration,
 * screenshots, image saving and preview, and reading and wording time strings. The shared state
 * read here is Constants.userInfo, Constants.house and Constants.community for login and push, and
 * the comm_device preferences file for the device id. Every time helper goes through
 * formatDate(String), which normalises ISO-style text and then tries DATE_PATTERNS in order, so
 * all of them agree on what counts as unparseable.
 */
package veltefen.jjsqzg.com.dedhyz.Controller.Common;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import cn.jpush.android.api.JPushInterface;

import com.lzy.ninegrid.ImageInfo;
import com.lzy.ninegrid.preview.ImagePreviewActivity;

import veltefen.jjsqzg.com.dedhyz.Controller.Conf.AppConstant;
import veltefen.jjsqzg.com.dedhyz.Controller.Conf.Constants;
import veltefen.jjsqzg.com.dedhyz.Controller.UiView.UiAlertDialog;
import veltefen.jjsqzg.com.dedhyz.Controller.Util.TextUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.Serializable;
import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.TimerTask;
import java.util.UUID;
import java.util.regex.Pattern;

/**
 * 公共方法
 */
public class Comm {

    /**
     * getUuid stores its id under this file and key; renaming either makes every device generate a
     * new id on its next call.
     */
    private static final String PREFS_DEVICE = "comm_device";
    private static final String KEY_UUID = "uuid";
    /**
     * Longest first on purpose: DateFormat.parse(String) stops once the pattern is satisfied and
     * ignores any trailing text, so trying "yyyy-MM-dd" first would accept a full timestamp and
     * silently drop its time of day.
     */
    private static final String[] DATE_PATTERNS = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd"};

    /**
     * findViewById的简方法
     */
    @SuppressWarnings("unchecked")
    public static <T extends View> T getView(View view, int id) {
        // The cast is unchecked, so a wrong T fails with ClassCastException at the caller's
        // assignment rather than here; an id not found gives null.
        return (T) view.findViewById(id);
    }

    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel instead of truncating: 1dp at
        // density 1.5 is 1.5, plus 0.5 gives 2.0, so 2px rather than 1.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 提示框，带确定和取消两个按钮，点击结果交给监听
     */
    public static UiAlertDialog AlertTip(Context context, String message, UiAlertDialog.UiAlertDialogLinster linster) {
        // The listener is attached before ShowData, so it is in place by the time the dialog is
        // shown.
        UiAlertDialog dialog = new UiAlertDialog(context);
        dialog.setTitle("提示");
        dialog.setContent(message);
        dialog.addUiAlertDialogLinster(linster);
        dialog.ShowData();
        return dialog;
    }

    /**
     * 提示框，oneButton 为 true 时只有确定按钮
     */
    public static UiAlertDialog AlertTip(Context context, String message, boolean oneButton) {
        UiAlertDialog dialog = new UiAlertDialog(context);
        dialog.setTitle("提示");
        dialog.setContent(message);
        // This overload attaches no listener; the flag only changes the button layout.
        if (oneButton) {
            dialog.setOneButton();
        }
        dialog.ShowData();
        return dialog;
    }

    /**
     * 手机号码：1 开头的 11 位数字
     */
    public static boolean IsMoblie(String mobile) {
        // Null gives false instead of throwing; only the leading 1 and the total of eleven digits
        // are checked, so spaces, dashes or a +86 prefix make it fail.
        return mobile != null && Pattern.matches("^1\\d{10}$", mobile);
    }

    /**
     * 大写的 32 位 MD5 十六进制串
     */
    public static String MD5(String text) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            // A null text throws NullPointerException here, before the try's catch clauses apply.
            byte[] bytes = digest.digest(text.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : bytes) {
                // Masking with 0xff maps each signed byte to 0..255 before formatting, so -1
                // becomes "FF"; 16 bytes at two digits each always give 32 characters.
                sb.append(String.format("%02X", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException | IOException e) {
            // UnsupportedEncodingException is the IOException caught here; every Java platform
            // must provide both MD5 and UTF-8, so this path turns checked exceptions into an
            // unchecked one.
            throw new IllegalStateException(e);
        }
    }

    /**
     * 当前的秒级时间戳
     */
    public static String timestamp() {
        // Integer division drops the milliseconds: 12999 ms gives "12".
        return String.valueOf(System.currentTimeMillis() / 1000);
    }

    /**
     * 系统的 API 版本
     */
    public static int currentapiVersion() {
        return Build.VERSION.SDK_INT;
    }

    /**
     * 设备标识：第一次生成后保存在 SharedPreferences 中，之后不变
     */
    public static String getUuid(Context context) {
        // The application context is used so the preferences lookup never keeps an Activity; the
        // id lives only in app-private storage, so clearing the app's data produces a new one.
        SharedPreferences sp = context.getApplicationContext().getSharedPreferences(PREFS_DEVICE, Context.MODE_PRIVATE);
        String uuid = sp.getString(KEY_UUID, null);
        if (uuid == null) {
            // Dashes are removed, leaving 32 hex characters.
            uuid = UUID.randomUUID().toString().replace("-", "");
            // apply writes to disk in the background, but the in-memory preferences already hold
            // the value, so an immediate second call returns the same id.
            sp.edit().putString(KEY_UUID, uuid).apply();
        }
        return uuid;
    }

    /**
     * 是否已登录（有当前用户信息）；未登录时打开登录页
     */
    public static boolean isLogin(Context context) {
        // Calling this also opens LoginActivity when no user is set, so it is not a
        // side-effect-free check.
        if (Constants.userInfo == null) {
            context.startActivity(new Intent(context, veltefen.jjsqzg.com.dedhyz.View.Activity.Reg.LoginActivity.class));
        }
        return Constants.userInfo != null;
    }

    /**
     * 推送：以会员 ID 作别名，以小区 ID 作标签
     */
    public static void initJpush(Context context) {
        // Without a user nothing is registered, because the alias is the member id.
        if (Constants.userInfo == null) {
            return;
        }
        // The sequence numbers 1 and 2 identify the alias and tag requests; clearJpush uses the
        // same two numbers.
        JPushInterface.setAlias(context, 1, String.valueOf(Constants.userInfo.getMemberID()));
        Set<String> tags = new HashSet<>();
        // A bound house's community takes precedence over the chosen community; with neither, the
        // tag set sent is empty.
        if (Constants.house != null) {
            tags.add(String.valueOf(Constants.house.getCommunity()));
        } else if (Constants.community != null && Constants.community.getCommunityID() != null) {
            tags.add(Constants.community.getCommunityID());
        }
        JPushInterface.setTags(context, 2, tags);
    }

    /**
     * 退出登录时清除推送的别名和标签
     */
    public static void clearJpush(Context context) {
        // Removes what initJpush set, using the same sequence numbers 1 and 2.
        JPushInterface.deleteAlias(context, 1);
        JPushInterface.cleanTags(context, 2);
    }

    /**
     * 应用是否处于后台
     */
    public static boolean isBackground(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
        // With no process list to inspect, the app counts as in the background.
        if (processes == null) {
            return true;
        }
        for (ActivityManager.RunningAppProcessInfo info : processes) {
            // Only the process named after the package is checked, so other processes of the app
            // are ignored; only IMPORTANCE_FOREGROUND counts as foreground, so a merely visible
            // app reads as background.
            if (info.processName.equals(context.getPackageName())) {
                return info.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
            }
        }
        // A package missing from the list also counts as background.
        return true;
    }

    /**
     * 解除输入法对已销毁页面视图的引用
     */
    public static void fixSoftInputLeaks(Context context) {
        if (context == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) {
            return;
        }
        // These private field names vary between Android versions; a name that is absent throws
        // NoSuchFieldException, which is caught per name so the remaining names are still tried.
        String[] names = {"mCurRootView", "mServedView", "mNextServedView"};
        for (String name : names) {
            try {
                Field field = InputMethodManager.class.getDeclaredField(name);
                field.setAccessible(true);
                Object value = field.get(imm);
                // Only views created with this exact context are cleared, so views belonging to
                // another live page keep their references.
                if (value instanceof View && ((View) value).getContext() == context) {
                    field.set(imm, null);
                }
            } catch (NoSuchFieldException | IllegalAccessException ignored) {
                // 该系统版本没有此字段
            }
        }
    }

    /**
     * 两个数的精确运算，op 为 + - * /
     */
    public static float FloatBig(float a, float b, String op) {
        // Float.toString gives the short decimal form, so 0.1f becomes 0.1 instead of the long
        // binary expansion new BigDecimal(float) would produce; 0.1 + 0.2 is then exactly 0.3
        // before conversion back.
        BigDecimal x = new BigDecimal(Float.toString(a));
        BigDecimal y = new BigDecimal(Float.toString(b));
        BigDecimal r;
        // Any op other than "+", "-" or "/" multiplies; a null op throws NullPointerException from
        // the string switch.
        switch (op) {
            case "+":
                r = x.add(y);
                break;
            case "-":
                r = x.subtract(y);
                break;
            case "/":
                // Keeping 10 decimal places with HALF_UP avoids the ArithmeticException an exact
                // divide throws for 1/3; dividing by zero still throws.
                r = x.divide(y, 10, RoundingMode.HALF_UP);
                break;
            default:
                r = x.multiply(y);
                break;
        }
        // floatValue rounds to the nearest float, so the exact decimal is lost again on return.
        return r.floatValue();
    }

    /**
     * 图标着色：未选中用 normalColor，选中用 selectColor（颜色资源）
     */
    public static Drawable ImgViewSelect(Context context, int resId, int normalColor, int selectColor) {
        // Each state gets its own mutated copy; without mutate both tints would land on the
        // resource's shared constant state and every use of this icon would take the last tint.
        Drawable normal = DrawableCompat.wrap(ContextCompat.getDrawable(context, resId).mutate());
        DrawableCompat.setTint(normal, ContextCompat.getColor(context, normalColor));
        Drawable selected = DrawableCompat.wrap(ContextCompat.getDrawable(context, resId).mutate());
        DrawableCompat.setTint(selected, ContextCompat.getColor(context, selectColor));
        StateListDrawable drawable = new StateListDrawable();
        // States are matched in the order added, so selected or pressed use the selected tint and
        // the empty set, added last, catches all other states; adding it first would hide the
        // other two.
        drawable.addState(new int[]{android.R.attr.state_selected}, selected);
        drawable.addState(new int[]{android.R.attr.state_pressed}, selected);
        drawable.addState(new int[]{}, normal);
        return drawable;
    }

    /**
     * Looks up the platform's status_bar_height dimen by name and returns 0 when it is not found.
     */
    public static int getStatusHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    /**
     * Reports the default display's full width in pixels, not the width of any particular window
     * or view.
     */
    public static int getWmWidth(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        return dm.widthPixels;
    }

    /**
     * Both version getters fall back to a neutral value (0 or an empty string) when getPackageInfo
     * yields null.
     */
    public static int getVersionCode(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null ? 0 : info.versionCode;
    }

    public static String getVersionName(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null ? "" : info.versionName;
    }

    /**
     * NameNotFoundException for the app's own package becomes null here.
     */
    private static PackageInfo getPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /**
     * 当前页面的截图
     */
    public static Bitmap takeScreenShot(Activity activity) {
        View view = activity.getWindow().getDecorView();
        // Width and height are floored at 1 because createBitmap throws for a zero size, as
        // happens before the first layout; such a call returns a 1×1 bitmap.
        int width = Math.max(view.getWidth(), 1);
        int height = Math.max(view.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * 把图片存为应用目录下的 jpg 文件，返回路径；失败返回 null
     */
    public static String saveBitmap(Context context, Bitmap bitmap) {
        // If the app folder neither exists nor can be created, the file goes to the external files
        // directory, or to the internal files directory when external storage is unavailable.
        File dir = new File(AppConstant.JJCommunity);
        if (!dir.exists() && !dir.mkdirs()) {
            dir = context.getExternalFilesDir(null) != null ? context.getExternalFilesDir(null) : context.getFilesDir();
        }
        // Named after the current millisecond, so two saves in the same millisecond write to the
        // same file.
        File file = new File(dir, System.currentTimeMillis() + ".jpg");
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            return file.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            // Closing in finally releases the stream on both the success and failure paths; a
            // failure to close is ignored once the result is decided.
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    /**
     * 读取本地图片，文件不存在返回 null
     */
    public static Bitmap getDiskBitmap(String path) {
        File file = new File(path);
        if (!file.exists()) {
            return null;
        }
        // decodeFile also returns null for a file it cannot decode, so null means either missing
        // or unreadable.
        return BitmapFactory.decodeFile(path);
    }

    /**
     * 打开大图预览，从 position 开始
     */
    public static void startImagePreview(Context context, List<String> imgList, int position, View view) {
        // Every ImageInfo gets the bounds of the one view passed in, whichever image it describes.
        ArrayList<ImageInfo> infos = new ArrayList<>();
        int[] points = new int[2];
        view.getLocationInWindow(points);
        for (String url : imgList) {
            ImageInfo info = new ImageInfo();
            info.setThumbnailUrl(url);
            info.setBigImageUrl(url);
            info.imageViewWidth = view.getWidth();
            info.imageViewHeight = view.getHeight();
            info.imageViewX = points[0];
            // Window coordinates include the status bar, so its height is subtracted: a view at
            // y=300 under a 72px bar gives 228.
            info.imageViewY = points[1] - getStatusHeight(context);
            infos.add(info);
        }
        Intent intent = new Intent(context, ImagePreviewActivity.class);
        Bundle bundle = new Bundle();
        // ArrayList is Serializable, so the cast always succeeds; position selects the image shown
        // first.
        bundle.putSerializable("IMAGE_INFO", (Serializable) infos);
        bundle.putInt("CURRENT_ITEM", position);
        intent.putExtras(bundle);
        // A non-Activity context such as the application context cannot start an activity without
        // FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * 保留两位小数
     */
    public static String formatDouble(double value) {
        return TextUtil.keepTwoDouble(value);
    }

    /**
     * 按 yyyy-MM-dd HH:mm:ss（或省去秒、时分）解析，无法解析返回 null
     */
    public static Date formatDate(String time) {
        if (time == null) {
            return null;
        }
        // Normalises ISO-style text first: "T" becomes a space, "Z" is dropped and everything from
        // the first dot is cut, so yyyy-MM-ddTHH:mm:ss.SSSZ reduces to yyyy-MM-dd HH:mm:ss, read
        // in the device time zone.
        String text = time.trim().replace('T', ' ').replace("Z", "");
        int dot = text.indexOf('.');
        if (dot > 0) {
            text = text.substring(0, dot);
        }
        // The first pattern that parses wins.
        for (String pattern : DATE_PATTERNS) {
            Date date = formatDate(text, pattern);
            if (date != null) {
                return date;
            }
        }
        return null;
    }

    /**
     * 按给定格式解析，无法解析返回 null
     */
    public static Date formatDate(String time, String pattern) {
        if (time == null) {
            return null;
        }
        // A new SimpleDateFormat per call because that class is not thread-safe.
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.getDefault());
        // Non-lenient parsing rejects out-of-range fields such as month 13 instead of rolling them
        // into the next year.
        format.setLenient(false);
        try {
            return format.parse(time);
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * 时间字符串转毫秒，无法解析返回 -1
     */
    public static long formatTime(String time) {
        // Fails with -1, while formatTimes fails with 0; both parse the same way.
        Date date = formatDate(time);
        return date == null ? -1 : date.getTime();
    }

    /**
     * 时间字符串（可带 T 和毫秒）转毫秒，无法解析返回 0
     */
    public static long formatTimes(String time) {
        Date date = formatDate(time);
        // 0 for failure cannot be told apart from a time parsed as exactly the epoch.
        return date == null ? 0 : date.getTime();
    }

    /**
     * 是否已过了给定的时间；无法解析时视为未过
     */
    public static boolean overTime(String time) {
        Date date = formatDate(time);
        // Null or unparseable text counts as not yet passed.
        return date != null && System.currentTimeMillis() > date.getTime();
    }

    /**
     * 距现在多久以前，如 "3分钟前"，超过 30 天显示日期
     */
    public static String timeBefore(String time) {
        Date date = formatDate(time);
        if (date == null) {
            // Unparseable text is returned unchanged, so null in gives null out.
            return time;
        }
        long span = System.currentTimeMillis() - date.getTime();
        // Each bucket truncates, so 119 seconds gives "1分钟前" and 47 hours gives "1天前"; a future
        // time has a negative span and so shows "刚刚".
        if (span < 60 * 1000L) {
            return "刚刚";
        } else if (span < 60 * 60 * 1000L) {
            return span / (60 * 1000L) + "分钟前";
        } else if (span < 24 * 60 * 60 * 1000L) {
            return span / (60 * 60 * 1000L) + "小时前";
        } else if (span < 30 * 24 * 60 * 60 * 1000L) {
            return span / (24 * 60 * 60 * 1000L) + "天前";
        }
        // Thirty days or more fall back to the plain date in the device locale.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(date);
    }

    /**
     * 距 end 还剩多久，如 "2天3小时"、"5小时20分钟"、"8分钟"
     */
    public static String timeLeft(long end, long now) {
        // Clamped at 0, so a past end shows "0分钟". Hours and minutes are remainders within the
        // larger unit and seconds are always dropped: 2 days 3 hours 40 minutes gives "2天3小时", and
        // 59 seconds left gives "0分钟".
        long span = Math.max(end - now, 0);
        long days = span / (24 * 60 * 60 * 1000L);
        long hours = span / (60 * 60 * 1000L) % 24;
        long minutes = span / (60 * 1000L) % 60;
        if (days > 0) {
            return days + "天" + hours + "小时";
        } else if (hours > 0) {
            return hours + "小时" + minutes + "分钟";
        }
        return minutes + "分钟";
    }

    /**
     * A new task that runs the tick of {@code old}: a Timer takes a task only once, so a countdown
     * whose task cannot be reset schedules this one in its place.
     */
    public static TimerTask renewedTask(final TimerTask old) {
        // The wrapper keeps a reference to old and calls its run, so any state kept in old carries
        // on into the new schedule; cancelling one task does not cancel the other.
        return new TimerTask() {
            @Override
            public void run() {
                old.run();
            }
        };
    }

    /**
     * now 与 time 之间相隔的时长，取最大的单位，如 "3天"、"2小时"、"5分钟"、"10秒"
     */
    public static String timeRemaining(long now, Long time) {
        // A null time gives an empty string.
        if (time == null) {
            return "";
        }
        // The absolute value gives the same label for past and future, and only the largest whole
        // unit is kept: 90 minutes gives "1小时", 59 seconds gives "59秒".
        long span = Math.abs(now - time);
        if (span >= 24 * 60 * 60 * 1000L) {
            return span / (24 * 60 * 60 * 1000L) + "天";
        } else if (span >= 60 * 60 * 1000L) {
            return span / (60 * 60 * 1000L) + "小时";
        } else if (span >= 60 * 1000L) {
            return span / (60 * 1000L) + "分钟";
        }
        return span / 1000L + "秒";
    }
}
