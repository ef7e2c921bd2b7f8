package com.example.administrator.dmtest.api;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Rewrites the cache headers of network responses so the OkHttp cache never serves stale data
 * without asking the server again.
 */
public class NetWorkInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        return response.newBuilder()
                .removeHeader("Pragma")
                .header("Cache-Control", "no-cache")
                .build();
    }
}
