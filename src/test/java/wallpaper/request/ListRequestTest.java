/*
 * Tests ListRequest's URL routing through the SERVER_PROPERTY system property, and which callbacks
 * it calls on which thread. The callback logs every call along with whether it ran on the main
 * looper. request(key) builds a request for a list of WallpaperColor items; @After clears the
 * property so the routing test starts without it.
 */
package wallpaper.request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static wallpaper.request.ListsServerSupport.await;

import android.os.Looper;

import com.google.gson.reflect.TypeToken;
import com.live.glitter.girly.wallpaper.data.model.WallpaperColor;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ListRequestTest {
    final List<String> calls = new ArrayList<>();
    Object answer;

    final ListCallback callback = new ListCallback() {
        @Override
        public boolean onResponse(Object response) {
            // true when called on the main looper.
            calls.add("response:" + (Looper.myLooper() == Looper.getMainLooper()));
            answer = response;
            return true;
        }

        @Override
        public void onProcess(Object response, boolean fromServer) {
            calls.add("process:" + (Looper.myLooper() == Looper.getMainLooper()) + ":" + fromServer);
        }

        @Override
        public void onError(String message) {
            calls.add("error:" + (Looper.myLooper() == Looper.getMainLooper()));
        }
    };

    @After
    public void clearSetting() {
        System.clearProperty(ListRequest.SERVER_PROPERTY);
    }

    ListRequest<List<WallpaperColor>> request(String key) {
        ListRequest<List<WallpaperColor>> request = new ListRequest<>(callback);
        request.key = key;
        // The Gson type the response is parsed into.
        request.type = new TypeToken<List<WallpaperColor>>() {}.getType();
        return request;
    }

    @Test
    public void settingRoutesKeysToTheServer() {
        // With the property unset, a URL is returned unchanged.
        assertEquals("http://a.example/V2/x", ListRequest.resolveUrl("http://a.example/V2/x"));
        System.setProperty(ListRequest.SERVER_PROPERTY, "http://127.0.0.1:9/");
        assertEquals("http://127.0.0.1:9/getColorWallpapers", ListRequest.resolveUrl("http://a.example/V2/getColorWallpapers"));
        assertEquals("http://127.0.0.1:9/aGlkZGVu", ListRequest.resolveUrl("aGlkZGVu"));
    }

    @Test
    public void successParsesTheListThenAnswersOnTheMainThread() throws Exception {
        ListsServerSupport.server();
        ListRequest<List<WallpaperColor>> request = request("http://any.example/V2/getColorWallpapers");
        assertTrue(request.load(false));
        // A load started while one is running returns false.
        assertFalse("a second load waits for the first", request.load(false));
        await(() -> answer != null);
        // Parsing runs off the main looper (onProcess, fromServer true), and the answer then comes
        // on it.
        assertEquals(List.of("process:false:true", "response:true"), calls);
        assertEquals("color_1", ((List<WallpaperColor>) answer).get(0).getUniqid());
        assertFalse(request.loading);
    }

    @Test
    public void failuresEndInOnErrorOnTheMainThread() throws Exception {
        ListsServerSupport.server();
        // An unknown list name on a live server still ends in one onError.
        request("no-such-list").load(false);
        await(() -> calls.size() == 1);
        assertEquals(List.of("error:true"), calls);

        ListsServerSupport.serverDown();
        request("getColorWallpapers").load(false);
        await(() -> calls.size() == 2);

        // With the setting cleared, the bare key is used as it stands, which cannot be fetched, so
        // this too ends in onError.
        System.clearProperty(ListRequest.SERVER_PROPERTY);
        request("aGlkZGVu").load(true);
        await(() -> calls.size() == 3);
        assertEquals(List.of("error:true", "error:true", "error:true"), calls);
        // No failure ever reached onResponse.
        assertNull(answer);
    }
}
