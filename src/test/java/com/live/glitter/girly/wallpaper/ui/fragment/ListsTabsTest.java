/*
 * Tests the wallpaper list pages inside the main screen against the server from
 * ListsServerSupport. It covers the home and colour tabs' pages, favourite marking, failed and
 * retried loads, taps that start the detail or gallery screens, the cropped-wallpaper tile and the
 * shared preview toggle. start resets the server and two singletons before each test, because they
 * outlive any one activity. The helpers chain: refreshed starts a pull-to-refresh, loadedList
 * waits until it yields one list fragment with the expected item count, and tap clicks a row and
 * returns the intent it started.
 */
package com.live.glitter.girly.wallpaper.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static wallpaper.request.ListsServerSupport.await;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.live.glitter.girly.wallpaper.data.model.FavoriteWallpaper;
import com.live.glitter.girly.wallpaper.data.model.RemoteWallpaperMaterial;
import com.live.glitter.girly.wallpaper.data.model.WallPaperMaterial;
import com.live.glitter.girly.wallpaper.databinding.ActivityMainBinding;
import com.live.glitter.girly.wallpaper.databinding.FragmentColorBinding;
import com.live.glitter.girly.wallpaper.databinding.FragmentHomeBinding;
import com.live.glitter.girly.wallpaper.databinding.FragmentWallpaperGroupHomeBinding;
import com.live.glitter.girly.wallpaper.databinding.FragmentWallpaperListBinding;
import com.live.glitter.girly.wallpaper.galler.view.GalleryActivity;
import com.live.glitter.girly.wallpaper.ui.activity.MainActivity;
import com.live.glitter.girly.wallpaper.ui.activity.WallpaperDetailActivity;
import com.live.glitter.girly.wallpaper.ui.adapters.WallPaperListAdapter;
import com.wallpaper.app.base.core.data.WallpaperSettings;

import cute.live.girly.glitter.wallpaper.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import glitter.wallpaper.app.core.common.settings.ColorStateHolder;
import wallpaper.core.config.AppConfig;
import wallpaper.download.WallpaperRepository;
import wallpaper.request.ListsServerSupport;

@RunWith(RobolectricTestRunner.class)
public class ListsTabsTest {
    /**
     * Built anew in start for every test; the tests read the tab fragments through it.
     */
    MainActivity main;

    @Before
    public void start() throws Exception {
        // Started before the activity exists so the first load already reaches a working server.
        // The failed-state test turns it off and back on mid-test.
        ListsServerSupport.server();
        // The crop path and preview flag live in singletons that survive between tests, so both
        // are reset before the activity reads them.
        AppConfig.Holder.INSTANCE.setCropPath(null);
        ColorStateHolder.Holder.INSTANCE.setPreviewSelected(false);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
    }

    @After
    public void clearAdFlag() {
        // One test sets this ad-click config as a system property; clearing it keeps it from
        // reaching the next test.
        System.clearProperty("remoteconfig.gw_as_js");
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Looks only at the parent's direct children, matching both class and the "material_type"
     * argument, and returns the first match. requireArguments throws for a fragment of the right
     * class that has no arguments. If nothing matches, it fails with an AssertionError naming the
     * class and type.
     */
    static <T extends Fragment> T child(Fragment parent, Class<T> type, int materialType) {
        for (Fragment f : parent.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.requireArguments().getInt("material_type") == materialType) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName() + " of type " + materialType);
    }

    /** Pulls to refresh: the layout's animation runs on the main looper's clock. */
    static FragmentWallpaperGroupHomeBinding refreshed(WallpaperGroupFragment page) {
        FragmentWallpaperGroupHomeBinding b = (FragmentWallpaperGroupHomeBinding) page.binding;
        // One second lets the layout settle before the refresh starts, and autoRefresh(0) must
        // return true. Another second then lets its animation run on the looper clock.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(b.smartRefresh.autoRefresh(0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return b;
    }

    WallpaperListFragment loadedList(WallpaperGroupFragment page, int count) throws Exception {
        // The current groups value is kept so the wait below passes only once a new value object
        // is posted. The comparison is by identity, not equality.
        Object before = page.viewModel.groups.getValue();
        FragmentWallpaperGroupHomeBinding b = refreshed(page);
        // All three must hold together: a new groups value, the empty layer gone, and exactly one
        // child fragment. A list fragment left from an earlier load would keep the count above
        // one.
        await(() -> page.viewModel.groups.getValue() != before && b.emptyLayer.getVisibility() == View.GONE
                && page.getChildFragmentManager().getFragments().size() == 1);
        WallpaperListFragment list = (WallpaperListFragment) page.getChildFragmentManager().getFragments().get(0);
        // The adapter fills after the page appears, so its count is awaited separately. The count
        // includes any add tile or cropped tile.
        await(() -> list.adapter.getItemCount() == count);
        idle();
        return list;
    }

    /**
     * The row must already be laid out; findViewHolderForAdapterPosition gives null for an unbound
     * position, and the click would then throw NullPointerException. Returns null if the tap
     * started no activity.
     */
    static Intent tap(WallpaperListFragment list, int position) {
        RecyclerView recycler = ((FragmentWallpaperListBinding) list.binding).recyclerView;
        recycler.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
        return shadowOf(list.requireActivity()).getNextStartedActivity();
    }

    @Test
    public void homeHasFourTitledPagesWithGroupsOfTypes1To3() {
        FragmentHomeBinding home = (FragmentHomeBinding) main.homeFragment.binding;
        assertEquals(4, home.mainTab.getTabCount());
        String[] titles = {"4k", "4D", "Live", "Gift"};
        for (int i = 0; i < 4; i++) {
            assertEquals(titles[i], home.mainTab.getTabAt(i).getText().toString());
        }
        // Only pages of types 1 to 3 are checked as group pages, though the tab strip has four
        // titles.
        for (int type = 1; type <= 3; type++) {
            assertNotNull(child(main.homeFragment, WallpaperGroupFragment.class, type));
        }
    }

    @Test
    public void colorTabShowsTheColoursAsOneType5Page() throws Exception {
        ((ActivityMainBinding) main.binding).colorImg.performClick();
        idle();
        WallpaperGroupFragment page = main.colorFragment.groupFragment;
        // The colour tab's single page uses material type 5, and its view sits directly in
        // color_frame_layout.
        assertEquals(5, page.materialType);
        assertEquals(R.id.color_frame_layout, ((View) page.requireView().getParent()).getId());
        WallpaperListFragment list = loadedList(page, 4);
        assertEquals("color_1", list.adapter.differ.getCurrentList().get(0).getUniqid());
        assertEquals(5, list.adapter.differ.getCurrentList().get(0).getType());
    }

    @Test
    public void groupPageLoadsMarksFavouritesAndShowsTheFailedState() throws Exception {
        WallpaperRepository repository = WallpaperRepository.SingletonHolder.INSTANCE;
        wallpaper.repository.WallpaperRepository favorites = wallpaper.repository.WallpaperRepository.getInstance();
        RemoteWallpaperMaterial liked = new RemoteWallpaperMaterial();
        liked.setType(2);
        // Each pass overwrites the uniqid, so all three ids are cleared of leftover favourites,
        // and afterwards `liked` holds "4d_heart_3". Only that item is then added, which is why
        // the expected marks are false, false, true.
        for (int i = 1; i <= 3; i++) {
            liked.setUniqid("4d_heart_" + i);
            favorites.removeFavorite(new FavoriteWallpaper(liked));
        }
        favorites.addFavorite(new FavoriteWallpaper(liked));
        WallpaperGroupFragment page = child(main.homeFragment, WallpaperGroupFragment.class, 2);
        loadedList(page, 3);
        List<Boolean> favourites = new ArrayList<>();
        // Reads the marks from the repository's type 2 task, first group, rather than from the
        // adapter.
        for (WallPaperMaterial m : repository.getTask(2).groups.getValue().get(0).getMaterial()) {
            assertEquals(2, m.getType());
            favourites.add(m.isFavorite());
        }
        assertEquals(List.of(false, false, true), favourites);
        // Removed here so the favourite doesn't carry into later tests that load type 2.
        favorites.removeFavorite(new FavoriteWallpaper(liked));

        // With the server down, a refresh must show the empty layer with the failure texts and
        // leave the pager without an adapter.
        ListsServerSupport.serverDown();
        FragmentWallpaperGroupHomeBinding b = refreshed(page);
        await(() -> b.emptyLayer.getVisibility() == View.VISIBLE);
        assertEquals(main.getString(R.string.empty_state_network_failed), b.emptyText1.getText().toString());
        assertEquals(main.getString(R.string.swipe_to_refresh), b.emptyText2.getText().toString());
        assertEquals(null, b.viewPager.getAdapter());

        // After the server is back and reloaded, the hidden empty layer's texts must be reset to
        // the loading text and an empty second line.
        ListsServerSupport.server();
        loadedList(page, 3);
        assertEquals(main.getString(R.string.empty_state_loading), b.emptyText1.getText().toString());
        assertEquals("", b.emptyText2.getText().toString());
    }

    @Test
    public void listTapsOpenTheDetailOneLessBehindTheAddTile() throws Exception {
        // The type 1 list holds four items, and position 0 is the "Add_Wallpaper" tile.
        WallpaperListFragment list = loadedList(child(main.homeFragment, WallpaperGroupFragment.class, 1), 4);
        assertEquals("Add_Wallpaper", list.adapter.differ.getCurrentList().get(0).getName());
        // The detail index is the position minus one, because the add tile takes position 0:
        // tapping position 2 gives material_index 1 in group 0.
        Intent detail = tap(list, 2);
        assertEquals(WallpaperDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(1, detail.getIntExtra("material_type", 0));
        assertEquals(0, detail.getIntExtra("material_group_index", -1));
        assertEquals(1, detail.getIntExtra("material_index", -1));
        assertFalse(detail.getBooleanExtra("is_favorite", true));
        // The list's view made again gets the same list once more, and keeps one add tile.
        list.getParentFragmentManager().beginTransaction().detach(list).commitNow();
        list.getParentFragmentManager().beginTransaction().attach(list).commitNow();
        await(() -> list.adapter.getItemCount() == 4);
        idle();
        assertEquals(4, list.adapter.getItemCount());

        // With this config set, the tap must still give an index of position minus one (3 gives
        // 2), and the "theme_click" counter in SPUtils must rise by exactly one.
        System.setProperty("remoteconfig.gw_as_js", "{\"click_as\":true,\"click_interval\":2}");
        int taps = SPUtils.getInstance().getInt("theme_click", 0);
        assertEquals(2, tap(list, 3).getIntExtra("material_index", -1));
        assertEquals(taps + 1, SPUtils.getInstance().getInt("theme_click", 0));

        // Without the permission utilcodex's request screen starts, declared in the manifest.
        // utilcodex keeps the first application it met; an earlier test's may still be there.
        com.blankj.utilcode.util.Utils.init(RuntimeEnvironment.getApplication());
        // Without the image permission, tapping the add tile starts utilcodex's request activity;
        // resolveActivity returning non-null shows it is declared in the manifest.
        Intent request = tap(list, 0);
        assertNotNull(main.getPackageManager().resolveActivity(request, 0));
        // The requesting activity is built from the intent's class name so that its own setup
        // issues the request. The test then grants exactly the permissions it asked for and
        // replays the result as granted. Afterwards the main activity must have started
        // GalleryActivity with a limit of one picture.
        Activity requester = Robolectric.buildActivity(
                Class.forName(request.getComponent().getClassName()).asSubclass(Activity.class), request).setup().get();
        String[] asked = shadowOf(requester).getLastRequestedPermission().requestedPermissions;
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked);
        requester.onRequestPermissionsResult(shadowOf(requester).getLastRequestedPermission().requestCode, asked,
                new int[]{PackageManager.PERMISSION_GRANTED});
        idle();
        Intent gallery = shadowOf(main).getNextStartedActivity();
        assertEquals(GalleryActivity.class.getName(), gallery.getComponent().getClassName());
        assertEquals(1, gallery.getIntExtra("max_select_pic_number_key", 0));
    }

    @Test
    public void withACroppedWallpaperTheListStartsWithItAndIndexesAreKept() throws Exception {
        // With a crop path set, position 0 holds the cropped wallpaper and positions map straight
        // to indexes: tapping 2 gives 2. Tapping the cropped tile gives -100 once the media
        // permission is granted.
        AppConfig.Holder.INSTANCE.setCropPath(main.getFilesDir() + "/crop.png");
        WallpaperListFragment list = loadedList(child(main.homeFragment, WallpaperGroupFragment.class, 1), 4);
        assertEquals(2, tap(list, 2).getIntExtra("material_index", -1));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_MEDIA_IMAGES");
        assertEquals(-100, tap(list, 0).getIntExtra("material_index", 0));

        WallPaperListAdapter.MyViewHolder addTile = (WallPaperListAdapter.MyViewHolder)
                ((FragmentWallpaperListBinding) list.binding).recyclerView.findViewHolderForAdapterPosition(0);
        // The left flag on the first tile must clear the stored crop path.
        addTile.binding.itemLeftFlag.performClick();
        assertEquals(null, AppConfig.Holder.INSTANCE.getCropPath());
    }

    @Test
    public void emptyGroupShowsTheEmptyLayer() throws Exception {
        // The list is added straight into the content frame, outside any page. After the type 2
        // page has loaded its three items, this list must show its empty layer.
        WallpaperListFragment list = WallpaperListFragment.newInstance(2, 7, false);
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, list).commitNow();
        loadedList(child(main.homeFragment, WallpaperGroupFragment.class, 2), 3);
        assertEquals(View.VISIBLE, ((FragmentWallpaperListBinding) list.binding).emptyLayer.getVisibility());
    }

    @Test
    public void previewButtonsShareOneSettingThatListsAndDetailFollow() throws Exception {
        WallpaperListFragment list = loadedList(child(main.homeFragment, WallpaperGroupFragment.class, 1), 4);
        FragmentHomeBinding home = (FragmentHomeBinding) main.homeFragment.binding;
        FragmentColorBinding color = (FragmentColorBinding) main.colorFragment.binding;
        // The home and colour tabs each have a preview button, and both follow one setting.
        // Turning it on from home must select the colour tab's button, store "phone_preview" as
        // true and show a list item's time. Turning it off from the colour tab must unselect
        // home's button, store false and hide the item's date.
        home.phonePreview.performClick();
        idle();
        assertTrue(color.phonePreview.isSelected());
        assertTrue(WallpaperSettings.Holder.INSTANCE.preferences.getBoolean("phone_preview", false));
        WallPaperListAdapter.MyViewHolder item = (WallPaperListAdapter.MyViewHolder)
                ((FragmentWallpaperListBinding) list.binding).recyclerView.findViewHolderForAdapterPosition(1);
        assertEquals(View.VISIBLE, item.binding.itemTime.getVisibility());

        color.phonePreview.performClick();
        idle();
        assertFalse(home.phonePreview.isSelected());
        assertFalse(WallpaperSettings.Holder.INSTANCE.preferences.getBoolean("phone_preview", true));
        assertEquals(View.GONE, item.binding.itemDate.getVisibility());
    }
}
