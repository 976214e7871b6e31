/*
 * Wraps an inflated home-settings layout whose root is a LinearLayout and exposes 18 of its child
 * views as final typed fields, so callers can reach them without their own findViewById calls.
 * Both inflate overloads inflate the layout and pass its root to bind. bind looks up every child
 * by ID in a fixed order and only then builds the object through the private constructor. If any
 * lookup returns null, bind throws instead of returning a partial binding, so every public field
 * of a returned instance is non-null. An instance holds nothing but these view references.
 */
package com.tallatia.poloprintpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tallatia.poloprintpro.R;

public final class FragmentHomeBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same view bind received, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView appSettingTitle;

  @NonNull
  public final RelativeLayout logoutLayout;

  @NonNull
  public final TextView logoutText;

  @NonNull
  public final ImageView messageNotificationIcon;

  @NonNull
  public final Switch messagePushOn;

  @NonNull
  public final ImageView nameIcon;

  @NonNull
  public final RelativeLayout notificationLayeout;

  @NonNull
  public final TextView notificationTitle;

  @NonNull
  public final ImageView themeIcon;

  @NonNull
  public final RelativeLayout themeLayout;

  @NonNull
  public final TextView themeText;

  @NonNull
  public final TextView themeTitle;

  @NonNull
  public final TextView userNameText;

  @NonNull
  public final TextView userNameTitle;

  @NonNull
  public final TextView userSettingTitle;

  @NonNull
  public final TextView wifiConfig;

  @NonNull
  public final ImageView wifiIcon;

  @NonNull
  public final RelativeLayout wifiLayout;

  /**
   * Private so that instances come only from bind, after every lookup has succeeded; the arguments
   * are stored as given, in the order bind passes them.
   */
  private FragmentHomeBinding(@NonNull LinearLayout rootView, @NonNull TextView appSettingTitle,
      @NonNull RelativeLayout logoutLayout, @NonNull TextView logoutText,
      @NonNull ImageView messageNotificationIcon, @NonNull Switch messagePushOn,
      @NonNull ImageView nameIcon, @NonNull RelativeLayout notificationLayeout,
      @NonNull TextView notificationTitle, @NonNull ImageView themeIcon,
      @NonNull RelativeLayout themeLayout, @NonNull TextView themeText,
      @NonNull TextView themeTitle, @NonNull TextView userNameText,
      @NonNull TextView userNameTitle, @NonNull TextView userSettingTitle,
      @NonNull TextView wifiConfig, @NonNull ImageView wifiIcon,
      @NonNull RelativeLayout wifiLayout) {
    this.rootView = rootView;
    this.appSettingTitle = appSettingTitle;
    this.logoutLayout = logoutLayout;
    this.logoutText = logoutText;
    this.messageNotificationIcon = messageNotificationIcon;
    this.messagePushOn = messagePushOn;
    this.nameIcon = nameIcon;
    this.notificationLayeout = notificationLayeout;
    this.notificationTitle = notificationTitle;
    this.themeIcon = themeIcon;
    this.themeLayout = themeLayout;
    this.themeText = themeText;
    this.themeTitle = themeTitle;
    this.userNameText = userNameText;
    this.userNameTitle = userNameTitle;
    this.userSettingTitle = userSettingTitle;
    this.wifiConfig = wifiConfig;
    this.wifiIcon = wifiIcon;
    this.wifiLayout = wifiLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: a null parent and false mean the new view has no parent and is not added
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, even when attachToParent is true, because LayoutInflater.inflate
    // returns the parent rather than the inflated view when it attaches. Adding the view by hand
    // keeps root pointing at the layout's own top view for bind, while a non-null parent still
    // supplies layout params.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so when a break leaves the labeled block it still
    // names the view that was not found.
    int id;
    // Each step records its ID, looks the view up and breaks out on null; the return at the end of
    // the block is reached only if all 18 lookups succeed. Example: if theme_icon is absent, the
    // ninth lookup breaks with id left at R.id.theme_icon, and no later IDs are checked.
    missingId: {
      id = R.id.app_setting_title;
      TextView appSettingTitle = rootView.findViewById(id);
      if (appSettingTitle == null) {
        break missingId;
      }

      id = R.id.logout_layout;
      RelativeLayout logoutLayout = rootView.findViewById(id);
      if (logoutLayout == null) {
        break missingId;
      }

      id = R.id.logout_text;
      TextView logoutText = rootView.findViewById(id);
      if (logoutText == null) {
        break missingId;
      }

      id = R.id.message_notification_icon;
      ImageView messageNotificationIcon = rootView.findViewById(id);
      if (messageNotificationIcon == null) {
        break missingId;
      }

      id = R.id.message_push_on;
      Switch messagePushOn = rootView.findViewById(id);
      if (messagePushOn == null) {
        break missingId;
      }

      id = R.id.name_icon;
      ImageView nameIcon = rootView.findViewById(id);
      if (nameIcon == null) {
        break missingId;
      }

      id = R.id.notification_layeout;
      RelativeLayout notificationLayeout = rootView.findViewById(id);
      if (notificationLayeout == null) {
        break missingId;
      }

      id = R.id.notification_title;
      TextView notificationTitle = rootView.findViewById(id);
      if (notificationTitle == null) {
        break missingId;
      }

      id = R.id.theme_icon;
      ImageView themeIcon = rootView.findViewById(id);
      if (themeIcon == null) {
        break missingId;
      }

      id = R.id.theme_layout;
      RelativeLayout themeLayout = rootView.findViewById(id);
      if (themeLayout == null) {
        break missingId;
      }

      id = R.id.theme_text;
      TextView themeText = rootView.findViewById(id);
      if (themeText == null) {
        break missingId;
      }

      id = R.id.theme_title;
      TextView themeTitle = rootView.findViewById(id);
      if (themeTitle == null) {
        break missingId;
      }

      id = R.id.user_name_text;
      TextView userNameText = rootView.findViewById(id);
      if (userNameText == null) {
        break missingId;
      }

      id = R.id.user_name_title;
      TextView userNameTitle = rootView.findViewById(id);
      if (userNameTitle == null) {
        break missingId;
      }

      id = R.id.user_setting_title;
      TextView userSettingTitle = rootView.findViewById(id);
      if (userSettingTitle == null) {
        break missingId;
      }

      id = R.id.wifi_config;
      TextView wifiConfig = rootView.findViewById(id);
      if (wifiConfig == null) {
        break missingId;
      }

      id = R.id.wifi_icon;
      ImageView wifiIcon = rootView.findViewById(id);
      if (wifiIcon == null) {
        break missingId;
      }

      id = R.id.wifi_layout;
      RelativeLayout wifiLayout = rootView.findViewById(id);
      if (wifiLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed in is not a LinearLayout, even when
      // all children were found.
      return new FragmentHomeBinding((LinearLayout) rootView, appSettingTitle, logoutLayout,
          logoutText, messageNotificationIcon, messagePushOn, nameIcon, notificationLayeout,
          notificationTitle, themeIcon, themeLayout, themeText, themeTitle, userNameText,
          userNameTitle, userSettingTitle, wifiConfig, wifiIcon, wifiLayout);
    }
    // Reached only through a break; it turns the numeric ID into its full resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
