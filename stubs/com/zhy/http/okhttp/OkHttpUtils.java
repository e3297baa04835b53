package com.zhy.http.okhttp;

import com.zhy.http.okhttp.request.RequestCall;

import okhttp3.OkHttpClient;

/**
 * Stand-in for okhttputils (com.zhy.http.okhttp), which no registry serves: request builders handed on to
 * okhttp3. The system property stubs.http.base (such as http://127.0.0.1:PORT) replaces the scheme, host
 * and port of every request, so runs and tests reach a server on this machine.
 */
public class OkHttpUtils {
    private static final OkHttpClient CLIENT = new OkHttpClient();

    public static OkHttpClient client() {
        return CLIENT;
    }

    public static RequestCall get() {
        return new RequestCall(RequestCall.Kind.GET);
    }

    public static RequestCall post() {
        return new RequestCall(RequestCall.Kind.FORM);
    }

    public static RequestCall postString() {
        return new RequestCall(RequestCall.Kind.STRING);
    }
}
