// Stand-in for Minecraft's SoundEvents: the sounds the mod plays.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

/**
 * Each sound is only built here; Minecraft's SoundEvents also registers every sound in the game's
 * sound registry as it creates it.
 */
public class SoundEvents {
    public static final SoundEvent f_11739_ = new SoundEvent(new ResourceLocation("block.beacon.power_select"));
    public static final SoundEvent f_11794_ = new SoundEvent(new ResourceLocation("block.chain.break"));
    public static final SoundEvent f_11890_ = new SoundEvent(new ResourceLocation("entity.ender_dragon.ambient"));
    public static final SoundEvent f_11943_ = new SoundEvent(new ResourceLocation("entity.fox.aggro"));
    public static final SoundEvent f_11944_ = new SoundEvent(new ResourceLocation("entity.fox.ambient"));
    public static final SoundEvent f_11946_ = new SoundEvent(new ResourceLocation("entity.fox.death"));
    public static final SoundEvent f_11947_ = new SoundEvent(new ResourceLocation("entity.fox.eat"));
    public static final SoundEvent f_11948_ = new SoundEvent(new ResourceLocation("entity.fox.hurt"));
    public static final SoundEvent f_11951_ = new SoundEvent(new ResourceLocation("entity.fox.sniff"));
    public static final SoundEvent f_11952_ = new SoundEvent(new ResourceLocation("entity.fox.spit"));
    public static final SoundEvent f_11995_ = new SoundEvent(new ResourceLocation("block.gravel.hit"));
    public static final SoundEvent f_12019_ = new SoundEvent(new ResourceLocation("entity.item.pickup"));
    public static final SoundEvent f_12321_ = new SoundEvent(new ResourceLocation("entity.player.burp"));
    public static final SoundEvent f_12344_ = new SoundEvent(new ResourceLocation("entity.sheep.shear"));
    public static final SoundEvent f_12457_ = new SoundEvent(new ResourceLocation("block.sweet_berry_bush.pick_berries"));
    public static final SoundEvent f_144088_ = new SoundEvent(new ResourceLocation("block.cave_vines.pick_berries"));
    public static final SoundEvent f_144242_ = new SoundEvent(new ResourceLocation("block.amethyst_block.break"));
}
