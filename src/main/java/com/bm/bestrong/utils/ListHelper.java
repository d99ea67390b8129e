/*
 * Appends a leading slice of one list onto another and returns that same target list.
 */
package com.bm.bestrong.utils;

import java.util.List;

public class ListHelper {

    /**
     * 转换两个数量不一致的集合
     */
    public static <T> List<T> convert(List<? extends T> from, List<T> results, int size) {
        int resultSize;

        //找出最少的
        int count = from.size();
        // Copies min(from.size(), size) items. A from list of 5 with size 3 appends 3, and a size
        // of 0 or less appends none.
        if (count > size) {
            resultSize = size;
        } else {
            resultSize = count;
        }

        for (int i = 0; i < resultSize; i++) {
            results.add(from.get(i));
        }

        return results;
    }

    /**
     * 转换两个数量一致的集合
     */
    public static <T> List<T> convert(List<? extends T> from, List<T> results) {
        return convert(from, results, from.size());
    }

}
