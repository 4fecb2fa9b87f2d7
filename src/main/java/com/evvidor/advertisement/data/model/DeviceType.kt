/*
 * Each device's key carries two comma-separated targeting values, sent as the environment value.
 */
package com.evvidor.advertisement.data.model

enum class DeviceType(val key: String) {
    PHONE("androidphone,appview"), TABLET("androidtablet,appview")
}
