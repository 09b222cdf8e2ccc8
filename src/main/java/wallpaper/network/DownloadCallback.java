/*
 * Handles one download's OkHttp answer. The body is streamed into target, whole-percent progress
 * goes out only when it changes, and every outcome reaches all the manager's listeners on the main
 * thread. Any error (HTTP status, missing body, IO or rename) goes through fail.
 */
package wallpaper.network;

import androidx.core.util.Consumer;

import com.live.glitter.girly.wallpaper.common.handler.MainHandler;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Writes one download into its ".temp" file, appending when the server answers a range request
 * with 206 (a resumed download) and starting over on a plain 200, then moves the finished file to
 * filePath. The URL leaves the manager's downloadingUrls before its listeners hear of the end, so
 * they see it downloaded or failed, not still downloading.
 */
public class DownloadCallback implements Callback {
    public final DownloadManager manager;
    public final String url;
    public final File target;
    /** Type 2 (4D) materials are downloaded as live wallpapers. */
    public final boolean isLiveWallpaper;
    public final String filePath;

    public DownloadCallback(DownloadManager manager, String url, File target, boolean isLiveWallpaper, String filePath) {
        this.manager = manager;
        this.url = url;
        this.target = target;
        this.isLiveWallpaper = isLiveWallpaper;
        this.filePath = filePath;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        fail();
    }

    @Override
    public void onResponse(Call call, Response response) {
        // Closing the body on every path, the early return included, frees the connection.
        try (ResponseBody body = response.body()) {
            if (!response.isSuccessful() || body == null) {
                fail();
                return;
            }
            boolean resumed = response.code() == HttpURLConnection.HTTP_PARTIAL;
            // A resumed download counts from the bytes already in target, e.g. 400 KB on disk plus
            // a 600 KB body gives a total of 1000 KB.
            long done = resumed ? target.length() : 0;
            // contentLength is -1 when unknown; total is then -1 and progress stays 0 until the
            // end.
            long total = body.contentLength() < 0 ? -1 : done + body.contentLength();
            int reported = -1;
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(target, resumed)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                    done += n;
                    // done * 100 is long math, so big files cannot overflow, e.g. 3 of 4 MB gives
                    // 75.
                    int progress = total > 0 ? (int) (done * 100 / total) : 0;
                    if (progress != reported) {
                        reported = progress;
                        post(listener -> listener.onDownloadProgress(url, progress));
                    }
                }
            }
            File file = new File(filePath);
            // The old file goes first, as renameTo can fail on an existing destination; its result
            // is not checked, and a failed rename is caught just below.
            file.delete();
            if (!target.renameTo(file)) {
                throw new IOException("Cannot move " + target + " to " + file);
            }
            manager.downloadingUrls.remove(url);
            post(listener -> listener.onDownloadSuccess(url));
        } catch (IOException e) {
            fail();
        }
    }

    private void fail() {
        manager.downloadingUrls.remove(url);
        post(listener -> listener.onDownloadFailed(url));
    }

    /**
     * The listeners are walked when the post runs, not when it is made; CopyOnWriteArrayList lets
     * a listener be added or removed during the loop.
     */
    private void post(Consumer<DownloadManager.DownloadListener> event) {
        MainHandler.handler.post(() -> {
            for (DownloadManager.DownloadListener listener : manager.listeners) {
                event.accept(listener);
            }
        });
    }
}
