/*
 * Static JSON store over one private SharedPreferences file, which init must open before any other
 * call. saveData picks a key from the value and serializes it with Gson. Strings are stored as
 * they are. The getData overloads rebuild the same key from the class arguments and parse the
 * stored text back.
 */
package com.calmeto.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import java.util.List;

// Stores values and beans as JSON in SharedPreferences. A bean is keyed by its class name,
// a list by its element class. App calls init() once.
public class PreferencesHelper {

    private static final String NAME = "preferences_helper";
    private static final Gson gson = new Gson();
    private static SharedPreferences preferences;

    public static void init(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static void saveData(Object data) {
        if (data instanceof List) {
            List<?> list = (List<?>) data;
            if (list.isEmpty()) {
                // An empty list is not stored, because no element class is available to build its
                // key.
                return;
            }
            // The key comes from the first element's runtime class. For example, a List<City> is
            // stored under java.util.List<...City> and is read back with getData(List.class,
            // City.class).
            saveData(listKey(list.get(0).getClass()), data);
        } else {
            saveData(data.getClass().getName(), data);
        }
    }

    public static void saveData(String key, Object value) {
        String text = value instanceof String ? (String) value : gson.toJson(value);
        // apply writes to disk in the background, but the new value is visible to getData at once.
        preferences.edit().putString(key, text).apply();
    }

    public static String getData(String key) {
        return preferences.getString(key, null);
    }

    public static <T> T getData(Class<T> cls) {
        return getData(cls.getName(), cls);
    }

    public static <T extends List> T getData(Class<List> listClass, Class<?> element) {
        return getData(listKey(element), listClass, element);
    }

    public static <T> T getData(String key, Class<T> cls) {
        String text = getData(key);
        // A missing key returns null without parsing.
        return text == null ? null : gson.fromJson(text, cls);
    }

    public static <T extends List> T getData(String key, Class<List> listClass, Class<?> element) {
        String text = getData(key);
        // The list type is rebuilt from listClass and element, so Gson creates elements of that
        // class instead of generic maps.
        return text == null ? null : gson.<T>fromJson(text, ParameterizedTypeImpl.get(listClass, element));
    }

    public static void remove(String key) {
        preferences.edit().remove(key).apply();
    }

    public static void remove(Class<?> cls) {
        remove(cls.getName());
    }

    private static String listKey(Class<?> element) {
        return List.class.getName() + "<" + element.getName() + ">";
    }
}
