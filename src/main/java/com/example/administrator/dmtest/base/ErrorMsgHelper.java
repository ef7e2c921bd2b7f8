package com.example.administrator.dmtest.base;

import java.net.ConnectException;
import java.net.NoRouteToHostException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

/**
 * The throwable to user-facing text mapping shared by PageObserver, DataObserver and OtherObserver.
 */
final class ErrorMsgHelper {

    private ErrorMsgHelper() {
    }

    /**
     * Network failures get fixed text; any other throwable keeps getMessage(), which can be null.
     */
    static String getErrorMsg(Throwable e) {
        String errorMsg = e.getMessage();
        if (e instanceof UnknownHostException || e instanceof ConnectException
                || e instanceof NoRouteToHostException) {
            errorMsg = "链接失败，请检查网络或稍后重试";
            e.printStackTrace();
        } else if (e instanceof SocketTimeoutException) {
            errorMsg = "请求超时，请检查网络或稍后重试";
            e.printStackTrace();
        } else if (e instanceof IllegalStateException) {
            errorMsg = e.toString();
            e.printStackTrace();
        }
        return errorMsg;
    }
}
