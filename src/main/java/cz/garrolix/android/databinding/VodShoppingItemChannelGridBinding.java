/*
 * Binds the vod_shopping_item_channel_grid layout, exposing the FrameLayout root as cardView and
 * the channel logo image found beneath it. inflate builds the view tree from the layout resource,
 * and bind casts the root before searching for the logo by ID. The root therefore appears twice:
 * once as rootView and once as cardView.
 */
package cz.garrolix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.garrolix.android.R;

public final class VodShoppingItemChannelGridBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout cardView;

  @NonNull
  public final ImageView channelLogo;

  private VodShoppingItemChannelGridBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout cardView, @NonNull ImageView channelLogo) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.channelLogo = channelLogo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VodShoppingItemChannelGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VodShoppingItemChannelGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView below, so attachToParent set to true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.vod_shopping_item_channel_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VodShoppingItemChannelGridBinding bind(@NonNull View rootView) {
    // The root is cast before any child lookup, so a root that is not a FrameLayout throws
    // ClassCastException before the logo is searched for.
    FrameLayout cardView = (FrameLayout) rootView;

    int id;
    // Only one child is required. id is set before the search so that the break leaves
    // R.id.channelLogo for the error message.
    missingId: {
      id = R.id.channelLogo;
      ImageView channelLogo = ViewBindings.findChildViewById(rootView, id);
      if (channelLogo == null) {
        break missingId;
      }

      return new VodShoppingItemChannelGridBinding((FrameLayout) rootView, cardView, channelLogo);
    }
    // This runs only when the logo is missing; the ID's resource name goes into the
    // NullPointerException text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
