package wallpaper.download;

import android.os.SystemClock;

/**
 * 服务器时钟
 */
public class ServerClock {
    /**
     * The server's time less elapsedRealtime at the daily loader's last answer, so the sum is the
     * server's calendar time, whatever the device clock says.
     */
    public long offsetMillis = 0; // 客户端与服务器的时间差（毫秒）

    //单例模式
    public static class Holder {
        public static final ServerClock INSTANCE = new ServerClock();
    }

    /**
     * 获取校正后的时间
     * @return 设备启动以来的时长加上时间差
     */
    public long getServerTime() {
        // 设备启动以来的时长
        return SystemClock.elapsedRealtime() + offsetMillis;
    }
}
