// Stand-in for the ads SDK's request parcel (not the real SDK): only the fields this project reads.
package adclient;

import android.os.Bundle;

public final class AdRequestData {
    public Bundle extras;
    public RequestDetails details;
    public String source;
}
