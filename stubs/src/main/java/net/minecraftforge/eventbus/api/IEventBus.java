// Stand-in for the host; not Minecraft or Forge code.
package net.minecraftforge.eventbus.api;

import java.util.function.Consumer;

public interface IEventBus {
    /** A Class registers its static @SubscribeEvent methods, any other object its instance ones. */
    void register(Object target);

    <T extends Event> void addListener(Class<T> type, Consumer<T> listener);

    /** Calls every listener whose event type the event is an instance of; true if it was cancelled. */
    boolean post(Event event);
}
