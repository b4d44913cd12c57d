// Stand-in for the media player's internal audio attributes (not the real library): carries
// nothing the project reads.
package com.google.android.gms.internal.ads;

public final class yB {
}
