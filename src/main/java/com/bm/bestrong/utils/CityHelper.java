/*
 * Loads the city list from the bundled city.json asset and serves lookups over it. getCities
 * parses the provinces, flattens their cities, sorts them and keeps the result in a static field
 * that search and searchArea read, so getCities must run first. A separate recent-cities list is
 * kept in preferences as one comma-joined string. Each cache operation reloads that list from
 * storage, edits it and writes it back.
 */
package com.bm.bestrong.utils;

import android.content.Context;
import android.text.TextUtils;

import com.bm.bestrong.module.bean.City;
import com.calmeto.utils.ParameterizedTypeImpl;
import com.calmeto.utils.PreferencesHelper;
import com.github.promeg.pinyinhelper.Pinyin;
import com.github.promeg.pinyinhelper.PinyinMapDict;
import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 城市工具类
 */

public class CityHelper {

    public static final String KEY_CITY_CACHE = "CITY_CACHE";
    /**
     * In-memory copy of the recent-cities list, rebuilt from preferences by setupCache on every
     * cache call.
     */
    private static List<String> cache;
    /**
     * Flattened, sorted cities from the last successful getCities; null until then.
     */
    private static List<City> cities;

    /******************** 查找所有城市 *********************/

    public static List<City> getCities(Context context) {
        // A loaded non-empty list is reused, so the asset is parsed at most once unless it yielded
        // no cities.
        if (cities != null && cities.size() > 0) {
            return cities;
        }

        // Registers fixed readings for 重庆 and 长沙 with the pinyin library before any city data is
        // parsed.
        Pinyin.init(Pinyin.newConfig().with(new PinyinMapDict() {
            @Override
            public Map<String, String[]> mapping() {
                Map<String, String[]> map = new HashMap<>();
                map.put("重庆", new String[]{"CHONG", "QING"});
                map.put("长沙", new String[]{"CHANG", "SHA"});
                return map;
            }
        }));

        String json = readJSON(context);
        if (json == null) {
            // A missing or empty asset returns null and leaves cities unset.
            return null;
        }

        List<City> provinces = new Gson().fromJson(json, ParameterizedTypeImpl.get(List.class, City.class));
        cities = handleProvinces(provinces);
        return cities;
    }

    /******************** 查找所有省 *********************/

    public static List<City> getProvinces(Context context) {
        // Reads and parses the asset on every call, with no caching.
        String json = readJSON(context);
        List<City> provinces = new Gson().fromJson(json, ParameterizedTypeImpl.get(List.class, City.class));
        return provinces;
    }

    /******************** 查找所有市 *********************/

    public static List<City> getCityByProvinces(String pro, Context context) {
        List<City> city = null;
        List<City> province = getProvinces(context);

        for (int i = 0; i < province.size(); i++) {
            // Matches by containment in either direction, e.g. "广东省" matches a province named
            // "广东". The first match wins, and null means no match.
            if (pro.contains(province.get(i).getCityName()) || province.get(i).getCityName().contains(pro)) {
                return province.get(i).city;
            }
        }
        return city;
    }

    /******************** 搜索城市 *********************/

    public static List<City> search(String key) {
        List<City> result = new ArrayList<>();
        for (City c : cities) {
            // The key is lowercased only for the pinyin test, so "BJ" can match pinyin that
            // contains "bj".
            if (c.getCityName().contains(key) || c.getPinYin().contains(key.toLowerCase())) {
                result.add(c);
            }
        }
        return result;
    }

    /******************** 搜索区域 *********************/

    public static List<City> searchArea(String city) {
        for (City c : cities) {
            if (c.getCityName().contains(city) || c.getCityName().equals(city)) {
                // Returns the district list of the first city whose name contains the given text.
                return c.district;
            }
        }
        return new ArrayList<>();
    }

    /******************** 推荐城市操作 *********************/

    public static void putCache(String name) {
        // An existing entry is removed before appending, so the most recently used name ends up
        // last, e.g. "A,B" plus A gives "B,A".
        setupCache();

        for (int i = 0; i < cache.size(); i++) {
            if (cache.get(i).equals(name)) {
                cache.remove(i);
                break;
            }
        }
        cache.add(name);
        PreferencesHelper.saveData(KEY_CITY_CACHE, buildCacheString());
    }

    public static void removeCache(String name) {
        setupCache();
        for (int i = 0; i < cache.size(); i++) {
            if (cache.get(i).equals(name)) {
                cache.remove(i);
                break;
            }
        }
        PreferencesHelper.saveData(KEY_CITY_CACHE, buildCacheString());
    }

    public static void removeAllCache() {
        setupCache();
        // Only the stored string is cleared; the next cache call rebuilds the list as empty.
        PreferencesHelper.saveData(KEY_CITY_CACHE, "");
    }

    public static List<String> getCache() {
        setupCache();
        return cache;
    }

    private static void setupCache() {
        cache = new ArrayList<>();
        String cacheString = PreferencesHelper.getData(KEY_CITY_CACHE);
        if (!TextUtils.isEmpty(cacheString)) {
            String[] array = cacheString.split(",");
            cache.addAll(Arrays.asList(array));
        }
    }

    private static String buildCacheString() {
        if (cache == null || cache.size() == 0) {
            return "";
        }
        String cacheString = "";
        for (String s : cache) {
            cacheString = cacheString + s + ",";
        }
        // Drops the trailing comma, e.g. "A,B," becomes "A,B".
        return cacheString.substring(0, cacheString.length() - 1);
    }

    private static List<City> handleProvinces(List<City> provinces) {
        List<City> cities = new ArrayList<>();
        for (City province : provinces) {
            if (province.city != null) {
                for (City city : province.city) {
                    cities.add(city);
                }
            }
        }
        // Orders cities by the string from getFirst.
        Collections.sort(cities, new Comparator<City>() {
            @Override
            public int compare(City o1, City o2) {
                return o1.getFirst().compareTo(o2.getFirst());
            }
        });
        return cities;
    }

    private static String readJSON(Context context) {
        InputStream is = null;
        try {
            is = context.getAssets().open("city.json");
            // available() is taken as the whole asset size and read in one call; a result of 0 or
            // less returns null.
            int length = is.available();
            byte[] buffer = new byte[length];
            int result = is.read(buffer);
            if (result > 0) {
                return new String(buffer, "utf8");
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }
}
