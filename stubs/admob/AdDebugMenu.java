// Stand-in for the ads SDK's debug menu (not the real SDK): only its context.
package admob;

import android.content.Context;

public class AdDebugMenu {
    public Context context;
}
