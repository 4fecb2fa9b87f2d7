package com.lanvodex.ibdapp.model;

/**
 * Reply of the market direction request. No screen reads its content.
 */
public class MarketDirectionBean {
}
