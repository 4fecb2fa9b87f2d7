/*
 * A full-screen dialog that loads one image URL into a web view with pinch zoom, plus a close
 * button that dismisses it. newInstance stores the URL in the arguments bundle, and onCreateView
 * reads it back after ButterKnife has bound the views. A fragment not made through newInstance has
 * no arguments, so requireArguments throws. onDestroyView destroys the web view and then releases
 * the bindings.
 */
package com.lanvodex.ibdapp.newsarticle.presenter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lanvodex.ibdapp.R;

/**
 * Shows one of an article's images full screen in a web view, where it can be zoomed by pinching.
 */
public class ArticleImageViewerFragment extends DialogFragment {

    /**
     * newInstance writes the URL under this key and onCreateView reads it back, so both sides must
     * use this same constant.
     */
    private static final String IMAGE_URL = "imageUrl";

    @BindView(R.id.articleImageViewer_webView)
    WebView articleImageWebView;
    @BindView(R.id.articleImageViewer_closeBtn)
    ImageButton closeImageButton;

    private Unbinder unbinder;

    public static ArticleImageViewerFragment newInstance(String imageUrl) {
        ArticleImageViewerFragment fragment = new ArticleImageViewerFragment();
        Bundle args = new Bundle();
        args.putString(IMAGE_URL, imageUrl);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fullscreen black theme with no title makes the dialog cover the whole screen instead
        // of showing as a centred window.
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_article_image_viewer, container, false);
        // This must run before articleImageWebView and closeImageButton are used below, because
        // both fields are null until it does.
        unbinder = ButterKnife.bind(this, view);

        WebSettings settings = articleImageWebView.getSettings();
        // The whole image fits the screen at first, and pinching zooms into it.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setBuiltInZoomControls(true);
        // Pinching still zooms through the built-in controls, but the on-screen zoom buttons stay
        // hidden.
        settings.setDisplayZoomControls(false);
        articleImageWebView.loadUrl(requireArguments().getString(IMAGE_URL));

        closeImageButton.setOnClickListener(v -> dismiss());
        return view;
    }

    @Override
    public void onDestroyView() {
        // The web view is destroyed before unbind, because unbind clears the field that refers to
        // it.
        articleImageWebView.destroy();
        unbinder.unbind();
        super.onDestroyView();
    }
}
