// Stand-in for the emoji library's font loader (not the real library): the context and request
// it would load from.
package androidx.emoji2.text;

import android.content.Context;

import q1.n_2;

public final class p_2 {
    public final Context context;
    public final n_2 request;

    public p_2(Context context, n_2 request) {
        this.context = context.getApplicationContext();
        this.request = request;
    }
}
