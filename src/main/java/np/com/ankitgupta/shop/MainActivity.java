/*
 * Launches the Trusted Web Activity only after an update check. A worker thread fetches update
 * info, then posts back to the main thread, which either shows an update dialog or launches. A
 * 3.5-second timer launches anyway if the check is slow, and the started flag lets only the first
 * of these paths act.
 */
package np.com.ankitgupta.shop;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.google.androidbrowserhelper.trusted.LauncherActivity;

public class MainActivity extends LauncherActivity {
    /**
     * Set when a launch or the dialog begins, so a later timer or check result does nothing.
     */
    private boolean started;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On recreation, the check and timer are not started again.
        if(savedInstanceState != null) {
            return;
        }

        Handler handler = new Handler(Looper.getMainLooper());
        // Launch anyway if the update check takes too long.
        handler.postDelayed(this::open, 3500);
        new Thread(() -> {
            UpdateChecker.Update update = UpdateChecker.fetch(BuildConfig.UPDATE_URL, BuildConfig.APP_KEY);
            handler.post(() -> {
                // Example: versionCode 4 against VERSION_CODE 3 offers the update, unless the
                // timer already launched.
                if(update != null && update.versionCode > BuildConfig.VERSION_CODE && !started && !isFinishing()) {
                    offer(update);
                } else {
                    open();
                }
            });
        }).start();
    }

    private void open() {
        if(started || isFinishing()) {
            return;
        }
        started = true;
        launchTwa();
    }

    private void offer(UpdateChecker.Update update) {
        // Stops the pending timer from launching behind the dialog.
        started = true;
        new AlertDialog.Builder(this)
            .setTitle("New version · नया वर्ज़न")
            .setMessage("A better version of this app is ready. Tap Update, then tap Open and Install when the download finishes. Your data is safe.\n\nऐप का नया वर्ज़न तैयार है। Update दबाएँ, डाउनलोड होने पर Open और Install दबाएँ। आपका डेटा सुरक्षित है।" + (update.notes.isEmpty() ? "" : "\n\n" + update.notes))
            .setCancelable(false)
            .setPositiveButton("Update", (dialog, which) -> download(update))
            .setNegativeButton("Later", (dialog, which) -> openAfterDialog())
            .show();
    }

    private void download(UpdateChecker.Update update) {
        try {
            // Opens the update URL in another app; on success this activity finishes without
            // launching.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(update.url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            finish();
        } catch(Exception error) {
            openAfterDialog();
        }
    }

    private void openAfterDialog() {
        // Clears the flag set in offer so open proceeds.
        started = false;
        open();
    }

    @Override
    protected boolean shouldLaunchImmediately() {
        // Holds the launch until open calls launchTwa.
        return false;
    }
}
