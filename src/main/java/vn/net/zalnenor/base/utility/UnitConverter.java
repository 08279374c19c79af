/*
 * Converts dp to pixels, e.g. 4 dp at density 2 gives 8.
 */
package vn.net.zalnenor.base.utility;

import android.content.Context;

public class UnitConverter {
    public static float pixelFromDp(int dp, Context context) {
        return dp * context.getResources().getDisplayMetrics().density;
    }
}
