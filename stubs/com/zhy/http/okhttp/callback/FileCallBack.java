/*
 * Stand-in for FileCallBack of the com.zhy okhttputils library, which no registry serves. Own
 * code: saves a response body as destFileName in destFileDir, telling inProgress the share done
 * (0 to 1) as it goes; onResponse gets the saved file, onError the failed request.
 */
package com.zhy.http.okhttp.callback;

import android.os.Handler;

import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public abstract class FileCallBack {

    private final String destFileDir;
    private final String destFileName;

    public FileCallBack(String destFileDir, String destFileName) {
        this.destFileDir = destFileDir;
        this.destFileName = destFileName;
    }

    public abstract void inProgress(float progress);

    public abstract void onError(Request request, Exception e);

    public abstract void onResponse(File file);

    /** Writes the body to the file (off the main thread), posting progress to main. */
    public File saveFile(Response response, Handler main) throws IOException {
        File dir = new File(destFileDir);
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        File file = new File(dir, destFileName);
        long total = response.body().contentLength();
        long done = 0;
        byte[] buffer = new byte[8192];
        try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
                done += n;
                if (total > 0) {
                    final float progress = done * 1f / total;
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            inProgress(progress);
                        }
                    });
                }
            }
        }
        return file;
    }
}
