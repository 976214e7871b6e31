/*
 * Declares the data-binding contract for the login layout. It holds typed references to six
 * buttons, two text fields, a checkbox and a ContentLoadingProgressBar, plus the bindable flag
 * mIsLogining. The inflate and bind factories pass the activity_login layout id to ViewDataBinding
 * and cast the result to this type. They use the default component unless a component is given to
 * a deprecated overload. setIsLogining is abstract, leaving to a subclass how the flag reaches the
 * views, while getIsLogining returns the stored field.
 */
package com.tallatia.poloprintpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tallatia.poloprintpro.R;

public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final Button emailLoginButton;

  @NonNull
  public final Button facebookLoginButton;

  @NonNull
  public final Button forgotButton;

  @NonNull
  public final Button googleLoginButton;

  @NonNull
  public final ContentLoadingProgressBar loginProcess;

  @NonNull
  public final EditText password;

  @NonNull
  public final Button registerButton;

  @NonNull
  public final CheckBox rememberPassword;

  @NonNull
  public final EditText username;

  @NonNull
  public final Button wechatLoginButton;

  @Bindable
  protected boolean mIsLogining;

  /**
   * Every view argument is stored unchanged, and _localFieldCount goes to the superclass as the
   * number of observed fields.
   */
  protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button emailLoginButton, Button facebookLoginButton, Button forgotButton,
      Button googleLoginButton, ContentLoadingProgressBar loginProcess, EditText password,
      Button registerButton, CheckBox rememberPassword, EditText username,
      Button wechatLoginButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emailLoginButton = emailLoginButton;
    this.facebookLoginButton = facebookLoginButton;
    this.forgotButton = forgotButton;
    this.googleLoginButton = googleLoginButton;
    this.loginProcess = loginProcess;
    this.password = password;
    this.registerButton = registerButton;
    this.rememberPassword = rememberPassword;
    this.username = username;
    this.wechatLoginButton = wechatLoginButton;
  }

  public abstract void setIsLogining(boolean value);

  public boolean getIsLogining() {
    return mIsLogining;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The three-argument form forwards with DataBindingUtil.getDefaultComponent().
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes the caller's root and attach flag with the activity_login layout id to the library's
    // inflater.
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Always inflates detached, with a null root and attachToRoot false.
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, null, false, component);
  }

  public static ActivityLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for view against the activity_login layout id and casts it to this
    // abstract type.
    return (ActivityLoginBinding)bind(component, view, R.layout.activity_login);
  }
}
