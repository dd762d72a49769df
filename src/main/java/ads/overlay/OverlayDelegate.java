/*
 * Runs an ad overlay activity whose job is to launch an intent and report lifecycle events to the
 * listener held in the overlay parcel. o2 fires the click, callback and opened notifications on a
 * fresh start, then launches the intent, and it finishes the activity if the launch does not
 * succeed. l lets the first resume through and finishes the activity on any later one. P saves
 * hasResumed, so a recreated activity that had already resumed finishes instead of launching
 * again. k, m and q call notifyClosedOnce when the activity is finishing, so the close is reported
 * once, whichever of them sees it first.
 */
package ads.overlay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;

import client.AdClickListener;
import client.FlagRegistry;
import services.ServiceRegistry;
import wrapper.ObjectWrapper;

import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;
import com.google.android.gms.internal.ads.by;
import com.google.android.gms.internal.ads.cd0;
import com.google.android.gms.internal.ads.kf1;

public final class OverlayDelegate extends cd0 {
    private final Activity activity;
    private final AdOverlayInfoParcel overlayInfo;
    /**
     * Set by the first l call, written to the saved state by P and read back in o2; once it is
     * true, the next l finishes the activity.
     */
    private boolean hasResumed = false;
    /**
     * Guarded by the synchronized notifyClosedOnce, so onOverlayClosed is not repeated when more
     * than one finishing callback runs.
     */
    private boolean closed = false;

    public OverlayDelegate(Activity activity, AdOverlayInfoParcel overlayInfo) {
        this.overlayInfo = overlayInfo;
        this.activity = activity;
    }

    // Tells the listener at most once that the overlay has closed.
    private final synchronized void notifyClosedOnce() {
        if (!this.closed) {
            OverlayListener overlayListener = this.overlayInfo.h;
            if (overlayListener != null) {
                overlayListener.onOverlayClosed(4);
            }
            this.closed = true;
        }
    }

    @Override
    public final void H(ObjectWrapper objectWrapper) {
    }

    @Override
    public final void P(Bundle bundle) {
        // The key must match the one o2 reads, or a recreated overlay would run its start-up
        // notifications and launch again.
        bundle.putBoolean("com.google.android.gms.ads.internal.overlay.hasResumed", this.hasResumed);
    }

    @Override
    public final boolean Q() {
        return false;
    }

    @Override
    public final void e() {
    }

    @Override
    public final void j4(int requestCode, int resultCode, Intent intent) {
    }

    @Override
    public final void k() {
        OverlayListener overlayListener = this.overlayInfo.h;
        if (overlayListener != null) {
            overlayListener.onPause();
        }
        // A pause that is not part of finishing only forwards onPause; the close is reported only
        // on the way out.
        if (this.activity.isFinishing()) {
            notifyClosedOnce();
        }
    }

    @Override
    public final void l() {
        // Any resume after the first finishes the activity, so coming back to this overlay closes
        // it.
        if (this.hasResumed) {
            this.activity.finish();
            return;
        }
        this.hasResumed = true;
        OverlayListener overlayListener = this.overlayInfo.h;
        if (overlayListener != null) {
            overlayListener.onResume();
        }
    }

    @Override
    public final void m() {
        if (this.activity.isFinishing()) {
            notifyClosedOnce();
        }
    }

    @Override
    public final void n() {
    }

    @Override
    public final void o2(Bundle bundle) {
        // When the flag is set, the title bar is removed; requestWindowFeature has to come before
        // any content is set on the window.
        if (FlagRegistry.instance().getValue(by.I6)) {
            this.activity.requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        // A missing bundle, or one without the key, counts as not resumed.
        boolean resumed = bundle != null && bundle.getBoolean("com.google.android.gms.ads.internal.overlay.hasResumed", false);
        if (this.overlayInfo != null && !resumed) {
            // The notifications run only on a fresh start; a restored state that has not yet
            // resumed skips them but still launches the intent.
            if (bundle == null) {
                AdClickListener clickListener = this.overlayInfo.g;
                if (clickListener != null) {
                    clickListener.onAdClicked();
                }
                kf1 overlayCallback = this.overlayInfo.D;
                if (overlayCallback != null) {
                    overlayCallback.u();
                }
                // The extra defaults to true, so onOpened is skipped only when the starting intent
                // explicitly carries false.
                if (this.activity.getIntent() != null && this.activity.getIntent().getBooleanExtra("shouldCallOnOverlayOpened", true)) {
                    OverlayListener overlayListener = this.overlayInfo.h;
                    if (overlayListener != null) {
                        overlayListener.onOpened();
                    }
                }
            }
            ServiceRegistry.intentLauncher();
            LaunchIntentInfo launchInfo = this.overlayInfo.f;
            // A successful launch keeps this activity open until its next resume; a failed launch,
            // a null overlayInfo or an already-resumed state all reach the finish below.
            if (IntentLauncher.launch(this.activity, launchInfo, this.overlayInfo.n, launchInfo.launchOptions)) {
                return;
            }
        }
        this.activity.finish();
    }

    @Override
    public final void p() {
    }

    @Override
    public final void q() {
        if (this.activity.isFinishing()) {
            notifyClosedOnce();
        }
    }

    @Override
    public final void r() {
        OverlayListener overlayListener = this.overlayInfo.h;
        if (overlayListener != null) {
            overlayListener.onUserLeaveHint();
        }
    }

    @Override
    public final void y() {
    }
}
