package com.evvidor.advertisement.util

/**
 * Layouts of a section's list, each with its own ad spacing in [SectionAdPlacementStrategy].
 */
enum class AdPlacementType {
    WhatsNews,
    TypeOne,
    TypeTwo,
    ITP,
    Unknown
}
