/*
 * getInstance lazily creates and then reuses one KeyUtility, keeping the Context from its first
 * call and ignoring later ones.
 */
package vn.net.zalnenor.base.utility;

import android.content.Context;

public class KeyUtility {

    private Context context;
    private static KeyUtility mInstance;

    public KeyUtility(Context context) {
        this.context = context;
    }

    public static KeyUtility getInstance(Context context) {
        if (mInstance == null)
            mInstance = new KeyUtility(context);

        return mInstance;
    }


}
