// Stand-in for the support library's app-ops helper (not the real library): framework calls.
package z;

import android.app.AppOpsManager;
import android.content.Context;

public final class e_2 {
    private e_2() {
    }

    public static String d(String permission) {
        return AppOpsManager.permissionToOp(permission);
    }

    public static Object a(Context context, Class cls) {
        return context.getSystemService(cls);
    }

    public static int c(Object appOpsManager, String op, String packageName) {
        return ((AppOpsManager) appOpsManager).noteProxyOpNoThrow(op, packageName);
    }
}
