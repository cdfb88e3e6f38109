/*
 * Stores objects as fastjson text in a private SharedPreferences file named by table, writing
 * synchronously with commit, and parses them back into a given class.
 */
package com.cswk.basic.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.fastjson.JSON;

/**
 * 以JSON形式把对象存入SharedPreferences
 */
public class SaveObjectUtils {

    private final SharedPreferences sp;

    public SaveObjectUtils(Context context, String table) {
        sp = context.getSharedPreferences(table, Context.MODE_PRIVATE);
    }

    public void setObject(String key, Object obj) {
        sp.edit().putString(key, JSON.toJSONString(obj)).commit();
    }

    /** 数组返回List,否则返回对象;未存储返回null */
    public Object getObject(String key, Class<?> clazz) {
        String json = sp.getString(key, null);
        if (json == null) {
            return null;
        }
        // A stored JSON array comes back as a List of clazz; a saved List<WeightBean>, for
        // example, returns a List<WeightBean>, so callers cast to match what they stored.
        if (json.startsWith("[")) {
            return JSON.parseArray(json, clazz);
        }
        return JSON.parseObject(json, clazz);
    }
}
