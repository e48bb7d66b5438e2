/*
 * A global flag, false until some code sets testEnv.
 */
package talmevio;

/**
 * Chooses the test servers over the production ones.
 */
public final class EnvConfig {
    public static boolean testEnv;

    public static boolean isTestEnv() {
        return testEnv;
    }
}
