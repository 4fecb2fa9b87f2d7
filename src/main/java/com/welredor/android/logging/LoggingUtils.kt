package com.welredor.android.logging

/**
 * Logs the segments appended to an ad request
 *
 * @param logger           [Logger] used to log
 * @param segments          the segments to be logged
 * @param cohortType   the cohort type of the segments
 * @param activationType the type of activation
 */
internal fun logAppendedSegments(
    logger: Logger,
    segments: List<String>,
    cohortType: CohortType,
    activationType: ActivationType
) {
    // joinToString separates with ", ". An empty list yields an empty string, so the message names
    // the empty list instead.
    logger.i(message = {
        "Welredor ${cohortType.cohortName} appended to ${activationType.activationName} Ad request: ${
            segments.joinToString().ifEmpty { "${cohortType.cohortName} list is empty" }
        }"
    })
}
