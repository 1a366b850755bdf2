/*
 * Robolectric tests that start MainActivity, wait for the latest alert dialog, click one of its
 * buttons and check the data URL of the next activity started.
 */
package np.com.ankitgupta.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Robolectric.setupActivity;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * JUnit makes a new test instance per test method, so each test gets a freshly set-up
     * activity.
     */
    private final MainActivity activity = setupActivity(MainActivity.class);

    private void assertClickViews(int button, String url) throws InterruptedException {
        // Polls up to 200 times, 20 ms apart (about 4 seconds), idling the main looper each time
        // so a dialog shown from a posted task can appear.
        for(int i = 0; i < 200 && ShadowAlertDialog.getLatestAlertDialog() == null; i++) {
            Thread.sleep(20);
            shadowOf(activity.getMainLooper()).idle();
        }
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        // Runs the tasks queued by the click before the started intent is read.
        shadowOf(activity.getMainLooper()).idle();
        assertEquals(url, shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void laterOpensTheWebApp() throws Exception {
        assertClickViews(AlertDialog.BUTTON_NEGATIVE, "https://lenadena.example/");
    }

    @Test
    public void updateViewsTheDownloadAndFinishes() throws Exception {
        assertClickViews(AlertDialog.BUTTON_POSITIVE, "https://lenadena.example/4.apk");
        assertTrue(activity.isFinishing());
    }
}
