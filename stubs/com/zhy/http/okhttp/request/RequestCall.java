package com.zhy.http.okhttp.request;

import android.os.Handler;
import android.os.Looper;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.io.File;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Stand-in for okhttputils: one request being built (GET, form with files, or a string body), then run on
 * okhttp3; the callback arrives on the main thread.
 */
public class RequestCall {
    public enum Kind {GET, FORM, STRING}

    private final Kind mKind;
    private String mUrl;
    private final Map<String, String> mParams = new LinkedHashMap<>();
    private final MultipartBody.Builder mFiles = new MultipartBody.Builder().setType(MultipartBody.FORM);
    private boolean mHasFiles;
    private String mContent = "";
    private MediaType mMediaType = MediaType.parse("text/plain; charset=utf-8");

    public RequestCall(Kind kind) {
        mKind = kind;
    }

    public RequestCall url(String url) {
        mUrl = url;
        return this;
    }

    public RequestCall addParams(String key, String value) {
        mParams.put(key, value);
        return this;
    }

    public RequestCall addFile(String name, String fileName, File file) {
        mFiles.addFormDataPart(name, fileName, RequestBody.create(MediaType.parse("application/octet-stream"), file));
        mHasFiles = true;
        return this;
    }

    public RequestCall content(String content) {
        mContent = content;
        return this;
    }

    public RequestCall mediaType(MediaType mediaType) {
        mMediaType = mediaType;
        return this;
    }

    public RequestCall build() {
        return this;
    }

    static HttpUrl target(String url) {
        HttpUrl target = HttpUrl.get(url);
        String base = System.getProperty("stubs.http.base");
        if (base == null || base.isEmpty()) {
            return target;
        }
        HttpUrl local = HttpUrl.get(base);
        return target.newBuilder().scheme(local.scheme()).host(local.host()).port(local.port()).build();
    }

    public <T> void execute(final Callback<T> callback) {
        final Handler main = new Handler(Looper.getMainLooper());
        Request.Builder request = new Request.Builder().url(target(mUrl));
        // Only STRING and FORM get a body, so a GET is sent with the bare URL and its addParams
        // values are dropped; okhttputils instead appends them to a GET's URL as a query string.
        if (mKind == Kind.STRING) {
            request.post(RequestBody.create(mMediaType, mContent));
        } else if (mKind == Kind.FORM) {
            for (Map.Entry<String, String> param : mParams.entrySet()) {
                mFiles.addFormDataPart(param.getKey(), param.getValue());
            }
            // okhttp3 refuses to build a multipart body with no parts, hence one empty field.
            if (!mHasFiles && mParams.isEmpty()) {
                mFiles.addFormDataPart("", "");
            }
            request.post(mFiles.build());
        }
        OkHttpUtils.client().newCall(request.build()).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(final Call call, final IOException e) {
                main.post(() -> callback.onError(call, e));
            }

            @Override
            public void onResponse(final Call call, Response response) {
                try {
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    final T result = callback.parseNetworkResponse(response, main);
                    main.post(() -> callback.onResponse(result));
                } catch (final Exception e) {
                    main.post(() -> callback.onError(call, e));
                } finally {
                    response.close();
                }
            }
        });
    }
}
