// Stand-in for Minecraft's LivingEntity: health, attributes, equipment, hurt, death and death loot.
package net.minecraft.world.entity;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import javax.annotation.Nullable;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSets;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.minecraftforge.common.ForgeHooks;

public abstract class LivingEntity extends Entity {
    private final Map<Attribute, AttributeInstance> attributes = new HashMap<>();
    protected boolean f_20899_;
    protected boolean dead;
    public int deathTime;
    private float health;
    @Nullable private LivingEntity lastHurtByMob;

    @SuppressWarnings("unchecked")
    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        DefaultAttributes.getSupplier(type).values().forEach((attribute, value) -> attributes.put(attribute, new AttributeInstance(attribute, value)));
        m_21153_(m_21233_());
    }

    public static AttributeSupplier.Builder createLivingAttributes() {
        return new AttributeSupplier.Builder().add(Attributes.f_22276_).add(Attributes.f_22279_).add(Attributes.f_22284_);
    }

    @Override protected void m_8097_() {}

    public abstract ItemStack m_6844_(EquipmentSlot slot);
    public abstract void m_8061_(EquipmentSlot slot, ItemStack stack);

    public ItemStack m_21120_(InteractionHand hand) { return m_6844_(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND); }
    public void setItemInHand(InteractionHand hand, ItemStack stack) { m_8061_(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND, stack); }

    @Nullable public AttributeInstance m_21051_(Attribute attribute) { return attributes.get(attribute); }

    public double m_21133_(Attribute attribute) {
        AttributeInstance instance = attributes.get(attribute);
        if (instance == null) throw new IllegalArgumentException("Can't find attribute " + attribute.id());
        return instance.getValue();
    }

    public float m_21223_() { return health; }
    public final float m_21233_() { return (float) m_21133_(Attributes.f_22276_); }
    public void m_21153_(float value) { health = Math.max(0, Math.min(value, m_21233_())); }
    public void m_5634_(float amount) { if (health > 0) m_21153_(health + amount); }
    @Override public boolean m_6084_() { return !isRemoved() && health > 0; }
    public boolean m_6162_() { return false; }
    public Random m_21187_() { return f_19796_; }
    public boolean m_21255_() { return false; }
    @Nullable public LivingEntity m_142581_() { return lastHurtByMob; }
    /**
     * Minecraft also ray-casts for blocking blocks; here only the level must match.
     */
    public boolean m_142582_(Entity other) { return other.f_19853_ == f_19853_; }
    public boolean m_7327_(Entity target) { return false; }
    public void m_7938_(Entity entity, int amount) {}
    @Nullable protected SoundEvent m_5592_() { return null; }
    @Nullable protected SoundEvent m_7975_(DamageSource source) { return null; }

    @Override
    public boolean hurt(DamageSource source, float amount) {
        // Unlike Minecraft, damage is subtracted as is: no armour, absorption, hurt cooldown,
        // knockback, sounds or Forge attack events.
        if (m_6673_(source) || f_19853_.f_46443_ || dead || health <= 0) return false;
        if (source.m_7639_() instanceof LivingEntity attacker) lastHurtByMob = attacker;
        m_21153_(health - amount);
        if (health <= 0) die(source);
        return true;
    }

    /** Landing after a fall: past 3 blocks each block hurts 1 (times the multiplier). */
    @Override
    public boolean m_142535_(float distance, float multiplier, DamageSource source) {
        // No jump-boost reduction, fall sound or Forge fall event, unlike Minecraft.
        int damage = (int) Math.ceil((distance - 3) * multiplier);
        if (damage <= 0) return false;
        hurt(source, damage);
        return true;
    }

    /**
     * Forge's death event cannot cancel this; no kill credit or dying pose.
     */
    public void die(DamageSource source) {
        if (dead) return;
        dead = true;
        if (!f_19853_.f_46443_) dropAllDeathLoot(source);
        f_19853_.m_7605_(this, (byte) 3);
    }

    protected void dropAllDeathLoot(DamageSource source) {
        int looting = ForgeHooks.getLootingLevel(this, source.m_7639_(), source);
        // Minecraft takes luck from the killing player's luck, not the looting level, and adds the
        // killer and damage source; no experience drops.
        LootContext context = new LootContext.Builder((ServerLevel) f_19853_).m_78977_(f_19796_).m_78972_(LootContextParams.f_81455_, this)
                .m_78972_(LootContextParams.f_81460_, m_20182_()).withLuck(looting).m_78975_(LootContextParamSets.ENTITY);
        f_19853_.m_142572_().m_129898_().m_79217_(getLootTable()).m_79129_(context).forEach(this::m_19983_);
        m_5907_();
    }

    public ResourceLocation getLootTable() { return m_6095_().getDefaultLootTable(); }
    protected void m_5907_() {}

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (m_6084_()) m_8107_();
        else if (++deathTime >= 20) m_146870_();
    }

    /**
     * Minecraft's aiStep also moves, jumps and pushes; here it only runs the server AI step.
     */
    public void m_8107_() {
        if (!f_19853_.f_46443_) serverAiStep();
    }

    protected void serverAiStep() {}

    @Override
    protected void m_7380_(CompoundTag tag) {
        tag.putFloat("Health", health);
    }

    @Override
    protected void m_7378_(CompoundTag tag) {
        if (tag.contains("Health")) m_21153_(tag.getFloat("Health"));
    }
}
