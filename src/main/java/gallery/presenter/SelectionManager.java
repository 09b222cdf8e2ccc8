/*
 * Holds the picked image URIs and the list of image folders for a host that must be a
 * GalleryActivity, since the constructor, removeSelected and isSelectionFull cast the host to it.
 * The constructor asks the media store for image file paths, collects each distinct parent folder
 * in query order, moves the first folder whose name contains dcim or camera to the front, and puts
 * an "all" entry before everything. Removing a pick refreshes the activity's selected-items
 * adapter, button and counter, and the selection counts as full once it reaches the activity's
 * maxSelect.
 */
package gallery.presenter;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import com.live.glitter.girly.wallpaper.galler.view.GalleryActivity;
import com.live.glitter.girly.wallpaper.galler.view.GallerySelectedAdapter;

import gallery.contract.GalleryModel;
import gallery.contract.GalleryModelImpl;
import gallery.view.GalleryHost;

import java.util.ArrayList;
import java.util.List;

public class SelectionManager {

    // MVP - P
    public GalleryHost host;
    public GalleryModel model;

    public final List<String> folderNames;
    public final List<Uri> selectedUris;

    public SelectionManager(GalleryHost view){
        host = view;
        model = new GalleryModelImpl(this);
        selectedUris = new ArrayList<>();
        // A host that is not a GalleryActivity fails this cast before the media query runs.
        Context context = (GalleryActivity) view;
        ArrayList<String> folders = new ArrayList<>();
        try {
            Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    new String[]{"_id", "_data"}, null, null, null);
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    String path = cursor.getString(1);
                    // A position of at least 1 skips null paths, paths with no slash and paths
                    // whose only slash is the first character, so no folder is empty.
                    if (path != null && path.lastIndexOf("/") >= 1) {
                        // Example: "/storage/emulated/0/DCIM/Camera/a.jpg" yields
                        // "/storage/emulated/0/DCIM/Camera".
                        String folder = path.substring(0, path.lastIndexOf("/"));
                        if (!folders.contains(folder)) {
                            folders.add(folder);
                        }
                    }
                }
                cursor.close();
            }
        } catch (Throwable e) {
            // Any error in the query is only logged; the folders gathered up to that point are
            // kept.
            e.printStackTrace();
        }
        // The camera folder goes first, preceded only by the "all" entry
        int cameraIndex = -1;
        for (String folder : folders) {
            if (folder.toLowerCase().contains("dcim") || folder.toLowerCase().contains("camera")) {
                // Folders hold no duplicates, so indexOf gives the position of this very entry.
                cameraIndex = folders.indexOf(folder);
                break;
            }
        }
        if (cameraIndex != -1) {
            // Example: [a, b/DCIM, c] becomes [b/DCIM, a, c], and the next line makes it [all,
            // b/DCIM, a, c].
            folders.add(0, folders.remove(cameraIndex));
        }
        folders.add(0, "all");
        folderNames = folders;
    }

    public void removeSelected(int index) {
        // Only indexes below the current number of picks are acted on; larger ones change nothing.
        if (selectedUris.size() > index) {
            selectedUris.remove(index);
            GalleryActivity activity = (GalleryActivity) host;
            GallerySelectedAdapter adapter = activity.selectedAdapter;

            int count = adapter.items.size();
            adapter.notifyItemRemoved(index);
            // Rebinds the cells from the removed position on so the items after it show their new
            // positions.
            adapter.notifyItemRangeChanged(index, count);
            activity.recyclerView.scrollToPosition(index - 1);
            // With the last pick gone, the next button is hidden and the whole selected adapter is
            // redrawn.
            if (selectedUris.isEmpty()) {

                activity.nextButton.setVisibility(View.GONE);
                activity.tabLayout.invalidate();
                activity.selectedAdapter.notifyDataSetChanged();
            }

            ((GalleryActivity) host).updateCounter();
        }
    }

    public int getSelectedCount() {
        return this.selectedUris.size();
    }

    /** A full selection takes no more picks, so a tapped cell shows no count. */
    public boolean isNumberHidden() {
        return isSelectionFull();
    }

    public boolean isSelectionFull(){
        // Example: with maxSelect 3, the third pick makes the selection full.
        return selectedUris.size() >= ((GalleryActivity) host).maxSelect;
    }

}
