// Stand-in for the ads SDK's background log task (not the real SDK): it writes the event and its
// name/value pairs to the Android log.
package tasks;

import android.util.Log;
import android.util.Pair;

import com.google.android.gms.internal.ads.Bl;

public final class AdLogTask implements Runnable {
    public final Bl sink;
    public final String event;
    public final Pair[] pairs;
    public final int kind;

    public AdLogTask(Bl sink, String event, Pair[] pairs, int kind) {
        this.sink = sink;
        this.event = event;
        this.pairs = pairs;
        this.kind = kind;
    }

    @Override
    public void run() {
        StringBuilder sb = new StringBuilder(event);
        for (Pair pair : pairs) {
            sb.append(' ').append(pair.first).append('=').append(pair.second);
        }
        Log.d("Ads", sb.toString());
    }
}
