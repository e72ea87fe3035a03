// Stand-in for Minecraft's Fox: a plain animal that breeds its own kind.
package net.minecraft.world.entity.animal;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class Fox extends Animal {
    public Fox(EntityType<? extends Fox> type, Level level) { super(type, level); }

    @Override public AgeableMob m_142606_(ServerLevel level, AgeableMob partner) { return EntityType.FOX.m_20615_(level); }
}
