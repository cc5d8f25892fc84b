// Stand-in for Forge's event bus, handing dispatch on to NeoForge's bus.
package net.minecraftforge.eventbus.api;

import java.lang.reflect.Method;
import java.util.function.Consumer;

import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.Event;

public class IEventBus {

    private final net.neoforged.bus.api.IEventBus bus = BusBuilder.builder().build();

    public <T extends Event> void addListener(Consumer<T> listener) {
        bus.addListener(listener);
    }

    @SuppressWarnings("unchecked")
    public void register(Object target) {
        // Only instance methods get subscribed; Forge's register also takes a Class and then
        // subscribes its static methods.
        for (Method method : target.getClass().getMethods()) {
            if (!method.isAnnotationPresent(SubscribeEvent.class)) continue;
            bus.addListener((Class<Event>) method.getParameterTypes()[0], event -> {
                try {
                    method.invoke(target, event);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            });
        }
    }

    public <T extends Event> T post(T event) {
        return bus.post(event);
    }
}
