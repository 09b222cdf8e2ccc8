/*
 * Starts and tracks wallpaper file downloads and fans download events out to any number of
 * screens. A single instance, created lazily by SingletonHolder, registers one ListenerBroadcaster
 * with DownloadManager. That broadcaster relays every success, progress and failure event to this
 * class's listeners list. Download state is keyed by material URL in
 * DownloadManager.downloadingUrls. The file location comes from the material's uniqid under
 * PathConfig.downloadDir, with a ".temp" file used while bytes are arriving.
 */
package wallpaper.download;

import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.live.glitter.girly.wallpaper.data.model.WallPaperMaterial;

import common.util.FileHelper;
import wallpaper.config.PathConfig;
import wallpaper.network.DownloadCallback;
import wallpaper.network.DownloadManager;

import java.io.File;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.Request;

/**
 * 壁纸下载器
 */
public class WallpaperDownloader {
    /**
     * Screens add and remove themselves here; CopyOnWriteArrayList lets that happen during a
     * broadcast without ConcurrentModificationException, as each loop iterates a snapshot.
     */
    public final List<DownloadManager.DownloadListener> listeners = new CopyOnWriteArrayList<>();
    public final ListenerBroadcaster broadcaster = new ListenerBroadcaster();

    private WallpaperDownloader() {
        DownloadManager downloadManager = DownloadManager.getInstance();
        // Guards against adding the broadcaster twice to the shared DownloadManager list.
        if (!downloadManager.listeners.contains(broadcaster)) {
            downloadManager.listeners.add(broadcaster);
        }
    }

    //获取单例
    public static class SingletonHolder {
        public static final WallpaperDownloader INSTANCE = new WallpaperDownloader();
    }

    /**
     * 获取文件路径
     * @param material 材质
     */
    public static String getFilePath(WallPaperMaterial material) {
        // The final file has no extension and is named by the material's uniqid alone.
        return PathConfig.downloadDir + material.getUniqid();
    }

    /**
     * 文件是否已下载
     * @param material 材质
     */
    public static boolean isDownloaded(WallPaperMaterial material) {
        if (material == null) {
            return false;
        }
        // A material named "Add_Wallpaper" counts as downloaded even without a file.
        return FileHelper.isFileExists(getFilePath(material)) || "Add_Wallpaper".equals(material.getName());
    }

    /**
     * 是否正在下载
     * @param material 材质
     */
    public static boolean isDownloading(WallPaperMaterial material) {
        if (material == null) {
            return false;
        }
        DownloadManager downloadManager = DownloadManager.getInstance();
        // State is keyed by URL, so two materials sharing a URL also share this answer.
        return downloadManager.downloadingUrls.contains(material.getMaterialUrl());
    }

    /**
     * Tells every listener that the material's file is in place, so each screen showing it
     * switches its button to Apply.
     */
    public static void applyDownloaded(WallPaperMaterial material) {
        // Reuses the success event, keyed by the material's URL, so listeners need no separate
        // code path.
        SingletonHolder.INSTANCE.broadcaster.onDownloadSuccess(material.getMaterialUrl());
    }

    /**
     * 开启下载
     * @param material 材质
     */
    public static boolean startDownload(WallPaperMaterial material) {
        if (material == null) {
            return false;
        }
        String url = material.getMaterialUrl();
        String filePath = getFilePath(material);

        // The "Add_Wallpaper" entry is exempt from the empty-URL check.
        if (!material.getName().equals("Add_Wallpaper") && (TextUtils.isEmpty(url) || TextUtils.isEmpty(url))) {
            ToastUtils.showShort("Data Error, Url is empty");
            return false;
        }

        DownloadManager downloadManager = DownloadManager.getInstance();
        boolean isLiveWallpaper = material.getType() == 2;

        // 使用 DownloadManager 进行下载
        if (!downloadManager.downloadingUrls.contains(url)) {
            downloadManager.downloadingUrls.add(url);
            // Bytes go to a ".temp" sibling of the final path, which is also handed to
            // DownloadCallback below.
            File target = new File(filePath + ".temp");

            // 确保目录存在
            File parentFile = target.getParentFile();
            if (!parentFile.exists()) {
                parentFile.mkdirs(); // 创建父目录
            }

            try {
                Request request = new Request.Builder()
                        .url(url)
                        .addHeader("range", "bytes=" + target.length() + "-").build();
                downloadManager.client.newCall(request)
                        .enqueue(new DownloadCallback(downloadManager, url, target, isLiveWallpaper, filePath));
            } catch (Exception e) {
                // No request could be built, so the URL is no longer marked as downloading.
                downloadManager.downloadingUrls.remove(url);
                return false;
            }
        }
        // True means the download was started now or was already running.
        return true;
    }

    public class ListenerBroadcaster implements DownloadManager.DownloadListener {
        @Override
        public void onDownloadSuccess(String url) {
            for (DownloadManager.DownloadListener listener : listeners) {
                listener.onDownloadSuccess(url);
            }
        }

        @Override
        public void onDownloadProgress(String url, int progress) {
            for (DownloadManager.DownloadListener listener : listeners) {
                listener.onDownloadProgress(url, progress);
            }
        }

        @Override
        public void onDownloadFailed(String url) {
            for (DownloadManager.DownloadListener listener : listeners) {
                listener.onDownloadFailed(url);
            }
        }
    }
}
