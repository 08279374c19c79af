package vn.net.zalnenor.base.utility;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

public class WhiteColorBgUtility {
    /**
     * Lets the screen's background show through the view.
     */
    public static void setTransparentBackground(Context context, View view) {
        view.setBackgroundColor(Color.TRANSPARENT);
    }
}
