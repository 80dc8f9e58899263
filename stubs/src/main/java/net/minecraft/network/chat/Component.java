// Stand-in for the host; not Minecraft or Forge code.
package net.minecraft.network.chat;

public interface Component {
    static MutableComponent m_237115_(String key) { return new MutableComponent(key, null, new Object[0]); }
    static MutableComponent m_237110_(String key, Object... args) { return new MutableComponent(key, null, args); }
    static MutableComponent m_237113_(String text) { return new MutableComponent(null, text, new Object[0]); }

    String getString();

    MutableComponent m_6881_();
}
