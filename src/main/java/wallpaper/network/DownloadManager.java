/*
 * A singleton, made lazily by its holder class, that bundles the shared client, the in-flight URL
 * set and the listener list. DownloadCallback changes the set from OkHttp threads, hence the
 * concurrent collections.
 */
package wallpaper.network;

import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import common.util.AppHelper;
import okhttp3.OkHttpClient;

/**
 * Downloads files with the app's OkHttp client. downloadingUrls holds each URL from the moment its
 * download is queued until it ends; every listener hears of each download's progress and end, on
 * the main thread (see DownloadCallback).
 */
public class DownloadManager {
    public final OkHttpClient client = AppHelper.getOkHttpClient();
    /**
     * Concurrent, so a screen can ask whether a URL is downloading while a callback removes it on
     * another thread.
     */
    public final Set<String> downloadingUrls = ConcurrentHashMap.newKeySet();
    public final List<DownloadListener> listeners = new CopyOnWriteArrayList<>();

    private static class Holder {
        private static final DownloadManager INSTANCE = new DownloadManager();
    }

    public static DownloadManager getInstance() {
        return Holder.INSTANCE;
    }

    public interface DownloadListener {
        void onDownloadSuccess(String url);

        /** progress is a percentage, 0 to 100. */
        void onDownloadProgress(String url, int progress);

        void onDownloadFailed(String url);
    }
}
