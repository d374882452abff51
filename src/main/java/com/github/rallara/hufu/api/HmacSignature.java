/*
 * Signs data with HMAC-SHA256, keyed by the bytes of the secret text, and returns the 32-byte tag
 * as Base64. Verify recomputes the tag with the public key, which for an HMAC secret is the same
 * string, and compares the two texts.
 */
package com.github.rallara.hufu.api;

import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * HMAC-SHA256数字签名<br>
 * 签名与验签使用同一密钥，签名为Base64文本
 *
 * @see HmacSecretFactory
 */
public class HmacSignature implements Signature {

    private static final String ALGORITHM = "HmacSHA256";

    @Override
    public String sign(byte[] data, PrivateKey key) {
        return mac(data, key.getPrivateKey());
    }

    /**
     * Compares the Base64 text in constant time, so a garbled signature gives false, not an
     * exception.
     */
    @Override
    public boolean verify(byte[] data, String signature, PublicKey key) {
        return MessageDigest.isEqual(IO.toBytes(mac(data, key.getPublicKey())), IO.toBytes(signature));
    }

    private static String mac(byte[] data, String key) {
        try {
            // A new Mac is obtained on every call, so no Mac state is shared between calls or
            // threads.
            final Mac mac = Mac.getInstance(ALGORITHM);
            mac.init(new SecretKeySpec(IO.toBytes(key), ALGORITHM));
            return Base64.getEncoder()
                    .encodeToString(mac.doFinal(data));
        } catch (GeneralSecurityException e) {
            // Checked crypto failures, such as an unavailable algorithm or a rejected key, are
            // rethrown as the unchecked SignatureException.
            throw new SignatureException(e);
        }
    }

}
