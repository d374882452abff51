package com.github.rallara.hufu.api;

/**
 * HMAC密钥<br>
 * 同一字符串既是公钥也是私钥
 *
 * @see HmacSecretFactory
 */
final class HmacSecret implements Secret {

    private static final long serialVersionUID = 1L;

    private final String secret;

    HmacSecret(String secret) {
        this.secret = secret;
    }

    @Override
    public String getPublicKey() {
        return secret;
    }

    @Override
    public String getPrivateKey() {
        return secret;
    }

    /**
     * SecretFactory.createFromString gives the same key back from this text.
     */
    @Override
    public String toString() {
        return secret;
    }

}
