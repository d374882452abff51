/*
 * Exposes the public part of a key as a string, used for verifying.
 */
package com.github.rallara.hufu.api;

import java.io.Serializable;

/**
 * 公钥接口（密钥的公开信息）
 *
 * @see Signature
 */
public interface PublicKey extends Serializable {

    public String getPublicKey();

    @Override
    public String toString();

}
