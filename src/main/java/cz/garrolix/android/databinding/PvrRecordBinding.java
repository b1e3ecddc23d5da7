/*
 * Holds typed references to the views of the pvr_record layout so a recording row can be filled
 * without repeated view lookups. Both inflate overloads create the view tree and hand it to bind.
 * bind looks up each required child by id, wraps the shadowOverlay child in its own
 * ShadowOverlayBinding, and passes everything to the private constructor. A missing child ends
 * bind with a NullPointerException naming that id, so a binding is never built with an unset
 * field.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.garrolix.android.R;
import cz.garrolix.android.components.view.ShadowableFrameLayout;

/**
 * Binds pvr_record.
 */
public final class PvrRecordBinding implements ViewBinding {
  /**
   * The inflated root. bind casts it to LinearLayout, so the layout's top element must be a
   * LinearLayout or bind throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backdrop;

  @NonNull
  public final FrameLayout backdropContainer;

  @NonNull
  public final ShadowableFrameLayout container;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView duration;

  @NonNull
  public final TextView episodeCount;

  @NonNull
  public final ImageView moreInfo;

  /**
   * A nested binding rather than a View, so the children of the overlay are reached through
   * ShadowOverlayBinding's own fields.
   */
  @NonNull
  public final ShadowOverlayBinding shadowOverlay;

  @NonNull
  public final LinearLayout textContainer;

  @NonNull
  public final TextView title;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded. It stores the
   * references as given, with no further checks.
   */
  private PvrRecordBinding(@NonNull LinearLayout rootView, @NonNull ImageView backdrop, @NonNull FrameLayout backdropContainer, @NonNull ShadowableFrameLayout container, @NonNull TextView description, @NonNull TextView duration, @NonNull TextView episodeCount, @NonNull ImageView moreInfo, @NonNull ShadowOverlayBinding shadowOverlay, @NonNull LinearLayout textContainer, @NonNull TextView title) {
    this.rootView = rootView;
    this.backdrop = backdrop;
    this.backdropContainer = backdropContainer;
    this.container = container;
    this.description = description;
    this.duration = duration;
    this.episodeCount = episodeCount;
    this.moreInfo = moreInfo;
    this.shadowOverlay = shadowOverlay;
    this.textContainer = textContainer;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PvrRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PvrRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed even though attachToRoot is false, so the inflater can build the root's
    // layout params from it. Attaching is done by hand below, and attachToParent true with a null
    // parent fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.pvr_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PvrRecordBinding bind(@NonNull View rootView) {
    // id always holds the last id tried, so after a break it names the missing child. For example,
    // if backdrop is found but backdropContainer is not, the exception names backdropContainer and
    // no later id is looked up.
    int id;
    // Each failed lookup breaks out of this labelled block to the error path below and skips the
    // constructor. The block can only be left early by a break, because a successful run returns
    // from inside it.
    missingId: {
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

      id = R.id.container;
      ShadowableFrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.duration;
      TextView duration = ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.episodeCount;
      TextView episodeCount = ViewBindings.findChildViewById(rootView, id);
      if (episodeCount == null) {
        break missingId;
      }

      id = R.id.moreInfo;
      ImageView moreInfo = ViewBindings.findChildViewById(rootView, id);
      if (moreInfo == null) {
        break missingId;
      }

      id = R.id.shadowOverlay;
      View shadowOverlay = ViewBindings.findChildViewById(rootView, id);
      if (shadowOverlay == null) {
        break missingId;
      }
      // The nested binding is built before textContainer and title are checked, so any exception
      // it throws leaves bind ahead of those lookups.
      ShadowOverlayBinding binding_shadowOverlay = ShadowOverlayBinding.bind(shadowOverlay);

      id = R.id.textContainer;
      LinearLayout textContainer = ViewBindings.findChildViewById(rootView, id);
      if (textContainer == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new PvrRecordBinding((LinearLayout) rootView, backdrop, backdropContainer, container, description, duration, episodeCount, moreInfo, binding_shadowOverlay, textContainer, title);
    }
    // getResourceName turns the numeric id back into its resource name, so the message shows the
    // layout's id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
