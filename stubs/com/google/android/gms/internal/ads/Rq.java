// Stand-in for the ads SDK's internal ad request state (not the real SDK): r marks a request from
// the ad's own renderer, d is the request.
package com.google.android.gms.internal.ads;

import adclient.AdRequestData;

public final class Rq {
    public boolean r;
    public AdRequestData d;
}
