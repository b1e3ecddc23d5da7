/*
 * Exposes typed references to the views of the detail_card_info layout. These include the title,
 * channel title and its container, date, year, duration, genres, season count, age rating text and
 * a RatingBar. inflate creates the hierarchy and delegates to bind. bind resolves each id in turn
 * and returns a fully populated binding, or throws naming the first id it could not find. Because
 * bind either finds every child or throws, each field is non-null once an instance exists.
 */
package cz.garrolix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.garrolix.android.R;

public final class DetailCardInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView channelTitle;

  @NonNull
  public final LinearLayout channelTitleContainer;

  /**
   * Same object as rootView; it is filled from a cast of the root rather than from an id search
   * below it.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView duration;

  @NonNull
  public final TextView genres;

  @NonNull
  public final RatingBar rating;

  @NonNull
  public final TextView ratingAge;

  @NonNull
  public final TextView seasonCount;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView year;

  private DetailCardInfoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView channelTitle, @NonNull LinearLayout channelTitleContainer,
      @NonNull LinearLayout container, @NonNull TextView date, @NonNull TextView duration,
      @NonNull TextView genres, @NonNull RatingBar rating, @NonNull TextView ratingAge,
      @NonNull TextView seasonCount, @NonNull TextView title, @NonNull TextView year) {
    this.rootView = rootView;
    this.channelTitle = channelTitle;
    this.channelTitleContainer = channelTitleContainer;
    this.container = container;
    this.date = date;
    this.duration = duration;
    this.genres = genres;
    this.rating = rating;
    this.ratingAge = ratingAge;
    this.seasonCount = seasonCount;
    this.title = title;
    this.year = year;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailCardInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailCardInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses the parent for layout params only; attaching happens in the next step, which
    // calls addView on parent and so needs it non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.detail_card_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailCardInfoBinding bind(@NonNull View rootView) {
    int id;
    // Ten lookups run in a fixed order, with id set before each one. When a break happens, id
    // names the first missing child in that order. For example, with date and year both absent,
    // the message names date.
    missingId: {
      // The resource id is channel_title while the field is channelTitle; the field name follows
      // the Java form of the id.
      id = R.id.channel_title;
      TextView channelTitle = ViewBindings.findChildViewById(rootView, id);
      if (channelTitle == null) {
        break missingId;
      }

      id = R.id.channelTitleContainer;
      LinearLayout channelTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (channelTitleContainer == null) {
        break missingId;
      }

      // The root is cast here, between lookups. A non-LinearLayout root therefore throws
      // ClassCastException only if channel_title and channelTitleContainer were both found, and
      // before the later children are checked.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.duration;
      TextView duration = ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.genres;
      TextView genres = ViewBindings.findChildViewById(rootView, id);
      if (genres == null) {
        break missingId;
      }

      id = R.id.rating;
      RatingBar rating = ViewBindings.findChildViewById(rootView, id);
      if (rating == null) {
        break missingId;
      }

      id = R.id.ratingAge;
      TextView ratingAge = ViewBindings.findChildViewById(rootView, id);
      if (ratingAge == null) {
        break missingId;
      }

      // Another id written with an underscore, season_count, mapped to the seasonCount field.
      id = R.id.season_count;
      TextView seasonCount = ViewBindings.findChildViewById(rootView, id);
      if (seasonCount == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.year;
      TextView year = ViewBindings.findChildViewById(rootView, id);
      if (year == null) {
        break missingId;
      }

      // rootView is cast again for the root argument, so rootView and container end up as one and
      // the same LinearLayout.
      return new DetailCardInfoBinding((LinearLayout) rootView, channelTitle,
          channelTitleContainer, container, date, duration, genres, rating, ratingAge,
          seasonCount, title, year);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
