// Stand-in for the game client's API.
package net.runelite.client.config;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;

public class ConfigManager {
    private final Map<String, Object> values = new HashMap<>();

    public void setConfiguration(String group, String key, Object value) {
        values.put(group + "." + key, value);
    }

    public <T> T getConfig(Class<T> type) {
        ConfigGroup groupAnnotation = type.getAnnotation(ConfigGroup.class);
        String group = groupAnnotation == null ? "" : groupAnnotation.value();
        InvocationHandler handler = (proxy, method, args) -> answer(group, proxy, method, args);
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, handler));
    }

    private Object answer(String group, Object proxy, Method method, Object[] args) throws Throwable {
        if (method.getDeclaringClass() == Object.class) {
            switch (method.getName()) {
                case "equals":
                    return proxy == args[0];
                case "hashCode":
                    return System.identityHashCode(proxy);
                default:
                    return "Config(" + group + ")";
            }
        }
        ConfigItem item = method.getAnnotation(ConfigItem.class);
        String key = group + "." + (item == null ? method.getName() : item.keyName());
        if (values.containsKey(key)) {
            // Returns the stored object as is; RuneLite stores strings and converts them to the
            // method's return type.
            return values.get(key);
        }
        return InvocationHandler.invokeDefault(proxy, method, args);
    }
}
