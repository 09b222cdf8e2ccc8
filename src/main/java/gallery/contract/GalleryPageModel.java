/*
 * Empty interface for the gallery page model, declaring no methods.
 */
package gallery.contract;

public interface GalleryPageModel {


}
