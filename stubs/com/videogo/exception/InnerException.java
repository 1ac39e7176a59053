// Stand-in for the Ezviz camera SDK: local (file/storage) failure.
package com.videogo.exception;

public class InnerException extends RuntimeException {
    public InnerException(String message) {
        super(message);
    }
}
