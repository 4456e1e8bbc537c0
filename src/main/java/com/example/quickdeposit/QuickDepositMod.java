/*
 * Adds three buttons to every class_465 screen once it initialises: a one-shot deposit, an auto
 * toggle and a speed setting. Deposits walk the last 36 slots of the screen's handler and call
 * method_2906 on each non-empty one. Auto mode runs a fixed-rate task on a single background
 * thread, which only hands each tick to the client thread. The speed screen passes a new interval
 * back through a callback. One mod instance holds intervalMs, autoDeposit and task, so they carry
 * over from one screen to the next, and a screen's removal stops any running task.
 */
package com.example.quickdeposit;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.screen.v1.ScreenEvents;
import net.fabricmc.fabric.api.client.screen.v1.Screens;
import net.minecraft.class_1713;
import net.minecraft.class_1735;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_342;
import net.minecraft.class_4185;
import net.minecraft.class_437;
import net.minecraft.class_465;

public class QuickDepositMod implements ClientModInitializer {

    /**
     * Only confirm() sets this, and it never sets it below 100; the value is also kept when
     * another screen opens.
     */
    private int intervalMs = 2000;
    private boolean autoDeposit = false;
    private ScheduledExecutorService scheduler;
    /**
     * This holds at most one scheduled task; startAutoDeposit cancels any earlier one before it
     * stores a new one here.
     */
    private ScheduledFuture<?> task;

    @Override
    public void onInitializeClient() {
        scheduler = Executors.newSingleThreadScheduledExecutor();

        ScreenEvents.AFTER_INIT.register((client, screen, scaledWidth, scaledHeight) -> {
            // No other kind of screen gets buttons.
            if (!(screen instanceof class_465<?> handledScreen)) return;

            // Reset state on open
            stopAutoDeposit();
            // The new Auto button starts with the label "Auto: OFF", so the flag is reset to
            // match, and any task left over from an earlier screen is cancelled first.
            autoDeposit = false;

            // Example: with a scaled size of 854x480, bx = 427 + 90 = 517 and by = 240 - 50 = 190,
            // so the three 80x20 buttons sit at y 190, 215 and 240.
            int bx = scaledWidth / 2 + 90;
            int by = scaledHeight / 2 - 50;

            // Button 1: Deposit All
            Screens.getButtons(screen).add(
                class_4185.method_46430(
                    class_2561.method_43470("Deposit All"),
                    btn -> depositAll(handledScreen)
                ).method_46434(bx, by, 80, 20).method_46431()
            );

            // Button 2: Auto ON/OFF
            class_4185 autoBtn = class_4185.method_46430(
                class_2561.method_43470("Auto: OFF"),
                btn -> {
                    // The flag is flipped first; the label and the start or stop call then follow
                    // its new value.
                    autoDeposit = !autoDeposit;
                    if (autoDeposit) {
                        btn.method_25355(class_2561.method_43470("Auto: ON"));
                        startAutoDeposit(handledScreen);
                    } else {
                        btn.method_25355(class_2561.method_43470("Auto: OFF"));
                        stopAutoDeposit();
                    }
                }
            ).method_46434(bx, by + 25, 80, 20).method_46431();
            Screens.getButtons(screen).add(autoBtn);

            // Button 3: Speed — opens input screen
            class_4185[] speedBtn = new class_4185[1];
            speedBtn[0] = class_4185.method_46430(
                class_2561.method_43470("Speed: " + intervalMs + "ms"),
                btn -> client.method_1507(new SpeedInputScreen(screen, intervalMs, newMs -> {
                    intervalMs = newMs;
                    speedBtn[0].method_25355(class_2561.method_43470("Speed: " + intervalMs + "ms"));
                    // The period of a fixed-rate task is set when it is scheduled, so a running
                    // task has to be started again to use the new interval.
                    if (autoDeposit) startAutoDeposit(handledScreen);
                }))
            ).method_46434(bx, by + 50, 80, 20).method_46431();
            Screens.getButtons(screen).add(speedBtn[0]);

            // Stop auto when screen closes
            ScreenEvents.remove(screen).register(s -> {
                stopAutoDeposit();
                autoDeposit = false;
            });
        });
    }

    // ─── Speed input screen ───────────────────────────────────────────────────

    private class SpeedInputScreen extends class_437 {
        private final class_437 parent;
        private final int currentMs;
        private final Consumer<Integer> onConfirm;
        private class_342 inputField;

        SpeedInputScreen(class_437 parent, int currentMs, Consumer<Integer> onConfirm) {
            super(class_2561.method_43470("Set Speed"));
            this.parent = parent;
            this.currentMs = currentMs;
            this.onConfirm = onConfirm;
        }

        @Override
        protected void method_25426() {
            inputField = new class_342(field_22793, field_22789 / 2 - 50, field_22790 / 2 - 10, 100, 20, class_2561.method_43470("ms"));
            inputField.method_1880(6);
            inputField.method_1852(String.valueOf(currentMs));
            inputField.method_25365(true);
            method_37063(inputField);

            method_37063(class_4185.method_46430(
                class_2561.method_43470("Confirm"),
                btn -> confirm()
            ).method_46434(field_22789 / 2 - 50, field_22790 / 2 + 15, 100, 20).method_46431());

            method_37063(class_4185.method_46430(
                class_2561.method_43470("Cancel"),
                btn -> class_310.method_1551().method_1507(parent)
            ).method_46434(field_22789 / 2 - 50, field_22790 / 2 + 40, 100, 20).method_46431());
        }

        private void confirm() {
            try {
                // Input that isn't a number, including values too big for an int, throws and skips
                // the callback, so intervalMs stays as it was.
                int parsed = Integer.parseInt(inputField.method_1882().trim());
                // Example: "50" or "-5" becomes 100, while "2500" passes through unchanged.
                if (parsed < 100) parsed = 100;
                onConfirm.accept(parsed);
            } catch (NumberFormatException ignored) {}
            // The parent screen is shown again whether or not parsing succeeded.
            class_310.method_1551().method_1507(parent);
        }

        @Override
        public boolean method_25404(int keyCode, int scanCode, int modifiers) {
            if (keyCode == 257 || keyCode == 335) { confirm(); return true; } // ENTER
            if (keyCode == 256) { class_310.method_1551().method_1507(parent); return true; } // ESC
            return super.method_25404(keyCode, scanCode, modifiers);
        }

        @Override
        public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
            super.method_25394(context, mouseX, mouseY, delta);
            context.method_27534(field_22793,
                class_2561.method_43470("Enter speed in milliseconds (min 100)"),
                field_22789 / 2, field_22790 / 2 - 30, 0xFFFFFF);
        }

        @Override
        public boolean method_25422() { return false; }
    }

    // ─── Auto deposit ─────────────────────────────────────────────────────────

    private void startAutoDeposit(class_465<?> screen) {
        // Cancelling first ensures only one task ever runs, even when a speed change restarts it.
        stopAutoDeposit();
        // With an initial delay of 0, the first deposit happens at once, then every intervalMs.
        task = scheduler.scheduleAtFixedRate(() -> {
            class_310 client = class_310.method_1551();
            if (client == null) return;
            // Slot clicks run on the client thread through execute; the scheduler thread does no
            // slot work itself.
            client.execute(() -> {
                // The identity check stops the task as soon as the player is on a different
                // screen.
                if (client.field_1755 == screen) {
                    depositAll(screen);
                } else {
                    stopAutoDeposit();
                }
            });
        }, 0, intervalMs, TimeUnit.MILLISECONDS);
    }

    private void stopAutoDeposit() {
        if (task != null && !task.isCancelled()) {
            // cancel(false) lets a tick that is already running finish, and clearing task lets the
            // next start see that nothing is scheduled.
            task.cancel(false);
            task = null;
        }
    }

    private void depositAll(class_465<?> screen) {
        class_310 client = class_310.method_1551();
        if (client.field_1724 == null || client.field_1761 == null) return;

        int syncId = screen.method_17577().field_7763;
        int totalSlots = screen.method_17577().field_7761.size();

        // Player inventory is always the last 36 slots
        for (int i = totalSlots - 1; i >= totalSlots - 36 && i >= 0; i--) {
            class_1735 slot = screen.method_17577().field_7761.get(i);
            // Empty slots get no method_2906 call; each non-empty slot gets one call with button
            // 0.
            if (!slot.method_7677().method_7960()) {
                client.field_1761.method_2906(
                    syncId, i, 0,
                    class_1713.field_7794,
                    client.field_1724
                );
            }
        }
    }
}
