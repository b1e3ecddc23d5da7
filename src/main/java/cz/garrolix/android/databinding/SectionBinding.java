/*
 * Binds the section layout: a LinearLayout root with a sections RecyclerView and a title TextView.
 * The inflate overloads create the tree and pass it to bind. bind looks up the list first and then
 * the title, and builds the holder only if both are found. Otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package cz.garrolix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.garrolix.android.R;

public final class SectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView sections;

  @NonNull
  public final TextView title;

  private SectionBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView sections,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.sections = sections;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params at this point; the root is attached in the
    // next branch, and only when asked.
    View root = inflater.inflate(R.layout.section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SectionBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so the error can name the missing view.
    int id;
    // sections is checked before title, so when both are absent the error names sections.
    missingId: {
      id = R.id.sections;
      // The result is assigned straight to RecyclerView; the holder exposes the list, and this
      // code does not set any adapter or layout manager on it.
      RecyclerView sections = ViewBindings.findChildViewById(rootView, id);
      if (sections == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException.
      return new SectionBinding((LinearLayout) rootView, sections, title);
    }
    // The resource name gives a readable id such as one ending in id/sections, instead of a bare
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
