/*
 * Plain checks return a boolean; the toast variants catch empty input first and the format second,
 * so the user sees one message per failure.
 */
package com.bm.bestrong.utils;

import android.text.TextUtils;

import com.calmeto.utils.ToastMgr;

import java.util.regex.Pattern;

/**
 * Input checks of the account and wallet screens. The *WithToast variants tell the user why.
 */
public class ValidationUtil {

    /**
     * Exactly 11 digits starting with 1; null gives false.
     */
    public static boolean validatePhone(String phone) {
        return phone != null && Pattern.matches("^1\\d{10}$", phone);
    }

    public static boolean validateEmail(String email) {
        return email != null && Pattern.matches("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$", email);
    }

    /**
     * Spaces are removed first, so "1234 5678 9012 3456" counts as 16 digits and passes.
     */
    public static boolean validateBankCard(String card) {
        return card != null && Pattern.matches("^\\d{16,19}$", card.replace(" ", ""));
    }

    public static boolean validatePhoneWithToast(String phone) {
        if (TextUtils.isEmpty(phone)) {
            ToastMgr.show("请输入手机号");
            return false;
        }
        if (!validatePhone(phone)) {
            ToastMgr.show("请输入正确的手机号");
            return false;
        }
        return true;
    }

    /**
     * Any non-empty code passes; its length and digits are not checked.
     */
    public static boolean validateCodeWithToast(String code) {
        if (TextUtils.isEmpty(code)) {
            ToastMgr.show("请输入验证码");
            return false;
        }
        return true;
    }

    public static boolean validatePasswordWithToast(String password) {
        if (TextUtils.isEmpty(password)) {
            ToastMgr.show("请输入密码");
            return false;
        }
        // Only the length is checked, 8 to 18 characters inclusive.
        if (password.length() < 8 || password.length() > 18) {
            ToastMgr.show("字母数字结合，长度在8~18之间");
            return false;
        }
        return true;
    }
}
