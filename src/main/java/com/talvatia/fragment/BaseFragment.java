package com.talvatia.fragment;

import android.support.v4.app.Fragment;

/**
 * Base of the health module's pages; they are support fragments so that the module's pagers
 * (FragmentPagerItems) and fragment transactions can hold them.
 */
public class BaseFragment extends Fragment {
}
