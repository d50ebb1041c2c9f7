package veltefen.jjsqzg.com.dedhyz.Controller.Util;

import java.io.UnsupportedEncodingException;

/**
 * Turns Chinese names into their pinyin initials for the contacts index. The first-level Chinese
 * characters of GB2312 are ordered by pinyin, so a character's code (area * 100 + position) tells
 * its initial from the table below; other characters are kept as they are.
 */
public class CharacterParser {

    /**
     * The first GB2312 code of each initial, then the end of the first level.
     */
    private static final int[] CODES = {1601, 1637, 1833, 2078, 2274, 2302, 2433, 2594, 2787, 3106,
            3212, 3472, 3635, 3722, 3730, 3858, 4027, 4086, 4390, 4558, 4684, 4925, 5249, 5590};
    private static final char[] INITIALS = {'a', 'b', 'c', 'd', 'e', 'f', 'g', 'h', 'j', 'k', 'l',
            'm', 'n', 'o', 'p', 'q', 'r', 's', 't', 'w', 'x', 'y', 'z'};

    private static CharacterParser instance = new CharacterParser();

    public static CharacterParser getInstance() {
        return instance;
    }

    /**
     * The name spelled by its characters' pinyin initials, e.g. "张三" gives "zs" and "Tom" stays
     * "Tom". A null name gives "".
     */
    public String getSelling(String chs) {
        StringBuilder sb = new StringBuilder();
        if (chs == null) return "";
        for (int i = 0; i < chs.length(); i++) {
            sb.append(initial(chs.charAt(i)));
        }
        return sb.toString();
    }

    private char initial(char c) {
        if (c < 128) return c;
        byte[] bytes;
        try {
            bytes = String.valueOf(c).getBytes("GB2312");
        } catch (UnsupportedEncodingException e) {
            return c;
        }
        if (bytes.length != 2) return c;
        int code = ((bytes[0] & 0xff) - 160) * 100 + ((bytes[1] & 0xff) - 160);
        for (int i = 0; i < INITIALS.length; i++) {
            if (code >= CODES[i] && code < CODES[i + 1]) {
                return INITIALS[i];
            }
        }
        return c;
    }
}
