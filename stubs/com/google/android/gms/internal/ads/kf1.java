// Stand-in for the ad SDK's overlay callback that is told when an overlay starts fresh.
package com.google.android.gms.internal.ads;

public interface kf1 {

    void u();

}
