/*
 * Binds the login_button_more_info layout, a lone Button serving as both the root and the moreInfo
 * field. inflate builds the Button and passes it to bind, which null-checks and casts it; no child
 * lookup takes place.
 */
package cz.garrolix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cz.garrolix.android.R;

public final class LoginButtonMoreInfoBinding implements ViewBinding {
  @NonNull
  private final Button rootView;

  @NonNull
  public final Button moreInfo;

  private LoginButtonMoreInfoBinding(@NonNull Button rootView, @NonNull Button moreInfo) {
    this.rootView = rootView;
    this.moreInfo = moreInfo;
  }

  @Override
  @NonNull
  public Button getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginButtonMoreInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginButtonMoreInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.login_button_more_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginButtonMoreInfoBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a Button fails here with ClassCastException, since there is no id lookup
    // that could report it by resource name.
    Button moreInfo = (Button) rootView;

    return new LoginButtonMoreInfoBinding((Button) rootView, moreInfo);
  }
}
