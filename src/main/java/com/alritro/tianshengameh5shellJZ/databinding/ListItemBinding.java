/*
 * Gives typed access to the list_item layout: a root LinearLayout holding one TextView. inflate
 * builds the tree detached, optionally adds it to the parent, and calls bind. bind either wraps
 * the root and text_item or throws, naming the missing id.
 */
package com.alritro.tianshengameh5shellJZ.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alritro.tianshengameh5shellJZ.R;

public final class ListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textItem;

  private ListItemBinding(@NonNull LinearLayout rootView, @NonNull TextView textItem) {
    this.rootView = rootView;
    this.textItem = textItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is assigned only on the failure path. Definite assignment still holds, because the code
      // after the block is reached only through that break.
      TextView textItem = ViewBindings.findChildViewById(rootView, R.id.text_item);
      if (textItem == null) {
        id = R.id.text_item;
        break missingId;
      }
      return new ListItemBinding((LinearLayout) rootView, textItem);
    }
    // The local String missingId does not clash with the block label of the same name, since Java
    // keeps labels in a separate namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
