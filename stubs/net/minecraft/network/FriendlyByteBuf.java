// Stand-in for Minecraft's FriendlyByteBuf: the packet buffer type (no network here).
package net.minecraft.network;

public class FriendlyByteBuf {}
