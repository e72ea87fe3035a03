// Stand-in for Forge's SimpleChannel: its name, version, acceptance tests and messages by discriminator (nothing is sent).
package net.minecraftforge.network.simple;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.function.Supplier;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.NetworkEvent;

public class SimpleChannel {
    public final ResourceLocation name;
    public final Supplier<String> networkProtocolVersion;
    public final Predicate<String> clientAcceptedVersions, serverAcceptedVersions;
    public final Map<Integer, Class<?>> messages = new LinkedHashMap<>();

    public SimpleChannel(ResourceLocation name, Supplier<String> version, Predicate<String> clientAccepted, Predicate<String> serverAccepted) {
        this.name = name; this.networkProtocolVersion = version; this.clientAcceptedVersions = clientAccepted; this.serverAcceptedVersions = serverAccepted;
    }

    /**
     * Encoder, decoder and handler are ignored here, so nothing is encoded or handled; Forge wires
     * them to the channel's message codec.
     */
    public <MSG> void registerMessage(int index, Class<MSG> messageType, BiConsumer<MSG, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, MSG> decoder, BiConsumer<MSG, Supplier<NetworkEvent.Context>> messageConsumer) {
        if (messages.putIfAbsent(index, messageType) != null) throw new IllegalArgumentException("Duplicate discriminator " + index);
    }
}
