/*
 * Binds the fragment_event_detail_more_info layout to typed fields. Its CoordinatorLayout root
 * holds an app bar with toolbar, a tinted poster image, a description, and text views for actors,
 * directors, music, origins and screenwriters. An included info card is exposed as a
 * DetailCardInfoBinding. The inflate overloads create the tree and call bind, which looks up ten
 * ids in field order. bind returns an instance only when all are present and otherwise throws a
 * NullPointerException naming the first missing one.
 */
package cz.garrolix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import cz.garrolix.android.R;

public final class FragmentEventDetailMoreInfoBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView actors;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * Nested binding for the included card. Its root view is looked up under the id card_info, not
   * cardInfo as in the event detail content layout.
   */
  @NonNull
  public final DetailCardInfoBinding cardInfo;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView directors;

  @NonNull
  public final TextView music;

  @NonNull
  public final TextView origins;

  @NonNull
  public final TextView screenwriters;

  @NonNull
  public final ImageView tintedPoster;

  @NonNull
  public final Toolbar toolbar;

  private FragmentEventDetailMoreInfoBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView actors, @NonNull AppBarLayout appBar,
      @NonNull DetailCardInfoBinding cardInfo, @NonNull TextView description,
      @NonNull TextView directors, @NonNull TextView music, @NonNull TextView origins,
      @NonNull TextView screenwriters, @NonNull ImageView tintedPoster, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.actors = actors;
    this.appBar = appBar;
    this.cardInfo = cardInfo;
    this.description = description;
    this.directors = directors;
    this.music = music;
    this.origins = origins;
    this.screenwriters = screenwriters;
    this.tintedPoster = tintedPoster;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEventDetailMoreInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is inflated without container layout parameters and left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEventDetailMoreInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is kept out of inflate and applied through addView, so passing true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_event_detail_more_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEventDetailMoreInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.actors;
      TextView actors = ViewBindings.findChildViewById(rootView, id);
      if (actors == null) {
        break missingId;
      }

      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      // Only the include's root must exist here. Its inner views are resolved by
      // DetailCardInfoBinding.bind on the following line, which runs before description and the
      // later ids are checked.
      id = R.id.card_info;
      View cardInfo = ViewBindings.findChildViewById(rootView, id);
      if (cardInfo == null) {
        break missingId;
      }
      DetailCardInfoBinding cardInfoBinding = DetailCardInfoBinding.bind(cardInfo);

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.directors;
      TextView directors = ViewBindings.findChildViewById(rootView, id);
      if (directors == null) {
        break missingId;
      }

      id = R.id.music;
      TextView music = ViewBindings.findChildViewById(rootView, id);
      if (music == null) {
        break missingId;
      }

      id = R.id.origins;
      TextView origins = ViewBindings.findChildViewById(rootView, id);
      if (origins == null) {
        break missingId;
      }

      id = R.id.screenwriters;
      TextView screenwriters = ViewBindings.findChildViewById(rootView, id);
      if (screenwriters == null) {
        break missingId;
      }

      id = R.id.tintedPoster;
      ImageView tintedPoster = ViewBindings.findChildViewById(rootView, id);
      if (tintedPoster == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Every lookup succeeded. The cast throws ClassCastException if bind was handed a root that
      // is not a CoordinatorLayout.
      return new FragmentEventDetailMoreInfoBinding((CoordinatorLayout) rootView, actors, appBar,
          cardInfoBinding, description, directors, music, origins, screenwriters, tintedPoster,
          toolbar);
    }
    // With tintedPoster missing, for example, id is R.id.tintedPoster here and its full resource
    // name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
