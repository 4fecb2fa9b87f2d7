package com.lanvodex.ibdapp.listdetail;

import com.lanvodex.ibdapp.model.SotmBean;

/**
 * Callback that receives the stock whose element was expanded.
 */
public interface ExpandedListener {
	/**
	 * When an element is expanded, then call me.
	 * @param stock
	 */
	void onExpand(SotmBean.StocksBean stock);

}
