/*
 * Runs a photo picker that takes images from on-device folder pages, the camera or the system
 * picker, and keeps the chosen URIs in a SelectionManager shared by every part of the screen.
 * initData reads the launch options, creates the selection and finds the views. initViews then
 * builds one tab and page per folder name and a horizontal strip of the selected thumbnails. Every
 * pick ends in addSelectedUri. In single-select mode it sets the result, loads the image at a
 * screen-dependent crop size and swaps the gallery layout for the crop panel. Otherwise it appends
 * the URI and refreshes the strip and counter. Button handlers share a 500 ms click throttle
 * driven by clickEnabled and handler.
 */
package com.live.glitter.girly.wallpaper.galler.view;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;
import androidx.loader.app.LoaderManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.google.android.material.tabs.TabLayout;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.live.glitter.girly.wallpaper.app.AppManager;
import com.live.glitter.girly.wallpaper.base.BaseActivity;
import com.live.glitter.girly.wallpaper.databinding.ActivityGalleryBinding;
import wallpaper.detail.crop.BitmapLoader;
import com.live.glitter.girly.wallpaper.galler.Utils.MvIgnoreRecycleImageView;
import com.live.glitter.girly.wallpaper.galler.model.GalleryPageModelImpl;
import com.live.glitter.girly.wallpaper.galler.model.MediaOptions;
import gallery.presenter.GalleryPresenter;
import gallery.presenter.SelectionManager;
import gallery.view.CropResultCallback;
import gallery.view.EvenSizeBitmapCallback;
import gallery.view.GalleryCursorAdapter;
import gallery.view.GalleryHost;
import com.live.glitter.girly.wallpaper.ui.activity.cropview.MCCropView;

import cute.live.girly.glitter.wallpaper.R;

import com.blankj.utilcode.util.SizeUtils;
import common.util.AppHelper;
import permissions.dispatcher.PermissionUtils;
import wallpaper.core.config.AppConfig;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class GalleryActivity extends BaseActivity implements GalleryHost {

    /**
     * Holds selectedUris and folderNames, which the tab pages, the thumbnail strip and the
     * counters all read; onDestroy clears its host and model references.
     */
    public SelectionManager selection; 
    public GalleryPagerAdapter pagerAdapter; 
    public GallerySelectedAdapter selectedAdapter; 
    /**
     * Defaults to 20 and is replaced by the launch extra in initData; a value of 1 switches the
     * screen into single-select mode.
     */
    public int maxSelect = 20; 
    public boolean singleSelect = false; 
    /**
     * Content URI that launchCamera hands to the camera app; onActivityResult resets it to null
     * after every result, so it is only meaningful while a capture is pending.
     */
    public Uri cameraUri; 
    /** The file behind cameraUri, which the media scanner is given once the camera returns. */
    public File cameraFile;
    
    public RecyclerView recyclerView; 
    public TextView numberText; 
    public TextView selectedText; 
    public TabLayout tabLayout; 
    public ViewPager viewPager; 
    public View nextButton; 
    public View bottomBar; 
    public FrameLayout bannerContainer; 
    public RelativeLayout topPanel;
    public AppManager appManager = AppManager.Holder.INSTANCE;
    public AppConfig appConfig = AppConfig.Holder.INSTANCE;
    
    @Override
    @NonNull
    public ViewBinding createBinding() {
        return ActivityGalleryBinding.inflate(getLayoutInflater());
    }
    
    @Override
    public String getPageKey() {
        return "open_wallpaper_glitter";
    }
    
    @Override
    public void initData() {
        
        // Without the extras, maxSelect stays 20 and singleSelect stays false, so the screen runs
        // in multi-select mode.
        Intent i = getIntent();
        if (i != null) {
            maxSelect = i.getIntExtra("max_select_pic_number_key", 20);
            singleSelect = maxSelect == 1; 
            boolean showTip = i.getBooleanExtra("show_people_tip_key",false);
            Parcelable temp = i.getParcelableExtra("next_activity_intent");
            if (temp != null) {
                Intent my = new Intent((Intent) temp);
            }
            
        }
        
        // initViews reads selection.selectedUris and selection.folderNames, so this must run
        // before initViews.
        selection = new SelectionManager(this);

        constraintRoot = findViewById(R.id.xc);
        topPanel = findViewById(com.google.android.material.R.id.topPanel);
        bannerContainer = findViewById(R.id.banner_container);
        coverImage = findViewById(R.id.cover_img);
        coverLayout = findViewById(R.id.cover_ll);
        nextButton = findViewById(R.id.gallery_next);
        recyclerView = findViewById(R.id.gallery_recycler_view);
        numberText = findViewById(R.id.gallery_num);
        selectedText = findViewById(R.id.tv_selected);
        tabLayout = findViewById(R.id.indicator);
        viewPager = findViewById(R.id.pager);
        bottomBar = findViewById(R.id.gallery_bottom_bar);
        findViewById(R.id.gallery_next).setOnClickListener(this::onNextBtnClick);
        findViewById(R.id.btn_gallery_camera).setOnClickListener(this::onCameraClick);
        findViewById(R.id.btn_gallery).setOnClickListener(this::onGalleryClick);
        findViewById(R.id.gallery_delete).setOnClickListener(this::onDeleteClick);
        findViewById(R.id.btn_gallery_camera).setOnClickListener(this::onCameraClick);
        // Hides both system bars so the picker fills the whole screen.
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.hideBar(BarHide.FLAG_HIDE_BAR);
        immersionBar.init();
    }
    
    @Override
    public void initViews() {

        
        findViewById(R.id.gallery_back).setOnClickListener(v->finish());
        
        // The listener consumes every touch on the cover image, and lifting the finger hides the
        // overlay that showCover opened.
        coverImage.setOnTouchListener((v, event) -> {
            if(event.getAction()==MotionEvent.ACTION_UP){
                coverLayout.setVisibility(View.GONE);
            }
            return true;
        });
        pagerAdapter = new GalleryPagerAdapter();
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
        // setupWithViewPager fills the bar with default tabs; they are removed and rebuilt below
        // with the custom layout so each tab shows the formatted getPageTitle text.
        tabLayout.removeAllTabs();
        for (int i = 0; i < pagerAdapter.getCount(); i++) {
            TabLayout.Tab tab = tabLayout.newTab();
            View customView = LayoutInflater.from(tabLayout.getContext()).inflate(R.layout.layout_gallery_tab, tabLayout, false);
            TextView tabName = customView.findViewById(R.id.tab_name);
            // Stops adding tabs once the activity has been destroyed partway through the loop.
            if (isDestroyed()) {
                break;
            }
            tabName.setText(pagerAdapter.getPageTitle(i));
            tab.setCustomView(customView);
            tabLayout.addTab(tab);
        }

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Returning true for a second finger's ACTION_POINTER_DOWN routes the rest of that gesture
        // to the empty onTouchEvent, so multi-touch on the strip has no effect.
        RecyclerView.OnItemTouchListener onItemTouchListener = new RecyclerView.OnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
                return ((e.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_POINTER_DOWN);
            }

            @Override
            public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {

            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

            }
        };
        recyclerView.addOnItemTouchListener(onItemTouchListener);
        // Any exception thrown while laying out the horizontal strip is swallowed, and that layout
        // pass is simply dropped instead of crashing the screen.
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false) {
            @Override
            public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
                try {
                    super.onLayoutChildren(recycler, state);
                } catch (Exception e) {
                    
                }
            }
        });
        // The adapter is given selection.selectedUris itself, so each later change to that list
        // has to be followed by a notify call, as addSelectedUri and onDeleteClick do.
        selectedAdapter = new GallerySelectedAdapter(this, selection.selectedUris);
        selectedAdapter.setItemClickListener((parent, view, position, id) -> {
            // A tapped thumbnail is removed only while the strip is idle, so tapping during a
            // fling or drag does not drop an item.
            if (recyclerView != null && recyclerView.getScrollState() == RecyclerView.SCROLL_STATE_IDLE){
                selection.removeSelected(position);
            }
        });
        recyclerView.setAdapter(selectedAdapter);
        final int margin = SizeUtils.dp2px(10);
        // Only the item at adapter position 0 gets a 10 dp left offset, which pads the start of
        // the strip without adding gaps between items.
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                if (parent.getChildAdapterPosition(view) == 0) {
                    outRect.left = margin;
                }
            }
        });
        // For example, maxSelect 20 gives the text "Select 1–20 photos".
        selectedText.setText("Select 1–" + maxSelect + " photos");

        // Single-select mode has no strip or next button, so the bottom bar is hidden and the
        // pager's bottom margin is zeroed to let it fill that space.
        if (this.singleSelect) { 
            bottomBar.setVisibility(View.GONE);
            ((ConstraintLayout.LayoutParams)viewPager.getLayoutParams()).bottomMargin=0; 
        }
    }
    
    public ConstraintLayout constraintRoot;
    public MCCropView cropView;
    public LinearLayout coverLayout;
    public ImageView coverImage;

    /**
     * On a null bitmap it shows a toast and closes the screen. Otherwise it adds a new MCCropView
     * to topPanel and only then attaches the CropResultCallback that receives the cropped bitmap.
     */
    public static void showCropView(GalleryActivity context, Bitmap bmp) {

        if (bmp != null) {
            context.cropView = new MCCropView(context, bmp);
            context.topPanel.addView(context.cropView);
        } else {
            Toast.makeText(context, "Path invalid, please re select", Toast.LENGTH_LONG).show();
            context.finish();
            return;
        }
        context.cropView.setOnResultBmpListener(new CropResultCallback(context));
    }
    /**
     * Runs the delayed throttle reset and the posted initViews call; onDestroy clears it and sets
     * it to null, so isClickThrottled must not run after destruction.
     */
    public Handler handler = new Handler();
    /**
     * Recomputed before every single-select load in addSelectedUri; 1440 is the value for the
     * largest screens.
     */
    public int cropSize = 1440;

    public void onNextBtnClick(View v) {
        if (isClickThrottled()) {
            return;
        }
    }

    /**
     * isCameraUri is passed back to the caller in the result extra "cameraUri". In multi-select
     * mode the flag is not used.
     */
    public void addSelectedUri(Uri uri, boolean isCameraUri) {
        if (singleSelect) {
            // Single-select mode consumes the click throttle, so a second pick within 500 ms is
            // ignored.
            if (!isClickThrottled()) {
                
                Intent data = new Intent();
                
                
                data.setData(uri);
                
                data.putExtra("cameraUri", isCameraUri);

                // The result is set before the bitmap loads, so leaving the screen after this
                // still returns the picked URI to the caller.
                setResult(RESULT_OK, data);
                if (uri != null) {
                    cropSize = 1440;
                    double screenLongSide = AppHelper.getScreenLongSide(this);
                    // Crop edge from the screen's longer side: below 2560 gives 1080, below 3584
                    // gives 1280, otherwise 1440, so 3000 gives 1280.
                    if (screenLongSide < 2560) {
                        cropSize = 1080;
                    } else if (screenLongSide < 3584) {
                        cropSize = 1280;
                    }
                    // EvenSizeBitmapCallback receives the loaded bitmap, and this screen then
                    // switches from the gallery layout to the crop panel; onBackPressed switches
                    // back.
                    BitmapLoader.load(this, uri, cropSize, new EvenSizeBitmapCallback(this));
                    constraintRoot.setVisibility(View.GONE);
                    topPanel.setVisibility(View.VISIBLE);
                }   
            }
        } else {
            // When the selection is full, a toast is shown and nothing is added. Otherwise the URI
            // is appended; with 3 URIs already selected, it lands at position 3, which is inserted
            // into the strip, scrolled to and counted.
            if (selection.isSelectionFull()) {
                ((GalleryActivity) selection.host).showMaxSelectToast();
            } else {
                selection.selectedUris.add(uri);
                int position = selection.selectedUris.size() - 1;
                GalleryActivity host = (GalleryActivity) selection.host;
                GallerySelectedAdapter adapter = host.selectedAdapter;
                adapter.notifyItemInserted(position);
                host.recyclerView.scrollToPosition(position);
                host.nextButton.setVisibility(View.VISIBLE);
                ((GalleryActivity) selection.host).updateCounter();
            }
        }
    }
    
    public void showMaxSelectToast() {
        
        Toast.makeText(this, "You can add at most " + maxSelect + " stickers", Toast.LENGTH_SHORT).show();
     
    }
    
    @Override
    public void onBackPressed() {
        // While the crop panel is showing (gallery layout hidden), Back returns to the gallery
        // instead of leaving the screen.
        if (constraintRoot.getVisibility() != View.VISIBLE) {
            constraintRoot.setVisibility(View.VISIBLE);
            topPanel.setVisibility(View.GONE);
        } else {
            super.onBackPressed();
        }
    }

    public void onCameraClick(View v) {
        if (!isClickThrottled()) {
            // Fullness is checked before the permission check. If the camera permissions are held,
            // the camera starts at once; if not, they are requested with code 0 and
            // onRequestPermissionsResult starts the camera once they are granted.
            if (selection.isSelectionFull()) {
                ((GalleryActivity) selection.host).showMaxSelectToast();
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    if (PermissionUtils.hasSelfPermissions(this, GalleryActivityPermissionsDispatcher.PERMISSION_LAUNCHCAMERA)) {
                        this.launchCamera();
                    } else {
                        ActivityCompat.requestPermissions(this, GalleryActivityPermissionsDispatcher.PERMISSION_LAUNCHCAMERA, 0);
                    }
                } else {
                    if (PermissionUtils.hasSelfPermissions(this, GalleryActivityPermissionsDispatcher.PERMISSION_LAUNCHCAMERA)) {
                        this.launchCamera();
                    } else {
                        ActivityCompat.requestPermissions(this, GalleryActivityPermissionsDispatcher.PERMISSION_LAUNCHCAMERA, 0);
                    }
                }

            }
        }
    }
    
    public void onGalleryClick(View v) {
        if (!isClickThrottled()) {
            if (selection.isSelectionFull()) {
                ((GalleryActivity) selection.host).showMaxSelectToast();
            } else {
                try {
                    // Opens the system image picker on external images with request code 9. A
                    // failure to start it, such as no app handling the action, is only logged.
                    Intent intent = new Intent(Intent.ACTION_PICK);
                    intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                    startActivityForResult(intent, 9);
                } catch (Exception pe) {
                    pe.printStackTrace();
                }
            }
        }
    }


    public void onDeleteClick(View v) {
        if (!isClickThrottled()) {
            // Clears every selected URI at once, hides the next button and rebinds the whole strip
            // and counter, since individual removal positions are not tracked here.
            selection.selectedUris.clear();
            GalleryActivity host = (GalleryActivity) selection.host;
            host.nextButton.setVisibility(View.GONE);
            host.tabLayout.invalidate();
            host.selectedAdapter.notifyDataSetChanged();
            ((GalleryActivity) selection.host).updateCounter();
        }
    }
    
    @Override
    public void onRestart() {
        super.onRestart();
        // Coming back to the screen rebinds the strip only when something is selected.
        if (selection.getSelectedCount() > 0) {
            selectedAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onResume() {
        // The count is read before super.onResume; single-select mode shows no counter.
        String count = String.valueOf(selection.getSelectedCount());
        super.onResume();
        if (!singleSelect) {
            numberText.setText("(" + count + "/" + maxSelect + ")");
        }

    }
    
    public void updateCounter() {
        
        // With 3 of 20 selected, the counter reads "(3/20)".
        String selectedString = "(" + selection.getSelectedCount() + "/";
        selectedString = selectedString + maxSelect + ")";
        numberText.setText(selectedString);
 

        // The visible page's media adapter is rebound so its items reflect the new selection;
        // other pages rebind on their own.
        if (pagerAdapter.currentPager.mediaAdapter != null) {
            pagerAdapter.currentPager.mediaAdapter.notifyDataSetChanged();
        }
        tabLayout.invalidate();
    }
    
    @Override
    public void onPause() {
        super.onPause();

    }
    
    @Override
    public void onDestroy() {
        // Pending throttle resets and posted calls are dropped before the handler is released, so
        // none of them run against a destroyed activity.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        handler = null;
        super.onDestroy();
        selection.host = null;
        selection.model = null;

    }


    @Override
    public Context getContext() { 
        return this;
    }
    
    public boolean clickEnabled = true; 
    
    // Returns true while clicks are throttled (within 500 ms of the last accepted click).
    public boolean isClickThrottled() {
        // Example: a click at 0 ms is accepted and arms a reset for 500 ms, a click at 200 ms
        // returns true and is ignored, and a click at 600 ms is accepted again.
        if (!clickEnabled) {
            return true;
        }
        clickEnabled = false;
        handler.postDelayed(()-> clickEnabled = true, 500);
        return false;
    }
    
    /**
     * Creates one GalleryPager per entry in selection.folderNames; each page is the view itself
     * and is kept as currentPager when it becomes primary.
     */
    public class GalleryPagerAdapter extends PagerAdapter {
        public GalleryPager currentPager;
        
        @Override
        public int getCount() {
            return selection.folderNames.size();
        }
        
        @Override
        @NonNull
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // Each page gets fresh options allowing multiple photos, photo selection and a camera
            // entry, with an empty preselected list.
            MediaOptions.Builder builder = new MediaOptions.Builder();
            builder.canSelectMultiPhoto = true; 
            builder.canSelectMultiVideo = false; 
            builder.canSelectPhoto = true; 
            builder.showCamera = true; 
            builder.selectedMedia = new ArrayList<>();
            MediaOptions options = new MediaOptions(builder, null);
            String folderName = selection.folderNames.get(position);
            


            final GalleryPager pager = new GalleryPager(GalleryActivity.this);
            
            pager.maxSelect = maxSelect;
            pager.mediaOptions = options;
            
            // The folder named "all" leaves selectFolder at the pager's default; any other name is
            // passed on as the page's folder.
            if (!folderName.equals("all")) {
                pager.selectFolder = folderName;
            }
            // Pages show photos (type 1) whenever photos may be selected, otherwise videos (type 2).
            if (options.canSelectVideo && options.canSelectPhotoOption) {
                pager.mediaType = 1;
            } else if (options.canSelectPhotoOption) {
                pager.mediaType = 1;
            } else {
                pager.mediaType = 2;
            }

            pager.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            container.addView(pager);
            
            return pager;
        }
        
        @Override
        public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Tracks the page the ViewPager treats as current, which updateCounter uses to refresh
            // that page's media adapter.
            currentPager = (GalleryPager) object;
            super.setPrimaryItem(container, position, object);
        }
        
        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }
        
        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Tear-down order: stop the page's loader by its loaderId, detach the presenter's
            // model and view, recycle each thumbnail's bitmap and clear its reference, then remove
            // the page from the container.
            GalleryPager pager = (GalleryPager) object;
            GalleryPresenter presenter = pager.presenter;
            GalleryPageModelImpl model = (GalleryPageModelImpl) presenter.galleryModel;
            LoaderManager.getInstance(model.host.getActivity()).destroyLoader(model.loaderId);
            presenter.galleryModel = null;
            presenter.view = null;
            GalleryCursorAdapter mediaAdapter = pager.mediaAdapter;
            if (mediaAdapter != null) {
                // The bitmaps are recycled here because the page is being discarded, so none of
                // these thumbnails will be drawn again.
                mediaAdapter.attachedImages.clear();
                for (GalleryCursorAdapter.ViewHolder holder : mediaAdapter.holders) {
                    MvIgnoreRecycleImageView imageView = holder.thumbnail;
                    Bitmap bitmap = imageView.bitmap;
                    if (bitmap != null) {
                        bitmap.recycle();
                    }
                    imageView.bitmap = null;
                }
                mediaAdapter.holders.clear();
            }
            container.removeView(pager);
        }
        
        @Override
        public CharSequence getPageTitle(int position) {
            // Keeps the text after the last "/" and capitalises its first letter:
            // "/storage/DCIM/camera" gives "Camera", "x" gives "X" and "all" gives "All"; an empty
            // name stays empty.
            String title = selection.folderNames.get(position);
            title = title.substring(title.lastIndexOf("/") + 1);
            if (title.length() > 1) {
                title = title.substring(0, 1).toUpperCase() + title.substring(1);
            } else {
                title = title.toUpperCase();
            }
            return title;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only successful results are handled; cancelled results fall through to the reset of
        // cameraUri.
        if (resultCode == RESULT_OK) {
            if (requestCode == 6) {
 
                // The captured file is scanned so the media store indexes it before its URI is
                // added with isCameraUri set to true.
                if (selectedAdapter != null && cameraUri != null) {
                    MediaScannerConnection.scanFile(this, new String[]{cameraFile.getPath()}, null, new MediaScannerConnection.OnScanCompletedListener() {
                        @Override
                        public void onScanCompleted(String path, Uri uri) {

                        }
                    });
                    addSelectedUri(cameraUri, true);
                }
            }else if (requestCode == 9 ){
                try {
                    
                    // A null data intent throws here and is caught by the outer catch, so nothing
                    // is added.
                    Uri uri = data.getData();
                    // Accept the picked image unless its stream is reported as missing.
                    Boolean accept = false;
                    // A FileNotFoundException rejects the URI. A null stream, a normal close, a
                    // failed close and any other Throwable all accept it, and a null URI is still
                    // rejected below.
                    try {
                        InputStream inputStream = getContentResolver().openInputStream(uri);
                        if (inputStream == null){
                            accept = true;
                        }else {
                            
                            try {
                                inputStream.close();
                                accept = true;
                            } catch (IOException e) {
                                e.printStackTrace();
                                accept = true;
                            }
                            
                        }
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                        accept = false;
                    } catch (Throwable e) {
                        accept = true;
                    }
                    if (accept && uri != null){
                        addSelectedUri(uri, false);
                    }
                    
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        }
        // Cleared after every result, so a later result cannot reuse the URI from an earlier
        // capture.
        cameraUri = null;
    }
    /**
     * Names the file from the current time in yyyyMMdd_HHmmss form with a .jpg suffix, inside a
     * PicShow folder under the public Pictures directory, creating that folder when it is missing.
     */
    public final void launchCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault());
        String fileName = format.format(new Date()) + ".jpg";
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath()
                + File.separator + "PicShow");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // A file URI may not be handed to another app, so the camera gets one from utilcodex's
        // file provider.
        cameraFile = new File(dir, fileName);
        Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".utilcode.fileprovider", cameraFile);
        if (uri != null) {
            cameraUri = uri;
            
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
            // The camera app must be allowed to write to the content URI, or it cannot store the
            // photo there.
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

            
            try {
                // If no app can take the capture, a toast is shown; cameraUri stays set until the
                // next activity result clears it.
                startActivityForResult(intent, 6);
            } catch (Exception e) {
                
                Toast.makeText(this, "no camera", Toast.LENGTH_SHORT).show(); 
            }
        }

    }


    @Override
    public void onStop() {
        super.onStop();
        
    }

    @Override
    public void finish() {
        super.finish();
        
    }

    /**
     * Showing the overlay loads the image through Glide with the application context; tapping the
     * cover image hides the overlay again.
     */
    public void showCover(Boolean show,Uri uri) {
        if (show) {
            coverLayout.setVisibility(View.VISIBLE);
            if(uri != null){
                Glide.with(getApplicationContext()).asBitmap().load(uri).into(coverImage);
            }
        } else{
            coverLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        
        // Code 0 matches the camera request in onCameraClick, and the camera starts only when
        // every requested permission was granted.
        if (requestCode == 0) {
            if (PermissionUtils.verifyPermissions(grantResults)) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    this.launchCamera();
                } else {
                    this.launchCamera();
                }
            }
        }

        // Code 10 rebuilds the views once the first permission is granted; posting to the handler
        // runs initViews after this callback has returned.
        if(requestCode == 10){
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                
                handler.post(()->initViews());
            }
        }
    }

    /**
     * Counts matches by comparing the URIs' string forms, so a URI added twice counts as 2; a null
     * URI or an empty selection gives 0.
     */
    public int countSelected(Uri uri) {
        int ret = 0;
        if(uri != null && selection.getSelectedCount() != 0){
            for (Uri selected : selection.selectedUris) {
                if(selected.toString().equals(uri.toString())){
                    ret++;
                }
            }
        }
        return ret;
    }
    
    /**
     * Writes the bitmap as PNG to the file "wallpqper_crop.png" in dirPath, overwriting any
     * earlier file there, and returns the marker "create_bitmap_error" if compression throws. On
     * success it shows a toast and returns dirPath with the file name appended directly, so that
     * path names the written file only when dirPath ends with a separator.
     */
    public static String saveBitmap(String dirPath, Bitmap bitmap) {
        File myCaptureFile = new File(dirPath , "wallpqper_crop.png");
        try {
            myCaptureFile.createNewFile();
        } catch (IOException e) {
            System.out.println("在保存图片时出错：" + e);
        }

        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(myCaptureFile);
        } catch (FileNotFoundException e1) {
            e1.printStackTrace();
        }
        try{
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos); 
        }catch (Exception e){
            return "create_bitmap_error";
        }
        try {
            fos.flush();
        } catch (IOException e) {
            e.printStackTrace();
        }
        try {
            fos.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        ToastUtils.showShort("Created successfully");
        return dirPath + "wallpqper_crop.png";
        
    }
    
}
