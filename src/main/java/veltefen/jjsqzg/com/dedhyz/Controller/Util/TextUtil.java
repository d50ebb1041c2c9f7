/*
 * String, list, time and phone-number helpers for the UI, all static. htmlToText, timeFormat and
 * secretPhone run isEmpty first, which also treats blank text and the word null in any case as
 * empty. setTelUrl and its private helper turn the first 11-digit number in a text into a tappable
 * link that asks before opening the dialer.
 */
package veltefen.jjsqzg.com.dedhyz.Controller.Util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import veltefen.jjsqzg.com.dedhyz.Controller.Common.Comm;
import veltefen.jjsqzg.com.dedhyz.Controller.UiView.UiAlertDialog;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 字符串操作的工具
 */

public class TextUtil {

    private TextUtil() {

    }

    /**
     * 判断字符串是否为null、空白或"null"
     *
     * @param str 待校验字符串
     * @return {@code true}: 空<br> {@code false}: 不为空
     */
    public static boolean isEmpty(@Nullable CharSequence str) {
        // Trims before testing, so "  " and " NULL " both count as empty; null input returns true.
        boolean b = true;
        if (str != null) {
            String s = str.toString().trim();
            b = TextUtils.isEmpty(s) || TextUtils.equals(s.toLowerCase(), "null");
        }

        return b;
    }

    /**
     * 判断字符串是否不为空
     *
     * @param str 待校验字符串
     * @return {@code true}: 不为空<br> {@code false}: 空
     */
    public static boolean isNotEmpty(@Nullable CharSequence str) {
        return !isEmpty(str);
    }

    /**
     * 判断集合是否为null或长度为0
     *
     * @param list
     * @return
     */
    public static boolean isEmptyList(@Nullable List list) {
        return list == null || list.size() == 0;
    }

    /**
     * 判断集合不为null且长度不为0
     *
     * @param list
     * @return
     */
    public static boolean isNotEmptyList(@Nullable List list) {
        return !isEmptyList(list);
    }

    /**
     * 剔除Html标签
     *
     * @param htmlStr 一串字符串
     * @return
     */

    public static String htmlToText(@Nullable String htmlStr) {
        // Blank input and the text null both return an empty string.
        if (isEmpty(htmlStr))
            return "";
        String normalStr = htmlStr; // 输出的普通文本
        String regExHtml = "(?i)\\<head>[\\s\\S]*?</head>"; // head部分
        String regExHtmlNote = "\\<!--[\\s\\S]*?-->";
        String regExXML = "\\<![\\s\\S]*?>";
        String regExStyle = "(?i)\\<style[^>]*>[\\s\\S]*?</style>"; // 定义STYLE的正则表达式
        String regExScript = "(?i)\\<script[^>]*>[\\s\\S]*?</script>"; // 定义SCRIPT的正则表达式
        String regExWord = "(?i)\\<w:[^>]+>[\\s\\S]*?</w:[^>]+>"; //word文档样式
        String regExXml = "(?i)\\<xml>[\\s\\S]*?</xml>";
        String regExHtml1 = "(?i)\\<html[^>]*>|<body[^>]*>|</html>|</body>"; //<html> <body>标签
        String regExLN = "\\\r\n|\n|\r"; // 换行符
        String regExBR = "(?i)\\<br[^>]*>";// <br> 换行
        String regExE = "(?i)\\</p>"; //</p>结尾
        // Order matters: blocks whose contents must vanish (head, comments, style, script, Word
        // and xml sections) are removed whole before the generic tag pattern strips what remains,
        // which would otherwise leave their inner text behind.
        normalStr = normalStr.replaceAll(regExHtml, ""); //过滤head
        normalStr = normalStr.replaceAll(regExHtmlNote, ""); //过滤注释
        normalStr = normalStr.replaceAll(regExXML, ""); //过滤<!...>声明
        normalStr = normalStr.replaceAll(regExStyle, ""); //过滤样式标签
        normalStr = normalStr.replaceAll(regExScript, ""); //过滤JS内容
        normalStr = normalStr.replaceAll(regExWord, ""); //过滤word文档样式
        normalStr = normalStr.replaceAll(regExXml, "");//过滤xml
        normalStr = normalStr.replaceAll(regExHtml1, "");//过滤 <html> <body>标签
        // Line breaks become spaces first, so a <br> removed just after leaves no separator:
        // "a<br>b" turns into "ab".
        normalStr = normalStr.replaceAll(regExLN, " ");//过滤换行符
        normalStr = normalStr.replaceAll(regExBR, "");//过滤<br>
        normalStr = normalStr.replaceAll(regExE, "");//</p>结尾
        normalStr = normalStr.replaceAll("\\<[^>]+>", "");//过滤其他标签
        normalStr = normalStr.replaceAll("\\ ", " ");//过滤空格符
        normalStr = normalStr.replaceAll("&nbsp;", " ");//过滤空格符
        // Entities are deleted rather than decoded. For example, "A &amp; B" becomes "A  B". Only
        // the ends are trimmed.
        normalStr = normalStr.replaceAll("&quot;", ""); //过滤引号
        normalStr = normalStr.replaceAll("&amp;", ""); //过滤&
        normalStr = normalStr.trim(); //过滤前后空格
        return normalStr;
    }

    /**
     * 保留两位小数
     *
     * @param d
     * @return
     */
    public static String keepTwoDouble(double d) {
        // The pattern keeps at least one integer digit and exactly two decimals: 3.14159 gives
        // 3.14 and 0.5 gives 0.50. DecimalFormat rounds half-even and uses the default locale's
        // separator.
        DecimalFormat df = new DecimalFormat("#0.00");
        String twoDouble = df.format(d);
        return twoDouble;
    }

    /**
     * 时间格式化
     *
     * @param time
     * @return
     */
    public static String timeFormat(String time) {
        if (isEmpty(time))
            return "";
        else {
            // T and a space have the same length, so lastIndexOf on the original still points to
            // the last colon: "yyyy-MM-ddTHH:mm:ss" becomes "yyyy-MM-dd HH:mm". Text with no colon
            // gives -1, and substring throws.
            return time.replace("T", " ").substring(0, time.lastIndexOf(":"));
        }
    }

    /**
     * 隐藏指定位数手机号
     *
     * @param phoneNum
     * @return
     */
    public static String secretPhone(String phoneNum) {
        if (isEmpty(phoneNum)) {
            phoneNum = "号码为空";
        } else {
            // Only numbers accepted by Comm.IsMoblie are masked: the first three characters stay,
            // characters 3 to 6 become four asterisks, and the rest from index 7 stays. Other text
            // is returned unchanged, and blank input becomes the placeholder 号码为空.
            if (Comm.IsMoblie(phoneNum)) {
                phoneNum = phoneNum.substring(0, 3) + "****" + phoneNum.substring(7);
            }
        }
        return phoneNum;
    }

    /**
     * 时间转换为long类型
     *
     * @param time
     * @return
     */
    @SuppressLint("SimpleDateFormat")
    public static long formatTimeToLong(String time) {
        // Accepts the T-separated form by turning T into a space. Text that fails to parse returns
        // 0, and a null time throws. The pattern is read in the device's default time zone.
        String substring = time.replaceAll("T", " ");
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date;
        long returnLong = 0;
        try {
            date = formatter.parse(substring);
            returnLong = date.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return returnLong;
    }

    /**
     * 将文本中的11位号码渲染为可点击拨打的链接
     *
     * @param mContext
     * @param textView
     * @param str
     */
    public static void setTelUrl(Context mContext, TextView textView, String str) {
        // A transparent highlight stops the tapped link from flashing a background; the
        // LinkMovementMethod is what lets ClickableSpan receive taps.
        textView.setHighlightColor(Color.TRANSPARENT);
        textView.setText(changeTelUrl(mContext, str));
        textView.setMovementMethod(LinkMovementMethod.getInstance()); //添加后，可点击事件触发

    }

    /**
     * 进行标签渲染，并提取手机号
     *
     * @param mContext
     * @param telStr
     * @return
     */
    private static SpannableString changeTelUrl(Context mContext, String telStr) {
        SpannableString ss = new SpannableString(telStr);
        List<String> list = new ArrayList<String>();
        // Matches runs of exactly 11 digits without word bounds, so a 12-digit run yields its
        // first 11 and longer numbers can match inside; only the first match is used.
        Pattern p = Pattern.compile("(\\d{11})");
        Matcher m = p.matcher(telStr);
        while (m.find()) {
            String find = m.group(1);
            list.add(find);
        }
        if (list.size() > 0) {
            final String phone = list.get(0);
            // The span starts at the first indexOf of that number, which is the first match's own
            // start, and covers 11 characters. Tapping asks for confirmation, and ACTION_DIAL only
            // opens the dialer with the number filled in.
            ss.setSpan(new ClickableSpan() {
                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(Color.BLUE); //设置文件颜色
                    ds.setUnderlineText(true); //设置下划线
                }

                @Override
                public void onClick(View widget) {
                    Comm.AlertTip(mContext, "是否拨打号码：" + phone, new UiAlertDialog.UiAlertDialogLinster() {

                        @Override
                        public void Click(int select) {
                            if (select == UiAlertDialog.ALERT_OK) {
                                mContext.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
                            }

                        }
                    });


                }
            }, telStr.indexOf(phone), telStr.indexOf(phone) + 11, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return ss;
    }


}
