/*
 * Holds typed references to the email registration layout: a progress bar, three text fields and a
 * register button. The ConstraintLayout root is exposed both as the private rootView and as the
 * public container. inflate builds the tree and bind resolves the views, throwing on the first
 * missing id, so every public field is non-null once an instance exists.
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

public final class ActivityEmailRegisterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final EditText nickname;

  @NonNull
  public final EditText password;

  @NonNull
  public final Button register;

  @NonNull
  public final EditText username;

  private ActivityEmailRegisterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull ProgressBar loading,
      @NonNull EditText nickname, @NonNull EditText password, @NonNull Button register,
      @NonNull EditText username) {
    this.rootView = rootView;
    this.container = container;
    this.loading = loading;
    this.nickname = nickname;
    this.password = password;
    this.register = register;
    this.username = username;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEmailRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEmailRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false and addView is called separately, so a true flag needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_email_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEmailRegisterBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    ConstraintLayout container = (ConstraintLayout) rootView;

    int id;
    // container is the root itself, cast before any lookup, so a root that is not a
    // ConstraintLayout fails with ClassCastException before the id checks. On break, id names the
    // missing view; for example, a missing password means register and username are never
    // searched.
    missingId: {
      id = R.id.loading;
      ProgressBar loading = rootView.findViewById(id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.nickname;
      EditText nickname = rootView.findViewById(id);
      if (nickname == null) {
        break missingId;
      }

      id = R.id.password;
      EditText password = rootView.findViewById(id);
      if (password == null) {
        break missingId;
      }

      id = R.id.register;
      Button register = rootView.findViewById(id);
      if (register == null) {
        break missingId;
      }

      id = R.id.username;
      EditText username = rootView.findViewById(id);
      if (username == null) {
        break missingId;
      }

      // rootView and container are the same object, passed twice.
      return new ActivityEmailRegisterBinding((ConstraintLayout) rootView, container, loading,
          nickname, password, register, username);
    }
    // Reached only after a break: the resource name of the failed id becomes the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
