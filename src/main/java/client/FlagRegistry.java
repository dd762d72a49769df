/*
 * Process-wide singleton that resolves typed flags. Because there is no override source, every
 * lookup is constant: getValue returns exactly the default stored in the Flag.
 */
package client;

/**
 * Gives the value of each flag. Nothing overrides a flag here, so its value is its default.
 */
public final class FlagRegistry {

    private static final FlagRegistry INSTANCE = new FlagRegistry();

    /**
     * A setting that carries its own default.
     */
    public static final class Flag<T> {

        private final T defaultValue;

        public Flag(T defaultValue) {
            this.defaultValue = defaultValue;
        }

    }

    public static FlagRegistry instance() {
        return INSTANCE;
    }

    public <T> T getValue(Flag<T> flag) {
        // Reading the private field is allowed because Flag is nested in FlagRegistry.
        return flag.defaultValue;
    }

}
