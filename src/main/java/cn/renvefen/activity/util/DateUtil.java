/*
 * Formats the current time as text with the pattern year-month-day hour:minute:second. The helper
 * returns an empty string instead of failing when the date is null, the pattern is blank, or
 * formatting throws.
 */
package cn.renvefen.activity.util;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 日期工具类.
 */
public final class DateUtil {

	public static String DATE_PATTERN = "yyyy-MM-dd HH:mm:ss";
    
    public static String formatCurrentTime() {
    	return formatDate(new Date(), "yyyy-MM-dd HH:mm:ss");
    }
    
    private static String formatDate(Date date, String pattern) {
        String result = "";

        if (date != null && !StringUtil.isBlank(pattern)) {
            try {
                // A new formatter is made per call because SimpleDateFormat instances are not safe
                // to share across threads.
                SimpleDateFormat df = new SimpleDateFormat(pattern);
                result = df.format(date);
            } catch (Exception e) {
            }
        }
        return result;
    }
}
