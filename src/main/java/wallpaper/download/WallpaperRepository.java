/*
 * Holds the app's single set of wallpaper list loaders and starts their first requests when
 * SingletonHolder first creates it. Three GroupListLoader instances, a ColorListLoader and a daily
 * ResourceLoader each get an endpoint URL. All but the colour URL are base64-decoded when the
 * fields are set. The colour loader's request also gets a callback and JSON params before loading.
 * Later, loadGroups reloads lists with true, and getTask picks a group loader by wallpaper type.
 */
package wallpaper.download;

import com.live.glitter.girly.wallpaper.app.WallGlitterApplication;

import common.util.EncodeHelper;
import wallpaper.repository.ColorListLoader;
import wallpaper.repository.GroupListLoader;
import wallpaper.request.ListRequest;
import wallpaper.feature.daily.ResourceLoader;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 壁纸数据仓库 - 管理不同类型的壁纸
 */
public class WallpaperRepository {
    /**
     * Field initialisers run before the constructor body, so every URL is ready when the loaders
     * are built.
     */
    public final String wallpapersGroupUrl =
            new String(EncodeHelper.base64Decode("aHR0cDovL20xLnBpY3NydW4uY29tL1YyL0NvbG9yR2lybHlXYWxsUGFwZXIvZ2V0R3JvdXBXYWxsUGFwZXJz"));
    public final String group4DUrl =
            new String(EncodeHelper.base64Decode("aHR0cDovL20xLnBpY3NydW4uY29tL1YyL0NvbG9yR2lybHlXYWxsUGFwZXIvZ2V0R3JvdXA0RA=="));
    public final String liveGroupUrl =
            new String(EncodeHelper.base64Decode("aHR0cDovL20xLnBpY3NydW4uY29tL1YyL0NvbG9yR2lybHlXYWxsUGFwZXIvZ2V0R3JvdXBMaXZlcw=="));
    public final String dailyWallpapersUrl =
            new String(EncodeHelper.base64Decode("aHR0cDovL20xLnBpY3NydW4uY29tL1YyL0NvbG9yR2lybHlXYWxsUGFwZXIvZ2V0RGFpbHlXYWxscGFwZXJz"));
    public final String colorWallpapersUrl = "http://m1.wallpaper-api.example/V2/ColorGirlyWallPaper/getColorWallpapers";


    public final GroupListLoader wallpapersTask;
    public final GroupListLoader group4DTask;
    public final GroupListLoader liveTask;
    public final ColorListLoader colorLoader;
    public final ResourceLoader dailyLoader;

    private WallpaperRepository() {
        // The second argument is the list type: 5 for colours, and 1, 2 and 3 for the groups that
        // getTask maps back.
        colorLoader = new ColorListLoader(colorWallpapersUrl, 5);
        wallpapersTask = new GroupListLoader(wallpapersGroupUrl, 1);
        group4DTask = new GroupListLoader(group4DUrl, 2);
        liveTask = new GroupListLoader(liveGroupUrl, 3);
        dailyLoader = new ResourceLoader(dailyWallpapersUrl);

        // One exception aborts the remaining requests silently; for example a throw from
        // group4DTask skips the live, daily and colour loads.
        try {
            wallpapersTask.requestGroups(false);
            group4DTask.requestGroups(false);
            liveTask.requestGroups(false);
            dailyLoader.load(false);

            // The callback must be attached to the request before load() below.
            colorLoader.request.callback = colorLoader;
            JSONObject object = new JSONObject();
            try {
                // Request body for the colour list: "statue" set to 2 and the app's package name.
                object.put("statue", 2);
                object.put("package", WallGlitterApplication.getAppPackageName());
            } catch (JSONException e) {
                // ignore
            }
            ListRequest request = colorLoader.request;
            request.params = object;
            request.load(true);
        } catch (Exception e) {
            // ignore
        }
    }

    //单例模式
    public static class SingletonHolder {
        public static final WallpaperRepository INSTANCE = new WallpaperRepository();
    }

    /**
     * Loads again: the colour list when color is true, else the three group lists.
     */
    public void loadGroups(boolean color) {
        // Colour and group lists reload separately; the daily loader is not reloaded here.
        if (color) {
            colorLoader.request.load(true);
        } else {
            wallpapersTask.requestGroups(true);
            group4DTask.requestGroups(true);
            liveTask.requestGroups(true);
        }
    }

    /**
     * 获取指定类型的壁纸数据
     * @param type 壁纸类型
     */
    public GroupListLoader getTask(int type) {
        // Any type other than 2 or 3, including 1 and 5, returns wallpapersTask.
        if (type == 2) {
            return group4DTask;
        }
        if (type == 3) {
            return liveTask;
        }

        return wallpapersTask;
    }
}
