package com.lanvodex.ibdapp.main;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationBarView;

/**
 * Turns off the bottom bar's shifting mode, in which only the selected item shows its label and
 * the items move when the selection changes: every item keeps its label and its place.
 */
public class BottomNavigationViewHelper {

    public static void disableShiftMode(BottomNavigationView view) {
        view.setLabelVisibilityMode(NavigationBarView.LABEL_VISIBILITY_LABELED);
        view.setItemHorizontalTranslationEnabled(false);
    }
}
