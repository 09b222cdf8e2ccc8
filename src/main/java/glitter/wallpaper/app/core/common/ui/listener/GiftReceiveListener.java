package glitter.wallpaper.app.core.common.ui.listener;

/**
 * The listener type of the gift dialogs. It has no methods: each dialog casts it to the listener
 * class that its screen sets and works through that class's screen field.
 */
public interface GiftReceiveListener {
}
