// Stand-in for Minecraft's CreativeModeTab: a labelled tab whose icon is made on first use.
package net.minecraft.world.item;

import java.util.ArrayList;
import java.util.List;

public abstract class CreativeModeTab {
    public static final List<CreativeModeTab> TABS = new ArrayList<>();
    private final String label;
    private ItemStack iconItemStack;

    public CreativeModeTab(String label) {
        this.label = label;
        TABS.add(this);
    }

    public abstract ItemStack m_6976_();

    public ItemStack getIconItem() {
        if (iconItemStack == null) iconItemStack = m_6976_();
        return iconItemStack;
    }

    public String getRecipeFolderName() { return label; }
}
