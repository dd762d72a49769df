// Stand-in for the ad SDK's overlay parcel: the target and the callbacks the overlay tells.
package com.google.android.gms.ads.internal.overlay;

import ads.overlay.LaunchIntentInfo;
import ads.overlay.OverlayListener;
import client.AdClickListener;
import com.google.android.gms.internal.ads.kf1;

public final class AdOverlayInfoParcel {

    public final LaunchIntentInfo f;

    public final AdClickListener g;

    public final OverlayListener h;

    /**
     * Told once the target has been started.
     */
    public final Runnable n;

    public final kf1 D;

    public AdOverlayInfoParcel(LaunchIntentInfo f, AdClickListener g, OverlayListener h, Runnable n, kf1 D) {
        this.f = f;
        this.g = g;
        this.h = h;
        this.n = n;
        this.D = D;
    }

}
