// Stand-in for uCrop's UCropActivity, only as the target of the app's crop intents (extras
// "filePath" and "outPath"). It crops nothing: it shows nothing and returns no result.
package com.yalantis.ucrop;

import android.app.Activity;

public class UCropActivity extends Activity {
}
