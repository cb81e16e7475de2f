/*
 * Checks the choice AppServices.compare makes between a local and a remote version for kinds 6 and
 * 7, fed fixed numbers by a version source. Both kinds pick the remote (1) when it is non-zero.
 * With remote 0, kind 6 gives -1 and kind 7 gives 0.
 */
package app.network;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;

import modules.VersionSource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AppServicesVersionsTest {

    /**
     * The source ignores the id and enabled flag, so only the two numbers decide the selection.
     */
    private static int pick(int kind, int local, int remote) {
        return new AppServices(kind).compare(RuntimeEnvironment.getApplication(), "module", new VersionSource() {
            @Override
            public int getRemoteVersion(Context context, String id, boolean enabled) {
                return remote;
            }

            @Override
            public int getLocalVersion(Context context, String id) {
                return local;
            }
        }).selection;
    }

    @Test
    public void thePreferRemotePoliciesPickRemoteWhenThereIsOne() {
        assertEquals(1, pick(6, 9, 2));
        assertEquals(-1, pick(6, 9, 0));
        assertEquals(1, pick(7, 9, 2));
        assertEquals(0, pick(7, 9, 0));
    }
}
