package com.zhy.http.okhttp.callback;

import android.os.Handler;

import okhttp3.Call;
import okhttp3.Response;

/** Stand-in for okhttputils: a request's result, read off the main thread and delivered on it. */
public abstract class Callback<T> {

    public abstract T parseNetworkResponse(Response response, Handler main) throws Exception;

    public abstract void onError(Call call, Exception e);

    public abstract void onResponse(T response);
}
