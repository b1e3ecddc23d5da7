/*
 * Binds the row_vod_shopping_item layout: a CardView root with subscriptionContent,
 * subscriptionName and subscriptionPrice TextViews. Both inflate overloads inflate the tree and
 * then call bind. bind resolves the three text views in order and builds the holder only when all
 * three exist. The first missing one is named in a NullPointerException.
 */
package cz.garrolix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.garrolix.android.R;

public final class RowVodShoppingItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView subscriptionContent;

  @NonNull
  public final TextView subscriptionName;

  @NonNull
  public final TextView subscriptionPrice;

  private RowVodShoppingItemBinding(@NonNull CardView rootView,
      @NonNull TextView subscriptionContent, @NonNull TextView subscriptionName,
      @NonNull TextView subscriptionPrice) {
    this.rootView = rootView;
    this.subscriptionContent = subscriptionContent;
    this.subscriptionName = subscriptionName;
    this.subscriptionPrice = subscriptionPrice;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowVodShoppingItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowVodShoppingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false gives the card layout params from the parent without adding
    // it; addView below adds it only when attachToParent is true.
    View root = inflater.inflate(R.layout.row_vod_shopping_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowVodShoppingItemBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so the error can name the missing view.
    int id;
    // The order is content, then name, then price, with id reassigned before each lookup. If
    // content and name exist but price does not, the break leaves id at R.id.subscription_price
    // and the error names price.
    missingId: {
      id = R.id.subscription_content;
      TextView subscriptionContent = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionContent == null) {
        break missingId;
      }

      id = R.id.subscription_name;
      TextView subscriptionName = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionName == null) {
        break missingId;
      }

      id = R.id.subscription_price;
      TextView subscriptionPrice = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionPrice == null) {
        break missingId;
      }

      // The CardView cast requires the inflated root to be a CardView; any other root throws
      // ClassCastException.
      return new RowVodShoppingItemBinding((CardView) rootView, subscriptionContent,
          subscriptionName, subscriptionPrice);
    }
    // Only the failing id is resolved to a name; views after it are not checked, so one run
    // reports one missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
