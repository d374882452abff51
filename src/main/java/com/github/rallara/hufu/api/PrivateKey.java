/*
 * Exposes the private part of a key as a string, used for signing.
 */
package com.github.rallara.hufu.api;

import java.io.Serializable;

/**
 * 私钥接口（密钥的私有信息）
 *
 * @see Signature
 */
public interface PrivateKey extends Serializable {

    public String getPrivateKey();

    @Override
    public String toString();

}
