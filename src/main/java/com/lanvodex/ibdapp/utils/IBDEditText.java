/*
 * Edit text that pairs with a separate error view, named by a styleable attribute, and reports
 * errors by swapping its background. setError shows that view and the error background without
 * displaying the message or icon, and any text change hides them again. The error view is looked
 * up in the parent at construction when possible, otherwise on first attach.
 */
package com.lanvodex.ibdapp.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.appcompat.widget.AppCompatEditText;

import com.lanvodex.ibdapp.R;

public class IBDEditText extends AppCompatEditText {
    private View errorView;
    /**
     * -99 marks that no error view id was given; the attribute lookup uses the same value as its
     * default.
     */
    private int errorViewId = -99;

    public IBDEditText(Context context) {
        super(context);
        init(context);
    }

    public IBDEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public IBDEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.IBDEditText);

        // Index 0 is the first attribute of the IBDEditText styleable.
        int id = a.getResourceId(0, -99);
        if (id != -99) {
            // The lookup only works if a parent already exists. Otherwise it is repeated once the
            // view is attached, unless setErrorView is called first.
            errorViewId = id;
            ViewParent parent =  getParent();
            if (parent != null) {
                errorView = ((ViewGroup) parent).findViewById(id);
            }
        }
        a.recycle();
        // Also registers the text watcher and applies the normal background.
        init(context);
    }

    private void init(Context context) {
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                hideError();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Every new field starts in the normal state, with any known error view hidden.
        hideError();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        ViewParent parent = getParent();
        // Resolves only once: an error view already found, or set through setErrorView, is kept,
        // and a newly found view starts hidden.
        if (errorView == null && errorViewId != -99 && parent instanceof ViewGroup) {
            errorView = ((ViewGroup) parent).findViewById(errorViewId);
            if (errorView != null) {
                errorView.setVisibility(GONE);
            }
        }
    }

    public View getErrorView() {
        return errorView;
    }

    public void setErrorView(View errorView) {
        this.errorView = errorView;
        // Hiding straight away means a newly attached error view starts hidden and the field shows
        // the normal background.
        hideError();
    }

    @Override
    public void setError(CharSequence error, Drawable icon) {
        showError();
    }

    @Override
    public void setError(CharSequence error) {
        showError();
    }

    private void hideError() {
        if (this.errorView != null) {
            this.errorView.setVisibility(GONE);
        }

        this.setBackgroundResource(R.drawable.bg_edit_login_normal);
    }

    private void showError() {
        if (this.errorView != null) {
            this.errorView.setVisibility(View.VISIBLE);
        }

        this.setBackgroundResource(R.drawable.bg_edit_login_error);
    }
}
