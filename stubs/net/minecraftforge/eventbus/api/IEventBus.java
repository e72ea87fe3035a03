// Stand-in for Forge's IEventBus: listeners found by reflection, events posted in registration order.
package net.minecraftforge.eventbus.api;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public interface IEventBus {
    void register(Object target);
    <T extends Event> void addListener(Class<T> type, Consumer<T> listener);
    boolean post(Event event);

    static IEventBus create() {
        return new IEventBus() {
            private final List<Object[]> listeners = new ArrayList<>();

            @Override
            public void register(Object target) {
                boolean isClass = target instanceof Class<?>;
                Class<?> type = isClass ? (Class<?>) target : target.getClass();
                for (Method method : type.getDeclaredMethods()) {
                    if (!method.isAnnotationPresent(SubscribeEvent.class) || Modifier.isStatic(method.getModifiers()) != isClass) continue;
                    if (method.getParameterCount() != 1 || !Event.class.isAssignableFrom(method.getParameterTypes()[0]))
                        throw new IllegalArgumentException("Method " + method + " has @SubscribeEvent but does not take one Event");
                    method.setAccessible(true);
                    Object owner = isClass ? null : target;
                    addListener(method.getParameterTypes()[0].asSubclass(Event.class), event -> {
                        try {
                            method.invoke(owner, event);
                        } catch (ReflectiveOperationException e) {
                            // A listener's exception reaches the caller wrapped in
                            // RuntimeException here; Forge rethrows the original throwable.
                            throw new RuntimeException(e.getCause() != null ? e.getCause() : e);
                        }
                    });
                }
            }

            @Override
            public <T extends Event> void addListener(Class<T> type, Consumer<T> listener) {
                listeners.add(new Object[] {type, listener});
            }

            @Override
            @SuppressWarnings("unchecked")
            public boolean post(Event event) {
                // Matching listeners all run, even once the event is canceled; Forge orders them
                // by priority and skips canceled events for listeners not receiving them.
                for (Object[] entry : new ArrayList<>(listeners)) {
                    if (((Class<?>) entry[0]).isInstance(event)) ((Consumer<Event>) entry[1]).accept(event);
                }
                return event.isCancelable() && event.isCanceled();
            }
        };
    }
}
