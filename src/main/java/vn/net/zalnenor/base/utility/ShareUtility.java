package vn.net.zalnenor.base.utility;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class ShareUtility {
    private Context context;

    public ShareUtility(Context context) {
        this.context = context;
    }

    /**
     * Opens a mail app with the address, subject and body filled in.
     */
    public void sendByMail(String subject, String body, String to) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + to));
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, body);
        context.startActivity(intent);
    }
}
