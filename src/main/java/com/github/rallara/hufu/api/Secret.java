/*
 * Combines both key parts, so one object serves both sign and verify.
 */
package com.github.rallara.hufu.api;

/**
 * 类似公钥与私钥
 *
 * @see Signature
 */
public interface Secret extends PublicKey, PrivateKey {

    @Override
    public String getPublicKey();

    @Override
    public String getPrivateKey();

    @Override
    public String toString();

}
