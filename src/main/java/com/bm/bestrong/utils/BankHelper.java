/*
 * Supplies the bank choices: each call builds a new list of the same five banks, always in the
 * same order.
 */
package com.bm.bestrong.utils;

import com.bm.bestrong.module.bean.Bank;

import java.util.ArrayList;
import java.util.List;

public class BankHelper {

    public static List<Bank> getBanks() {
        List<Bank> banks = new ArrayList<>();
        banks.add(new Bank("中国银行"));
        banks.add(new Bank("中国建设银行"));
        banks.add(new Bank("中国工商银行"));
        banks.add(new Bank("中国农业银行"));
        banks.add(new Bank("招商银行"));
        return banks;
    }
}
