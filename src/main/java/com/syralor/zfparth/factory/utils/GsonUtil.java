package com.syralor.zfparth.factory.utils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Gson helpers for answers whose type is only known at the call site.
 */
public class GsonUtil {

    /**
     * Parses a JSON array into a list of clazz items.
     */
    public static <T> List<T> parseString2List(String json, Class<T> clazz) {
        return new Gson().fromJson(json, TypeToken.getParameterized(List.class, clazz).getType());
    }
}
