package com.live.glitter.girly.wallpaper.ui.activity.cropview;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The crop screen the Add_Wallpaper tile names as the gallery's next step; the gallery crops in
 * place (MCCropView), so this screen only exists to be named.
 */
public class Crop_Activity extends AppCompatActivity {
}
