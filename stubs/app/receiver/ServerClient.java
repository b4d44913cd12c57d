// Stand-in for the merged library client that StateReceiver kind 0 hands its intents to (not the
// real library).
package app.receiver;

import android.content.Intent;

public abstract class ServerClient {
    public abstract void handleIntent(Intent intent);
}
