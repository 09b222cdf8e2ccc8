/*
 * Implements the empty model interface; the constructor takes a selection manager and keeps
 * nothing.
 */
package gallery.contract;

import gallery.presenter.SelectionManager;

public class GalleryModelImpl implements GalleryModel {

    public GalleryModelImpl(SelectionManager manager){
    }

}
