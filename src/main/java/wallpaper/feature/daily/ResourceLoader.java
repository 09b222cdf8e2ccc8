/*
 * A ListCallback that fills gifts. load posts fixed params, onProcess sets ServerClock's offset on
 * the network thread, and onResponse then publishes the list on the main thread. gifts is never
 * given null, so observers can call isEmpty on it.
 */
package wallpaper.feature.daily;

import android.os.SystemClock;

import androidx.lifecycle.MutableLiveData;

import com.live.glitter.girly.wallpaper.app.WallGlitterApplication;
import com.live.glitter.girly.wallpaper.data.model.WallPaperMaterial;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import wallpaper.download.ServerClock;
import wallpaper.request.ListCallback;
import wallpaper.request.ListRequest;

/**
 * Loads the daily gifts through ListRequest. The server answers its time and the gifts, today's
 * first and then the earlier days', newest first; the time sets ServerClock. An error publishes
 * an empty list.
 */
public class ResourceLoader implements ListCallback {

    /** The server's answer. */
    public static class DailyGifts {
        public long time;
        public List<WallPaperMaterial> list;
    }

    public final ListRequest<DailyGifts> request;
    public final MutableLiveData<List<WallPaperMaterial>> gifts = new MutableLiveData<>();
    public final String key;

    public ResourceLoader(String key) {
        this.key = key;
        request = new ListRequest<>(this);
        request.type = DailyGifts.class;
    }

    public boolean load(boolean force) {
        request.key = key;
        JSONObject params = new JSONObject();
        // put can throw only for a null name or a non-finite number, so the empty catch is not
        // reached with these values.
        try {
            params.put("statue", 2);
            params.put("package", WallGlitterApplication.getAppPackage());
        } catch (JSONException e) {
        }
        request.params = params;
        return request.load(force);
    }

    @Override
    public void onProcess(Object response, boolean fromServer) {
        // The offset is server time minus time since boot, so adding a later elapsedRealtime()
        // gives the server time at that moment, whatever the device clock says. For example, time
        // 1,000,000 at elapsed 400 gives 999,600.
        ServerClock.Holder.INSTANCE.offsetMillis = ((DailyGifts) response).time - SystemClock.elapsedRealtime();
    }

    @Override
    public boolean onResponse(Object response) {
        List<WallPaperMaterial> list = ((DailyGifts) response).list;
        gifts.setValue(list == null ? new ArrayList<>() : list);
        // ListRequest does not read this return value.
        return true;
    }

    @Override
    public void onError(String message) {
        gifts.setValue(new ArrayList<>());
    }
}
