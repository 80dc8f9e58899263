// Stand-in for the host; not Minecraft or Forge code.
package net.minecraft.world.level;

import java.util.HashMap;
import java.util.Map;

/** A level's boolean rules by key; a rule never set is false. */
public class GameRules {
    public static final Key f_46133_ = new Key("keepInventory");
    private final Map<Key, Boolean> values = new HashMap<>();

    public boolean m_46207_(Key key) { return values.getOrDefault(key, false); }

    /** Host: sets a rule, as the gamerule command does. */
    public void set(Key key, boolean value) { values.put(key, value); }

    public record Key(String id) {}
}
