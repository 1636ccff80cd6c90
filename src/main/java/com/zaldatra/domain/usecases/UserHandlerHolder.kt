/*
 * Wraps a single UserHandler and exposes it as a read-only property.
 */
package com.zaldatra.domain.usecases

import com.zaldatra.domain.core.UserHandler

class UserHandlerHolder(val userHandler: UserHandler)
