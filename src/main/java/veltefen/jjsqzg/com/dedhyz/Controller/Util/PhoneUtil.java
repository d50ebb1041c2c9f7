package veltefen.jjsqzg.com.dedhyz.Controller.Util;

import java.util.regex.Pattern;

/**
 * Mobile numbers shown as names: tells whether a text is a mobile number and hides its last four
 * digits.
 */
public class PhoneUtil {

    private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");

    private PhoneUtil() {
    }

    /**
     * True for an 11-digit mainland mobile number, e.g. "13812345678".
     */
    public static boolean isPhoneNum(String phone) {
        return phone != null && PHONE.matcher(phone.trim()).matches();
    }

    /**
     * Replaces the last four digits by stars: "13812345678" gives "1381234****". Shorter text is
     * returned as it is.
     */
    public static String getPhoneLastReplace(String phone) {
        if (phone == null || phone.length() < 4) {
            return phone;
        }
        return phone.substring(0, phone.length() - 4) + "****";
    }
}
