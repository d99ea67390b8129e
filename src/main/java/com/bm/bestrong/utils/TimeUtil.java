/*
 * Converts between epoch seconds, Date objects and date text in several fixed patterns, and
 * produces relative phrases: time ago, time until, countdowns and shifted times. Each formatting
 * method builds a SimpleDateFormat on every call, using the default locale and time zone. The
 * static sf field is overwritten by whichever seconds-based method ran last. Most parsing helpers
 * catch ParseException and return null, empty text or 0, while ConverToDate and ConverToDate_2 let
 * it propagate.
 */
package com.bm.bestrong.utils;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.text.format.Time;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

@SuppressLint("SimpleDateFormat") public class TimeUtil {
    /**
     * Shared by the seconds-based formatters, each of which replaces it with its own pattern
     * before formatting.
     */
    private static SimpleDateFormat sf = null;

    /**
     * 获取当前年月日
     */
    public static String getCurrentDate() {
        Date d = new Date();
        sf = new SimpleDateFormat("yyyy年MM月dd日");
        return sf.format(d);
    }

    /**
     * 根据long类型的时间转换成年月日
     *
     * @param time 秒
     */
    public static String getDateToString(long time) {
        // The input is in seconds, so it is scaled to the milliseconds Date expects; for example,
        // 1500000000 becomes 1500000000000.
        Date d = new Date(time * 1000);
        sf = new SimpleDateFormat("yyyy年MM月dd日");
        return sf.format(d);
    }

    /**
     * 根据long类型的时间转换成月日
     *
     * @param time 秒
     */
    public static String getDateToString_2(long time) {
        Date d = new Date(time * 1000);
        sf = new SimpleDateFormat("MM月dd日");
        return sf.format(d);
    }

    /**
     * 根据long类型的时间转换成年月日时分秒
     *
     * @param time 秒
     */
    public static String getDateToString_3(long time) {
        Date d = new Date(time * 1000);
        sf = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
        return sf.format(d);
    }

    /**
     * 将时间戳转换为时间
     */
    public static String getDateToString_4(long time) {
        Date d = new Date(time * 1000);
        sf = new SimpleDateFormat("yyyy.MM.dd");
        return sf.format(d);
    }

    /**
     * 将时间戳转换为时间
     */
    public static String getDateToString_5(long time) {
        Date d = new Date(time * 1000);
        sf = new SimpleDateFormat("yyyy/MM/dd");
        return sf.format(d);
    }

    /**
     * 格式化时间(精确到秒)
     */
    public static String secToTime(long seconds) {
        long time = seconds;
        // Example: 90061 seconds gives second 1, minute 1 and hour 25 % 24 = 1, so "01:01:01";
        // whole days are dropped.
        long second = time % 60;
        time = time / 60;//分钟
        long minute = time % 60;
        time = time / 60;//小时
        long hour = time % 24;
        return String.format(Locale.getDefault(), "%02d:%02d:%02d", hour, minute, second);
    }

    /**
     * Date转换成String输出yyyy-MM-dd
     */
    public static String ConverToString(Date date) {
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        return df.format(date);
    }

    /**
     * 将String类型格式化成Date
     */
    public static Date ConverToDate(String strDate) throws Exception {
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        // Unparsable text throws ParseException to the caller instead of returning null.
        return df.parse(strDate);
    }

    /**
     * 将String类型格式化成Date
     */
    public static Date ConverToDate_2(String strDate) throws Exception {
        DateFormat df = new SimpleDateFormat("yyyy/MM/dd");
        return df.parse(strDate);
    }

    /**
     * 将Date类型格式化成String
     */
    public static String ConverToString_2(Date date) {
        DateFormat df = new SimpleDateFormat("yyyy/MM/dd");
        return df.format(date);
    }

    /**
     * 将时间转换成*之前
     *
     * @param timeStr yyyy-MM-dd HH:mm:ss
     */
    public static String getAgoDate(String timeStr) {
        // Expects "yyyy-MM-dd HH:mm:ss". If parsing fails, t stays 0, so elapsed time is measured
        // from the epoch and a large day count results.
        if (TextUtils.isEmpty(timeStr)) return "";

        long t = 0;
        @SuppressLint("SimpleDateFormat") SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date date = df.parse(timeStr);
            t = date.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }

        StringBuffer sb = new StringBuffer();
        long time = System.currentTimeMillis() - t;
        long l = (long) Math.ceil(time / 1000);
        // Each unit is the elapsed time rounded up, and the branches show that value minus one.
        // Example: 90000 ms gives minute ceil(1.5) = 2, with hour and day both 1, so the text is
        // "1分钟前". 30000 ms gives minute 1 and falls through to "刚刚".
        long minute = (long) Math.ceil(((time / 60) / 1000.0f));
        long hour = (long) Math.ceil(((time / 60) / 60 / 1000.0f));
        long day = (long) Math.ceil((((time / 24) / 60) / 60 / 1000.0f));
        if (day - 1 > 0) {
            sb.append(day - 1 + "天");
        } else if (hour - 1 > 0) {
            // Elapsed time just over 23 hours rounds hour up to 24 while day is still 1, and is
            // shown as one day. Likewise, just over 59 minutes is shown as one hour.
            if (hour >= 24) {
                sb.append("1天");
            } else {
                sb.append(hour - 1 + "小时");
            }
        } else if (minute - 1 > 0) {
            if (minute >= 60) {
                sb.append("1小时");
            } else {
                sb.append(minute - 1 + "分钟");
            }
        } else {
            sb.append("刚刚");
        }
        // Only "刚刚" goes without the suffix. Future times also end as "刚刚", because their negative
        // difference passes none of the branches.
        if (!sb.toString().equals("刚刚")) {
            sb.append("前");
        }
        return sb.toString();
    }

    /**
     * 将时间转换成*之后
     *
     * @param timeStr yyyy-MM-dd HH:mm:ss
     */
    public static String getAfterTimeFormatText(String timeStr) {
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = null;

        try {
            date = df.parse(timeStr);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (date == null) return null;
        // A year is taken as 372 days and a month as 31 days. So 40 days ahead gives "1个月后" and
        // 400 days ahead gives "1年后"; unparsable text has already returned null.
        long year = 372 * 24 * 60 * 60 * 1000L;
        long month = 31 * 24 * 60 * 60 * 1000L;
        long day = 24 * 60 * 60 * 1000L;
        long hour = 60 * 60 * 1000L;
        long minute = 60 * 1000L;

        // Each branch truncates. For example, 50 hours ahead gives 2 days, and anything less than
        // a minute ahead gives "即将".
        long diff = date.getTime() - new Date().getTime();       //获取时间差
        long r = 0;
        // 已过去的时间原样返回
        String str = timeStr;
        if (diff > year) {
            r = (diff / year);
            str = r + "年后";
        } else if (diff > month) {
            r = (diff / month);
            str = r + "个月后";
        } else if (diff > day) {
            r = (diff / day);
            str = r + "天后";
        } else if (diff > hour) {
            r = (diff / hour);
            str = r + "个小时后";
        } else if (diff > minute) {
            r = (diff / minute);
            str = r + "分钟后";
        } else if (diff > 0) {
            str = "即将";
        }
        return str;
    }

    /**
     * 获取当前时间多少个小时后的时间
     */
    public static String getNowTimeAfterHours(int hours) {
        Time t = new Time();
        t.setToNow();
        // Adding to the hour field and then normalizing carries any overflow into the date. For
        // example, 23:00 plus 3 hours becomes 02:00 the next day, and negative hours roll back the
        // same way.
        t.hour += hours;
        t.normalize(true);
        String year = thanTen(t.year);
        // Time months are zero-based, hence the +1.
        String month = thanTen(t.month + 1);
        String monthDay = thanTen(t.monthDay);
        String hour = thanTen(t.hour);
        String minute = thanTen(t.minute);
        // Seconds are dropped, matching the "yyyy-MM-dd HH:mm" pattern that isReachStartTmByHours
        // uses to parse this text.
        String timeString = year + "-" + month + "-" + monthDay + " " + hour + ":" + minute;

        return timeString;
    }

    /**
     * 获取当前时间多少个小时后的时间
     */
    public static Date getNowDateAfterHours(int hours) {
        Time t = new Time();
        t.setToNow();
        String year = thanTen(t.year);
        String month = thanTen(t.month + 1);
        String monthDay = thanTen(t.monthDay);
        // The hour is added without normalizing, so 22 plus 3 yields "25". The parser below is
        // lenient by default and rolls that into the next day.
        String hour = thanTen(t.hour + hours);
        String minute = thanTen(t.minute);
        String timeString = year + "-" + month + "-" + monthDay + " " + hour + ":" + minute;
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Date date = null;
        try {
            date = df.parse(timeString);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    /**
     * 小于10如 9 --> 09
     */
    private static String thanTen(int number) {
        String string = "";
        // Pads single digits: 9 gives "09", and 12 stays "12".
        if (number < 10) {
            string = "0" + number;
        } else {
            string = number + "";
        }
        return string;
    }

    /***
     * 判断某个时间点是否已经到达某个时间前（提前多少个小时）
     *
     * @param startTm 某个时间点的时间
     * @param hours   指定的小时数 如 -2 表示2小时前
     * @return true:已经到达或超过，false:未到达
     */
    public static boolean isReachStartTmByHours(String startTm, int hours) {
        // Example: hours -2 at 10:30 gives a reference of 08:30. A start of 08:00 is not after it,
        // so the result is true. The comparison is to the minute, and an unparsable start yields
        // false.
        String nowTime = getNowTimeAfterHours(hours);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        boolean isReach = false;
        try {
            Date dbegin = sdf.parse(nowTime);
            Date dstart = sdf.parse(startTm);
            if (!dstart.after(dbegin)) {//小于或等于
                isReach = true;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return isReach;
    }

    /**
     * 将时间转换成*后
     *
     * @param timeStr yyyy-MM-dd HH:mm
     */
    public static String getCountdownTimeFormatText(String timeStr, int hour) {
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Date date = null;

        try {
            date = df.parse(timeStr);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (date == null) return null;

        long minute = 60L;

        long diff = date.getTime() - new Date().getTime();       //获取时间差
        // The difference is truncated to whole minutes, then the hour offset is subtracted. A
        // target 190 minutes away with hour 2 gives 70, shown as "0天1时10分"; a negative result
        // becomes empty text.
        diff = diff / 1000L / minute;
        diff -= hour * minute;
        return minutesToCountdownTimeFormatText((int) diff);
    }

    /**
     * 获取倒计时剩余时间
     *
     * @param timeStr yyyy-MM-dd HH:mm
     */
    public static int getTotalMinutes(String timeStr, int hour) {
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Date date = null;

        try {
            date = df.parse(timeStr);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Gives the same minute count as getCountdownTimeFormatText without formatting; unparsable
        // text gives 0.
        if (date == null) return 0;

        long minute = 60L;

        long diff = date.getTime() - new Date().getTime();       //获取时间差
        diff = diff / 1000L / minute;
        diff -= hour * minute;

        return (int) diff;
    }

    public static String minutesToCountdownTimeFormatText(int minute) {
        // Negative counts give empty text. Example: 1500 minutes gives 1 day, (1500 % 1440) / 60 =
        // 1 hour, and 0 minutes.
        if (minute < 0) return "";
        int days;
        int hours;
        int minutes;
        days = minute / 1440;//24*60
        hours = (minute % 1440) / 60;
        minutes = minute % 60;
        return days + "天" + hours + "时" + minutes + "分";
    }

    /**
     * 指定日期往后推delay天
     *
     * @param timeStr yyyy-MM-dd HH:mm
     * @param delay   天
     */
    public static String getDateDelay(String timeStr, int delay){
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Date date = null;

        try {
            date = df.parse(timeStr);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if(date==null) return "";

        // A day is taken as a fixed 86400000 ms, multiplied in long. Unparsable input gives empty
        // text.
        long time = date.getTime()+86400000L*delay;
        Date d1 = new Date(time);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return sdf.format(d1);
    }

    /**
     * 指定日期往后推delay分钟
     *
     * @param timeStr yyyy-MM-dd HH:mm
     * @param delay   分钟
     */
    public static Date getDateDelayMinutes(String timeStr, int delay){
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Date date = null;

        try {
            date = df.parse(timeStr);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Unparsable input gives null. Example: a delay of 90 adds 5400000 ms.
        if(date==null) return null;

        // The product is computed in long.
        long time = date.getTime()+60000L*delay;
        return new Date(time);
    }
}
