// Stand-in for the ads SDK's request parcel factory (not the real SDK): the parcel is a bundle of
// the request extras and the package name.
package adclient;

import android.content.Context;
import android.os.Bundle;

public final class AdRequestParcels {
    public static Object create(Context context, AdRequestData request) {
        Bundle parcel = new Bundle();
        if (request.extras != null) {
            parcel.putAll(request.extras);
        }
        parcel.putString("package_name", context.getPackageName());
        return parcel;
    }
}
