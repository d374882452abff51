/*
 * Reads the whole content of each supported source into a new byte array, encoding text as UTF-8.
 * This lets every Signature overload reach its byte-array form, and IOExceptions pass to the
 * caller.
 */
package com.github.rallara.hufu.api;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

final class IO {

    private IO() {
        super();
    }

    static byte[] toBytes(CharSequence charSequence) {
        return charSequence.toString()
                .getBytes(StandardCharsets.UTF_8);
    }

    static byte[] toBytes(InputStream inputStream) throws IOException {
        // read until end of stream; available() only reports what is buffered right now
        final ByteArrayOutputStream out = new ByteArrayOutputStream();
        final byte[] buffer = new byte[4096];
        int n;
        // The loop ends only when read returns -1 at end of stream. The stream is not closed here.
        while ((n = inputStream.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    static byte[] toBytes(File file) throws IOException {
        return Files.readAllBytes(file.toPath());
    }

    static byte[] toBytes(RandomAccessFile randomAccessFile) throws IOException {
        final byte[] bytes = new byte[(int) randomAccessFile.length()];
        // Seeking to 0 reads the whole file whatever the current file pointer is. The pointer is
        // left at the end of the file.
        randomAccessFile.seek(0);
        randomAccessFile.readFully(bytes);
        return bytes;
    }

    static byte[] toBytes(Path path) throws IOException {
        return Files.readAllBytes(path);
    }

    /**
     * The bytes from position to limit; the buffer's own position is left as it was.
     */
    static byte[] toBytes(ByteBuffer buffer) {
        final byte[] bytes = new byte[buffer.remaining()];
        // duplicate shares the content but has its own position. For example, position 2 and limit
        // 10 give 8 bytes, and the original stays at 2.
        buffer.duplicate().get(bytes);
        return bytes;
    }

}
