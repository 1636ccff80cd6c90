package com.velvetec.client;

/** Stand-in (stubs/velvetec): a request the SDK refuses at once, with its {@link Error}. */
public class VelveTecClientException extends Exception {
    private final Error code;

    public VelveTecClientException(Error code, String message) {
        super(code + " (" + code.getCode() + "): " + message);
        this.code = code;
    }

    public Error getCode() {
        return code;
    }
}
