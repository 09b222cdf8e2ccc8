/*
 * Gives typed access to the root ConstraintLayout and 25 child views of the fragment_main_gift
 * layout, so callers can reach them without repeating lookups. Both inflate overloads build the
 * view tree from that layout and pass its root to bind. bind looks up every child by resource id
 * and either returns a filled-in instance or throws, naming the first id it could not find. Every
 * field is final and set once, and the class holds no other state, so an instance stays tied to
 * the view tree it was built from.
 */
package com.live.glitter.girly.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import cute.live.girly.glitter.wallpaper.R;

public final class FragmentMainGiftBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView emptyImg;

  @NonNull
  public final Group emptyLayer;

  @NonNull
  public final TextView emptyText1;

  @NonNull
  public final TextView emptyText2;

  @NonNull
  public final View fakeStatusBar;

  @NonNull
  public final ImageView giftBg;

  @NonNull
  public final ConstraintLayout giftBtn;

  @NonNull
  public final TextView giftBtnAd;

  @NonNull
  public final TextView giftBtnText;

  @NonNull
  public final Group giftCountDown;

  @NonNull
  public final TextView giftCountDownDot1;

  @NonNull
  public final TextView giftCountDownDot2;

  @NonNull
  public final TextView giftCountDownH;

  @NonNull
  public final TextView giftCountDownM;

  @NonNull
  public final TextView giftCountDownS;

  @NonNull
  public final ImageView giftImg;

  @NonNull
  public final MaterialCardView giftImgBg;

  @NonNull
  public final MaterialCardView giftImgCard;

  @NonNull
  public final TextView giftTitle;

  @NonNull
  public final View giftTitleL;

  @NonNull
  public final View giftTitleR;

  @NonNull
  public final Group groupGift;

  @NonNull
  public final TextView historyTitle;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  public FragmentMainGiftBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView emptyImg,
      @NonNull Group emptyLayer, @NonNull TextView emptyText1, @NonNull TextView emptyText2,
      @NonNull View fakeStatusBar, @NonNull ImageView giftBg, @NonNull ConstraintLayout giftBtn,
      @NonNull TextView giftBtnAd, @NonNull TextView giftBtnText, @NonNull Group giftCountDown,
      @NonNull TextView giftCountDownDot1, @NonNull TextView giftCountDownDot2,
      @NonNull TextView giftCountDownH, @NonNull TextView giftCountDownM,
      @NonNull TextView giftCountDownS, @NonNull ImageView giftImg, @NonNull MaterialCardView giftImgBg,
      @NonNull MaterialCardView giftImgCard, @NonNull TextView giftTitle, @NonNull View giftTitleL,
      @NonNull View giftTitleR, @NonNull Group groupGift, @NonNull TextView historyTitle,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout smartRefresh) {
    this.rootView = rootView;
    this.emptyImg = emptyImg;
    this.emptyLayer = emptyLayer;
    this.emptyText1 = emptyText1;
    this.emptyText2 = emptyText2;
    this.fakeStatusBar = fakeStatusBar;
    this.giftBg = giftBg;
    this.giftBtn = giftBtn;
    this.giftBtnAd = giftBtnAd;
    this.giftBtnText = giftBtnText;
    this.giftCountDown = giftCountDown;
    this.giftCountDownDot1 = giftCountDownDot1;
    this.giftCountDownDot2 = giftCountDownDot2;
    this.giftCountDownH = giftCountDownH;
    this.giftCountDownM = giftCountDownM;
    this.giftCountDownS = giftCountDownS;
    this.giftImg = giftImg;
    this.giftImgBg = giftImgBg;
    this.giftImgCard = giftImgCard;
    this.giftTitle = giftTitle;
    this.giftTitleL = giftTitleL;
    this.giftTitleR = giftTitleR;
    this.groupGift = groupGift;
    this.historyTitle = historyTitle;
    this.recyclerView = recyclerView;
    this.smartRefresh = smartRefresh;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainGiftBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes from the XML are not turned into layout
    // params, because there is no parent to build them from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attachToParent is true, so here parent
    // only supplies layout params. Attaching is done by the explicit addView below, which lets
    // bind work on the same root in both cases.
    View root = inflater.inflate(R.layout.fragment_main_gift, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true; with a null parent this call
      // throws NullPointerException before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainGiftBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; after a break it still holds the id that failed,
    // which is how the error message names the right view.
    int id;
    // A labeled block used as a forward jump: each failed lookup breaks out to the error path, and
    // the block can be left only that way because its last statement returns.
    missingId: {
      // Lookups run in this fixed order and stop at the first null, so if both emptyImg and
      // gift_bg were absent, only emptyImg would be reported.
      id = R.id.emptyImg;
      ImageView emptyImg = rootView.findViewById(id);
      if (emptyImg == null) {
        break missingId;
      }

      id = R.id.emptyLayer;
      Group emptyLayer = rootView.findViewById(id);
      if (emptyLayer == null) {
        break missingId;
      }

      id = R.id.emptyText1;
      TextView emptyText1 = rootView.findViewById(id);
      if (emptyText1 == null) {
        break missingId;
      }

      id = R.id.emptyText2;
      TextView emptyText2 = rootView.findViewById(id);
      if (emptyText2 == null) {
        break missingId;
      }

      // Id names and field names follow different styles (fake_status_bar here, emptyImg above),
      // so renaming an id in the layout means changing the matching constant here.
      id = R.id.fake_status_bar;
      View fakeStatusBar = rootView.findViewById(id);
      if (fakeStatusBar == null) {
        break missingId;
      }

      id = R.id.gift_bg;
      ImageView giftBg = rootView.findViewById(id);
      if (giftBg == null) {
        break missingId;
      }

      id = R.id.gift_btn;
      ConstraintLayout giftBtn = rootView.findViewById(id);
      if (giftBtn == null) {
        break missingId;
      }

      id = R.id.gift_btn_ad;
      TextView giftBtnAd = rootView.findViewById(id);
      if (giftBtnAd == null) {
        break missingId;
      }

      id = R.id.gift_btn_text;
      TextView giftBtnText = rootView.findViewById(id);
      if (giftBtnText == null) {
        break missingId;
      }

      id = R.id.gift_count_down;
      Group giftCountDown = rootView.findViewById(id);
      if (giftCountDown == null) {
        break missingId;
      }

      id = R.id.gift_count_down_dot1;
      TextView giftCountDownDot1 = rootView.findViewById(id);
      if (giftCountDownDot1 == null) {
        break missingId;
      }

      id = R.id.gift_count_down_dot2;
      TextView giftCountDownDot2 = rootView.findViewById(id);
      if (giftCountDownDot2 == null) {
        break missingId;
      }

      id = R.id.gift_count_down_h;
      TextView giftCountDownH = rootView.findViewById(id);
      if (giftCountDownH == null) {
        break missingId;
      }

      id = R.id.gift_count_down_m;
      TextView giftCountDownM = rootView.findViewById(id);
      if (giftCountDownM == null) {
        break missingId;
      }

      id = R.id.gift_count_down_s;
      TextView giftCountDownS = rootView.findViewById(id);
      if (giftCountDownS == null) {
        break missingId;
      }

      id = R.id.gift_img;
      ImageView giftImg = rootView.findViewById(id);
      if (giftImg == null) {
        break missingId;
      }

      id = R.id.gift_img_bg;
      MaterialCardView giftImgBg = rootView.findViewById(id);
      if (giftImgBg == null) {
        break missingId;
      }

      id = R.id.gift_img_card;
      MaterialCardView giftImgCard = rootView.findViewById(id);
      if (giftImgCard == null) {
        break missingId;
      }

      id = R.id.gift_title;
      TextView giftTitle = rootView.findViewById(id);
      if (giftTitle == null) {
        break missingId;
      }

      id = R.id.gift_title_l;
      View giftTitleL = rootView.findViewById(id);
      if (giftTitleL == null) {
        break missingId;
      }

      id = R.id.gift_title_r;
      View giftTitleR = rootView.findViewById(id);
      if (giftTitleR == null) {
        break missingId;
      }

      id = R.id.group_gift;
      Group groupGift = rootView.findViewById(id);
      if (groupGift == null) {
        break missingId;
      }

      id = R.id.history_title;
      TextView historyTitle = rootView.findViewById(id);
      if (historyTitle == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.smartRefresh;
      SmartRefreshLayout smartRefresh = rootView.findViewById(id);
      if (smartRefresh == null) {
        break missingId;
      }

      // Reached only after all 25 lookups succeed; if the root passed in is not a
      // ConstraintLayout, the cast throws ClassCastException instead of the missing-view error.
      return new FragmentMainGiftBinding((ConstraintLayout) rootView, emptyImg, emptyLayer,
          emptyText1, emptyText2, fakeStatusBar, giftBg, giftBtn, giftBtnAd, giftBtnText,
          giftCountDown, giftCountDownDot1, giftCountDownDot2, giftCountDownH, giftCountDownM,
          giftCountDownS, giftImg, giftImgBg, giftImgCard, giftTitle, giftTitleL, giftTitleR,
          groupGift, historyTitle, recyclerView, smartRefresh);
    }
    // getResourceName turns the numeric id back into its full name, of the form package:id/entry;
    // a missing gift_btn, for example, gives a message ending in id/gift_btn.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here, rather than returning null, means a caller never holds a binding with an
    // absent field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
