// Stand-in for the Firebase Cloud Messaging SDK: a push message read from the Bundle the service
// would receive. The keys "gcm.notification.title" and "gcm.notification.body" form the
// notification; every other key is data.
package com.google.firebase.messaging;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public class RemoteMessage {
    private static final String KEY_TITLE = "gcm.notification.title";
    private static final String KEY_BODY = "gcm.notification.body";

    private final Map<String, String> mData = new HashMap<>();
    private final Notification mNotification;

    public RemoteMessage(Bundle bundle) {
        for (String key : bundle.keySet()) {
            if (!key.equals(KEY_TITLE) && !key.equals(KEY_BODY)) mData.put(key, bundle.getString(key));
        }
        // A data-only message has no notification.
        mNotification = bundle.containsKey(KEY_TITLE) || bundle.containsKey(KEY_BODY)
                ? new Notification(bundle.getString(KEY_TITLE), bundle.getString(KEY_BODY)) : null;
    }

    public Map<String, String> getData() {
        return mData;
    }

    public Notification getNotification() {
        return mNotification;
    }

    public static class Notification {
        private final String mTitle;
        private final String mBody;

        Notification(String title, String body) {
            mTitle = title;
            mBody = body;
        }

        public String getTitle() {
            return mTitle;
        }

        public String getBody() {
            return mBody;
        }
    }
}
