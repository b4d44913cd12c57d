// Stand-in for the ads SDK's internal flag (not the real SDK): a key with its default value.
package com.google.android.gms.internal.ads;

import flags.FlagRegistry;

public final class x7 {
    public final String key;
    public final Object defaultValue;

    public x7(String key, Object defaultValue) {
        this.key = key;
        this.defaultValue = defaultValue;
    }

    /** The flag's current value: the one set in the registry, else its default. */
    public Object q() {
        return FlagRegistry.instance.a(this);
    }
}
