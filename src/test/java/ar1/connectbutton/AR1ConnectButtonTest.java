/*
 * Runs the whole client through Main.run in a new temporary game directory per test, typing
 * commands and checking the printed screens and the JSON config file. Commands match widgets by
 * their printed text, so expected strings follow the stubs' toString formats exactly.
 */
package ar1.connectbutton;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import net.minecraft.client.main.Main;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Plays the game as a user does: commands in, printed screens out. */
class AR1ConnectButtonTest {
    @TempDir
    Path gameDir;

    /**
     * The output holds the title screen and then the screen after each command, so tests can check
     * states passed through, not just the last.
     */
    private String play(String... commands) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Main.run(gameDir.toFile(), new ByteArrayInputStream(String.join("\n", commands).getBytes(UTF_8)), new PrintStream(out, true, UTF_8));
        return out.toString(UTF_8);
    }

    private Path config() {
        return gameDir.resolve("config/ar1-connect-button.json");
    }

    private static void assertHas(String text, String... parts) {
        for (String part : parts) {
            assertTrue(text.contains(part), part + " not in:\n" + text);
        }
    }

    @Test
    void firstStartLogsWritesDefaultsShowsProfilesRightOfSingleplayerAndConnects() throws Exception {
        PrintStream err = System.err;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        // The init message is checked on stderr, so stderr is captured while the game plays.
        System.setErr(new PrintStream(log, true, UTF_8));
        String screen = play("click 1. Profile 1");
        System.setErr(err);
        assertHas(log.toString(UTF_8), "AR1 Connect Button initialized!");
        // x=317 is 4 right of singleplayer's right edge (427 / 2 - 100 = 113, plus 200 = 313);
        // rows step 24, the height plus 4: 84 for profile 1, 156 for profile 4.
        assertHas(screen, "[1. Profile 1] x=317 y=84 w=80 h=20 tooltip: Connect to localhost 1\n", "[4. Profile 4] x=317 y=156 w=80 h=20",
                "Connecting to localhost 1:25565 (Custom Server, resource packs PROMPT)");
        assertHas(Files.readString(config()), "\"address4\": \"localhost 4\"", "\"buttonAlignment\": \"RIGHT\"");
    }

    @Test
    void configFileSetsLeftAlignmentSizeAddressAndPackPolicy() throws Exception {
        Files.createDirectories(config().getParent());
        Files.writeString(config(), "{\"buttonAlignment\": \"LEFT\", \"buttonWidth\": 60, \"buttonHeight\": 10, \"buttonLabel3\": \"Creative\","
                + " \"address2\": \"mc.example.org:25570\", \"resourcePackPolicy\": \"ALLOW\"}");
        // On the left side x = 113 - 4 - 60 = 49; rows step 14, so profile 3 is 28 below profile
        // 1.
        assertHas(play("click 2. Profile 2"), "[1. Profile 1] x=49 y=99 w=60 h=10", "[3. Creative] x=49 y=127 w=60 h=10",
                "Connecting to mc.example.org:25570 (Custom Server, resource packs ENABLED)");
    }

    @Test
    void configScreenSavesEditsToFileAndTitleScreen() throws Exception {
        // 'click 1. Survival' finds the button only after Save & Quit has stored the label and the
        // title screen was rebuilt; x=9 is 113 - 4 - 100.
        assertHas(play("config ar1-connect-button", "set Label 1=Survival", "set Address 1=mc.example.org:25570", "set Button Alignment=Left",
                        "set Button Width=100", "set Server Resource Packs=Deny", "click Save & Quit", "click 1. Survival"),
                "== General ==\nButton Alignment: Right\n", "Prompt\n== Info ==\nMod: AR1 Connect Button\nVersion: 1.0.0\nAuthor: example-dev\n",
                "[1. Survival] x=9 y=84 w=100 h=20 tooltip: Connect to mc.example.org:25570\n",
                "Connecting to mc.example.org:25570 (Custom Server, resource packs DISABLED)");
        assertHas(Files.readString(config()), "\"buttonLabel1\": \"Survival\"", "\"buttonWidth\": 100");
    }

    @Test
    void entryErrorsBlockSavingAndCancelSavesNothing() throws Exception {
        // Save & Quit is blocked first by the long label, then by the width; Cancel leaves with
        // Height still invalid.
        String screen = play("config ar1-connect-button", "set Label 2=Much Too Long", "click Save & Quit", "set Label 2=Short",
                "set Button Width=201", "click Save & Quit", "set Button Height=tall", "click Cancel");
        assertHas(screen, "Label 2: Much Too Long\n  ! Too long", "Button Width: 201\n  ! Must be from 20 to 200", "Button Height: tall\n  ! Not a");
        // Ending on profile 4's tooltip shows that Cancel returned to the title screen.
        assertTrue(screen.endsWith("tooltip: Connect to localhost 4\n"), screen);
        assertHas(Files.readString(config()), "\"buttonLabel2\": \"Profile 2\"", "\"buttonWidth\": 80");
    }
}
