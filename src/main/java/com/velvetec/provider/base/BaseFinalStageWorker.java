package com.velvetec.provider.base;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.ViewConfiguration;

import androidx.work.OneTimeWorkRequest;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

/**
 * Worker that passes a message built from its job id to a static method found at run time, then
 * succeeds with its input data unchanged.
 */
public class BaseFinalStageWorker extends Worker {
    /**
     * Creates an instance of the {@link OneTimeWorkRequest} for the worker, tagged with
     * {@code "BaseFinalStageWorker"} using {@link OneTimeWorkRequest.Builder#addTag(String)}.
     *
     * @return a {@code OneTimeWorkRequest}
     */
    public static OneTimeWorkRequest buildRequest() {
        return new OneTimeWorkRequest.Builder(BaseFinalStageWorker.class)
                .addTag("BaseFinalStageWorker").build();
    }

    /**
     * Creates an instance of {@link BaseFinalStageWorker}.
     *
     * @param context      the application context
     * @param workerParams the parameters that parametrize the worker
     */
    public BaseFinalStageWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @Override
    public Result doWork() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("BaseFinalStageWorker").append(" with jobID : ").append(this.getId());

        try {
            // The class and its getCode(String) method are looked up at run time, and the call's
            // return value is ignored.
            Object[] args = {stringBuilder.toString()};
            char c = (char) (ViewConfiguration.getJumpTapTimeout() >> 16);
            int i = 51 - TextUtils.indexOf("", '0', 0);
            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            ((Class<?>) com.velvetec.client.valueOf.CancelReason(c, i,
                    9408 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1)))
                    .getMethod("getCode", String.class).invoke(null, args);
        } catch (Throwable throwable) {
            // Unwrap the reflective invocation failure and rethrow the original cause.
            Throwable cause = throwable.getCause();
            // Any failure, including a checked exception, leaves doWork unwrapped and undeclared,
            // so success is never reported after a failed call.
            throw sneakyThrow(cause != null ? cause : throwable);
        }

        // The output data is the same as the input data.
        return Result.success(this.getInputData());
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased, so any Throwable is rethrown as is. The RuntimeException return type
        // lets callers write "throw sneakyThrow(...)".
        throw (T) thrown;
    }
}
