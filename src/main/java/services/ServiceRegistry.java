/*
 * Keeps one IntentLauncher, created when the class loads, and hands that same instance to every
 * intentLauncher() caller.
 */
package services;

import ads.overlay.IntentLauncher;

/**
 * Holds the services shared across the app.
 */
public final class ServiceRegistry {

    private static final IntentLauncher INTENT_LAUNCHER = new IntentLauncher();

    public static IntentLauncher intentLauncher() {
        return INTENT_LAUNCHER;
    }

}
