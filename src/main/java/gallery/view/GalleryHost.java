package gallery.view;

/**
 * MVP - View *
 *
 */
public interface GalleryHost {
}
