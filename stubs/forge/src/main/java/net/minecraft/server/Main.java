// Stand-in for the game: loads the named mod, prints what each weapon gives.
package net.minecraft.server;

import com.google.common.collect.*;

import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.item.*;
import net.minecraftforge.common.*;
import net.minecraftforge.event.*;
import net.minecraftforge.fml.event.lifecycle.*;
import net.minecraftforge.fml.javafmlmod.*;
import net.minecraftforge.registries.*;

public class Main {

    public static void main(String[] args) throws Exception {
        ForgeRegistries.ITEMS.put(new Item(6.0, -2.4), "minecraft:diamond_sword");
        ForgeRegistries.ITEMS.put(new Item(5.0, -2.4), "minecraft:iron_sword");
        ForgeRegistries.ITEMS.put(new Item(9.0, -3.0), "minecraft:netherite_axe");
        Class.forName(args[0]).getConstructor().newInstance();
        FMLJavaModLoadingContext.get().getModEventBus().post(new FMLLoadCompleteEvent());

        ForgeRegistries.ITEMS.forEach((item, id) -> {
            double[] values = {1.0, 4.0}; // the player's base attack damage and speed
            modifiers(item, EquipmentSlot.MAINHAND).forEach((attribute, modifier) -> values[attribute.ordinal()] += modifier.amount());
            System.out.printf("%s: attack damage %.2f, attack speed %.2f%n", id, values[0], values[1]);
        });
    }

    public static Multimap<Attributes, AttributeModifier> modifiers(Item item, EquipmentSlot slot) {
        // Every slot, offhand included, starts from the item's main-hand modifiers here, while in
        // the game a sword's offhand defaults are empty.
        return MinecraftForge.EVENT_BUS.post(new ItemAttributeModifierEvent(new ItemStack(item), slot, item.mainHandModifiers())).getModifiers();
    }
}
