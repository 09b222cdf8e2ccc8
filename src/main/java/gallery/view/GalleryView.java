/*
 * View contract the presenter asks for its activity and the chosen folder name.
 */
package gallery.view;

import androidx.fragment.app.FragmentActivity;

public interface GalleryView {

    FragmentActivity getActivity();
    String getSelectFolder();

}
