/*
 * Stateless singleton function that sets the favorite flag on every item of a list and returns
 * that same list; the repository uses it to map its per-type LiveData.
 */
package wallpaper.repository;

import androidx.arch.core.util.Function;

import com.live.glitter.girly.wallpaper.data.model.FavoriteWallpaper;

import java.util.List;

/**
 * Implementing Function lets the instance serve as the mapping passed to Transformations.map.
 */
public final class FavoriteMarker implements Function<List<FavoriteWallpaper>, List<FavoriteWallpaper>> {

    public static final FavoriteMarker INSTANCE = new FavoriteMarker();

    @Override
    public final List<FavoriteWallpaper> apply(List<FavoriteWallpaper> input) {
        WallpaperRepository.markFavorites(input);
        return input;
    }

    private FavoriteMarker() {
    }
}
