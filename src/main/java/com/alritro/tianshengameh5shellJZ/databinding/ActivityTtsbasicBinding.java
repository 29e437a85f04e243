/*
 * Gives typed access to the activity_ttsbasic layout: a root RelativeLayout and eleven required
 * views below it, namely two layout containers, two TextViews, an EditText and six Buttons.
 * inflate builds the view tree detached, adds it to the parent only when attachToParent is true,
 * and passes the new root to bind. bind resolves every child by id in field order. It either
 * returns a binding whose fields are all non-null or throws, naming the first id it could not
 * find.
 */
package com.alritro.tianshengameh5shellJZ.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alritro.tianshengameh5shellJZ.R;

public final class ActivityTtsbasicBinding implements ViewBinding {
  /**
   * The inflated root, exposed only through getRoot; no public field refers to it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout layoutFun;

  /**
   * A RelativeLayout nested below the root and found by id, so it is a different object from
   * rootView even though both share the type.
   */
  @NonNull
  public final RelativeLayout layoutTop;

  @NonNull
  public final TextView tip;

  @NonNull
  public final Button ttsCancelBtn;

  @NonNull
  public final Button ttsClearBtn;

  @NonNull
  public final EditText ttsContent;

  @NonNull
  public final Button ttsPauseBtn;

  @NonNull
  public final Button ttsQuitBtn;

  @NonNull
  public final Button ttsResumeBtn;

  @NonNull
  public final Button ttsStartBtn;

  @NonNull
  public final TextView ttsTextTip;

  private ActivityTtsbasicBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout layoutFun, @NonNull RelativeLayout layoutTop, @NonNull TextView tip,
      @NonNull Button ttsCancelBtn, @NonNull Button ttsClearBtn, @NonNull EditText ttsContent,
      @NonNull Button ttsPauseBtn, @NonNull Button ttsQuitBtn, @NonNull Button ttsResumeBtn,
      @NonNull Button ttsStartBtn, @NonNull TextView ttsTextTip) {
    this.rootView = rootView;
    this.layoutFun = layoutFun;
    this.layoutTop = layoutTop;
    this.tip = tip;
    this.ttsCancelBtn = ttsCancelBtn;
    this.ttsClearBtn = ttsClearBtn;
    this.ttsContent = ttsContent;
    this.ttsPauseBtn = ttsPauseBtn;
    this.ttsQuitBtn = ttsQuitBtn;
    this.ttsResumeBtn = ttsResumeBtn;
    this.ttsStartBtn = ttsStartBtn;
    this.ttsTextTip = ttsTextTip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTtsbasicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTtsbasicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. Attaching by hand keeps the returned root
    // as the layout's own top view, which bind needs. A true attachToParent with a null parent
    // throws from addView.
    View root = inflater.inflate(R.layout.activity_ttsbasic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTtsbasicBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Each step stores the id before its lookup. When the block is left by break, id names the
      // view that was not found, and later views are never checked.
      id = R.id.layout_fun;
      LinearLayout layoutFun = ViewBindings.findChildViewById(rootView, id);
      if (layoutFun == null) {
        break missingId;
      }

      id = R.id.layout_top;
      RelativeLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.tip;
      TextView tip = ViewBindings.findChildViewById(rootView, id);
      if (tip == null) {
        break missingId;
      }

      id = R.id.tts_cancel_btn;
      Button ttsCancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (ttsCancelBtn == null) {
        break missingId;
      }

      id = R.id.tts_clear_btn;
      Button ttsClearBtn = ViewBindings.findChildViewById(rootView, id);
      if (ttsClearBtn == null) {
        break missingId;
      }

      id = R.id.tts_content;
      // findChildViewById is generic, so its result is cast to EditText at this assignment. A view
      // with this id but of another class fails with ClassCastException rather than the
      // missing-view error.
      EditText ttsContent = ViewBindings.findChildViewById(rootView, id);
      if (ttsContent == null) {
        break missingId;
      }

      id = R.id.tts_pause_btn;
      Button ttsPauseBtn = ViewBindings.findChildViewById(rootView, id);
      if (ttsPauseBtn == null) {
        break missingId;
      }

      id = R.id.tts_quit_btn;
      Button ttsQuitBtn = ViewBindings.findChildViewById(rootView, id);
      if (ttsQuitBtn == null) {
        break missingId;
      }

      id = R.id.tts_resume_btn;
      Button ttsResumeBtn = ViewBindings.findChildViewById(rootView, id);
      if (ttsResumeBtn == null) {
        break missingId;
      }

      id = R.id.tts_start_btn;
      Button ttsStartBtn = ViewBindings.findChildViewById(rootView, id);
      if (ttsStartBtn == null) {
        break missingId;
      }

      id = R.id.tts_text_tip;
      TextView ttsTextTip = ViewBindings.findChildViewById(rootView, id);
      if (ttsTextTip == null) {
        break missingId;
      }

      // The root is cast, not looked up, so this succeeds only when the layout's top element is a
      // RelativeLayout.
      return new ActivityTtsbasicBinding((RelativeLayout) rootView, layoutFun, layoutTop, tip,
          ttsCancelBtn, ttsClearBtn, ttsContent, ttsPauseBtn, ttsQuitBtn, ttsResumeBtn, ttsStartBtn,
          ttsTextTip);
    }
    // Only reached via break. getResourceName turns the stored numeric id into its full name for
    // the message; an id the resources do not know throws Resources.NotFoundException instead.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
