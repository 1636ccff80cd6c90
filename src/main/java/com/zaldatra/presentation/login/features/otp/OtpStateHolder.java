package com.zaldatra.presentation.login.features.otp;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * Holds the OTP screen state: the code starts empty, no error is set, verification starts Idle and
 * loading is off.
 */
public final class OtpStateHolder {
    public final MutableStateFlow<String> otpCode = StateFlowKt.MutableStateFlow("");
    public final MutableStateFlow<String> errorMessage = StateFlowKt.MutableStateFlow(null);
    /** The inline error under the field, as the screen names it: the same flow as errorMessage. */
    public final MutableStateFlow<String> errorText = errorMessage;
    public final MutableStateFlow<OtpVerificationState> verificationState =
            StateFlowKt.MutableStateFlow(OtpVerificationState.Idle.INSTANCE);
    public final MutableStateFlow<Boolean> isLoading = StateFlowKt.MutableStateFlow(false);
    /** Whether the "code sent" confirmation shows; set by a resend, cleared when it times out. */
    public final MutableStateFlow<Boolean> isDialogVisible = StateFlowKt.MutableStateFlow(false);
    /**
     * Starts at 60; remainingSeconds is built from this flow.
     */
    public final MutableStateFlow<Integer> resendCountdown = StateFlowKt.MutableStateFlow(60);
    public final StateFlow<Integer> remainingSeconds = FlowKt.asStateFlow(resendCountdown);

    public final void updateState(OtpVerificationState otpVerificationState){
        verificationState.setValue(otpVerificationState);
    }

}
