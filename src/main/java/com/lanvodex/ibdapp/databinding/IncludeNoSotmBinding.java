/*
 * Wraps the include_no_sotm layout, whose root is a LinearLayout and whose children are not
 * referenced, so the binding exposes only that root.
 */
package com.lanvodex.ibdapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanvodex.ibdapp.R;

public final class IncludeNoSotmBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    private IncludeNoSotmBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    
    public static IncludeNoSotmBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    
    public static IncludeNoSotmBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching and adds the view afterwards, so the layout root is returned
        // rather than the parent; attachToParent true with a null parent throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.include_no_sotm, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    
    public static IncludeNoSotmBinding bind(@NonNull View rootView) {

        // The @NonNull annotation is not enforced at run time, hence the explicit check; a root
        // that is not a LinearLayout fails the cast with ClassCastException.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new IncludeNoSotmBinding((LinearLayout) rootView);
    }
}
