package veltefen.jjsqzg.com.dedhyz.Controller.Util;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Conversions between time strings, dates and milliseconds, and spans relative to now.
 */
public class TimeUtils {
    /**
     * "yyyy-MM-dd HH:mm:ss"
     */
    public static final DateFormat DEFAULT_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
    /**
     * The services' time "yyyy-MM-dd'T'HH:mm:ss"
     */
    public static final DateFormat TIME_FORMAT = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault());

    private static final long SEC = 1000L;
    private static final long MIN = 60 * SEC;
    private static final long HOUR = 60 * MIN;
    private static final long DAY = 24 * HOUR;

    public static long getNowMills() {
        return System.currentTimeMillis();
    }

    public static String millis2String(long millis) {
        return millis2String(millis, DEFAULT_FORMAT);
    }

    public static String millis2String(long millis, DateFormat format) {
        synchronized (format) {
            return format.format(new Date(millis));
        }
    }

    /**
     * Milliseconds of the time text in the given format; -1 when it does not parse.
     */
    public static long string2Millis(String time, DateFormat format) {
        if (time == null) {
            return -1;
        }
        try {
            synchronized (format) {
                return format.parse(time).getTime();
            }
        } catch (ParseException e) {
            return -1;
        }
    }

    public static String date2String(Date date, DateFormat format) {
        if (date == null) {
            return "";
        }
        synchronized (format) {
            return format.format(date);
        }
    }

    /**
     * The span between now and the time ("yyyy-MM-dd HH:mm:ss"), in at most precision units out
     * of 天, 小时, 分钟, 秒, 毫秒, e.g. "1天2小时3分钟" for precision 3. "" when the time does not
     * parse.
     */
    public static String getFitTimeSpanByNow(String time, int precision) {
        long millis = string2Millis(time, DEFAULT_FORMAT);
        if (millis == -1) {
            return "";
        }
        long span = Math.abs(System.currentTimeMillis() - millis);
        String[] units = {"天", "小时", "分钟", "秒", "毫秒"};
        long[] sizes = {DAY, HOUR, MIN, SEC, 1};
        precision = Math.min(Math.max(precision, 1), 5);
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < precision; i++) {
            if (span >= sizes[i]) {
                long n = span / sizes[i];
                span -= n * sizes[i];
                sb.append(n).append(units[i]);
            }
        }
        if (sb.length() == 0) {
            sb.append("0").append(units[precision - 1]);
        }
        return sb.toString();
    }

    /**
     * A friendly text for the time: "刚刚", "x秒前", "x分钟前", "今天 HH:mm", "昨天 HH:mm" or the date.
     * "" for a negative (unparsed) time.
     */
    public static String getFriendlyTimeSpanByNow(long millis) {
        if (millis < 0) {
            return "";
        }
        long now = System.currentTimeMillis();
        long span = now - millis;
        if (span < 0) {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(new Date(millis));
        }
        if (span < SEC) {
            return "刚刚";
        } else if (span < MIN) {
            return span / SEC + "秒前";
        } else if (span < HOUR) {
            return span / MIN + "分钟前";
        }
        long todayStart = startOfDay(now);
        if (millis >= todayStart) {
            return new SimpleDateFormat("今天 HH:mm", Locale.getDefault()).format(new Date(millis));
        } else if (millis >= todayStart - DAY) {
            return new SimpleDateFormat("昨天 HH:mm", Locale.getDefault()).format(new Date(millis));
        }
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date(millis));
    }

    /**
     * The date ("yyyy-MM-dd") the given number of months ago.
     */
    public static String getMonthsTimeBefore(int months) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.MONTH, -months);
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(c.getTime());
    }

    /**
     * Tomorrow's date ("yyyy-MM-dd"), so that a range ending there holds all of today.
     */
    public static String getNowTimeAfterOneDay() {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, 1);
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(c.getTime());
    }

    private static long startOfDay(long millis) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(millis);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }
}
