/*
 * Checks the foxcrow's client rendering: the model's part tree, the part positions each pose sets,
 * the texture for every appearance, how held and worn items are drawn, and the corn blocks' render
 * layer. All tests share one Launcher and the registered FoxcrowRenderer. Crows are built straight
 * from the constructor and never added to the level. A render call poses the model, which the
 * tests then read, and item draws are taken from the list the in-hand renderer keeps.
 */
package com.cysavia.cysavia.client;

import static org.junit.jupiter.api.Assertions.*;

import com.cysavia.cysavia.CysaviaMod;
import com.cysavia.cysavia.client.model.ModelFoxcrow;
import com.cysavia.cysavia.client.renderer.FoxcrowRenderer;
import com.cysavia.cysavia.entity.FoxcrowEntity;
import com.cysavia.cysavia.init.CysaviaModEntities;
import com.mojang.blaze3d.vertex.PoseStack;
import java.nio.file.Path;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import launcher.Launcher;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.ItemBlockRenderTypes;
import net.minecraft.client.renderer.ItemInHandRenderer;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.block.model.ItemTransforms;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class FoxcrowClientTest {
    static Launcher launcher;
    static FoxcrowRenderer renderer;

    @BeforeAll
    static void start(@TempDir Path config) {
        launcher = Launcher.start(config);
        // The renderer is fetched from Launcher.renderers by entity type and cast to
        // FoxcrowRenderer.
        renderer = (FoxcrowRenderer) Launcher.renderers.get(CysaviaModEntities.FOXCROW.get());
    }

    /**
     * The flying flag and stand-still time pick the pose: not flying with 0 stands, not flying
     * with 100 sits, flying with 0 flies and flying with 8 hovers.
     */
    static FoxcrowEntity crow(boolean flying, int stillTime) {
        FoxcrowEntity crow = new FoxcrowEntity(CysaviaModEntities.FOXCROW.get(), launcher.server.overworld());
        crow.setFlying(flying);
        crow.setStandStillTime(stillTime);
        return crow;
    }

    static ModelFoxcrow<FoxcrowEntity> pose(FoxcrowEntity crow) {
        // Rendering with a null buffer only poses the model; the returned model keeps the
        // positions this render set.
        renderer.render(crow, 0, 0, new PoseStack(), null, 0);
        return renderer.getModel();
    }

    static List<ItemInHandRenderer.Drawn> drawn(FoxcrowEntity crow) {
        // The in-hand renderer's list is cleared first, so it holds only the items drawn by this
        // render.
        List<ItemInHandRenderer.Drawn> drawn = Minecraft.m_91087_().m_91292_().drawn;
        drawn.clear();
        pose(crow);
        return drawn;
    }

    @Test
    void rendererBakesEveryPart() {
        ModelFoxcrow<FoxcrowEntity> m = renderer.getModel();
        // Front legs and wing bases hang from the chest, hind legs and tail from the body, and the
        // ears from the head.
        assertEquals(Set.of("left_front_leg", "right_front_leg", "left_wing_base", "right_wing_base"), m.chest.children.keySet());
        assertEquals(Set.of("left_hind_leg", "right_hind_leg", "tail"), m.body.children.keySet());
        assertEquals(Set.of("earl", "earr"), m.head.children.keySet());
        // The head carries two cubes of its own besides the ears.
        assertEquals(2, m.head.cubes.size());
    }

    @Test
    void standingPose() {
        ModelFoxcrow<FoxcrowEntity> m = pose(crow(false, 0));
        assertEquals(13.5F, m.chest.f_104201_);
        assertEquals(14.5F, m.head.f_104201_);
        assertEquals(0.5F, m.leftWingBase.f_104201_);
        assertEquals(-1.625F, m.leftWingBase.f_104204_);
        assertEquals(-0.25F, m.tail.f_104203_);
    }

    @Test
    void sittingPose() {
        ModelFoxcrow<FoxcrowEntity> m = pose(crow(false, 100));
        assertEquals(17.5F, m.chest.f_104201_);
        assertEquals(16.0F, m.head.f_104201_);
        assertEquals(2.0F, m.leftWingBase.f_104201_);
        // Only this value is given a 1e-6 tolerance; the others must match exactly.
        assertEquals(-1.325F, m.leftWingBase.f_104204_, 1e-6);
        assertEquals(-0.6F, m.leftHindLeg.f_104203_);
    }

    @Test
    void flyingPose() {
        ModelFoxcrow<FoxcrowEntity> m = pose(crow(true, 0));
        // The wing tips are pushed out symmetrically, +7.25 on the left and -7.25 on the right.
        assertEquals(7.25F, m.leftWingTip.f_104200_);
        assertEquals(-7.25F, m.rightWingTip.f_104200_);
        assertEquals(1.0F, m.leftWingBase.f_104201_);
        assertEquals(0.5F, m.leftHindLeg.f_104203_);
    }

    @Test
    void hoveringPose() {
        FoxcrowEntity crow = crow(true, 8);
        ModelFoxcrow<FoxcrowEntity> m = pose(crow);
        assertEquals(12.0F, m.head.f_104201_);
        assertEquals(0.9F, m.leftHindLeg.f_104203_);
        assertEquals(-1.0F, m.body.f_104203_);
        // As a baby, the hovering head sits at 11 instead of 12.
        crow.setBaby(true);
        assertEquals(11.0F, pose(crow).head.f_104201_);
        // m is read after the baby render, so this value comes from that render.
        assertEquals(-4.5F, m.head.f_104202_);
    }

    @Test
    void everyAppearanceHasItsTexture() {
        FoxcrowEntity crow = crow(false, 0);
        Set<ResourceLocation> textures = new HashSet<>();
        // 3 types, 4 shades and 3 patterns give 36 combinations.
        for (int type = 0; type < 3; type++) for (int shade = 0; shade < 4; shade++) for (int pattern = 0; pattern < 3; pattern++) {
            crow.setFoxcrowType(type);
            crow.setFoxcrowShade(shade);
            crow.setFoxcrowPattern(pattern);
            // The path is recomputed after all three setters and before the renderer is asked for
            // the texture.
            crow.recalculateFoxcrowTexturePath();
            ResourceLocation texture = renderer.m_5478_(crow);
            // Each texture must exist as a resource under assets/<namespace>/<path>.
            assertNotNull(getClass().getResource("/assets/" + texture.getNamespace() + "/" + texture.getPath()), texture.toString());
            textures.add(texture);
        }
        // There are 36 distinct textures, so no two combinations share a file.
        assertEquals(36, textures.size());
    }

    @Test
    void heldItemIsDrawn() {
        FoxcrowEntity crow = crow(false, 0);
        ItemStack emerald = new ItemStack(Items.f_42616_);
        crow.m_8061_(EquipmentSlot.MAINHAND, emerald);
        List<ItemInHandRenderer.Drawn> drawn = drawn(crow);
        assertEquals(1, drawn.size());
        assertSame(emerald, drawn.get(0).stack());
        // The held item is drawn once, in the GROUND transform, moved 0.90625 up and 0.375 toward
        // -z.
        assertEquals(ItemTransforms.TransformType.GROUND, drawn.get(0).type());
        assertTrue(drawn.get(0).pose().contains("translate 0.0 0.90625 -0.375"));
    }

    @Test
    void onlyAWornDragonHeadIsDrawn() {
        FoxcrowEntity crow = crow(false, 0);
        crow.m_8061_(EquipmentSlot.HEAD, new ItemStack(Items.f_42616_));
        // An ordinary item in the head slot is not drawn.
        assertTrue(drawn(crow).isEmpty());
        ItemStack head = new ItemStack(Items.f_42683_);
        crow.m_8061_(EquipmentSlot.HEAD, head);
        List<ItemInHandRenderer.Drawn> drawn = drawn(crow);
        assertEquals(1, drawn.size());
        assertSame(head, drawn.get(0).stack());
        // The Items.f_42683_ head item is drawn once, scaled by 1.25 on every axis.
        assertTrue(drawn.get(0).pose().contains("scale 1.25 1.25 1.25"));
    }

    @Test
    void cornBlocksUseCutout() {
        // Both stalk blocks must be in the RenderType.m_110463_ chunk layer.
        for (var block : List.of(CysaviaMod.CysaviaBlocks.CORN_STALK_BOTTOM, CysaviaMod.CysaviaBlocks.CORN_STALK_TOP))
            assertEquals(RenderType.m_110463_(), ItemBlockRenderTypes.getChunkRenderType(block.get().m_49966_()));
    }
}
