/*
 * Splits a collection into lists keyed by the value that a caller-supplied GroupBy computes for
 * each item. group walks the items once. It creates a list the first time a key appears and
 * appends later items to it, so each list keeps the collection's iteration order.
 */
package com.bm.bestrong.utils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class GroupUtils {
    /**
     * 集合数据分组
     *
     * @param data  数据集合
     * @param group 集合分组依据类
     * @param <K>   组名类型
     * @param <D>   数据类型
     * @return 分组结果
     */
    public static final <K extends Comparable<K>, D> Map<K, List<D>> group(Collection<D> data, GroupBy<K> group) {
        // Null or empty data gives null rather than an empty map, after a console message. A null
        // grouper does the same.
        if (data == null || data.isEmpty()) {
            System.out.println("集合不能为空!");
            return null;
        }
        if (group == null) {
            System.out.println("分组依据接口不能为空!");
            return null;
        }
        Iterator<D> iterator = data.iterator();
        Map<K, List<D>> result = new HashMap<>();
        while (iterator.hasNext()) {
            D item = iterator.next();
            K key = group.groupby(item);
            // Example: keys a, a, b computed for items x, y, z give {a=[x, y], b=[z]}.
            if (result.containsKey(key)) {
                result.get(key).add(item);
            } else {
                List<D> list = new ArrayList<>();
                list.add(item);
                result.put(key, list);
            }
        }
        return result;
    }

    /**
     * 分组依据接口类
     */
    public interface GroupBy<T> {
        /**
         * 获取分组依据
         */
        T groupby(Object data);
    }
}
