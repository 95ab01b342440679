package com.game.realmoneyplay.app.fragment;

import androidx.fragment.app.Fragment;

/**
 * Common base of the main screen's tab fragments.
 */
public abstract class BaseFragment extends Fragment {
}
