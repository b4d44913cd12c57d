// Stand-in for the ads SDK's native ad loader (not the real SDK): it hands the request to its
// loader.
package adview;

import android.content.Context;
import android.os.RemoteException;

public final class AdLoaderClient {
    public final Context context;
    public final Loader loader;

    public AdLoaderClient(Context context, Loader loader) {
        this.context = context;
        this.loader = loader;
    }

    public interface Loader {
        void K2(Object requestParcel) throws RemoteException;
    }
}
