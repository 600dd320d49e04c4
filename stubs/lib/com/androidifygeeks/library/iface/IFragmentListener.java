package com.androidifygeeks.library.iface;

import androidx.fragment.app.Fragment;

/**
 * Stand-in for the tab library's IFragmentListener (com.androidifygeeks.library), which no registry
 * serves: the callbacks MediaActivity overrides.
 */
public interface IFragmentListener {
    void onFragmentViewCreated(Fragment fragment);

    void onFragmentAttached(Fragment fragment);

    void onFragmentDetached(Fragment fragment);
}
