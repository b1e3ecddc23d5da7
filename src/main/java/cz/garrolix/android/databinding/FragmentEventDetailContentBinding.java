/*
 * Maps the fragment_event_detail_content layout, rooted in a CoordinatorLayout, onto typed fields.
 * These cover an app bar with toolbar, a backdrop image and scrim, play buttons, lists for buttons
 * and episodes, season and description text, and two included sections with their own bindings.
 * inflate creates the view tree and defers to bind, which walks eighteen ids in the order the
 * fields are declared. For bottomSheetOptions and cardInfo it finds the plain view and wraps it
 * with that section's bind, so those fields expose nested bindings instead of views. Any absent id
 * ends the walk with a NullPointerException.
 */
package cz.garrolix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import cz.garrolix.android.R;
import cz.garrolix.android.screens.detail_old.buttons.DetailBigButtonView;

public final class FragmentEventDetailContentBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ImageView backdrop;

  @NonNull
  public final FrameLayout backdropContainer;

  @NonNull
  public final DetailBigButtonView bigButton;

  /**
   * A nested binding rather than a view; its own fields reach the children inside the
   * bottomSheetOptions view.
   */
  @NonNull
  public final BottomSheetDetailOptionsBinding bottomSheetOptions;

  @NonNull
  public final CoordinatorLayout bottomSheetWrapper;

  @NonNull
  public final RecyclerView buttonsContainer;

  /**
   * Also a nested binding, built from the view with id cardInfo, so the card's children are
   * reached through it.
   */
  @NonNull
  public final DetailCardInfoBinding cardInfo;

  @NonNull
  public final TextView description;

  @NonNull
  public final RecyclerView episodesContainer;

  /**
   * Although it scrolls the content, this view is a child, not the root; getRoot returns the
   * CoordinatorLayout.
   */
  @NonNull
  public final NestedScrollView eventDetailContentRoot;

  /**
   * Typed as plain View, so any view class under playButtonSeparator passes the lookup; only its
   * presence is checked.
   */
  @NonNull
  public final View playButtonSeparator;

  @NonNull
  public final LinearLayout playButtonsContainer;

  @NonNull
  public final DetailBigButtonView playLiveButton;

  @NonNull
  public final View scrim;

  @NonNull
  public final LinearLayout seasonContainer;

  @NonNull
  public final TextView seasonName;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so instances come only from bind, which ensures every argument is non-null before
   * calling it.
   */
  private FragmentEventDetailContentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull ImageView backdrop,
      @NonNull FrameLayout backdropContainer, @NonNull DetailBigButtonView bigButton,
      @NonNull BottomSheetDetailOptionsBinding bottomSheetOptions,
      @NonNull CoordinatorLayout bottomSheetWrapper, @NonNull RecyclerView buttonsContainer,
      @NonNull DetailCardInfoBinding cardInfo, @NonNull TextView description,
      @NonNull RecyclerView episodesContainer, @NonNull NestedScrollView eventDetailContentRoot,
      @NonNull View playButtonSeparator, @NonNull LinearLayout playButtonsContainer,
      @NonNull DetailBigButtonView playLiveButton, @NonNull View scrim,
      @NonNull LinearLayout seasonContainer, @NonNull TextView seasonName,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.backdrop = backdrop;
    this.backdropContainer = backdropContainer;
    this.bigButton = bigButton;
    this.bottomSheetOptions = bottomSheetOptions;
    this.bottomSheetWrapper = bottomSheetWrapper;
    this.buttonsContainer = buttonsContainer;
    this.cardInfo = cardInfo;
    this.description = description;
    this.episodesContainer = episodesContainer;
    this.eventDetailContentRoot = eventDetailContentRoot;
    this.playButtonSeparator = playButtonSeparator;
    this.playButtonsContainer = playButtonsContainer;
    this.playLiveButton = playLiveButton;
    this.scrim = scrim;
    this.seasonContainer = seasonContainer;
    this.seasonName = seasonName;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEventDetailContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEventDetailContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the parent's type decide the root's layout
    // parameters. When attachToParent is true, the addView below needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_event_detail_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEventDetailContentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order, so when several ids are missing, only the first one is ever
    // reported; appBar would be reported before toolbar.
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.backdrop;
      ImageView backdrop = ViewBindings.findChildViewById(rootView, id);
      if (backdrop == null) {
        break missingId;
      }

      id = R.id.backdropContainer;
      FrameLayout backdropContainer = ViewBindings.findChildViewById(rootView, id);
      if (backdropContainer == null) {
        break missingId;
      }

      id = R.id.bigButton;
      DetailBigButtonView bigButton = ViewBindings.findChildViewById(rootView, id);
      if (bigButton == null) {
        break missingId;
      }

      id = R.id.bottomSheetOptions;
      // Only the existence of the include's root is checked here; the children inside it are
      // handled by the nested bind on the next line.
      View bottomSheetOptions = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetOptions == null) {
        break missingId;
      }
      // This runs before the remaining lookups, so anything the nested bind throws surfaces ahead
      // of a missing later id such as description.
      BottomSheetDetailOptionsBinding bottomSheetOptionsBinding = BottomSheetDetailOptionsBinding.bind(bottomSheetOptions);

      id = R.id.bottomSheetWrapper;
      CoordinatorLayout bottomSheetWrapper = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetWrapper == null) {
        break missingId;
      }

      id = R.id.buttonsContainer;
      RecyclerView buttonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonsContainer == null) {
        break missingId;
      }

      id = R.id.cardInfo;
      View cardInfo = ViewBindings.findChildViewById(rootView, id);
      if (cardInfo == null) {
        break missingId;
      }
      // Same pattern as bottomSheetOptions: the found view becomes the root passed to
      // DetailCardInfoBinding.bind, and the result, not the view, is stored.
      DetailCardInfoBinding cardInfoBinding = DetailCardInfoBinding.bind(cardInfo);

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.episodesContainer;
      RecyclerView episodesContainer = ViewBindings.findChildViewById(rootView, id);
      if (episodesContainer == null) {
        break missingId;
      }

      id = R.id.eventDetailContentRoot;
      NestedScrollView eventDetailContentRoot = ViewBindings.findChildViewById(rootView, id);
      if (eventDetailContentRoot == null) {
        break missingId;
      }

      id = R.id.playButtonSeparator;
      View playButtonSeparator = ViewBindings.findChildViewById(rootView, id);
      if (playButtonSeparator == null) {
        break missingId;
      }

      id = R.id.playButtonsContainer;
      LinearLayout playButtonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (playButtonsContainer == null) {
        break missingId;
      }

      id = R.id.playLiveButton;
      DetailBigButtonView playLiveButton = ViewBindings.findChildViewById(rootView, id);
      if (playLiveButton == null) {
        break missingId;
      }

      id = R.id.scrim;
      View scrim = ViewBindings.findChildViewById(rootView, id);
      if (scrim == null) {
        break missingId;
      }

      id = R.id.seasonContainer;
      LinearLayout seasonContainer = ViewBindings.findChildViewById(rootView, id);
      if (seasonContainer == null) {
        break missingId;
      }

      id = R.id.seasonName;
      TextView seasonName = ViewBindings.findChildViewById(rootView, id);
      if (seasonName == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // All eighteen lookups passed. The cast throws ClassCastException if the root is not a
      // CoordinatorLayout, and the two nested bindings are passed in place of their views.
      return new FragmentEventDetailContentBinding((CoordinatorLayout) rootView, appBar, backdrop,
          backdropContainer, bigButton, bottomSheetOptionsBinding, bottomSheetWrapper,
          buttonsContainer, cardInfoBinding, description, episodesContainer, eventDetailContentRoot,
          playButtonSeparator, playButtonsContainer, playLiveButton, scrim, seasonContainer,
          seasonName, toolbar);
    }
    // id still holds the failed lookup. If scrim were absent, id would be R.id.scrim here and the
    // message would end with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
