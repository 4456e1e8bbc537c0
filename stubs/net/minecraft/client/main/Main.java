// The start, standing in for the game and its loader: it loads the mods named in fabric.mod.json, then
// plays the game from commands on standard input, one a line, and draws the current screen after each.
package net.minecraft.client.main;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.Arrays;
import java.util.List;
import java.util.stream.IntStream;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.screen.v1.Screens;
import net.minecraft.*;

public class Main {
    public static int syncId;

    public static void main(String[] args) throws Exception {
        load();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) run(line);
        System.exit(0); // as the game does on quit: the mod's scheduler thread would keep it alive
    }

    // Creates each client entrypoint and calls onInitializeClient(), then joins a world.
    public static void load() throws Exception {
        try (Reader json = new InputStreamReader(Main.class.getResourceAsStream("/fabric.mod.json"))) {
            for (JsonElement name : JsonParser.parseReader(json).getAsJsonObject().getAsJsonObject("entrypoints").getAsJsonArray("client")) {
                ((ClientModInitializer) Class.forName(name.getAsString()).getConstructor().newInstance()).onInitializeClient();
            }
        }
        class_310.method_1551().field_1724 = new class_746();
        class_310.method_1551().field_1761 = new class_636();
    }

    // open N S1 S2 ..., press LABEL, type TEXT, key CODE, wait MS or close.
    public static void run(String line) throws InterruptedException {
        String[] word = line.split(" ", 2);
        String arg = word.length > 1 ? word[1] : "";
        class_310 client = class_310.method_1551();
        client.execute(() -> {
            class_437 screen = client.field_1755;
            List<Object> widgets = screen == null ? List.of() : Screens.getButtons(screen);
            switch (word[0]) {
                case "open" -> {
                    // N container slots, then the player's 36; an item lies in each slot index given.
                    List<String> items = Arrays.asList(arg.split(" "));
                    List<class_1735> slots = IntStream.range(0, Integer.parseInt(items.get(0)) + 36)
                            .mapToObj(i -> new class_1735(new class_1799(items.lastIndexOf("" + i) > 0 ? 1 : 0))).toList();
                    client.method_1507(new class_465<>(new class_1703(++syncId, slots)));
                }
                case "press" -> { for (Object w : widgets) if (w instanceof class_4185 b && b.toString().equals(arg)) { b.onPress(); break; } }
                case "type" -> { for (Object w : widgets) if (w instanceof class_342 field) field.method_1852(arg); }
                case "key" -> { if (screen != null) screen.method_25404(Integer.parseInt(arg), 0, 0); }
                case "close" -> client.method_1507(null);
            }
        });
        // A frame passes, as between two inputs in the game: tasks handed to the client run meanwhile.
        Thread.sleep(word[0].equals("wait") ? Long.parseLong(arg) : 20);
        client.execute(() -> {
            if (client.field_1755 != null) client.field_1755.method_25394(new class_332(), 0, 0, 0);
        });
    }
}
