// Stand-in for the ads SDK's internal click signal appender (not the real SDK): adds a click
// signal parameter to the URL.
package com.google.android.gms.internal.ads;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.view.View;

public final class Sq {
    public final String signal;

    public Sq(String signal) {
        this.signal = signal;
    }

    public Uri a(Uri uri, Context context, View view, Activity activity) throws Q4 {
        if (uri == null) {
            throw new Q4("No URL to append the click signal to.");
        }
        return uri.buildUpon().appendQueryParameter("ms", signal).build();
    }
}
