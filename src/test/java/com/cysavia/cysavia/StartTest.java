/*
 * Boots the mod once against an empty temporary config and checks what registration left behind:
 * the named items and the two corn stalk blocks under the cysavia namespace, the foxcrow's default
 * attribute values and the creative tab's icon.
 */
package com.cysavia.cysavia;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Path;
import java.util.List;
import launcher.Launcher;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class StartTest {
    @TempDir
    Path config;

    @Test
    void startRegistersItemsBlocksEntityTabAndAttributes() {
        Launcher.start(config);
        for (String item : List.of("cornbread", "sweet_berry_cornbread", "corn_ear", "bowl_of_corn_kernels", "bowl_of_popcorn", "raw_iron_chunk",
                "raw_gold_chunk", "raw_copper_chunk", "corn_on_the_cob", "foxcrow_red_raven", "foxcrow_sneaky", "foxcrow_halo", "foxcrow_spawn_egg", "corn_kernels")) {
            // The id is passed as the message so that a failure names the missing item.
            assertTrue(ForgeRegistries.ITEMS.containsKey(new ResourceLocation("cysavia", item)), item);
        }
        assertTrue(ForgeRegistries.BLOCKS.containsKey(new ResourceLocation("cysavia", "corn_stalk_bottom")));
        assertTrue(ForgeRegistries.BLOCKS.containsKey(new ResourceLocation("cysavia", "corn_stalk_top")));
        var foxcrow = ForgeRegistries.ENTITIES.getValue(new ResourceLocation("cysavia", "foxcrow"));
        // Base values 10.0 and 3.0 come from the default attribute supplier registered for the
        // foxcrow type.
        assertEquals(10.0, DefaultAttributes.SUPPLIERS.get(foxcrow).getBaseValue(Attributes.f_22276_));
        assertEquals(3.0, DefaultAttributes.SUPPLIERS.get(foxcrow).getBaseValue(Attributes.f_22281_));
        // The tab is found by its recipe folder name; orElseThrow fails the test if no tab carries
        // tabfoxcrows.
        CreativeModeTab tab = CreativeModeTab.TABS.stream().filter(t -> t.getRecipeFolderName().equals("tabfoxcrows")).findFirst().orElseThrow();
        assertEquals(new ResourceLocation("cysavia", "foxcrow_red_raven"), ForgeRegistries.ITEMS.getKey(tab.getIconItem().m_41720_()));
    }
}
