/*
 * Fetches camera files with one lazily built OkHttp client. downLoadFile queues an asynchronous
 * GET, streams the body into a local file and reports progress, completion or failure through
 * OnResultCallBack. downloadFileCancel cancels whichever call was started last. The callbacks run
 * on OkHttp's background thread, not the UI thread, so listeners must post UI work themselves.
 */
package com.gardavio.fast.utils;

import android.content.Context;

import com.gardavio.fast.bean.MediaFile;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Downloads the camera's files over HTTP, one transfer at a time.
 */
public class Communication {
    private static OkHttpClient mOkHttpClient;
    /**
     * Holds only the most recent call. Starting a second download replaces it, and cancel then
     * reaches only that one.
     */
    private static Call mDownloadCall;

    public interface OnResultCallBack {
        /**
         * result 0 reports progress, 1 completion and -1 failure; data is the MediaFile.
         */
        void onResult(int result, Object data);
    }

    public static synchronized OkHttpClient getOkHttpClient(Context context) {
        // Built once under the class lock and shared by every caller. The context argument is not
        // used, which is why downLoadFile can pass null.
        if (mOkHttpClient == null) {
            mOkHttpClient = new OkHttpClient.Builder()
                    .connectTimeout(10, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .build();
        }
        return mOkHttpClient;
    }

    /**
     * Fetches mediaFile.getFileDownloadPath() into file, keeping the file's current download size
     * up to date and reporting it after each chunk.
     */
    public static void downLoadFile(File file, MediaFile mediaFile, OnResultCallBack callBack) {
        Request request = new Request.Builder().url(mediaFile.getFileDownloadPath()).get().build();
        mDownloadCall = getOkHttpClient(null).newCall(request);
        mDownloadCall.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtil.d("Communication", "download failed: " + e.getMessage());
                callBack.onResult(-1, mediaFile);
            }

            @Override
            public void onResponse(Call call, Response response) {
                // A non-2xx status counts as failure. The response is closed here because its body
                // is never read.
                if (!response.isSuccessful()) {
                    response.close();
                    callBack.onResult(-1, mediaFile);
                    return;
                }
                long done = 0;
                try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    int read;
                    while ((read = in.read(buffer)) != -1) {
                        out.write(buffer, 0, read);
                        done += read;
                        // Progress is the count of bytes written so far, with one report per read.
                        // A 20,000-byte file read in full 8,192-byte chunks reports 8192, 16384
                        // and 20000, then completion.
                        mediaFile.setCurrentDownloadSize(done);
                        callBack.onResult(0, mediaFile);
                    }
                } catch (IOException e) {
                    LogUtil.d("Communication", "download failed: " + e.getMessage());
                    // A cancel or a dropped connection during the read ends up here, so the caller
                    // sees -1, never 1, for an interrupted transfer.
                    callBack.onResult(-1, mediaFile);
                    return;
                }
                callBack.onResult(1, mediaFile);
            }
        });
    }

    public static void downloadFileCancel() {
        if (mDownloadCall != null) {
            mDownloadCall.cancel();
        }
    }
}
