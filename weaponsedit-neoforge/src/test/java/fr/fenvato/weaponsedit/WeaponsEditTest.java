/*
 * Runs Main through startGame, which captures System.out, then checks the printed summary, the
 * per-item totals and the config/weapons_values.json written on a first start. The tests share
 * that file and the static item registry.
 */
package fr.fenvato.weaponsedit;

import static org.junit.jupiter.api.Assertions.*;

import java.io.*;
import java.nio.file.*;

import net.minecraft.core.component.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.server.*;
import net.minecraft.world.item.*;
import org.junit.jupiter.api.*;

class WeaponsEditTest {

    private static final Path CONFIG = Path.of("config/weapons_values.json");

    @Test
    void firstStartWritesDefaultConfigAndABrokenOneIsIgnored() throws Exception {
        Files.deleteIfExists(CONFIG);

        // With no file, the written default holds one entry, and it is applied with nothing
        // skipped.
        assertTrue(startGame().contains("Applied 1 overrides (0 skipped)."));
        assertEquals("{\n  \"minecraft:diamond_sword\": {\n    \"attackDamage\": 7.0,\n    \"attackSpeed\": 1.6\n  }\n}", Files.readString(CONFIG));
        Files.writeString(CONFIG, "{'diamond_sword': {'attackSpeed': 'x'}}");
        startGame();
    }

    @Test
    void listedItemsGetOnlyTheModsModifiersAndBadOrUnknownIdsAreSkipped() throws Exception {
        DataComponentType<Integer> maxDamage = new DataComponentType<>();
        // The shield holds only a max-damage component; the check below shows that adding
        // modifiers keeps it.
        Item shield = new Item(DataComponentMap.builder().set(maxDamage, 336).build());
        BuiltInRegistries.ITEM.put(ResourceLocation.parse("shield"), shield);
        Files.createDirectories(CONFIG.getParent());
        // Of four entries, shield and diamond_sword apply; "Bad Id" fails ResourceLocation's
        // pattern and wooden_club is not registered, giving 2 skipped.
        Files.writeString(CONFIG, "{'shield': {'attackDamage': 8, 'attackSpeed': 1.5}, 'diamond_sword': {'attackDamage': 9, 'attackSpeed': 2}, 'Bad Id': {}, 'wooden_club': {}}");
        String output = startGame();

        assertEquals(336, shield.components().get(maxDamage));
        // Printed totals add the base 1.0 and 4.0: unlisted iron_sword keeps 1.0 + 5.0 = 6.00 and
        // 4.0 − 2.4 = 1.60.
        for (String expected : new String[] {"Applied 2 overrides (2 skipped).", "shield: attack damage 8.00, attack speed 1.50",
                "diamond_sword: attack damage 9.00, attack speed 2.00", "iron_sword: attack damage 6.00, attack speed 1.60"}) {
            assertTrue(output.contains(expected), output);
        }
    }

    /**
     * Restoring System.out in finally keeps a failing start from leaving later output captured.
     */
    private static String startGame() throws Exception {
        PrintStream console = System.out;
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        System.setOut(new PrintStream(output, true));
        try {
            Main.main(new String[] {WeaponsEdit.class.getName()});
        } finally {
            System.setOut(console);
        }
        return output.toString();
    }
}
