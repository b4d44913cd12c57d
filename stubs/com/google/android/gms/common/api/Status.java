// Stand-in for the Google services API status (not the real library): only the members this
// project uses.
package com.google.android.gms.common.api;

import android.app.PendingIntent;

public final class Status {
    public final int statusCode;
    public final String statusMessage;
    /** The resolution to start for a resolvable status; null when there is none. */
    public final PendingIntent h;

    public Status(int statusCode, String statusMessage) {
        this(statusCode, statusMessage, null);
    }

    public Status(int statusCode, String statusMessage, PendingIntent resolution) {
        this.statusCode = statusCode;
        this.statusMessage = statusMessage;
        this.h = resolution;
    }

    @Override
    public String toString() {
        return "Status{statusCode=" + statusCode + ", resolution=" + h + ", message=" + statusMessage + "}";
    }
}
