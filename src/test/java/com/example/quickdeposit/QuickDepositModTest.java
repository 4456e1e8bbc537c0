/*
 * Runs the mod through the start's command player with standard output captured, and checks the
 * lines it prints: each frame prints the screen's widgets as bracketed labels, and each slot click
 * prints its sync id, slot, button and action. All tests share one loaded mod, one client and the
 * OUT buffer, so each test leaves the screen closed and the interval at 2000 ms for the next.
 */
package com.example.quickdeposit;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.minecraft.class_310;
import net.minecraft.class_746;
import net.minecraft.client.main.Main;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

// Loads the mod once as the start does, and plays through the start's commands.
class QuickDepositModTest {
    static final ByteArrayOutputStream OUT = new ByteArrayOutputStream();
    static final String BUTTONS = "[Deposit All] [Auto: OFF] [Speed: 2000ms]\n";

    @BeforeAll
    static void load() throws Exception {
        // Redirected before loading, so lines printed later by any thread, including deposits on a
        // timer, land in OUT.
        System.setOut(new PrintStream(OUT, true));
        Main.load();
    }

    static String play(String... commands) throws InterruptedException {
        OUT.reset();
        for (String command : commands) Main.run(command);
        return OUT.toString();
    }

    // Polls, with a bound, until the output holds n clicks.
    static void awaitClicks(int n) throws InterruptedException {
        // Text always follows the word, so each click adds one piece to the split: one click gives
        // two pieces. The loop gives up after about one second.
        for (int i = 0; i < 100 && OUT.toString().split("click").length <= n; i++) Thread.sleep(10);
        assertTrue(OUT.toString().split("click").length > n);
    }

    @Test
    void containerScreensGetTheButtonsAndOtherScreensNone() throws Exception {
        assertEquals(BUTTONS, play("open 27"));
        assertEquals("[2000] [Confirm] [Cancel]\nEnter speed in milliseconds (min 100)\n", play("press Speed: 2000ms", "close"));
    }

    @Test
    void depositAllQuickMovesFilledPlayerSlotsLastFirst() throws Exception {
        // Item indexes follow the count, so 0 marks slot 0. Slots 0 and 26 are among the
        // container's 27, and 30, 40 and 62 are the player's.
        play("open 27 0 26 30 40 62");
        assertEquals(String.format(("click " + Main.syncId + " %d 0 QUICK_MOVE\n").repeat(3), 62, 40, 30) + BUTTONS, play("press Deposit All"));
        // Without a player, Deposit All clicks nothing.
        class_310.method_1551().field_1724 = null;
        assertEquals(BUTTONS, play("press Deposit All"));
        class_310.method_1551().field_1724 = new class_746();
        play("close");
    }

    @Test
    void autoDepositsAtOnceThenEachIntervalUntilOffOrClosed() throws Exception {
        assertTrue(play("open 27 62", "press Auto: OFF").contains("[Auto: ON] [Speed: 2000ms]"));
        awaitClicks(1); // well before the 2000 ms interval
        // The stub never empties slot 62, so switching Auto back on with a 100 ms interval clicks
        // at once and again every 100 ms.
        play("press Auto: ON", "press Speed: 2000ms", "type 100", "key 257", "press Auto: OFF");
        awaitClicks(3);
        assertTrue(play("press Auto: ON", "wait 100").contains("[Auto: OFF] [Speed: 100ms]"));
        // The exact match over 300 ms shows that no click follows once Auto is off.
        assertEquals("[Deposit All] [Auto: OFF] [Speed: 100ms]\n", play("wait 300"));
        play("press Auto: OFF", "close");
        assertEquals("", play("wait 300"));
        play("open 27", "press Speed: 100ms", "type 2000", "key 257", "close");
    }

    @Test
    void speedTakesTrimmedMillisecondsWithAFloorAndAlwaysReturns() throws Exception {
        play("open 27");
        String ms = "2000";
        // typed text, how the screen is left, the interval then
        for (String[] c : new String[][] {{" 500 ", "press Confirm", "500"}, {"50", "key 257", "100"}, {"", "press Confirm", "100"},
                {"abc", "key 257", "100"}, {"300", "press Cancel", "100"}, {"300", "key 256", "100"}, {"2000", "key 257", "2000"}}) {
            // Typed text is trimmed and anything below 100 becomes 100. Empty or non-numeric text,
            // Cancel and key 256 all keep the interval. Every path ends back on the container
            // buttons.
            assertTrue(play("press Speed: " + ms + "ms", "type " + c[0], c[1]).endsWith("[Speed: " + c[2] + "ms]\n"), c[0] + c[1]);
            ms = c[2];
        }
        play("close");
    }
}
