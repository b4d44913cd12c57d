// Stand-in for the ads SDK's utilities (not the real SDK): opening a web address.
package admob;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public final class AdUtils {
    public static void openUri(Context context, Uri uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
