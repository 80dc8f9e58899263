// Stand-in for the host; not Minecraft or Forge code.
package net.minecraft.network;

import java.nio.ByteBuffer;
import java.util.Arrays;

/** A growable byte buffer with separate write and read positions. */
public class FriendlyByteBuf {
    private byte[] bytes = new byte[16];
    private int writerIndex;
    private int readerIndex;

    public FriendlyByteBuf writeFloat(float value) {
        if (writerIndex + 4 > bytes.length) bytes = Arrays.copyOf(bytes, bytes.length * 2);
        ByteBuffer.wrap(bytes, writerIndex, 4).putFloat(value);
        writerIndex += 4;
        return this;
    }

    public float readFloat() {
        if (readerIndex + 4 > writerIndex) throw new IndexOutOfBoundsException("readerIndex " + readerIndex + " past writerIndex " + writerIndex);
        float value = ByteBuffer.wrap(bytes, readerIndex, 4).getFloat();
        readerIndex += 4;
        return value;
    }
}
