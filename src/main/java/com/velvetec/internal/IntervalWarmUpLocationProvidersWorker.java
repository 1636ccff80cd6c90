/*
 * Pure and deterministic: the same seed and salt always give the same four words.
 */
package com.velvetec.internal;

/**
 * Seeds of the keystream of {@link WarmUpLocationProvidersWorker}. The SDK's own seed expansion is not
 * part of this build: this one spreads the two values over the four words with a Lehmer generator
 * modulo 2^31 - 1, so every word stays below 2^31 as the keystream's arithmetic needs.
 */
final class IntervalWarmUpLocationProvidersWorker {
    private IntervalWarmUpLocationProvidersWorker() {
    }

    static long[] valueOf(int seed, int salt) {
        long[] state = new long[4];
        // seed fills the high half and salt, read unsigned, fills the low half; floorMod keeps x
        // non-negative even for a negative seed.
        long x = Math.floorMod(((long) seed << 32) ^ (salt & 0xFFFFFFFFL), 2147483647L);
        for (int i = 0; i < state.length; i++) {
            // Seed 0 with salt 0 gives 1, then 48272.
            x = (x * 48271L + 1) % 2147483647L;
            state[i] = x;
        }
        return state;
    }
}
