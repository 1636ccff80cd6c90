/*
 * Holds an environment name string, which defaults to "PROD" when none is given.
 */
package app.config

data class EnvironmentName(val environmentName:String="PROD")
