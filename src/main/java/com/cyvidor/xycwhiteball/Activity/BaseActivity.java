package com.cyvidor.xycwhiteball.Activity;

import android.support.v7.app.AppCompatActivity;

/**
 * Base of every screen.
 */
public class BaseActivity extends AppCompatActivity {
}
