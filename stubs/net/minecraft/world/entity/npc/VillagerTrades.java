// Stand-in for Minecraft's VillagerTrades: the trade listing type.
package net.minecraft.world.entity.npc;

import java.util.Random;
import javax.annotation.Nullable;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.trading.MerchantOffer;

public class VillagerTrades {
    public interface ItemListing {
        @Nullable MerchantOffer getOffer(Entity trader, Random random);
    }
}
