package com.github.rallara.hufu.api;

/**
 * 可序列化的
 *
 * @see Signature#sign(BytesSerializable, PrivateKey)
 * @see Signature#verify(BytesSerializable, String, PublicKey)
 */
@FunctionalInterface
public interface BytesSerializable {

    /**
     * Signing and verifying each call this, so it must return the same bytes for the same content
     * or verification fails.
     */
    public byte[] serialize();

}
