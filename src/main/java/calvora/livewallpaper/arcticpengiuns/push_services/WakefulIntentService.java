package calvora.livewallpaper.arcticpengiuns.push_services;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;

/**
 * An IntentService that keeps the device awake from the moment work is sent to it until
 * doWakefulWork has run, even when that throws.
 */
public abstract class WakefulIntentService extends IntentService {

    private static final String LOCK_NAME = WakefulIntentService.class.getName();
    /**
     * Static, so the lock taken in sendWakefulWork is the same one the service releases, even
     * though the two get different contexts.
     */
    private static PowerManager.WakeLock sLock;

    public WakefulIntentService(String _name) {
        super(_name);
    }

    protected abstract void doWakefulWork(Intent intent);

    /**
     * One partial wake lock for the process, counted once per piece of work sent.
     */
    static synchronized PowerManager.WakeLock getLock(Context _context) {
        // Created once. The method is synchronized so that two callers can never create two locks.
        if (sLock == null) {
            PowerManager powerManager = (PowerManager) _context.getSystemService(Context.POWER_SERVICE);
            sLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, LOCK_NAME);
        }
        return sLock;
    }

    /**
     * Takes the wake lock, then starts the service, which releases it once the work is done.
     */
    public static void sendWakefulWork(Context _context, Class<? extends WakefulIntentService> _service) {
        // The application context keeps the lock from holding on to a short-lived caller. The lock
        // is taken before startService so the device cannot sleep before the service runs.
        getLock(_context.getApplicationContext()).acquire();
        _context.startService(new Intent(_context, _service));
    }

    @Override
    protected final void onHandleIntent(Intent intent) {
        try {
            doWakefulWork(intent);
        } finally {
            PowerManager.WakeLock lock = getLock(getApplicationContext());
            // Releasing a lock that is not held throws.
            if (lock.isHeld()) {
                lock.release();
            }
        }
    }
}
