package com.dravirel.module.utils

/**
 * Keys of the "dravirel_preferences_version" file that remember the chosen backend environment.
 */
enum class PrefEnvironment(val value: String) {
    IS_ENVIRONMENT_SET("isEnvironmentSet"),
    ENVIRONMENT("environment")
}
