// Stand-in for Forge's LootingLevelEvent: the looting level of a kill, which listeners may change.
package net.minecraftforge.event.entity.living;

import javax.annotation.Nullable;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.eventbus.api.Event;

/**
 * Forge's version extends LivingEvent, which supplies getEntityLiving; here the stub declares that
 * getter itself.
 */
public class LootingLevelEvent extends Event {
    private final LivingEntity entity;
    @Nullable private final DamageSource damageSource;
    private int lootingLevel;

    public LootingLevelEvent(LivingEntity entity, @Nullable DamageSource damageSource, int lootingLevel) {
        this.entity = entity; this.damageSource = damageSource; this.lootingLevel = lootingLevel;
    }

    public LivingEntity getEntityLiving() { return entity; }
    @Nullable public DamageSource getDamageSource() { return damageSource; }
    public int getLootingLevel() { return lootingLevel; }
    public void setLootingLevel(int value) { lootingLevel = value; }
}
