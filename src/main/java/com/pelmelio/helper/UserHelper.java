/*
 * Keeps the signed-in user's auth string, token, admin flag, profile and subscription in the
 * default MMKV store. Strings are read through one helper that turns a missing key into an empty
 * string. The two bean types are stored as Gson JSON and parsed back on read. Every save turns
 * null into an empty string, and logout removes all five keys.
 */
package com.pelmelio.helper;

import com.pelmelio.app.ENV;
import com.pelmelio.mvp.response.InfoBean;
import com.pelmelio.mvp.response.SubBean;
import com.pelmelio.utils.GsonUtils;
import com.tencent.mmkv.MMKV;

/**
 * 登录用户数据（授权、令牌、用户信息、订阅），存储于MMKV
 */
public class UserHelper {
    public static final UserHelper instance = new UserHelper();

    public static UserHelper getInstance() {
        return instance;
    }

    private MMKV mmkv() {
        return MMKV.defaultMMKV();
    }

    private String string(String key) {
        // decodeString gets an empty default, and the null check still returns empty, so callers
        // never receive null.
        String value = mmkv().decodeString(key, "");
        return value == null ? "" : value;
    }

    public String getAuth() {
        return string(ENV.MMKV.AUTH_DATA);
    }

    public void saveAuth(String auth) {
        mmkv().encode(ENV.MMKV.AUTH_DATA, auth == null ? "" : auth);
    }

    public String getToken() {
        return string(ENV.MMKV.TOKEN);
    }

    public void saveToken(String token) {
        mmkv().encode(ENV.MMKV.TOKEN, token == null ? "" : token);
    }

    public boolean getAdmin() {
        return mmkv().decodeBool(ENV.MMKV.IS_ADMIN, false);
    }

    public void saveAdmin(boolean admin) {
        mmkv().encode(ENV.MMKV.IS_ADMIN, admin);
    }

    public InfoBean getInfo() {
        // A profile that was never saved and one saved as null both read back from the same empty
        // string, so both cases give the same result.
        return GsonUtils.getInstance().getGson().fromJson(string(ENV.MMKV.INFO), InfoBean.class);
    }

    public void saveInfo(InfoBean info) {
        mmkv().encode(ENV.MMKV.INFO, info == null ? "" : GsonUtils.getInstance().bean2Json(info));
    }

    public SubBean getSub() {
        return GsonUtils.getInstance().getGson().fromJson(string(ENV.MMKV.SUB), SubBean.class);
    }

    public void saveSub(SubBean sub) {
        mmkv().encode(ENV.MMKV.SUB, sub == null ? "" : GsonUtils.getInstance().bean2Json(sub));
    }

    /**
     * Removes the keys rather than writing empty values; afterwards the getters fall back to their
     * empty or false defaults.
     */
    public void logout() {
        mmkv().removeValueForKey(ENV.MMKV.AUTH_DATA);
        mmkv().removeValueForKey(ENV.MMKV.TOKEN);
        mmkv().removeValueForKey(ENV.MMKV.IS_ADMIN);
        mmkv().removeValueForKey(ENV.MMKV.INFO);
        mmkv().removeValueForKey(ENV.MMKV.SUB);
    }
}
