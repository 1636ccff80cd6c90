/*
 * Two values naming an app state: Maintenance or Default.
 */
package com.zaldatra.domain.usecases

enum class AppState { Maintenance, Default }
