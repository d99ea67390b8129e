/*
 * A city or district node that can nest child lists of its own type. It feeds a city picker with a
 * display name that has a trailing 市 removed, plus the name's pinyin initial and full spelling.
 */
package com.bm.bestrong.module.bean;

import com.calmeto.views.cityselect.ICity;
import com.github.promeg.pinyinhelper.Pinyin;

import java.io.Serializable;
import java.util.List;

/** 城市和地区的基础类 */
public class City implements Serializable, ICity {

    /** 城市 */
    public List<City> city;
    /** 地区 */
    public List<City> district;

    /** 选中的id */
    public Long id;
    /** 城市/地区名称 */
    public String name;

    /** @return 获取第一个字母(大写) */
    public String getFirst() {
        // Example: the name 北京市 is formatted to 北京, converted to pinyin as BEIJING, and gives the
        // initial B.
        return Pinyin.toPinyin(getCityName(), "").toUpperCase().substring(0, 1);
    }
    /** @return 获取拼音 */
    public String getPinYin() {
        return Pinyin.toPinyin(getCityName(), "").toLowerCase();
    }

    @Override
    public String getCityName() {
        return format(name);
    }

    @Override
    public String getEnName() {
        // The English name is simply the pinyin initial.
        return getFirst();
    }

    @Override
    public long getId() {
        return id;
    }

    /**
     * Null becomes an empty string. Only one trailing 市 is removed, so a name that is just 市
     * becomes empty.
     */
    public static String format(String city) {
        if (city == null) {
            city = "";
        } else if (city.endsWith("市")) {
            city = city.substring(0, city.length() - 1);
        }
        return city;
    }

    public static void main(String[] args) {
        System.out.print(Pinyin.toPinyin("重庆", ""));
    }
}
