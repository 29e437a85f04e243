/*
 * Gives typed access to the dilaog_privacy layout: a root RelativeLayout with two RTextView views
 * from the com.ruffian widget library and a TextView. inflate builds the tree detached, attaches
 * it only when asked, and passes it to bind. bind finds each child by id and either returns a
 * complete binding or throws, naming the first id it could not find.
 */
package com.alritro.tianshengameh5shellJZ.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alritro.tianshengameh5shellJZ.R;
import com.ruffian.library.widget.RTextView;

public final class DilaogPrivacyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RTextView agreeClick;

  @NonNull
  public final RTextView noagreeClick;

  @NonNull
  public final TextView urlTxt;

  private DilaogPrivacyBinding(@NonNull RelativeLayout rootView, @NonNull RTextView agreeClick,
      @NonNull RTextView noagreeClick, @NonNull TextView urlTxt) {
    this.rootView = rootView;
    this.agreeClick = agreeClick;
    this.noagreeClick = noagreeClick;
    this.urlTxt = urlTxt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DilaogPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DilaogPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent throws from addView below.
    View root = inflater.inflate(R.layout.dilaog_privacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DilaogPrivacyBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.agree_click;
      // The generic lookup casts its result to RTextView at this assignment. A plain TextView with
      // this id raises ClassCastException here instead of the missing-view error.
      RTextView agreeClick = ViewBindings.findChildViewById(rootView, id);
      if (agreeClick == null) {
        break missingId;
      }

      id = R.id.noagree_click;
      RTextView noagreeClick = ViewBindings.findChildViewById(rootView, id);
      if (noagreeClick == null) {
        break missingId;
      }

      id = R.id.url_txt;
      TextView urlTxt = ViewBindings.findChildViewById(rootView, id);
      if (urlTxt == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; the root itself must be a RelativeLayout
      // for the cast to pass.
      return new DilaogPrivacyBinding((RelativeLayout) rootView, agreeClick, noagreeClick, urlTxt);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
