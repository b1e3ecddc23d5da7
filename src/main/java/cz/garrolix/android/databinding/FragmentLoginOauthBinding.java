/*
 * Binds the views of the fragment_login_oauth layout, whose root is a CoordinatorLayout, to typed
 * fields. bind looks up eighteen children in a fixed order. Two of them, oAuthButtonForgotten and
 * oAuthButtonMoreInfo, are wrapped in their own nested bindings, while the two DetailBigButtonView
 * fields hold the found views directly. The object is built only when every lookup succeeds, and
 * the first missing id raises a NullPointerException naming it. inflate creates the tree and then
 * delegates to bind.
 */
package cz.garrolix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputLayout;

import cz.garrolix.android.R;
import cz.garrolix.android.screens.detail_old.buttons.DetailBigButtonView;

/**
 * Built only by bind through the private constructor, so every field is a non-null view or nested
 * binding from the same tree.
 */
public final class FragmentLoginOauthBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final EditText email;

  @NonNull
  public final TextInputLayout emailTextInput;

  @NonNull
  public final TextView loginInputLabel;

  /**
   * This field and the next hold nested bindings rather than views, so the included button layouts
   * are reached through these objects.
   */
  @NonNull
  public final LoginButtonForgottenPasswordBinding oAuthButtonForgotten;

  @NonNull
  public final LoginButtonMoreInfoBinding oAuthButtonMoreInfo;

  /**
   * Both button fields use the same view type. The lookup casts the found view to it, so a view of
   * another class under either id throws ClassCastException.
   */
  @NonNull
  public final DetailBigButtonView oAuthButtonRegister;

  @NonNull
  public final DetailBigButtonView oAuthButtonSignIn;

  @NonNull
  public final ProgressBar oAuthButtonSignInProgress;

  @NonNull
  public final EditText password;

  @NonNull
  public final TextView passwordInputLabel;

  @NonNull
  public final TextInputLayout passwordTextInput;

  @NonNull
  public final ImageView profileAvatar;

  /**
   * A plain View type, so any view class with this id is accepted.
   */
  @NonNull
  public final View profileBackground;

  @NonNull
  public final TextView profileEmail;

  @NonNull
  public final TextView profileName;

  @NonNull
  public final TextView profileNotPairedText;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Stores the references as given. The argument order must match the call in bind, because many
   * parameters share a type such as TextView or EditText, and the compiler would not catch a swap.
   */
  private FragmentLoginOauthBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ConstraintLayout content, @NonNull EditText email,
      @NonNull TextInputLayout emailTextInput, @NonNull TextView loginInputLabel,
      @NonNull LoginButtonForgottenPasswordBinding oAuthButtonForgotten,
      @NonNull LoginButtonMoreInfoBinding oAuthButtonMoreInfo,
      @NonNull DetailBigButtonView oAuthButtonRegister,
      @NonNull DetailBigButtonView oAuthButtonSignIn,
      @NonNull ProgressBar oAuthButtonSignInProgress, @NonNull EditText password,
      @NonNull TextView passwordInputLabel, @NonNull TextInputLayout passwordTextInput,
      @NonNull ImageView profileAvatar, @NonNull View profileBackground,
      @NonNull TextView profileEmail, @NonNull TextView profileName,
      @NonNull TextView profileNotPairedText, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.content = content;
    this.email = email;
    this.emailTextInput = emailTextInput;
    this.loginInputLabel = loginInputLabel;
    this.oAuthButtonForgotten = oAuthButtonForgotten;
    this.oAuthButtonMoreInfo = oAuthButtonMoreInfo;
    this.oAuthButtonRegister = oAuthButtonRegister;
    this.oAuthButtonSignIn = oAuthButtonSignIn;
    this.oAuthButtonSignInProgress = oAuthButtonSignInProgress;
    this.password = password;
    this.passwordInputLabel = passwordInputLabel;
    this.passwordTextInput = passwordTextInput;
    this.profileAvatar = profileAvatar;
    this.profileBackground = profileBackground;
    this.profileEmail = profileEmail;
    this.profileName = profileName;
    this.profileNotPairedText = profileNotPairedText;
    this.toolbar = toolbar;
  }

  /**
   * Returns the root narrowed to CoordinatorLayout.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginOauthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginOauthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is handled below; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_login_oauth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches only below the given root, and any found view must match its field type, or the
   * assignment throws ClassCastException.
   */
  @NonNull
  public static FragmentLoginOauthBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // A break jumps to the throw with id still set to the failing lookup. For example, if password
    // is missing, the nine earlier lookups succeed and the message names the password resource.
    missingId: {
      id = R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.email;
      EditText email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.emailTextInput;
      TextInputLayout emailTextInput = ViewBindings.findChildViewById(rootView, id);
      if (emailTextInput == null) {
        break missingId;
      }

      id = R.id.loginInputLabel;
      TextView loginInputLabel = ViewBindings.findChildViewById(rootView, id);
      if (loginInputLabel == null) {
        break missingId;
      }

      id = R.id.oAuthButtonForgotten;
      View oAuthButtonForgotten = ViewBindings.findChildViewById(rootView, id);
      if (oAuthButtonForgotten == null) {
        break missingId;
      }
      // Runs after the null check, so the nested bind always gets a non-null view. Its result, not
      // the raw view, goes into the final object.
      LoginButtonForgottenPasswordBinding binding_oAuthButtonForgotten = LoginButtonForgottenPasswordBinding.bind(oAuthButtonForgotten);

      id = R.id.oAuthButtonMoreInfo;
      View oAuthButtonMoreInfo = ViewBindings.findChildViewById(rootView, id);
      if (oAuthButtonMoreInfo == null) {
        break missingId;
      }
      // Same pattern for the second included layout: check first, then wrap.
      LoginButtonMoreInfoBinding binding_oAuthButtonMoreInfo = LoginButtonMoreInfoBinding.bind(oAuthButtonMoreInfo);

      id = R.id.oAuthButtonRegister;
      DetailBigButtonView oAuthButtonRegister = ViewBindings.findChildViewById(rootView, id);
      if (oAuthButtonRegister == null) {
        break missingId;
      }

      id = R.id.oAuthButtonSignIn;
      DetailBigButtonView oAuthButtonSignIn = ViewBindings.findChildViewById(rootView, id);
      if (oAuthButtonSignIn == null) {
        break missingId;
      }

      id = R.id.oAuthButtonSignInProgress;
      ProgressBar oAuthButtonSignInProgress = ViewBindings.findChildViewById(rootView, id);
      if (oAuthButtonSignInProgress == null) {
        break missingId;
      }

      id = R.id.password;
      EditText password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      id = R.id.passwordInputLabel;
      TextView passwordInputLabel = ViewBindings.findChildViewById(rootView, id);
      if (passwordInputLabel == null) {
        break missingId;
      }

      id = R.id.passwordTextInput;
      TextInputLayout passwordTextInput = ViewBindings.findChildViewById(rootView, id);
      if (passwordTextInput == null) {
        break missingId;
      }

      id = R.id.profileAvatar;
      ImageView profileAvatar = ViewBindings.findChildViewById(rootView, id);
      if (profileAvatar == null) {
        break missingId;
      }

      id = R.id.profileBackground;
      View profileBackground = ViewBindings.findChildViewById(rootView, id);
      if (profileBackground == null) {
        break missingId;
      }

      id = R.id.profileEmail;
      TextView profileEmail = ViewBindings.findChildViewById(rootView, id);
      if (profileEmail == null) {
        break missingId;
      }

      id = R.id.profileName;
      TextView profileName = ViewBindings.findChildViewById(rootView, id);
      if (profileName == null) {
        break missingId;
      }

      id = R.id.profileNotPairedText;
      TextView profileNotPairedText = ViewBindings.findChildViewById(rootView, id);
      if (profileNotPairedText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root cast requires a CoordinatorLayout and is reached only after all eighteen children
      // were found.
      return new FragmentLoginOauthBinding((CoordinatorLayout) rootView, content, email,
          emailTextInput, loginInputLabel, binding_oAuthButtonForgotten, binding_oAuthButtonMoreInfo,
          oAuthButtonRegister, oAuthButtonSignIn, oAuthButtonSignInProgress, password,
          passwordInputLabel, passwordTextInput, profileAvatar, profileBackground, profileEmail,
          profileName, profileNotPairedText, toolbar);
    }
    // Converts the numeric id into the full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers of inflate and bind need no throws clause.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
