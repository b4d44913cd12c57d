// Stand-in for the ads SDK's internal native ad (not the real SDK): carries nothing the project
// reads.
package com.google.android.gms.internal.ads;

public class nd {
}
