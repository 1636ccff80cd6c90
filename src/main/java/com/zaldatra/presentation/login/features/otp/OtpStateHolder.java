package com.zaldatra.presentation.login.features.otp;

import kotlinx.coroutines.flow.StateFlowImpl;
import kotlinx.coroutines.flow.f_2;
import kotlinx.coroutines.flow.g0_2;
import kotlinx.coroutines.flow.m1_2;

/**
 * Holds the OTP screen state: the code starts empty, no error is set, verification starts Idle and
 * loading is off.
 */
public final class OtpStateHolder {
    public final StateFlowImpl<String> otpCode = g0_2.a("");
    public final StateFlowImpl<String> errorMessage = g0_2.a(null);
    public final StateFlowImpl<OtpVerificationState> verificationState =
            g0_2.a(OtpVerificationState.Idle.INSTANCE);
    public final StateFlowImpl<Boolean> isLoading = g0_2.a(false);
    /**
     * Starts at 60; remainingSeconds is built from this flow.
     */
    public final StateFlowImpl<Integer> resendCountdown = g0_2.a(60);
    public final m1_2 remainingSeconds = f_2.b(resendCountdown);

    public final void updateState(OtpVerificationState otpVerificationState){
        verificationState.setValue(otpVerificationState);
    }

}
