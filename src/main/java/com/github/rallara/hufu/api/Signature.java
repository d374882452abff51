/*
 * Defines signing and verification over raw bytes, with signatures passed as strings. Every other
 * overload turns its input into bytes through IO or BytesSerializable and delegates to the two
 * abstract byte-array methods, so an implementation supplies only those. A checked IOException
 * from reading a file or stream is rethrown as UncheckedIOException.
 */
package com.github.rallara.hufu.api;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.io.UncheckedIOException;
import java.nio.ByteBuffer;
import java.nio.file.Path;

/**
 * 数字签名接口<br>
 * 使用私钥加密、公钥验签
 *
 * @see PublicKey
 * @see PrivateKey
 */
public interface Signature {

    /**
     * Every sign overload ends here, so the same content reached by any route is signed as the
     * same bytes.
     */
    public String sign(byte[] data, PrivateKey key);

    public default String sign(CharSequence chars, PrivateKey key) {
        return sign(IO.toBytes(chars), key);
    }

    /**
     * Consumes the stream to its end without closing it, so verifying the same content needs a
     * fresh stream.
     */
    public default String sign(InputStream inputStream, PrivateKey key) {
        try {
            return sign(IO.toBytes(inputStream), key);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public default String sign(File file, PrivateKey key) {
        try {
            return sign(IO.toBytes(file), key);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public default String sign(RandomAccessFile file, PrivateKey key) {
        try {
            return sign(IO.toBytes(file), key);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public default String sign(Path path, PrivateKey key) {
        try {
            return sign(IO.toBytes(path), key);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * Signs only the bytes from position to limit and leaves the position unchanged, so the same
     * buffer can then be passed to verify.
     */
    public default String sign(ByteBuffer buffer, PrivateKey key) {
        return sign(IO.toBytes(buffer), key);
    }

    /**
     * The signed bytes are whatever serialize returns, so verify must get an equal result for the
     * same object.
     */
    public default String sign(BytesSerializable serializable, PrivateKey key) {
        return sign(serializable.serialize(), key);
    }

    /**
     * Each verify overload converts its input exactly as its sign counterpart does, so matching
     * pairs agree.
     */
    public boolean verify(byte[] data, String signature, PublicKey key);

    public default boolean verify(CharSequence chars, String signature, PublicKey key) {
        return verify(IO.toBytes(chars), signature, key);
    }

    public default boolean verify(InputStream inputStream, String signature, PublicKey key) {
        try {
            return verify(IO.toBytes(inputStream), signature, key);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public default boolean verify(File file, String signature, PublicKey key) {
        try {
            return verify(IO.toBytes(file), signature, key);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public default boolean verify(RandomAccessFile file, String signature, PublicKey key) {
        try {
            return verify(IO.toBytes(file), signature, key);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public default boolean verify(Path path, String signature, PublicKey key) {
        try {
            return verify(IO.toBytes(path), signature, key);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public default boolean verify(ByteBuffer buffer, String signature, PublicKey key) {
        return verify(IO.toBytes(buffer), signature, key);
    }

    public default boolean verify(BytesSerializable serializable, String signature, PublicKey key) {
        return verify(serializable.serialize(), signature, key);
    }

}
