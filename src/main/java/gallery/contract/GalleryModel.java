/*
 * Empty interface for the gallery model; it declares no methods.
 */
package gallery.contract;

public interface GalleryModel {
}
