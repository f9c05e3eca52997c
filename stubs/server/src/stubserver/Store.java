/*
 * Stand-in for the app's HR/OA back-end: its in-memory data.
 *
 * Collections of JSON rows, seeded at start from data/seed/<collection>.json and
 * data/seed/<collection>.<anything>.json (JSON arrays of objects, merged in file-name order, so each
 * part of the app can add rows in its own file), and the menu tree from data/menus/*.json (arrays of
 * menu nodes; a node's childList is flattened into rows whose parentId is the node's id).
 * Also the login sessions (token -> user id) and the bytes of uploaded files.
 *
 * Seed rows keep ids below 100000 (issued ids start at 100001) and unique within their collection.
 * Menu nodes: {id, funName, androidUrl, childList, ...}; androidUrl is the activity class after
 * "com.dalvoto.manage.ui.activity." ("//" for a group that opens a sub-menu). Left out, a node gets
 * status "1" (authorised), state "2" (in use), funType "0", icon "", defAndCustom "0" ("1": on every
 * user's workbench), parentId "0" (top level), sortNumber = its place in its list. Menu ids are unique
 * across all menu files; a top-level node of one file may name a group of another as its parentId.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.FileSystemNotFoundException;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

final class Store {

    final Map<String, List<JsonObject>> collections = new LinkedHashMap<>();
    final Map<String, String> sessions = new HashMap<>();
    final Map<String, byte[]> uploads = new HashMap<>();
    private long nextId = 100000;

    List<JsonObject> rows(String collection) {
        return collections.computeIfAbsent(collection, k -> new ArrayList<>());
    }

    String newId() {
        return String.valueOf(++nextId);
    }

    JsonObject byId(String collection, String id) {
        if (id == null || id.isEmpty()) return null;
        for (JsonObject row : rows(collection)) {
            if (id.equals(str(row, "id"))) return row;
        }
        return null;
    }

    /** The logged-in user's row for a token, or null. */
    JsonObject user(String token) {
        String userId = token == null ? null : sessions.get(token);
        return userId == null ? null : byId("users", userId);
    }

    // ---- loading ----

    void load(Path root) throws IOException {
        Path seed = root.resolve("seed");
        if (Files.isDirectory(seed)) {
            for (Path file : list(seed, ".json")) {
                String name = file.getFileName().toString();
                String collection = name.substring(0, name.indexOf('.'));
                for (JsonElement e : readArray(file)) {
                    add(collection, e.getAsJsonObject());
                }
            }
        }
        Path files = root.resolve("files"); // documents the seeds name, served as uploads under their file name
        if (Files.isDirectory(files)) {
            for (Path file : list(files, "")) uploads.put(file.getFileName().toString(), Files.readAllBytes(file));
        }
        Path menus = root.resolve("menus");
        if (Files.isDirectory(menus)) {
            for (Path file : list(menus, ".json")) {
                int sort = 0;
                for (JsonElement e : readArray(file)) {
                    addMenu(e.getAsJsonObject(), null, sort++);
                }
            }
        }
    }

    private void add(String collection, JsonObject row) {
        if (!row.has("id") || str(row, "id").isEmpty()) row.addProperty("id", newId());
        else row.addProperty("id", str(row, "id"));
        rows(collection).add(row);
    }

    private void addMenu(JsonObject node, String parentId, int sort) {
        JsonObject row = node.deepCopy();
        JsonElement children = row.remove("childList");
        if (parentId != null) row.addProperty("parentId", parentId);
        defaults(row, "parentId", "0");
        defaults(row, "funType", "0");
        defaults(row, "icon", "");
        defaults(row, "androidUrl", "");
        defaults(row, "status", "1");
        defaults(row, "state", "2");
        defaults(row, "defAndCustom", "0");
        defaults(row, "permissionCode", "");
        defaults(row, "unitPrice", "");
        defaults(row, "sortNumber", String.valueOf(sort));
        add("menus", row);
        if (children != null && children.isJsonArray()) {
            int i = 0;
            for (JsonElement c : children.getAsJsonArray()) addMenu(c.getAsJsonObject(), str(row, "id"), i++);
        }
    }

    private static void defaults(JsonObject row, String key, String value) {
        if (!row.has(key) || row.get(key).isJsonNull()) row.addProperty(key, value);
    }

    private static JsonArray readArray(Path file) throws IOException {
        String text = new String(Files.readAllBytes(file), StandardCharsets.UTF_8);
        try {
            return JsonParser.parseString(text).getAsJsonArray();
        } catch (RuntimeException e) {
            throw new IllegalStateException(file.getFileName() + ": not a JSON array of objects: " + e.getMessage(), e);
        }
    }

    static List<Path> list(Path dir, String suffix) throws IOException {
        try (Stream<Path> s = Files.list(dir)) {
            List<Path> out = s.filter(p -> p.getFileName().toString().endsWith(suffix)).collect(Collectors.toList());
            out.sort((a, b) -> a.getFileName().toString().compareTo(b.getFileName().toString()));
            return out;
        }
    }

    /**
     * The data directory: the system property stubserver.data if set, else "stubserver/" on the
     * class path (where the pom copies stubs/server/data), else stubs/server/data under the
     * working directory.
     */
    static Path dataRoot() throws IOException {
        String prop = System.getProperty("stubserver.data");
        if (prop != null && !prop.isEmpty()) return Paths.get(prop);
        URL url = Store.class.getClassLoader().getResource("stubserver/routes");
        if (url != null) {
            try {
                URI uri = url.toURI();
                if ("jar".equals(uri.getScheme())) {
                    try {
                        FileSystems.getFileSystem(uri);
                    } catch (FileSystemNotFoundException e) {
                        FileSystems.newFileSystem(uri, Collections.emptyMap());
                    }
                }
                return Paths.get(uri).getParent();
            } catch (URISyntaxException e) {
                throw new IOException(e);
            }
        }
        return Paths.get("stubs", "server", "data");
    }

    // ---- JSON helpers ----

    /** A field as text: "" when missing or null, the JSON text for objects and arrays. */
    static String str(JsonObject row, String key) {
        if (row == null) return "";
        return str(row.get(key));
    }

    static String str(JsonElement e) {
        if (e == null || e.isJsonNull()) return "";
        if (e.isJsonPrimitive()) return e.getAsString();
        return e.toString();
    }
}
