/*
 * Argument guard: a null value throws NullPointerException whose message ends with the given name.
 */
package runtime;

public final class NullChecks {

    /**
     * Refuses a null argument, naming the parameter it was passed as.
     */
    public static void checkParameter(Object value, String name) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }

}
