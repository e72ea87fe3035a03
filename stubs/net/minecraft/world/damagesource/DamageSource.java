// Stand-in for Minecraft's DamageSource: a named cause of damage, with its attacker if any.
package net.minecraft.world.damagesource;

import javax.annotation.Nullable;
import net.minecraft.world.entity.Entity;

/**
 * Unlike Minecraft, sources here carry no flags such as fire or armour bypass.
 */
public class DamageSource {
    public static final DamageSource f_19325_ = new DamageSource("sweetBerryBush");
    public static final DamageSource FALL = new DamageSource("fall");
    public static final DamageSource GENERIC = new DamageSource("generic");

    public final String msgId;
    @Nullable private final Entity entity;

    public DamageSource(String msgId) { this(msgId, null); }

    private DamageSource(String msgId, @Nullable Entity entity) { this.msgId = msgId; this.entity = entity; }

    public static DamageSource mobAttack(Entity attacker) { return new DamageSource("mob", attacker); }

    @Nullable public Entity m_7639_() { return entity; }
}
