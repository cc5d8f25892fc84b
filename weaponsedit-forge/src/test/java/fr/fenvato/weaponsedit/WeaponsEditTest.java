/*
 * Starts Main with the mod's class name so the mod reads or writes config/weapons_values.json,
 * then checks the default file and the modifiers Main.modifiers returns. Both tests share that
 * file, so each prepares it first.
 */
package fr.fenvato.weaponsedit;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.*;

import net.minecraft.server.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import org.junit.jupiter.api.*;

class WeaponsEditTest {

    private static final Path CONFIG = Path.of("config/weapons_values.json");
    private static final String[] MOD = {WeaponsEdit.class.getName()};

    @Test
    void firstStartWritesDefaultConfigAndABrokenOneIsIgnored() throws Exception {
        Files.deleteIfExists(CONFIG);
        Main.main(MOD);

        // The default diamond sword values are totals with the player's base: 1.0 + 6.0 = 7.0
        // damage and 4.0 − 2.4 = 1.6 speed.
        assertEquals("{\n  \"minecraft:diamond_sword\": {\n    \"attackDamage\": 7.0,\n    \"attackSpeed\": 1.6\n  }\n}", Files.readString(CONFIG));
        Files.writeString(CONFIG, "{");
        // A file that is not valid JSON must not make this second start throw.
        Main.main(MOD);
    }

    @Test
    void onlyTheMainHandOfListedItemsGetsTheModsModifiers() throws Exception {
        Files.createDirectories(CONFIG.getParent());
        Files.writeString(CONFIG, "{'minecraft:iron_sword': {'attackDamage': 8, 'attackSpeed': 1.5}}");
        Main.main(MOD);
        Item ironSword = new Item(5.0, -2.4);
        Item netheriteAxe = new Item(9.0, -3.0);

        // vanilla's shape, less the player's base 1.0 and 4.0
        assertEquals(new Item(7.0, -2.5).mainHandModifiers(), Main.modifiers(ironSword, EquipmentSlot.MAINHAND));
        // The offhand result equals the unmodified defaults, so the mod changed only the main
        // hand.
        assertEquals(ironSword.mainHandModifiers(), Main.modifiers(ironSword, EquipmentSlot.OFFHAND));
        assertEquals(netheriteAxe.mainHandModifiers(), Main.modifiers(netheriteAxe, EquipmentSlot.MAINHAND));
    }
}
