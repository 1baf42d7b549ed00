/*
 * Wraps one shared Gson instance for converting BaseModel objects to JSON, from JSON, and to a
 * generic map.
 */
package com.ralbelio.duugeandroid.utils;

import com.ralbelio.duugeandroid.model.BaseModel;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Map;

public class JsonUtil {
    private static Gson gson = new Gson();

    /**
     * Convert BaseModel object to a JSON string
     */
    public static String toJson(BaseModel baseModel) {
        return gson.toJson(baseModel);
    }

    public static <T extends BaseModel> T fromJson(String json, Class<T> clazz) {
        return gson.fromJson(json, clazz);
    }

    /**
     * Round-trips through JSON. With Gson's default handling, numbers come back as Double and
     * nested objects become maps.
     */
    public static Map<String, Object> toMap(BaseModel baseModel) {
        String json = gson.toJson(baseModel);
        Type type = new TypeToken<Map<String, Object>>() {
        }.getType();
        return gson.fromJson(json, type);
    }
}
