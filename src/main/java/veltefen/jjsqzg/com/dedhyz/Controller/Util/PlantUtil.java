/*
 * Display-only transformation for an input field: lowercase letters appear in uppercase while the
 * field's stored text stays as typed.
 */
package veltefen.jjsqzg.com.dedhyz.Controller.Util;

import android.text.method.ReplacementTransformationMethod;

/**
 * 车牌输入框的显示方式：小写字母显示为大写。
 */
public class PlantUtil extends ReplacementTransformationMethod {

    /**
     * Matched with UPPER by index.
     */
    private static final char[] LOWER = "abcdefghijklmnopqrstuvwxyz".toCharArray();
    private static final char[] UPPER = "ABCDEFGHIJKLMNOPQRSTUVWXYZ".toCharArray();

    @Override
    protected char[] getOriginal() {
        return LOWER;
    }

    @Override
    protected char[] getReplacement() {
        return UPPER;
    }
}
