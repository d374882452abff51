/*
 * Makes HMAC secrets either from 32 random bytes encoded as Base64 text or by wrapping a given
 * string unchanged.
 */
package com.github.rallara.hufu.api;

import java.security.SecureRandom;
import java.util.Base64;

/**
 * HMAC密钥工厂<br>
 * 随机密钥为32字节的Base64文本
 *
 * @see HmacSignature
 */
public class HmacSecretFactory implements SecretFactory {

    private final SecureRandom random = new SecureRandom();

    @Override
    public Secret createRandom() {
        // 32 bytes encode to 44 Base64 characters, ending in one '=' pad.
        final byte[] bytes = new byte[32];
        random.nextBytes(bytes);
        return new HmacSecret(Base64.getEncoder().encodeToString(bytes));
    }

    @Override
    public Secret createFromString(String string) {
        return new HmacSecret(string);
    }

}
