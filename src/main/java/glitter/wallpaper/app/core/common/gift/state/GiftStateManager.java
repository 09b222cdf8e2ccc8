/*
 * Mirrors the daily loader's gift list into giftMaterial, taking its first entry, and keeps in
 * MMKV the day a gift was taken. getState compares that day with the start of today on the server
 * clock, so the state returns to 0 once the server day changes. receive stores today and re-sets
 * giftMaterial so observers redraw.
 */
package glitter.wallpaper.app.core.common.gift.state;

import androidx.lifecycle.MutableLiveData;

import com.live.glitter.girly.wallpaper.data.model.WallPaperMaterial;
import com.tencent.mmkv.MMKV;

import java.util.Calendar;

import wallpaper.download.ServerClock;
import wallpaper.download.WallpaperRepository;
import wallpaper.feature.daily.ResourceLoader;

/**
 * Today's gift and its state, fed by the repository's daily loader. The state is -2 with no gift,
 * -1 once today's gift is received (the next one comes tomorrow) and 0 while it waits; callers
 * treat a value above 0 like 0. Days are server days (ServerClock) in the device time zone.
 */
public class GiftStateManager {
    /** The server day on which a gift was last received. */
    public static final String RECEIVED_DAY_KEY = "gift_received_day";

    /**
     * Lazy and not synchronized; getInstance belongs on the main thread, which observeForever
     * needs anyway.
     */
    private static GiftStateManager instance;

    public final ResourceLoader loader = WallpaperRepository.SingletonHolder.INSTANCE.dailyLoader;
    /** Today's gift, or null when the server has none or could not be reached. */
    public final MutableLiveData<WallPaperMaterial> giftMaterial = new MutableLiveData<>();

    public static GiftStateManager getInstance() {
        if (instance == null) {
            instance = new GiftStateManager();
        }
        return instance;
    }

    private GiftStateManager() {
        // The observer is never removed, which fits an instance kept for the process; an empty
        // list becomes null, meaning no gift.
        loader.gifts.observeForever(list -> giftMaterial.setValue(list.isEmpty() ? null : list.get(0)));
    }

    /** The start of the server day that holds time, as HomeFragment counts its days. */
    public static long dayStart(long time) {
        // Calendar.getInstance() uses the device's default time zone, so the day starts at local
        // midnight of the server time.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    public static long today() {
        return dayStart(ServerClock.Holder.INSTANCE.getServerTime());
    }

    /** Milliseconds until the next server day, when the next gift comes. */
    public static long untilNextGift() {
        long now = ServerClock.Holder.INSTANCE.getServerTime();
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(dayStart(now));
        // Adding one calendar day instead of 86,400,000 ms keeps daylight-saving days right, e.g.
        // 23 hours on a spring-forward day.
        calendar.add(Calendar.DAY_OF_MONTH, 1);
        return calendar.getTimeInMillis() - now;
    }

    public long getState() {
        if (giftMaterial.getValue() == null) {
            return -2;
        }
        // The default 0 for a gift never received differs from today's start, so a fresh install
        // gives 0.
        return MMKV.defaultMMKV().getLong(RECEIVED_DAY_KEY, 0) == today() ? -1 : 0;
    }

    /** Marks today's gift received and tells the observers. */
    public void receive() {
        MMKV.defaultMMKV().encode(RECEIVED_DAY_KEY, today());
        giftMaterial.setValue(giftMaterial.getValue());
    }
}
