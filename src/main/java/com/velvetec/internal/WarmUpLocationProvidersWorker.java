package com.velvetec.internal;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Reads the wrapped stream in fixed-size blocks, XORs each block with bytes taken from a state
 * that changes per block, and drops trailing padding from the final block. Mark and reset are not
 * supported.
 */
public final class WarmUpLocationProvidersWorker extends FilterInputStream {
    private final int blockSize;
    private byte[] buffer;
    private int bufferPos;
    private int bufferLimit;
    private short stateIndex;
    private long[] stateA;
    private long[] stateB;
    /**
     * Integer.MAX_VALUE means no byte has been read ahead yet; a negative value means the wrapped
     * stream has ended.
     */
    private int peekedByte = Integer.MAX_VALUE;

    public WarmUpLocationProvidersWorker(InputStream inputStream, int i, int i2, short s, int i3, int i4) {
        super(inputStream);
        // Clamped to 4..8, so 2 becomes 4 and 12 becomes 8; at most 8 keeps each byte shift within
        // one long.
        this.blockSize = Math.min(Math.max((int) s, 4), 8);
        this.buffer = new byte[this.blockSize];
        this.stateA = new long[4];
        this.stateB = new long[4];
        // Starting at the block end makes the first read fetch a block.
        this.bufferPos = this.blockSize;
        this.bufferLimit = this.blockSize;
        this.stateA = IntervalWarmUpLocationProvidersWorker.valueOf(i ^ i4, this.blockSize ^ i4);
        this.stateB = IntervalWarmUpLocationProvidersWorker.valueOf(i2 ^ i4, i3 ^ i4);
    }

    private int fillBuffer() throws IOException {
        int i;
        if (this.peekedByte == Integer.MAX_VALUE) {
            this.peekedByte = this.in.read();
        }
        if (this.bufferPos == this.blockSize) {
            this.buffer[0] = (byte) this.peekedByte;
            if (this.peekedByte < 0) {
                // An empty stream, or a read after a final block whose padding byte is 0, throws
                // here instead of returning -1.
                throw new IllegalStateException("unexpected block size");
            }
            i = 1;
            do {
                int read = this.in.read(this.buffer, i, this.blockSize - i);
                if (read <= 0) {
                    break;
                }
                i += read;
            } while (i < this.blockSize);
            if (i < this.blockSize) {
                // Input length must be a whole number of blocks.
                throw new IllegalStateException("unexpected block size");
            }
            advanceState();
            // Reading one byte ahead shows whether this block is the last. For example, with block
            // size 8 and a last byte of 3, only 5 bytes are returned.
            this.peekedByte = this.in.read();
            this.bufferPos = 0;
            // The last byte of the final block holds the padding length.
            this.bufferLimit = this.peekedByte < 0 ? this.blockSize - (this.buffer[this.blockSize - 1] & 255) : this.blockSize;
        }
        return this.bufferLimit;
    }

    private void advanceState() {
        long carry = this.stateB[(this.stateIndex + 2) % 4];
        long j = (2147483085L * this.stateA[this.stateIndex % 4]) + carry;
        this.stateB[(this.stateIndex + 3) % 4] = ((this.stateA[(this.stateIndex + 3) % 4] * 2147483085L) + carry) / 2147483647L;
        this.stateA[(this.stateIndex + 3) % 4] = j % 2147483647L;
        for (int i = 0; i < this.blockSize; i++) {
            byte[] bArr = this.buffer;
            bArr[i] = (byte) ((this.buffer[i] ^ ((byte) ((this.stateA[this.stateIndex] >> (i << 3)) & 255))) & 255);
        }
        this.stateIndex = (short) ((this.stateIndex + 1) % 4);
    }

    @Override
    public final int available() throws IOException {
        fillBuffer();
        return this.bufferLimit - this.bufferPos;
    }

    @Override
    public final boolean markSupported() {
        return false;
    }

    @Override
    public final int read() throws IOException {
        fillBuffer();
        if (this.bufferPos >= this.bufferLimit) {
            return -1;
        }
        byte[] bArr = this.buffer;
        int i = this.bufferPos;
        this.bufferPos = i + 1;
        return bArr[i] & 255;
    }

    @Override
    public final int read(byte[] bArr, int i, int i2) throws IOException {
        int i3 = i + i2;
        for (int i4 = i; i4 < i3; i4++) {
            fillBuffer();
            if (this.bufferPos >= this.bufferLimit) {
                // Returns the count copied so far, or -1 if nothing was copied.
                return i4 == i ? -1 : i2 - (i3 - i4);
            }
            byte[] bArr2 = this.buffer;
            int i5 = this.bufferPos;
            this.bufferPos = i5 + 1;
            bArr[i4] = bArr2[i5];
        }
        return i2;
    }

    @Override
    public final long skip(long j) throws IOException {
        long j2 = 0;
        // Skips by single reads, so it obeys the same padding and end rules as read().
        while (j2 < j && read() != -1) {
            j2++;
        }
        return j2;
    }
}
