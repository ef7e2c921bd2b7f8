/*
 * Stores and reads login state, profile fields, city and account-binding flags in the default MMKV
 * store through pairs of static setters and getters. All of them share one lazily fetched handle,
 * and each getter reads the key its setter writes. When a key is absent, string getters return
 * decodeString's default, which is null unless a default is passed, and boolean getters return
 * false. getUserId also acts: with no stored id it shows a toast, closes all activities and opens
 * the login screen. clearData wipes every key, so the city falls back to its defaults afterwards.
 */
package com.example.administrator.dmtest.uti;

import android.content.Intent;
import android.text.TextUtils;

import com.example.administrator.dmtest.App;
import com.example.administrator.dmtest.ui.activity.FirstLoginActivity;
import com.tencent.mmkv.MMKV;
import com.zgg.commonlibrary.base.AppManager;
import com.zgg.commonlibrary.utils.ToastTools;

/**
 * 用户信息的保存以及获取
 */

public class DataUtil {

    private static MMKV mmkv;

    /**
     * Fetched on first use and reused afterwards; MMKV itself must be initialized before the first
     * call.
     */
    private static MMKV getMmkv() {
        return mmkv != null ? mmkv : (mmkv = MMKV.defaultMMKV());
    }
    private static final String IS_LOGIN = "is_login";

    private static final String ARTICLE_TYPE = "article_type";

    public static boolean isLogin() {
        return getMmkv().decodeBool(IS_LOGIN, false);
    }

    public static void setLogin(boolean isLogin) {
        getMmkv().encode(IS_LOGIN, isLogin);
    }

    public static void setMemberId(String memberId) {
        getMmkv().encode(UserData.MEMBER_ID, memberId);
    }

    public static String getMemberId() {
        return getMmkv().decodeString(UserData.MEMBER_ID);
    }

    public static void setNickName(String nickName) {
        getMmkv().encode(UserData.NICK_NAME, nickName);
    }

    public static String getNickName() {
        return getMmkv().decodeString(UserData.NICK_NAME);
    }

    public static String getPhone() {
        return getMmkv().decodeString(UserData.PHONE);
    }

    public static void setPhone(String phone) {
        getMmkv().encode(UserData.PHONE, phone);
    }

    public static String getPassword() {
        return getMmkv().decodeString(UserData.PASSWORD);
    }

    public static void setPassword(String password) {
        getMmkv().encode(UserData.PASSWORD, password);
    }

    public static String getUserId() {
        String user_id = getMmkv().decodeString(UserData.USER_ID);
        // TextUtils.isEmpty counts both null and "" as no user id.
        if (!TextUtils.isEmpty(user_id)) return user_id;

        ToastTools.showShort("请先登录");
        // Finishing all activities first leaves the login screen as the only one open.
        AppManager.getAppManager().finishAllActivity();

        Intent intent = new Intent(App.getAppContext(), FirstLoginActivity.class);
        // NEW_TASK is needed because the start comes from the application, not from an activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        App.getApp().startActivity(intent);
        // Callers get null after the redirect and must handle it.
        return null;
    }

    public static void setUserId(String userId) {
        getMmkv().encode(UserData.USER_ID, userId);
    }

    public static String getHeadUrl() {
        return getMmkv().decodeString(UserData.HEAD_URL);
    }

    public static void setHeadUrl(String headUrl) {
        getMmkv().encode(UserData.HEAD_URL, headUrl);
    }

    public static String getSex() {
        // An unset sex defaults to "1" and shows as male; any other value, such as "2" or "",
        // shows as female.
        String sex = getMmkv().decodeString(UserData.SEX, "1");
        if (sex.equals("1")) return "男";
        return "女";
    }

    public static void setSex(String sex) {
        getMmkv().encode(UserData.SEX, sex);
    }

    public static String getQm() {
        return getMmkv().decodeString(UserData.QM);
    }

    public static void setQm(String qm) {
        getMmkv().encode(UserData.QM, qm);
    }

    private static final String CITY_CODE = "city_code";
    private static final String CITY_NAME = "city_name";
    public static void setCityCode(String cityCode) {
        getMmkv().encode(CITY_CODE, cityCode);
    }

    public static String getCityCode() {
        // With no stored city, the getters return this code and its matching name.
        return getMmkv().decodeString(CITY_CODE, "520100");
    }

    public static void setCityName(String cityName) {
        getMmkv().encode(CITY_NAME, cityName);
    }

    public static String getCityName() {
        return getMmkv().decodeString(CITY_NAME, "贵阳");
    }

    public static void clearData() {
        getMmkv().clearAll();
    }

    public static void setArticleType(String articleType) {
        getMmkv().encode(ARTICLE_TYPE, articleType);
    }

    public static String getArticleType() {
        return getMmkv().decodeString(ARTICLE_TYPE);
    }

    public static boolean isBindQQ() {
        // The QQ, WeChat and Weibo keys hold booleans, so they must be read with decodeBool, not
        // decodeString.
        return getMmkv().decodeBool(UserData.QQ_ID, false);
    }

    public static void setBindQQ(boolean isBind) {
        getMmkv().encode(UserData.QQ_ID, isBind);
    }

    public static boolean isBindWx() {
        return getMmkv().decodeBool(UserData.WX_ID, false);
    }

    public static void setBindWx(boolean isBind) {
        getMmkv().encode(UserData.WX_ID, isBind);
    }

    public static boolean isBindWeibo() {
        return getMmkv().decodeBool(UserData.WEIBO_ID, false);
    }

    public static void setBindWeibo(boolean isBind) {
        getMmkv().encode(UserData.WEIBO_ID, isBind);
    }

    public static void setVip(String vip) {
        // A null vip is stored as "1", so getVip returns "1" rather than null after this call.
        if (vip == null)  vip = "1";
        getMmkv().encode(UserData.VIP, vip);
    }

    public static String getVip() {
        return getMmkv().decodeString(UserData.VIP);
    }

    /**
     * Key names shared by each setter and getter; changing one orphans data already saved under
     * the old name.
     */
    public class UserData {
        public static final String MEMBER_ID = "member_id";
        public static final String USER_ID = "user_id";
        public static final String NICK_NAME = "nick_name";
        public static final String PHONE = "phone";
        public static final String PASSWORD = "password";
        public static final String HEAD_URL = "head_url";
        public static final String SEX = "sex";
        public static final String QM = "qm";
        public static final String QQ_ID = "qq_id";
        public static final String WX_ID = "wx_id";
        public static final String WEIBO_ID = "weibo_id";
        public static final String VIP = "vip";
    }
}
