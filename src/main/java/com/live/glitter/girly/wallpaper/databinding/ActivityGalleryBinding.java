/*
 * Binds the activity_gallery layout, a RelativeLayout root with twenty-four required descendants.
 * These include a RecyclerView, a ViewPager with a TabLayout, a MvIgnoreRecycleImageView and
 * several FrameLayouts and TextViews. Inflation always routes through bind, which checks the
 * children one by one in a fixed order and builds the binding only when every lookup succeeds.
 * Each view is stored in a final field, so a binding stays tied to the one tree it was built from,
 * and re-inflating the layout needs a new binding.
 */
package com.live.glitter.girly.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.live.glitter.girly.wallpaper.galler.Utils.MvIgnoreRecycleImageView;

import cute.live.girly.glitter.wallpaper.R;

public final class ActivityGalleryBinding implements ViewBinding {
@NonNull
public final RelativeLayout root;

@NonNull
public final FrameLayout bannerContainer;

@NonNull
public final ImageView btnCollageBack;

@NonNull
public final FrameLayout btnGallery;

@NonNull
public final FrameLayout btnGalleryCamera;

@NonNull
public final ImageView btnGalleryNative;

@NonNull
public final TextView btnNext;

@NonNull
public final CardView cardView2;

/**
 * coverImg is the one field typed with an app class rather than a platform or library widget.
 */
@NonNull
public final MvIgnoreRecycleImageView coverImg;

@NonNull
public final LinearLayout coverLl;

@NonNull
public final FrameLayout galleryBack;

@NonNull
public final FrameLayout galleryBottomBar;

@NonNull
public final FrameLayout galleryDelete;

@NonNull
public final FrameLayout galleryNext;

@NonNull
public final TextView galleryNum;

@NonNull
public final RecyclerView galleryRecyclerView;

/**
 * indicator is a TabLayout found alongside pager; nothing in this class links the two.
 */
@NonNull
public final TabLayout indicator;

@NonNull
public final ImageView ivNext;

@NonNull
public final ViewPager pager;

@NonNull
public final TextView textView4;

@NonNull
public final FrameLayout tipsDialog;

@NonNull
public final RelativeLayout topPanel;

@NonNull
public final ConstraintLayout topView;

@NonNull
public final TextView tvSelected;

@NonNull
public final ConstraintLayout xc;

/**
 * Takes every view already resolved and stores them without checks, so callers that skip bind must
 * supply the right views themselves.
 */
public ActivityGalleryBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout bannerContainer,
        @NonNull ImageView btnCollageBack, @NonNull FrameLayout btnGallery, @NonNull FrameLayout btnGalleryCamera,
        @NonNull ImageView btnGalleryNative, @NonNull TextView btnNext, @NonNull CardView cardView2,
        @NonNull MvIgnoreRecycleImageView coverImg, @NonNull LinearLayout coverLl, @NonNull FrameLayout galleryBack,
        @NonNull FrameLayout galleryBottomBar, @NonNull FrameLayout galleryDelete, @NonNull FrameLayout galleryNext,
        @NonNull TextView galleryNum, @NonNull RecyclerView galleryRecyclerView, @NonNull TabLayout indicator,
        @NonNull ImageView ivNext, @NonNull ViewPager pager, @NonNull TextView textView4,
        @NonNull FrameLayout tipsDialog, @NonNull RelativeLayout topPanel, @NonNull ConstraintLayout topView,
        @NonNull TextView tvSelected, @NonNull ConstraintLayout xc) {
    this.root = rootView;
    this.bannerContainer = bannerContainer;
    this.btnCollageBack = btnCollageBack;
    this.btnGallery = btnGallery;
    this.btnGalleryCamera = btnGalleryCamera;
    this.btnGalleryNative = btnGalleryNative;
    this.btnNext = btnNext;
    this.cardView2 = cardView2;
    this.coverImg = coverImg;
    this.coverLl = coverLl;
    this.galleryBack = galleryBack;
    this.galleryBottomBar = galleryBottomBar;
    this.galleryDelete = galleryDelete;
    this.galleryNext = galleryNext;
    this.galleryNum = galleryNum;
    this.galleryRecyclerView = galleryRecyclerView;
    this.indicator = indicator;
    this.ivNext = ivNext;
    this.pager = pager;
    this.textView4 = textView4;
    this.tipsDialog = tipsDialog;
    this.topPanel = topPanel;
    this.topView = topView;
    this.tvSelected = tvSelected;
    this.xc = xc;
}

/**
 * Returns the root field, the same view bind received.
 */
@Override
@NonNull
public View getRoot() {
    return root;
}

/**
 * Inflates without a parent, so the root gets no layout params from a container and is not
 * attached anywhere.
 */
@NonNull
public static ActivityGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
}

@NonNull
public static ActivityGalleryBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value the layout root so bind can cast it to RelativeLayout. A true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_gallery, parent, false);
    if (attachToParent) {
        parent.addView(root);
    }
    return bind(root);
}

/**
 * Can bind a tree inflated elsewhere, as long as it contains every id below under the expected
 * view classes. The lookups search the whole subtree, not only direct children.
 */
@NonNull
public static ActivityGalleryBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so when a lookup returns null and break leaves the
    // block, it still names the view that was missing.
    int id;
    // The labeled block lets every failed lookup jump to the shared error path below. The return
    // inside it is reached only when all twenty-four lookups are non-null.
    missingId: {
        id = R.id.banner_container;
        FrameLayout bannerContainer = rootView.findViewById(id);
        if (bannerContainer == null) {
            break missingId;
        }

        id = R.id.btn_collage_back;
        ImageView btnCollageBack = rootView.findViewById(id);
        if (btnCollageBack == null) {
            break missingId;
        }

        id = R.id.btn_gallery;
        FrameLayout btnGallery = rootView.findViewById(id);
        if (btnGallery == null) {
            break missingId;
        }

        id = R.id.btn_gallery_camera;
        FrameLayout btnGalleryCamera = rootView.findViewById(id);
        if (btnGalleryCamera == null) {
            break missingId;
        }

        id = R.id.btn_gallery_native;
        ImageView btnGalleryNative = rootView.findViewById(id);
        if (btnGalleryNative == null) {
            break missingId;
        }

        id = R.id.btn_next;
        TextView btnNext = rootView.findViewById(id);
        if (btnNext == null) {
            break missingId;
        }

        id = R.id.cardView2;
        CardView cardView2 = rootView.findViewById(id);
        if (cardView2 == null) {
            break missingId;
        }

        id = R.id.cover_img;
        // The assignment casts findViewById's result to MvIgnoreRecycleImageView. A view of
        // another class under this id throws ClassCastException here rather than reporting a
        // missing id.
        MvIgnoreRecycleImageView coverImg = rootView.findViewById(id);
        if (coverImg == null) {
            break missingId;
        }

        id = R.id.cover_ll;
        LinearLayout coverLl = rootView.findViewById(id);
        if (coverLl == null) {
            break missingId;
        }

        id = R.id.gallery_back;
        FrameLayout galleryBack = rootView.findViewById(id);
        if (galleryBack == null) {
            break missingId;
        }

        id = R.id.gallery_bottom_bar;
        FrameLayout galleryBottomBar = rootView.findViewById(id);
        if (galleryBottomBar == null) {
            break missingId;
        }

        id = R.id.gallery_delete;
        FrameLayout galleryDelete = rootView.findViewById(id);
        if (galleryDelete == null) {
            break missingId;
        }

        id = R.id.gallery_next;
        FrameLayout galleryNext = rootView.findViewById(id);
        if (galleryNext == null) {
            break missingId;
        }

        id = R.id.gallery_num;
        TextView galleryNum = rootView.findViewById(id);
        if (galleryNum == null) {
            break missingId;
        }

        id = R.id.gallery_recycler_view;
        // The RecyclerView is returned bare; no adapter or layout manager is set here.
        RecyclerView galleryRecyclerView = rootView.findViewById(id);
        if (galleryRecyclerView == null) {
            break missingId;
        }

        id = R.id.indicator;
        TabLayout indicator = rootView.findViewById(id);
        if (indicator == null) {
            break missingId;
        }

        id = R.id.iv_next;
        ImageView ivNext = rootView.findViewById(id);
        if (ivNext == null) {
            break missingId;
        }

        id = R.id.pager;
        ViewPager pager = rootView.findViewById(id);
        if (pager == null) {
            break missingId;
        }

        id = R.id.textView4;
        TextView textView4 = rootView.findViewById(id);
        if (textView4 == null) {
            break missingId;
        }

        id = R.id.tips_dialog;
        FrameLayout tipsDialog = rootView.findViewById(id);
        if (tipsDialog == null) {
            break missingId;
        }

        // topPanel is looked up by the id from the Material library's resource class, not the
        // app's R, so the layout's RelativeLayout must carry that id.
        id = com.google.android.material.R.id.topPanel;
        RelativeLayout topPanel = rootView.findViewById(id);
        if (topPanel == null) {
            break missingId;
        }

        id = R.id.topView;
        ConstraintLayout topView = rootView.findViewById(id);
        if (topView == null) {
            break missingId;
        }

        id = R.id.tv_selected;
        TextView tvSelected = rootView.findViewById(id);
        if (tvSelected == null) {
            break missingId;
        }

        id = R.id.xc;
        ConstraintLayout xc = rootView.findViewById(id);
        if (xc == null) {
            break missingId;
        }

        // The root is cast to RelativeLayout; any other root type throws ClassCastException even
        // after all children were found.
        return new ActivityGalleryBinding((RelativeLayout) rootView, bannerContainer,
                btnCollageBack, btnGallery, btnGalleryCamera, btnGalleryNative, btnNext,
                cardView2, coverImg, coverLl, galleryBack, galleryBottomBar, galleryDelete,
                galleryNext, galleryNum, galleryRecyclerView, indicator, ivNext, pager, textView4,
                tipsDialog, topPanel, topView, tvSelected, xc);
    }
    // getResourceName gives a package:type/entry name, so a missing tips_dialog yields a message
    // ending in id/tips_dialog.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
