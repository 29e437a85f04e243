// Stand-in for XPopup's builder (com.lxj.xpopup), which no registry here serves: it hands back the
// custom popup for the caller to show.
package com.lxj.xpopup;

import android.content.Context;

import com.lxj.xpopup.core.CenterPopupView;

public class XPopup {
    public static class Builder {
        public Builder(Context context) {
        }

        public CenterPopupView asCustom(CenterPopupView popupView) {
            return popupView;
        }
    }
}
