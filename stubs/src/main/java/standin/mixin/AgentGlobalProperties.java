// Stand-in for the host; not Minecraft or Forge code.
package standin.mixin;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.spongepowered.asm.service.IGlobalPropertyService;
import org.spongepowered.asm.service.IPropertyKey;

/** Global properties for Mixin, kept in a map. */
public class AgentGlobalProperties implements IGlobalPropertyService {

    private record Key(String name) implements IPropertyKey {}

    private final Map<IPropertyKey, Object> properties = new ConcurrentHashMap<>();

    @Override public IPropertyKey resolveKey(String name) { return new Key(name); }

    @SuppressWarnings("unchecked")
    @Override public <T> T getProperty(IPropertyKey key) { return (T) properties.get(key); }

    /**
     * A null value removes the key, because ConcurrentHashMap rejects null values; later reads
     * then give null or the supplied default.
     */
    @Override public void setProperty(IPropertyKey key, Object value) {
        if (value == null) properties.remove(key); else properties.put(key, value);
    }

    @SuppressWarnings("unchecked")
    @Override public <T> T getProperty(IPropertyKey key, T defaultValue) {
        return (T) properties.getOrDefault(key, defaultValue);
    }

    @Override public String getPropertyString(IPropertyKey key, String defaultValue) {
        Object value = properties.get(key);
        return value != null ? value.toString() : defaultValue;
    }
}
