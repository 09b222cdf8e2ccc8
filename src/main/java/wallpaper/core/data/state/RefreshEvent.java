package wallpaper.core.data.state;

/**
 * Tells the wallpaper lists to redraw their items.
 */
public class RefreshEvent {
}
