// Stand-in for the emoji library's font loader (not the real library): the context and request
// it would load from.
package androidx.emoji2.text;

import android.content.Context;

import androidx.core.provider.FontRequest;

public final class p_2 {
    public final Context context;
    public final FontRequest request;

    public p_2(Context context, FontRequest request) {
        this.context = context.getApplicationContext();
        this.request = request;
    }
}
