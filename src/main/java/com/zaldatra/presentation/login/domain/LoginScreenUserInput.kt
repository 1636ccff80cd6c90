/*
 * Raw username and password typed into the form, both empty by default.
 */
package com.zaldatra.presentation.login.domain

data class LoginScreenUserInput(
    val username: String = "",
    val password: String = "",
)
