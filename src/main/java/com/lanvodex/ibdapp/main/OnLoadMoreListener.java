package com.lanvodex.ibdapp.main;

/**
 * Define On Load More Listener Interface
 * Listen another page load
 */
public interface OnLoadMoreListener {
    /**
     * Invoked to request the next page of results.
     */
    void onLoadMore();
}
