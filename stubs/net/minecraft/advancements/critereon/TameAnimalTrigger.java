// Stand-in for Minecraft's TameAnimalTrigger: only minecraft:tame_animal criteria listen to it, and the stand-in loads no vanilla advancements, so it grants nothing.
package net.minecraft.advancements.critereon;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.animal.Animal;

public class TameAnimalTrigger {
    public void m_68829_(ServerPlayer player, Animal animal) {}
}
