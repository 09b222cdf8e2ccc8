/*
 * Robolectric tests of WallpaperDownloader's start rules against the local server: resuming from a
 * partial ".temp" file, not restarting a URL that DownloadManager already lists, and refusing an
 * empty URL. The recorder listener logs each success or failure into events. setUp registers it
 * and builds a material that points at a served PNG; clean unregisters it, empties downloadingUrls
 * and deletes both files, so each test starts with nothing on disk.
 */
package wallpaper.download;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static wallpaper.request.ListsServerSupport.await;

import android.os.Looper;
import android.widget.TextView;

import com.live.glitter.girly.wallpaper.data.model.RemoteWallpaperMaterial;
import com.live.glitter.girly.wallpaper.data.model.WallPaperMaterial;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import wallpaper.network.DownloadManager;
import wallpaper.request.ListsServerSupport;

@RunWith(RobolectricTestRunner.class)
public class DetailDownloadRulesTest {
    final List<String> events = new ArrayList<>();
    final DownloadManager.DownloadListener recorder = new DownloadManager.DownloadListener() {
        public void onDownloadSuccess(String url) {
            events.add("success");
        }

        // Progress is not recorded; only the final outcome matters here.
        public void onDownloadProgress(String url, int progress) {
        }

        public void onDownloadFailed(String url) {
            events.add("failed");
        }
    };
    WallPaperMaterial material;
    File file;

    @Before
    public void material() throws Exception {
        material = new RemoteWallpaperMaterial();
        material.setUniqid("rules_pink");
        material.setName("Pink");
        material.setType(2);
        material.setMaterialUrl(ListsServerSupport.server().baseUrl() + "/files/4k_pink_1.png");
        // The target path comes from the downloader itself. Its parent folder is created so that
        // the temp file can be written before any download.
        file = new File(WallpaperDownloader.getFilePath(material));
        file.getParentFile().mkdirs();
        WallpaperDownloader.SingletonHolder.INSTANCE.listeners.add(recorder);
    }

    @After
    public void clean() {
        WallpaperDownloader.SingletonHolder.INSTANCE.listeners.remove(recorder);
        DownloadManager.getInstance().downloadingUrls.clear();
        file.delete();
        new File(file + ".temp").delete();
    }

    @Test
    public void resumesFromTheTempFilesLengthAndMovesItIntoPlace() throws Exception {
        // Read straight from the served folder to build the expected result.
        byte[] served = Files.readAllBytes(new File("stubs/server/files/4k_pink_1.png").toPath());
        byte[] head = new byte[100]; // zeros, unlike the served file's first bytes
        Files.write(new File(file + ".temp").toPath(), head);

        // The server's one handler thread waits until the test has seen the download marked.
        CountDownLatch held = new CountDownLatch(1);
        CountDownLatch release = new CountDownLatch(1);
        HttpServer http = ListsServerSupport.server().server;
        http.createContext("/hold", exchange -> {
            held.countDown();
            try {
                release.await();
            } catch (InterruptedException ignored) {
            }
            exchange.close();
        });
        // This client occupies the server's handler, so the download request waits in line while
        // the test checks that it is marked.
        new Thread(() -> {
            try {
                new URL(ListsServerSupport.server().baseUrl() + "/hold").openStream().close();
            } catch (IOException ignored) {
            }
        }).start();
        // Returns only once /hold has been entered, so startDownload runs while the server is
        // blocked.
        held.await();
        assertTrue(WallpaperDownloader.startDownload(material));
        assertTrue(WallpaperDownloader.isDownloading(material));
        release.countDown();
        // Removed so that later tests see the server's usual paths only.
        http.removeContext("/hold");
        await(() -> events.contains("success"));

        // Expected: bytes 0 to 99 stay the zeros from the temp file and bytes 100 onward come from
        // the server. This proves the download resumed at the temp file's length, 100, and
        // appended to it.
        byte[] expected = Arrays.copyOf(head, served.length);
        System.arraycopy(served, 100, expected, 100, served.length - 100);
        assertArrayEquals(expected, Files.readAllBytes(file.toPath()));
        // The finished temp file was moved to the target path and the URL is no longer marked.
        assertFalse(new File(file + ".temp").exists());
        assertFalse(WallpaperDownloader.isDownloading(material));
    }

    @Test
    public void aUrlAlreadyDownloadingIsNotStartedAgain() throws Exception {
        // Marks the URL as already downloading.
        DownloadManager.getInstance().downloadingUrls.add(material.getMaterialUrl());
        assertTrue(WallpaperDownloader.startDownload(material));
        // startDownload still answers true, but after 300 ms and a looper run there is no event
        // and no file.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(events.isEmpty());
        assertFalse(file.exists());
    }

    @Test
    public void anEmptyUrlToastsAndStartsNothing() {
        material.setMaterialUrl("");
        // An empty URL returns false, toasts, and adds nothing to downloadingUrls.
        assertFalse(WallpaperDownloader.startDownload(material));
        shadowOf(Looper.getMainLooper()).idle();
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(android.R.id.message);
        assertEquals("Data Error, Url is empty", toast.getText().toString());
        assertTrue(DownloadManager.getInstance().downloadingUrls.isEmpty());
    }
}
