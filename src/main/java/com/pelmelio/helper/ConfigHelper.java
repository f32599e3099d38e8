/*
 * Reads and writes app settings in the default MMKV instance. Strings are stored as they are, and
 * ApiData and ControlBean are stored as JSON through the shared Gson. A missing string reads as ""
 * and a null string is saved as "", so the string getters return "" and not null, except
 * getAppUrl. The object getters parse the stored JSON on every call, so each call returns a new
 * object.
 */
package com.pelmelio.helper;

import com.pelmelio.app.ENV;
import com.pelmelio.mvp.response.ApiData;
import com.pelmelio.mvp.response.ControlBean;
import com.pelmelio.utils.GsonUtils;
import com.tencent.mmkv.MMKV;

/**
 * 应用配置（接口地址、云端控制数据、首次启动等），存储于MMKV
 */
public class ConfigHelper {
    public static final ConfigHelper instance = new ConfigHelper();

    public static ConfigHelper getInstance() {
        return instance;
    }

    /**
     * defaultMMKV is fetched on every call, so MMKV must be initialized before any method here
     * runs.
     */
    private MMKV mmkv() {
        return MMKV.defaultMMKV();
    }

    /**
     * The "" default and the null check make a missing key and a stored empty string look the
     * same.
     */
    private String string(String key) {
        String value = mmkv().decodeString(key, "");
        return value == null ? "" : value;
    }

    private void save(String key, String value) {
        mmkv().encode(key, value == null ? "" : value);
    }

    public String getBaseUrl() {
        return string(ENV.MMKV.BASE_URL);
    }

    public void saveBaseUrl(String url) {
        save(ENV.MMKV.BASE_URL, url);
    }

    public ApiData getApiData() {
        return GsonUtils.getInstance().getGson().fromJson(string(ENV.MMKV.API_DATA), ApiData.class);
    }

    public void saveApiData(ApiData data) {
        // Saving null stores "", and getApiData then reads that back as null.
        save(ENV.MMKV.API_DATA, data == null ? "" : GsonUtils.getInstance().bean2Json(data));
    }

    public ControlBean getControlData() {
        return GsonUtils.getInstance().getGson().fromJson(string(ENV.MMKV.CONTROL_DATA), ControlBean.class);
    }

    /**
     * 保存云端控制数据，为空或保存失败时返回false
     */
    public boolean saveControlData(ControlBean bean) {
        // A null bean returns false and leaves the stored data as it was, unlike saveApiData,
        // which clears it. Otherwise the result is MMKV's encode result.
        if (bean == null) return false;
        return mmkv().encode(ENV.MMKV.CONTROL_DATA, GsonUtils.getInstance().bean2Json(bean));
    }

    public String getControlUrl() {
        return string(ENV.MMKV.CONTROL_URL);
    }

    public void saveControlUrl(String url) {
        save(ENV.MMKV.CONTROL_URL, url);
    }

    public String getSubUrl() {
        return string(ENV.MMKV.SUB_URL);
    }

    public void saveSubUrl(String url) {
        save(ENV.MMKV.SUB_URL, url);
    }

    /** null when no address is stored, so that callers fall back to the base URL. */
    public String getAppUrl() {
        String url = string(ENV.MMKV.APP_URL);
        return url.isEmpty() ? null : url;
    }

    public void saveAppUrl(String url) {
        save(ENV.MMKV.APP_URL, url);
    }

    public String getLastLoggedEmail() {
        return string(ENV.MMKV.LAST_LOGGED_EMAIL);
    }

    public void saveLastLoggedEmail(String email) {
        save(ENV.MMKV.LAST_LOGGED_EMAIL, email);
    }

    /**
     * Reads true until firstStartDone stores false. Nothing here sets it back to true.
     */
    public boolean getFirstStart() {
        return mmkv().decodeBool(ENV.MMKV.FIRST_START, true);
    }

    public void firstStartDone() {
        mmkv().encode(ENV.MMKV.FIRST_START, false);
    }
}
