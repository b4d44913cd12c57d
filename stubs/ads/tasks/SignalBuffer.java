// Stand-in for the ads SDK's signal collector (not the real SDK): the queue of collected signals.
package ads.tasks;

import com.google.android.gms.internal.ads.br;

public final class SignalBuffer {
    public final br signals = new br();
}
