package veltefen.jjsqzg.com.dedhyz.Controller.Util;

import java.util.Locale;

/**
 * String checks and formats for the shop service's values.
 */
public class StringUtil {

    /**
     * True for null, blank text and the text "null" (any case), as TextUtil.isEmpty.
     */
    public static boolean isEmptyandnull(String text) {
        return TextUtil.isEmpty(text);
    }

    /**
     * The service's time "2017-10-10T12:30:00.123" as "2017-10-10 12:30:00". Empty input gives "".
     */
    public static String getTimeFormat(String time) {
        if (isEmptyandnull(time)) {
            return "";
        }
        String text = time.trim().replace('T', ' ');
        int dot = text.indexOf('.');
        if (dot > 0) {
            text = text.substring(0, dot);
        }
        return text;
    }

    /**
     * The number with three decimals, e.g. 1.5 gives "1.500".
     */
    public static String getDoubleTo3String(double value) {
        return String.format(Locale.US, "%.3f", value);
    }
}
