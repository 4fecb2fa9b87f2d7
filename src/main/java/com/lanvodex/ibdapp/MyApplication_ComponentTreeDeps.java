package com.lanvodex.ibdapp;

/**
 * Empty final class with no members, state or behavior.
 */
public final class MyApplication_ComponentTreeDeps {
}
