/*
 * Writes one log entry before a request is sent and another with the status code after the reply
 * arrives. The request passes on unchanged down the rest of the chain.
 */
package com.example.administrator.dmtest.api;

import com.orhanobut.logger.Logger;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.Buffer;

/**
 * Logs each request (method, url, body) and the response code. Multipart bodies (image uploads)
 * are not logged.
 */
public class HttpLoggingInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        StringBuilder log = new StringBuilder();
        log.append(request.method()).append(' ').append(request.url());
        RequestBody body = request.body();
        if (body != null && !(body instanceof MultipartBody)) {
            Buffer buffer = new Buffer();
            // The body is written into a throwaway Buffer and read back as UTF-8 text only for the
            // log.
            body.writeTo(buffer);
            log.append('\n').append(buffer.readUtf8());
        }
        Logger.d(log.toString());
        // If proceed throws, the exception reaches the caller and only the first entry has been
        // logged.
        Response response = chain.proceed(request);
        Logger.d(response.code() + " " + request.url());
        return response;
    }
}
