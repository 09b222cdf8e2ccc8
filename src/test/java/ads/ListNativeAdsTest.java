/*
 * Checks that WallPaperListAdapter places native ad rows among the materials only when
 * list_native_as is set. It also checks that release detaches the ad manager and brings back the
 * plain item count. The remote config property is saved before the test and restored after it.
 */
package ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.live.glitter.girly.wallpaper.data.model.WallPaperMaterial;
import com.live.glitter.girly.wallpaper.ui.adapters.WallPaperListAdapter;
import com.wallpaper.ads.admob.ui.ListNativeAdManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ListNativeAdsTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private String userConfig;

    @Before
    public void clearUserConfig() {
        userConfig = System.clearProperty("remoteconfig.gw_as_js");
    }

    @After
    public void clearConfig() {
        if (userConfig == null) System.clearProperty("remoteconfig.gw_as_js");
        else System.setProperty("remoteconfig.gw_as_js", userConfig);
    }

    @Test
    public void listMakesRoomForAnAdAfterEverySixMaterialsUntilReleased() {
        List<WallPaperMaterial> materials = new ArrayList<>();
        for (int i = 0; i < 13; i++) materials.add(new WallPaperMaterial());
        WallPaperListAdapter plain = new WallPaperListAdapter(app, 0, false);
        plain.differ.submitList(materials);
        assertNull(plain.nativeAdManager);
        assertEquals(13, plain.getItemCount());

        System.setProperty("remoteconfig.gw_as_js", "{\"list_native_as\":true}");
        WallPaperListAdapter adapter = new WallPaperListAdapter(app, 0, false);
        adapter.differ.submitList(materials);
        // Thirteen materials with an ad after every six: positions 0–5 are materials, 6 is an ad,
        // 7–12 are materials, 13 is an ad and 14 is the last material, so 13 + 2 = 15 items. View
        // type 1 marks ads and type 0 marks materials.
        assertEquals(15, adapter.getItemCount());
        assertEquals(1, adapter.getItemViewType(6));
        assertEquals(0, adapter.getItemViewType(7));
        assertEquals(1, adapter.getItemViewType(13));
        // The no-fill answer is posted to the main looper, so once it runs the ad view at position
        // 6 stays null.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(adapter.nativeAdManager.getAdView(6)); // no fill

        ListNativeAdManager manager = (ListNativeAdManager) adapter.nativeAdManager;
        // Release marks the manager released and clears its context; the adapter drops the manager
        // and counts materials only again.
        adapter.release();
        assertTrue(manager.released);
        assertNull(manager.context);
        assertNull(adapter.nativeAdManager);
        assertEquals(13, adapter.getItemCount());
    }
}
