/*
 * Hosts a single ListNewAppsFragment in a container layout and refreshes it each time the activity
 * resumes. The fragment instance is saved into the state bundle under the key
 * "NewAppsIntroFragment" and taken back from it on recreation, so both calls must use the same
 * key.
 */
package com.taldalia.game.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.selvero.palace.almost.R;
import com.taldalia.base.BaseActivity;

public class ListNewAppsActivity extends BaseActivity {
    public ListNewAppsFragment fragment;

    @Override
    public void initData() {

    }

    @Override
    public void initBase() {
        super.initBase();
    }

    @Override
    public void initViews() {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_container);
        if (savedInstanceState != null) {
            // On recreation the saved fragment is reused instead of building a new one, and
            // otherwise a new one is created with both flags true.
            fragment = (ListNewAppsFragment) getSupportFragmentManager().getFragment(savedInstanceState, "NewAppsIntroFragment");
        } else {
            boolean firstFragment = true, lastFragment = true;
            fragment = ListNewAppsFragment.newInstance(firstFragment, lastFragment);
        }
        // commitAllowingStateLoss lets the replace go ahead even if the state has already been
        // saved.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_main, fragment)
                .commitAllowingStateLoss();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including the first, so the fragment reloads whenever the activity
        // returns to the foreground.
        fragment.refreshData();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        getSupportFragmentManager().putFragment(outState, "NewAppsIntroFragment", fragment);
    }

    @Override
    public void showErrorView() {

    }

}
