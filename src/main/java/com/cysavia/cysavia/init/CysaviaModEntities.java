/*
 * Registers the foxcrow entity type under the cysavia namespace through a deferred register. It
 * then uses two mod-bus events: common setup runs FoxcrowEntity.init(), and attribute creation
 * supplies the entity's attribute set. FOXCROW resolves only once REGISTRY is attached to the mod
 * event bus and entity registration has run.
 */
package com.cysavia.cysavia.init;

import com.cysavia.cysavia.entity.FoxcrowEntity;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class CysaviaModEntities {
	public static final DeferredRegister<EntityType<?>> REGISTRY = DeferredRegister.create(ForgeRegistries.ENTITIES,
			"cysavia");
	/**
	 * Spawn category MONSTER, tracking range 64 and an update interval of 3, with velocity updates
	 * on. The client builds its instance through the same constructor reference.
	 */
	public static final RegistryObject<EntityType<FoxcrowEntity>> FOXCROW = register("foxcrow",
			EntityType.Builder.<FoxcrowEntity>m_20704_(FoxcrowEntity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true)
					.setTrackingRange(64).setUpdateInterval(3).setCustomClientFactory(FoxcrowEntity::new).m_20699_(0.6f, 0.75f));

	private static <T extends Entity> RegistryObject<EntityType<T>> register(String registryname,
			EntityType.Builder<T> entityTypeBuilder) {
		// The builder finishes inside the supplier, so the type is built at registration time and
		// not at class load. The registry name doubles as the build argument.
		return REGISTRY.register(registryname, () -> entityTypeBuilder.m_20712_(registryname));
	}

	@SubscribeEvent
	public static void init(FMLCommonSetupEvent event) {
		// enqueueWork moves init onto the main thread after the parallel setup phase, because
		// common setup handlers can run on worker threads.
		event.enqueueWork(() -> {
			FoxcrowEntity.init();
		});
	}

	@SubscribeEvent
	public static void registerAttributes(EntityAttributeCreationEvent event) {
		// Each registered living entity type needs an attribute entry, so this is required for the
		// foxcrow to spawn.
		event.put(FOXCROW.get(), FoxcrowEntity.createAttributes().m_22265_());
	}
}
