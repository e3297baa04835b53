package com.zhy.http.okhttp.callback;

import android.os.Handler;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import okhttp3.Response;

/** Stand-in for okhttputils: the response body saved as dir/name, with progress on the main thread. */
public abstract class FileCallBack extends Callback<File> {
    private final String mDir;
    private final String mName;

    public FileCallBack(String dir, String name) {
        mDir = dir;
        mName = name;
    }

    public abstract void inProgress(float progress, long total);

    @Override
    public File parseNetworkResponse(Response response, Handler main) throws Exception {
        File dir = new File(mDir);
        dir.mkdirs();
        File file = new File(dir, mName);
        final long total = response.body().contentLength();
        long done = 0;
        byte[] buffer = new byte[8192];
        try (InputStream in = response.body().byteStream(); FileOutputStream out = new FileOutputStream(file)) {
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
                done += n;
                // Unlike okhttputils, which divides by the length as given, this stub reports 0
                // when the length is unknown or zero.
                final float progress = total > 0 ? done * 1f / total : 0;
                main.post(() -> inProgress(progress, total));
            }
        }
        return file;
    }
}
