/*
 * Accumulates the Java serialization of each appended object into one in-memory byte array, in
 * append order; build copies out whatever has been written so far.
 */
package com.github.rallara.hufu.api;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.io.UncheckedIOException;

/**
 * Bytes构造器<br>
 *
 * @see BytesSerializable
 */
public final class BytesBuilder {

    private final ByteArrayOutputStream out = new ByteArrayOutputStream(2048);

    private BytesBuilder() {
        super();
    }

    public static BytesBuilder newInstance() {
        return new BytesBuilder();
    }

    public BytesBuilder append(Object obj) {
        if (obj == null) {
            throw new NullPointerException();
        }

        // Each call opens a fresh stream, so every object starts with its own stream header. A
        // non-Serializable object fails here and is wrapped as UncheckedIOException.
        try (ObjectOutputStream objOutStream = new ObjectOutputStream(out)) {
            objOutStream.writeObject(obj);
            objOutStream.flush();
        } catch (IOException e) {
            throw new UncheckedIOException("Failed to serialize object of type: " + obj.getClass(), e);
        }

        return this;
    }

    public BytesBuilder appendIfPresent(Object obj) {
        return (obj == null) ? this : this.append(obj);
    }

    public byte[] build() {
        return out.toByteArray();
    }

}
