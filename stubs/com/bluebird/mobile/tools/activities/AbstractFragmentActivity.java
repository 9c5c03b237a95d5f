package com.bluebird.mobile.tools.activities;

import androidx.fragment.app.FragmentActivity;

/**
 * Replacement for the maker's tools library (not served by any registry): the base activity of
 * every screen, a plain androidx FragmentActivity.
 */
public abstract class AbstractFragmentActivity extends FragmentActivity {
}
