/*
 * Robolectric tests that drive OverlayDelegate through a host activity forwarding each lifecycle
 * callback, with one Events object logging every listener call in order. A fresh overlay must hide
 * the title bar, start the target, and finish after the user leaves. A restored overlay must start
 * nothing and finish silently. A false shouldCallOnOverlayOpened extra skips opened. A null
 * target, or a target no activity resolves, finishes without the launched callback.
 */
package ads.overlay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Window;

import client.AdClickListener;
import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;
import com.google.android.gms.internal.ads.kf1;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class OverlayDelegateTest {

    /**
     * Robolectric records started intents without resolving them, so this target need not exist
     * until checkActivities(true) is turned on.
     */
    private static final Intent TARGET = new Intent(Intent.ACTION_VIEW, Uri.parse("https://ad.example/landing"));

    /** Every callback the delegate makes, in order. */
    static final class Events implements AdClickListener, OverlayListener, kf1, Runnable {
        final List<String> seen = new ArrayList<>();

        public void onAdClicked() { seen.add("clicked"); }
        /**
         * The kf1 callback; a fresh start is expected to log it right after clicked.
         */
        public void u() { seen.add("u"); }
        public void run() { seen.add("launched"); }
        public void onOpened() { seen.add("opened"); }
        public void onResume() { seen.add("resume"); }
        public void onPause() { seen.add("pause"); }
        public void onUserLeaveHint() { seen.add("leave"); }
        public void onOverlayClosed(int reason) { seen.add("closed " + reason); }
    }

    /** Forwards its lifecycle to the delegate, as the ad SDK's overlay activity does. */
    public static class HostActivity extends Activity {
        /**
         * Static because Robolectric constructs the activity itself; host() sets it just before
         * each build, and onCreate reads it then.
         */
        static AdOverlayInfoParcel parcel;
        OverlayDelegate delegate;

        @Override protected void onCreate(Bundle bundle) {
            super.onCreate(bundle);
            delegate = new OverlayDelegate(this, parcel);
            // The bundle is null on a fresh create and the saved state on create(saved), which is
            // what separates the first two tests.
            delegate.o2(bundle);
        }
        @Override protected void onResume() { super.onResume(); delegate.l(); }
        @Override protected void onPause() { super.onPause(); delegate.k(); }
        @Override protected void onStop() { super.onStop(); delegate.m(); }
        @Override protected void onDestroy() { super.onDestroy(); delegate.q(); }
        /**
         * P receives the outgoing state bundle, which a later create(saved) hands to o2 in the new
         * instance.
         */
        @Override protected void onSaveInstanceState(Bundle bundle) { super.onSaveInstanceState(bundle); delegate.P(bundle); }
        @Override protected void onUserLeaveHint() { super.onUserLeaveHint(); delegate.r(); }
    }

    private final Events events = new Events();

    private ActivityController<HostActivity> host(Intent target, Intent start) {
        // One Events object fills every callback slot, so events.seen is a single ordered log; the
        // launch options are null.
        HostActivity.parcel = new AdOverlayInfoParcel(new LaunchIntentInfo(target, null), events, events, events, events);
        // The start intent becomes the activity's own intent, which is where the third test puts
        // the shouldCallOnOverlayOpened extra.
        return Robolectric.buildActivity(HostActivity.class, start);
    }

    @Test
    public void freshOverlayLaunchesTheTargetAndTellsItsLife() {
        ActivityController<HostActivity> controller = host(TARGET, null).create().start().resume();
        HostActivity activity = controller.get();
        assertTrue(activity.getWindow().hasFeature(Window.FEATURE_NO_TITLE));
        // getNextStartedActivity pops the one recorded start, so this shows the target was
        // launched.
        assertEquals(TARGET, shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());

        // The activity was not finishing before the leave hint; after leave, pause and resume it
        // must be.
        controller.userLeaving().pause().resume();
        assertTrue(activity.isFinishing());
        controller.pause().stop().destroy();
        // Only one resume is expected: the resume after the leave hint is not reported. Both
        // pauses are reported, and reason 4 arrives during stop or destroy.
        assertEquals(List.of("clicked", "u", "opened", "launched", "resume", "leave", "pause", "pause", "closed 4"), events.seen);
    }

    @Test
    public void restoredOverlayLaunchesNothingAndFinishes() {
        Bundle saved = new Bundle();
        // setup runs create, start, postCreate, resume and visible; saveInstanceState then fills
        // saved through P.
        HostActivity first = host(TARGET, null).setup().saveInstanceState(saved).get();
        assertEquals(TARGET, shadowOf(first).getNextStartedActivity());
        // Cleared so only the restored instance's calls are checked.
        events.seen.clear();

        HostActivity restored = host(TARGET, null).create(saved).get();
        assertNull(shadowOf(restored).getNextStartedActivity());
        assertTrue(restored.isFinishing());
        // A restore must not report click, u, opened or launched again.
        assertEquals(List.of(), events.seen);
    }

    @Test
    public void openedIsSkippedOnRequestAndNothingToStartFinishes() {
        Intent start = new Intent().putExtra("shouldCallOnOverlayOpened", false);
        assertFalse(host(TARGET, start).create().get().isFinishing());
        // Only create ran, so no resume is logged, and opened is missing because of the extra.
        assertEquals(List.of("clicked", "u", "launched"), events.seen);

        events.seen.clear();
        // A null target makes launch return false, and the overlay finishes at once.
        assertTrue(host(null, null).create().get().isFinishing());
        // From here on, starting an intent that no installed activity resolves throws
        // ActivityNotFoundException, so TARGET fails too.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        assertTrue(host(TARGET, null).create().get().isFinishing());
        // The launched callback runs only after a start that succeeded.
        assertFalse(events.seen.contains("launched"));
    }
}
