/*
 * Overrides the attack damage and attack speed of registered items from a JSON file once mod
 * loading completes. The constructor hooks the load-complete event, whose handler first fills the
 * shared static map from the file, writing a one-item default when the file is absent, and then
 * walks that map. For each valid, registered item id it reads the item's private component map by
 * reflection, copies it with a new attribute-modifier component holding two main-hand offsets, and
 * writes the copy back. Per-item failures are logged and counted, and the remaining items are
 * still processed.
 */
package fr.fenvato.weaponsedit;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.mojang.logging.LogUtils;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.component.DataComponentMap;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EquipmentSlotGroup;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.component.ItemAttributeModifiers;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.lifecycle.FMLLoadCompleteEvent;

import org.slf4j.Logger;

@Mod("weaponsedit")

public class WeaponsEdit {

    public static final String MODID = "weaponsedit";
    private static final Logger LOGGER = LogUtils.getLogger();

    /**
     * Lenient parsing tolerates small deviations from strict JSON in the hand-edited file, and
     * pretty printing keeps the written default readable.
     */
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().setLenient().create();
    private static final String CONFIG_FILE = "config/weapons_values.json";

    /** Vanilla base values — used to compute the delta to inject. */
    private static final double BASE_DAMAGE = 1.0;
    private static final double BASE_SPEED  = 4.0;

    /**
     * Every patched item uses these same two ids, one per attribute.
     */
    private static final ResourceLocation DAMAGE_ID = ResourceLocation.fromNamespaceAndPath(MODID, "attack_damage");
    private static final ResourceLocation SPEED_ID  = ResourceLocation.fromNamespaceAndPath(MODID, "attack_speed");

    /**
     * Keyed by item id string; loadConfig replaces it as a whole and applyModifiers reads it, so
     * it holds only the last loaded state.
     */
    public static Map<String, ItemValues> itemValuesMap = new HashMap<>();

    public WeaponsEdit(IEventBus modEventBus) {
        modEventBus.addListener(this::onLoadComplete);
        LOGGER.info("[WeaponsEdit] Mod initialized.");
    }

    /**
     * applyModifiers reads itemValuesMap, so the file must be loaded first.
     */
    private void onLoadComplete(FMLLoadCompleteEvent event) {
        loadConfig();
        applyModifiers();
    }

    // -------------------------------------------------------------------------
    // Config
    // -------------------------------------------------------------------------

    private void loadConfig() {
        File configFile = new File(CONFIG_FILE);

        // On first run the default entry is both saved and kept in memory, so the diamond sword is
        // patched in that same launch without reading the file back.
        if (!configFile.exists()) {
            itemValuesMap = new HashMap<>();
            // Default entry written on first run
            itemValuesMap.put("minecraft:diamond_sword", new ItemValues(7.0f, 1.6f));

            saveConfig(configFile);
            LOGGER.info("[WeaponsEdit] Created default config at {}", CONFIG_FILE);
            return;
        }

        try {
            // The relative path resolves against the process working directory.
            String json = Files.readString(Path.of(CONFIG_FILE), StandardCharsets.UTF_8);
            Type mapType = new TypeToken<HashMap<String, ItemValues>>() {}.getType();
            itemValuesMap = GSON.fromJson(json, mapType);

            // Gson yields null for an empty file, and this keeps the later isEmpty call from
            // failing.
            if (itemValuesMap == null) itemValuesMap = new HashMap<>();

            LOGGER.info("[WeaponsEdit] Loaded {} weapon overrides.", itemValuesMap.size());
        } catch (IOException | RuntimeException e) {
            LOGGER.error("[WeaponsEdit] Failed to read config: {}", e.getMessage());
            itemValuesMap = new HashMap<>();
        }
    }

    private void saveConfig(File file) {
        try {
            // Creates the config directory if it is absent. A write failure is only logged, and
            // the in-memory map is still applied.
            file.getParentFile().mkdirs();
            Files.writeString(file.toPath(), GSON.toJson(itemValuesMap), StandardCharsets.UTF_8);
        } catch (IOException e) {
            LOGGER.error("[WeaponsEdit] Failed to save config: {}", e.getMessage());
        }
    }

    // -------------------------------------------------------------------------
    // Attribute application
    // -------------------------------------------------------------------------

    @SuppressWarnings("deprecation")
    private void applyModifiers() {
        // When nothing is configured, no reflection is attempted.
        if (itemValuesMap.isEmpty()) return;

        int applied = 0;
        int skipped = 0;

        // Item.components is not public; reflection is used to read and replace it.
        Field componentsField = null;
        try {
            // The field is looked up by name at runtime. If it is absent, the whole pass stops and
            // no item is changed.
            componentsField = Item.class.getDeclaredField("components");
            componentsField.setAccessible(true);
        } catch (NoSuchFieldException e) {
            LOGGER.error("[WeaponsEdit] Could not access Item.components field: {}", e.getMessage());
            return;
        }

        // Entries are independent: each one ends counted as either applied or skipped, so the two
        // final counts sum to the map size.
        for (Map.Entry<String, ItemValues> entry : itemValuesMap.entrySet()) {
            String itemId = entry.getKey();
            ItemValues values = entry.getValue();

            ResourceLocation rl;
            try {
                // Rejects ids with characters not allowed in resource locations, such as uppercase
                // letters. An id without a colon gets the minecraft namespace.
                rl = ResourceLocation.parse(itemId);
            } catch (Exception e) {
                LOGGER.warn("[WeaponsEdit] Invalid item id '{}', skipping.", itemId);
                skipped++;
                continue;
            }

            // Ids for items that are not registered, such as those from a mod that is not
            // installed, are counted as skipped and not patched.
            if (!BuiltInRegistries.ITEM.containsKey(rl)) {
                LOGGER.warn("[WeaponsEdit] Item '{}' not found in registry, skipping.", itemId);
                skipped++;
                continue;
            }

            Item item = BuiltInRegistries.ITEM.get(rl);

            try {
                // 1. Read the item's CURRENT component map (preserves all vanilla components)
                DataComponentMap original = (DataComponentMap) componentsField.get(item);

                // 2. Compute attribute deltas.
                // ADD_VALUE modifiers are summed on top of the base value (e.g. base dmg 1.0 + 6.0 = 7.0).
                // This lets the config express the FINAL desired value, not a tweak on top of vanilla.
                double damageOffset = values.getAttackDamage() - BASE_DAMAGE;
                // Example from the default entry: 7.0 − 1.0 = 6.0 damage and 1.6 − 4.0 = −2.4
                // speed, so a main-hand holder ends at 7.0 and 1.6.
                double speedOffset  = values.getAttackSpeed()  - BASE_SPEED;

                // The builder starts empty, so any attribute modifiers the item carried before are
                // dropped from the patched component, leaving only these two.
                ItemAttributeModifiers.Builder attribBuilder = ItemAttributeModifiers.builder();

                // Both modifiers apply only while the item is held in the main hand.
                attribBuilder.add(
                        Attributes.ATTACK_DAMAGE,
                        new AttributeModifier(DAMAGE_ID, damageOffset, AttributeModifier.Operation.ADD_VALUE),
                        EquipmentSlotGroup.MAINHAND
                );
                attribBuilder.add(
                        Attributes.ATTACK_SPEED,
                        new AttributeModifier(SPEED_ID, speedOffset, AttributeModifier.Operation.ADD_VALUE),
                        EquipmentSlotGroup.MAINHAND
                );

                // 3. Build the patched component map:
                //    - copy every component from the original
                //    - override only ATTRIBUTE_MODIFIERS with our own
                DataComponentMap patched = DataComponentMap.builder()
                        .addAll(original)
                        .set(DataComponents.ATTRIBUTE_MODIFIERS, attribBuilder.build())
                        .build();

                // 4. Replace the component map on the Item instance
                componentsField.set(item, patched);

                // Logs the configured final values, not the computed offsets.
                LOGGER.info("[WeaponsEdit] {} -> damage={} hearts, speed={} att/sec",
                        itemId, values.getAttackDamage(), values.getAttackSpeed());
                applied++;

            } catch (Exception e) {
                LOGGER.error("[WeaponsEdit] Failed to patch '{}': {}", itemId, e.getMessage());
                skipped++;
            }
        }

        LOGGER.info("[WeaponsEdit] Applied {} overrides ({} skipped).", applied, skipped);
    }
}
