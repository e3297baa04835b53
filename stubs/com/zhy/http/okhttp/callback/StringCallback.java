package com.zhy.http.okhttp.callback;

import android.os.Handler;

import okhttp3.Response;

/** Stand-in for okhttputils: the response body as text. */
public abstract class StringCallback extends Callback<String> {
    @Override
    public String parseNetworkResponse(Response response, Handler main) throws Exception {
        return response.body().string();
    }
}
