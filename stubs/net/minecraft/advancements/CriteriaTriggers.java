// Stand-in for Minecraft's CriteriaTriggers: the tame trigger.
package net.minecraft.advancements;

import net.minecraft.advancements.critereon.TameAnimalTrigger;

public class CriteriaTriggers {
    public static final TameAnimalTrigger f_10590_ = new TameAnimalTrigger();
}
