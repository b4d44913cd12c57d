// Stand-in for the services library's app set id client (not the real library): its context and
// the id storage helpers.
package appset;

import android.content.Context;
import android.content.SharedPreferences;

public final class ApiRequest {
    public final Object context;

    public ApiRequest(Context context) {
        this.context = context;
    }

    public static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences("app_set_id_storage", 0);
    }

    /** Stores now as the id's last use. */
    public static void updateLastUsed(Context context) throws AppSetException {
        if (!preferences(context).edit().putLong("app_set_id_last_used_time", System.currentTimeMillis()).commit()) {
            throw new AppSetException("Failed to store the app set ID last used time.");
        }
    }
}
