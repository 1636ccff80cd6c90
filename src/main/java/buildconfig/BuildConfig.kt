/*
 * Code importing buildconfig.BuildConfig reads config.Defaults under that name, with no copy in
 * between.
 */
package buildconfig

typealias BuildConfig = config.Defaults
