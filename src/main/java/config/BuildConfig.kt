/*
 * Makes config.BuildConfig another name for Defaults; no new type is created.
 */
package config

typealias BuildConfig = Defaults
