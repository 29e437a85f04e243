/*
 * Abstract data binding for custom_toast_view that exposes a single TextView, tvMsg. The concrete
 * object comes from ViewDataBinding. Each inflate overload passes the layout id to
 * inflateInternal, and each bind overload passes it to the protected bind. The overloads without a
 * component supply DataBindingUtil.getDefaultComponent().
 */
package com.alritro.tianshengameh5shellJZ.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alritro.tianshengameh5shellJZ.R;

public abstract class CustomToastViewBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvMsg;

  protected CustomToastViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvMsg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvMsg = tvMsg;
  }

  @NonNull
  public static CustomToastViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CustomToastViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters for the inflated view even when attachToRoot is false.
    return ViewDataBinding.<CustomToastViewBinding>inflateInternal(inflater, R.layout.custom_toast_view, root, attachToRoot, component);
  }

  @NonNull
  public static CustomToastViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CustomToastViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the view's root layout parameters are ignored until it is placed in a
    // container.
    return ViewDataBinding.<CustomToastViewBinding>inflateInternal(inflater, R.layout.custom_toast_view, null, false, component);
  }

  public static CustomToastViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CustomToastViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the library pick the binding class for view; the returned ViewDataBinding
    // is cast to this type.
    return (CustomToastViewBinding)bind(component, view, R.layout.custom_toast_view);
  }
}
