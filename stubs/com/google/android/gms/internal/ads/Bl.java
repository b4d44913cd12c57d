// Stand-in for the ads SDK's internal logging sink (not the real SDK): carries nothing the project
// reads.
package com.google.android.gms.internal.ads;

public class Bl {
}
