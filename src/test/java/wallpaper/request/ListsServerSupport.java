/*
 * Shares one local WallpaperServer among all tests in the JVM and points ListRequest's
 * SERVER_PROPERTY either at it or at a dead port. await lets tests wait for answers from other
 * threads while still running the main looper, which is where those answers are delivered.
 */
package wallpaper.request;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.File;
import java.io.IOException;
import java.util.function.BooleanSupplier;

import wallpaper.server.WallpaperServer;

/** Starts the stand-in wallpaper server once on a free port and points the app's setting at it. */
public final class ListsServerSupport {
    /**
     * Started on first use and never stopped; later test classes reuse it.
     */
    private static WallpaperServer server;

    public static WallpaperServer server() throws IOException {
        if (server == null) {
            // Port 0 lets the system pick a free port.
            server = WallpaperServer.start(new File("stubs/server"), 0);
        }
        // Set on every call, so calling server() after serverDown points requests back at the live
        // server.
        System.setProperty(ListRequest.SERVER_PROPERTY, server.baseUrl());
        return server;
    }

    /** A server that is gone: the setting points at a port nobody listens on. */
    public static void serverDown() throws IOException {
        // Starting and stopping at once leaves a port that was just freed, so requests to it are
        // refused.
        WallpaperServer gone = WallpaperServer.start(new File("stubs/server"), 0);
        gone.stop();
        System.setProperty(ListRequest.SERVER_PROPERTY, gone.baseUrl());
    }

    /** Runs the main looper until the condition holds (network answers arrive on other threads). */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        // Ten-second limit. Each loop sleeps 20 ms and then runs the main looper.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Checked once more, so a timeout fails with "timed out".
        assertTrue("timed out", condition.getAsBoolean());
    }

    private ListsServerSupport() {
    }
}
