package com.ralbelio.duugeandroid.utils;

import com.ralbelio.duugeandroid.model.BaseModel;

/**
 * JSON 转换，交给 JsonUtil
 */
public class FormatUtil {

    public static String toJson(BaseModel model) {
        return JsonUtil.toJson(model);
    }

    public static <T extends BaseModel> T Json2Model(String json, Class<T> clazz) {
        return JsonUtil.fromJson(json, clazz);
    }
}
