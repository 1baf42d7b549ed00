package com.ralbelio.duugeandroid.ui.home;

import com.ralbelio.duugeandroid.AppTestCase;

import org.junit.Before;

/** The home tab's tests: each starts with ButterKnife's click listeners open. */
public abstract class HomeTestCase extends AppTestCase {
    @Before
    public void openClicks() throws Exception {
        HomeHelp.openButterKnifeClicks();
    }
}
