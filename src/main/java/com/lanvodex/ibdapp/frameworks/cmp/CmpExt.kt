/*
 * Looks up a vendor's consent by id, using the default when absent.
 */
package com.lanvodex.ibdapp.frameworks.cmp

import com.sourcepoint.cmplibrary.model.exposed.Consentable

fun List<Consentable?>.consentOrDefault(key : String?, defaultValue : Boolean) : Boolean =
    firstOrNull { it?.id == key }?.consented ?: defaultValue
