package com.pridarix.lib.common.ui;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Root of the common-library activities (BarActivity builds its layout and header on it).
 */
public class BaseActivity extends AppCompatActivity {
}
