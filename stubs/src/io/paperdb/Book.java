// Stand-in for PaperDB's Book (io.paperdb, not served): each key is one JSON file naming the value's class.
package io.paperdb;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;

public class Book {
    private final File dir;
    private final Gson gson = new Gson();

    Book(File dir) {
        this.dir = dir;
    }

    private File file(String key) {
        return new File(dir, key + ".json");
    }

    public synchronized <T> Book write(String key, T value) {
        JsonObject entry = new JsonObject();
        entry.addProperty("class", value.getClass().getName());
        entry.add("value", gson.toJsonTree(value));
        dir.mkdirs();
        try (Writer out = new OutputStreamWriter(new FileOutputStream(file(key)), StandardCharsets.UTF_8)) {
            gson.toJson(entry, out);
        } catch (IOException e) {
            throw new RuntimeException("Paper: can't write " + key, e);
        }
        return this;
    }

    @SuppressWarnings("unchecked")
    public synchronized <T> T read(String key) {
        File f = file(key);
        if (!f.exists()) return null;
        try (Reader in = new InputStreamReader(new FileInputStream(f), StandardCharsets.UTF_8)) {
            JsonObject entry = JsonParser.parseReader(in).getAsJsonObject();
            return (T) gson.fromJson(entry.get("value"), Class.forName(entry.get("class").getAsString()));
        } catch (IOException | ClassNotFoundException e) {
            throw new RuntimeException("Paper: can't read " + key, e);
        }
    }

    public synchronized void delete(String key) {
        file(key).delete();
    }
}
