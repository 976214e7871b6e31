/*
 * Wraps the reset password layout: token, password and repeated-password EditTexts, a reset Button
 * and a ProgressBar under a ConstraintLayout root that doubles as container. inflate builds the
 * tree, and bind looks up the five child views. It creates the binding only when all of them exist
 * and otherwise throws with the name of the first missing id.
 */
package com.tallatia.poloprintpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tallatia.poloprintpro.R;

public final class ActivityResetPasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final EditText password;

  @NonNull
  public final EditText passwordAgain;

  @NonNull
  public final Button resetButton;

  @NonNull
  public final EditText resetToken;

  private ActivityResetPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull ProgressBar loading,
      @NonNull EditText password, @NonNull EditText passwordAgain, @NonNull Button resetButton,
      @NonNull EditText resetToken) {
    this.rootView = rootView;
    this.container = container;
    this.loading = loading;
    this.password = password;
    this.passwordAgain = passwordAgain;
    this.resetButton = resetButton;
    this.resetToken = resetToken;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the parent only supplies layout parameters; attachToParent true with
    // a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_reset_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResetPasswordBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // container is the root itself, so no lookup can fail for it; the cast fails if the root is
      // not a ConstraintLayout.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // Lookups run in the order loading, password, password_again, reset_button, reset_token.
      // That order decides which id is reported when more than one view is absent.
      id = R.id.loading;
      ProgressBar loading = rootView.findViewById(id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.password;
      EditText password = rootView.findViewById(id);
      if (password == null) {
        break missingId;
      }

      id = R.id.password_again;
      EditText passwordAgain = rootView.findViewById(id);
      if (passwordAgain == null) {
        break missingId;
      }

      id = R.id.reset_button;
      Button resetButton = rootView.findViewById(id);
      if (resetButton == null) {
        break missingId;
      }

      id = R.id.reset_token;
      EditText resetToken = rootView.findViewById(id);
      if (resetToken == null) {
        break missingId;
      }

      // rootView and container are the same object, passed twice.
      return new ActivityResetPasswordBinding((ConstraintLayout) rootView, container, loading,
          password, passwordAgain, resetButton, resetToken);
    }
    // id still holds the lookup that returned null, and getResourceName turns it into the name
    // used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
