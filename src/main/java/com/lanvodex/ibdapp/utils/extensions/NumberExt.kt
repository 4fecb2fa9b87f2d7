/*
 * Wraps a Double with BigDecimal.valueOf, which uses the double's decimal string form, before
 * StringUtils formats it.
 */
package com.lanvodex.ibdapp.utils.extensions

import com.lanvodex.ibdapp.utils.StringUtils
import java.math.BigDecimal

fun Double.toAmountDescription(): String = BigDecimal.valueOf(this).run {
    StringUtils.processNumber(this)
}
