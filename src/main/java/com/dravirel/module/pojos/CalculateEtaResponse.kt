package com.dravirel.module.pojos

/**
 * The promised delivery time in minutes (`calculatePromiseTime`).
 */
class CalculateEtaResponse {
    var promiseTime: Int = 0
}
