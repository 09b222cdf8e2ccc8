/*
 * Stores one type 3 favourite, then opens the favourites screen and checks that its four tabs map
 * to types 1, 2, 3 and 5, each in favourite mode. After waiting for the database, it checks that
 * the live page lists the favourite and the colour page shows its empty layer. A tap then opens
 * the detail screen with favourite extras, and back closes the screen. The finally block removes
 * the favourite so it does not leak into other tests.
 */
package com.live.glitter.girly.wallpaper.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static wallpaper.request.ListsServerSupport.await;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.live.glitter.girly.wallpaper.data.model.FavoriteWallpaper;
import com.live.glitter.girly.wallpaper.data.model.RemoteWallpaperMaterial;
import com.live.glitter.girly.wallpaper.databinding.ActivityFavoriteBinding;
import com.live.glitter.girly.wallpaper.databinding.FragmentWallpaperListBinding;
import com.live.glitter.girly.wallpaper.ui.fragment.WallpaperListFragment;

import cute.live.girly.glitter.wallpaper.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import wallpaper.repository.WallpaperRepository;

@RunWith(RobolectricTestRunner.class)
public class FavoriteScreenTest {

    @Test
    public void fourTabsPageTheStoredFavouritesAndATapOpensTheDetail() throws Exception {
        // Only the id and type 3 are set, so the favourite belongs to the live tab alone.
        RemoteWallpaperMaterial liked = new RemoteWallpaperMaterial();
        liked.setUniqid("favorite_screen_live");
        liked.setType(3);
        FavoriteWallpaper favorite = new FavoriteWallpaper(liked);
        WallpaperRepository.getInstance().addFavorite(favorite);
        try {
            FavoriteActivity activity = Robolectric.buildActivity(FavoriteActivity.class).setup().get();
            ActivityFavoriteBinding b = (ActivityFavoriteBinding) activity.binding;
            assertEquals(activity.getString(R.string.my_favorites), b.title.getText().toString());
            String[] names = {"4k", "4d", "live", "color"};
            int[] types = {1, 2, 3, 5};
            assertEquals(4, b.mainTab.getTabCount());
            for (int i = 0; i < 4; i++) {
                View tab = b.mainTab.getTabAt(i).getCustomView();
                assertEquals(names[i], ((TextView) tab.findViewById(R.id.tab_main_name)).getText().toString());
                // The idle lets the adapter record its primary item for the page just shown.
                b.mainViewpager.setCurrentItem(i, false);
                idle();
                WallpaperListFragment page = (WallpaperListFragment) activity.mFavoritePagerAdapter.primaryItem;
                assertEquals(types[i], page.materialType);
                assertTrue(page.isFavorite);
            }

            // The database answers off the main thread.
            WallpaperListFragment live = page(activity, 3);
            WallpaperListFragment color = page(activity, 5);
            // The colour page is ready once its list value is non-null, even though that list is
            // empty.
            await(() -> live.adapter.getItemCount() == 1 && color.viewModel.materials.getValue() != null);
            assertEquals(View.GONE, ((FragmentWallpaperListBinding) live.binding).emptyLayer.getVisibility());
            assertEquals(View.VISIBLE, ((FragmentWallpaperListBinding) color.binding).emptyLayer.getVisibility());

            b.mainViewpager.setCurrentItem(2, false);
            idle();
            ((FragmentWallpaperListBinding) live.binding).recyclerView
                    .findViewHolderForAdapterPosition(0).itemView.performClick();
            idle();
            Intent detail = shadowOf(activity).getNextStartedActivity();
            assertEquals(WallpaperDetailActivity.class.getName(), detail.getComponent().getClassName());
            assertEquals(3, detail.getIntExtra("material_type", 0));
            assertEquals(0, detail.getIntExtra("material_index", -1));
            assertTrue(detail.getBooleanExtra("is_favorite", false));

            b.leftIcon.performClick();
            assertTrue(activity.isFinishing());
        } finally {
            // Runs even when an assertion fails, keeping the shared store free of this favourite.
            WallpaperRepository.getInstance().removeFavorite(favorite);
        }
    }

    /**
     * Finds a page by its material type rather than by its position, and fails with AssertionError
     * when no fragment of that type exists.
     */
    private static WallpaperListFragment page(FavoriteActivity activity, int type) {
        for (androidx.fragment.app.Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof WallpaperListFragment && ((WallpaperListFragment) f).materialType == type) {
                return (WallpaperListFragment) f;
            }
        }
        throw new AssertionError("no page of type " + type);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
