// Stand-in for Minecraft's TranslatableComponent: a text given by its translation key.
package net.minecraft.network.chat;

public class TranslatableComponent implements Component {
    private final String key;

    public TranslatableComponent(String key) { this.key = key; }
    public String getKey() { return key; }
    @Override public String toString() { return "translation{key='" + key + "'}"; }
}
