package com.pribelio.laazyvidsplit;

import android.app.Activity;

/**
 * Base of the editor's screens.
 */
public class BaseCompatActivity extends Activity {
}
