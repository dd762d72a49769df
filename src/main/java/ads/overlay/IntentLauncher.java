/*
 * Starts an overlay's target from the given activity and reports the outcome as a boolean, so a
 * caller can react when nothing was started. The optional callback runs only after startActivity
 * returned without throwing, never on either false path.
 */
package ads.overlay;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.os.Bundle;

/**
 * Starts an overlay's target from its activity.
 */
public final class IntentLauncher {

    /**
     * Returns true once the target is started and onLaunched, if any, is told. Returns false when
     * there is no intent or no activity handles it.
     */
    public static boolean launch(Activity activity, LaunchIntentInfo info, Runnable onLaunched, Bundle launchOptions) {
        if (info.intent == null) {
            return false;
        }
        try {
            // The options passed to startActivity are the launchOptions argument;
            // info.launchOptions is not read here.
            activity.startActivity(info.intent, launchOptions);
        } catch (ActivityNotFoundException e) {
            return false;
        }
        if (onLaunched != null) {
            onLaunched.run();
        }
        return true;
    }

}
