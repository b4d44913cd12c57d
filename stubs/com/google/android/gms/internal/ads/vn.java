// Stand-in for the media player's internal display-info callback (not the real library): reports
// 5G non-standalone (10) for an NR override, else LTE (5).
package com.google.android.gms.internal.ads;

import android.telephony.TelephonyCallback;
import android.telephony.TelephonyDisplayInfo;

public final class vn extends TelephonyCallback implements TelephonyCallback.DisplayInfoListener {
    public final Wn observer;

    public vn(Wn observer) {
        this.observer = observer;
    }

    @Override
    public void onDisplayInfoChanged(TelephonyDisplayInfo info) {
        int override = info.getOverrideNetworkType();
        boolean nr = override == TelephonyDisplayInfo.OVERRIDE_NETWORK_TYPE_NR_NSA
                || override == TelephonyDisplayInfo.OVERRIDE_NETWORK_TYPE_NR_ADVANCED;
        Wn.g(observer, nr ? 10 : 5);
    }
}
