/*
 * Groups the camera and external-storage write permissions into one shared constant array.
 */
package gallery.view;

import android.Manifest;

public class GalleryPermissions {

    public static final String[] PERMISSIONS = new String[]
            {
                    Manifest.permission.CAMERA,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
            };

}
