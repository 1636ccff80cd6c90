/*
 * Keeps the login repository and brand info together for login code.
 */
package login

import app.config.BrandInfo
import com.zaldatra.presentation.login.data.LoginRepository

internal class LoginState(val loginRepository: LoginRepository, val brandInfo: BrandInfo)
