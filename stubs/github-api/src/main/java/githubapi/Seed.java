package githubapi;

import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.*;

import static githubapi.GitHubApiServer.*;

/**
 * Stands in for GitHub's stored data (replacement server, see GitHubApiServer): loads seed.json into the server's
 * state. Each collection of the seed becomes a list of JSON objects; each repository's "git" part (commits given as
 * changes to their first parent, branches and tags naming seed commit ids) becomes its git data with real object ids.
 */
final class Seed {
    private Seed() {}

    @SuppressWarnings("unchecked")
    static void load(GitHubApiServer s, Map<String, Object> seed) {
        dated(seed, Instant.now());
        for (var e : seed.entrySet()) {
            if (!(e.getValue() instanceof List<?> l)) continue;
            List<Map<String, Object>> items = new ArrayList<>();
            for (Object o : l) items.add(new LinkedHashMap<>((Map<String, Object>) o));
            s.db.put(e.getKey(), items);
        }
        Map<String, Map<String, String>> seedIds = new HashMap<>();
        for (Map<String, Object> repo : s.all("repos")) {
            Map<String, Object> spec = map(repo, "git");
            repo.remove("git");
            Map<String, String> ids = new HashMap<>();
            s.git.put(key(repo), build(spec, ids));
            seedIds.put(key(repo), ids);
            if (!repo.containsKey("default_branch")) repo.put("default_branch", "main");
        }
        // A push event names the seed ids of its commits (head, before, each listed commit); they become real ids.
        for (Map<String, Object> e : s.all("events")) {
            Map<String, String> ids = seedIds.getOrDefault(str(e, "repo").toLowerCase(Locale.ROOT), Map.of());
            if (!"PushEvent".equals(e.get("type")) || !(e.get("payload") instanceof Map<?, ?> p)) continue;
            Map<String, Object> payload = (Map<String, Object>) p;
            for (String k : List.of("head", "before")) payload.computeIfPresent(k, (key, id) -> ids.getOrDefault(String.valueOf(id), String.valueOf(id)));
            for (Object c : (List<Object>) payload.getOrDefault("commits", List.of())) {
                ((Map<String, Object>) c).computeIfPresent("sha", (key, id) -> ids.getOrDefault(String.valueOf(id), String.valueOf(id)));
            }
        }
        for (String c : s.db.keySet()) for (Map<String, Object> o : s.all(c)) {
            if (!o.containsKey("id")) o.put("id", s.newId());
        }
    }

    /** A date given as a negative ISO-8601 duration in days ("-P2D") stands that long before {@code start}, the server's start. */
    @SuppressWarnings("unchecked")
    private static Object dated(Object o, Instant start) {
        if (o instanceof Map<?, ?> m) ((Map<String, Object>) m).replaceAll((k, v) -> dated(v, start));
        else if (o instanceof List<?> l) ((List<Object>) l).replaceAll(v -> dated(v, start));
        else if (o instanceof String t && t.matches("-P\\d+D")) return start.plus(Duration.parse(t)).truncatedTo(ChronoUnit.SECONDS).toString();
        return o;
    }

    static String key(Map<String, Object> repo) {
        return (str(repo, "owner") + "/" + str(repo, "name")).toLowerCase(Locale.ROOT);
    }

    @SuppressWarnings("unchecked")
    private static Git build(Map<String, Object> spec, Map<String, String> ids) {
        Git g = new Git();
        if (spec == null) return g;
        for (Object o : (List<Object>) spec.getOrDefault("commits", List.of())) {
            Map<String, Object> c = (Map<String, Object>) o;
            List<String> parents = new ArrayList<>();
            for (Object p : (List<Object>) c.getOrDefault("parents", List.of())) parents.add(ids.get(String.valueOf(p)));
            Map<String, String> files = new TreeMap<>(parents.isEmpty() ? Map.of() : g.files(parents.get(0)));
            for (var f : ((Map<String, Object>) c.getOrDefault("files", Map.of())).entrySet()) {
                if (f.getValue() == null) files.remove(f.getKey());
                // A binary file (a picture) stands in the seed as {"base64": "..."}.
                else if (f.getValue() instanceof Map<?, ?> m) files.put(f.getKey(), g.blob(Base64.getDecoder().decode(String.valueOf(m.get("base64")))));
                else files.put(f.getKey(), g.blob(String.valueOf(f.getValue()).getBytes(StandardCharsets.UTF_8)));
            }
            String author = str(c, "author");
            Git.Commit commit = g.commit(g.tree(files), parents, str(c, "message"), author,
                    author + "@users.noreply.github.com", str(c, "date"));
            ids.put(str(c, "id"), commit.sha);
        }
        ((Map<String, Object>) spec.getOrDefault("branches", Map.of())).forEach((b, id) -> g.branches.put(b, ids.get(String.valueOf(id))));
        ((Map<String, Object>) spec.getOrDefault("tags", Map.of())).forEach((t, id) -> g.tags.put(t, ids.get(String.valueOf(id))));
        return g;
    }
}
