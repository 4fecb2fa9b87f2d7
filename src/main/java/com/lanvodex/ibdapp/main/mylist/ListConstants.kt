/*
 * Declares a single top-level constant, MAX_LIST_COUNT, fixed at 15.
 */
package com.lanvodex.ibdapp.main.mylist

const val MAX_LIST_COUNT = 15
