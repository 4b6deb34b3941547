/*
 * Static helpers for screens, taps, styled text, numbers, dates, input checks, tab indicators and
 * images. Click throttling keeps two static timestamps, one per isFastClick overload. Number
 * formatting goes through BigDecimal, and dates use a fresh SimpleDateFormat with Locale.CHINA on
 * each call. setStartTime and setEndTime share quickRange, which builds both ends of a named
 * period. reflex narrows TabLayout tabs through reflection via readField and records the layout in
 * tabLayouts.
 */
package com.nt.qsdp.business.app.util;

import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nt.qsdp.business.app.BaseApplication;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 通用工具：屏幕、防重复点击、富文本、数字与日期格式化、校验、TabLayout指示器宽度、图片地址
 */
public class AppUtils {
    /**
     * 最近一次设置过指示器宽度的TabLayout，页面销毁时置空
     */
    public static TabLayout tabLayouts;

    /**
     * Updated on every isFastClick() call, fast or not, so taps 400 ms apart keep returning true
     * because each resets the window.
     */
    private static long lastClickTime;
    /**
     * Kept apart from lastClickTime so the timed check and plain click throttling never reset each
     * other.
     */
    private static long lastClickTimeMs;

    public static int getScreanWidth() {
        return DisplayUtil.getScreanWidth();
    }

    public static int getScreanHeight() {
        return DisplayUtil.getScreanHeight();
    }

    /**
     * 距上次调用不足500毫秒时返回true
     */
    public static boolean isFastClick() {
        long now = System.currentTimeMillis();
        // On the first call the field is 0, so the difference is the whole epoch time and the
        // result is false.
        boolean fast = now - lastClickTime < 500;
        lastClickTime = now;
        return fast;
    }

    /**
     * 距上次调用不足ms毫秒时返回true（如“再按一次退出”）
     */
    public static boolean isFastClick(int ms) {
        long now = System.currentTimeMillis();
        boolean fast = now - lastClickTimeMs < ms;
        lastClickTimeMs = now;
        return fast;
    }

    /**
     * 多段文字，每段有自己的字号（sp）和颜色资源
     */
    public static Spannable getSpan(String[] texts, int[] textSizes, int[] colorRes) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        for (int i = 0; i < texts.length; i++) {
            // All three arrays are read at the same index, so textSizes and colorRes must be at
            // least as long as texts.
            append(builder, texts[i], textSizes[i], colorRes[i]);
        }
        return builder;
    }

    public static Spannable getSpan(String text1, String text2, int size1, int size2, int colorRes1, int colorRes2) {
        return getSpan(new String[]{text1, text2}, new int[]{size1, size2}, new int[]{colorRes1, colorRes2});
    }

    private static void append(SpannableStringBuilder builder, String text, int sizeSp, int colorRes) {
        // Null or empty pieces add nothing, not even a span.
        if (TextUtils.isEmpty(text)) {
            return;
        }
        int start = builder.length();
        builder.append(text);
        int end = builder.length();
        // SPAN_EXCLUSIVE_EXCLUSIVE stops the span growing over text appended right after it, so
        // each piece keeps only its own size and colour.
        builder.setSpan(new AbsoluteSizeSpan(DisplayUtil.sp2px(sizeSp)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // 颜色资源为0时保持TextView本身的颜色
        if (colorRes != 0) {
            builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(BaseApplication.baseApplication, colorRes)),
                    start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    /**
     * 保留两位小数（四舍五入），如 12.5 -> "12.50"
     */
    public static String twoDecimal(double value) {
        // BigDecimal.valueOf goes through Double.toString, so 2.675 rounds to "2.68" instead of
        // following the binary value just below 2.675.
        return BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * 数字字符串截取到小数点后两位，如 "3.456" -> "3.45"；空串为 "0.00"
     */
    public static String twoAfterPoint(String value) {
        if (TextUtils.isEmpty(value)) {
            return "0.00";
        }
        try {
            // DOWN truncates toward zero, so "-3.456" gives "-3.45", and "7" is padded to "7.00";
            // text that is not a number comes back unchanged.
            return new BigDecimal(value.trim()).setScale(2, RoundingMode.DOWN).toPlainString();
        } catch (NumberFormatException e) {
            return value;
        }
    }

    /**
     * 数字字符串保留两位小数（四舍五入），如 "5" -> "5.00"；空串为 "0.00"，非数字原样返回
     */
    public static String twoString(String value) {
        if (TextUtils.isEmpty(value)) {
            return "0.00";
        }
        try {
            return new BigDecimal(value.trim()).setScale(2, RoundingMode.HALF_UP).toPlainString();
        } catch (NumberFormatException e) {
            return value;
        }
    }

    /**
     * 保留一位小数，如 33.333 -> "33.3"
     */
    public static String oneDecimal(float value) {
        // Building from Float.toString rounds the digits the float prints as, so 33.35f is read as
        // 33.35 and gives "33.4".
        return new BigDecimal(Float.toString(value)).setScale(1, RoundingMode.HALF_UP).toPlainString();
    }

    public static String getTimeDataToString(long millis, String pattern) {
        // Uses the device's default time zone; a new formatter per call means no SimpleDateFormat
        // instance is shared between calls.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(millis));
    }

    /**
     * 按pattern把字符串解析为日期
     */
    public static Date getDateToString(String date, String pattern) throws ParseException {
        return new SimpleDateFormat(pattern, Locale.CHINA).parse(date);
    }

    public static Calendar getStringToCalender(String date, String pattern) throws ParseException {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(getDateToString(date, pattern));
        return calendar;
    }

    /**
     * 两个时间之间相隔的天数（按日期算，如入住晚数）
     */
    public static String getDistanceTime(long start, long end) throws ParseException {
        // Formatting to yyyy-MM-dd and parsing back drops the time of day, so 23:50 on the 1st to
        // 00:10 on the 2nd counts as 1.
        long startDay = getDateToString(getTimeDataToString(start, "yyyy-MM-dd"), "yyyy-MM-dd").getTime();
        long endDay = getDateToString(getTimeDataToString(end, "yyyy-MM-dd"), "yyyy-MM-dd").getTime();
        // Dividing as a double and rounding absorbs 23- or 25-hour daylight-saving days; an end
        // before the start gives a negative count.
        return String.valueOf(Math.round((endDay - startDay) / (24 * 3600 * 1000d)));
    }

    /**
     * 快捷时间段（今日、本周、上周、本月、上月、本季度、上季度）的开始日期 yyyy-MM-dd，周一为一周的第一天
     */
    public static String setStartTime(String quickItem) {
        return getTimeDataToString(quickRange(quickItem)[0].getTimeInMillis(), "yyyy-MM-dd");
    }

    /**
     * 快捷时间段的结束日期 yyyy-MM-dd
     */
    public static String setEndTime(String quickItem) {
        return getTimeDataToString(quickRange(quickItem)[1].getTimeInMillis(), "yyyy-MM-dd");
    }

    private static Calendar[] quickRange(String quickItem) {
        Calendar start = Calendar.getInstance();
        Calendar end = Calendar.getInstance();
        if ("本周".equals(quickItem) || "上周".equals(quickItem)) {
            // DAY_OF_WEEK runs from Sunday = 1 to Saturday = 7, so (d + 5) % 7 counts days since
            // Monday: Monday 2 gives 0, Saturday 7 gives 5, Sunday 1 gives 6.
            int fromMonday = (start.get(Calendar.DAY_OF_WEEK) + 5) % 7;
            start.add(Calendar.DAY_OF_MONTH, -fromMonday);
            if ("上周".equals(quickItem)) {
                start.add(Calendar.DAY_OF_MONTH, -7);
            }
            end.setTime(start.getTime());
            end.add(Calendar.DAY_OF_MONTH, 6);
        } else if ("本月".equals(quickItem) || "上月".equals(quickItem)) {
            // Moved to day 1 first, so "上月" then steps back a whole month to the previous month's
            // first day.
            start.set(Calendar.DAY_OF_MONTH, 1);
            if ("上月".equals(quickItem)) {
                start.add(Calendar.MONTH, -1);
            }
            end.setTime(start.getTime());
            // getActualMaximum gives the real month length, e.g. 29 for February in a leap year.
            end.set(Calendar.DAY_OF_MONTH, end.getActualMaximum(Calendar.DAY_OF_MONTH));
        } else if ("本季度".equals(quickItem) || "上季度".equals(quickItem)) {
            start.set(Calendar.DAY_OF_MONTH, 1);
            // Months are 0-based, and integer division snaps to the quarter's first month: May (4)
            // gives 4 / 3 * 3 = 3, April; for "上季度" in January the start rolls back to October of
            // the previous year.
            start.set(Calendar.MONTH, start.get(Calendar.MONTH) / 3 * 3);
            if ("上季度".equals(quickItem)) {
                start.add(Calendar.MONTH, -3);
            }
            end.setTime(start.getTime());
            // Two months after the quarter's first month is its last month, e.g. April to June,
            // then set to that month's final day.
            end.add(Calendar.MONTH, 2);
            end.set(Calendar.DAY_OF_MONTH, end.getActualMaximum(Calendar.DAY_OF_MONTH));
        }
        // 今日及其它：开始和结束都是今天
        return new Calendar[]{start, end};
    }

    public static boolean isMobileNo(String mobile) {
        // Eleven digits starting with 1 and a second digit from 3 to 9; null returns false instead
        // of throwing.
        return mobile != null && mobile.matches("^1[3-9]\\d{9}$");
    }

    /**
     * 15位数字，或17位数字加一位数字/X
     */
    public static boolean isIDCard(String idCard) {
        return idCard != null && idCard.matches("^(\\d{15}|\\d{17}[0-9Xx])$");
    }

    /**
     * 比较两个 HH:mm 时间，开始早于结束时返回true
     */
    public static boolean compare(String start, String end) throws ParseException {
        SimpleDateFormat format = new SimpleDateFormat("HH:mm", Locale.CHINA);
        // Equal times return false; text that cannot be parsed as HH:mm throws ParseException.
        return format.parse(start).before(format.parse(end));
    }

    /**
     * 只保留中文、字母、数字和下划线
     */
    public static String stringFilter(String str) {
        return str.replaceAll("[^a-zA-Z0-9_\\u4E00-\\u9FA5]", "");
    }

    /**
     * 只保留字母和数字（密码、验证码）
     */
    public static String stringPass(String str) {
        return str.replaceAll("[^a-zA-Z0-9]", "");
    }

    /**
     * 逗号连接，如 [1, 2] -> "1,2"
     */
    public static String listToString(List<String> list) {
        // An empty list gives an empty string.
        return TextUtils.join(",", list);
    }

    /**
     * 通过序列化深拷贝，元素须实现Serializable
     */
    @SuppressWarnings("unchecked")
    public static <T> List<T> deepCopy(List<T> src) {
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            ObjectOutputStream oos = new ObjectOutputStream(bos);
            // The whole list is written as one object graph, so objects referenced twice stay
            // shared within the copy; a non-Serializable element makes writeObject throw, rethrown
            // as IllegalStateException.
            oos.writeObject(src);
            oos.close();
            ObjectInputStream ois = new ObjectInputStream(new ByteArrayInputStream(bos.toByteArray()));
            return (List<T>) ois.readObject();
        } catch (Exception e) {
            throw new IllegalStateException("deepCopy failed", e);
        }
    }

    /**
     * 通过反射把TabLayout每个tab的指示器宽度设为文字宽度，左右各留margin(dp)
     */
    public static void reflex(final TabLayout tabLayout, final float margin) {
        // Recorded before posting, so tabLayouts names this layout even if the posted work later
        // fails.
        tabLayouts = tabLayout;
        // Posted to run after the current layout pass, when the tab views exist and their
        // TextViews may already have widths.
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                try {
                    // Tries the strip field under either name, then falls back to the TabLayout's
                    // first child.
                    LinearLayout tabStrip = (LinearLayout) readField(tabLayout, "slidingTabIndicator", "mTabStrip");
                    if (tabStrip == null) {
                        tabStrip = (LinearLayout) tabLayout.getChildAt(0);
                    }
                    int marginPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, margin,
                            tabLayout.getResources().getDisplayMetrics());
                    for (int i = 0; i < tabStrip.getChildCount(); i++) {
                        View tabView = tabStrip.getChildAt(i);
                        TextView textView = (TextView) readField(tabView, "textView", "mTextView");
                        int width = 0;
                        if (textView != null) {
                            width = textView.getWidth();
                            // Zero means not laid out yet; measure(0, 0) uses UNSPECIFIED specs,
                            // giving the text's natural width.
                            if (width == 0) {
                                textView.measure(0, 0);
                                width = textView.getMeasuredWidth();
                            }
                        }
                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tabView.getLayoutParams();
                        if (width > 0) {
                            // Padding cleared and weight zeroed so the tab is exactly as wide as
                            // its text and does not stretch to share the row.
                            tabView.setPadding(0, 0, 0, 0);
                            params.width = width;
                            params.weight = 0;
                        }
                        // Margins apply even when no width was found, so every tab keeps the same
                        // spacing.
                        params.leftMargin = marginPx;
                        params.rightMargin = marginPx;
                        tabView.setLayoutParams(params);
                        tabView.invalidate();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 依次尝试各字段名（含父类），都不存在时返回null
     */
    private static Object readField(Object target, String... names) {
        for (String name : names) {
            // Walks up the class chain because the field may be declared in a superclass of the
            // runtime class.
            for (Class<?> c = target.getClass(); c != null; c = c.getSuperclass()) {
                try {
                    Field field = c.getDeclaredField(name);
                    field.setAccessible(true);
                    return field.get(target);
                } catch (NoSuchFieldException e) {
                    // 继续查父类
                } catch (IllegalAccessException e) {
                    // An access failure gives up at once without trying the remaining names.
                    return null;
                }
            }
        }
        return null;
    }

    /**
     * 相对图片路径拼成完整地址；已是完整地址（含 ://）或为空时原样返回
     */
    public static String getImg(String path) {
        if (TextUtils.isEmpty(path) || path.contains("://")) {
            return path;
        }
        // One leading slash is dropped, so "/a.jpg" and "a.jpg" both become PIC_URL + "a.jpg".
        return Constant.PIC_URL + (path.startsWith("/") ? path.substring(1) : path);
    }

    /**
     * 下载网络图片，失败返回null（会阻塞）
     */
    public static Bitmap getImage(String url) {
        return FileAccessor.returnBitMap(url);
    }

    /**
     * 保存到系统相册
     */
    public static void saveImageToGallery(Bitmap bitmap) {
        // The title is IMG_ plus the current milliseconds; the description is null.
        MediaStore.Images.Media.insertImage(BaseApplication.baseApplication.getContentResolver(), bitmap,
                "IMG_" + System.currentTimeMillis(), null);
    }
}
