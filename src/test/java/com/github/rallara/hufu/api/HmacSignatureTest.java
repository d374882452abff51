/*
 * Exercises HmacSignature with HmacSecretFactory keys across string, byte array, stream, file,
 * ByteBuffer and BytesSerializable inputs. Each test signs with a random secret made for that test
 * instance. It checks that verify accepts the matching data and rejects changed data, keys or
 * signatures. A JUnit TemporaryFolder supplies the scratch files.
 */
package com.github.rallara.hufu.api;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.RandomAccessFile;
import java.io.UncheckedIOException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Random;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class HmacSignatureTest {

    private final Signature signature = new HmacSignature();

    private final SecretFactory factory = new HmacSecretFactory();

    /**
     * JUnit builds a new instance per test, so each test gets its own random secret.
     */
    private final Secret secret = factory.createRandom();

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private static byte[] randomBytes(int length) {
        final byte[] bytes = new byte[length];
        // Seeding with the length makes the output repeatable: the same length always yields the
        // same array.
        new Random(length).nextBytes(bytes);
        return bytes;
    }

    @Test
    public void randomSecretsDifferAndOnlyTheSignerVerifies() {
        final Secret other = factory.createRandom();
        assertNotEquals(secret.toString(), other.toString());
        final String sign = signature.sign("data", secret);
        assertTrue(signature.verify("data", sign, secret));
        // A signature made with one key must fail under a different key because the HMAC tags
        // differ.
        assertFalse(signature.verify("data", sign, other));
    }

    @Test
    public void secretFromStringVerifiesWithTheSameString() {
        final Secret fromString = factory.createFromString("my secret");
        assertEquals("my secret", fromString.toString());
        final String sign = signature.sign("data", fromString);
        // A fresh secret from the same string verifies, showing the key depends only on its text.
        assertTrue(signature.verify("data", sign, factory.createFromString("my secret")));
    }

    @Test
    public void bytesVerifyOnlyUnchanged() {
        final byte[] data = randomBytes(100);
        final String sign = signature.sign(data, secret);
        assertTrue(signature.verify(data, sign, secret));
        // Swapping the first character between 'A' and 'B' always changes it, so the text no
        // longer matches and verify must return false.
        final String changedSign = (sign.charAt(0) == 'A' ? 'B' : 'A') + sign.substring(1);
        assertFalse(signature.verify(data, changedSign, secret));
        // Changing one data byte changes the HMAC, so the unchanged signature must now fail.
        data[0]++;
        assertFalse(signature.verify(data, sign, secret));
    }

    @Test
    public void textVerifiesAsItsUtf8Bytes() {
        final String text = "数字签名 ü";
        final String sign = signature.sign(text, secret);
        // Signing a String must match signing its UTF-8 bytes; the Chinese characters and 'ü' take
        // multi-byte sequences, so another charset would give different bytes.
        assertTrue(signature.verify(text.getBytes(StandardCharsets.UTF_8), sign, secret));
    }

    @Test
    public void streamIsReadToItsEndAndLeftOpen() {
        final byte[] data = randomBytes(10000);
        final boolean[] closed = {false};
        // close is overridden only to record whether it is called; sign must leave the stream
        // open.
        final ByteArrayInputStream in = new ByteArrayInputStream(data) {

            @Override
            public void close() {
                closed[0] = true;
            }

        };
        // The tag matches the array's only if sign reads all 10000 bytes through to the end of the
        // stream.
        assertTrue(signature.verify(data, signature.sign(in, secret), secret));
        assertFalse(closed[0]);
    }

    @Test
    public void fileTypesGiveOneSignatureAndMissingFileThrows() throws Exception {
        final File file = folder.newFile();
        Files.write(file.toPath(), randomBytes(5000));
        final String sign = signature.sign(file, secret);
        // A File and its Path must produce the same signature.
        assertEquals(sign, signature.sign(file.toPath(), secret));
        try (RandomAccessFile randomAccessFile = new RandomAccessFile(file, "r")) {
            assertEquals(sign, signature.sign(randomAccessFile, secret));
            // Verifying right after signing through the same handle passes only if verify still
            // sees all 5000 bytes after sign has read them.
            assertTrue(signature.verify(randomAccessFile, sign, secret));
        }
        assertThrows(UncheckedIOException.class,
                () -> signature.sign(new File(folder.getRoot(), "missing"), secret));
    }

    @Test
    public void bufferVerifiesAsItsBytes() {
        final byte[] data = randomBytes(100);
        assertTrue(signature.verify(data, signature.sign(ByteBuffer.wrap(data), secret), secret));
        // A direct buffer with capacity 200 holds 100 bytes; flipping sets the limit to 100, so
        // only those bytes count.
        final ByteBuffer flipped = ByteBuffer.allocateDirect(200);
        flipped.put(data).flip();
        final String signed = signature.sign(flipped, secret);
        // Signing must not consume the buffer: position stays 0, so the same bytes can be read
        // again.
        assertEquals(0, flipped.position());
        // A read-only view keeps the same position and limit, so it covers the same 100 bytes.
        assertTrue(signature.verify(flipped.asReadOnlyBuffer(), signed, secret));
        assertTrue(signature.verify(data, signed, secret));
    }

    @Test
    public void serializableVerifiesAndBuilderRules() {
        // appendIfPresent(null) must add nothing; the serialized bytes are compared below with a
        // builder holding only "name".
        final BytesSerializable serializable = () -> BytesBuilder.newInstance()
                .append("name")
                .appendIfPresent(null)
                .build();
        assertTrue(signature.verify(serializable, signature.sign(serializable, secret), secret));
        assertArrayEquals(BytesBuilder.newInstance().append("name").build(), serializable.serialize());
        // append rejects null with NullPointerException, and a plain Object with
        // UncheckedIOException.
        assertThrows(NullPointerException.class, () -> BytesBuilder.newInstance().append(null));
        assertThrows(UncheckedIOException.class, () -> BytesBuilder.newInstance().append(new Object()));
    }

}
