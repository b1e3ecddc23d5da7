/*
 * Binds the fragment_vod_shopping_item layout, a FrameLayout root with a floating buy button, a
 * ViewPager, a progress bar and a TabLayout. The static inflate methods produce the view and hand
 * it to bind, which resolves the four children in a fixed order and stops at the first one
 * missing. The result gives typed, non-null access to each child plus the root.
 */
package cz.garrolix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import cz.garrolix.android.R;

import ru.dimorinny.floatingtextbutton.FloatingTextButton;

public final class FragmentVodShoppingItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FloatingTextButton buyButton;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TabLayout viewPagerTab;

  private FragmentVodShoppingItemBinding(@NonNull FrameLayout rootView,
      @NonNull FloatingTextButton buyButton, @NonNull ViewPager pager,
      @NonNull ProgressBar progressBar, @NonNull TabLayout viewPagerTab) {
    this.rootView = rootView;
    this.buyButton = buyButton;
    this.pager = pager;
    this.progressBar = progressBar;
    this.viewPagerTab = viewPagerTab;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVodShoppingItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVodShoppingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_vod_shopping_item, parent, false);
    if (attachToParent) {
      // Attaching happens after the root is inflated but before bind runs, so if bind then throws,
      // the root has already been added to the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVodShoppingItemBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view is reported by resource name.
    int id;
    missingId: {
      // Lookups run buy_button, pager, progress_bar, view_pager_tab in that order; this order
      // decides which id is reported when several views are missing at once.
      id = R.id.buy_button;
      FloatingTextButton buyButton = ViewBindings.findChildViewById(rootView, id);
      if (buyButton == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.view_pager_tab;
      TabLayout viewPagerTab = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerTab == null) {
        break missingId;
      }

      // The constructor is private and called only here, so every instance has passed all four
      // null checks.
      return new FragmentVodShoppingItemBinding((FrameLayout) rootView, buyButton, pager,
          progressBar, viewPagerTab);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
