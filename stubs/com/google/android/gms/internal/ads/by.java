// Stand-in for the ad SDK's flag list: only the flag that hides the overlay's title bar.
package com.google.android.gms.internal.ads;

import client.FlagRegistry;

public final class by {

    public static final FlagRegistry.Flag<Boolean> I6 = new FlagRegistry.Flag<>(true);

}
