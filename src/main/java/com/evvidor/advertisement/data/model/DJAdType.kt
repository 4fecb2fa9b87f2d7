/*
 * Fixes a width and height for each ad type; for example, BANNER is 320 by 50.
 */
package com.evvidor.advertisement.data.model

enum class DJAdType(val width: Int, val height: Int) {
    BUTTON(120, 60),
    BANNER(320, 50),
    MEDIUM_RECTANGLE(300, 250),
    FULL_BLEED(390, 326),
    TABLET_FULL_BLEED(714, 326)
}
