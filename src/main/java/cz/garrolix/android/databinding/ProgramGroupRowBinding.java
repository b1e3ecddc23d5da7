/*
 * Holds the ten required views of the program group row layout under a LinearLayout root, found
 * once so a row can be filled without repeated lookups. Both inflate overloads end in bind, which
 * is also used for an already inflated row. It looks the views up in alphabetical order of their
 * IDs and throws naming the first one that is absent. Each instance owns the views of one inflated
 * row and shares nothing with others.
 */
package cz.garrolix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cz.garrolix.android.R;

/**
 * Binding for program_group_row: one programme of the local EPG with its picture, play or notify icon, times, info and progress.
 */
public final class ProgramGroupRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView image;

  /**
   * Typed as a plain View, so bind accepts a view of any class for this ID.
   */
  @NonNull
  public final View imageOverlay;

  /**
   * Found by ID like the others, so image and imageOverlay are reached directly without going
   * through this wrapper.
   */
  @NonNull
  public final FrameLayout imageWrapper;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final ImageView overlayIcon;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView timeDivider;

  @NonNull
  public final TextView timeLive;

  @NonNull
  public final TextView title;

  /**
   * Private, so rows are built only by bind, after all ten views are found.
   */
  private ProgramGroupRowBinding(@NonNull LinearLayout rootView, @NonNull ImageView image, @NonNull View imageOverlay, @NonNull FrameLayout imageWrapper, @NonNull TextView infoText, @NonNull ImageView overlayIcon, @NonNull ProgressBar progress, @NonNull TextView time, @NonNull TextView timeDivider, @NonNull TextView timeLive, @NonNull TextView title) {
    this.rootView = rootView;
    this.image = image;
    this.imageOverlay = imageOverlay;
    this.imageWrapper = imageWrapper;
    this.infoText = infoText;
    this.overlayIcon = overlayIcon;
    this.progress = progress;
    this.time = time;
    this.timeDivider = timeDivider;
    this.timeLive = timeLive;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgramGroupRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached row with no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgramGroupRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build layout params for the row in that container. The
    // row is attached only by the explicit addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.program_group_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgramGroupRowBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before every search, so a break leaves it naming the first missing view. For
    // example, with no timeLive the lookups stop there and title is never searched.
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.imageOverlay;
      View imageOverlay = ViewBindings.findChildViewById(rootView, id);
      if (imageOverlay == null) {
        break missingId;
      }

      id = R.id.imageWrapper;
      FrameLayout imageWrapper = ViewBindings.findChildViewById(rootView, id);
      if (imageWrapper == null) {
        break missingId;
      }

      id = R.id.infoText;
      TextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      id = R.id.overlayIcon;
      ImageView overlayIcon = ViewBindings.findChildViewById(rootView, id);
      if (overlayIcon == null) {
        break missingId;
      }

      id = R.id.progress;
      // A lookup that finds a view of another class throws ClassCastException at this assignment,
      // not the missing-view exception.
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.timeDivider;
      TextView timeDivider = ViewBindings.findChildViewById(rootView, id);
      if (timeDivider == null) {
        break missingId;
      }

      id = R.id.timeLive;
      TextView timeLive = ViewBindings.findChildViewById(rootView, id);
      if (timeLive == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ProgramGroupRowBinding((LinearLayout) rootView, image, imageOverlay, imageWrapper, infoText, overlayIcon, progress, time, timeDivider, timeLive, title);
    }
    // Converts the int ID into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
