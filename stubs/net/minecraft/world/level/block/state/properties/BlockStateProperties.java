// Stand-in for Minecraft's BlockStateProperties: the ones in use.
package net.minecraft.world.level.block.state.properties;

public class BlockStateProperties {
    public static final IntegerProperty f_61407_ = IntegerProperty.create("age", 0, 3);
    public static final IntegerProperty AGE_7 = IntegerProperty.create("age", 0, 7);
    public static final BooleanProperty BERRIES = BooleanProperty.create("berries");
}
