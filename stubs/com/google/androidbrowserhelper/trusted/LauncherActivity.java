// Stand-in for Android Browser Helper.
package com.google.androidbrowserhelper.trusted;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

public class LauncherActivity extends Activity {
    protected boolean shouldLaunchImmediately() {
        return true;
    }

    protected void launchTwa() {
        String url = getPackageManager().resolveActivity(getIntent(), PackageManager.GET_META_DATA)
            .activityInfo.metaData.getString("android.support.customtabs.trusted.DEFAULT_URL");
        // Starts a plain view intent; the library launches a Trusted Web Activity.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        finish();
    }
}
