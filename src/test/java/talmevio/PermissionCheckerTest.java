/*
 * Checks PermissionChecker against the test app: a permission it holds is not denied, one it lacks
 * is, and everything counts as denied while AppContextHolder has no context.
 */
package talmevio;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.Manifest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PermissionCheckerTest {

    @Test
    public void onlyWhatTheManifestGrantsIsNotDenied() {
        AppContextHolder.context = RuntimeEnvironment.getApplication();
        assertFalse(PermissionChecker.isPermissionDenied(Manifest.permission.INTERNET));
        assertTrue(PermissionChecker.isPermissionDenied(Manifest.permission.CAMERA));
        // Clearing the context also keeps this shared static from leaking into other tests.
        AppContextHolder.context = null;
        assertTrue(PermissionChecker.isPermissionDenied(Manifest.permission.INTERNET));
    }
}
