/*
 * Hilt entry point, installed in FragmentComponent, through which a ShoppingFragment's @Inject
 * fields such as loginClient are filled.
 */
package com.lanvodex.ibdapp.shopping;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = ShoppingFragment.class
)
public interface ShoppingFragment_GeneratedInjector {
  void injectShoppingFragment(ShoppingFragment shoppingFragment);
}
