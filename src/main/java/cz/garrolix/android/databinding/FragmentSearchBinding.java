/*
 * Holds the search layout's message text, its background view and the results list, found once
 * under a FrameLayout root. Both inflate overloads end in bind, which checks these views in that
 * order and throws naming the first absent ID.
 */
package cz.garrolix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.garrolix.android.R;

/**
 * Binds fragment_search.
 */
public final class FragmentSearchBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView searchMessage;

  /**
   * Typed as a plain View, so a view of any class with this ID satisfies bind.
   */
  @NonNull
  public final View searchMessageBackground;

  @NonNull
  public final RecyclerView searchResults;

  private FragmentSearchBinding(@NonNull FrameLayout rootView, @NonNull TextView searchMessage, @NonNull View searchMessageBackground, @NonNull RecyclerView searchResults) {
    this.rootView = rootView;
    this.searchMessage = searchMessage;
    this.searchMessageBackground = searchMessageBackground;
    this.searchResults = searchResults;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against the parent for layout params, then attached by hand only when asked, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so leaving the block by break keeps the ID of the view that was
    // not found. For example, a missing searchResults is still reported after the other two were
    // found.
    missingId: {
      id = R.id.searchMessage;
      TextView searchMessage = ViewBindings.findChildViewById(rootView, id);
      if (searchMessage == null) {
        break missingId;
      }

      id = R.id.searchMessageBackground;
      View searchMessageBackground = ViewBindings.findChildViewById(rootView, id);
      if (searchMessageBackground == null) {
        break missingId;
      }

      id = R.id.searchResults;
      RecyclerView searchResults = ViewBindings.findChildViewById(rootView, id);
      if (searchResults == null) {
        break missingId;
      }

      return new FragmentSearchBinding((FrameLayout) rootView, searchMessage, searchMessageBackground, searchResults);
    }
    // getResourceName makes the message carry the view's resource name instead of its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
