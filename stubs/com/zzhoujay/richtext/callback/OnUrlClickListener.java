// Stand-in for RichText's link callback (com.zzhoujay.richtext), which no registry here serves.
package com.zzhoujay.richtext.callback;

public interface OnUrlClickListener {
    boolean urlClicked(String url);
}
