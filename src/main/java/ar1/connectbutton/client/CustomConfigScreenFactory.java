/*
 * Builds a Cloth Config settings screen over the config object that AutoConfig holds, in three
 * tabs. The first holds layout: alignment and button size. The second holds the four profile
 * addresses and labels and the resource-pack policy, and the third holds read-only info text. Each
 * entry starts from the field's current value, has a reset default and, for the integers and
 * labels, a validity rule. Its save consumer assigns the edited value back into that same object,
 * and the saving runnable then asks the holder to write the object out. The title-screen buttons
 * read these same fields.
 */
package ar1.connectbutton.client;

import ar1.connectbutton.config.AR1ConnectButtonConfig;

import java.util.Optional;

import me.shedaniel.autoconfig.AutoConfig;
import me.shedaniel.clothconfig2.api.ConfigBuilder;
import me.shedaniel.clothconfig2.api.ConfigCategory;
import me.shedaniel.clothconfig2.api.ConfigEntryBuilder;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;

public class CustomConfigScreenFactory {

    public static Screen createConfigScreen(Screen parent) {
        // Entries below take their initial values from this instance and their save consumers
        // mutate it in place, so the holder's save() at the end persists exactly what the
        // consumers wrote.
        AR1ConnectButtonConfig config = AutoConfig.getConfigHolder(AR1ConnectButtonConfig.class).getConfig();

        // The parent is the screen shown again when this one closes; the title is a translation
        // key, so its text comes from the language files.
        ConfigBuilder builder = ConfigBuilder.create()
                .setParentScreen(parent)
                .setTitle(Component.translatable("text.autoconfig.ar1-connect-button.title"));

        ConfigEntryBuilder entryBuilder = builder.entryBuilder();

        // === Main Category ===
        ConfigCategory mainCategory = builder.getOrCreateCategory(Component.translatable("text.autoconfig.ar1-connect-button.category.general"));

        // The default is what the entry's reset button restores, not what is shown first; each
        // constant's label key is built by appending its name, so LEFT looks up the key ending in
        // enum.Alignment.LEFT.
        mainCategory.addEntry(entryBuilder.startEnumSelector(
                        Component.translatable("text.autoconfig.ar1-connect-button.option.buttonAlignment"),
                        AR1ConnectButtonConfig.Alignment.class,
                        config.buttonAlignment)
                .setDefaultValue(AR1ConnectButtonConfig.Alignment.RIGHT)
                .setTooltip(Component.translatable("text.autoconfig.ar1-connect-button.option.buttonAlignment.@Tooltip"))
                .setEnumNameProvider(value -> Component.translatable("text.autoconfig.ar1-connect-button.enum.Alignment." + value.name()))
                .setSaveConsumer(val -> config.buttonAlignment = val)
                .build());

        // Width in pixels, bounded to 20–200; the title-screen mixin uses it directly as each
        // button's width, and the field reports values outside the range as errors.
        mainCategory.addEntry(entryBuilder.startIntField(
                        Component.translatable("text.autoconfig.ar1-connect-button.option.buttonWidth"),
                        config.buttonWidth)
                .setDefaultValue(80)
                .setMin(20).setMax(200)
                .setTooltip(Component.translatable("text.autoconfig.ar1-connect-button.option.buttonWidth.@Tooltip"))
                .setSaveConsumer(val -> config.buttonWidth = val)
                .build());

        // Height bounded to 10–50; besides sizing the buttons it sets their vertical step, height
        // plus 4 pixels, in the title-screen mixin.
        mainCategory.addEntry(entryBuilder.startIntField(
                        Component.translatable("text.autoconfig.ar1-connect-button.option.buttonHeight"),
                        config.buttonHeight)
                .setDefaultValue(20)
                .setMin(10).setMax(50)
                .setTooltip(Component.translatable("text.autoconfig.ar1-connect-button.option.buttonHeight.@Tooltip"))
                .setSaveConsumer(val -> config.buttonHeight = val)
                .build());

        // === Advanced Category ===
        ConfigCategory advancedCategory = builder.getOrCreateCategory(Component.translatable("text.autoconfig.ar1-connect-button.category.advanced"));

        // The four address fields accept any text with no check here; whatever is saved goes to
        // ServerAddress.parseString when the matching title-screen button is clicked.
        advancedCategory.addEntry(entryBuilder.startTextField(
                        Component.translatable("text.autoconfig.ar1-connect-button.option.address1"),
                        config.address1)
                .setDefaultValue("localhost 1")
                .setTooltip(Component.translatable("text.autoconfig.ar1-connect-button.option.address1.@Tooltip"))
                .setSaveConsumer(val -> config.address1 = val)
                .build());

        advancedCategory.addEntry(entryBuilder.startTextField(
                        Component.translatable("text.autoconfig.ar1-connect-button.option.address2"),
                        config.address2)
                .setDefaultValue("localhost 2")
                .setTooltip(Component.translatable("text.autoconfig.ar1-connect-button.option.address2.@Tooltip"))
                .setSaveConsumer(val -> config.address2 = val)
                .build());

        advancedCategory.addEntry(entryBuilder.startTextField(
                        Component.translatable("text.autoconfig.ar1-connect-button.option.address3"),
                        config.address3)
                .setDefaultValue("localhost 3")
                .setTooltip(Component.translatable("text.autoconfig.ar1-connect-button.option.address3.@Tooltip"))
                .setSaveConsumer(val -> config.address3 = val)
                .build());

        advancedCategory.addEntry(entryBuilder.startTextField(
                        Component.translatable("text.autoconfig.ar1-connect-button.option.address4"),
                        config.address4)
                .setDefaultValue("localhost 4")
                .setTooltip(Component.translatable("text.autoconfig.ar1-connect-button.option.address4.@Tooltip"))
                .setSaveConsumer(val -> config.address4 = val)
                .build());

        // Labels over 10 characters are rejected: "Profile 10" (10 characters) passes, "Profile
        // 100" (11) shows the too_long message. The limit covers only the user's label, because
        // the title screen prepends a translated prefix, so the shown text can be longer.
        advancedCategory.addEntry(entryBuilder.startTextField(
                        Component.translatable("text.autoconfig.ar1-connect-button.option.buttonLabel1"),
                        config.buttonLabel1)
                .setDefaultValue("Profile 1")
                .setTooltip(Component.translatable("text.autoconfig.ar1-connect-button.option.buttonLabel1.@Tooltip"))
                .setErrorSupplier(val -> {
                    // A non-empty Optional marks the field invalid; returning empty accepts the
                    // value.
                    if (val.length() > 10) {
                        return Optional.of(Component.translatable("text.autoconfig.ar1-connect-button.error.too_long"));
                    }
                    return Optional.empty();
                })
                .setSaveConsumer(val -> config.buttonLabel1 = val)
                .build());

        // Same 10-character rule as the first label; the four label blocks differ only in which
        // field they read and write.
        advancedCategory.addEntry(entryBuilder.startTextField(
                        Component.translatable("text.autoconfig.ar1-connect-button.option.buttonLabel2"),
                        config.buttonLabel2)
                .setDefaultValue("Profile 2")
                .setTooltip(Component.translatable("text.autoconfig.ar1-connect-button.option.buttonLabel2.@Tooltip"))
                .setErrorSupplier(val -> {
                    if (val.length() > 10) {
                        return Optional.of(Component.translatable("text.autoconfig.ar1-connect-button.error.too_long"));
                    }
                    return Optional.empty();
                })
                .setSaveConsumer(val -> config.buttonLabel2 = val)
                .build());

        advancedCategory.addEntry(entryBuilder.startTextField(
                        Component.translatable("text.autoconfig.ar1-connect-button.option.buttonLabel3"),
                        config.buttonLabel3)
                .setDefaultValue("Profile 3")
                .setTooltip(Component.translatable("text.autoconfig.ar1-connect-button.option.buttonLabel3.@Tooltip"))
                .setErrorSupplier(val -> {
                    if (val.length() > 10) {
                        return Optional.of(Component.translatable("text.autoconfig.ar1-connect-button.error.too_long"));
                    }
                    return Optional.empty();
                })
                .setSaveConsumer(val -> config.buttonLabel3 = val)
                .build());

        advancedCategory.addEntry(entryBuilder.startTextField(
                        Component.translatable("text.autoconfig.ar1-connect-button.option.buttonLabel4"),
                        config.buttonLabel4)
                .setDefaultValue("Profile 4")
                .setTooltip(Component.translatable("text.autoconfig.ar1-connect-button.option.buttonLabel4.@Tooltip"))
                .setErrorSupplier(val -> {
                    if (val.length() > 10) {
                        return Optional.of(Component.translatable("text.autoconfig.ar1-connect-button.error.too_long"));
                    }
                    return Optional.empty();
                })
                .setSaveConsumer(val -> config.buttonLabel4 = val)
                .build());

        // The mixin maps ALLOW, DENY and PROMPT to the matching ServerData pack status when it
        // builds each connection target; PROMPT is what reset restores.
        advancedCategory.addEntry(entryBuilder.startEnumSelector(
                        Component.translatable("text.autoconfig.ar1-connect-button.option.resourcePackPolicy"),
                        AR1ConnectButtonConfig.ResourcePackOption.class,
                        config.resourcePackPolicy)
                .setDefaultValue(AR1ConnectButtonConfig.ResourcePackOption.PROMPT)
                .setTooltip(Component.translatable("text.autoconfig.ar1-connect-button.option.resourcePackPolicy.@Tooltip"))
                .setEnumNameProvider(value -> Component.translatable("text.autoconfig.ar1-connect-button.enum.ResourcePackOption." + value.name()))
                .setSaveConsumer(val -> config.resourcePackPolicy = val)
                .build());

        // === Info Category ===
        ConfigCategory infoCategory = builder.getOrCreateCategory(Component.translatable("text.autoconfig.ar1-connect-button.category.info"));
        // An empty literal root lets the translated lines be chained with append, and the literal
        // "\n" pieces put each on its own line; each string argument is passed to its translation
        // as a format argument.
        MutableComponent infoText = Component.literal("")
                .append(Component.translatable("text.autoconfig.ar1-connect-button.info.mod", "AR1 Connect Button")).append(Component.literal("\n"))
                .append(Component.translatable("text.autoconfig.ar1-connect-button.info.version", "1.0.0")).append(Component.literal("\n"))
                .append(Component.translatable("text.autoconfig.ar1-connect-button.info.author", "example-dev"));


        // A text description is display-only, with no save consumer, so nothing in this category
        // is written back.
        infoCategory.addEntry(entryBuilder.startTextDescription(infoText).build());

        // === Save Callback ===
        builder.setSavingRunnable(() -> {
            // Looks the holder up again rather than capturing it, and writes out the object the
            // save consumers have just changed.
            AutoConfig.getConfigHolder(AR1ConnectButtonConfig.class).save();
        });

        // Returns the assembled screen; nothing is persisted until the user saves in it.
        return builder.build();
    }
}
