/*
 * Abstract data binding for the activity_web_common layout, holding four child views: a title
 * TextView, a ConstraintLayout title bar, an ImageView and a LinearLayout. Callers do not
 * construct it. Every inflate overload ends in ViewDataBinding.inflateInternal and every bind
 * overload ends in the protected bind, each given the layout id so the library creates the
 * concrete subclass. The overloads without a component fill it in from
 * DataBindingUtil.getDefaultComponent().
 */
package com.alritro.tianshengameh5shellJZ.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alritro.tianshengameh5shellJZ.R;

public abstract class ActivityWebCommonBinding extends ViewDataBinding {
  @NonNull
  public final TextView title;

  @NonNull
  public final ConstraintLayout titleBar;

  @NonNull
  public final ImageView tvBack;

  @NonNull
  public final LinearLayout webView;

  protected ActivityWebCommonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView title, ConstraintLayout titleBar, ImageView tvBack, LinearLayout webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.titleBar = titleBar;
    this.tvBack = tvBack;
    this.webView = webView;
  }

  @NonNull
  public static ActivityWebCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWebCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityWebCommonBinding>inflateInternal(inflater, R.layout.activity_web_common, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWebCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWebCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root's layout parameters are not applied until the view is placed in a
    // container.
    return ViewDataBinding.<ActivityWebCommonBinding>inflateInternal(inflater, R.layout.activity_web_common, null, false, component);
  }

  public static ActivityWebCommonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWebCommonBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding class to create for view. The result comes
    // back as a ViewDataBinding and is cast to this type.
    return (ActivityWebCommonBinding)bind(component, view, R.layout.activity_web_common);
  }
}
