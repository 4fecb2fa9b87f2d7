/*
 * Three dialog variants, which set update-button visibility and the billing address.
 */
package com.lanvodex.ibdapp.main.graceperiod.presentation

enum class GracePeriodType {
    EWAM, EC3, EMOSAIC
}
