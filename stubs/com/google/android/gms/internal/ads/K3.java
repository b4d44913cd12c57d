// Stand-in for the ads SDK's internal view host (not the real SDK): k is the ad view it fills.
package com.google.android.gms.internal.ads;

public final class K3 {
    public Object k;
}
