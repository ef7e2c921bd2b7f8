/*
 * Holds app-wide constants: list page size, intent and bundle keys, load-type codes, third-party
 * ids and signing key, a login status code, and cache directory names.
 */
package com.example.administrator.dmtest.uti;

import android.os.Environment;

import java.io.File;

public class Conts {
    /**
     * 请求列表的大小
     */
    public static final int DEFAULT_SIZE = 10;

    public static final String TYPE = "type";
    /**
     * The two codes differ, so one int can tell a load-more request from a refresh.
     */
    public class LOAD_TYPE{
        /**
         * 加载更多
         */
        public static final int LOAD_MORE = 0x80;

        /**
         * 刷新
         */
        public static final int  REFRESH = 0x90;
    }

    /**
     * 请求的URL标识
     */
    public static final String WEB_VIEW_URL = "web_view_url";

    public static final String   TITLE   = "title";

    public static final String   ITEM    = "item";

    public static final String BUGLY_APPID    = "YOUR_BUGLY_APP_ID";

    /**
     * 微信APPID
     */
    public static final String   WX_APPID = "YOUR_WX_APP_ID";

    /**
     * 签名key
     */
    public static final String   SIGN = "YOUR_SIGN_KEY";

    public static final int NOT_LOGIN = 1;
    public static class Cache {
        /**
         * 文件夹
         */
        public static final String FILE_PATH = "daoshine";
        /**
         * APK_PATH and the two compress names are bare folder names, not full paths like
         * SDCardRoot and PDF_DIR.
         */
        public static final String APK_PATH = "apk";
        /**
         * Computed once when Cache is first loaded, giving the external storage root followed by
         * the separator and "daoshine".
         */
        public static final String SDCardRoot = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + FILE_PATH;
        /**
         * 存放pdf 的地址
         */
        public static final String PDF_DIR = SDCardRoot + File.separator + "pdf";
		public static final String COMPRESS_IMAGE_CACHE_DIR = "compress_images";
		public static final String COMPRESS_CACHE_DIR = "cache_images";
    }
}
