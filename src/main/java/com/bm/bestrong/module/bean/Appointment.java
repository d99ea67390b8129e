/*
 * Models one appointment as decoded from JSON, with Gson @SerializedName mapping server keys onto
 * the fields, and adds view helpers that turn its raw codes into labels, drawables, colours and
 * yes/no checks. The payment type is stored as one of the strings FREE, PAID and OFFERED, and
 * getPayType/setPayType translate it to and from the ints 0, 1 and 2 taken by the static
 * isPayTypeFree checks. Time checks parse startTm and endTm with the pattern yyyy-MM-dd HH:mm and
 * compare them with the current clock. Several int flags, such as hasLock, isCheck, isPaid, isLike
 * and hasDisagree, are read as booleans by comparing them with 1 or 2.
 */
package com.bm.bestrong.module.bean;

import com.bm.bestrong.R;
import com.bm.bestrong.utils.AppointHelper;
import com.bm.bestrong.utils.TimeUtil;
import com.bm.bestrong.utils.UserHelper;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class Appointment implements Serializable {
    /**
     * Values stored in payType. getPayType maps them to 0, 1 and 2, and getPayTypeFromInt maps
     * them back.
     */
    public static final String FREE = "free";
    public static final String PAID = "paid";
    public static final String OFFERED = "offered";

    /**
     * Values of status. Only waiting, success and fail are tested by isWaiting, isSuccess and
     * isEnd in this class.
     */
    public static final String STATUS_INIT = "init";// 初始状态
    public static final String STATUS_WAITING = "waiting";// 等待匹配
    public static final String STATUS_SUCCESS = "success";// 匹配成功
    public static final String STATUS_FAILED = "fail";// 失败
    public static final String STATUS_MATCH_FAILED = "matchFail";// 匹配失败
    public static final String STATUS_DATE_FAILED = "dateFail";// 约会失败
    public static final String STATUS_AUTO_CANCEL = "autoCancel";// 自动取消
    public static final String STATUS_DATE_SUCCESS = "dateSuccess";// 约会成功
    public static final String STATUS_APPLY_CANCEL = "applyCancel";// 申请取消

    @SerializedName("dateTitle")
    public String name;

    @SerializedName("remark")
    public String desc;

    @SerializedName("itemId")
    public long itemId;
    @SerializedName("itemName")
    public String typeName;

    public AppointType appointType;

    public String nickname;
    public String qq;
    @SerializedName("weixin")
    public String wx;

    public int participateCount;
    public Long createBy;

    @SerializedName("maxCount")
    public int count;

    /**
     * Defaults to 1, but isCheck() is true only for 2, so a new object reads as not checked.
     */
    public int isCheck = 1;

    public float deposit;

    @SerializedName("payAmount")
    public float amount;

    public String payType;

    public String status;

    /**
     * 1=是，其他=否
     */
    public int isFinish;

    public String startTm;
    public String endTm;

    @SerializedName("district")
    public String area;
    public String city;

    @SerializedName("location")
    public String address;

    @SerializedName("latitude")
    public double lat;

    @SerializedName("longitude")
    public double lng;

    @SerializedName("cellphone")
    public String phone;

    @SerializedName("realname")
    public String realName;

    @SerializedName("maxHeight")
    public int heightHigh;
    @SerializedName("minHeight")
    public int heightLow;
    @SerializedName("maxAge")
    public int ageHigh;
    @SerializedName("minAge")
    public int ageLow;
    public String gender;

    public int type;

    @SerializedName("distance")
    public int distant;

    /**
     * Defaults to 2, and isLock() is true only for 1, so a new object is unlocked until data sets
     * 1.
     */
    public int hasLock = 2;

    /**
     * Private, with default 1; hasDisagree() reports true only when the value is 2.
     */
    private int hasDisagree = 1;

    public int isPaid;

    public List<Candidate> candidates;

    public String checkTime;

    public String coverImg;
    public int teamCount;

    public String failReason;

    public int likeCount;
    public Long candidateId;

    public Long dateId;

    public int isLike;

    public boolean hasHorn;

    public Appointment() {
    }

    public boolean isLock() {
        return 1 == hasLock;
    }

    public boolean isPaid() {
        return isPaid == 1;
    }

    public boolean isCheck() {
        return isCheck == 2;
    }

    public boolean hasDisagree() {
        return 2 == hasDisagree;
    }

    public boolean isLike() {
        return 1 == isLike;
    }

    /**
     * Parses endTm and compares it with now. A null or unparsable endTm leaves date null after the
     * catch, so the result is false, not an exception.
     */
    public boolean isOutOfEndTime() {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        Date date = null;
        try {
            date = dateFormat.parse(endTm);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return date != null && date.getTime() <= System.currentTimeMillis();
    }

    /**
     * Shifts the end time forward by the given hours before comparing. For example, hours = 2 adds
     * 7,200,000 ms, so an end at 10:00 counts as passed from 12:00 on.
     */
    public boolean isOutOfEndTimeByHours(int hours) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        Date date = null;
        try {
            date = dateFormat.parse(endTm);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return date != null && (date.getTime() + hours * 3600 * 1000) <= System.currentTimeMillis();
    }

    /**
     * Locked appointments use a 2-hour lead and others 0, and the choice is handed with startTm to
     * TimeUtil.isReachStartTmByHours.
     */
    public boolean isOutOfLockTime() {
        int lockTimeForHours = isLock() ? 2 : 0;
        return TimeUtil.isReachStartTmByHours(startTm, lockTimeForHours);
    }

    public boolean isOutOfStartTime() {
        return TimeUtil.isReachStartTmByHours(startTm, 0);
    }

    /**
     * True only in the two hours after endTm: from the end time itself, inclusive, up to but not
     * including end + 2 h. For an end at 10:00 it is true from 10:00 up to 11:59. It is false on a
     * parse failure.
     */
    public boolean isDisagreeTime() {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        Date date = null;
        try {
            date = dateFormat.parse(endTm);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return date != null && date.getTime() <= System.currentTimeMillis()
                && (date.getTime() + 2L * 3600 * 1000) > System.currentTimeMillis();
    }

    /**
     * Compares the creator id with the current user id from UserHelper; a null createBy gives
     * false.
     */
    public boolean isOwner() {
        return createBy != null && createBy.equals(UserHelper.getUserId());
    }

    /**
     * Looks up the type by typeName through AppointHelper, not by the itemId field.
     */
    public AppointType getType() {
        return AppointHelper.findType(typeName);
    }

    /**
     * Member-facing label. Null means free, FREE gives 免费, PAID gives "付费 <amount>元/人" and OFFERED
     * gives "赚钱 <amount>元/人". An amount of 20 prints as 20.0, because it is a float. Any other
     * string yields "".
     */
    public String getPayment() {
        if (payType == null) {
            return "免费";
        }
        switch (payType) {
            case FREE:
                return "免费";
            case PAID:
                return "付费 " + amount + "元/人";
            case OFFERED:
                return "赚钱 " + amount + "元/人";
        }

        return "";
    }

    /**
     * Creator-facing twin of getPayment: PAID reads 收费, a charge, and OFFERED reads 付费, a payment,
     * so the wording flips with the viewer's side.
     */
    public String getPaymentForCreator() {
        if (payType == null) {
            return "免费";
        }
        switch (payType) {
            case FREE:
                return "免费";
            case PAID:
                return "收费 " + amount + "元/人";
            case OFFERED:
                return "付费 " + amount + "元/人";
        }

        return "";
    }

    /**
     * Same switch as getPayment but without the amount, with OFFERED shown as 有偿.
     */
    public String getPaymentWithoutAmount() {
        if (payType == null) {
            return "免费";
        }
        switch (payType) {
            case FREE:
                return "免费";
            case PAID:
                return "付费";
            case OFFERED:
                return "有偿";
        }

        return "";
    }

    /**
     * Home-page form with a currency sign, for example "付费 - ¥20.0" for PAID with amount 20.
     */
    public String getPaymentForHomePage() {
        if (payType == null) {
            return "免费";
        }
        switch (payType) {
            case FREE:
                return "免费";
            case PAID:
                return "付费 - ¥" + amount;
            case OFFERED:
                return "有偿 - ¥" + amount;
            default:
                break;
        }

        return "";
    }

    /**
     * Unlike the text methods, null and unknown payTypes fall back to the FREE resource here, not
     * to an empty value.
     */
    public int getPaymentBgRes() {
        int result = R.drawable.green_round_corner;
        if (payType != null) {
            switch (payType) {
                case FREE:
                    result = R.drawable.green_round_corner;
                    break;
                case PAID:
                    result = R.drawable.red_round_corner;
                    break;
                case OFFERED:
                    result = R.drawable.light_green_round_corner;
                    break;
                default:
                    break;
            }
        }
        return result;
    }

    /**
     * Same mapping to the large pay-type icons, also falling back to the free icon.
     */
    public int getPaymentDrawableRes() {
        int result = R.mipmap.icon_pay_type_free;
        if (payType != null) {
            switch (payType) {
                case FREE:
                    result = R.mipmap.icon_pay_type_free;
                    break;
                case PAID:
                    result = R.mipmap.icon_pay_type_paid;
                    break;
                case OFFERED:
                    result = R.mipmap.icon_pay_type_offered;
                    break;
                default:
                    break;
            }
        }
        return result;
    }

    /**
     * Small-icon variant of getPaymentDrawableRes, with the same fallback to free.
     */
    public int getPaymentDrawableResHome() {
        int result = R.mipmap.icon_pay_type_free_small;
        if (payType != null) {
            switch (payType) {
                case FREE:
                    result = R.mipmap.icon_pay_type_free_small;
                    break;
                case PAID:
                    result = R.mipmap.icon_pay_type_paid_small;
                    break;
                case OFFERED:
                    result = R.mipmap.icon_pay_type_offered_small;
                    break;
                default:
                    break;
            }
        }
        return result;
    }

    /**
     * Colour resource per pay type, with the same free fallback for null or unknown.
     */
    public int getPaymentTextColor() {
        int result = R.color.appoint_pay_type_free;
        if (payType != null) {
            switch (payType) {
                case FREE:
                    result = R.color.appoint_pay_type_free;
                    break;
                case PAID:
                    result = R.color.appoint_pay_type_paid;
                    break;
                case OFFERED:
                    result = R.color.appoint_pay_type_offered;
                    break;
                default:
                    break;
            }
        }
        return result;
    }

    /**
     * Converts payType to its int code first, so a null or unknown payType (code 0) counts as free
     * for both owner and member.
     */
    public boolean isFreeForOwner() {
        return isPayTypeFreeForOwner(getPayType());
    }

    public boolean isFreeForMember() {
        return isPayTypeFreeForMember(getPayType());
    }

    /**
     * Works on the string directly: true for null, FREE or OFFERED, and false for PAID or any
     * other string.
     */
    public boolean isOwnerDone() {
        return payType == null
                || payType.equals(Appointment.FREE) || payType.equals(Appointment.OFFERED);
    }

    /**
     * Owner side is free for codes 0 (FREE) and 1 (PAID).
     */
    public static boolean isPayTypeFreeForOwner(int payType) {
        return payType == 0
                || payType == 1;
    }

    /**
     * Member side is free for codes 0 (FREE) and 2 (OFFERED), the reverse of the owner's paid
     * case.
     */
    public static boolean isPayTypeFreeForMember(int payType) {
        return payType == 0
                || payType == 2;
    }

    /**
     * FREE→0, PAID→1, OFFERED→2. Null and unrecognised strings also give 0, so they can't be told
     * apart from FREE.
     */
    public int getPayType() {
        int result = 0;
        if (payType != null) {
            switch (payType) {
                case FREE:
                    result = 0;
                    break;
                case PAID:
                    result = 1;
                    break;
                case OFFERED:
                    result = 2;
                    break;
                default:
                    break;
            }
        }
        return result;
    }

    /**
     * Codes outside 0–2 leave payType unchanged, unlike setGender, which clears its field.
     */
    public void setPayType(int payType) {
        switch (payType) {
            case 0:
                this.payType = FREE;
                break;
            case 1:
                this.payType = PAID;
                break;
            case 2:
                this.payType = OFFERED;
                break;
            default:
                break;
        }
    }

    /**
     * Static form of setPayType's mapping for callers with no instance; unknown codes give "".
     */
    public static String getPayTypeFromInt(int payType) {
        String result = "";
        switch (payType) {
            case 0:
                result = FREE;
                break;
            case 1:
                result = PAID;
                break;
            case 2:
                result = OFFERED;
                break;
            default:
                break;
        }
        return result;
    }

    /**
     * Normalises gender: only 男 and 女 pass through, and null, "" or any other value shows as 不限.
     */
    public String getGender() {
        if (gender == null) {
            return "不限";
        }
        switch (gender) {
            case "男":
                return "男";
            case "女":
                return "女";
            default:
                return "不限";
        }
    }

    /**
     * Int code 1 for 男, 2 for 女, and 0 for anything else, matching setGender's input codes.
     */
    public int getIntGender() {
        if (gender == null) {
            return 0;
        }
        switch (gender) {
            case "男":
                return 1;
            case "女":
                return 2;
            default:
                return 0;
        }
    }

    /**
     * Inverse of getIntGender. Codes other than 1 or 2 store "", which getGender then reads as 不限
     * and getIntGender as 0.
     */
    public void setGender(int gender) {
        switch (gender) {
            case 1:
                this.gender = "男";
                break;
            case 2:
                this.gender = "女";
                break;
            default:
                this.gender = "";
                break;
        }
    }

    /**
     * status must be non-null, since equals is called on the field.
     */
    public boolean isWaiting() {
        return status.equals(STATUS_WAITING);
    }

    public boolean isSuccess() {
        return status.equals(STATUS_SUCCESS);
    }

    /**
     * Only the plain fail status counts; matchFail, dateFail and autoCancel are not covered by
     * this check.
     */
    public boolean isEnd() {
        return status.equals(STATUS_FAILED);
    }

    public boolean isFinish() {
        return isFinish == 1;
    }

    /**
     * Builds a countdown label for a start time. Units are approximate: a month is 31 days and a
     * year 12 such months, and integer division truncates. A start 3 days 5 hours away gives
     * "3天后开始". A start 2.5 hours away gives "2小时后开始", and one 2 hours or less away gives "即将开始".
     * An unparsable start returns null.
     */
    public static String getAfterTimeFormatText(String startTime, String endTime) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Date parse1 = null;
        try {
            parse1 = format.parse(startTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (parse1 == null) {
            return null;
        }
        long quot = 0;
        long min = 1000 * 60;
        long hour = 60 * min;
        long day = 24 * hour;
        long month = 31 * day;
        long year = 12 * month;

        // Positive when the start is still ahead, zero or negative once it has passed.
        quot = parse1.getTime() - new Date().getTime();

        if (quot > year)
            return quot / year + "年后开始";
        else if (quot > month)
            return quot / month + "月后开始";
        else if (quot > day)
            return quot / day + "天后开始";
        else if (quot > 2 * hour)
            return quot / hour + "小时后开始";
        else if (quot > 0)
            return "即将开始";
        else if (quot <= 0 && endTime != null) {
            DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            Date end = null;
            try {
                end = df.parse(endTime);
            } catch (ParseException e2) {
                e2.printStackTrace();
            }
            if (end != null && end.getTime() - new Date().getTime() > 0) {
                return "正在签到";
            }
        }
        // Fallback is the date part before the first space, yyyy-MM-dd.
        return startTime.split(" ")[0];
    }

    /**
     * Formats the end time as a suffix after the start, trimmed by how much it shares with
     * startTm. Same day gives " —— HH:mm", same year on another day gives " —— MM-dd HH:mm", and a
     * different year gives the full endTm. A null endTm gives "", and an unparsable start or end
     * gives the full endTm.
     */
    public String formatEndTime() {
        if (endTm == null) {
            return "";
        }
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Date start = null;
        Date end = null;
        try {
            start = df.parse(startTm);
            end = df.parse(endTm);
        } catch (ParseException e2) {
            e2.printStackTrace();
        }
        if (start == null || end == null) {
            return " —— " + endTm;
        }
        Calendar calStart = Calendar.getInstance();
        calStart.setTime(start);

        Calendar calEnd = Calendar.getInstance();
        calEnd.setTime(end);

        // Each check builds on the one before, so same date implies same month and same year.
        boolean isSameYear = calStart.get(Calendar.YEAR) == calEnd.get(Calendar.YEAR);
        boolean isSameMonth = isSameYear && calStart.get(Calendar.MONTH) == calEnd.get(Calendar.MONTH);
        boolean isSameDate = isSameMonth && calStart.get(Calendar.DAY_OF_MONTH) == calEnd.get(Calendar.DAY_OF_MONTH);

        if (!isSameYear) {
            return " —— " + endTm;
        }
        // Both dates parsed with the pattern, so the split expects a date and a time joined by one
        // space, and the date split into year, month and day by hyphens.
        String[] splitDate = endTm.split(" ")[0].split("-");
        String splitTime = endTm.split(" ")[1];
        if (isSameYear && !isSameDate) {
            return " —— " + splitDate[1] + "-" + splitDate[2] + " " + splitTime;
        }
        if (isSameDate) {
            return " —— " + splitTime;
        }
        return " —— " + endTm;
    }
}
