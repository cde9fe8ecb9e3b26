/*
 * Each method opens one transaction on the given FragmentManager, applies its add, show or hide to
 * the fragments passed, and commits it.
 */
package com.dalmevio.rentcustomer.newcode.util;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

/**
 * Fragment的添加、显示与隐藏
 */
public class ActivityUtils {

    /**
     * All fragments go into the same container frameId in one transaction, so later show and hide
     * calls decide which one is visible.
     */
    public static void addFragmentToActivity(FragmentManager fragmentManager, int frameId, Fragment... fragments) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        for (Fragment fragment : fragments) {
            transaction.add(frameId, fragment);
        }
        // commit schedules the transaction instead of running it at once, and it throws if the
        // activity state was already saved.
        transaction.commit();
    }

    public static void showFragmentFromActivity(FragmentManager fragmentManager, Fragment fragment) {
        fragmentManager.beginTransaction().show(fragment).commit();
    }

    public static void hideFragmentFromActivity(FragmentManager fragmentManager, Fragment... fragments) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        for (Fragment fragment : fragments) {
            transaction.hide(fragment);
        }
        transaction.commit();
    }
}
