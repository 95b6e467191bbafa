/*
 * Maps a numeric view ID to a new fragment: 0 yields a new HomeFragment, and any other ID yields
 * null, which callers must handle.
 */
package com.norvavel.ule.member.base;

import android.support.v4.app.Fragment;

import com.norvavel.ule.member.ui.fragment.HomeFragment;

/**
 * 
 * @Description: 用于创建fragment
 *
 */
public class FragmentFactory {
	
	public static Fragment newInstance(int viewId) {
		Fragment fragment = null;
		switch (viewId) {
		case 0:
			fragment = new HomeFragment();
			break;

		default:
			break;
		}
		return fragment;
	}
}
