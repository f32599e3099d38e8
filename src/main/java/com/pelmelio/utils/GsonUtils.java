/*
 * Shares one Gson with default settings, created when the class loads and reached through the
 * public instance field or getInstance, and turns any object into its JSON string.
 */
package com.pelmelio.utils;

import com.google.gson.Gson;

public class GsonUtils {
    public static final GsonUtils instance = new GsonUtils();

    private final Gson gson = new Gson();

    public static GsonUtils getInstance() {
        return instance;
    }

    public Gson getGson() {
        return gson;
    }

    public String bean2Json(Object bean) {
        return gson.toJson(bean);
    }
}
