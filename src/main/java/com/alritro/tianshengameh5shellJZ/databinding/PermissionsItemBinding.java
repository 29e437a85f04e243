/*
 * Binds the permissions_item layout, whose root is itself the only view: a TextView. bind performs
 * no child lookup, so it cannot report a missing id; it only rejects a null view and casts it.
 */
package com.alritro.tianshengameh5shellJZ.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alritro.tianshengameh5shellJZ.R;

import java.util.Objects;

public final class PermissionsItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView bodyItem;

  private PermissionsItemBinding(@NonNull TextView rootView, @NonNull TextView bodyItem) {
    this.rootView = rootView;
    this.bodyItem = bodyItem;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static PermissionsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PermissionsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.permissions_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PermissionsItemBinding bind(@NonNull View rootView) {
    // A null view throws NullPointerException with the message rootView.
    Objects.requireNonNull(rootView, "rootView");

    // bodyItem and rootView end up as the same TextView, so getRoot() and bodyItem refer to one
    // object. A view of any other type fails this cast with ClassCastException.
    TextView textView = (TextView) rootView;

    return new PermissionsItemBinding((TextView) rootView, textView);
  }
}
