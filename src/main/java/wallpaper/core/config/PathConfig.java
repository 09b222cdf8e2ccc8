/*
 * Two process-wide flags in plain static fields, with no locking or volatile.
 */
package wallpaper.core.config;

/**
 * Load state of the wallpaper group lists.
 */
public class PathConfig {
    public static boolean loadRequested;
    public static boolean loadFailed;
}
