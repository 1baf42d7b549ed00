package com.ralbelio.duugeandroid;

import com.facebook.soloader.SoLoader;

/**
 * The app as the tests start it: Robolectric leaves the native library folder unset, which
 * SoLoader needs, so SoLoader runs in its test mode; then App starts as it does on a phone.
 */
public class TestApp extends App {
    @Override
    public void onCreate() {
        SoLoader.setInTestMode();
        super.onCreate();
    }
}
