package com.syvetor.basis.base.activity;

import androidx.appcompat.app.AppCompatActivity;

/** Base of the app's own screens: the activity stack reports their titles. */
public abstract class BaseActivity extends AppCompatActivity {
}
