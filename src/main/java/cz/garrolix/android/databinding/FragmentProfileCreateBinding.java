/*
 * Holds the nineteen required views of the profile create layout as final fields, resolved once
 * against an inflated root. Both inflate overloads delegate to bind, which can also be called
 * directly with a view that is already inflated. bind looks the views up one by one, in the same
 * order the constructor takes them, and stops at the first one that is absent, turning its ID into
 * a readable name for the thrown exception. Each instance wraps only its own view tree and shares
 * no state.
 */
package cz.garrolix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import cz.garrolix.android.R;

/**
 * Binding for the fragment_profile_create layout, used to create or edit a profile.
 */
public final class FragmentProfileCreateBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, typed as CoordinatorLayout because bind casts the given root to
   * that class.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final LinearLayout childPinGroup;

  @NonNull
  public final TextView childPinDescription;

  @NonNull
  public final SwitchCompat childPinSwitch;

  @NonNull
  public final TextView childPinTitle;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final Button delete;

  @NonNull
  public final TextView edit;

  @NonNull
  public final ImageView image;

  @NonNull
  public final EditText nameInput;

  @NonNull
  public final LinearLayout otherOptions;

  @NonNull
  public final Button otherOptionsButton;

  @NonNull
  public final TextView otherOptionsTitle;

  @NonNull
  public final TextView save;

  @NonNull
  public final LinearLayout setPinTitleRoot;

  @NonNull
  public final TextView setPinTitleText;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * The lookup returns this TextInputLayout itself, so any text field inside it is reached through
   * this wrapper rather than through a field of its own.
   */
  @NonNull
  public final TextInputLayout typeLayout;

  @NonNull
  public final RecyclerView typeList;

  /**
   * Private, so the only way to get an instance is through bind, after every view has been found.
   */
  private FragmentProfileCreateBinding(@NonNull CoordinatorLayout rootView, @NonNull TextView cancel, @NonNull LinearLayout childPinGroup, @NonNull TextView childPinDescription, @NonNull SwitchCompat childPinSwitch, @NonNull TextView childPinTitle, @NonNull LinearLayout content, @NonNull Button delete, @NonNull TextView edit, @NonNull ImageView image, @NonNull EditText nameInput, @NonNull LinearLayout otherOptions, @NonNull Button otherOptionsButton, @NonNull TextView otherOptionsTitle, @NonNull TextView save, @NonNull LinearLayout setPinTitleRoot, @NonNull TextView setPinTitleText, @NonNull TextView toolbarTitle, @NonNull TextInputLayout typeLayout, @NonNull RecyclerView typeList) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.childPinGroup = childPinGroup;
    this.childPinDescription = childPinDescription;
    this.childPinSwitch = childPinSwitch;
    this.childPinTitle = childPinTitle;
    this.content = content;
    this.delete = delete;
    this.edit = edit;
    this.image = image;
    this.nameInput = nameInput;
    this.otherOptions = otherOptions;
    this.otherOptionsButton = otherOptionsButton;
    this.otherOptionsTitle = otherOptionsTitle;
    this.save = save;
    this.setPinTitleRoot = setPinTitleRoot;
    this.setPinTitleText = setPinTitleText;
    this.toolbarTitle = toolbarTitle;
    this.typeLayout = typeLayout;
    this.typeList = typeList;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileCreateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root stays detached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater derive layout params for the
    // root, and the explicit addView below does the attaching, so attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_profile_create, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileCreateBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets each failed lookup break out to the shared error path below. Because
    // id is assigned before every search, it still holds the ID of the first missing view when the
    // block is left.
    missingId: {
      id = R.id.cancel;
      // The lookup is generic, so if a view with this ID exists but is not a TextView, this
      // assignment throws ClassCastException instead of the missing-view error.
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.childPinGroup;
      LinearLayout childPinGroup = ViewBindings.findChildViewById(rootView, id);
      if (childPinGroup == null) {
        break missingId;
      }

      id = R.id.childPinDescription;
      TextView childPinDescription = ViewBindings.findChildViewById(rootView, id);
      if (childPinDescription == null) {
        break missingId;
      }

      id = R.id.childPinSwitch;
      SwitchCompat childPinSwitch = ViewBindings.findChildViewById(rootView, id);
      if (childPinSwitch == null) {
        break missingId;
      }

      id = R.id.childPinTitle;
      TextView childPinTitle = ViewBindings.findChildViewById(rootView, id);
      if (childPinTitle == null) {
        break missingId;
      }

      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.delete;
      // delete and otherOptionsButton are bound as Buttons, while cancel, edit and save are bound
      // as TextViews, and callers see only these declared types.
      Button delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.edit;
      TextView edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.nameInput;
      EditText nameInput = ViewBindings.findChildViewById(rootView, id);
      if (nameInput == null) {
        break missingId;
      }

      id = R.id.otherOptions;
      LinearLayout otherOptions = ViewBindings.findChildViewById(rootView, id);
      if (otherOptions == null) {
        break missingId;
      }

      id = R.id.otherOptionsButton;
      Button otherOptionsButton = ViewBindings.findChildViewById(rootView, id);
      if (otherOptionsButton == null) {
        break missingId;
      }

      id = R.id.otherOptionsTitle;
      TextView otherOptionsTitle = ViewBindings.findChildViewById(rootView, id);
      if (otherOptionsTitle == null) {
        break missingId;
      }

      id = R.id.save;
      TextView save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.setPinTitleRoot;
      LinearLayout setPinTitleRoot = ViewBindings.findChildViewById(rootView, id);
      if (setPinTitleRoot == null) {
        break missingId;
      }

      id = R.id.setPinTitleText;
      TextView setPinTitleText = ViewBindings.findChildViewById(rootView, id);
      if (setPinTitleText == null) {
        break missingId;
      }

      id = R.id.toolbarTitle;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.typeLayout;
      TextInputLayout typeLayout = ViewBindings.findChildViewById(rootView, id);
      if (typeLayout == null) {
        break missingId;
      }

      id = R.id.typeList;
      RecyclerView typeList = ViewBindings.findChildViewById(rootView, id);
      if (typeList == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeeded. The root cast throws ClassCastException
      // if the layout's root is not a CoordinatorLayout.
      return new FragmentProfileCreateBinding((CoordinatorLayout) rootView, cancel, childPinGroup, childPinDescription, childPinSwitch, childPinTitle, content, delete, edit, image, nameInput, otherOptions, otherOptionsButton, otherOptionsTitle, save, setPinTitleRoot, setPinTitleText, toolbarTitle, typeLayout, typeList);
    }
    // For example, if nameInput is absent, id still holds R.id.nameInput and the message carries
    // its full resource name, and the views after it are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
