/*
 * Gives typed access to the speech recognizer layout: a root RelativeLayout and five required
 * children. inflate builds the view tree without attaching it, adds it to the parent only when
 * asked, and passes the new root to bind. bind looks each child up by id and either builds the
 * binding or throws. So any instance it returns holds a non-null reference for every field, each
 * set once in the private constructor.
 */
package com.alritro.tianshengameh5shellJZ.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alritro.tianshengameh5shellJZ.R;

public final class ActivitySpeechrecognizerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout activityDemo;

  @NonNull
  public final Button buttonCancel;

  @NonNull
  public final Button buttonStart;

  @NonNull
  public final TextView kwsText;

  @NonNull
  public final TextView textView;

  @NonNull
  public final Switch vadSwitch;

  private ActivitySpeechrecognizerBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityDemo, @NonNull Button buttonCancel,
      @NonNull Button buttonStart, @NonNull TextView kwsText, @NonNull TextView textView,
      @NonNull Switch vadSwitch) {
    this.rootView = rootView;
    this.activityDemo = activityDemo;
    this.buttonCancel = buttonCancel;
    this.buttonStart = buttonStart;
    this.kwsText = kwsText;
    this.textView = textView;
    this.vadSwitch = vadSwitch;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySpeechrecognizerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySpeechrecognizerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout parameters are generated for the root. Attaching is done
    // by hand below, so the returned root is the inflated layout rather than the parent. Passing
    // attachToParent true with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.activity_speechrecognizer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySpeechrecognizerBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // activityDemo is the root itself, cast rather than looked up, so it is the same object
      // getRoot returns. A root of any other type fails here with ClassCastException.
      RelativeLayout activityDemo = (RelativeLayout) rootView;

      // Lookups run in field order and stop at the first miss. If button_cancel and vad_switch are
      // both absent, only button_cancel is reported.
      id = R.id.button_cancel;
      Button buttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.button_start;
      Button buttonStart = ViewBindings.findChildViewById(rootView, id);
      if (buttonStart == null) {
        break missingId;
      }

      id = R.id.kws_text;
      TextView kwsText = ViewBindings.findChildViewById(rootView, id);
      if (kwsText == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.vad_switch;
      Switch vadSwitch = ViewBindings.findChildViewById(rootView, id);
      if (vadSwitch == null) {
        break missingId;
      }

      return new ActivitySpeechrecognizerBinding((RelativeLayout) rootView, activityDemo,
          buttonCancel, buttonStart, kwsText, textView, vadSwitch);
    }
    // Reached only through a break; getResourceName turns the stored numeric id into its full
    // resource name for the message.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
