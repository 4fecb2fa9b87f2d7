/*
 * Empty common base for dialog fragments; it adds nothing to AppCompatDialogFragment.
 */
package com.lanvodex.ibdapp;

import androidx.appcompat.app.AppCompatDialogFragment;

public class BaseDialogFragment extends AppCompatDialogFragment {
}
