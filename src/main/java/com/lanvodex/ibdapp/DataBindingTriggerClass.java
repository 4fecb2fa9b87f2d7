/*
 * Declares an empty public class with no fields or methods.
 */
package com.lanvodex.ibdapp;

public class DataBindingTriggerClass {
}
