/*
 * Unchecked exception that only carries another throwable as its cause.
 */
package com.github.rallara.hufu.api;

public class SignatureException extends RuntimeException {

    public SignatureException(Throwable e) {
        super(e);
    }

}
