// Stand-in for Minecraft's Mob: goals, target, navigation, look control, equipment and item pick-up.
package net.minecraft.world.entity;

import java.util.EnumMap;
import java.util.Map;
import javax.annotation.Nullable;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.LookControl;
import net.minecraft.world.entity.ai.control.MoveControl;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.entity.ai.navigation.GroundPathNavigation;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.pathfinder.BlockPathTypes;
import net.minecraftforge.event.ForgeEventFactory;

public abstract class Mob extends LivingEntity {
    protected MoveControl f_21342_;
    protected PathNavigation f_21344_;
    public final GoalSelector f_21345_ = new GoalSelector();
    public final GoalSelector f_21346_ = new GoalSelector();
    private final LookControl lookControl = new LookControl(this);
    private final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);
    private final Map<BlockPathTypes, Float> pathfindingMalus = new EnumMap<>(BlockPathTypes.class);
    @Nullable private LivingEntity target;
    private boolean canPickUpLoot;

    protected Mob(EntityType<? extends Mob> type, Level level) {
        super(type, level);
        f_21342_ = new MoveControl(this);
        f_21344_ = new GroundPathNavigation(this, level);
        if (level != null && !level.f_46443_) m_8099_();
    }

    public static AttributeSupplier.Builder m_21552_() { return createLivingAttributes().m_22268_(Attributes.f_22277_, 16); }

    protected void m_8099_() {}

    @Override public ItemStack m_6844_(EquipmentSlot slot) { return equipment.getOrDefault(slot, ItemStack.f_41583_); }
    @Override public void m_8061_(EquipmentSlot slot, ItemStack stack) { equipment.put(slot, stack); }

    @Nullable public LivingEntity m_5448_() { return target; }
    public void m_6710_(@Nullable LivingEntity value) { target = value; }
    public LookControl m_21563_() { return lookControl; }
    public PathNavigation m_21573_() { return f_21344_; }
    public int m_8085_() { return 75; }
    public int m_8132_() { return 40; }
    public boolean m_21523_() { return false; }
    public void m_21553_(boolean value) { canPickUpLoot = value; }
    public boolean canPickUpLoot() { return canPickUpLoot; }
    public float m_21439_(BlockPathTypes type) { return pathfindingMalus.getOrDefault(type, type.getMalus()); }
    public void m_21441_(BlockPathTypes type, float malus) { pathfindingMalus.put(type, malus); }
    @Nullable protected SoundEvent m_7515_() { return null; }
    protected ResourceLocation m_7582_() { return m_6095_().getDefaultLootTable(); }
    @Override public ResourceLocation getLootTable() { return m_7582_(); }

    @Nullable
    public SpawnGroupData m_6518_(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType reason, @Nullable SpawnGroupData spawnData, @Nullable CompoundTag dataTag) {
        return spawnData;
    }

    @Override
    public InteractionResult interact(Player player, InteractionHand hand) { return m_6071_(player, hand); }

    protected InteractionResult m_6071_(Player player, InteractionHand hand) { return InteractionResult.PASS; }

    @Override
    public boolean m_7327_(Entity target) {
        // Plain attack damage only: Minecraft adds enchantment bonus, knockback and fire aspect.
        return target.hurt(DamageSource.mobAttack(this), (float) m_21133_(Attributes.f_22281_));
    }

    /**
     * Minecraft returns whether the mob can hold the stack; this stub always refuses.
     */
    public boolean m_7252_(ItemStack stack) { return false; }

    protected void m_7581_(ItemEntity itemEntity) {
        // Minecraft compares with the held item first; here the main hand is overwritten.
        m_8061_(EquipmentSlot.MAINHAND, itemEntity.m_32055_());
        m_21053_(itemEntity);
        itemEntity.m_146870_();
    }

    protected void m_21053_(ItemEntity itemEntity) {}

    @Override
    public void m_8107_() {
        super.m_8107_();
        if (!f_19853_.f_46443_ && canPickUpLoot && m_6084_() && !dead && ForgeEventFactory.getMobGriefingEvent(f_19853_, this)) {
            for (ItemEntity item : f_19853_.m_6443_(ItemEntity.class, m_142469_().m_82377_(1, 0, 1), e -> true)) {
                if (!item.isRemoved() && !item.m_32055_().m_41619_() && !item.m_32063_() && m_7252_(item.m_32055_())) m_7581_(item);
            }
        }
    }

    @Override
    protected void serverAiStep() {
        // Minecraft re-picks goals only every other tick and also ticks the move control
        // (f_21342_); here it is never ticked.
        f_21346_.tick();
        f_21345_.tick();
        f_21344_.tick();
        lookControl.tick();
    }
}
