// Stand-in for the game: loads the named mod, prints what each weapon gives.
package net.minecraft.server;

import net.minecraft.core.component.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.component.*;
import net.neoforged.bus.api.*;
import net.neoforged.fml.event.lifecycle.*;

public class Main {

    public static void main(String[] args) throws Exception {
        register("diamond_sword", 6.0, -2.4);
        register("iron_sword", 5.0, -2.4);
        register("netherite_axe", 9.0, -3.0);
        IEventBus modEventBus = BusBuilder.builder().build();
        // Only a constructor taking just the mod bus is looked up; NeoForge also accepts mod
        // constructors that take a ModContainer or Dist.
        Class.forName(args[0]).getConstructor(IEventBus.class).newInstance(modEventBus);
        modEventBus.post(new FMLLoadCompleteEvent());

        BuiltInRegistries.ITEM.forEach((id, item) -> {
            double[] values = {1.0, 4.0}; // the player's base attack damage and speed
            ((ItemAttributeModifiers) item.components().get(DataComponents.ATTRIBUTE_MODIFIERS)).modifiers().forEach(entry -> values[entry.attribute().ordinal()] += entry.modifier().amount());
            System.out.printf("%s: attack damage %.2f, attack speed %.2f%n", id, values[0], values[1]);
        });
    }

    private static void register(String name, double damage, double speed) {
        ItemAttributeModifiers modifiers = ItemAttributeModifiers.builder()
                .add(Attributes.ATTACK_DAMAGE, new AttributeModifier(ResourceLocation.parse("base_attack_damage"), damage, AttributeModifier.Operation.ADD_VALUE), EquipmentSlotGroup.MAINHAND)
                .add(Attributes.ATTACK_SPEED, new AttributeModifier(ResourceLocation.parse("base_attack_speed"), speed, AttributeModifier.Operation.ADD_VALUE), EquipmentSlotGroup.MAINHAND)
                .build();
        BuiltInRegistries.ITEM.put(ResourceLocation.parse(name), new Item(DataComponentMap.builder().set(DataComponents.ATTRIBUTE_MODIFIERS, modifiers).build()));
    }
}
