/*
 * Reads per-item attack overrides from a JSON file once mod loading completes, then applies them
 * whenever Forge collects an item's main-hand attribute modifiers. The constructor registers
 * onLoadComplete on the mod bus and this instance on the global bus. loadConfig fills the shared
 * static map, which onAttributeModifier looks up by registry id. Until loading completes the map
 * is empty, so no item is changed.
 */
package fr.fenvato.weaponsedit;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.mojang.logging.LogUtils;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.Item;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.ItemAttributeModifierEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLLoadCompleteEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;

import org.slf4j.Logger;

@Mod("weaponsedit")
public class WeaponsEdit {

    public static final String MODID = "weaponsedit";
    private static final Logger LOGGER = LogUtils.getLogger();

    /**
     * Lenient parsing lets a hand-edited file with small syntax slips still load, and pretty
     * printing keeps the written default readable.
     */
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().setLenient().create();
    /**
     * Relative path, so it resolves against the game's working directory.
     */
    private static final String CONFIG_FILE = "config/weapons_values.json";

    /**
     * Subtracted from configured values so each file entry states the final figure, not an offset.
     */
    private static final double BASE_DAMAGE = 1.0;
    private static final double BASE_SPEED = 4.0;

    /**
     * loadConfig swaps in a new map rather than editing this one.
     */
    public static Map<String, ItemValues> itemValuesMap = new HashMap<>();

    public WeaponsEdit() {
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();

        modEventBus.addListener(this::onLoadComplete);
        MinecraftForge.EVENT_BUS.register(this);

        LOGGER.info("[WeaponsEdit] Mod initialized.");
    }

    private void onLoadComplete(FMLLoadCompleteEvent event) {
        loadConfig();
    }

    private void loadConfig() {
        File configFile = new File(CONFIG_FILE);

        // On first run a single-entry default is written and used without re-reading the file.
        if (!configFile.exists()) {
            itemValuesMap = new HashMap<>();
            itemValuesMap.put("minecraft:diamond_sword", new ItemValues(7.0f, 1.6f));
            saveConfig(configFile);
            LOGGER.info("[WeaponsEdit] Created default config at {}", CONFIG_FILE);
            return;
        }

        try {
            String json = Files.readString(Path.of(CONFIG_FILE), StandardCharsets.UTF_8);
            Type mapType = new TypeToken<HashMap<String, ItemValues>>() {}.getType();
            itemValuesMap = GSON.fromJson(json, mapType);
            // Gson yields null for an empty file, which would otherwise break every lookup.
            if (itemValuesMap == null) itemValuesMap = new HashMap<>();
            LOGGER.info("[WeaponsEdit] Loaded {} weapon overrides.", itemValuesMap.size());
        } catch (IOException | RuntimeException e) {
            LOGGER.error("[WeaponsEdit] Failed to read config: {}", e.getMessage());
            itemValuesMap = new HashMap<>();
        }
    }

    private void saveConfig(File file) {
        try {
            // Creates the config directory if it is missing.
            file.getParentFile().mkdirs();
            Files.writeString(file.toPath(), GSON.toJson(itemValuesMap), StandardCharsets.UTF_8);
        } catch (IOException e) {
            LOGGER.error("[WeaponsEdit] Failed to save config: {}", e.getMessage());
        }
    }

    @SubscribeEvent
    public void onAttributeModifier(ItemAttributeModifierEvent event) {
        if (event.getSlotType() != EquipmentSlot.MAINHAND) return;

        String itemId = ForgeRegistries.ITEMS.getKey(event.getItemStack().m_41720_()).toString();
        // Unlisted items keep their normal modifiers.
        if (!itemValuesMap.containsKey(itemId)) return;

        ItemValues values = itemValuesMap.get(itemId);

        // Modifiers are added on top of the player's base attack damage and speed
        double damageOffset = values.getAttackDamage() - BASE_DAMAGE;
        // For the default entry, 7.0 - 1.0 gives 6.0 and 1.6 - 4.0 gives -2.4.
        double speedOffset = values.getAttackSpeed() - BASE_SPEED;

        // Existing modifiers are removed first so the new one replaces them instead of stacking.
        event.removeAttribute(Attributes.f_22281_);
        event.addModifier(Attributes.f_22281_, new AttributeModifier(Item.f_41374_, "Weapon modifier", damageOffset, AttributeModifier.Operation.ADDITION));

        event.removeAttribute(Attributes.f_22283_);
        event.addModifier(Attributes.f_22283_, new AttributeModifier(Item.f_41375_, "Weapon modifier", speedOffset, AttributeModifier.Operation.ADDITION));
    }
}
