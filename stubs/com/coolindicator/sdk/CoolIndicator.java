// Stand-in for CoolIndicator (com.coolindicator.sdk), which no registry here serves: a thin
// horizontal progress bar that runs on start() and fills and hides on complete().
package com.coolindicator.sdk;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.widget.ProgressBar;

public class CoolIndicator extends ProgressBar {
    private final ObjectAnimator running = ObjectAnimator.ofInt(this, "progress", 0, 90);

    private CoolIndicator(Activity activity) {
        super(activity, null, android.R.attr.progressBarStyleHorizontal);
        setMax(100);
        running.setDuration(3000);
    }

    public static CoolIndicator create(Activity activity) {
        return new CoolIndicator(activity);
    }

    public void start() {
        setVisibility(VISIBLE);
        running.start();
    }

    public void complete() {
        running.cancel();
        setProgress(100);
        setVisibility(GONE);
    }
}
