// Stand-in for the host; not Minecraft or Forge code.
package net.minecraftforge.registries;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

/** One registry: ids to values, in registration order. */
public class ForgeRegistry<V> implements IForgeRegistry<V> {
    private static final Map<ResourceKey<?>, ForgeRegistry<?>> BY_KEY = new LinkedHashMap<>();
    private final Map<ResourceLocation, V> values = new LinkedHashMap<>();
    private final Map<V, ResourceLocation> keys = new HashMap<>();

    public ForgeRegistry(String name) {
        BY_KEY.put(new ResourceKey<>(new ResourceLocation(name)), this);
    }

    @SuppressWarnings("unchecked")
    public static <V> ForgeRegistry<V> byKey(ResourceKey<?> key) { return (ForgeRegistry<V>) BY_KEY.get(key); }

    public static Collection<ForgeRegistry<?>> all() { return BY_KEY.values(); }

    /**
     * Only a repeated id is refused; Forge also refuses the same object twice, while here getKey
     * then returns the later id.
     */
    public <T extends V> T register(ResourceLocation id, T value) {
        if (values.containsKey(id)) throw new IllegalStateException("Duplicate registration " + id);
        values.put(id, value);
        keys.put(value, id);
        return value;
    }

    @Override
    public ResourceLocation getKey(V value) { return keys.get(value); }

    @Override
    public V getValue(ResourceLocation id) { return values.get(id); }

    @Override
    public Collection<V> getValues() { return values.values(); }

    public Map<ResourceLocation, V> getEntries() { return values; }
}
