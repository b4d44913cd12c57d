// Stand-in for the ads SDK's internal share target (not the real SDK): only the members this project calls.
package services;

import android.content.Context;

public final class ShareTarget {

    public Context host;
}
