// Stand-in for the ads SDK's mediation adapter creator (not the real SDK): there are no mediation
// adapters here, so it carries nothing.
package com.google.android.gms.internal.ads;

public final class Ja {
}
