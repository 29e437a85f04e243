// Stand-in for AgentWeb's BaseIndicatorView (com.just.agentweb), which no registry here serves:
// the page-progress view that AgentWeb lays over its WebView.
package com.just.agentweb;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public abstract class BaseIndicatorView extends FrameLayout {
    public BaseIndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public abstract void show();

    public abstract void hide();

    public abstract void setProgress(int newProgress);

    public abstract LayoutParams offerLayoutParams();
}
