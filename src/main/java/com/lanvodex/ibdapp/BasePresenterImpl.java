/*
 * Requires each presenter to implement unSubscribe.
 */
package com.lanvodex.ibdapp;

public abstract class BasePresenterImpl {
    public abstract void unSubscribe();
}
