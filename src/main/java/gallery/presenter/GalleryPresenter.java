/*
 * Presenter that builds a page model around itself and forwards requests for the activity and the
 * selected folder to its view, returning null for either when no view is set.
 */
package gallery.presenter;

import androidx.fragment.app.FragmentActivity;

import com.live.glitter.girly.wallpaper.galler.model.GalleryPageModelImpl;

import gallery.contract.GalleryPageModel;
import gallery.view.GalleryView;

public class GalleryPresenter {

    // MVP - P
    public GalleryView view;
    public GalleryPageModel galleryModel;

    public GalleryPresenter(GalleryView view){
        this.view = view;
        galleryModel = new GalleryPageModelImpl(this);
    }

    public FragmentActivity getActivity(){
        return view != null? view.getActivity() : null;
    }

    public String getSelectFolder(){
        return view != null? view.getSelectFolder() : null;
    }


}
