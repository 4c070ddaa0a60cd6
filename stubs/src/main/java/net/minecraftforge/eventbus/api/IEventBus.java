// Stand-in for Forge's IEventBus (host class, not Forge).
package net.minecraftforge.eventbus.api;

import java.util.function.Consumer;

public interface IEventBus {

    /** A class registers its static @SubscribeEvent methods, an object its instance ones. */
    void register(Object target);

    /** The event type is the listener's own parameter type. */
    <T extends Event> void addListener(Consumer<T> listener);

    /** Hands the event to every listener whose event type it is an instance of. */
    void post(Event event);
}
