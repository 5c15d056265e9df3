/*
 * Converts between lists, sets and arrays, treating a null or empty input as absent by returning
 * null rather than an empty container.
 */
package com.syralor.zfparth.util;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class CollectionUtil {

    @SuppressWarnings("unchecked")
    public static <T> T[] toArray(List<T> origin, Class<T> type) {
        // A null or empty list yields null, not a zero-length array, so callers must check for
        // null.
        if (origin == null || origin.size() == 0)
            return null;

        int size = origin.size();
        T[] result = null;

        try {
            // Array.newInstance builds a typed array of exactly size elements, so toArray fills it
            // in place; any failure is logged and null is returned.
            T[] array = (T[]) Array.newInstance(type, size);
            result = origin.toArray(array);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    @SuppressWarnings("unchecked")
    public static <T> T[] toArray(Set<T> origin, Class<T> type) {
        if (origin == null || origin.size() == 0)
            return null;

        int size = origin.size();
        T[] result = null;

        try {
            T[] array = (T[]) Array.newInstance(type, size);
            result = origin.toArray(array);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }


    public static <T> HashSet<T> toHashSet(T[] origins) {
        HashSet<T> results;
        // A null or empty array gives null; duplicate elements collapse to a single entry in the
        // set.
        if (origins == null || origins.length == 0)
            results = null;
        else {
            results = new HashSet<>();
            Collections.addAll(results, origins);
        }
        return results;
    }

    public static <T> ArrayList<T> toArrayList(T[] origins) {
        ArrayList<T> results;
        if (origins == null || origins.length == 0)
            results = null;
        else {
            // Unlike the set variant, the list keeps duplicates and the array's order.
            results = new ArrayList<>();
            Collections.addAll(results, origins);
        }
        return results;
    }
}
