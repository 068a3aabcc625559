// Stand-in for Minecraft's MutableText: a translatable key shows through assets/<namespace>/lang/en_us.json.
package net.minecraft;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import com.google.gson.Gson;

public class class_5250 implements class_2561 {
    public final List<class_124> formatting = new ArrayList<>();
    private final String text;
    private final boolean translatable;

    class_5250(String text, boolean translatable) {
        this.text = text;
        this.translatable = translatable;
    }

    public class_5250 method_27692(class_124 formatting) {
        this.formatting.add(formatting);
        return this;
    }

    public class_5250 method_27695(class_124... formatting) {
        this.formatting.addAll(List.of(formatting));
        return this;
    }

    @Override
    public String getString() {
        if (!translatable) return text;
        // Takes the namespace from the key's second dot-separated part and rereads that lang file
        // on each call, while Minecraft uses its loaded language.
        String namespace = text.split("\\.")[1];
        try (InputStream in = getClass().getResourceAsStream("/assets/" + namespace + "/lang/en_us.json")) {
            return in == null ? text : new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), Map.class).getOrDefault(text, text).toString();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
