/*
 * Supplies AgentWeb with a page-loading bar that wraps a CoolIndicator strip 3dp tall across the
 * full width. show makes the view visible and starts the indicator. Both hide and any progress of
 * 97 or more call complete; lower progress values are only logged.
 */
package com.alritro.tianshengameh5shellJZ.utils;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.FrameLayout;

import com.coolindicator.sdk.CoolIndicator;
import com.alritro.tianshengameh5shellJZ.R;
import com.just.agentweb.AgentWebUtils;
import com.just.agentweb.BaseIndicatorView;

public class CoolIndicatorLayout extends BaseIndicatorView {
    CoolIndicator mCoolIndicator = null;

    /**
     * The context is cast to Activity, so creating this view with any other Context throws
     * ClassCastException. The two shorter constructors chain here with null attributes and a style
     * of -1.
     */
    public CoolIndicatorLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mCoolIndicator = CoolIndicator.create((Activity) context);
        mCoolIndicator.setProgressDrawable(context.getResources().getDrawable(R.drawable.default_drawable_indicator, context.getTheme()));
        addView(mCoolIndicator, offerLayoutParams());
    }

    public CoolIndicatorLayout(Context context) {
        this(context,null);
    }

    public CoolIndicatorLayout(Context context, AttributeSet attrs) {
        this(context, attrs,-1);
    }

    @Override
    public FrameLayout.LayoutParams offerLayoutParams() {
        // The height is 3dp converted to pixels.
        return new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, AgentWebUtils.dp2px(getContext(),3));
    }

    @Override
    public void show() {
        setVisibility(VISIBLE);
        mCoolIndicator.start();
    }

    @Override
    public void setProgress(int mprogress) {
        Log.i("mprogress", "---> "+mprogress);
        // For example, 96 is only logged, while 97 through 100 each call complete.
        if (mprogress >= 97) {
            mCoolIndicator.complete();
        }
    }

    @Override
    public void hide() {
        // Visibility is not changed here; hiding relies entirely on the indicator's complete call.
        mCoolIndicator.complete();

    }
}
