/*
 * Immutable pair of an overlay's target intent and an options Bundle; IntentLauncher.launch reads
 * only the intent from it.
 */
package ads.overlay;

import android.content.Intent;
import android.os.Bundle;

/**
 * The target an overlay starts, with the options Bundle for startActivity.
 */
public final class LaunchIntentInfo {

    public final Intent intent;

    public final Bundle launchOptions;

    public LaunchIntentInfo(Intent intent, Bundle launchOptions) {
        this.intent = intent;
        this.launchOptions = launchOptions;
    }

}
