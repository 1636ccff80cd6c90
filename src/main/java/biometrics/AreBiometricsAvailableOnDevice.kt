package biometrics

import android.content.Context

/**
 * Holds the context through which the easter egg asks whether the device can use biometrics.
 */
class AreBiometricsAvailableOnDevice(val context: Context)
