package signer

import appstate.AppState
import com.zaldatra.domain.core.AndroidBase64Coder

/**
 * What the gateway JWT is made of: the app state it carries, the environment's secret that signs it
 * and the coder of its parts.
 */
class AppStateSigner(val appState: AppState, val secret: String, val base64Coder: AndroidBase64Coder = AndroidBase64Coder)
