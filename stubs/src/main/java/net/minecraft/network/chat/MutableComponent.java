// Stand-in for the host; not Minecraft or Forge code.
package net.minecraft.network.chat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.locale.Language;

/** A translatable key or a literal text, with arguments, formats and appended siblings. */
public class MutableComponent implements Component {
    private final String key;
    private final String literal;
    private final Object[] args;
    private final List<ChatFormatting> formats = new ArrayList<>();
    private final List<Component> siblings = new ArrayList<>();

    MutableComponent(String key, String literal, Object[] args) {
        this.key = key;
        this.literal = literal;
        this.args = args;
    }

    public String getKey() { return key; }
    public List<ChatFormatting> getFormats() { return formats; }

    public MutableComponent m_130940_(ChatFormatting f) { formats.add(f); return this; }
    public MutableComponent m_130944_(ChatFormatting... f) { formats.addAll(Arrays.asList(f)); return this; }
    public MutableComponent m_7220_(Component c) { siblings.add(c); return this; }

    @Override
    public MutableComponent m_6881_() {
        MutableComponent c = new MutableComponent(key, literal, args);
        c.formats.addAll(formats);
        c.siblings.addAll(siblings);
        return c;
    }

    @Override
    public String getString() {
        StringBuilder sb = new StringBuilder();
        if (literal != null) {
            sb.append(literal);
        } else {
            String pattern = Language.getOrDefault(key);
            Object[] shown = Arrays.stream(args).map(a -> a instanceof Component c ? c.getString() : a).toArray();
            try {
                // String.format accepts any specifier, where Minecraft's translation takes only %s
                // forms.
                sb.append(String.format(pattern, shown));
            } catch (java.util.IllegalFormatException e) {
                sb.append(pattern);
            }
        }
        siblings.forEach(s -> sb.append(s.getString()));
        return sb.toString();
    }

    /**
     * Gives the rendered text here; Minecraft's toString gives a debug form of contents, style and
     * siblings.
     */
    @Override
    public String toString() { return getString(); }
}
