/*
 * Builds a one-argument generic type at run time from a raw class and an element class, so Gson
 * can parse JSON into a typed list; PreferencesHelper uses it for stored lists.
 */
package com.calmeto.utils;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

// A generic type such as List<City>, for Gson.
public class ParameterizedTypeImpl implements ParameterizedType {

    private final Class raw;
    private final Type[] args;

    private ParameterizedTypeImpl(Class raw, Type[] args) {
        this.raw = raw;
        this.args = args;
    }

    public static Type get(Class raw, Class arg) {
        return new ParameterizedTypeImpl(raw, new Type[]{arg});
    }

    @Override
    public Type[] getActualTypeArguments() {
        // Hands out a copy, so callers cannot change the stored arguments.
        return args.clone();
    }

    @Override
    public Type getRawType() {
        return raw;
    }

    @Override
    public Type getOwnerType() {
        return null;
    }
}
